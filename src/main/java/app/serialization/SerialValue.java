package app.serialization;

/** A value that is written out as text as it is. */
public interface SerialValue {
}
