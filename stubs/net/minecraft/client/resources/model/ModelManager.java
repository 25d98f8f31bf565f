// Minecraft stand-in, and its own block state model set.
package net.minecraft.client.resources.model;

import java.util.*;
import net.minecraft.client.renderer.block.dispatch.*;
import net.minecraft.util.*;
import net.minecraft.world.level.block.state.*;

public class ModelManager {
	public ModelManager getBlockStateModelSet() { return this; }
	/**
	 * A new one-part model for any state, random unused; the game looks up baked models.
	 */
	public BlockStateModel get(BlockState state) { return new BlockStateModel(state); }

	public record BlockStateModel(BlockState state) {
		public void collectParts(RandomSource random, List<BlockStateModelPart> parts) { parts.add(new BlockStateModelPart(this.state)); }
	}
}
