/*
 * Builds and holds a registry of squad-building challenges keyed by string code, in registration
 * order. The constructor stores its collaborators and creates a ResultRecorder bound to this
 * service. It passes them to a builder factory, which registerAll uses alongside hand-written
 * helper methods. Each helper fills an SbcBuildResult and passes it to addChallenge, which goes
 * through registerChallenge to reject null or repeated codes and to append an 11-player
 * requirement. Group challenges keep their children in a separate ordered map referenced by the
 * parent's subResults, so children are reached through getChallengesOf rather than the top-level
 * map. After construction, callers read the live map, can merge it into their own with
 * replaceChallenges, and can collect or validate the card ids of SbcSetId rewards across the top
 * level and one level of children.
 */
package app.sbc;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.solvenix.smoqgames24.sbc.SBCChildType;
import com.solvenix.smoqgames24.sbc.SBCSubType;
import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.cards.CardCatalog;
import app.cards.CardLookup;
import app.cards.ChallengeIndex;
import app.cards.ClubTierIndex;
import app.cards.PlayerRecordIndex;
import app.pack.PackType2;
import app.reward.PackReward;
import app.reward.SbcSetId;

public class SbcService {

    /**
     * Top-level registry. A LinkedHashMap keeps iteration in insertion order, so
     * getChallengesOf(null), getRewardPlayerIds and validateRewardPlayers all walk challenges in
     * the order registerAll added them. The field is not final because replaceChallenges swaps in
     * the caller's map.
     */
    private Map<String, SbcBuildResult> challenges = new LinkedHashMap<>();
    /**
     * Every code accepted by registerChallenge, whichever map the challenge was put into. This
     * covers the separate sub-challenge maps used for groups, so a code may appear only once
     * across the whole service, children included. Nothing ever removes an entry.
     */
    private HashSet<String> usedCodes = new HashSet<>();

    /**
     * Handed unchanged to the builder factory; no method shown here reads it again after
     * construction.
     */
    private final PlayerRecordIndex playerRepo;
    /**
     * Also forwarded only to the builder factory. The field keeps the reference but the shown
     * methods never use it.
     */
    private final ChallengeIndex rewardRepo;
    /**
     * Forwarded to the builder factory together with the other repositories; not read elsewhere in
     * this class.
     */
    private final ClubTierIndex tokenRepo;

    /**
     * String resolver that the constructor shares with the factory.
     */
    private final StringResolver catalog;
    /**
     * Card lookup forwarded to the factory. Reward-player validation takes its own CardCatalog
     * argument instead of using this field.
     */
    private final CardLookup resources;
    /**
     * Recorder constructed by this service, which passes itself in. The same instance is handed to
     * the factory, so the recorder and the factory-built challenges share one recorder.
     */
    private final ResultRecorder rules;

    /**
     * Constructor for the SBC engine. It stores the collaborators, builds the
     * internal rules helper and populates the registry with all available
     * challenges using a builder helper.
     *
     * @param catalog string resolver
     * @param repository player repository
     * @param rewardRepo challenge repository
     * @param tokenRepo club token repository
     * @param resources card lookup
     * @param debugMode flag passed to the rules helper
     */
    public SbcService(StringResolver catalog, PlayerRecordIndex repository, ChallengeIndex rewardRepo, ClubTierIndex tokenRepo, CardLookup resources, boolean debugMode) {
        // The fields are assigned before registerAll runs, although the factory receives the
        // constructor arguments directly rather than reading these fields.
        this.playerRepo = repository;
        this.rewardRepo = rewardRepo;
        this.tokenRepo = tokenRepo;
        this.catalog = catalog;
        this.resources = resources;
        // The recorder gets a reference to this service while construction is still running. At
        // this point the challenges map is still empty and usedCodes has no entries.
        this.rules = new ResultRecorder(this, debugMode);

        // use builder factory to populate challenges
        SbcBuilderFactory factory = new SbcBuilderFactory(catalog, rules,
                repository, rewardRepo, tokenRepo, resources);
        // Fills the challenges field in place. Any duplicate or null code met during registration
        // throws out of the constructor, so no half-built service is returned.
        registerAll(challenges, factory);
    }

    /**
     * Creates the service with the rules helper flag disabled.
     */
    public SbcService(StringResolver catalog, PlayerRecordIndex repository, ChallengeIndex rewardRepo, ClubTierIndex tokenRepo, CardLookup resources) {
        // Delegates to the full constructor with the recorder flag set to false; registration is
        // identical otherwise.
        this(catalog, repository, rewardRepo, tokenRepo, resources, /*debugMode*/ false);
    }

    // pack reward challenges
    /**
     * Register the ``85+ Pack'' challenge.  It rewards an 85+ pack and is
     * flagged optional.
     *
     * @param challenges collection to populate
     */
    private void addPlus85Pack(Map<String, SbcBuildResult> challenges) {
        // Every helper creates a fresh result object. Reusing one would put the same instance
        // under two codes and let registerChallenge append a second PlayerCountRequirement to its
        // shared list.
        SbcBuildResult challenge = new SbcBuildResult();
        challenge.descResId = R.string.sbc_desc_85_plus_pack;
        challenge.id = "pack_85_plus";
        challenge.subType = SBCSubType.OTHERS;
        // The list must be non-null and mutable: registerChallenge appends
        // PlayerCountRequirement(11) to it only when it is not null. After registration this
        // challenge has three requirements: chemistry 15, team rating 83 and player count 11.
        challenge.requirements = new ArrayList<>();
        challenge.requirements.add(new MinChemistryRequirement(15));
        challenge.requirements.add(new MinTeamRatingRequirement(83));

        challenge.nameResId = R.string.sbc_name_85_plus_pack;
        // Marked optional, unlike the league and nation hybrid challenges, which leave the flag at
        // its default.
        challenge.optional = true;
        // The reward is a pack, not an SbcSetId, so this challenge adds nothing to
        // getRewardPlayerIds and is skipped by validateRewardPlayers.
        challenge.source = new PackReward(PackType2.PLUS_85);

        // Goes through the public addChallenge with the caller's map, so the duplicate check
        // against usedCodes applies here as well.
        addChallenge(challenges, challenge);
    }

    /**
     * Add the ``Golden Upgrade'' challenge.  It rewards an all–golden pack
     * and is marked optional.
     */
    private void addGoldenUpgrade(Map<String, SbcBuildResult> challenges) {
        // Registered last by registerAll, after all three group parents.
        SbcBuildResult challenge = new SbcBuildResult();

        challenge.descResId = R.string.sbc_desc_golden_upgrade;

        challenge.id = "gold";
        challenge.subType = SBCSubType.OTHERS;
        challenge.requirements = new ArrayList<>();
        // ExactlyGoldRatedRequirement takes no argument. With chemistry 11 and the appended player
        // count, the list ends with three entries.
        challenge.requirements.add(new ExactlyGoldRatedRequirement());
        challenge.requirements.add(new MinChemistryRequirement(11));

        // Optional like the 85+ pack. No subType other than OTHERS is used by any hand-written
        // helper in this class.
        challenge.optional = true;

        // A pack reward again, so no card id is collected for this challenge.
        challenge.source = new PackReward(PackType2.ALLGOLD);
        challenge.nameResId = R.string.sbc_name_golden_upgrade;

        // Inserted straight into the top-level map passed in by registerAll, not into a group map.
        addChallenge(challenges, challenge);
    }

    // hybrid (league-based) challenges
    /*
     * The following group of methods define the "hybrid" challenges based on
     * league composition.  Each challenge specifies exactly how many leagues
     * the squad must span, together with chemistry and other squad
     * requirements.
     */

    private void addGiveMeFive(Map<String, SbcBuildResult> challenges) {
        // The four league-hybrid helpers below differ only in codes, resources, reward packs and
        // requirement arguments. registerAll puts them into a separate group map, not the
        // top-level registry.
        SbcBuildResult challenge = new SbcBuildResult();

        // The code must be unique across the service. The group map is a different map, but
        // registerChallenge still checks the shared usedCodes set.
        challenge.id = "give_me_five";
        challenge.descResId = R.string.sbc_desc_hybrid_leagues1;
        challenge.subType = SBCSubType.OTHERS;
        // Six requirements are added here. registerChallenge appends the seventh,
        // PlayerCountRequirement(11), when this challenge is registered.
        challenge.requirements = new ArrayList<>();
        challenge.requirements.add(new ExactLeagueCountRequirement(5));
        challenge.requirements.add(new MaxSameLeagueRequirement(4));
        challenge.requirements.add(new MaxSameClubRequirement(4));
        challenge.requirements.add(new MinRareRequirement(6));
        challenge.requirements.add(new MinTeamRatingRequirement(69));
        challenge.requirements.add(new MinChemistryRequirement(15));

        // A GOLD pack reward; the group parent built in addHybridLeagues carries its own, separate
        // PLUS_83 reward.
        challenge.source = new PackReward(PackType2.GOLD);
        challenge.nameResId = R.string.sbc_name_leagueHybrid1;

        // The map argument here is the league group map built in registerAll, so this challenge is
        // only reachable via getChallengesOf on the group parent.
        addChallenge(challenges, challenge);
    }

    // 7 leagues
    private void addSevenLeagueBoots(Map<String, SbcBuildResult> challenges) {
        // Second member of the league group; its position in the group map follows the call order
        // in registerAll.
        SbcBuildResult challenge = new SbcBuildResult();

        challenge.id = "seven_league_boots";
        challenge.descResId = R.string.sbc_desc_hybrid_leagues2;
        challenge.subType = SBCSubType.OTHERS;
        challenge.requirements = new ArrayList<>();
        // The numeric arguments rise across the league group: 5, 7, 9 and then 11 for the league
        // counts.
        challenge.requirements.add(new ExactLeagueCountRequirement(7));
        challenge.requirements.add(new MaxSameLeagueRequirement(3));
        challenge.requirements.add(new MaxSameClubRequirement(3));
        challenge.requirements.add(new MinTeamRatingRequirement(78));
        // The first league-group member to include a per-player chemistry requirement, with an
        // argument of 1; the last member of the group uses 2.
        challenge.requirements.add(new MinChemistryPerPlayerRequirement(1));
        challenge.requirements.add(new MinChemistryRequirement(18));

        challenge.source = new PackReward(PackType2.GOLD);
        challenge.nameResId = R.string.sbc_name_leagueHybrid2;

        // Like its siblings, it is registered into the group map handed in, never directly into
        // the top-level registry.
        addChallenge(challenges, challenge);
    }

    /**
     * Third member of the league group. It has the same shape as the previous two: six explicit
     * requirements plus the appended player count, rewarding a PLUS_81 pack.
     */
    private void addWholeNineYards(Map<String, SbcBuildResult> challenges) {
        SbcBuildResult challenge = new SbcBuildResult();

        challenge.id = "the_whole_nine_yards";
        challenge.descResId = R.string.sbc_desc_hybrid_leagues3;
        challenge.subType = SBCSubType.OTHERS;
        challenge.requirements = new ArrayList<>();
        // The same-league and same-club caps both drop to 2 here, against 4 and 3 in the two
        // earlier members.
        challenge.requirements.add(new ExactLeagueCountRequirement(9));
        challenge.requirements.add(new MaxSameLeagueRequirement(2));
        challenge.requirements.add(new MaxSameClubRequirement(2));
        challenge.requirements.add(new MinRareRequirement(6));
        challenge.requirements.add(new MinTeamRatingRequirement(80));
        challenge.requirements.add(new MinChemistryRequirement(21));

        // The reward moves up from GOLD to PLUS_81 for the last two league-group members.
        challenge.source = new PackReward(PackType2.PLUS_81);
        challenge.nameResId = R.string.sbc_name_leagueHybrid3;

        // After this call the league group map holds three entries when registerAll runs it in
        // order.
        addChallenge(challenges, challenge);
    }

    // 11 leagues
    private void addFirstXI(Map<String, SbcBuildResult> challenges) {
        // Last league-group member. It combines the league count with the gold-rated requirement
        // rather than same-league and same-club caps.
        SbcBuildResult challenge = new SbcBuildResult();

        challenge.id = "first_XI";
        challenge.descResId = R.string.sbc_desc_hybrid_leagues4;
        challenge.subType = SBCSubType.OTHERS;
        challenge.requirements = new ArrayList<>();
        // An argument of 11 equals the PlayerCountRequirement(11) that registerChallenge appends
        // afterwards.
        challenge.requirements.add(new ExactLeagueCountRequirement(11));
        // The same gold-rated requirement class used by the golden upgrade, the elite eight and
        // the challenger.
        challenge.requirements.add(new ExactlyGoldRatedRequirement());
        challenge.requirements.add(new MinRareRequirement(7));
        challenge.requirements.add(new MinChemistryPerPlayerRequirement(2));
        challenge.requirements.add(new MinChemistryRequirement(27));

        challenge.source = new PackReward(PackType2.PLUS_81);
        challenge.nameResId = R.string.sbc_name_leagueHybrid4;

        // After this call the league group map holds four children, in the order the helpers were
        // called.
        addChallenge(challenges, challenge);
    }

    // group
    private SbcBuildResult addHybridLeagues(
            Map<String, SbcBuildResult> challenges,
            Map<String, SbcBuildResult> subChallenges) {
        // Builds a group parent. The caller must fill subChallenges before or after this call,
        // because the parent keeps a reference to the same map rather than a copy.
        SbcBuildResult challenge = new SbcBuildResult();

        challenge.id = "hybrid_leagues";
        challenge.descResId = R.string.sbc_desc_hybrid_group2;
        // Stores the group map reference itself, so children added to that map later would still
        // appear under this parent.
        challenge.subResults = subChallenges;
        // One of only two helpers that set a literal name besides the resource id; the others rely
        // on nameResId alone.
        challenge.name = "Hybrid Leagues";
        challenge.nameResId = R.string.sbc_name_leagueHybridGroup;

        // The parent has its own PLUS_83 pack reward, separate from the rewards of its four
        // children.
        challenge.source = new PackReward(PackType2.PLUS_83);
        challenge.subType = SBCSubType.OTHERS;
        challenge.requirements = new ArrayList<>();
        // The parent's only explicit requirement is a text entry; registerChallenge still appends
        // PlayerCountRequirement(11), giving two entries.
        challenge.requirements.add(new TextOnlyRequirement(R.string.group_sbc_player));

        // The parent goes into the map passed as challenges, which registerAll gives as the
        // top-level registry, unlike its children.
        addChallenge(challenges, challenge);
        // Returns the registered parent; registerAll ignores this value.
        return challenge;
    }

    // nation-based hybrids
    /**
     * The following methods form the "nation" branch of the hybrids.  Like
     * their league counterparts they specify the number of unique nations
     * required, together with chemistry and other squad requirements.
     */

    private void addFinalFour(Map<String, SbcBuildResult> challenges) {
        // The four nation-group helpers mirror the league group, using nation-count and
        // same-nation requirements in place of league-based ones.
        SbcBuildResult challenge = new SbcBuildResult();

        challenge.id = "the_final_four";
        challenge.descResId = R.string.sbc_desc_hybrid_nation1;
        challenge.subType = SBCSubType.OTHERS;
        challenge.requirements = new ArrayList<>();
        // The nation-count arguments across this group are 4, 6, 8 and 10.
        challenge.requirements.add(new ExactlyDifferentNationsRequirement(4));
        challenge.requirements.add(new MaxSameNationRequirement(4));
        challenge.requirements.add(new MaxSameClubRequirement(4));
        challenge.requirements.add(new MinRareRequirement(4));
        challenge.requirements.add(new MinTeamRatingRequirement(70));
        challenge.requirements.add(new MinChemistryRequirement(15));

        challenge.source = new PackReward(PackType2.GOLD);
        challenge.nameResId = R.string.sbc_name_nationHybrid1;

        // Registered into the nation group map that registerAll creates just before calling this
        // helper.
        addChallenge(challenges, challenge);
    }

    /**
     * Second nation-group member. It adds no rare-card requirement, so it has five explicit
     * requirements plus the appended player count.
     */
    private void addSixOfTheBest(Map<String, SbcBuildResult> challenges) {
        SbcBuildResult challenge = new SbcBuildResult();

        challenge.id = "six_of_the_best";
        challenge.descResId = R.string.sbc_desc_hybrid_nation2;
        challenge.subType = SBCSubType.OTHERS;
        challenge.requirements = new ArrayList<>();
        // Six nations, capped at three per nation and three per club by the next two entries.
        challenge.requirements.add(new ExactlyDifferentNationsRequirement(6));
        challenge.requirements.add(new MaxSameNationRequirement(3));
        challenge.requirements.add(new MaxSameClubRequirement(3));
        challenge.requirements.add(new MinTeamRatingRequirement(75));
        challenge.requirements.add(new MinChemistryRequirement(18));

        challenge.source = new PackReward(PackType2.GOLD);
        challenge.nameResId = R.string.sbc_name_nationHybrid2;

        // Its code is checked against usedCodes, like every other child, even though it lands in
        // the group map.
        addChallenge(challenges, challenge);
    }

    /**
     * Third nation-group member; it adds the gold-rated requirement on top of the nation and club
     * caps.
     */
    private void addEliteEight(Map<String, SbcBuildResult> challenges) {
        SbcBuildResult challenge = new SbcBuildResult();

        challenge.id = "elite_eight";
        challenge.descResId = R.string.sbc_desc_hybrid_nation3;
        challenge.subType = SBCSubType.OTHERS;
        challenge.requirements = new ArrayList<>();
        challenge.requirements.add(new ExactlyDifferentNationsRequirement(8));
        challenge.requirements.add(new MaxSameNationRequirement(2));
        challenge.requirements.add(new MaxSameClubRequirement(3));
        challenge.requirements.add(new MinRareRequirement(5));
        // Listed after the rare-card requirement; order matters only in how the list is iterated
        // by whatever reads it.
        challenge.requirements.add(new ExactlyGoldRatedRequirement());
        challenge.requirements.add(new MinChemistryRequirement(21));

        // Moves the nation group's reward up to a PLUS_81 pack.
        challenge.source = new PackReward(PackType2.PLUS_81);
        challenge.nameResId = R.string.sbc_name_nationHybrid3;

        addChallenge(challenges, challenge);
    }

    /**
     * Last nation-group member; it has no same-nation or same-club caps at all.
     */
    private void addAroundTheWorld(Map<String, SbcBuildResult> challenges) {
        SbcBuildResult challenge = new SbcBuildResult();

        challenge.id = "around_the_world";
        challenge.descResId = R.string.sbc_desc_hybrid_nation4;
        challenge.subType = SBCSubType.OTHERS;
        challenge.requirements = new ArrayList<>();
        // An argument of 10 is the highest nation count in the group.
        challenge.requirements.add(new ExactlyDifferentNationsRequirement(10));
        challenge.requirements.add(new MinRareRequirement(8));
        challenge.requirements.add(new MinTeamRatingRequirement(81));
        // Per-player chemistry 2, matching the last league-group member.
        challenge.requirements.add(new MinChemistryPerPlayerRequirement(2));
        challenge.requirements.add(new MinChemistryRequirement(24));

        // A PLUS_82 reward, one step above the previous child's.
        challenge.source = new PackReward(PackType2.PLUS_82);
        challenge.nameResId = R.string.sbc_name_nationHybrid4;

        addChallenge(challenges, challenge);
    }

    // group
    private SbcBuildResult addHybridNations(
            Map<String, SbcBuildResult> challenges,
            Map<String, SbcBuildResult> subChallenges) {
        // Nation-group parent, built the same way as addHybridLeagues. Unlike that method, it sets
        // no literal name, only the resource id.
        SbcBuildResult challenge = new SbcBuildResult();

        challenge.id = "hybrid_nations";
        challenge.descResId = R.string.sbc_desc_hybrid_group3;
        // Keeps a reference to the nation group map, not a copy.
        challenge.subResults = subChallenges;
        challenge.nameResId = R.string.sbc_name_nationHybridGroup;

        // Same PLUS_83 parent reward as the league group.
        challenge.source = new PackReward(PackType2.PLUS_83);
        challenge.subType = SBCSubType.OTHERS;
        challenge.requirements = new ArrayList<>();
        challenge.requirements.add(new TextOnlyRequirement(R.string.group_sbc_player));

        // Registered into the top-level map. registerAll calls this one first among the three
        // groups, so its parent precedes the other two in iteration order.
        addChallenge(challenges, challenge);
        return challenge;
    }

    /**
     * A stand-alone top-level challenge; registerAll registers it before anything else, so it is
     * the first key in the top-level map.
     */
    private void addPackInReview(Map<String, SbcBuildResult> challenges) {
        SbcBuildResult challenge = new SbcBuildResult();

        challenge.descResId = R.string.sbc_desc_sbc;

        challenge.id = "pack_inreview";
        challenge.subType = SBCSubType.OTHERS;
        challenge.requirements = new ArrayList<>();
        challenge.requirements.add(new MaxSameNationRequirement(3));
        challenge.requirements.add(new MinChemistryRequirement(15));
        challenge.requirements.add(new MinTeamRatingRequirement(84));

        challenge.nameResId = R.string.sbc_name_sbc;
        // Flagged hidden; no method in this class reads the flag, so its effect depends on whoever
        // consumes the result.
        challenge.hidden = true;

        // Rewards the SBC_PACK pack type, so it adds no card id to the reward-player set.
        challenge.source = new PackReward(PackType2.SBC_PACK);

        // After registration its requirements are: same-nation cap 3, chemistry 15, team rating 84
        // and player count 11.
        addChallenge(challenges, challenge);
    }

    // league and nation hybrids
    private void addTheChallenger(Map<String, SbcBuildResult> challenges) {
        // The four league-and-nation helpers combine both kinds of count requirements; registerAll
        // puts them into a third group map.
        SbcBuildResult challenge = new SbcBuildResult();

        challenge.id = "the_challenger";
        challenge.descResId = R.string.sbc_desc_hybrid1;
        challenge.subType = SBCSubType.OTHERS;
        challenge.requirements = new ArrayList<>();
        // This member pairs two nations with three leagues; the caps that follow are 6 each.
        challenge.requirements.add(new ExactlyDifferentNationsRequirement(2));
        challenge.requirements.add(new ExactLeagueCountRequirement(3));
        challenge.requirements.add(new MaxSameNationRequirement(6));
        challenge.requirements.add(new MaxSameLeagueRequirement(6));
        challenge.requirements.add(new ExactlyGoldRatedRequirement());
        // Chemistry 32 is the highest chemistry argument used in this class.
        challenge.requirements.add(new MinChemistryRequirement(32));

        challenge.source = new PackReward(PackType2.GOLD);
        // Sets a literal name besides the resource id, as addHybridLeagues also does.
        challenge.name = "The Challenger";
        challenge.nameResId = R.string.sbc_name_league_nation_hybrid1;

        addChallenge(challenges, challenge);
    }

    /**
     * Second league-and-nation member. Its PICK reward differs from the numbered pack types the
     * other members use.
     */
    private void addAdvanced(Map<String, SbcBuildResult> challenges) {
        SbcBuildResult challenge = new SbcBuildResult();

        challenge.id = "advanced";
        challenge.descResId = R.string.sbc_desc_hybrid2;
        challenge.subType = SBCSubType.OTHERS;
        challenge.requirements = new ArrayList<>();
        challenge.requirements.add(new ExactlyDifferentNationsRequirement(4));
        challenge.requirements.add(new ExactLeagueCountRequirement(3));
        challenge.requirements.add(new MaxSameNationRequirement(6));
        challenge.requirements.add(new MaxSameLeagueRequirement(5));
        challenge.requirements.add(new MinTeamRatingRequirement(79));
        challenge.requirements.add(new MinChemistryRequirement(29));

        // PICK is used nowhere else among the hand-written helpers.
        challenge.source = new PackReward(PackType2.PICK);
        challenge.nameResId = R.string.sbc_name_league_nation_hybrid2;

        addChallenge(challenges, challenge);
    }

    /**
     * Third league-and-nation member: five nations, four leagues, caps 3 and 4, team rating 80 and
     * chemistry 25.
     */
    private void addFiendish(Map<String, SbcBuildResult> challenges) {
        SbcBuildResult challenge = new SbcBuildResult();

        challenge.id = "fiendish";
        challenge.descResId = R.string.sbc_desc_hybrid3;
        challenge.subType = SBCSubType.OTHERS;
        challenge.requirements = new ArrayList<>();
        challenge.requirements.add(new ExactlyDifferentNationsRequirement(5));
        challenge.requirements.add(new ExactLeagueCountRequirement(4));
        challenge.requirements.add(new MaxSameNationRequirement(3));
        challenge.requirements.add(new MaxSameLeagueRequirement(4));
        challenge.requirements.add(new MinTeamRatingRequirement(80));
        challenge.requirements.add(new MinChemistryRequirement(25));

        // PLUS_82 reward, shared with the next member.
        challenge.source = new PackReward(PackType2.PLUS_82);
        challenge.nameResId = R.string.sbc_name_league_nation_hybrid3;

        addChallenge(challenges, challenge);
    }

    /**
     * Last league-and-nation member. It caps clubs rather than nations or leagues.
     */
    private void addPuzzleMaster(Map<String, SbcBuildResult> challenges) {
        SbcBuildResult challenge = new SbcBuildResult();

        // The code contains a space and capital letters; registerChallenge accepts any non-null
        // code, and lookups must use this exact string.
        challenge.id = "Puzzle Master";
        challenge.descResId = R.string.sbc_desc_hybrid4;
        challenge.subType = SBCSubType.OTHERS;
        challenge.requirements = new ArrayList<>();
        challenge.requirements.add(new ExactlyDifferentNationsRequirement(6));
        challenge.requirements.add(new ExactLeagueCountRequirement(5));
        // A same-club cap of 2, with no same-nation or same-league cap.
        challenge.requirements.add(new MaxSameClubRequirement(2));
        challenge.requirements.add(new MinTeamRatingRequirement(80));
        challenge.requirements.add(new MinChemistryRequirement(20));

        challenge.source = new PackReward(PackType2.PLUS_82);
        challenge.nameResId = R.string.sbc_name_league_nation_hybrid4;

        addChallenge(challenges, challenge);
    }

    // group
    private SbcBuildResult addLeagueAndNationHybrid(
            Map<String, SbcBuildResult> challenges,
            Map<String, SbcBuildResult> subChallenges) {
        // Parent for the mixed group, with the same shape as the other two group parents.
        SbcBuildResult challenge = new SbcBuildResult();

        challenge.id = "league_and_nation_hybrid";
        challenge.descResId = R.string.sbc_desc_hybrid_group;
        // Keeps a reference to the mixed group map.
        challenge.subResults = subChallenges;
        challenge.nameResId = R.string.sbc_name_league_nation_hybrid_group;

        // PLUS_84 is the highest parent reward of the three groups.
        challenge.source = new PackReward(PackType2.PLUS_84);
        challenge.subType = SBCSubType.OTHERS;
        challenge.requirements = new ArrayList<>();
        challenge.requirements.add(new TextOnlyRequirement(R.string.group_sbc_player));

        addChallenge(challenges, challenge);
        // Returned but not used by registerAll; registration into the top-level map has already
        // happened.
        return challenge;
    }

    /**
     * Registered second, right after the hidden pack challenge.
     */
    private void addTotsChampPack(Map<String, SbcBuildResult> challenges) {
        SbcBuildResult challenge = new SbcBuildResult();

        // Shares its description resource with the 85+ pack challenge; only the name resource
        // differs.
        challenge.descResId = R.string.sbc_desc_85_plus_pack;

        challenge.id = "pack_tots_champ";
        challenge.subType = SBCSubType.OTHERS;
        challenge.requirements = new ArrayList<>();
        // The only requirement that counts a specific CardType. registerChallenge appends
        // PlayerCountRequirement(11), so the list ends with two entries whose arguments are both
        // 11.
        challenge.requirements.add(new CardTypeCountRequirement(CardType.TOTS_CHAMPIONS, 11));

        challenge.nameResId = R.string.sbc_name_tots_champ_pick;
        challenge.optional = true;

        // Marked optional and rewarded with a pack, so it plays no part in reward-player
        // validation.
        challenge.source = new PackReward(PackType2.TOTS_CHAMP_PICK);

        addChallenge(challenges, challenge);
    }

    /**
     * Registration runs in a fixed order: three hand-written top-level challenges, then factory
     * chains, then four static set helpers, then the three groups, and finally the golden upgrade.
     * Any repeated code anywhere along the way throws and aborts construction.
     */
    private void registerAll(Map<String, SbcBuildResult> challenges, SbcBuilderFactory f) {

        // The first two top-level entries, in this order, come before the 85+ pack.
        addPackInReview(challenges);
        addTotsChampPack(challenges);

        // pack-related challenges
        addPlus85Pack(challenges);

        // Each parent chain passes a code, subtype and source, then its child builders, then
        // build(). The value build() returns is not kept here, so the built result reaches the
        // service only through whatever the factory does inside build(). Here the parent's source
        // is an SbcSetId and each child's is a PackReward, so only the parent contributes a card
        // id to getRewardPlayerIds.
        f.newParentBuilder("drogba", SBCSubType.OTHERS, new SbcSetId(622078))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("drogba1", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.TOTW).addEvent(1),
                f.newChildBuilder("drogba2", 89, 0, new PackReward(PackType2.PLUS_90), SBCChildType.OVERALL).addEvent(1),
                f.newChildBuilder("drogba3", 89, 0, new PackReward(PackType2.PLUS_90), SBCChildType.OVERALL),
                f.newChildBuilder("drogba4", 90, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL).addEvent(1),
                f.newChildBuilder("drogba5", 90, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL),
                f.newChildBuilder("drogba6", 91, 0, new PackReward(PackType2.PLUS_92), SBCChildType.OVERALL)
            )
            .build();

        // Children take a code, two ints, a reward pack and a child type; CLUB, NATION and LEAGUE
        // children each also call the matching add method with two arguments.
        f.newParentBuilder("crespo", SBCSubType.OTHERS, new SbcSetId(622082))
            .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                f.newChildBuilder("crespo1", 85, 0, new PackReward(PackType2.PLUS_87), SBCChildType.CLUB).addClub(5, 1),
                f.newChildBuilder("crespo2", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.CLUB).addClub(44, 1),
                f.newChildBuilder("crespo3", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.NATION).addNation(52, 1),
                f.newChildBuilder("crespo4", 89, 0, new PackReward(PackType2.PLUS_91), SBCChildType.LEAGUE).addLeague(1, 1),
                f.newChildBuilder("crespo5", 89, 0, new PackReward(PackType2.PLUS_91), SBCChildType.LEAGUE).addLeague(3, 1),
                f.newChildBuilder("crespo6", 90, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL).addEvent(1),
                f.newChildBuilder("crespo7", 90, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL),
                f.newChildBuilder("crespo8", 91, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL).addEvent(1),
                f.newChildBuilder("crespo9", 91, 0, new PackReward(PackType2.PLUS_92), SBCChildType.OVERALL),
                f.newChildBuilder("crespo10", 92, 0, new PackReward(PackType2.PLUS_92), SBCChildType.OVERALL)
            )
            .build();

        // Uses the EVENT subtype where the two previous parents use OTHERS; otherwise built the
        // same way.
        f.newParentBuilder("gomez_euro", SBCSubType.EVENT, new SbcSetId(622074))
            .setDescResId(R.string.sbc_desc_empty)
                .setSubBuilders(
                f.newChildBuilder("gomez_euro1", 85, 0, new PackReward(PackType2.PLUS_87), SBCChildType.CLUB).addClub(9, 1),
                f.newChildBuilder("gomez_euro2", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.NATION).addNation(14, 1),
                f.newChildBuilder("gomez_euro3", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.LEAGUE).addLeague(1, 1),
                f.newChildBuilder("gomez_euro4", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.OVERALL).addEvent(1),
                f.newChildBuilder("gomez_euro5", 89, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL),
                f.newChildBuilder("gomez_euro6", 90, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL).addEvent(1),
                f.newChildBuilder("gomez_euro7", 91, 0, new PackReward(PackType2.PLUS_92), SBCChildType.OVERALL)
            )
            .build();

        // A single builder takes the code, subtype, two ints and a source directly, with no
        // children. Its SbcSetId source is read at the top level by getRewardPlayerIds and
        // validateRewardPlayers.
        f.newSingleBuilder("machis", SBCSubType.EVENT, 88, 0, new SbcSetId(622083))
            .setDescResId(R.string.sbc_desc_empty)
            .addLeague(2, 1)
            .addEvent(1)
            .build();

        // A parent with only two children; the number of children varies freely from one parent to
        // the next.
        f.newParentBuilder("barcola", SBCSubType.EVENT, new SbcSetId(622081))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("barcola1", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.NATION).addNation(18, 1),
                f.newChildBuilder("barcola2", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.LEAGUE).addLeague(5, 1)
            )
            .build();

        // Single builders, like child builders, can chain several add calls before build().
        f.newSingleBuilder("vlasic", SBCSubType.PLAYERS, 89, 0, new SbcSetId(622069))
            .setDescResId(R.string.sbc_desc_empty).addLeague(1, 1)
            .addEvent(1)
            .build();

        f.newSingleBuilder("zubimendi", SBCSubType.PLAYERS, 89, 0, new SbcSetId(622070))
            .setDescResId(R.string.sbc_desc_empty).addNation(45, 1)
            .addEvent(1)
            .build();

        f.newParentBuilder("diazcopa", SBCSubType.EVENT, new SbcSetId(622053))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("diazcopa1", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.CLUB).addClub(9, 1),
                f.newChildBuilder("diazcopa2", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.LEAGUE).addLeague(1, 1).addEvent(1),
                f.newChildBuilder("diazcopa3", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.TOTW).addEvent(1),
                f.newChildBuilder("diazcopa4", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.OVERALL).addEvent(1),
                f.newChildBuilder("diazcopa5", 89, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL),
                f.newChildBuilder("diazcopa6", 90, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL).addEvent(1),
                f.newChildBuilder("diazcopa7", 91, 0, new PackReward(PackType2.PLUS_92), SBCChildType.OVERALL)
            )
            .build();

        f.newSingleBuilder("christie", SBCSubType.PLAYERS, 89, 0, new SbcSetId(622051))
            .setDescResId(R.string.sbc_desc_empty).addLeague(1, 1)
            .addEvent(1)
            .build();

        f.newParentBuilder("muller", SBCSubType.PLAYERS, new SbcSetId(622050))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("muller1", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.NATION).addNation(21, 1),
                f.newChildBuilder("muller2", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.LEAGUE).addLeague(4, 1)
                )
            .build();

        // The source here is a PackReward, so this single challenge adds no card id to the
        // reward-player set and is not checked by validateRewardPlayers.
        f.newSingleBuilder("tots_ultimate", SBCSubType.OTHERS, 90, 0, new PackReward(PackType2.ULTIMATE_TOTS_PACK))
            .setDescResId(R.string.sbc_desc_empty)
            .build();

        f.newSingleBuilder("muniain", SBCSubType.PLAYERS, 90, 0, new SbcSetId(621477))
            .setDescResId(R.string.sbc_desc_empty)
            .addNation(45, 1)
            .addEvent(1)
            .build();

        f.newParentBuilder("thiago", SBCSubType.PLAYERS, new SbcSetId(621478))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("thiago1", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.CLUB).addClub(9, 1),
                f.newChildBuilder("thiago2", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.LEAGUE).addLeague(1, 1),
                f.newChildBuilder("thiago3", 89, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL)
            )
            .build();

        f.newParentBuilder("martial", SBCSubType.PLAYERS, new SbcSetId(621479))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("martial1", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.CLUB).addClub(11, 1).addEvent(1),
                f.newChildBuilder("martial2", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.TOTW).addEvent(1),
                f.newChildBuilder("martial3", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.LEAGUE).addLeague(1, 1),
                f.newChildBuilder("martial4", 90, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL)
            )
            .build();

        f.newParentBuilder("reus", SBCSubType.PLAYERS, new SbcSetId(621456))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("reus1", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.LEAGUE).addLeague(4, 1),
                f.newChildBuilder("reus2", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.NATION).addNation(21, 1),
                f.newChildBuilder("reus3", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.TOTW).addEvent(1),
                f.newChildBuilder("reus4", 89, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL),
                f.newChildBuilder("reus5", 90, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL),
                f.newChildBuilder("reus6", 90, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL),
                f.newChildBuilder("reus7", 91, 0, new PackReward(PackType2.PLUS_92), SBCChildType.OVERALL)
            )
            .build();

        f.newParentBuilder("nacho", SBCSubType.PLAYERS, new SbcSetId(621455))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("nacho1", 85, 0, new PackReward(PackType2.PLUS_87), SBCChildType.CLUB).addClub(243, 1).addEvent(1),
                f.newChildBuilder("nacho2", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.NATION).addNation(45, 1),
                f.newChildBuilder("nacho3", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.LEAGUE).addLeague(2, 1).addEvent(1),
                f.newChildBuilder("nacho4", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.OVERALL)
            )
            .build();

        f.newSingleBuilder("hasebe", SBCSubType.PLAYERS, 89, 0, new SbcSetId(621480))
            .setDescResId(R.string.sbc_desc_empty)
            .addLeague(4, 1)
            .build();

        f.newSingleBuilder("chhetri", SBCSubType.PLAYERS, 91, 0, new SbcSetId(621481))
            .setDescResId(R.string.sbc_desc_empty)
            .build();

        f.newParentBuilder("thiago_silva", SBCSubType.PLAYERS, new SbcSetId(621451))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("thiago_silva1", 85, 0, new PackReward(PackType2.PLUS_87), SBCChildType.TOTW).addEvent(1),
                f.newChildBuilder("thiago_silva2", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.CLUB).addClub(5, 1).addEvent(1),
                f.newChildBuilder("thiago_silva3", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.NATION).addNation(54, 1),
                f.newChildBuilder("thiago_silva4", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.LEAGUE).addLeague(1, 1),
                f.newChildBuilder("thiago_silva5", 89, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL),
                f.newChildBuilder("thiago_silva6", 90, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL)
            )
            .build();

        f.newParentBuilder("felipe", SBCSubType.PLAYERS, new SbcSetId(621450))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("felipe1", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.LEAGUE).addLeague(3, 1),
                f.newChildBuilder("felipe2", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.LEAGUE).addNation(4, 1).addEvent(1)
            )
            .build();

        f.newSingleBuilder("szczesny_tots", SBCSubType.EVENT, 90, 0, new SbcSetId(621452))
            .setDescResId(R.string.sbc_desc_empty)
            .addLeague(3, 1)
            .addEvent(1)
            .build();

        // A run of single challenges rewarding pack types instead of SbcSetId; none of them
        // contributes a reward-player id.
        f.newSingleBuilder("tots_pack_pl", SBCSubType.OTHERS, 88, 0, new PackReward(PackType2.PL_TOTS_PACK))
            .setDescResId(R.string.sbc_desc_empty)
            .build();

        f.newSingleBuilder("tots_pack_la_liga", SBCSubType.OTHERS, 88, 0, new PackReward(PackType2.LALIGA_TOTS_PACK))
            .setDescResId(R.string.sbc_desc_empty)
            .build();

        f.newSingleBuilder("tots_pack_ligue1", SBCSubType.OTHERS, 87, 0, new PackReward(PackType2.LIGUE1_TOTS_PACK))
            .setDescResId(R.string.sbc_desc_empty)
            .build();

        f.newSingleBuilder("tots_pack_mls", SBCSubType.OTHERS, 87, 0, new PackReward(PackType2.MLS_TOTS_PACK))
            .setDescResId(R.string.sbc_desc_empty)
            .build();

        f.newSingleBuilder("tots_pack_seriea", SBCSubType.OTHERS, 86, 0, new PackReward(PackType2.SERIEA_TOTS_PACK))
            .setDescResId(R.string.sbc_desc_empty)
            .addEvent(1)
            .build();

        f.newSingleBuilder("tots_pack_bundes", SBCSubType.OTHERS, 86, 0, new PackReward(PackType2.BUNDES_TOTS_PACK))
            .setDescResId(R.string.sbc_desc_empty)
            .addEvent(1)
            .build();

        f.newSingleBuilder("tots_pack_row", SBCSubType.OTHERS, 86, 0, new PackReward(PackType2.TOTS_ROW))
            .setDescResId(R.string.sbc_desc_empty)
            .build();

        f.newSingleBuilder("tots_pack_live", SBCSubType.OTHERS, 86, 0, new PackReward(PackType2.TOTS_LIVE))
            .setDescResId(R.string.sbc_desc_empty)
            .build();
        
         // The extra leading space on this line is only formatting; the chain is the same as the
         // others.
         f.newSingleBuilder("huerta", SBCSubType.EVENT, 83, 0, new SbcSetId(621454))
            .setDescResId(R.string.sbc_desc_empty)
            .addEvent(1)
            .build();

        f.newSingleBuilder("gudmundsson", SBCSubType.EVENT, 90, 0, new SbcSetId(621448))
            .setDescResId(R.string.sbc_desc_empty)
            .addLeague(3, 1)
            .addEvent(1)
            .build();

        f.newParentBuilder("mkhitaryan", SBCSubType.PLAYERS, new SbcSetId(621334))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("mkhitaryan1", 85, 0, new PackReward(PackType2.PLUS_87), SBCChildType.LEAGUE).addLeague(3, 1),
                f.newChildBuilder("mkhitaryan2", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.OVERALL)
            )
            .build();

        f.newParentBuilder("joselu", SBCSubType.PLAYERS, new SbcSetId(621335))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("joselu1", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.CLUB).addClub(243, 1).addEvent(1),
                f.newChildBuilder("joselu2", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.TOTW).addEvent(1),
                f.newChildBuilder("joselu3", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.LEAGUE).addLeague(2, 1)
            )
            .build();

        f.newParentBuilder("bynoe", SBCSubType.PLAYERS, new SbcSetId(621336))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("bynoe1", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.NATION).addNation(14, 1),
                f.newChildBuilder("bynoe2", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.LEAGUE).addLeague(4, 1).addEvent(1)
            )
            .build();

        f.newParentBuilder("rodman", SBCSubType.EVENT, new SbcSetId(621242))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("rodman1", 85, 0, new PackReward(PackType2.PLUS_87), SBCChildType.TOTW).addEvent(1),
                f.newChildBuilder("rodman2", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.OVERALL).addEvent(1),
                f.newChildBuilder("rodman3", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.OVERALL),
                f.newChildBuilder("rodman4", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.OVERALL),
                f.newChildBuilder("rodman5", 89, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL),
                f.newChildBuilder("rodman6", 90, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL)
            )
            .build();

        f.newParentBuilder("sanches", SBCSubType.PLAYERS, new SbcSetId(621243))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("sanches1", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.NATION).addNation(38, 1).addEvent(1),
                f.newChildBuilder("sanches2", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.LEAGUE).addLeague(3, 1).addEvent(1),
                f.newChildBuilder("sanches3", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.TOTW).addEvent(1),
                f.newChildBuilder("sanches4", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.OVERALL),
                f.newChildBuilder("sanches5", 89, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL)
            )
            .build();

        f.newParentBuilder("lookman", SBCSubType.PLAYERS, new SbcSetId(621241))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("lookman1", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.LEAGUE).addLeague(3, 1).addEvent(1),
                f.newChildBuilder("lookman2", 85, 0, new PackReward(PackType2.PLUS_87), SBCChildType.TOTW).addEvent(1),
                f.newChildBuilder("lookman3", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.OVERALL)
            )
            .build();

        f.newSingleBuilder("capoue", SBCSubType.EVENT, 91, 0, new SbcSetId(621146))
            .setDescResId(R.string.sbc_desc_empty)
            .addLeague(2, 1)
            .build();

        f.newParentBuilder("correa", SBCSubType.PLAYERS, new SbcSetId(621148))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("correa1", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.NATION).addNation(52, 1).addEvent(1),
                f.newChildBuilder("correa2", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.LEAGUE).addLeague(2, 1)
            )
            .build();

        f.newParentBuilder("sortloth_tots", SBCSubType.EVENT, new SbcSetId(621149))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("sortloth_tots1", 83, 0, new PackReward(PackType2.PLUS_85), SBCChildType.TOTW).addEvent(1),
                f.newChildBuilder("sortloth_tots2", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.LEAGUE).addLeague(2, 1).addEvent(1)
            )
            .build();

        f.newParentBuilder("batlle", SBCSubType.EVENT, new SbcSetId(621244))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("batlle1", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.CLUB).addClub(241, 1).addEvent(1),
                f.newChildBuilder("batlle2", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.NATION).addNation(45, 1).addEvent(1),
                f.newChildBuilder("batlle3", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.OVERALL),
                f.newChildBuilder("batlle4", 89, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL),
                f.newChildBuilder("batlle5", 89, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL),
                f.newChildBuilder("batlle6", 90, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL)
            )
            .build();

        f.newParentBuilder("kubo_tots", SBCSubType.EVENT, new SbcSetId(620148))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("kubo_tots1", 83, 0, new PackReward(PackType2.PLUS_85), SBCChildType.TOTW).addEvent(1),
                f.newChildBuilder("kubo_tots2", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.LEAGUE).addLeague(2, 1).addEvent(1)
            )
            .build();

        f.newParentBuilder("paredes", SBCSubType.PLAYERS, new SbcSetId(620149))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("paredes1", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.CLUB).addClub(241, 1).addEvent(1),
                f.newChildBuilder("paredes2", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.TOTW).addEvent(1),
                f.newChildBuilder("paredes3", 89, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL)
                )
            .build();

        f.newParentBuilder("marozsan", SBCSubType.PLAYERS, new SbcSetId(620150))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("marozsan1", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.NATION).addNation(21, 1).addEvent(1),
                f.newChildBuilder("marozsan2", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.OVERALL)
            )
            .build();

        f.newParentBuilder("kounde_tots", SBCSubType.EVENT, new SbcSetId(620041))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("kounde_tots1", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.CLUB).addClub(241, 1).addEvent(1),
                f.newChildBuilder("kounde_tots2", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.NATION).addNation(18, 1).addEvent(1),
                f.newChildBuilder("kounde_tots3", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.LEAGUE).addLeague(2, 1),
                f.newChildBuilder("kounde_tots4", 89, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL),
                f.newChildBuilder("kounde_tots5", 89, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL),
                f.newChildBuilder("kounde_tots6", 90, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL)
            )
            .build();

        f.newSingleBuilder("redondo", SBCSubType.EVENT, 85, 0, new SbcSetId(620042))
            .setDescResId(R.string.sbc_desc_empty)
            .addNation(45, 1)
            .build();

        f.newParentBuilder("zhergovatots", SBCSubType.EVENT, new SbcSetId(620043))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("zhergovatots1", 85, 0, new PackReward(PackType2.PLUS_87), SBCChildType.LEAGUE).addLeague(5, 1).addEvent(1),
                f.newChildBuilder("zhergovatots2", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.TOTW).addEvent(1)
            )
            .build();

        f.newParentBuilder("hofmann_showdown", SBCSubType.PLAYERS, new SbcSetId(620045))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("hofmann_showdown1", 85, 0, new PackReward(PackType2.PLUS_87), SBCChildType.NATION).addNation(21, 1),
                f.newChildBuilder("hofmann_showdown2", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.LEAGUE).addLeague(4, 1)
            )
            .build();

        f.newSingleBuilder("ederson_showdown", SBCSubType.PLAYERS, 86, 0, new SbcSetId(620046))
            .setDescResId(R.string.sbc_desc_empty)
            .addLeague(3, 1)
            .addEvent(1)
            .build();

        f.newSingleBuilder("thiney", SBCSubType.EVENT, 88, 0, new SbcSetId(620047))
            .setDescResId(R.string.sbc_desc_empty)
            .addNation(18, 1)
            .addEvent(1)
            .build();

        f.newParentBuilder("lacazette_tots", SBCSubType.EVENT, new SbcSetId(619966))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("lacazette_tots1", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.LEAGUE).addLeague(5, 1).addEvent(1),
                f.newChildBuilder("lacazette_tots2", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.NATION).addNation(18, 1).addEvent(1),
                f.newChildBuilder("lacazette_tots3", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.TOTW).addEvent(1),
                f.newChildBuilder("lacazette_tots4", 90, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL),
                f.newChildBuilder("lacazette_tots5", 90, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL)
            )
            .build();

        f.newSingleBuilder("mbemba", SBCSubType.EVENT, 88, 0, new SbcSetId(619934))
            .setDescResId(R.string.sbc_desc_empty)
            .addLeague(5, 1)
            .build();

        f.newParentBuilder("diani", SBCSubType.EVENT, new SbcSetId(619841))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("diani1", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.NATION).addNation(18, 1).addEvent(1),
                f.newChildBuilder("diani2", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.OVERALL),
                f.newChildBuilder("diani3", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.TOTW).addEvent(1),
                f.newChildBuilder("diani4", 89, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL),
                f.newChildBuilder("diani5", 90, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL)
            )
            .build();

        f.newParentBuilder("sissoko", SBCSubType.PLAYERS, new SbcSetId(619840))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("sissoko1", 85, 0, new PackReward(PackType2.PLUS_87), SBCChildType.NATION).addNation(18, 1),
                f.newChildBuilder("sissoko2", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.TOTW).addEvent(1),
                f.newChildBuilder("sissoko3", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.OVERALL),
                f.newChildBuilder("sissoko4", 89, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL)
            )
            .build();

        f.newParentBuilder("silas", SBCSubType.PLAYERS, new SbcSetId(619707))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("silas1", 85, 0, new PackReward(PackType2.PLUS_87), SBCChildType.LEAGUE).addLeague(4, 1),
                f.newChildBuilder("silas2", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.TOTW).addEvent(1),
                f.newChildBuilder("silas3", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.OVERALL)
            )
            .build();

        f.newParentBuilder("buhl", SBCSubType.EVENT, new SbcSetId(619705))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("buhl1", 85, 0, new PackReward(PackType2.PLUS_87), SBCChildType.CLUB).addClub(21, 1).addEvent(1),
                f.newChildBuilder("buhl2", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.NATION).addNation(21, 1)
            )
            .build();

        f.newParentBuilder("palacios", SBCSubType.EVENT, new SbcSetId(619512))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("palacios1", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.NATION).addNation(52, 1),
                f.newChildBuilder("palacios2", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.LEAGUE).addLeague(4, 1),
                f.newChildBuilder("palacios3", 89, 0, new PackReward(PackType2.PLUS_91), SBCChildType.TOTW).addEvent(1)
            )
            .build();

        f.newParentBuilder("simakan", SBCSubType.EVENT, new SbcSetId(619511))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("simakan1", 85, 0, new PackReward(PackType2.PLUS_87), SBCChildType.LEAGUE).addLeague(4, 1),
                f.newChildBuilder("simakan2", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.NATION).addNation(18, 1)
            )
            .build();

        f.newParentBuilder("sanetots", SBCSubType.EVENT, new SbcSetId(619351))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("sanetots1", 83, 0, new PackReward(PackType2.PLUS_85), SBCChildType.NATION).addNation(21, 1),
                f.newChildBuilder("sanetots2", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.LEAGUE).addLeague(4, 1).addEvent(1),
                f.newChildBuilder("sanetots3", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.TOTW).addEvent(1),
                f.newChildBuilder("sanetots4", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.OVERALL),
                f.newChildBuilder("sanetots5", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.OVERALL),
                f.newChildBuilder("sanetots6", 89, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL)
            )
            .build();

        f.newSingleBuilder("anyomi", SBCSubType.EVENT, 88, 0, new SbcSetId(619350))
            .setDescResId(R.string.sbc_desc_empty)
            .addNation(21, 1)
            .build();

        f.newParentBuilder("houghton", SBCSubType.PLAYERS, new SbcSetId(619151))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("houghton1", 85, 0, new PackReward(PackType2.PLUS_87), SBCChildType.CLUB).addClub(10, 1),
                f.newChildBuilder("houghton2", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.NATION).addNation(14, 1)
            )
            .build();

        f.newSingleBuilder("graytots", SBCSubType.EVENT, 88, 0, new SbcSetId(619147))
            .setDescResId(R.string.sbc_desc_empty)
            .addEvent(1)
            .build();

        f.newSingleBuilder("edwards", SBCSubType.EVENT, 86, 0, new SbcSetId(619145))
            .setDescResId(R.string.sbc_desc_empty)
            .addEvent(1)
            .build();

        f.newSingleBuilder("apter", SBCSubType.EVENT, 87, 0, new SbcSetId(619148))
            .setDescResId(R.string.sbc_desc_empty)
            .addEvent(1)
            .build();

        // This parent's own source is a PackReward, and so are both children's. The whole entry is
        // skipped by getRewardPlayerIds and validateRewardPlayers.
        f.newParentBuilder("tots_pl_pack", SBCSubType.EVENT, new PackReward(PackType2.PL_TOTS_PACK))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("tots_pl_pack1", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.OVERALL),
                f.newChildBuilder("tots_pl_pack2", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.OVERALL)
            ).build();

        f.newParentBuilder("bissakaflashback", SBCSubType.PLAYERS, new SbcSetId(619149))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("bissakaflashback1", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.NATION).addNation(14, 1),
                f.newChildBuilder("bissakaflashback2", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.TOTW).addEvent(1),
                f.newChildBuilder("bissakaflashback3", 89, 0, new PackReward(PackType2.PLUS_91), SBCChildType.LEAGUE).addLeague(1, 1),
                f.newChildBuilder("bissakaflashback4", 90, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL)
            )
            .build();

        f.newParentBuilder("kelly", SBCSubType.EVENT, new SbcSetId(619150))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("kelly1", 85, 0, new PackReward(PackType2.PLUS_87), SBCChildType.CLUB).addClub(10, 1).addEvent(1),
                f.newChildBuilder("kelly2", 85, 0, new PackReward(PackType2.PLUS_87), SBCChildType.NATION).addNation(14, 1).addEvent(1),
                f.newChildBuilder("kelly3", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.TOTW).addEvent(1),
                f.newChildBuilder("kelly4", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.OVERALL).addEvent(1),
                f.newChildBuilder("kelly5", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.OVERALL),
                f.newChildBuilder("kelly6", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.OVERALL),
                f.newChildBuilder("kelly7", 90, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL),
                f.newChildBuilder("kelly8", 91, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL)
            )
            .build();

        f.newParentBuilder("konatetots", SBCSubType.EVENT, new SbcSetId(619144))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("konatetots1", 85, 0, new PackReward(PackType2.PLUS_87), SBCChildType.CLUB).addClub(9, 1).addEvent(1),
                f.newChildBuilder("konatetots2", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.TOTW).addEvent(1),
                f.newChildBuilder("konatetots3", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.NATION).addNation(18, 1),
                f.newChildBuilder("konatetots4", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.LEAGUE).addLeague(1, 1),
                f.newChildBuilder("konatetots5", 89, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL).addEvent(1),
                f.newChildBuilder("konatetots6", 90, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL)
            )
            .build();

        f.newParentBuilder("odegaardtots", SBCSubType.EVENT, new SbcSetId(619143))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("odegaardtots1", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.TOTW).addEvent(1),
                f.newChildBuilder("odegaardtots2", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.CLUB).addClub(1, 1),
                f.newChildBuilder("odegaardtots3", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.LEAGUE).addLeague(1, 1),
                f.newChildBuilder("odegaardtots4", 89, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL),
                f.newChildBuilder("odegaardtots5", 90, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL)
            )
            .build();

        f.newParentBuilder("alvareztots", SBCSubType.EVENT, new SbcSetId(619053))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("alvareztots1", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.NATION).addNation(52, 1),
                f.newChildBuilder("alvareztots2", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.CLUB).addClub(10, 1),
                f.newChildBuilder("alvareztots3", 89, 0, new PackReward(PackType2.PLUS_91), SBCChildType.LEAGUE).addLeague(1, 1),
                f.newChildBuilder("alvareztots4", 90, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL)
            )
            .build();

        f.newParentBuilder("mccabe", SBCSubType.EVENT, new SbcSetId(619052))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("mccabe1", 84, 0, new PackReward(PackType2.PLUS_89), SBCChildType.TOTW).addEvent(1),
                f.newChildBuilder("mccabe2", 85, 0, new PackReward(PackType2.PLUS_90), SBCChildType.OVERALL).addEvent(1),
                f.newChildBuilder("mccabe3", 86, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL).addEvent(1)
            )
            .build();

        f.newParentBuilder("toure", SBCSubType.PLAYERS, new SbcSetId(619051))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("toure1", 83, 0, new PackReward(PackType2.PLUS_85), SBCChildType.NATION).addNation(18, 1).addEvent(1),
                f.newChildBuilder("toure2", 85, 0, new PackReward(PackType2.PLUS_87), SBCChildType.LEAGUE).addLeague(5, 1).addEvent(1)
            )
            .build();

        f.newParentBuilder("henriquetots", SBCSubType.PLAYERS, new SbcSetId(619050))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("henriquetots1", 83, 0, new PackReward(PackType2.PLUS_85), SBCChildType.NATION).addNation(54, 1).addEvent(1),
                f.newChildBuilder("henriquetots2", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.LEAGUE).addLeague(5, 1)
            )
            .build();

        f.newParentBuilder("udol", SBCSubType.EVENT, new SbcSetId(617445))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("udol1", 85, 0, new PackReward(PackType2.PLUS_87), SBCChildType.LEAGUE).addLeague(5, 1),
                f.newChildBuilder("udol2", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.NATION).addNation(18, 1)
            )
            .build();

        // Another single challenge with a pack source, so it has no reward-player id.
        f.newSingleBuilder("tots_live_pack", SBCSubType.EVENT, 86, 0, new PackReward(PackType2.TOTS_LIVE))
            .setDescResId(R.string.sbc_desc_empty)
            .build();

        f.newParentBuilder("adriana", SBCSubType.EVENT, new SbcSetId(617439))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("adriana1", 85, 0, new PackReward(PackType2.PLUS_87), SBCChildType.NATION).addNation(54, 1),
                f.newChildBuilder("adriana2", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.OVERALL)
            )
            .build();

        // Uses the POTM subtype; the factory receives it like any other SBCSubType value.
        f.newParentBuilder("zhergova", SBCSubType.POTM, new SbcSetId(617441))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("zhergova1", 83, 0, new PackReward(PackType2.PLUS_85), SBCChildType.LEAGUE).addLeague(5, 1),
                f.newChildBuilder("zhergova2", 85, 0, new PackReward(PackType2.PLUS_87), SBCChildType.OVERALL)
            )
            .build();

        f.newParentBuilder("benrahma", SBCSubType.PLAYERS, new SbcSetId(617436))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("benrahma1", 83, 0, new PackReward(PackType2.PLUS_85), SBCChildType.LEAGUE).addLeague(5, 1),
                f.newChildBuilder("benrahma2", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.TOTW).addEvent(1)
            )
            .build();

        f.newParentBuilder("kehrer", SBCSubType.PLAYERS, new SbcSetId(617437))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("kehrer1", 84, 0, new PackReward(PackType2.PLUS_86), SBCChildType.NATION).addNation(21, 1).addEvent(1),
                f.newChildBuilder("kehrer2", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.LEAGUE).addLeague(5, 1)
            )
            .build();

        f.newParentBuilder("vazquez", SBCSubType.EVENT, new SbcSetId(617438))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("vazquez1", 85, 0, new PackReward(PackType2.PLUS_87), SBCChildType.NATION).addNation(45, 1).addEvent(1),
                f.newChildBuilder("vazquez2", 86, 0, new PackReward(PackType2.PLUS_89), SBCChildType.LEAGUE).addLeague(2, 1).addEvent(1)
            )
            .build();

        f.newSingleBuilder("robertone", SBCSubType.PLAYERS, 85, 0, new SbcSetId(617433))
            .setDescResId(R.string.sbc_desc_empty)
            .addLeague(2, 1)
            .addEvent(1)
            .build();

        f.newSingleBuilder("ocampos", SBCSubType.PLAYERS, 86, 0, new SbcSetId(617434))
            .setDescResId(R.string.sbc_desc_empty)
            .addNation(52, 1)
            .build();

        f.newParentBuilder("ramirez", SBCSubType.EVENT, new SbcSetId(617435))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("ramirez1", 84, 0, new PackReward(PackType2.PLUS_86), SBCChildType.CLUB).addClub(5, 1),
                f.newChildBuilder("ramirez2", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.OVERALL)
            )
            .build();

        f.newParentBuilder("kai", SBCSubType.EVENT, new SbcSetId(617430))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("kai1", 85, 0, new PackReward(PackType2.PLUS_87), SBCChildType.CLUB).addClub(1, 1).addEvent(1),
                f.newChildBuilder("kai2", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.NATION).addNation(21, 1).addEvent(1),
                f.newChildBuilder("kai3", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.LEAGUE).addLeague(1, 1).addEvent(1),
                f.newChildBuilder("kai4", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.TOTW).addEvent(1),
                f.newChildBuilder("kai5", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.OVERALL),
                f.newChildBuilder("kai6", 89, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL),
                f.newChildBuilder("kai7", 89, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL),
                f.newChildBuilder("kai8", 89, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL),
                f.newChildBuilder("kai9", 90, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL),
                f.newChildBuilder("kai10", 90, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL)
            )
            .build();

        // A single POTM challenge whose SbcSetId source is subject to validateRewardPlayers.
        f.newSingleBuilder("guirassy2", SBCSubType.POTM, 85, 0, new SbcSetId(617432))
            .setDescResId(R.string.sbc_desc_empty)
            .addLeague(4, 1)
            .build();

        f.newSingleBuilder("wharton", SBCSubType.PLAYERS, 86, 0, new SbcSetId(617334))
            .setDescResId(R.string.sbc_desc_empty)
            .addLeague(1, 1)
            .build();

        // Children here reward a varied set of pack types rather than the numbered PLUS series.
        // With sixteen children, this is the largest child list in this method.
        f.newParentBuilder("haaland", SBCSubType.PLAYERS, new SbcSetId(610001))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("haaland1", 85, 0, new PackReward(PackType2.JUMBO_GOLD), SBCChildType.CLUB).addClub(417, 1),
                f.newChildBuilder("haaland2", 86, 0, new PackReward(PackType2.TOTGS), SBCChildType.LEAGUE).addLeague(21, 1).addEvent(1),
                f.newChildBuilder("haaland3", 87, 0, new PackReward(PackType2.VERSUS), SBCChildType.NATION).addNation(36, 1),
                f.newChildBuilder("haaland4", 88, 0, new PackReward(PackType2.BIRTHDAY), SBCChildType.CLUB).addClub(191, 1).addEvent(1),
                f.newChildBuilder("haaland5", 88, 0, new PackReward(PackType2.FANTASY), SBCChildType.LEAGUE).addLeague(4, 1).addEvent(1),
                f.newChildBuilder("haaland6", 88, 0, new PackReward(PackType2.WILDCARD_PICK), SBCChildType.CLUB).addClub(22, 1).addEvent(1),
                f.newChildBuilder("haaland7", 89, 0, new PackReward(PackType2.THRIPLE_THREAT_PICK), SBCChildType.LEAGUE).addLeague(1, 1).addEvent(1),
                f.newChildBuilder("haaland8", 89, 0, new PackReward(PackType2.RADIOACTIVE), SBCChildType.CLUB).addClub(10, 1).addEvent(1),
                f.newChildBuilder("haaland9", 89, 0, new PackReward(PackType2.RTTK), SBCChildType.OVERALL).addEvent(1),
                f.newChildBuilder("haaland10", 90, 0, new PackReward(PackType2.PRO_LIVE_PICK), SBCChildType.OVERALL),
                f.newChildBuilder("haaland11", 90, 0, new PackReward(PackType2.TRAILBLAZERS), SBCChildType.OVERALL),
                f.newChildBuilder("haaland12", 91, 0, new PackReward(PackType2.DYNASTIES), SBCChildType.OVERALL),
                f.newChildBuilder("haaland13", 91, 0, new PackReward(PackType2.VERSUS_PICK), SBCChildType.OVERALL),
                f.newChildBuilder("haaland14", 92, 0, new PackReward(PackType2.FUTURE_STARS), SBCChildType.OVERALL),
                f.newChildBuilder("haaland15", 92, 0, new PackReward(PackType2.BIRTHDAY_PICK), SBCChildType.OVERALL),
                f.newChildBuilder("haaland16", 93, 0, new PackReward(PackType2.TOTY), SBCChildType.OVERALL)
            )
            .build();

        // Parent with the OTHERS subtype and five children, each rewarding a PLUS pack.
        f.newParentBuilder("cech", SBCSubType.OTHERS, new SbcSetId(610010))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("cech1", 85, 0, new PackReward(PackType2.PLUS_87), SBCChildType.CLUB).addClub(5, 1).addEvent(1),
                f.newChildBuilder("cech2", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.TOTW).addEvent(1),
                f.newChildBuilder("cech3", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.LEAGUE).addLeague(1, 1).addEvent(1),
                f.newChildBuilder("cech4", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.OVERALL).addEvent(1),
                f.newChildBuilder("cech5", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.OVERALL)
            )
            .build();

        f.newParentBuilder("florenzi", SBCSubType.PLAYERS, new SbcSetId(617333))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("florenzi1", 85, 0, new PackReward(PackType2.PLUS_87), SBCChildType.NATION).addNation(27, 1),
                f.newChildBuilder("florenzi2", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.LEAGUE).addLeague(3, 1)
            )
            .build();

        f.newParentBuilder("dier", SBCSubType.PLAYERS, new SbcSetId(617330))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("dier1", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.NATION).addNation(18, 1).addEvent(1),
                f.newChildBuilder("dier2", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.LEAGUE).addLeague(5, 1).addEvent(1)
            )
            .build();

        f.newParentBuilder("trossard", SBCSubType.PLAYERS, new SbcSetId(617331))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("trossard1", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.LEAGUE).addLeague(1, 1),
                f.newChildBuilder("trossard2", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.TOTW).addEvent(1)
            )
            .build();
        
        // Child codes here continue from 11 upward rather than from 1; any non-null code that has
        // not been used before is accepted.
        f.newParentBuilder("zambrotta", SBCSubType.OTHERS, new SbcSetId(613842))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("zambrotta11", 83, 0, new PackReward(PackType2.PLUS_85), SBCChildType.CLUB).addClub(47, 1).addEvent(1),
                f.newChildBuilder("zambrotta12", 85, 0, new PackReward(PackType2.PLUS_87), SBCChildType.CLUB).addClub(45, 1).addEvent(1),
                f.newChildBuilder("zambrotta13", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.NATION).addNation(27, 1).addEvent(1),
                f.newChildBuilder("zambrotta14", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.LEAGUE).addLeague(3, 1).addEvent(1),
                f.newChildBuilder("zambrotta15", 88, 0, new PackReward(PackType2.PLUS_90), SBCChildType.LEAGUE).addLeague(2, 1).addEvent(1),
                f.newChildBuilder("zambrotta16", 89, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL),
                f.newChildBuilder("zambrotta17", 89, 0, new PackReward(PackType2.PLUS_91), SBCChildType.OVERALL)
            )
            .build();
        
        f.newParentBuilder("mukiele", SBCSubType.PLAYERS, new SbcSetId(617321))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("mukiele1", 84, 0, new PackReward(PackType2.PLUS_86), SBCChildType.NATION).addNation(18, 1),
                f.newChildBuilder("mukiele2", 85, 0, new PackReward(PackType2.PLUS_87), SBCChildType.LEAGUE).addLeague(5, 1).addEvent(1)
            )
            .build();
        
        f.newParentBuilder("roberto", SBCSubType.PLAYERS, new SbcSetId(617322))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("roberto1", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.LEAGUE).addLeague(2, 1).addEvent(1),
                f.newChildBuilder("roberto2", 87, 0, new PackReward(PackType2.PLUS_89), SBCChildType.TOTW).addEvent(1)
            )
            .build();
        
        f.newParentBuilder("bastoni_potm", SBCSubType.POTM, new SbcSetId(617323))
            .setDescResId(R.string.sbc_desc_empty)
            .setSubBuilders(
                f.newChildBuilder("bastoni_potm1", 85, 0, new PackReward(PackType2.PLUS_87), SBCChildType.TOTW).addEvent(1),
                f.newChildBuilder("bastoni_potm2", 86, 0, new PackReward(PackType2.PLUS_88), SBCChildType.LEAGUE).addLeague(3, 1)
            )
            .build();
        
        // Each of these four static helpers receives only the factory, so whatever they register
        // reaches the service through it. They run before the group challenges, so a code they use
        // would make a later group child with the same code throw.
        SbcChallengeSetup.populateChallenges(f);

        // Runs after populateChallenges; because duplicate codes throw, the order of these calls
        // decides which registration fails when two sets share a code.
        SbcSetDefinitions.defineSets(f);
        
        SbcSetDefinitions2.defineSbcSets(f);
        
        ChallengeSetFour.registerChallenges(f);

        // group challenges
        Map<String, SbcBuildResult> nationGroup = new LinkedHashMap<>();
        addFinalFour(nationGroup);
        addSixOfTheBest(nationGroup);
        addEliteEight(nationGroup);
        addAroundTheWorld(nationGroup);
        // The parent is registered into the top-level map and keeps nationGroup as its subResults,
        // so the four children are reachable only through the parent.
        addHybridNations(challenges, nationGroup);

        // Same pattern for the league group: children first into their own map, then the parent
        // into the top level.
        Map<String, SbcBuildResult> leagueGroup = new LinkedHashMap<>();
        addGiveMeFive(leagueGroup);
        addSevenLeagueBoots(leagueGroup);
        addWholeNineYards(leagueGroup);
        addFirstXI(leagueGroup);
        // Top-level iteration now has the nation group parent before the league group parent.
        addHybridLeagues(challenges, leagueGroup);

        // Third group map, filled and attached in the same way as the first two.
        Map<String, SbcBuildResult> nationLeagueGroup = new LinkedHashMap<>();
        addTheChallenger(nationLeagueGroup);
        addAdvanced(nationLeagueGroup);
        addFiendish(nationLeagueGroup);
        addPuzzleMaster(nationLeagueGroup);
        // Once this parent is registered, the only remaining step is the golden upgrade, making it
        // the last entry this method adds directly.
        addLeagueAndNationHybrid(challenges, nationLeagueGroup);

        // golden upgrade challenge
        addGoldenUpgrade(challenges);
    }

    // Collects the player ids used as rewards by the registered challenges
    // (top-level and sub-challenges).
    public Set<Integer> getRewardPlayerIds() {
        // A HashSet, so a card id used by several challenges appears once, and the iteration order
        // of the result is not defined.
        Set<Integer> ids = new HashSet<>();
        // getChallengesOf(null) returns the top-level map itself, so only top-level entries and,
        // below, their direct children are visited; a child's own subResults are not scanned.
        for (SbcBuildResult challenge : getChallengesOf(null).values()) {
            // Only SbcSetId sources yield an id; PackReward and any other source types are
            // skipped. For example, a parent with an SbcSetId source and six pack-rewarding
            // children contributes exactly one id.
            if (challenge.source instanceof SbcSetId) {
                ids.add(((SbcSetId) challenge.source).getCardId());
            }
            // Group parents and factory parents hold their children here; challenges without
            // children have null, which this check skips.
            if (challenge.subResults != null) {
                for (SbcBuildResult sub : challenge.subResults.values()) {
                    if (sub.source instanceof SbcSetId) {
                        ids.add(((SbcSetId) sub.source).getCardId());
                    }
                }
            }
        }
        // The returned set is newly built on each call, so changing it does not affect the
        // registry.
        return ids;
    }

    /**
     * Merges the current registry into the caller's map and then adopts that map as the registry,
     * so later reads and additions through this service go to the caller's object.
     */
    public void replaceChallenges(final Map<String, SbcBuildResult> challengesMap) {
        // Entries already in the registry overwrite entries with the same code in the argument.
        // Codes found only in the argument are kept but are not added to usedCodes.
        challengesMap.putAll(challenges);
        // From here on the argument and the field are the same object; the caller must not rely on
        // holding a separate copy.
        challenges = challengesMap;
    }

    /**
     * Registers the given challenge into the provided map and appends the
     * implicit PlayerCountRequirement.
     *
     * @param challenges target map to add to
     * @param challenge  parsed challenge result
     */
    public void addChallenge(Map<String, SbcBuildResult> challenges, SbcBuildResult challenge) {
        // Always passes true, so every challenge added this way gets PlayerCountRequirement(11)
        // appended, as long as its requirements list is not null.
        registerChallenge(challenges, challenge, true);
    }

    /**
     * Registers a challenge under its code, rejecting missing or duplicate
     * codes.  When implicitPlayerCount is set, a PlayerCountRequirement is
     * appended to the requirement list.
     */
    public void registerChallenge(Map<String, SbcBuildResult> challenges, SbcBuildResult challenge, boolean implicitPlayerCount) {
        // The code is taken from the result's id, and the same field is later used as the map key
        // and the usedCodes entry.
        String code = challenge.id;
        // A null id throws before anything is changed, so neither usedCodes nor the map is
        // touched.
        if (code == null) {
            throw new RuntimeException("Empty code in SBCService");
        }
        // Checks the service-wide set rather than the target map, so a code already used in
        // another map, such as a group map, is also rejected. Throwing here also leaves the
        // requirements list unchanged.
        if (usedCodes.contains(code)) {
            throw new RuntimeException("Duplicate code in SBCService: [" + challenge.id + "]");
        }
        // The player-count requirement is appended only after both checks pass. Calling this twice
        // with the same object would fail at the duplicate check before a second append could
        // happen.
        if (challenge.requirements != null && implicitPlayerCount) {
            challenge.requirements.add(new PlayerCountRequirement(11));
        }
        // Recorded before the put, so the code stays marked as used even in the map the caller
        // supplied.
        usedCodes.add(challenge.id);
        // Inserts into whichever map the caller passes, top-level or a group map; put would
        // replace an existing key, but usedCodes has already blocked that for codes registered
        // here.
        challenges.put(challenge.id, challenge);
    }

    /**
     * Validate that any SBC rewards targeting a specific player have that
     * player present in the current catalog. Throws otherwise.
     */
    public void validateRewardPlayers(CardCatalog repo) {
        // Walks the same two levels as getRewardPlayerIds, top-level challenges and their direct
        // children, in registration order.
        for (SbcBuildResult c : getChallengesOf(null).values()) {
            if (c.source instanceof SbcSetId) {
                SbcSetId r = (SbcSetId) c.source;
                // Throws on the first SbcSetId whose card id the given catalog cannot resolve, so
                // later missing ids are not reported in the same call.
                if (repo.getCard(r.getCardId()) == null) {
                    throw new RuntimeException("Reward SBC player not found, rewardPlayerId: " + r.getCardId());
                }
            }
            // Children with PackReward sources, the most common case in registerAll, pass this
            // loop without a lookup.
            if (c.subResults != null) {
                for (SbcBuildResult sub : c.subResults.values()) {
                    if (sub.source instanceof SbcSetId) {
                        SbcSetId r = (SbcSetId) sub.source;
                        if (repo.getCard(r.getCardId()) == null) {
                            throw new RuntimeException("Reward SBC player not found, rewardPlayerId: " + r.getCardId());
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the live registry, not a copy; after replaceChallenges, this is the map the caller
     * supplied.
     */
    public Map<String, SbcBuildResult> getChallenges() {
        return challenges;
    }

    /**
     * Retrieve either all top‑level challenges (when parent is {@code null})
     * or the sub‑challenges of the given parent.
     */
    public Map<String, SbcBuildResult> getChallengesOf(SbcBuildResult parent) {
        // A parent is looked up again by its id in the top-level map. A parent that is not a
        // top-level entry makes get return null, and reading subResults then throws
        // NullPointerException. A top-level challenge without children gives null.
        return parent != null
            ? challenges.get(parent.id).subResults
            : challenges;
    }
}
