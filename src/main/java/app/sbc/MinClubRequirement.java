/*
 * Passes when at least minCount first-eleven cards have getDefending() equal to clubId. The public
 * constructor resolves the club's label through ClubTierIndex and fails at once if the id is
 * unknown. describe uses separate wording when minCount is 11, then appends the live count.
 */
package app.sbc;

import app.selbetra.FilterCriteria;
import app.cards.ClubTier;
import app.cards.ClubTierIndex;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.game.MainActivity;

import com.smoqgames.belvelin24.R;

/**
 * Wymaganie: minimalnie N zawodników z jednego klubu (np. 11 zawodników z Real Madrid).
 */
public class MinClubRequirement implements Requirement {

    private int clubId;
    private String clubName;
    private int minCount;

    public MinClubRequirement(int clubId, int minCount, ClubTierIndex clubTierIndex) {
        // findClub runs before delegation, so an unknown id throws a RuntimeException and no
        // requirement object is created.
        this(findClub(clubId, clubTierIndex).label, clubId, minCount);
    }

    private MinClubRequirement(String clubName, int clubId, int minCount) {
        this.clubId = clubId;
        this.clubName = clubName;
        this.minCount = minCount;
    }

    private static ClubTier findClub(int clubId, ClubTierIndex clubTierIndex) {
        ClubTier tier = clubTierIndex.getById(clubId);
        if (tier == null) {
            throw new RuntimeException("No club for id: " + clubId);
        }
        return tier;
    }

    private int countClubPlayers(Lineup squad) {
        int count = 0;
        for (int i = 0; i < 11; i++) {
            PlayerInfo card = squad.getPlayerAt(i);
            if (card != null && card.getDefending() == clubId) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void apply(FilterCriteria criteriaOf, MainActivity mainActivity) {
        RequirementActions.applyRequirement(this, criteriaOf, mainActivity);
    }

    @Override
    public boolean isSatisfied(Lineup squad, MainActivity mainActivity) {
        // This is an at-least check: with minCount 3, four matching players pass; empty slots
        // never match.
        return countClubPlayers(squad) >= minCount;
    }

    @Override
    public String describe(Lineup squad, MainActivity mainActivity) {
        String text;
        // Only exactly 11 gets the dedicated wording; any other minCount, including values above
        // 11, uses the min-club text with the number.
        if (minCount == 11) {
            text = mainActivity.getString(R.string.req_exactly_11_club, clubName);
        } else {
            text = mainActivity.getString(R.string.req_min_club, minCount, clubName);
        }
        if (squad != null) {
            text += " (" + countClubPlayers(squad) + ")";
        }
        return text;
    }
}
