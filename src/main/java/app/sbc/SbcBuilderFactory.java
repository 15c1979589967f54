/*
 * Creates SbcBuilder instances that share one string resolver, listener and set of lookup indexes,
 * so callers pass those only once. Each method presets the builderType that decides what buildWith
 * produces. CHILD builders get requirements but no fallback text, PARENT builders get fallback
 * text and no requirements, and SINGLE builders get both.
 */
package app.sbc;

import com.solvenix.smoqgames24.sbc.SBCBuilderType;
import com.solvenix.smoqgames24.sbc.SBCChildType;
import com.solvenix.smoqgames24.sbc.SBCSubType;

import app.cards.CardLookup;
import app.cards.ChallengeIndex;
import app.cards.ClubTierIndex;
import app.cards.PlayerRecordIndex;
import app.reward.Reward;

public class SbcBuilderFactory {

    private final PlayerRecordIndex nationRepo;
    private final ChallengeIndex leagueRepo;
    private final ClubTierIndex clubRepo;
    private final StringResolver strings;
    private final SbcBuilderListener listener;
    private final CardLookup playerRepo;

    public SbcBuilderFactory(StringResolver strings, SbcBuilderListener listener,
                             PlayerRecordIndex nationRepo, ChallengeIndex leagueRepo,
                             ClubTierIndex clubRepo, CardLookup playerRepo)
    {
        this.nationRepo = nationRepo;
        this.leagueRepo = leagueRepo;
        this.clubRepo = clubRepo;
        this.strings = strings;
        this.listener = listener;
        this.playerRepo = playerRepo;
    }

    /**
     * The childType argument (named overall) selects which add call also sets the filter and name,
     * and with OVERALL plus a minRating, the rating-based title. No subType is set, so a child's
     * result has subType null.
     */
    public SbcBuilder newChildBuilder(String id, Integer minRating, Integer maxRating, Reward source,
                                      SBCChildType overall)
    {
        SbcBuilder sbcBuilder = new SbcBuilder(strings, listener, nationRepo, leagueRepo, clubRepo, playerRepo);
        sbcBuilder.builderType = SBCBuilderType.CHILD;
        sbcBuilder.childType = overall;
        sbcBuilder.id = id;
        sbcBuilder.minRating = minRating;
        sbcBuilder.maxRating = maxRating;
        sbcBuilder.source = source;
        return sbcBuilder;
    }

    /**
     * Takes no ratings, so the result carries no requirement list; subType groups it in the
     * category counts.
     */
    public SbcBuilder newParentBuilder(String id, SBCSubType players, Reward source) {
        SbcBuilder sbcBuilder = new SbcBuilder(strings, listener, nationRepo, leagueRepo, clubRepo, playerRepo);
        sbcBuilder.builderType = SBCBuilderType.PARENT;
        sbcBuilder.subType = players;
        sbcBuilder.id = id;
        sbcBuilder.source = source;

        return sbcBuilder;
    }

    /**
     * A standalone challenge that takes both a subType and ratings.
     */
    public SbcBuilder newSingleBuilder(String id, SBCSubType type, Integer minRating, Integer maxRating, Reward source) {
        SbcBuilder sbcBuilder = new SbcBuilder(strings, listener, nationRepo, leagueRepo, clubRepo, playerRepo);
        sbcBuilder.builderType = SBCBuilderType.SINGLE;
        sbcBuilder.id = id;
        sbcBuilder.subType = type;

        sbcBuilder.minRating = minRating;
        sbcBuilder.maxRating = maxRating;
        sbcBuilder.source = source;

        return sbcBuilder;
    }
}
