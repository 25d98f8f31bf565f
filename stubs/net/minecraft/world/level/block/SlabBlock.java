// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class SlabBlock extends Block {
	/**
	 * Has no waterlogged property, unlike Minecraft's slab.
	 */
	public static final Property<SlabType> TYPE = new Property<>("type", SlabType.class);

	public SlabBlock(BlockBehaviour.Properties properties) { super(properties); }
	public BlockState defaultBlockState() { return super.defaultBlockState().setValue(TYPE, SlabType.BOTTOM); }
}
