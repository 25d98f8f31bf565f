// Minecraft stand-in.
package net.minecraft.network.protocol.game;

import net.minecraft.nbt.*;
import net.minecraft.network.protocol.*;
import net.minecraft.world.level.block.entity.*;

public record ClientboundBlockEntityDataPacket(CompoundTag tag) implements Packet<ClientGamePacketListener> {
	public static ClientboundBlockEntityDataPacket create(BlockEntity blockEntity) {
		// Keeps only the tag; the game's packet also carries position and block entity type.
		return new ClientboundBlockEntityDataPacket(blockEntity.getUpdateTag(null));
	}
}
