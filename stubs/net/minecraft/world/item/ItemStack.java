// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class ItemStack {
	private final ItemLike item;
	private int count;

	public ItemStack(ItemLike item) { this(item, 1); }

	public ItemStack(ItemLike item, int count) {
		this.item = item;
		this.count = count;
	}

	public ItemLike getItem() { return this.item; }
	public int getCount() { return this.count; }
	/**
	 * Subtracts with no creative check; the game's skips the decrease for players with infinite
	 * materials.
	 */
	public void consume(int amount, Player player) { this.count -= amount; }
	public String toString() { return this.count + " " + this.item; }
}
