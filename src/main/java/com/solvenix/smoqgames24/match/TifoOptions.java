/*
 * Builds, once at class load, the fixed ordered list of six tifo choices shared through the static
 * instance. All six entries use the same name string id, so only the image tells them apart.
 */
package com.solvenix.smoqgames24.match;

import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.List;

public class TifoOptions {
    public static TifoOptions instance =  new TifoOptions();

    List<TifoOption> options;

    private TifoOptions() {
        options = new ArrayList<>();
        options.add(
                new TifoOption(R.drawable.pustak, R.string.grass_no_lines)
        );
        options.add(
                new TifoOption(R.drawable.about_menu, R.string.grass_no_lines)
        );

        options.add(
                new TifoOption(R.drawable.insta_icon, R.string.grass_no_lines)
        );
        options.add(
                new TifoOption(R.drawable.emperor_pusheen_tifo, R.string.grass_no_lines)
        );
        options.add(
                new TifoOption(R.drawable.icon_android, R.string.grass_no_lines)
        );
        options.add(
                new TifoOption(R.drawable.icon_apple, R.string.grass_no_lines)
        );
    }
}
