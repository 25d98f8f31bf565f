// Minecraft stand-in.
package net.minecraft.client.renderer.block;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public class MovingBlockRenderState {
	public BlockPos randomSeedPos, blockPos;
	public BlockState blockState;
	public String biome, cardinalLighting, lightEngine;
}
