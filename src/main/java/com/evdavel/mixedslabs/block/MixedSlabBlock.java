/*
 * Stands for a slab space holding two block states, a bottom and a top, kept in a
 * MixedSlabBlockEntity created for each placed block. Its own model is not drawn, and mining
 * speed, break particles and drops come from the two stored states whenever the block entity at
 * the position is a MixedSlabBlockEntity; otherwise the inherited behaviour is used.
 */
package com.evdavel.mixedslabs.block;

import com.evdavel.mixedslabs.block.entity.MixedSlabBlockEntity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class MixedSlabBlock extends BaseEntityBlock {
	public MixedSlabBlock(BlockBehaviour.Properties settings) {
		super(settings);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new MixedSlabBlockEntity(pos, state);
	}

	@Override
	public RenderShape getRenderShape(BlockState state) {
		return RenderShape.INVISIBLE;
	}

	@Override
	public float getDestroyProgress(BlockState state, Player player, BlockGetter level, BlockPos pos) {
		// Uses the larger per-tick progress of the two halves, so the block breaks as fast as its
		// easier half: halves giving 0.02 and 0.05 yield 0.05.
		if (level.getBlockEntity(pos) instanceof MixedSlabBlockEntity rootBlockEntity) {
			return Math.max(
					rootBlockEntity.getBottom().getDestroyProgress(player, level, pos),
					rootBlockEntity.getTop().getDestroyProgress(player, level, pos)
			);
		}
		return super.getDestroyProgress(state, player, level, pos);
	}

	@Override
	protected void spawnDestroyParticles(Level level, Player player, BlockPos pos, BlockState state) {
		if (level.getBlockEntity(pos) instanceof MixedSlabBlockEntity rootBlockEntity) {
			// Runs the inherited particle spawn once per stored state so particles of both halves
			// appear.
			super.spawnDestroyParticles(level, player, pos, rootBlockEntity.getBottom());
			super.spawnDestroyParticles(level, player, pos, rootBlockEntity.getTop());
		} else {
			super.spawnDestroyParticles(level, player, pos, state);
		}
	}

	@Override
	public void playerDestroy(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack stack) {
		super.playerDestroy(level, player, pos, state, blockEntity, stack);
		if (blockEntity instanceof MixedSlabBlockEntity rootBlockEntity) {
			// Drops one item for each half after the inherited drop logic, so two halves of the
			// same block give two of that item.
			Block.popResource(level, pos, new ItemStack(rootBlockEntity.getBottom().getBlock()));
			Block.popResource(level, pos, new ItemStack(rootBlockEntity.getTop().getBlock()));
		}
	}
}
