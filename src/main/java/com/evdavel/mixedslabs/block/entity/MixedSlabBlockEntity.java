/*
 * Holds the two slab block states that make up one combined slab, saves them under the keys
 * "bottom" and "top", and sends the same data to clients. The placement mixin sets both halves
 * through setSlabs after placing the block, and the renderer and particle code read them back
 * through the getters.
 */
package com.evdavel.mixedslabs.block.entity;

import com.evdavel.mixedslabs.MixedSlabs;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jspecify.annotations.Nullable;

public final class MixedSlabBlockEntity extends BlockEntity {
    private BlockState bottom;
    private BlockState top;

    public MixedSlabBlockEntity(BlockPos pos, BlockState state) {
        super(MixedSlabs.MIXED_SLAB_ENTITY, pos, state);
        // A fresh entity starts with a stone bottom and an oak top until setSlabs or
        // loadAdditional replaces them.
        this.bottom = Blocks.STONE_SLAB.defaultBlockState();
        this.top = Blocks.OAK_SLAB.defaultBlockState();
    }

    public void setSlabs(BlockState bottom, BlockState top) {
        this.bottom = bottom;
        this.top = top;
        this.setChanged();
    }

    public BlockState getBottom() {
        return this.bottom;
    }

    public BlockState getTop() {
        return this.top;
    }

    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // A missing or unreadable key falls back to the constructor's default; for example, saved
        // data without "top" loads with an oak slab on top.
        this.bottom = input.read("bottom", BlockState.CODEC).orElse(Blocks.STONE_SLAB.defaultBlockState());
        this.top = input.read("top", BlockState.CODEC).orElse(Blocks.OAK_SLAB.defaultBlockState());
    }

    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        output.store("bottom", BlockState.CODEC, this.bottom);
        output.store("top", BlockState.CODEC, this.top);
    }

    public @Nullable Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Sends only the custom fields, so the client's copy gets bottom and top through
        // saveAdditional.
        return this.saveCustomOnly(registries);
    }
}
