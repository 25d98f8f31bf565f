// Minecraft stand-in.
package net.minecraft.util;

import java.util.*;

/**
 * A plain java.util.Random; Minecraft's RandomSource is an interface.
 */
public class RandomSource extends Random {
	public static RandomSource createThreadLocalInstance() { return new RandomSource(); }
}
