// Stand-in for Cloud Firestore's Blob: an immutable byte array value.
package com.google.firebase.firestore;

import java.util.Arrays;

public class Blob implements Comparable<Blob> {
    private final byte[] bytes;

    private Blob(byte[] bytes) {
        this.bytes = bytes;
    }

    public static Blob fromBytes(byte[] bytes) {
        return new Blob(bytes.clone());
    }

    public byte[] toBytes() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Blob && Arrays.equals(bytes, ((Blob) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public int compareTo(Blob other) {
        int n = Math.min(bytes.length, other.bytes.length);
        for (int i = 0; i < n; i++) {
            int c = (bytes[i] & 0xff) - (other.bytes[i] & 0xff);
            if (c != 0) {
                return c;
            }
        }
        return bytes.length - other.bytes.length;
    }

    @Override
    public String toString() {
        // Only the byte count is printed here, whereas the real Blob's toString shows the bytes
        // themselves.
        return "Blob { bytes=" + bytes.length + " }";
    }
}
