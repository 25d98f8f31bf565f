// Minecraft stand-in.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
	private final Map<Identifier, T> entries = new HashMap<>();

	public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
		// A second value under the same id replaces the first; the game's registry throws instead.
		registry.entries.put(id, value);
		return value;
	}

	public T get(Identifier id) { return this.entries.get(id); }

	public Identifier getKey(T value) {
		return this.entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
	}
}
