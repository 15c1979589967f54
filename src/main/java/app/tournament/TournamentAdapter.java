/*
 * Binds a list of TournamentItem objects to grid cells. Each cell shows a logo from the
 * "tournaments" assets, the name, a status label, up to six card-type images and at most one
 * requirement line. onCreateViewHolder inflates and sizes a cell, TournamentViewHolder looks up
 * its views once, and onBindViewHolder fills them for a position. Tapping a cell hands that cell's
 * item to the listener.
 */
package app.tournament;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.game.MainActivity;
import app.sbc.MenOnlyRequirement;
import app.sbc.WomenOnlyRequirement;
import app.util.ResourceHelper;

import com.solvenix.smoqgames24.cards.GenderOption;
import com.solvenix.smoqgames24.gamemodel.CardType;
import com.solvenix.smoqgames24.tournaments.TournamentStatus;
import com.smoqgames.belvelin24.R;

import java.util.List;

public class TournamentAdapter extends RecyclerView.Adapter<TournamentAdapter.TournamentViewHolder> {

    /**
     * The list reference is kept as passed to the constructor, and getItemCount reads its size.
     * The adapter issues no change notifications itself.
     */
    private List<TournamentItem> items;
    private MainActivity activity;
    private TournamentClickListener clickListener;

    public interface TournamentClickListener {
        void onItemSelected(TournamentItem item);
    }

    public TournamentAdapter(List<TournamentItem> items, MainActivity activity,
                             TournamentClickListener clickListener) {
        this.items = items;
        this.activity = activity;
        this.clickListener = clickListener;
    }

    /**
     * Four statuses map to their own string resources. Every other status, including the
     * READY_TO_ADD default of a new TournamentItem, falls to add_your_team. A null status throws a
     * NullPointerException from the switch.
     */
    public static String statusLabel(Activity activity,
                                     TournamentStatus status) {
        int resId;
        switch (status) {
            case WAIT_FOR_PLAYERS:
                resId = R.string.final_1_8;
                break;
            case WATCHED1:
                resId = R.string.quarterfinal;
                break;
            case WATCHED2:
                resId = R.string.semi_final;
                break;
            case WATCHED3:
                resId = R.string.final_final;
                break;
            default:
                return activity.getString(R.string.add_your_team);
        }
        return activity.getString(resId);
    }

    @Override
    public void onBindViewHolder( TournamentViewHolder holder, int position) {
        TournamentItem item = items.get(position);

        ResourceHelper resourceHelper = new ResourceHelper(activity);
        // The drawable is looked up by item.imageKey inside the "tournaments" asset folder.
        holder.logoView.setImageDrawable(resourceHelper.loadAssetDrawable("tournaments", item.imageKey));
        holder.nameView.setText(item.name);

        String statusStr = statusLabel(activity, item.status);
        holder.statusView.setText(statusStr);

        // Slot i shows a card only when the list has more than i entries, and types beyond the
        // sixth are never shown. For example, with three types, slots 0 to 2 become visible and
        // slots 3 to 5 are cleared to resource 0 and set GONE, so a recycled cell keeps no old
        // images. A null list hides all six slots.
        for (int i = 0; i < holder.cardImages.length; i++) {
            ImageView cardImage = holder.cardImages[i];
            if (item.cardTypes != null && item.cardTypes.size() > i) {
                CardType.setSBCardImage(activity, cardImage, item.cardTypes.get(i));
                cardImage.setVisibility(View.VISIBLE);
            } else {
                cardImage.setImageResource(0);
                cardImage.setVisibility(View.GONE);
            }
        }

        // A text requirement wins over the gender option, so only one line is shown. With neither
        // set the view is cleared so a recycled cell shows no old text.
        if (item.textRequirement != null) {
            holder.requirementView.setText(item.textRequirement.describe(null, activity));
        } else if (item.genderOption == GenderOption.ONLY_MEN) {
            holder.requirementView.setText(new MenOnlyRequirement().describe(null, activity));
        } else if (item.genderOption == GenderOption.ONLY_WOMEN) {
            holder.requirementView.setText(new WomenOnlyRequirement().describe(null, activity));
        } else {
            holder.requirementView.setText("");
        }

        if (clickListener != null) {
            // A new listener is set on every bind and captures this position's item, so a recycled
            // view reports the item it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemSelected(item);
                }
            });
        }
    }

    @Override
    public TournamentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the root layout params, which the
        // height assignment below relies on. The cast needs the layout root to be a ViewGroup.
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_tournament_new, parent, false);

        DisplayMetrics metrics = new DisplayMetrics();
        // The width is the full display width from the activity's window, not the width of the
        // RecyclerView.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Cell height is 3/7 of the screen width.
        int width = metrics.widthPixels;
        // Multiplying before dividing keeps integer precision. With a 1080 px wide display: 1080 *
        // 3 = 3240, and 3240 / 7 = 462 px after truncation.
        v.getLayoutParams().height = width * 3 / 7;

        return new TournamentViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class TournamentViewHolder extends RecyclerView.ViewHolder {
        /**
         * The array length, six, sets the size of cardImages and the bound of the bind loop.
         */
        private static final int[] cardSlotIds = {
                R.id.card1, R.id.card2, R.id.card3,
                R.id.card4, R.id.card5, R.id.card6
        };

        public ImageView logoView;
        public TextView nameView;
        public TextView statusView;
        public TextView requirementView;
        public ImageView[] cardImages = new ImageView[cardSlotIds.length];

        public TournamentViewHolder(ViewGroup v) {
            super(v);
            this.logoView = (ImageView) v.findViewById(R.id.tournament_image);
            this.nameView = (TextView) v.findViewById(R.id.tournament_name);
            this.statusView = (TextView) v.findViewById(R.id.status_text);
            for (int i = 0; i < cardSlotIds.length; i++) {
                cardImages[i] = (ImageView) v.findViewById(cardSlotIds[i]);
            }
            this.requirementView = (TextView) v.findViewById(R.id.item_txt);
        }
    }
}
