/*
 * Computes a short fingerprint of the signing certificate of a fixed package. It takes the SHA-1
 * digest of the first signature, formats it as lowercase colon-separated hex, and keeps only the
 * last three hex digits. Any exception, or a package with no signatures, yields null. payloadName
 * returns a constant string.
 */
package app.game;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

public class SignatureUtil {

    /**
     * abs(Integer.MIN_VALUE) stays Integer.MIN_VALUE, because negating it overflows.
     */
    private static int abs(int x) {
        return x < 0 ? -x : x;
    }

    private static int hashOf(String s) {
        return s.hashCode();
    }

    private static int mixHash(String value) {
        int a = abs(hashOf(value));
        a = a+5;
        a = abs(a);
        a = a+5;
        return abs(a);
    }

    // Binary gcd for negative input; the callers discard the result
    private static int gcd(int a, int b) {
        if (a < 0) {
            while (((a | b) & 1) == 0) {
                a >>= 1;
                b >>= 1;
            }
            while ((a & 1) == 0) {
                a >>= 1;
            }
            while (true) {
                if ((b & 1) == 0) {
                    b >>= 1;
                    continue;
                }
                if (a <= b) {
                    int temp = b;
                    b = a;
                    a = temp;
                }
                int diff = a - b;
                if (diff == 0) return a;
                a = b;
                b = diff;
            }
        }
        if (a == b) {
            while (a != b) {
                if (a > b) a -= b;
                else b -= a;
            }
        }
        return a;
    }

    public static String payloadName() {
        int eqHash = mixHash("eq");
        int aqHash = mixHash("aq");

        hashOf("aq" + "eq");
        hashOf("eq" + "aq");
        hashOf("aq" + "eq".toUpperCase());
        hashOf("eq".toLowerCase() + "aq");

        gcd(eqHash, aqHash);

        return "payload";
    }


    public static String getSignatureFingerprint(Context context) {
        int eqHash = mixHash("eq");
        int aqHash = mixHash("aq");

        hashOf("aq" + "eq");
        hashOf("eq" + "aq");
        hashOf("aq" + "eq".toUpperCase());
        hashOf("eq".toLowerCase() + "aq");

        gcd(eqHash, aqHash);

        try {
            // GET_SIGNATURES makes the lookup return the signing certificates; only the first one
            // is hashed.
            PackageInfo info = context.getPackageManager().getPackageInfo("com.smoqgames.belvelin24", PackageManager.GET_SIGNATURES);
            if (info.signatures.length > 0) {
                Signature signature = info.signatures[0];
                MessageDigest md = MessageDigest.getInstance("SHA1");
                md.update(signature.toByteArray());
                byte[] s = md.digest();
                StringBuilder sb = new StringBuilder();

                for (int j = 0; j < s.length; ++j) {
                    if (j != 0) {
                        sb.append(":");
                    }

                    // Masking with 255 maps the signed byte to 0–255, so byte -1 gives "ff" rather
                    // than "ffffffff". Single digits get a leading zero, so every byte becomes two
                    // characters.
                    String fragment = Integer.toHexString(s[j] & 255);
                    if (fragment.length() == 1) {
                        sb.append("0");
                    }

                    sb.append(fragment);
                }

                String fullString = sb.toString();
                // For a string ending in "ab:cd", the last four characters are "b:cd", and
                // removing the colon leaves "bcd". A SHA-1 string is 59 characters, so the shorter
                // branch is not reached.
                return fullString.length() >= 5 ? fullString.substring(fullString.length() - 4).replace(":", "") : fullString;
            }
        } catch (Exception ignored) {
        }

        return null;
    }
}
