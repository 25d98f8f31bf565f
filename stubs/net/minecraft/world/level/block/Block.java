// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class Block implements ItemLike {
	private final BlockBehaviour.Properties properties;

	public Block(BlockBehaviour.Properties properties) { this.properties = properties; }
	public BlockState defaultBlockState() { return new BlockState(this, null); }
	public SoundType getSoundType(BlockState state) { return this.properties.soundType; }
	protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }

	// Per tick, for a bare hand that can harvest anything.
	public float getDestroyProgress(BlockState state, Player player, BlockGetter level, BlockPos pos) {
		// Ignores the player and tool and has no check for unbreakable blocks, unlike Minecraft,
		// which returns 0 for hardness -1.
		return 1.0F / this.properties.destroyTime / 30.0F;
	}

	public void playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
		this.spawnDestroyParticles(level, player, pos, state);
	}

	protected void spawnDestroyParticles(Level level, Player player, BlockPos pos, BlockState state) {
		level.addDestroyBlockEffect(pos, state);
	}

	public void playerDestroy(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack tool) {
		// No stats, hunger or loot tables here.
	}

	/**
	 * Only records the stack, where Minecraft spawns an item entity.
	 */
	public static void popResource(Level level, BlockPos pos, ItemStack stack) { level.droppedItems.add(stack); }
	public String toString() { return String.valueOf(BuiltInRegistries.BLOCK.getKey(this)); }
}
