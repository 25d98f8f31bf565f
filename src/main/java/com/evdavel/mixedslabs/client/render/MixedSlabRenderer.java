/*
 * Draws a combined slab by rendering each stored half as its own block model at the same position,
 * plus a crack overlay for each half while it is being broken. Each frame, extractRenderState
 * copies the entity's two states into a State, with biome and light data from the client level.
 * Only when a break is in progress does it also collect model parts for the overlay. submit then
 * reads only that State, so it never touches the entity or the level.
 */
package com.evdavel.mixedslabs.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.evdavel.mixedslabs.block.entity.MixedSlabBlockEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.block.MovingBlockRenderState;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public final class MixedSlabRenderer implements BlockEntityRenderer<MixedSlabBlockEntity, MixedSlabRenderer.State> {
    /**
     * Nothing from the context is needed; models are fetched from the model manager when breaking
     * parts are collected.
     */
    public MixedSlabRenderer(BlockEntityRendererProvider.Context context) {
    }

    public State createRenderState() {
        return new State();
    }

    public void extractRenderState(MixedSlabBlockEntity entity, State state, float partialTicks, Vec3 cameraPosition, ModelFeatureRenderer.@Nullable CrumblingOverlay breakProgress) {
        // The default call fills the shared base fields of the state, including breakProgress,
        // which submit checks.
        BlockEntityRenderer.super.extractRenderState(entity, state, partialTicks, cameraPosition, breakProgress);
        // Outside a client level nothing is filled in, which is why submit checks bottom and top
        // for null.
        if (entity.getLevel() instanceof ClientLevel level) {
            state.bottom = create(entity.getBlockPos(), entity.getBottom(), level);
            state.top = create(entity.getBlockPos(), entity.getTop(), level);
            // Parts are built only while breaking; otherwise both lists are reset to empty so
            // parts from an earlier frame are not drawn.
            if (breakProgress != null) {
                state.bottomBreakingParts = collectBreakingParts(entity.getBlockPos(), entity.getBottom());
                state.topBreakingParts = collectBreakingParts(entity.getBlockPos(), entity.getTop());
            } else {
                state.bottomBreakingParts = List.of();
                state.topBreakingParts = List.of();
            }

        }
    }

    private static MovingBlockRenderState create(BlockPos pos, BlockState blockState, ClientLevel level) {
        MovingBlockRenderState state = new MovingBlockRenderState();
        // Seeding and placing at the real position gives the model the variant and lighting of a
        // placed block; each half's own TYPE value decides whether it draws low or high.
        state.randomSeedPos = pos;
        state.blockPos = pos;
        state.blockState = blockState;
        state.biome = level.getBiome(pos);
        state.cardinalLighting = level.cardinalLighting();
        state.lightEngine = level.getLightEngine();
        return state;
    }

    private static List<BlockStateModelPart> collectBreakingParts(BlockPos pos, BlockState blockState) {
        List<BlockStateModelPart> parts = new ArrayList();
        RandomSource random = RandomSource.createThreadLocalInstance();
        // Seeds with the state's position seed so the crack overlay uses the same model variant at
        // this position.
        random.setSeed(blockState.getSeed(pos));
        Minecraft.getInstance().getModelManager().getBlockStateModelSet().get(blockState).collectParts(random, parts);
        return List.copyOf(parts);
    }

    public void submit(State state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        if (state.bottom != null) {
            collector.submitMovingBlock(poseStack, state.bottom, 0);
        }

        if (state.top != null) {
            collector.submitMovingBlock(poseStack, state.top, 0);
        }

        if (state.breakProgress != null) {
            int progress = state.breakProgress.progress();
            if (!state.bottomBreakingParts.isEmpty()) {
                collector.submitBreakingBlockModel(poseStack, state.bottomBreakingParts, progress);
            }

            if (!state.topBreakingParts.isEmpty()) {
                collector.submitBreakingBlockModel(poseStack, state.topBreakingParts, progress);
            }
        }

    }

    public static final class State extends BlockEntityRenderState {
        MovingBlockRenderState bottom;
        MovingBlockRenderState top;
        List<BlockStateModelPart> bottomBreakingParts = List.of();
        List<BlockStateModelPart> topBreakingParts = List.of();

        public State() {
        }
    }
}
