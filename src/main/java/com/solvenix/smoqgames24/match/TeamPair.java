/*
 * Pairs the home and away TeamState of one match; both fields are public and mutable.
 */
package com.solvenix.smoqgames24.match;

public class TeamPair {

    public TeamState home;

    public TeamState away;

    public TeamPair(TeamState home, TeamState away) {
        this.home = home;
        this.away = away;
    }
}
