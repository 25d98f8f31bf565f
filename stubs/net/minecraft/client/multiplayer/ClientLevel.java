// Minecraft stand-in.
package net.minecraft.client.multiplayer;

import net.minecraft.client.*;
import net.minecraft.client.particle.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class ClientLevel extends Level {
	public ClientLevel() { super(true); }
	public void addDestroyBlockEffect(BlockPos pos, BlockState state) { this.addParticle(pos, state); }
	/**
	 * Spawns at the centre, unscaled; the game's spawns on the struck face with power 0.2 and
	 * scale 0.6.
	 */
	public void addBreakingBlockEffect(BlockPos pos, Direction side) { this.addParticle(pos, this.getBlockState(pos)); }

	private void addParticle(BlockPos pos, BlockState state) {
		Minecraft.getInstance().particleEngine.add(new TerrainParticle(this, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, 0.0, 0.0, 0.0, state, pos));
	}

	public String getBiome(BlockPos pos) { return "plains"; }
	public String cardinalLighting() { return "lighting"; }
	public String getLightEngine() { return "light engine"; }
}
