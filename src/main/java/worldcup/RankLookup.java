package worldcup;

/**
 * Stores a trophy won in the cup of the given code.
 */
public interface RankLookup {
    int addTrophy(String cupCode, TournamentTrophy trophy);
}
