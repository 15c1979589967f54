/*
 * Builds random strings of a fixed length from a symbol set. By default they are 21 characters
 * long, drawn with SecureRandom from upper-case letters, lower-case letters and digits.
 */
package app.navigation;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

public class RandomIdGenerator {

    public static final String LOWERCASE_LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toLowerCase(Locale.ROOT);
    public static final String
            ALPHANUMERIC_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ" + LOWERCASE_LETTERS + "0123456789";

    private final Random random;
    private final char[] symbols;
    /**
     * This buffer is reused by every nextId call on the instance, so one instance must not be used
     * from two threads at once.
     */
    private final char[] buffer;

    public RandomIdGenerator() {
        this(21);
    }

    public RandomIdGenerator(int length) {
        this(length, new SecureRandom());
    }

    public RandomIdGenerator(int length, Random random) {
        this(length, random, ALPHANUMERIC_CHARS);
    }

    /**
     * A length below 1 or fewer than 2 symbols throws IllegalArgumentException, and a null Random
     * throws NullPointerException.
     */
    public RandomIdGenerator(int length, Random random, String chars) {
        if (length < 1) throw new IllegalArgumentException();
        if (chars.length() < 2) throw new IllegalArgumentException();

        this.random = Objects.requireNonNull(random);
        this.symbols = chars.toCharArray();
        this.buffer = new char[length];
    }

    /**
     * Each character is picked independently and uniformly from the symbols; with the default set
     * there are 62 choices per position.
     */
    public String nextId() {
        for (int idx = 0; idx < buffer.length; ++idx)
            buffer[idx] = symbols[random.nextInt(symbols.length)];
        return new String(buffer);
    }

}
