/*
 * Registers one combined slab block and the block entity type that stores its two halves. The
 * static initializer builds the block when the class loads, so it already exists when onInitialize
 * registers it, and the entity type is then registered for that block alone.
 */
package com.evdavel.mixedslabs;

import com.evdavel.mixedslabs.block.MixedSlabBlock;
import com.evdavel.mixedslabs.block.entity.MixedSlabBlockEntity;

import java.util.Set;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class MixedSlabs implements ModInitializer {
	public static final String MOD_ID = "mixedslabs";
	public static final Identifier MIXED_SLAB_ID;
	public static final ResourceKey<Block> MIXED_SLAB_KEY;
	public static final Block MIXED_SLAB;
	/**
	 * Not final: it stays null until onInitialize runs, and both the block entity constructor and
	 * the client renderer registration read it.
	 */
	public static BlockEntityType<MixedSlabBlockEntity> MIXED_SLAB_ENTITY;

	public void onInitialize() {
		Registry.register(BuiltInRegistries.BLOCK, MIXED_SLAB_ID, MIXED_SLAB);
		MIXED_SLAB_ENTITY = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, id("mixed_slab"), new BlockEntityType<>(MixedSlabBlockEntity::new, Set.of(MIXED_SLAB)));
	}

	public static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath(MOD_ID, path);
	}

	static {
		MIXED_SLAB_ID = id("mixed_slab");
		MIXED_SLAB_KEY = ResourceKey.create(Registries.BLOCK, MIXED_SLAB_ID);
		MIXED_SLAB = new MixedSlabBlock(BlockBehaviour.Properties.of().setId(MIXED_SLAB_KEY).strength(2.0F).noOcclusion());
	}
}
