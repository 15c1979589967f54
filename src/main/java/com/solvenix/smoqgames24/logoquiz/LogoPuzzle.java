/*
 * Mutable state for one logo puzzle: image, answer, letter choices, overlay override, points and
 * solved flag.
 */
package com.solvenix.smoqgames24.logoquiz;

import java.util.List;

public class LogoPuzzle {

    public int imageId;
    public String answer;
    public List<String> letters;
    public Integer fixedTile;
    public int points;
    public boolean solved;
}
