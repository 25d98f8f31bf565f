// Minecraft stand-in.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class Level implements BlockGetter {
	public final List<ItemStack> droppedItems = new ArrayList<>();
	public final List<PlayedSound> playedSounds = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final RandomSource random = new RandomSource();
	private final boolean clientSide;

	public Level(boolean clientSide) { this.clientSide = clientSide; }
	public boolean isClientSide() { return this.clientSide; }
	public RandomSource getRandom() { return this.random; }
	public BlockState getBlockState(BlockPos pos) { return this.blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
	public BlockEntity getBlockEntity(BlockPos pos) { return this.blockEntities.get(pos); }

	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockState old = this.blocks.put(pos, state);
		if (old == null || old.getBlock() != state.getBlock()) {
			this.blockEntities.remove(pos);
			if (state.getBlock() instanceof BaseEntityBlock block) {
				this.blockEntities.put(pos, block.newBlockEntity(pos, state));
				this.blockEntities.get(pos).setLevel(this);
			}
		}
		if ((flags & 2) != 0) { this.sendBlockUpdated(pos, old, state, flags); }
		return true;
	}

	// The server sends the block and its entity's update packet to the client.
	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
		// Copies the new state and the entity's packet tag straight into the one client level; the
		// game sends them as packets to players tracking the chunk.
		Level client = Minecraft.getInstance().level;
		if (!this.clientSide && client != null) {
			client.setBlock(pos, newState, 0);
			BlockEntity entity = this.getBlockEntity(pos);
			if (entity != null && entity.getUpdatePacket() instanceof ClientboundBlockEntityDataPacket packet) {
				client.getBlockEntity(pos).loadCustomOnly(packet.tag());
			}
		}
	}

	/**
	 * Only records the call; the game's level plays or sends the sound to nearby players.
	 */
	public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		this.playedSounds.add(new PlayedSound(sound, volume, pitch));
	}

	public void addDestroyBlockEffect(BlockPos pos, BlockState state) {}

	public record PlayedSound(SoundEvent sound, float volume, float pitch) {}
}
