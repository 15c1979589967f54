/*
 * Immutable string value for serialization that rejects null when built. Equality and hash follow
 * the text, but only objects of exactly the same runtime class compare equal, and the final
 * methods keep subclasses from changing that.
 */
package app.serial;

import app.serialization.SerialValue;

import java.io.Serializable;

public class SerialString implements SerialValue, Serializable {
    final protected String text;

    public SerialString(String text) {
        if (text == null) {
            throw new IllegalStateException("Null String illegal for SerializedString");
        }
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if ((other == null) || (other.getClass() != getClass())) return false;
        SerialString otherStr = (SerialString) other;
        return this.text.equals(otherStr.text);
    }

    @Override
    public final int hashCode() {
        return text.hashCode();
    }

    @Override
    public final String toString() {
        return text;
    }
}
