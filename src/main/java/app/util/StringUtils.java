/*
 * Static, independent helpers for formatting, normalising and comparing text, and for reading a
 * stream fully into bytes. The only shared state is the compiled diacritic pattern.
 */
package app.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.Normalizer;
import java.util.regex.Pattern;

public class StringUtils {

	public static int javaHash(String str)
	{
		int h = 0;
		for (int i = 0; i < str.length(); i++) {
			// Uses the same formula as String.hashCode, letting int overflow wrap. Example: "ab"
			// gives 31*97+98 = 3105.
			h = 31 * h + str.charAt(i);
		}
		return h;
	}

	/**
	 * Takes centimetres; e.g. 180 gives 70.87 inches, 5 feet and rounded 11
	 * inches, "5'11\"". Rounding can produce 12 inches.
	 */
	public static String cmToFeetInches(int cm) {
        float inches = cm / 2.54f;
		int feet = (int)inches / 12;
		return feet + "'" + Math.round(inches - feet * 12) + "\"";
    }

    public static String kgToPounds(int kg) {
        // Example: 70 kg gives 154.28, which rounds to "154lb".
        return Math.round(kg * 2.204f) + "lb";
    }
    public static String capitalize(final String line) {
        if (line == null || line.isEmpty()) return line;
        return line.substring(0, 1).toUpperCase() + line.substring(1);
    }
    private static Pattern diacriticPattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
    public static String removeAccents(String str) {
        // NFD splits an accented letter into a base letter plus combining marks, for example é
        // into e and an acute mark. The pattern then deletes the marks.
        str = Normalizer.normalize(str, Normalizer.Form.NFD);
        return diacriticPattern.matcher(str).replaceAll("");
    }
    
    public static boolean equalsSafe(Object ob1, Object ob2) {
        return (ob1 == ob2) || (ob1 != null && ob1.equals(ob2));
    }
    /**
     * Removes a fixed set of symbols from the message.
     */
    public static String stripSymbols(String message) {
    	message = message.replace("卍", "");
		message = message.replace("卐", "");
		message = message.replace("☭", "");
		message = message.replace("🖕", "");
		return message;
    }
	public static byte[] readAll(InputStream raw)
	{
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[16384];
			while (true) {
				// read returns -1 only at end of stream, and a count of 0 just loops again. The
				// stream is left open for the caller.
				int count = raw.read(buffer, 0, buffer.length);
				if (count == -1) {
					break;
				}
				out.write(buffer, 0, count);
			}
			out.flush();
			return out.toByteArray();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	public static String formatDuration(int seconds) {
		// Example: 125 seconds gives "2:05". Minutes are not capped at 60, so 3725 gives "62:05".
		return "" + (seconds/60) + ":" + ((seconds%60 < 10) ? "0" : "") + (seconds%60);
	}

}
