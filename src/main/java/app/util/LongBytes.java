/*
 * Converts between a long and its 8 bytes in little-endian order. It writes big-endian through
 * ByteBuffer and reverses the array.
 */
package app.util;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class LongBytes {
	public static long bytesToLong(byte[] bytes) {
		ByteBuffer bb = ByteBuffer.allocate(8);
		// Reversing turns little-endian input back into the big-endian order that getLong reads.
		// The input is expected to be 8 bytes.
		bb.put(reverseBytes(bytes));
		((Buffer) bb).flip(); //need flip
		return bb.getLong();
	}

	public static byte[] longToBytes(long b) {
		ByteBuffer bb = ByteBuffer.allocate(8);
		bb.putLong(b);
		byte[] bytes = bb.array();
		return reverseBytes(bytes);
	}

	public static byte[] reverseBytes(byte[] bytes) {
		byte[] reverse = new byte[bytes.length];
		int start = bytes.length - 1;
		for (byte b: bytes) {
			reverse[start--] = b;
		}
		return reverse;
	}
}
