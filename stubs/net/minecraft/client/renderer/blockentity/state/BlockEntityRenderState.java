// Minecraft stand-in.
package net.minecraft.client.renderer.blockentity.state;

import net.minecraft.client.renderer.feature.*;

public class BlockEntityRenderState {
	/**
	 * The only field here; the game's state also holds position, block state and light.
	 */
	public ModelFeatureRenderer.CrumblingOverlay breakProgress;
}
