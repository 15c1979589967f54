package app.util;

import java.util.Map;
import java.util.NavigableMap;
import java.util.Random;
import java.util.TreeMap;

/**
 * Weights 2 and 3 give keys 2 and 5; nextInt(5) yields 0 to 4.
 */
public class IntWeightedPicker<E> {

	private final NavigableMap<Integer, E> cumulative;
	private int total;
	private final Random random;

	public IntWeightedPicker(Random random) {
		this.cumulative = new TreeMap<>();
		this.total = 0;
		this.random = random;
	}

	public void add(int weight, E object) {
		if (weight <= 0) return;
		total += weight;
		cumulative.put(total, object);
	}

	public boolean isEmpty() {
		return cumulative.isEmpty();
	}

	public E pick() {
		// Throws when empty because nextInt(0) is rejected.
		int random = this.random.nextInt(total);
		// The lowest total is picked for 0 up to but not including its own value, giving each item
		// as many chances as its weight.
		Map.Entry<Integer, E> entry = cumulative.higherEntry(random);
		return entry.getValue();
	}

	@Override
	public String toString() {
		return cumulative + " " + total;
	}

}
