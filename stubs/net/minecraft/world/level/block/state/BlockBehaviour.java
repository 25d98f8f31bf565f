// Minecraft stand-in.
package net.minecraft.world.level.block.state;

import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;

public class BlockBehaviour {
	public static class Properties {
		public float destroyTime;
		public SoundType soundType = SoundType.STONE;

		public static Properties of() { return new Properties(); }
		/**
		 * Both are no-ops here, where Minecraft stores the id and clears occlusion.
		 */
		public Properties setId(ResourceKey<Block> id) { return this; }
		public Properties noOcclusion() { return this; }

		public Properties strength(float strength) { this.destroyTime = strength; return this; }
		public Properties sound(SoundType soundType) { this.soundType = soundType; return this; }
	}
}
