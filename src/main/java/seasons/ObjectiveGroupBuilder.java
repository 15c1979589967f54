/*
 * Turns one reward configuration into an ObjectiveGroup that holds a single SeasonObjective. The
 * constructor captures the lookup indexes, the string and card resolvers, the group key, the
 * objective type, both rewards and the goal. buildGroup requires the group reward to be an
 * SbcSetId, loads that reward's card to build the title, and calls the one add method that matches
 * the type. It then wraps the result in a group. Each add method builds an id from the group key
 * plus a type suffix, a name and description from string resources, a scorer that turns events
 * into progress, and optional match rules.
 */
package seasons;

import app.cards.CardLookup;
import app.cards.Card;
import app.cards.ChallengeIndex;
import app.cards.ClubTierIndex;
import app.cards.PlayerRecordIndex;
import app.objectives.EventRules;
import app.objectives.MatchIntCheckRule;
import app.objectives.MatchIntRule;
import app.objectives.RuleScorer;
import app.sbc.StringResolver;
import app.reward.Reward;
import app.reward.SbcSetId;

import com.solvenix.smoqgames24.seasonsobjectives.SeasonObjectivesBuilderType;
import com.solvenix.smoqgames24.seasonsobjectives.events.MatchType;
import com.smoqgames.belvelin24.R;

import app.objectives.tracker.FriendlyMatchRules;
import app.objectives.tracker.MidfielderTracker;
import app.objectives.tracker.QuizTracker;

import java.util.ArrayList;
import java.util.List;

public class ObjectiveGroupBuilder {

    private final PlayerRecordIndex playerRecords;
    private final ChallengeIndex challenges;
    private final ClubTierIndex clubTiers;
    private final StringResolver strings;
    private final CardLookup cards;
    private String groupKey;
    private SeasonObjectivesBuilderType type;
    private Reward groupReward;
    private Reward objectiveReward;
    private int goal;
    /**
     * When null, buildGroup builds the title from the card instead. When completedText is null, it
     * uses the shared completion string.
     */
    private String titleOverride;
    private String completedText;

    public ObjectiveGroupBuilder(ChallengeIndex challenges, ClubTierIndex clubTiers, PlayerRecordIndex playerRecords, StringResolver strings, CardLookup cards, String groupKey, SeasonObjectivesBuilderType type, Reward groupReward, Reward objectiveReward, int goal) {
        this.playerRecords = playerRecords;
        this.challenges = challenges;
        this.clubTiers = clubTiers;
        this.groupKey = groupKey;
        this.type = type;
        this.groupReward = groupReward;
        this.objectiveReward = objectiveReward;
        this.goal = goal;
        this.strings = strings;
        this.cards = cards;
    }

    /**
     * Scored by countGoalsInZoneA with no match rules, so the objective shows the default OK label
     * and creates no navigation.
     */
    private void addDefenderObjectives(List<SeasonObjective> objectives, int index) {
        objectives.add(new SeasonObjective(groupKey + "_defender", index, strings.getString(R.string.season_defender_goals), objectiveReward, goal, strings.getString(R.string.season_defender_goals_desc, goal),
                EventRules::countGoalsInZoneA, null));
    }

    /**
     * Scored by isValueThree and paired with MidfielderTracker as its match rules.
     */
    private void addDrareNoObjectives(List<SeasonObjective> objectives, int index) {
        objectives.add(new SeasonObjective(groupKey + "_dm", index, strings.getString(R.string.season_draft_master), objectiveReward, goal, strings.getString(R.string.season_draft_master_desc, goal),
                EventRules::isValueThree, new MidfielderTracker()));
    }

    /**
     * Scored by countGoalsInZoneB with no match rules.
     */
    private void addForwardObjectives(List<SeasonObjective> objectives, int index) {
        objectives.add(new SeasonObjective(groupKey + "_forward", index, strings.getString(R.string.season_forward_goals), objectiveReward, goal, strings.getString(R.string.season_forward_goals_desc, goal),
                EventRules::countGoalsInZoneB, null));
    }

    /**
     * Scored by isAmountAtLeastTen and paired with QuizTracker as its match rules.
     */
    private void addQuizObjectives(List<SeasonObjective> objectives, int index) {
        objectives.add(new SeasonObjective(groupKey + "_quiz", index, strings.getString(R.string.season_quiz), objectiveReward, goal, strings.getString(R.string.season_quiz_desc, 10),
                EventRules::isAmountAtLeastTen, new QuizTracker()));
    }

    /**
     * The name comes from the card's league, and the same name is put into the win-a-friendly
     * description. Friendly matches are scored through a MatchIntRule built on the card's level.
     */
    private void addLeagueObjectives(List<SeasonObjective> objectives, Card card, int index) {
        String name = card.league.name;
        objectives.add(new SeasonObjective(groupKey + "_league", index, name, objectiveReward, goal, strings.getString(R.string.season_win_friendly, name),
                new RuleScorer(new MatchIntRule(MatchType.FRIENDLY, card.level)), new FriendlyMatchRules()));
    }

    /**
     * Scored by countGoalsInZoneC with no match rules.
     */
    private void addMidfielderObjectives(List<SeasonObjective> objectives, int index) {
        objectives.add(new SeasonObjective(groupKey + "_midfielder", index, strings.getString(R.string.season_midfielder_goals), objectiveReward, goal, strings.getString(R.string.season_midfielder_goals_desc, goal),
                EventRules::countGoalsInZoneC, null));
    }

    /**
     * The nation name is looked up from the card's short code. Friendlies are scored through a
     * MatchIntCheckRule keyed on the card's imageId.
     */
    private void addNationObjectives(List<SeasonObjective> objectives, Card card, int index) {
        String name = strings.getNationName(card.nation.shortName);
        objectives.add(new SeasonObjective(groupKey + "_nation", index, name, objectiveReward, goal, strings.getString(R.string.season_win_friendly, name),
                new RuleScorer(new MatchIntCheckRule(MatchType.FRIENDLY, card.imageId)), new FriendlyMatchRules()));
    }

    /**
     * countSilverCards is wrapped in a RuleScorer, while the goal-counting objectives pass their
     * method reference straight in as the scorer.
     */
    private void addSilverObjectives(List<SeasonObjective> objectives, int index) {
        objectives.add(new SeasonObjective(groupKey + "_silver", index, strings.getString(R.string.season_silver_selection), objectiveReward, goal, strings.getString(R.string.season_silver_selection_desc, goal),
                new RuleScorer(
                        EventRules::countSilverCards),
                new FriendlyMatchRules()));
    }

    /**
     * Scored by hasWingGoal with no match rules.
     */
    private void addWingerObjectives(List<SeasonObjective> objectives, int index) {
        objectives.add(new SeasonObjective(groupKey + "_winger", index, strings.getString(R.string.season_winger_goals), objectiveReward, goal, strings.getString(R.string.season_winger_goals_desc, goal),
                EventRules::hasWingGoal, null));
    }

    public ObjectiveGroup buildGroup() {
        List<SeasonObjective> objectives = new ArrayList<>();

        // The group reward must carry a card id, because the title and the league and nation
        // objectives all come from that card. Any other reward type ends the build with a
        // RuntimeException before any objective is created.
        if (!(groupReward instanceof SbcSetId)) {
            throw new RuntimeException("Reward item should be CardRewardItem");
        }
        SbcSetId cardTimetableItem = (SbcSetId) groupReward;
        int cardId = cardTimetableItem.getCardId();
        Card card = cards.getCard(cardId);

        String name = card.getDisplayName(true);
        // Without an override, the title is the card type's name and the display name joined by a
        // single space.
        String title = titleOverride != null ? titleOverride : card.cardType.getName() + " " + name;

        // index starts at 1000 and is incremented after each call, so the one objective added gets
        // index 1000. A type not listed in the switch adds nothing and yields a group with an
        // empty objective list.
        int index = 1000;
        switch (type) {
            case DRAFT_MASTER:
                addDrareNoObjectives(objectives, index++);
                break;
            case DEFENDER_GOALS:
                addDefenderObjectives(objectives, index++);
                break;
            case FORWARD_GOALS:
                addForwardObjectives(objectives, index++);
                break;
            case FUT_QUIZ:
                addQuizObjectives(objectives, index++);
                break;
            case WINGER_GOALS:
                addWingerObjectives(objectives, index++);
                break;
            case MIDFIELDER_GOALS:
                addMidfielderObjectives(objectives, index++);
                break;
            case LEAGUE_FRIENDLY_WIN:
                addLeagueObjectives(objectives, card, index++);
                break;
            case SILVER_MATCHES:
                addSilverObjectives(objectives, index++);
                break;
            case NATION_FRIENDLY_WIN:
                addNationObjectives(objectives, card, index++);
                break;
        }

        String complete = completedText != null ? completedText : strings.getString(R.string.season_complete_objectives);

        // Group points are always 1000 here, whatever the goal. The built title is passed in the
        // id slot, so the group's getId returns it, and the completion text goes in the title
        // slot.
        return new ObjectiveGroup(objectives, groupKey, title, 1000, complete, groupReward);
    }
}
