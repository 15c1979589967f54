/*
 * Passes when at least minCount first-eleven cards have getLevel() equal to nationId. The
 * constructor takes the display name from the shortName of the PlayerRecordIndex entry and throws
 * if there is none. describe builds text from that name, localizing it through ResourceHelper only
 * in the non-eleven case, and then appends the live count.
 */
package app.sbc;

import app.selbetra.FilterCriteria;
import app.cards.PlayerInfo;
import app.cards.PlayerRecord;
import app.cards.PlayerRecordIndex;
import app.draft.Lineup;
import app.game.MainActivity;
import app.util.ResourceHelper;

import com.smoqgames.belvelin24.R;

/**
 * Wymaganie: minimalnie N zawodników z jednego kraju.
 */
public class MinCountryRequirement implements Requirement {

    private int nationId;
    private String nationName;
    private int minCount;

    public MinCountryRequirement(int nationId, int minCount, PlayerRecordIndex playerRecordIndex) {
        // findNation must succeed before the private constructor runs; a missing record throws a
        // RuntimeException that names the id.
        this(findNation(nationId, playerRecordIndex).shortName, nationId, minCount);
    }

    private MinCountryRequirement(String nationName, int nationId, int minCount) {
        this.nationId = nationId;
        this.nationName = nationName;
        this.minCount = minCount;
    }

    private static PlayerRecord findNation(int nationId, PlayerRecordIndex playerRecordIndex) {
        PlayerRecord pr = playerRecordIndex.getByNumber(nationId);
        if (pr == null) {
            throw new RuntimeException("No nation for id: " + nationId);
        }
        return pr;
    }

    private int countNationPlayers(Lineup squad) {
        int count = 0;
        for (int i = 0; i < 11; i++) {
            PlayerInfo card = squad.getPlayerAt(i);
            if (card != null && card.getLevel() == nationId) {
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
        // With minCount 8, eight or more matching cards pass and seven fail.
        return countNationPlayers(squad) >= minCount;
    }

    @Override
    public String describe(Lineup squad, MainActivity mainActivity) {
        ResourceHelper resourceHelper = new ResourceHelper(mainActivity);
        String text;
        // For 11, the raw shortName goes into the dedicated string; otherwise it is first passed
        // through getLocalizedString and then formatted with the name before the count.
        if (minCount == 11) {
            text = mainActivity.getString(R.string.req_exactly_11_country, nationName);
        } else {
            String translatedName = resourceHelper.getLocalizedString(nationName);
            text = mainActivity.getString(R.string.req_country_min, translatedName, minCount);
        }
        if (squad != null) {
            text += " (" + countNationPlayers(squad) + ")";
        }
        return text;
    }
}
