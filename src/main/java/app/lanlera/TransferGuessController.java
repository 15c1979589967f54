/*
 * Runs one guess-the-player round, chosen by teamIndex and slot, as a TransfersFragment that uses
 * this controller as its TransfersHost. The fragment reads the round, the revealed flag and the
 * pending card from here every time it sets up. onChoosePlayer opens a squad picker, and its
 * answer becomes selectedCard. The fragment's next setup judges that card and calls
 * onRevealFinished, which saves a correct guess, checks the achievement and then clears the
 * selection.
 */
package app.lanlera;

import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.achievements.AchievementType;
import com.solvenix.smoqgames24.predictor.PredictorSquadType;

import app.cards.Card;
import app.game.AchievementManager;
import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.predictor.PredictorSquadPicker;
import app.selbetra.ResultCallback;
import app.progress.ChallengeRecord;
import app.progress.ChallengeStore;

import java.util.HashSet;

public class TransferGuessController implements NavigationPresenter, TransfersFragment.TransfersHost
{
    private SeasonTabPage listener;
    private MainActivity activity;
    private int teamIndex;
    private int slot;
    private Card selectedCard;
    private ChallengeStore transferRepository;

    public TransferGuessController(MainActivity activity, int teamIndex, int slot, SeasonTabPage listener,
                                   Card selectedCard)
    {
        this.activity = activity;
        this.teamIndex = teamIndex;
        this.slot = slot;
        this.listener = listener;
        this.selectedCard = selectedCard;

        transferRepository = new ChallengeStore(activity);
    }

    @Override
    public boolean consumesBack()
    {
        return PresenterDefaults.consumesBack(this);
    }

    /**
     * This screen always hides the main top bar, while the other presenter flags use the shared
     * defaults.
     */
    @Override
    public boolean hidesMainTopBar()
    {
        return true;
    }

    @Override
    public boolean hidesChevronTopBar()
    {
        return PresenterDefaults.hidesChevronTopBar(this);
    }

    @Override
    public boolean isRestorable()
    {
        return PresenterDefaults.isRestorable(this);
    }

    @Override
    public Fragment createFragment()
    {
        return TransfersFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other)
    {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public boolean isRevealed()
    {
        return getRound().done;
    }

    @Override
    public TransferRound getRound()
    {
        // Builds the round from the series index and sets done from the stored record on every
        // call, so isRevealed sees a result saved since the last call. A missing record counts as
        // not done.
        TransferRound round = SeriesIndex.getPage(teamIndex).get(slot);
        ChallengeRecord transferDetail = new ChallengeStore(activity).getRecord(teamIndex, slot);
        round.done = transferDetail != null && transferDetail.completed;
        return round;
    }

    @Override
    public Card getSelectedCard()
    {
        return selectedCard;
    }

    @Override
    public void onChoosePlayer()
    {
        PredictorSquadPicker picker =
                new PredictorSquadPicker(activity, PredictorSquadType.GUESS_THE_PLAYER, null);
        // An empty set leaves every card available in the picker.
        picker.setExcludedIds(new HashSet<Integer>());
        // The page is told this slot's card either way: the pick, or null when nothing was chosen.
        // A null result leaves the earlier selectedCard in place.
        picker.setListener(new ResultCallback<Card>()
        {
            @Override
            public void accept(Card result)
            {
                if (result != null)
                {
                    selectedCard = result;
                    listener.setCallbacks(slot, selectedCard);
                }
                else
                {
                    listener.setCallbacks(slot, null);
                }
            }
        });

        // The slot is reported with no card before the picker opens, and the result callback
        // reports it again once a choice comes back.
        listener.setCallbacks(slot, null);
        activity.navigateTo(picker);
    }

    @Override
    public void onRevealFinished(boolean correct)
    {
        // Only a correct guess is saved, so a wrong one leaves the round open and isRevealed false
        // for another try.
        if (correct)
        {
            transferRepository.saveResult(slot, teamIndex, correct);

            new AchievementManager(activity).checkAndUnlock(AchievementType.GUESS_THE_PLAYER);
        }

        // Runs for right and wrong guesses alike. With selectedCard null, the next setup shows the
        // choose button unless the round was saved as done.
        listener.clearCallbacks();
        selectedCard = null;
    }
}
