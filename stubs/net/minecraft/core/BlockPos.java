// Minecraft stand-in.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
	public int getX() { return this.x; }
	public int getY() { return this.y; }
	public int getZ() { return this.z; }

	public BlockPos relative(Direction direction) {
		return new BlockPos(this.x + direction.stepX, this.y + direction.stepY, this.z + direction.stepZ);
	}
}
