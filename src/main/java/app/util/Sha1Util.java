/*
 * Returns the SHA-1 digest of a string's UTF-8 bytes as 40 lowercase hex characters.
 */
package app.util;

import java.security.MessageDigest;

public class Sha1Util {

    public static String sha1Hex(String data) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            md.reset();
            md.update(data.getBytes("UTF-8"));
            byte[] digest = md.digest();
            String sha = "";
            for (int j = 0; j < digest.length; j++)
                sha += Integer.toString((digest[j] & 0xff) + 0x100, 16).substring(1);
            return sha;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
