// DataFixerUpper stand-in.
package com.mojang.serialization;

import java.util.*;

public interface Codec<A> {
	/**
	 * Takes no DynamicOps and returns a bare Object, unlike DataFixerUpper, whose encode returns a
	 * DataResult.
	 */
	Object encode(A value);

	Optional<A> decode(Object value);
}
