/*
 * Runs at the start of method_3054 on class_702. When the block entity at pos is a
 * MixedSlabBlockEntity, it builds one class_727 particle from the stored half on the given side
 * and then cancels, so the rest of that method does not run. For other positions, or when
 * field_1687 is null, the method continues unchanged.
 */
package com.evdavel.mixedslabs.mixin;

import com.evdavel.mixedslabs.block.entity.MixedSlabBlockEntity;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_702;
import net.minecraft.class_703;
import net.minecraft.class_727;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_702.class)
public abstract class ParticleManagerMixin {
	@Inject(method = "method_3054", at = @At("HEAD"), cancellable = true, remap = false)
	private void mixedslabs$hitParticles(class_2338 pos, class_2350 side, CallbackInfo ci) {
		class_638 level = class_310.method_1551().field_1687;
		if (level == null) {
			return;
		}
		if (level.method_8321(pos) instanceof MixedSlabBlockEntity be) {
			ThreadLocalRandom rand = ThreadLocalRandom.current();

			// Picks a random point inside the block, kept 0.1 from each edge: x 4 with a random
			// 0.5 gives 4.5.
			double i = pos.method_10263() + 0.1D + rand.nextDouble() * 0.8D;
			double j = pos.method_10264() + 0.1D + rand.nextDouble() * 0.8D;
			double k = pos.method_10260() + 0.1D + rand.nextDouble() * 0.8D;

			class_2680 state;
			if (side == class_2350.field_11033) {
				j = pos.method_10264() - 0.1D;
				state = be.getBottom();
			} else if (side == class_2350.field_11036) {
				j = pos.method_10264() + 1.1D;
				state = be.getTop();
			} else {
				// Only the coordinate on the named side's axis is moved 0.1 past that face, and
				// the other two keep their random values.
				i = side == class_2350.field_11039 ? pos.method_10263() - 0.1D : side == class_2350.field_11034 ? pos.method_10263() + 1.1D : i;
				k = side == class_2350.field_11043 ? pos.method_10260() - 0.1D : side == class_2350.field_11035 ? pos.method_10260() + 1.1D : k;
				// For side faces the random height picks the half: at y 10, a height of 10.3 uses
				// the bottom state.
				state = (j < pos.method_10264() + 0.5D) ? be.getBottom() : be.getTop();
			}

			add(new class_727(level, i, j, k, 0.0D, 0.0D, 0.0D, state, pos).method_3087(0.6F));
			ci.cancel();
		}
	}

	private void add(class_703 particle) {
		((class_702) (Object) this).method_3058(particle);
	}
}
