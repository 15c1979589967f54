package app.draft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.smoqgames.belvelin24.R;
import com.solvenix.smoqgames24.match.MatchPagerFragment;
import com.solvenix.smoqgames24.match.MatchPresenter;
import com.solvenix.smoqgames24.seasonsobjectives.RewardFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cards.Card;
import app.game.DraftStore;
import app.game.GameRun;
import app.game.MainActivity;
import app.game.PlayerDataParser;

/**
 * Job J6: the draft from the packs menu: a formation, a captain and a manager are picked from
 * five each, then every slot from its five cards; the full squad goes to the draft summary and is
 * kept in the draft store. From the summary, the four prize matches are played against the bot.
 */
@RunWith(RobolectricTestRunner.class)
public class DraftJobTest {

    /**
     * The bot fields a strong club's eleven with full chemistry, about as strong as a drafted
     * squad, and a loss ends the run: these seeds give a run that is won through to the fourth.
     */
    private static final long DRAFT_SEED = 4;
    /**
     * Match n of the run uses seed MATCH_SEED + n, e.g. 2221 for the first and 2224 for the
     * fourth.
     */
    private static final long MATCH_SEED = 2220;

    private static void pick(DraftFragment fragment, int option) throws InterruptedException {
        ViewGroup container = fragment.getPlayerContainer();
        // The offered options are the container's last child.
        ViewGroup options = (ViewGroup) container.getChildAt(container.getChildCount() - 1);
        options.getChildAt(option).performClick();
        GameRun.idle();
    }

    /**
     * The strength a simulated match plays with (chemistry plus rating) if the given manager, and
     * the given card at the given slot, were added to the draft.
     */
    private static int strengthWith(Lineup draft, ManagerRegistry.Manager manager, int slot, Card card) {
        // Works on a copy, so trying a card never changes the real draft.
        Lineup trial = new Lineup(draft.getSquad(), false);
        trial.setUseBenchRating(true);
        trial.setChemistryBonus(manager);
        // 23 slots: card_1 to card_23, the eleven starters and the bench.
        for (int i = 0; i < 23; i++) {
            if (draft.hasPlayerAt(i)) {
                trial.setPlayer(i, draft.getPlayerAt(i));
            }
        }
        // A card that cannot take the slot scores MIN_VALUE, so it is never chosen.
        if (card != null && !trial.setPlayer(slot, PlayerDataParser.toCard(card, 0, true))) {
            return Integer.MIN_VALUE;
        }
        return trial.getTotalChemistry();
    }

    /** Drafts a full squad, taking at each pick the option that makes the squad strongest. */
    private static DraftSummaryFragment draftToSummary(MainActivity activity) throws InterruptedException {
        DraftPresenter presenter = new DraftPresenter(activity);
        activity.navigateTo(presenter);
        GameRun.idle();
        DraftFragment fragment = GameRun.findFragment(activity, DraftFragment.class);
        assertNotNull(fragment);
        // The first formation offered is taken.
        pick(fragment, 0); // formation
        SquadSource pool = presenter.getDraftConfig().pool;
        Lineup draft = fragment.getDraft();

        List<Card> captains = pool.getAllCards();
        int best = 0;
        for (int i = 0; i < captains.size(); i++) {
            // Each captain is tried at the slot given by pool.getCount(i).
            if (strengthWith(draft, null, pool.getCount(i), captains.get(i))
                    > strengthWith(draft, null, pool.getCount(best), captains.get(best))) {
                best = i;
            }
        }
        pick(fragment, best);
        best = 0;
        // Compares the five managers alone; a null card adds no player.
        for (int i = 0; i < 5; i++) {
            if (strengthWith(draft, pool.getSlot(i), 0, null) > strengthWith(draft, pool.getSlot(best), 0, null)) {
                best = i;
            }
        }
        pick(fragment, best); // manager
        // Slot views in index order; card_12 is index 11.
        int[] slots = {R.id.card_1, R.id.card_2, R.id.card_3, R.id.card_4, R.id.card_5, R.id.card_6, R.id.card_7,
                R.id.card_8, R.id.card_9, R.id.card_10, R.id.card_11, R.id.card_12, R.id.card_13, R.id.card_14,
                R.id.card_15, R.id.card_16, R.id.card_17, R.id.card_18, R.id.card_19, R.id.card_20, R.id.card_21,
                R.id.card_22, R.id.card_23};
        // Stops as soon as the summary shows, even if slots remain.
        for (int slot = 0; slot < slots.length && GameRun.findFragment(activity, DraftSummaryFragment.class) == null; slot++) {
            // Skips slots that are already filled, such as the captain's.
            if (!draft.hasPlayerAt(slot)) {
                fragment.getView().findViewById(slots[slot]).performClick();
                GameRun.idle();
                List<Card> offered = new ArrayList<>();
                // Drops cards already in the draft; the chosen index is clicked among the shown
                // options, so this list must match their order.
                for (Card card : pool.getCardsAt(slot)) {
                    if (!draft.getPlayerIds().contains(card.id)) {
                        offered.add(card);
                    }
                }
                best = 0;
                for (int i = 0; i < offered.size(); i++) {
                    if (strengthWith(draft, draft.getChemistryBonus(), slot, offered.get(i))
                            > strengthWith(draft, draft.getChemistryBonus(), slot, offered.get(best))) {
                        best = i;
                    }
                }
                pick(fragment, best);
            }
        }
        return GameRun.findFragment(activity, DraftSummaryFragment.class);
    }

    @Test
    public void aDraftedSquadReachesTheSummary() throws Exception {
        MainActivity activity = GameRun.startMain();

        assertNotNull(draftToSummary(activity));
        // Whatever the picks, the stored squad has at least the 23 slots.
        assertTrue(activity.getAppComponent().getAchievements().getDrStore().getSquad().size() >= 23);
    }

    @Test
    public void winningTheFourthBotMatchEarnsTheDraftReward() throws Exception {
        MainActivity activity = GameRun.startMain();
        // Must be set before the draft starts, because its formations and pool draw from it.
        activity.random = new Random(DRAFT_SEED); // the draft's formations and pool draw from it
        GameRun.clickIn(draftToSummary(activity), R.id.ok_button);
        DraftStore store = activity.getAppComponent().getAchievements().getDrStore();
        int packs = activity.getAppComponent().getStore().loadCases().stream().mapToInt(row -> row.count).sum();

        for (int match = 1; match <= 4; match++) {
            DraftPrizeProgressFragment progress = GameRun.findFragment(activity, DraftPrizeProgressFragment.class);
            assertNotNull(progress);
            assertEquals(View.VISIBLE, progress.requireView().findViewById(R.id.ok_button).getVisibility());
            activity.random = new Random(MATCH_SEED + match); // the bot's squad and the match's seed draw from it
            GameRun.clickIn(progress, R.id.ok_button); // bot match
            // The pre-match page kicks off by itself; the match runs on the main looper's clock to
            // full time, after which back leads to the draft's progress again.
            for (int i = 0; i < 2000 && !pastFullTime(activity); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            }
            // At most 20 backs to return to the draft's progress screen.
            for (int i = 0; i < 20 && GameRun.findFragment(activity, DraftPrizeProgressFragment.class) == null; i++) {
                activity.onBackPressed();
                GameRun.idle();
            }
        }

        // Four matches played, and the fourth has the higher first-list value, which makes it a
        // win.
        assertEquals(4, store.getPickCount());
        assertTrue(store.getList1().get(3) > store.getList2().get(3));
        // Cancel on the progress screen claims the reward after the fourth win.
        GameRun.clickIn(GameRun.findFragment(activity, DraftPrizeProgressFragment.class), R.id.cancel_button);
        assertNotNull(GameRun.findFragment(activity, RewardFragment.class));
        assertEquals(packs + 3, activity.getAppComponent().getStore().loadCases().stream().mapToInt(row -> row.count).sum());
    }

    private static boolean pastFullTime(MainActivity activity) {
        MatchPagerFragment pager = GameRun.findFragment(activity, MatchPagerFragment.class);
        return pager != null && ((MatchPresenter) pager.provider).getMinute() >= 90;
    }
}
