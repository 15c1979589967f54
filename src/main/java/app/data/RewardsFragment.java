/*
 * Builds the reward list screen. One inflated row is added to the list container for each
 * RewardsPresenter slot, showing the tile value for the slot's level and what that level gives.
 */
package app.data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;

/**
 * Lists RewardsPresenter's slots: the tile number of each level and the card it gives.
 */
public class RewardsFragment extends BaseFragment {

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_2048_rewards, container, false);
    }

    @Override
    protected void setupViews() {
        LinearLayout list = rootView.findViewById(R.id.list);
        // The tile value is 1 shifted left by the slot's level, so level 11 shows 2048 and level 5
        // shows 32.
        for (CardSlot slot : RewardsPresenter.SLOTS) {
            // Rows are inflated against the list to get its layout params, but they are attached
            // by addView below, hence false.
            View row = layoutInflater.inflate(R.layout.cell_2048_reward, list, false);
            ((TextView) row.findViewById(R.id.tile_value)).setText(String.valueOf(1 << slot.getLevel()));
            // A slot with a card type shows the type's name. Otherwise it shows its number range,
            // collapsed to one number when start equals end: level 5 shows "75-76" and level 12
            // shows "89".
            String kind = slot.getCardType() != null ? slot.getCardType().getName()
                    : slot.getStart() == slot.getEnd() ? String.valueOf(slot.getStart())
                    : slot.getStart() + "-" + slot.getEnd();
            ((TextView) row.findViewById(R.id.card_kind)).setText(kind);
            list.addView(row);
        }
    }
}
