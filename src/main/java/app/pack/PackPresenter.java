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

import app.ui.Toaster;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the pack list screen. It builds the pack list from the store rows and routes
 * opening a pack to OpenPackPresenter.
 */
public class PackPresenter implements NavigationPresenter, PackListFragment.Callback {

    private MainActivity activity;

    private GameSession cardData;

    public PackPresenter(MainActivity activity) {
        this.activity = activity;
        this.cardData = activity.getAppComponent();
    }

    @Override
    public boolean consumesBack() {
        return NavigationPresenter.super.consumesBack();
    }

    @Override
    public boolean hidesMainTopBar() {
        return NavigationPresenter.super.hidesMainTopBar();
    }

    @Override
    public boolean hidesChevronTopBar() {
        return NavigationPresenter.super.hidesChevronTopBar();
    }

    @Override
    public boolean isRestorable() {
        return NavigationPresenter.super.isRestorable();
    }

    @Override
    public Fragment createFragment() {
        return PackListFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return NavigationPresenter.super.isSameKind(other);
    }

    @Override
    public void openPack(CardCollection cardCollection, int slot) {
        // Packs cannot be opened once the collection has reached the card limit.
        if (cardData.getGameEngine().getCardCount() >= 200000) {
            Toaster.makeText(activity, activity.getString(R.string.card_limit_exceeded,200000), Toast.LENGTH_SHORT).show();
        } else {
            // The final false argument is passed as-is to OpenPackPresenter.
            activity.navigateTo(new OpenPackPresenter(activity, cardCollection, slot, false));
        }
    }

    /**
     * One entry per store row, in row order, which is also the grid order. The reward looked up by
     * caseCode is cast to CardCollection, so a code that resolves to another item type throws
     * ClassCastException.
     */
    @Override
    public List<PackEntry> loadSlots() {
        List<PackEntry> slots = new ArrayList<>();
        CodedItemIndex rewards = cardData.getRewards();
        for (CaseRow caseRow : cardData.getStore().getRows()) {
            PackEntry packEntry = new PackEntry();
            packEntry.card = (CardCollection) rewards.getByCode(caseRow.caseCode);
            // The slot is the row id, not the list position, so openPack identifies the store row
            // directly.
            packEntry.slot = caseRow.id;
            packEntry.count = caseRow.count;
            slots.add(packEntry);
        }
        return slots;
    }
}
