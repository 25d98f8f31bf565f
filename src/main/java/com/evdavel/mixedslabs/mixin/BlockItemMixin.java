/*
 * Lets a slab item placed against a half slab of a different kind merge the two into one combined
 * slab before the item's normal placement runs. The target is looked for first at the placement
 * position, then at the block behind the clicked face. If either holds a mergeable half slab, the
 * vanilla placement is cancelled.
 */
package com.evdavel.mixedslabs.mixin;

import com.evdavel.mixedslabs.MixedSlabs;
import com.evdavel.mixedslabs.block.entity.MixedSlabBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.SlabType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin({BlockItem.class})
public abstract class BlockItemMixin {
	@Inject(method = "place", at = @At("HEAD"), cancellable = true)
	private void mixedslabs$placeDifferentSlab(BlockPlaceContext context, CallbackInfoReturnable<InteractionResult> cir) {
		BlockItem self = (BlockItem)(Object)this;
		if (self.getBlock() instanceof SlabBlock) {
			Level level = context.getLevel();
			BlockPos placementPos = context.getClickedPos();
			BlockPos clickedBlockPos = placementPos.relative(context.getClickedFace().getOpposite());
			// Prefer a half slab at the placement position, otherwise the one that was clicked
			BlockPos mergePos = mixedslabs$mergeableSlabAt(level, placementPos, self) ? placementPos : (mixedslabs$mergeableSlabAt(level, clickedBlockPos, self) ? clickedBlockPos : null);
			if (mergePos != null) {
				BlockState existing = level.getBlockState(mergePos);
				BlockState held = self.getBlock().defaultBlockState();
				BlockState bottom;
				BlockState top;
				// The existing half keeps its side and the held slab takes the other; for example,
				// an existing bottom stone slab with an oak slab in hand gives a stone bottom and
				// an oak top. DOUBLE can't reach here because the merge check excludes it.
				if (existing.getValue(SlabBlock.TYPE) == SlabType.BOTTOM) {
					bottom = existing.setValue(SlabBlock.TYPE, SlabType.BOTTOM);
					top = held.setValue(SlabBlock.TYPE, SlabType.TOP);
				} else {
					bottom = held.setValue(SlabBlock.TYPE, SlabType.BOTTOM);
					top = existing.setValue(SlabBlock.TYPE, SlabType.TOP);
				}

				// Only the server changes the block, fills the entity and uses up one item; both
				// sides play the sound and report SUCCESS.
				if (!level.isClientSide()) {
					level.setBlock(mergePos, MixedSlabs.MIXED_SLAB.defaultBlockState(), 11);
					if (level.getBlockEntity(mergePos) instanceof MixedSlabBlockEntity entity) {
						entity.setSlabs(bottom, top);
						level.sendBlockUpdated(mergePos, level.getBlockState(mergePos), level.getBlockState(mergePos), 3);
					}

					context.getItemInHand().consume(1, context.getPlayer());
				}

				// Volume and pitch come from the held slab's sound; a volume of 1.0 and a pitch of
				// 1.0 become 1.0 and 0.8.
				level.playSound(context.getPlayer(), mergePos, held.getSoundType().getPlaceSound(), SoundSource.BLOCKS, (held.getSoundType().getVolume() + 1.0F) / 2.0F, held.getSoundType().getPitch() * 0.8F);
				cir.setReturnValue(InteractionResult.SUCCESS);
			}
		}
	}

	private static boolean mixedslabs$mergeableSlabAt(Level level, BlockPos pos, BlockItem heldItem) {
		BlockState state = level.getBlockState(pos);
		// Same-block pairs are left out so the normal placement still handles two identical
		// halves.
		return state.getBlock() instanceof SlabBlock && state.getValue(SlabBlock.TYPE) != SlabType.DOUBLE && state.getBlock() != heldItem.getBlock();
	}
}
