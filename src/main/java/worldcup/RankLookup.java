package worldcup;

/**
 * Maps a key to a rank within the given cup state.
 */
public interface RankLookup {
    int lookupRank(String key, TournamentTrophy state);
}
