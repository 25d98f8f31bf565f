// Minecraft stand-in.
package net.minecraft.client.renderer;

import java.util.*;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.block.*;
import net.minecraft.client.renderer.block.dispatch.*;

public class SubmitNodeCollector {
	public final List<MovingBlockRenderState> movingBlocks = new ArrayList<>();
	public final List<BreakingBlockModel> breakingBlockModels = new ArrayList<>();

	/**
	 * Only lists the state, ignoring pose and outline colour, which the game's collector keeps for
	 * drawing.
	 */
	public void submitMovingBlock(PoseStack poseStack, MovingBlockRenderState state, int outlineColor) {
		this.movingBlocks.add(state);
	}

	public void submitBreakingBlockModel(PoseStack poseStack, List<BlockStateModelPart> parts, int progress) {
		this.breakingBlockModels.add(new BreakingBlockModel(parts, progress));
	}

	public record BreakingBlockModel(List<BlockStateModelPart> parts, int progress) {
	}
}
