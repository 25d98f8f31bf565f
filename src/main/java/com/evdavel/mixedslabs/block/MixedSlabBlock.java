package com.evdavel.mixedslabs.block;

import com.evdavel.mixedslabs.block.entity.MixedSlabBlockEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

/**
 * A placeholder block. Its hardness, drops and look come from the bottom and top states held in
 * its MixedSlabBlockEntity.
 */
public final class MixedSlabBlock extends class_2237 {
	public MixedSlabBlock(class_4970.class_2251 settings) {
		super(settings);
	}

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return new MixedSlabBlockEntity(pos, state);
	}

	@Override
	public class_2464 method_9604(class_2680 state) {
		return class_2464.field_11455;
	}

	@Override
	public float method_9594(class_2680 state, class_1657 player, class_1922 level, class_2338 pos) {
		// The larger of the two halves' values wins. Without the entity, this block's own settings
		// apply.
		if (level.method_8321(pos) instanceof MixedSlabBlockEntity rootBlockEntity) {
			return Math.max(
					rootBlockEntity.getBottom().method_26165(player, level, pos),
					rootBlockEntity.getTop().method_26165(player, level, pos)
			);
		}
		return super.method_9594(state, player, level, pos);
	}

	@Override
	protected void method_33614(class_1937 level, class_1657 player, class_2338 pos, class_2680 state) {
		// Runs the parent hook once for each half so it sees that half's own state. Without the
		// entity, it uses this block's state.
		if (level.method_8321(pos) instanceof MixedSlabBlockEntity rootBlockEntity) {
			super.method_33614(level, player, pos, rootBlockEntity.getBottom());
			super.method_33614(level, player, pos, rootBlockEntity.getTop());
		} else {
			super.method_33614(level, player, pos, state);
		}
	}

	@Override
	public void method_9556(class_1937 level, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity, class_1799 stack) {
		// Drops one item per half, built from that half's block, even when both halves are the
		// same block. No item drops if the entity is not a MixedSlabBlockEntity.
		if (blockEntity instanceof MixedSlabBlockEntity rootBlockEntity) {
			class_2248.method_9577(level, pos, new class_1799(rootBlockEntity.getBottom().method_26204()));
			class_2248.method_9577(level, pos, new class_1799(rootBlockEntity.getTop().method_26204()));
		}
	}
}
