/*
 * Stores a counter in encoded form. Every update re-encodes it and every read decodes it.
 */
package app.duel;

public class PriceTier {
    // Kept in the encoded form value * 3 + 5.
    private int value;

    public PriceTier(int initial, int extra) {
        setValue(initial + extra);
    }

    public void decrement() {
        setValue(getValue() - 1);
    }

    public int getValue() {
        // Subtracting 5 and dividing by 3 reverses the encoding exactly, so 14 reads back as 3.
        return (this.value - 5) / 3;
    }

    public void increment() {
        setValue(getValue() + 1);
    }

    public void setValue(int newValue) {
        this.value = newValue * 3 + 5;
    }
}
