/*
 * Places a stone slab, clicks an oak slab onto its top face, and prints both levels' block state,
 * block entity tag and the server's sounds. It then draws the client's block entity with a crumble
 * overlay, hits the top face, spawns break particles on the client and breaks the block on the
 * server, printing submissions, grouped particles and drops.
 */
import com.evdavel.mixedslabs.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.feature.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

// The start, playing the host: stone and oak slabs merged, drawn, hit and broken.
public final class MixedSlabsExample {
	public static void main(String[] args) throws Exception {
		// Comes first because it runs the mods' entrypoints, which register the slab block and
		// renderer used below.
		Minecraft minecraft = Minecraft.start();
		Level server = new Level(false);
		// Installed as the game's client level so that server block updates are copied into it.
		ClientLevel client = minecraft.level = new ClientLevel();
		BlockPos pos = new BlockPos(0, 64, 0);
		for (Block slab : List.of(Blocks.STONE_SLAB, Blocks.OAK_SLAB)) {
			ItemStack stack = new ItemStack(new BlockItem(slab), 8);
			// Stone hits (0,63,0) from above, which gives clicked position (0,64,0); oak hits that
			// stone slab itself.
			BlockPos hit = slab == Blocks.OAK_SLAB ? pos : pos.relative(Direction.DOWN);
			System.out.print("Place " + slab + " on " + server.getBlockState(hit) + ": ");
			System.out.println(((BlockItem) stack.getItem()).place(new BlockPlaceContext(server, null, stack, hit, Direction.UP)) + ", " + stack + " left");
		}
		// Both levels need a block entity at pos here, or the saveCustomOnly call throws.
		System.out.println("  server: " + server.getBlockState(pos) + " " + server.getBlockEntity(pos).saveCustomOnly(null) + "\n  client: "
				+ client.getBlockState(pos) + " " + client.getBlockEntity(pos).saveCustomOnly(null) + "\n  sounds: " + server.playedSounds + "\nDraw it, 3/10 broken:");
		SubmitNodeCollector collector = new SubmitNodeCollector();
		BlockEntityRenderers.submit(client.getBlockEntity(pos), new ModelFeatureRenderer.CrumblingOverlay(3), collector);
		collector.movingBlocks.forEach(s -> System.out.println("  " + s.blockState + " at " + s.blockPos));
		collector.breakingBlockModels.forEach(model -> System.out.println("  " + model));
		System.out.print("Hit its top, break it:");
		client.addBreakingBlockEffect(pos, Direction.UP);
		MixedSlabs.MIXED_SLAB.playerWillDestroy(client, pos, null, null);
		// Keys round y down to half a block, e.g. 64.3 gives floor(128.6) / 2 = 64.0; the TreeMap
		// keeps the lines sorted and counts each.
		Map<String, Long> particles = minecraft.particleEngine.particles.stream().collect(Collectors.groupingBy(p -> "\n  " + p.state + " particles, y " + Math.floor(p.y * 2) / 2 + "+, power " + p.power + ", scale " + p.scale, TreeMap::new, Collectors.counting()));
		MixedSlabs.MIXED_SLAB.playerDestroy(server, null, pos, null, server.getBlockEntity(pos), null);
		System.out.println(particles + "\n  dropped: " + server.droppedItems);
	}
}
