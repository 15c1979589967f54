package app.leaderboards;

/** A leaderboard. */
public interface Leaderboard {
}
