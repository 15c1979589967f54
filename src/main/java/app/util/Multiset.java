/*
 * Keeps a count for each key in a hash map. It supports increments, decrements that drop a key
 * when its count reaches zero, totals, and a random pick weighted by count. pickRandom builds a
 * new WeightedPicker from the current counts on each call. Because that picker skips non-positive
 * weights, keys whose count addCount made zero or negative are never picked.
 */
package app.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class Multiset<T> {
	private final Map<T, Integer> counts;
	
	public Multiset() {
		counts = new HashMap<>();
	}

	public Multiset(Map<T, Integer> map) {
		counts = new HashMap<>();
		for (Map.Entry<T, Integer> entry : map.entrySet()) {
			addCount(entry.getKey(), entry.getValue());
		}
	}

	public void add(T key) {
		Integer count = counts.get(key);
		if (count == null) {
			counts.put(key, 1);
		} else {
			counts.put(key, count+1);
		}
	}

	@Deprecated
	public void addCount(T key, int count) {
		Integer existing = counts.get(key);
		if (existing == null) {
			counts.put(key, count);
		} else {
			counts.put(key, existing + count);
		}
	}

	public void remove(T key) {
		Integer count = counts.get(key);
		// A missing key throws, and so does a zero count, which only addCount can create. The
		// count is never taken below zero here.
		if (count == null || count == 0) {
			throw new RuntimeException("Can't decrement for: "+key);
		} else if (count == 1) {
			counts.remove(key);
		} else {
			counts.put(key, count - 1);
		}
	}

	public int total() {
		int total = 0;
		for (Map.Entry<T, Integer> count : entries()) {
			total += count.getValue();
		}
		return total;
	}

	public int getCount(T key) {
		Integer count = counts.get(key);
		if (count == null) return 0;
		return count;
	}

	public Set<Map.Entry<T, Integer>> entries() {
		return counts.entrySet();
	}

	/**
	 * Returns the map itself, so changes made by a caller change this multiset.
	 */
	public Map<T, Integer> getCounts() {
		return counts;
	}
	
	public T pickRandom(Random r) {
		WeightedPicker<T> picker = new WeightedPicker<>(r);
		for (Map.Entry<T, Integer> entry : counts.entrySet()) {
			picker.add(entry.getValue(), entry.getKey());
		}
		return picker.pick(); 
	}

	@Override
	public String toString() {
		return counts.toString();
	}
	
}
