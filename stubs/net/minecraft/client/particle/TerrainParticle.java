// Minecraft stand-in.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public class TerrainParticle {
	public final double x, y, z;
	public final BlockState state;
	public float power = 1.0F, scale = 1.0F;

	/**
	 * Velocity and pos are ignored; the game's particle moves with them and takes its tint from
	 * pos.
	 */
	public TerrainParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, BlockState state, BlockPos pos) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.state = state;
	}

	public TerrainParticle setPower(float power) { this.power = power; return this; }
	public TerrainParticle scale(float scale) { this.scale = scale; return this; }
}
