package com.solvenix.smoqgames24.game2048.logic;

/**
 * Direction of a swipe on the 2048 board.
 */
public enum SwipeType {
    /**
     * One constant per board direction. There are no diagonal swipes.
     */
    SWIPE_UP,
    SWIPE_DOWN,
    SWIPE_LEFT,
    SWIPE_RIGHT
}
