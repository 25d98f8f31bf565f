// Minecraft stand-in.
package net.minecraft.client.particle;

import java.util.*;

public class ParticleEngine {
	/**
	 * Particles stay here until cleared; the game's engine ticks them and drops expired ones.
	 */
	public final List<TerrainParticle> particles = new ArrayList<>();

	public void add(TerrainParticle particle) { this.particles.add(particle); }
}
