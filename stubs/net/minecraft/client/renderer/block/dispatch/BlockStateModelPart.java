// Minecraft stand-in.
package net.minecraft.client.renderer.block.dispatch;

import net.minecraft.world.level.block.state.*;

public record BlockStateModelPart(BlockState state) {
}
