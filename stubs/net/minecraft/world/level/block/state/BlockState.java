// Minecraft stand-in: a block and, for slabs, the one property there is.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;

public record BlockState(Block block, SlabType type) {
	// Written as the state's text.
	public static final Codec<BlockState> CODEC = new Codec<>() {
		// Stored as one string, unlike Minecraft, which writes a compound with Name and
		// Properties.
		public Object encode(BlockState state) { return state.toString(); }

		public Optional<BlockState> decode(Object value) {
			try {
				String[] parts = ((String) value).split("[\\[=\\]]");
				Block block = BuiltInRegistries.BLOCK.get(Identifier.parse(parts[0]));
				return Optional.of(new BlockState(block, parts.length > 1 ? SlabType.valueOf(parts[2]) : block.defaultBlockState().type));
			} catch (RuntimeException e) {
				return Optional.empty();
			}
		}
	};

	public Block getBlock() { return this.block; }
	public SoundType getSoundType() { return this.block.getSoundType(this); }
	/**
	 * Uses the position's own hash, not Minecraft's position seed.
	 */
	public long getSeed(BlockPos pos) { return pos.hashCode(); }
	public String toString() { return this.block + (this.type == null ? "" : "[type=" + this.type + "]"); }

	@SuppressWarnings("unchecked")
	public <T extends Enum<T>> T getValue(Property<T> property) { return (T) this.type; }
	public <T extends Enum<T>> BlockState setValue(Property<T> property, T value) { return new BlockState(this.block, (SlabType) value); }

	public float getDestroyProgress(Player player, BlockGetter level, BlockPos pos) {
		return this.block.getDestroyProgress(this, player, level, pos);
	}
}
