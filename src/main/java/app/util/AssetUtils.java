package app.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AssetUtils {

    /**
     * Reads a whole file of the app's assets as UTF-8 text.
     */
    public static String readAsset(String name, Context context) throws IOException {
        // try-with-resources closes the stream even when reading fails; a missing asset throws
        // IOException.
        try (InputStream in = context.getAssets().open(name)) {
            return new String(StringUtils.readAll(in), StandardCharsets.UTF_8);
        }
    }
}
