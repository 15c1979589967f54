/*
 * Static helpers that convert between int arrays and Integer lists and compare primitives with a
 * ternary instead of subtraction, so there is no overflow. They also draw random ints, elements
 * and distinct subsets from a Random supplied by the caller, so the caller controls seeding.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ListUtils {

    public static List<Integer> toList(int[] array) {
        List<Integer> ret = new ArrayList<>(array.length);
        for (int i : array) ret.add(i);
        return ret;
    }

    public static int[] toIntArray(List<Integer> list) {
        int[] ret = new int[list.size()];
        for (int i = 0; i < ret.length; i++) ret[i] = list.get(i);
        return ret;
    }

    public static int compareInts(int a, int b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    public static int compareLongs(long a, long b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    /**
     * Returns random int between inclusive min and inclusive max
     */
    public static int randomInt(Random random, int min, int max) {
        // Example: min 3 and max 5 give nextInt(3), which is 0 to 2, and adding 3 gives 3 to 5. If
        // max is below min, the bound is not positive and nextInt throws.
        return random.nextInt((max - min) + 1) + min;
    }

    public static <T> T randomElement(T[] array,  Random random) {
        return array[random.nextInt(array.length)];
    }

    public static <T> T randomItem(List<T> items,  Random random) {
        return items.get(random.nextInt(items.size()));
    }
    public static <T> List<T> randomSubset(List<T> items, int count,  Random random) {
        List<T> ret = new ArrayList<>();
        if (items.size() < count) {
            throw new RuntimeException("randomListItems count>items.count"+items.size() + ", "+count);
        }
        else if (items.size() == count) {
            return new ArrayList<>(items);
        }
        // Draws with replacement and skips repeats, compared by equals through contains, until
        // count distinct items are collected. The result is in draw order. The equal-size case
        // returns a copy before this loop is reached.
        while (ret.size() < count) {
            T item = randomItem(items, random);
            if (!ret.contains(item)) ret.add(item);
        }
        return ret;
    }

}
