/*
 * Drives the mod through the stub game with a fresh server Level and ClientLevel per test, the
 * client installed as the shared Minecraft instance's level so server updates with flag 2 are
 * copied into it. Tests place slabs through BlockItem.place, break them with playerWillDestroy and
 * playerDestroy, and draw them with BlockEntityRenderers.submit, then check the block entity's
 * halves, sounds, drops, particles and submitted render data. The Minecraft instance and its
 * particle list persist across tests, so each test clears the list first.
 */
package com.evdavel.mixedslabs;

import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.*;

import com.evdavel.mixedslabs.block.entity.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.particle.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.block.dispatch.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer.CrumblingOverlay;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import org.junit.jupiter.api.*;

// Each job as the game reaches it, through the stand-in client.
class MixedSlabsTest {
	/**
	 * Three stacked positions: (0,63,0), (0,64,0) and (0,65,0).
	 */
	static final BlockPos BELOW = new BlockPos(0, 63, 0), POS = BELOW.relative(UP), ABOVE = POS.relative(UP);
	static final SoundEvent SOFT_SOUND = new SoundEvent(Identifier.parse("test:soft"));
	/**
	 * Strength 0.5 and a sound type of volume 0.5 and pitch 1.5 set its mining speed and place
	 * sound apart from stone and oak.
	 */
	static final Block SOFT_SLAB = new SlabBlock(BlockBehaviour.Properties.of().strength(0.5F).sound(new SoundType(0.5F, 1.5F, SOFT_SOUND)));
	static final BlockState STONE = Blocks.STONE_SLAB.defaultBlockState(), OAK = Blocks.OAK_SLAB.defaultBlockState(), STONE_TOP = top(STONE);
	final Level server = new Level(false);
	final ClientLevel client = new ClientLevel();
	List<TerrainParticle> particles;

	@BeforeEach
	void startClient() throws Exception {
		// start builds the instance and runs the mods only on its first call; the level is swapped
		// in every time so this test's client gets the updates.
		Minecraft.start().level = client;
		particles = Minecraft.getInstance().particleEngine.particles;
		particles.clear();
	}

	@Test
	void startRegistersBlockEntityTypeAndRenderer() {
		Identifier id = Identifier.parse("mixedslabs:mixed_slab");
		assertSame(MixedSlabs.MIXED_SLAB, BuiltInRegistries.BLOCK.get(id));
		assertSame(MixedSlabs.MIXED_SLAB_ENTITY, BuiltInRegistries.BLOCK_ENTITY_TYPE.get(id));
		client.setBlock(POS, MixedSlabs.MIXED_SLAB.defaultBlockState(), 0);
		assertEquals(2, draw(null).movingBlocks.size());
	}

	@Test
	void differentSlabOnBottomSlabMergesAsTopAndSyncs() {
		assertEquals(1, mergeOakAndStone().getCount());
		assertHalves(server, POS, OAK, STONE_TOP);
		assertHalves(client, POS, OAK, STONE_TOP);
	}

	@Test
	void underTopSlabHeldSlabBecomesBottom() {
		server.setBlock(POS, STONE_TOP, 3);
		// Clicking the bottom face of POS makes BlockItem.place here target (0,63,0), yet the held
		// oak must end up as the bottom half at POS.
		place(server, Blocks.OAK_SLAB, POS, DOWN);
		assertHalves(server, POS, OAK, STONE_TOP);
	}

	@Test
	void slabAtPlacementPositionWinsAndHeldSlabSounds() {
		server.setBlock(POS, STONE, 3);
		server.setBlock(ABOVE, OAK, 3);
		// Clicking the top of POS targets ABOVE, where the oak is, so the stone at POS must stay
		// as it was.
		place(server, SOFT_SLAB, POS, UP);
		assertEquals(STONE, server.getBlockState(POS));
		assertHalves(server, ABOVE, OAK, top(SOFT_SLAB.defaultBlockState()));
		// Matches the game's place-sound rule on the soft sound type: volume (0.5 + 1) / 2 = 0.75,
		// pitch 1.5 × 0.8 = 1.2.
		assertEquals(List.of(new Level.PlayedSound(SOFT_SOUND, 0.75F, 1.2F)), server.playedSounds);
	}

	@Test
	void onClientOnlySoundPlays() {
		client.setBlock(POS, STONE, 0);
		// On the client the stack keeps both items and no block changes; only the sound plays.
		assertEquals(2, place(client, Blocks.OAK_SLAB, POS, UP).getCount());
		assertEquals(List.of(STONE, Blocks.AIR.defaultBlockState(), 1), List.of(client.getBlockState(POS), client.getBlockState(ABOVE), client.playedSounds.size()));
	}

	@Test
	void sameBlockDoubleSlabAndNonSlabPlaceAsVanilla() {
		// Cases: a slab on the same slab, any slab on a double slab, and a plain block held; each
		// must simply land above.
		for (BlockState[] clickedAndHeld : new BlockState[][] {{STONE, STONE}, {STONE.setValue(SlabBlock.TYPE, SlabType.DOUBLE), OAK}, {STONE, new Block(BlockBehaviour.Properties.of()).defaultBlockState()}}) {
			Level level = new Level(false);
			level.setBlock(POS, clickedAndHeld[0], 3);
			place(level, clickedAndHeld[1].getBlock(), POS, UP);
			assertEquals(List.of(clickedAndHeld), List.of(level.getBlockState(POS), level.getBlockState(ABOVE)));
		}
	}

	@Test
	void miningTakesEasierHalfOrWithoutEntityBlocksOwn() {
		server.setBlock(POS, STONE, 3);
		place(server, SOFT_SLAB, POS, UP);
		BlockState mixed = server.getBlockState(POS);
		// The soft half's 0.5 gives 1 / 0.5 / 30 ≈ 0.067; in a level with no entity the result is
		// 1 / 2.0 / 30 ≈ 0.017.
		assertEquals(1 / 0.5F / 30, mixed.getDestroyProgress(null, server, POS));
		assertEquals(1 / 2.0F / 30, mixed.getDestroyProgress(null, new Level(false), POS));
	}

	@Test
	void breakingDropsOneItemPerHalfOfMixedSlabEntity() {
		mergeOakAndStone();
		destroy(mixed());
		mixed().setSlabs(OAK, top(OAK));
		destroy(mixed());
		// A null entity adds nothing, so exactly four items are expected: two from each entity
		// break.
		destroy(null);
		assertEquals("[1 minecraft:oak_slab, 1 minecraft:stone_slab, 1 minecraft:oak_slab, 1 minecraft:oak_slab]", server.droppedItems.toString());
	}

	@Test
	void breakParticlesRunOncePerHalfTexturedByHeight() {
		mergeOakAndStone();
		MixedSlabs.MIXED_SLAB.playerWillDestroy(client, POS, null, null);
		// 128 particles: 64 for each of the two halves.
		assertEquals(128, particles.size());
		// Particles below the block's middle at y 64.5 carry the oak bottom; those above carry the
		// stone top.
		particles.forEach(p -> assertEquals(p.y < 64.5 ? OAK : STONE_TOP, p.state));
	}

	@Test
	void savedTagLoadsBackAndMissingOrUnreadableHalfFallsBack() {
		mergeOakAndStone();
		MixedSlabBlockEntity loaded = new MixedSlabBlockEntity(POS, null);
		CompoundTag tag = mixed().saveCustomOnly(null);
		loaded.loadCustomOnly(tag);
		assertEquals(List.of(OAK, STONE_TOP), List.of(loaded.getBottom(), loaded.getTop()));
		// With the bottom key missing and the top naming no block, both halves go back to the
		// default pair, stone below and oak above.
		tag.remove("bottom");
		tag.put("top", "minecraft:no_such_slab");
		mixed().loadCustomOnly(tag);
		assertHalves(server, POS, STONE, OAK);
	}

	@Test
	void drawsBothHalvesAndWhileBrokenTheirCracks() {
		mergeOakAndStone();
		SubmitNodeCollector broken = draw(new CrumblingOverlay(4));
		for (int i = 0; i < 2; i++) {
			var s = broken.movingBlocks.get(i);
			BlockState half = i == 0 ? OAK : STONE_TOP;
			// Each half is submitted at POS with POS as its random seed, and with the client's
			// biome and lighting.
			assertEquals(List.of(half, POS, POS, client.getBiome(POS), client.cardinalLighting(), client.getLightEngine()),
					List.of(s.blockState, s.blockPos, s.randomSeedPos, s.biome, s.cardinalLighting, s.lightEngine));
			assertEquals(new SubmitNodeCollector.BreakingBlockModel(List.of(new BlockStateModelPart(half)), 4), broken.breakingBlockModels.get(i));
		}
		assertEquals(List.of(), draw(null).breakingBlockModels);
	}

	@Test
	void hitParticleComesFromStruckHalfOrOnOtherBlocksFromVanilla() {
		mergeOakAndStone();
		client.setBlock(ABOVE, STONE, 0);
		// ABOVE holds a plain stone slab, so this hit takes ClientLevel's own path: full state,
		// power 1.0.
		client.addBreakingBlockEffect(ABOVE, UP);
		client.addBreakingBlockEffect(POS, UP);
		client.addBreakingBlockEffect(POS, DOWN);
		for (int i = 0; i < 50; i++) {
			client.addBreakingBlockEffect(POS, NORTH);
		}
		// Top face hit: stone top at 64 + 1.1 = 65.1, just above the block; bottom face hit: oak
		// at 64 - 0.1 = 63.9, just below it.
		assertEquals(List.of(STONE, 1.0F, STONE_TOP, 64 + 1.1, OAK, 64 - 0.1), List.of(particles.get(0).state, particles.get(0).power, particles.get(1).state, particles.get(1).y, particles.get(2).state, particles.get(2).y));
		List<TerrainParticle> side = particles.subList(3, 53);
		// Side hits sit at z = -0.1, just north of the block's face at z 0, with power 0.2 and
		// scale 0.6, textured by the half they fall in.
		side.forEach(p -> assertEquals(List.of(p.y < 64.5 ? OAK : STONE_TOP, -0.1, 0.2F, 0.6F), List.of(p.state, p.z, p.power, p.scale)));
		assertEquals(2, side.stream().map(p -> p.state).distinct().count());
	}

	/**
	 * Each stack starts at 2 and is returned so callers can check how many were used.
	 */
	ItemStack place(Level level, Block block, BlockPos hit, Direction face) {
		ItemStack stack = new ItemStack(new BlockItem(block), 2);
		((BlockItem) stack.getItem()).place(new BlockPlaceContext(level, null, stack, hit, face));
		return stack;
	}

	// Oak, then stone on it, unlike the default pair: the stone stack is returned.
	ItemStack mergeOakAndStone() {
		place(server, Blocks.OAK_SLAB, BELOW, UP);
		return place(server, Blocks.STONE_SLAB, POS, UP);
	}

	void destroy(MixedSlabBlockEntity blockEntity) {
		// Player, state and tool are null; only the level, position and entity are given.
		MixedSlabs.MIXED_SLAB.playerDestroy(server, null, POS, null, blockEntity, null);
	}

	SubmitNodeCollector draw(CrumblingOverlay breakProgress) {
		SubmitNodeCollector collector = new SubmitNodeCollector();
		BlockEntityRenderers.submit(client.getBlockEntity(POS), breakProgress, collector);
		return collector;
	}

	MixedSlabBlockEntity mixed() {
		return (MixedSlabBlockEntity) server.getBlockEntity(POS);
	}

	static void assertHalves(Level level, BlockPos pos, BlockState bottom, BlockState top) {
		MixedSlabBlockEntity entity = (MixedSlabBlockEntity) level.getBlockEntity(pos);
		assertEquals(List.of(bottom, top), List.of(entity.getBottom(), entity.getTop()));
	}

	static BlockState top(BlockState slab) {
		return slab.setValue(SlabBlock.TYPE, SlabType.TOP);
	}
}
