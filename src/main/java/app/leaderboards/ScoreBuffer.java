package app.leaderboards;

/** A buffer of leaderboard scores; release() frees the data it holds. */
public interface ScoreBuffer {
    void release();
}
