// Minecraft stand-in.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.protocol.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.*;

public class BlockEntity {
	private final BlockEntityType<?> type;
	private final BlockPos worldPosition;
	private Level level;

	/**
	 * The state is dropped here, unlike Minecraft, which keeps it.
	 */
	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.type = type;
		this.worldPosition = pos;
	}

	public BlockEntityType<?> getType() { return this.type; }
	public BlockPos getBlockPos() { return this.worldPosition; }
	public Level getLevel() { return this.level; }
	public void setLevel(Level level) { this.level = level; }
	/**
	 * Does nothing here, where Minecraft marks the chunk for saving.
	 */
	public void setChanged() {}
	protected void loadAdditional(ValueInput input) {}
	protected void saveAdditional(ValueOutput output) {}
	public Packet<ClientGamePacketListener> getUpdatePacket() { return null; }
	public CompoundTag getUpdateTag(HolderLookup.Provider registries) { return new CompoundTag(); }

	// World saves and update packets: out, then in.
	public final CompoundTag saveCustomOnly(HolderLookup.Provider registries) {
		CompoundTag tag = new CompoundTag();
		this.saveAdditional(new ValueOutput(tag));
		return tag;
	}

	public final void loadCustomOnly(CompoundTag tag) { this.loadAdditional(new ValueInput(tag)); }
}
