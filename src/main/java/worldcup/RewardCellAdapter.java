/*
 * Binds a list of ChallengeFactory.RewardInfo entries into reward rows of a RecyclerView. Each row
 * shows a title, an optional wins count, a shield icon and three pack rewards. Each pack is
 * resolved by code from the PackCatalog and drawn into its own container by PackReward. Row height
 * is tied to the screen width when the row is created, and the activity passed in must be a
 * MainActivity because binding casts it for PackReward.
 */
package worldcup;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.game.MainActivity;
import app.pack.CardCollection;
import app.pack.PackCatalog;
import app.util.ResourceHelper;

import com.solvenix.smoqgames24.match.ChallengeFactory;
import com.solvenix.smoqgames24.packs.CoinsView;
import com.smoqgames.belvelin24.R;

import java.util.List;

import app.reward.PackReward;

public class RewardCellAdapter extends RecyclerView.Adapter<RewardCellAdapter.RewardViewHolder> {
    private List<ChallengeFactory.RewardInfo> items;
    private ResourceHelper resourceHelper;
    private Activity activity;
    private PackCatalog packProvider;

    public RewardCellAdapter(List<ChallengeFactory.RewardInfo> items, Activity activity, PackCatalog packProvider) {
        this.items = items;
        this.activity = activity;
        this.packProvider = packProvider;
        resourceHelper = new ResourceHelper(activity);
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does not repeat
     * findViewById calls.
     */
    public static class RewardViewHolder extends RecyclerView.ViewHolder {
        public TextView winsText;
        public TextView nameText;
        public ImageView shieldView;
        public ViewGroup rewardContainer1;
        public ViewGroup rewardContainer2;
        public ViewGroup rewardContainer3;
        public CoinsView coinsView;

        public RewardViewHolder(ViewGroup v) {
            super(v);
            winsText = (TextView) v.findViewById(R.id.wins_needed);
            nameText = (TextView) v.findViewById(R.id.name);
            shieldView = (ImageView) v.findViewById(R.id.shield);
            coinsView =  (CoinsView) v.findViewById(R.id.coins);
            rewardContainer1 = (ViewGroup) v.findViewById(R.id.reward_container1);
            rewardContainer2 = (ViewGroup) v.findViewById(R.id.reward_container2);
            rewardContainer3 = (ViewGroup) v.findViewById(R.id.reward_container3);
        }
    }

    @Override
    public void onBindViewHolder(RewardViewHolder holder, int position) {
        ChallengeFactory.RewardInfo info = items.get(position);
        holder.nameText.setText(info.title);

        // A threshold of 0 means there is no wins requirement. The text is cleared rather than
        // left alone because a recycled row may still show an earlier item's text.
        if (info.threshold!=0) {
            holder.winsText.setText(activity.getResources().getQuantityString(R.plurals.many_wins, info.threshold, info.threshold));
        } else
            holder.winsText.setText("");

        holder.shieldView.setImageDrawable(info.icon);

        // Each of the three card names is looked up by code, and the resulting pack's own code is
        // what PackReward receives.
        CardCollection packTypeA = packProvider.getByCode(info.cardNameA);
        CardCollection packTypeB = packProvider.getByCode(info.cardNameB);
        CardCollection packTypeC = packProvider.getByCode(info.cardNameC);

        // The same binding repeats for the three containers, in the fixed order A, B, C.
        new PackReward(packTypeA.code).bindView((MainActivity) activity, holder.rewardContainer1,
                true);
        new PackReward(packTypeB.code).bindView((MainActivity) activity, holder.rewardContainer2,
                true);
        new PackReward(packTypeC.code).bindView((MainActivity) activity, holder.rewardContainer3,
                true);
    }

    @Override
    public RewardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.wc_cell_reward, parent, false);
        RewardViewHolder vh = new RewardViewHolder(v);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getMetrics fills in the current display size, and only the width is used below.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Height is a third of the screen width: for example, a 1080 px wide screen gives
        // (int)(1080 * 0.33f) = 356 px. The params exist here because inflate was given the parent
        // with attach set to false.
        v.getLayoutParams().height = (int) (displayMetrics.widthPixels * 0.33f);

        return vh;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
