package app.stats;

import android.os.Build;

import java.io.File;

/**
 * The device check value ("rrr") sent with market, trade and update requests: "1" when the device
 * shows signs of root (an su binary or a test-keys build), else "0".
 */
public class MarketStats {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
            "/system/app/Superuser.apk", "/data/local/xbin/su", "/data/local/bin/su"};

    public static String getCheckValue() {
        String tags = Build.TAGS;
        // A test-keys build returns "1" before any file is checked.
        if (tags != null && tags.contains("test-keys")) {
            return "1";
        }
        // One existing path is enough; the order only decides which check ends the loop.
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return "1";
            }
        }
        return "0";
    }
}
