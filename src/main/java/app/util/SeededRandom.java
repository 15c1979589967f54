/*
 * A Random seeded at construction, so the same seed reproduces the same sequence of values.
 */
package app.util;

import java.util.Random;

public class SeededRandom extends Random {

	private long seed;

	public SeededRandom(int seed) {
		super(seed);
	}

	public SeededRandom(long seed) {
		super(seed);
		this.seed = seed;
	}

	@Override
	public int nextInt(int bound) {
		return super.nextInt(bound);
	}
}
