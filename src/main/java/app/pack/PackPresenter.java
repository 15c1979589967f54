/*
 * Presenter for the pack list screen: it creates PackListFragment with itself as the Callback,
 * then answers that fragment's loadSlots and openPack calls. loadSlots turns each stored case row
 * into a PackEntry whose card is the rewards item for the row's case code. openPack either refuses
 * with a toast once the game engine holds the card limit, or navigates to a BelveLinPresenter for
 * the chosen pack and slot. The screen flags defer to PresenterDefaults.
 */
package app.pack;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.smoqgames.belvelin24.R;

import app.cases.CaseRow;
import app.cards.CodedItemIndex;
import app.collection.PackEntry;
import app.game.GameSession;
import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import app.dialog.Toaster;

import java.util.ArrayList;
import java.util.List;

public class PackPresenter implements NavigationPresenter, PackListFragment.Callback {

    private MainActivity activity;

    /**
     * Session from the activity's app component; it supplies the game engine size, the rewards
     * index and the store.
     */
    private GameSession cardData;

    public PackPresenter(MainActivity activity) {
        this.activity = activity;
        this.cardData = activity.getAppComponent();
    }

    @Override
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
    }

    @Override
    public boolean hidesMainTopBar() {
        return PresenterDefaults.hidesMainTopBar(this);
    }

    @Override
    public boolean hidesChevronTopBar() {
        return PresenterDefaults.hidesChevronTopBar(this);
    }

    @Override
    public boolean isRestorable() {
        return PresenterDefaults.isRestorable(this);
    }

    /**
     * Passing this presenter as the callback routes the fragment's list loading and taps back
     * here.
     */
    @Override
    public Fragment createFragment() {
        return PackListFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    /**
     * At the boundary, an engine size of 199999 still navigates and 200000 shows the toast; the
     * same limit is formatted into the message.
     */
    @Override
    public void openPack(CardCollection cardCollection, int slot) {
        // Packs cannot be opened once the collection has reached the card limit.
        if (cardData.getGameEngine().size() >= 200000) {
            Toaster.fromText(activity, activity.getString(R.string.card_limit_exceeded,200000), Toast.LENGTH_SHORT).show();
        } else {
            // The final false argument is passed as-is to BelveLinPresenter.
            activity.navigateTo(new BelveLinPresenter(activity, cardCollection, slot, false));
        }
    }

    @Override
    public List<PackEntry> loadSlots() {
        List<PackEntry> slots = new ArrayList<>();
        CodedItemIndex rewards = cardData.getRewards();
        for (CaseRow caseRow : cardData.getStore().loadCases()) {
            PackEntry packEntry = new PackEntry();
            // The cast requires the rewards item for this case code to be a CardCollection,
            // otherwise it throws ClassCastException.
            packEntry.card = (CardCollection) rewards.getByCode(caseRow.caseCode);
            // The case row id becomes the slot that openPack later receives from the fragment.
            packEntry.slot = caseRow.id;
            packEntry.count = caseRow.count;
            slots.add(packEntry);
        }
        return slots;
    }
}
