/*
 * Binds a list of reward entries into a RecyclerView, one row per entry, showing a title, a
 * win-count label, a shield drawable and three card rewards. Rows are inflated once per view
 * holder, and each row is given a height of 33% of the screen width. Each bind looks up three card
 * codes in the pack catalog and hands each result's code to a PackReward, which fills one of the
 * row's three containers. The hosting activity must be a MainActivity, because binding casts to
 * it.
 */
package app.worldcup;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cards.CodedItem;
import app.game.MainActivity;
import app.pack.PackCatalog;
import app.util.ResourceHelper;

import com.solvenix.smoqgames24.match.ChallengeFactory;
import com.solvenix.smoqgames24.packs.CoinsView;
import com.smoqgames.belvelin24.R;

import java.util.List;

import app.reward.PackReward;

public class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.RewardViewHolder> {
    /**
     * The list is held by reference, and getItemCount and each bind read it directly.
     */
    private List<ChallengeFactory.RewardInfo> items;
    private Activity activity;
    private PackCatalog cardRepository;
    private ResourceHelper imageLoader;

    public RewardAdapter(List<ChallengeFactory.RewardInfo> items, Activity activity, PackCatalog cardRepository) {
        this.items = items;
        this.activity = activity;
        this.cardRepository = cardRepository;
        this.imageLoader = new ResourceHelper(activity);
    }

    @Override
    public void onBindViewHolder(RewardViewHolder holder, int position) {
        ChallengeFactory.RewardInfo item = items.get(position);


        holder.nameText.setText(item.title);

        String winsText = "";
        // A threshold of zero leaves the label empty instead of showing a plural for zero wins.
        // The count is passed twice, once to pick the plural form and once as the format argument,
        // so 3 picks the form for 3 and prints 3.
        if (item.threshold != 0) {
            winsText = activity.getResources().getQuantityString(R.plurals.many_wins, item.threshold, item.threshold);

        }
        // Setting the empty string also clears any text left in a recycled row from an earlier
        // bind.
        holder.winsText.setText(winsText);

        holder.shieldImage.setImageDrawable(item.icon);

        // The three lookups are independent and fill containers 1, 2 and 3 from names A, B and C,
        // in that order.
        CodedItem card = cardRepository.getByCode(item.cardNameA);
        CodedItem card2 = cardRepository.getByCode(item.cardNameB);
        CodedItem card3 = cardRepository.getByCode(item.cardNameC);
        // The activity given to the constructor is cast to MainActivity here, so this adapter can
        // only bind inside that activity.
        new PackReward(card.code).bindView((MainActivity) activity, holder.rewardContainer1, true);
        new PackReward(card2.code).bindView((MainActivity) activity, holder.rewardContainer2, true);
        new PackReward(card3.code).bindView((MainActivity) activity, holder.rewardContainer3, true);

    }


    @Override
    public RewardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.euro_cell_reward, parent, false);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Width comes from the activity's default display, not from the parent view. For example,
        // a 1080-pixel-wide screen gives (int)(1080 × 0.33) = 356 pixels of row height.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = (int) ((float) width * 33E-2f);
        // Only the height is replaced. The layout params come from inflating against the parent
        // with attachToRoot false, which is why the parent is passed to inflate.
        view.getLayoutParams().height = height;


        RewardViewHolder revh = new RewardViewHolder(view);


        return revh;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the views found once per inflated row, so binding does not repeat findViewById.
     */
    public static class RewardViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView winsText;

        public ImageView shieldImage;
        public CoinsView coinsView;


        public ViewGroup rewardContainer1;
        public ViewGroup rewardContainer2;
        public ViewGroup rewardContainer3;


        public RewardViewHolder(ViewGroup itemView) {
            super(itemView);
            winsText = (TextView) itemView.findViewById(R.id.wins_needed);
            nameText = (TextView) itemView.findViewById(R.id.name);
            shieldImage = (ImageView) itemView.findViewById(R.id.shield);
            coinsView = (CoinsView) itemView.findViewById(R.id.coins);

            rewardContainer1 = (ViewGroup) itemView.findViewById(R.id.reward_container1);
            rewardContainer2 = (ViewGroup) itemView.findViewById(R.id.reward_container2);
            rewardContainer3 = (ViewGroup) itemView.findViewById(R.id.reward_container3);

        }
    }


}
