/*
 * Attaches the combined slab renderer to its block entity type on the client; the common
 * initializer must have run first, or that type is still null.
 */
package com.evdavel.mixedslabs.client;

import com.evdavel.mixedslabs.MixedSlabs;
import com.evdavel.mixedslabs.client.render.MixedSlabRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;

public final class MixedSlabsClient implements ClientModInitializer {
	public void onInitializeClient() {
		BlockEntityRendererRegistry.register(MixedSlabs.MIXED_SLAB_ENTITY, MixedSlabRenderer::new);
	}
}
