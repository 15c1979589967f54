/*
 * Builds, once at class load, the fixed ordered list of grass pattern choices shared through the
 * static instance. MatchPreferences.buildSettings picks an entry by the stored grass pattern
 * number, so list position is that number. Inserting or reordering entries changes which pattern a
 * saved number selects.
 */
package com.solvenix.smoqgames24.match;

import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.List;

public class GrassOptions {
    public static GrassOptions instance =  new GrassOptions();


    List<GrassOption> options;

    private GrassOptions() {

        // Index 0, the entry without lines, is what a stored grass pattern of 0 resolves to. The
        // list holds twelve entries, so valid stored numbers run from 0 to 11.
        options = new ArrayList<>();
        // Built with the three-argument constructor, which gives hasLines false, as does the last
        // entry.
        options.add(
                new GrassOption(R.drawable.pustak, R.string.grass_no_lines, false)
        );

        // The entries from here up to the last one use the two-argument constructor and so have
        // hasLines true.
        options.add(
                new GrassOption(R.drawable.grass_circle_thin, R.string.grass_circles_thin)
        );
        options.add(
                new GrassOption(R.drawable.grass_circle_wide, R.string.grass_circles_wide)
        );
        options.add(
                new GrassOption(R.drawable.grass_stripes_horizontal, R.string.grass_horizontal)
        );
        options.add(
                new GrassOption(R.drawable.grass_stripes_vertical, R.string.grass_vertical)
        );
        options.add(
                new GrassOption(R.drawable.grass_spirograph_thin, R.string.grass_spirograph_thin)
        );
        options.add(
                new GrassOption(R.drawable.grass_spirograph_wide, R.string.grass_spirograph_wide)
        );
        options.add(
                new GrassOption(R.drawable.grass_squares, R.string.grass_chequered)
        );
        options.add(
                new GrassOption(R.drawable.grass_diagonal_left, R.string.grass_diagonal_right)
        );
        options.add(
                new GrassOption(R.drawable.grass_diagonal_right, R.string.grass_diagonal_left)
        );
        options.add(
                new GrassOption(R.drawable.grass_diamonds, R.string.grass_diagonal_both)
        );
        options.add(
                new GrassOption(R.drawable.grass_football_lines, R.string.grass_football_lines, false)
        );

    }
}
