// Minecraft stand-in.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.state.*;
import net.minecraft.client.renderer.feature.*;
import net.minecraft.client.renderer.state.level.*;
import net.minecraft.world.level.block.entity.*;

public final class BlockEntityRenderers {
	private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?, ?>> PROVIDERS = new HashMap<>();

	public static void register(BlockEntityType<?> type, BlockEntityRendererProvider<?, ?> provider) {
		PROVIDERS.put(type, provider);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void submit(BlockEntity entity, ModelFeatureRenderer.CrumblingOverlay breakProgress, SubmitNodeCollector collector) {
		// Builds a fresh renderer on every call, where the game builds each one once on resource
		// reload.
		BlockEntityRenderer renderer = PROVIDERS.get(entity.getType()).create(new BlockEntityRendererProvider.Context());
		BlockEntityRenderState state = renderer.createRenderState();
		renderer.extractRenderState(entity, state, 0.0F, null, breakProgress);
		renderer.submit(state, new PoseStack(), collector, new CameraRenderState());
	}
}
