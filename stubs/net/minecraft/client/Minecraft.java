// Minecraft stand-in.
package net.minecraft.client;

import net.fabricmc.loader.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.particle.*;
import net.minecraft.client.resources.model.*;

public class Minecraft {
	private static Minecraft instance;
	public final ParticleEngine particleEngine = new ParticleEngine();
	public ClientLevel level;
	private final ModelManager modelManager = new ModelManager();

	public static Minecraft start() throws Exception {
		if (instance == null) {
			instance = new Minecraft();
			StandInLoader.startMods();
		}
		return instance;
	}

	/**
	 * Gives null until start() runs; Minecraft sets it on construction.
	 */
	public static Minecraft getInstance() { return instance; }
	public ModelManager getModelManager() { return this.modelManager; }
}
