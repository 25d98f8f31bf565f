/*
 * Replaces the client's break and hit particle effects for combined slabs so each particle takes
 * the texture of the half it comes from. Both injections run at the head of the level's methods
 * and look up the block entity at the position. They cancel the vanilla effect only when it is a
 * combined slab; any other block falls through unchanged.
 */
package com.evdavel.mixedslabs.mixin;

import com.evdavel.mixedslabs.block.entity.MixedSlabBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.TerrainParticle;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin({ClientLevel.class})
public abstract class ClientLevelMixin {
	@Inject(method = "addDestroyBlockEffect", at = @At("HEAD"), cancellable = true)
	private void mixedSlabs$addDestroyParticles(BlockPos pos, BlockState ignoredState, CallbackInfo ci) {
		ClientLevel level = (ClientLevel)(Object)this;
		if (level.getBlockEntity(pos) instanceof MixedSlabBlockEntity mixed) {
			BlockState bottom = mixed.getBottom();
			BlockState top = mixed.getTop();
			// A 4 by 4 by 4 grid gives 64 particles at offsets 0.125, 0.375, 0.625 and 0.875; the
			// two lower layers fall below 0.5 and use the bottom half, the upper two use the top.
			int count = 4;

			for(int xx = 0; xx < count; ++xx) {
				for(int yy = 0; yy < count; ++yy) {
					for(int zz = 0; zz < count; ++zz) {
						double relX = (xx + 0.5) / count;
						double relY = (yy + 0.5) / count;
						double relZ = (zz + 0.5) / count;
						// Lower half of the block uses the bottom slab's texture
						BlockState particleState = relY < 0.5 ? bottom : top;
						// Velocity points away from the block centre, from -0.375 to 0.375 on each
						// axis.
						Minecraft.getInstance().particleEngine.add(new TerrainParticle(level, pos.getX() + relX, pos.getY() + relY, pos.getZ() + relZ, relX - 0.5, relY - 0.5, relZ - 0.5, particleState, pos));
					}
				}
			}

			ci.cancel();
		}
	}

	@Inject(method = "addBreakingBlockEffect", at = @At("HEAD"), cancellable = true)
	private void mixedSlabs$addHitParticle(BlockPos pos, Direction direction, CallbackInfo ci) {
		ClientLevel level = (ClientLevel)(Object)this;
		if (level.getBlockEntity(pos) instanceof MixedSlabBlockEntity mixed) {
			// Picks a random point between 0.1 and 0.9 inside the block; the switch then pushes
			// the coordinate on the hit face's axis 0.1 outside it.
			double x = pos.getX() + 0.1 + level.getRandom().nextDouble() * 0.8;
			double y = pos.getY() + 0.1 + level.getRandom().nextDouble() * 0.8;
			double z = pos.getZ() + 0.1 + level.getRandom().nextDouble() * 0.8;
			switch (direction) {
				case DOWN -> y = pos.getY() - 0.1;
				case UP -> y = pos.getY() + 1.1;
				case NORTH -> z = pos.getZ() - 0.1;
				case SOUTH -> z = pos.getZ() + 1.1;
				case WEST -> x = pos.getX() - 0.1;
				case EAST -> x = pos.getX() + 1.1;
			}

			BlockState particleState;
			if (direction == Direction.DOWN) {
				particleState = mixed.getBottom();
			} else if (direction == Direction.UP) {
				particleState = mixed.getTop();
			} else {
				// Side faces pick a half by height; for example, a random draw of 0.3 gives a y
				// offset of 0.34, which is below 0.5, so the bottom half's texture is used.
				particleState = y < pos.getY() + 0.5 ? mixed.getBottom() : mixed.getTop();
			}

			Minecraft.getInstance().particleEngine.add((new TerrainParticle(level, x, y, z, 0.0, 0.0, 0.0, particleState, pos)).setPower(0.2F).scale(0.6F));
			ci.cancel();
		}
	}
}
