// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.resources.*;
import net.minecraft.sounds.*;

/**
 * Lacks Minecraft's break, step, hit, fall sounds.
 */
public record SoundType(float getVolume, float getPitch, SoundEvent getPlaceSound) {
	public static final SoundType STONE = new SoundType(1.0F, 1.0F, new SoundEvent(Identifier.parse("block.stone.place")));
	public static final SoundType WOOD = new SoundType(1.0F, 1.0F, new SoundEvent(Identifier.parse("block.wood.place")));
}
