/*
 * A fluent builder that collects Requirement objects and display data for one challenge and turns
 * them into an SbcBuildResult. Each add method appends a requirement and, when its kind matches
 * childType, also sets the filter and the name or description from the lookup indexes. buildWith
 * copies the fields, derives fallback text from the reward, appends rating and player-count
 * requirements for CHILD and SINGLE builders, reports to the listener, then builds any
 * sub-builders into a fresh map. childType must be set before the add methods run, as
 * SbcBuilderFactory does, because they read it.
 */
package app.sbc;

import com.solvenix.smoqgames24.sbc.SBCBuilderType;
import com.solvenix.smoqgames24.sbc.SBCChildType;
import com.solvenix.smoqgames24.sbc.SBCSubType;
import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.cards.Card;
import app.cards.CardLookup;
import app.cards.ChallengeIndex;
import app.cards.ClubTierIndex;
import app.cards.PlayerRecordIndex;
import app.pack.PackCatalog;
import app.reward.PackReward;
import app.reward.Reward;
import app.reward.SbcSetId;

public class SbcBuilder {
    boolean nameOverridden = false;
    boolean descOverridden = false;
    String id;
    String name;
    SBCSubType subType;

    /**
     * Turned into requirements in buildWith only when within 1 to 100; null or out-of-range values
     * add nothing.
     */
    Integer minRating;
    Integer maxRating;
    SBCBuilderType builderType;
    SBCChildType childType;
    private Integer leagueFilter;
    private Integer nationFilter;
    private Integer clubFilter;
    private int descResId;
    private String description;
    private Integer nationCount;
    private Integer clubCount;
    private Integer leagueCount;
    private Integer eventId;
    private SbcBuilder[] subBuilders;
    private int nameResId;
    private Integer clubId;
    private Integer playerId;
    private Integer nationId;
    /**
     * Filled by the add methods; buildWith copies it, so extras added at build time never pile up
     * here.
     */
    private List<Requirement> requirements = new ArrayList<>();
    private Integer leagueId;
    /**
     * Defaults to a full squad of 11; any other value adds a PlayerCountRequirement at build time.
     */
    private int maxPlayers = 11;
    Reward source;

    private final SbcBuilderListener listener;
    private final StringResolver strings;
    private final PlayerRecordIndex nationRepo;
    private final ChallengeIndex leagueRepo;
    private final ClubTierIndex clubRepo;
    private final CardLookup playerRepo;

    public SbcBuilder(StringResolver strings, SbcBuilderListener listener, PlayerRecordIndex nationRepo,
                      ChallengeIndex leagueRepo, ClubTierIndex clubRepo, CardLookup playerRepo)
    {
        this.listener = listener;
        this.nationRepo = nationRepo;
        this.leagueRepo = leagueRepo;
        this.clubRepo = clubRepo;
        this.strings = strings;
        this.playerRepo = playerRepo;
    }

    /**
     * Adds the all-bronze requirement.
     */
    public SbcBuilder addExactlyBronzePlayers() {
        requirements.add(new ExactlyBronzePlayersRequirement());
        return this;
    }

    public SbcBuilder addSilverPlayers() {
        requirements.add(new SilverPlayersRequirement());
        return this;
    }

    public SbcBuilder setNameResId(int nameResId) {
        this.nameOverridden = true;
        this.nameResId = nameResId;
        return this;
    }

    public SbcBuilder setDescResId(int descResId) {
        this.descOverridden = true;
        this.descResId = descResId;
        return this;
    }

    /**
     * For NATION children the nation must exist in nationRepo, as its shortName is read without a
     * check; its name then becomes the result name and fills the generic nation description.
     */
    public SbcBuilder addNation(int nationId, int nationCount) {
        requirements.add(new MinCountryRequirement(nationId, nationCount, nationRepo));
        this.nationCount = nationCount;
        this.nationId = nationId;

        if (childType == SBCChildType.NATION) {
            nationFilter = nationId;
            String nationName = strings.getNationName(nationRepo.getByNumber(nationId).shortName);
            name = nationName;
            description = strings.getString(R.string.sbc_generic_desc_nation, nationName);
        }

        return this;
    }

    /**
     * Same pattern as addNation: for LEAGUE children the league's name from leagueRepo becomes the
     * name and the description.
     */
    public SbcBuilder addLeague(int leagueId, int leagueCount) {
        requirements.add(new MinLeagueRequirement(leagueCount,
                leagueId, leagueRepo));
        this.leagueCount = leagueCount;
        this.leagueId = leagueId;

        if (childType == SBCChildType.LEAGUE) {
            leagueFilter = leagueId;
            String leagueName = leagueRepo.getById(leagueId).name;
            name = leagueName;
            description = strings.getString(R.string.sbc_generic_desc_league, leagueName);
        }

        return this;
    }

    public SbcBuilder addRareCount(int rareCount) {
        requirements.add(new RareCountRequirement(rareCount));
        return this;
    }

    /**
     * Mirrors addNation for CLUB children, using the club's title.
     */
    public SbcBuilder addClub(int clubId, int clubCount) {
        requirements.add(new MinClubRequirement(clubId, clubCount, clubRepo));
        this.clubCount = clubCount;
        this.clubId = clubId;

        if (childType == SBCChildType.CLUB) {
            clubFilter = clubId;
            String clubName = clubRepo.getById(clubId).title;
            name = clubName;
            description = strings.getString(R.string.sbc_generic_desc_club, clubName);
        }
        return this;
    }

    public SbcBuilder setMaxPlayers(int maxPlayers) {
        this.maxPlayers = maxPlayers;
        return this;
    }

    public SbcBuilder addPlayerId(int playerId) {
        requirements.add(new MinChemistryPerPlayerRequirement(playerId));
        this.playerId = playerId;
        return this;
    }

    /**
     * Each one is built after this builder, into this result's subResults map.
     */
    public SbcBuilder setSubBuilders(SbcBuilder... subBuilders) {
        this.subBuilders = subBuilders;
        return this;
    }

    public SbcBuildResult build()
    {
        return buildWith(null);
    }

    public SbcBuildResult buildWith(Map<String, SbcBuildResult> subResultMap) {
        SbcBuildResult result = new SbcBuildResult();

        // For OVERALL children with a rating, the generated name and description overwrite the
        // builder's own fields, replacing text set by add calls; e.g. minRating 80 formats both
        // strings with 80.
        if (childType == SBCChildType.OVERALL && this.minRating != null) {
            name = strings.getString(R.string.sbc_generic_name_overall, this.minRating);
            description = strings.getString(R.string.sbc_generic_desc_overall, this.minRating);
            result.minRating = this.minRating;
        }

        result.id = id;
        result.name = this.name;
        result.subType = subType;
        result.description = description;
        result.source = source;
        result.nameResId = nameResId;
        result.descResId = descResId;
        result.leagueFilter = leagueFilter;
        result.nationFilter = nationFilter;
        result.clubFilter = clubFilter;

        // Fallback text only for PARENT and SINGLE: a nonzero resource id or an explicit string
        // wins. Otherwise the name comes from the reward's card or pack, and the description only
        // from a card reward.
        if (this.builderType == SBCBuilderType.PARENT || this.builderType == SBCBuilderType.SINGLE) {
            if (nameResId == 0 && name == null) {
                if (source instanceof SbcSetId) {
                    // The card id must resolve in playerRepo, since the card's name is read
                    // directly.
                    result.name = playerRepo.getCard(((SbcSetId) source).getCardId()).name;
                } else if (source instanceof PackReward) {
                    result.name = PackCatalog.defaultCatalog.getByCode(((PackReward) source).getPackType()).name;
                }
            }
            if (result.descResId == 0 && description == null) {
                if (source instanceof SbcSetId) {
                    Card card = playerRepo.getCard(((SbcSetId) source).getCardId());
                    result.description = strings.getString(R.string.sbc_generic_desc_player,
                            card.cardType.getName(), card.name);
                }
            }
        }

        if (builderType == SBCBuilderType.CHILD || builderType == SBCBuilderType.SINGLE) {
            // A copy, so the requirements appended below stay off the builder's list, and a second
            // build adds them only once.
            result.requirements = new ArrayList<>(this.requirements);
            if (this.minRating != null && this.minRating > 0 && this.minRating <= 100) {
                result.requirements.add(new MinTeamRatingRequirement(this.minRating));
            }
            if (this.maxRating != null && this.maxRating > 0 && this.maxRating <= 100) {
                // maxRating, in the same 1 to 100 range, becomes a MinChemistryRequirement.
                result.requirements.add(new MinChemistryRequirement(this.maxRating));
            }
            if (this.maxPlayers != 11) {
                result.requirements.add(new PlayerCountRequirement(this.maxPlayers));
            }
        }

        // The listener sees the result before the sub-builders run, so subResults is still null
        // here; the flag is true only for eleven-player squads. buildWith never inserts into a map
        // itself; subResultMap is only handed to onBuilt.
        listener.onBuilt(this, subResultMap, result, this.maxPlayers == 11);

        if (subBuilders != null) {
            // A LinkedHashMap keeps insertion order, so iteration follows the order entries are
            // added during the sub-builds.
            result.subResults = new LinkedHashMap<String, SbcBuildResult>();
            for (SbcBuilder subBuilder : subBuilders) {
                subBuilder.buildWith(result.subResults);
            }
        }
        return result;
    }

    public SbcBuilder addEvent(int eventId) {
        requirements.add(new MinTotwRequirement(eventId));
        this.eventId = eventId;

        // TOTW children get fixed name and description resources; the result copies these ids, so
        // they take precedence over the reward-based fallback.
        if (childType == SBCChildType.TOTW) {
            nameResId = R.string.sbc_name_top_form;
            descResId = R.string.sbc_desc_featuring_totw;
        }
        return this;
    }

    public SbcBuilder addRequirement(Requirement requirement) {
        requirements.add(requirement);
        return this;
    }

}
