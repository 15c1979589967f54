/*
 * Picks an object at random with probability proportional to its weight. Each object is stored
 * under the running total of weights, so a uniform draw scaled to the total lands on exactly one
 * entry.
 */
package app.util;

import java.util.Map;
import java.util.NavigableMap;
import java.util.Random;
import java.util.TreeMap;

public class WeightedPicker<E> {
	private final NavigableMap<Double, E> weights;
	private double totalWeight;
	private final Random random;
	
	public WeightedPicker(Random random) {
		this.weights = new TreeMap<>();
		this.totalWeight = 0d;
		this.random = random;
	}
	
	public void add(double weight, E object) {
		if (weight <= 0) return;
        totalWeight += weight;
        weights.put(totalWeight, object);
	}
	
	public E pick() {
        double random = this.random.nextDouble() * totalWeight;
        // Example: weights 1 and 3 are stored at keys 1.0 and 4.0. A draw of 2.5 has ceiling 4.0,
        // so the second object wins about three times in four.
        Map.Entry<Double, E> entry = weights.ceilingEntry(random);
        return entry.getValue();
	}
	
}
