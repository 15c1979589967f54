package app.text;

import java.io.Serializable;

/**
 * A piece of text held as a value.
 */
public class TextValue implements Serializable {
    private final String text;

    public TextValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Returns the text itself, so it is null when null was given.
        return text;
    }
}
