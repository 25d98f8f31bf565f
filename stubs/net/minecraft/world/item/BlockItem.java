// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public class BlockItem implements ItemLike {
	private final Block block;

	public BlockItem(Block block) { this.block = block; }
	public Block getBlock() { return this.block; }
	public String toString() { return this.block.toString(); }

	/**
	 * Always sets the default state and takes one item; the game's checks placement, state and
	 * sound first.
	 */
	public InteractionResult place(BlockPlaceContext context) {
		context.getLevel().setBlock(context.getClickedPos(), this.block.defaultBlockState(), 11);
		context.getItemInHand().consume(1, context.getPlayer());
		return InteractionResult.SUCCESS;
	}
}
