/*
 * Builds and checks six-character invite codes. generateCode writes "N" plus five random picks
 * from a 26-character alphabet; isValidCode accepts any six characters that all come from that
 * alphabet.
 */
package app.game;

import java.util.Random;

public class InviteCodeUtil {

    public static String generateCode(Random rand) {

        StringBuilder sb = new StringBuilder();
        sb.append("N");
        // "N" is itself in the alphabet, so every generated code passes isValidCode.
        for(int i = 1; i < 6; i++) {
            sb.append("BCDFGHKLMNPQRSTVWX23456789".charAt(rand.nextInt(26)));
        }

        return sb.toString();
    }

    public static boolean isValidCode(String s) {
        if(s.length() != 6) {
            return false;
        }

        for(int i = 0; i < s.length(); i++) {
            if(!"BCDFGHKLMNPQRSTVWX23456789".contains(String.valueOf(s.charAt(i)))) {
                return false;
            }
        }

        return true;
    }

}
