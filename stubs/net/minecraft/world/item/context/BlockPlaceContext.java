// Minecraft stand-in.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public record BlockPlaceContext(Level getLevel, Player getPlayer, ItemStack getItemInHand, BlockPos hitPos, Direction getClickedFace) {
	/**
	 * Always the block beside the hit face; the game uses the hit block itself when it can be
	 * replaced.
	 */
	public BlockPos getClickedPos() { return this.hitPos.relative(this.getClickedFace); }
}
