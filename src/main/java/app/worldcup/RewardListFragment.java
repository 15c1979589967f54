/*
 * Lists the rewards for each tournament round under a header with the current round name and a
 * five-star team rating. A RewardsHost supplies everything: the background, the round index and
 * name, the rating inputs, the RewardInfo rows shown by a RewardAdapter, and a place to keep the
 * list's scroll state. setupViews restores that state after the adapter is attached, and onStop
 * hands the current state back to the host so it outlives this fragment.
 */
package app.worldcup;

import androidx.fragment.app.FragmentActivity;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.smoqgames24.match.ChallengeFactory;
import com.smoqgames.belvelin24.R;

import java.util.List;

import app.game.BaseFragment;
import app.game.MainActivity;
import app.pack.PackCatalog;
import app.store.ui.FormationsFragment;
import app.store.ui.ListSpacingDecoration;
import worldcup.CupInfo;

public class RewardListFragment
      extends BaseFragment
{
   protected RewardsHost rewards;

   private RecyclerView.Adapter adapter;

   private RecyclerView rewardsList;

   private RecyclerView.LayoutManager layoutManager;

   public static RewardListFragment newInstance(final RewardsHost rewards)
   {
      final RewardListFragment fragment = new RewardListFragment();
      fragment.rewards = rewards;
      return fragment;
   }

   @Override
   public ViewGroup createRootView(final LayoutInflater inflater, final ViewGroup container)
   {
      return (ViewGroup) inflater.inflate(R.layout.fragment_wc_reward_list, container, false);
   }

   @Override
   public void setupViews()
   {
      final FragmentActivity context = hostActivity;

      rewardsList = (RecyclerView) rootView.findViewById(R.id.list);

      final ImageView background = (ImageView) rootView.findViewById(R.id.background);
      background.setImageResource(rewards.getTournament().background);

      final int roundIdx = rewards.getRoundIndex();

      final TextView upperNameText = (TextView) rootView.findViewById(R.id.upper_name);
      upperNameText.setText(rewards.getRoundName(roundIdx) + " " + context.getString(R.string.rewards));

      // The rating comes from the round index and the player's collection. The star code below
      // expects it to lie in 0..10, since five slots at two points each cover at most 10.
      final int rating = GroupPage.teamRating(rewards.isNationalTeams(), roundIdx, ((MainActivity) context)
            .getAppComponent()
            .getPlayerCollection());

      // Every star is reset to off first, so only the rating decides which ones are lit. For
      // example, rating 7 gives three full stars, a half star in the fourth slot and the fifth
      // slot off.
      for (int i = 0; i < starIds.length; i++)
      {
         final ImageView star = (ImageView) rootView.findViewById(starIds[i]);
         star.setImageResource(R.drawable.star_off);
      }

      // The rating counts half stars: two per full star, an odd rest shows a half star
      for (int i = 0; i < rating / 2; i++)
      {
         final ImageView star = (ImageView) rootView.findViewById(starIds[i]);
         star.setImageResource(R.drawable.star_on);
      }
      if (rating % 2 != 0)
      {
         final ImageView star = (ImageView) rootView.findViewById(starIds[rating / 2]);
         star.setImageResource(R.drawable.star_half);
      }

      rewardsList.setHasFixedSize(true);

      layoutManager = new LinearLayoutManager(context);
      rewardsList.setLayoutManager(layoutManager);

      final List<ChallengeFactory.RewardInfo> rewardInfos = rewards.getRoundEntries();

      adapter = new RewardAdapter(rewardInfos, context, rewards.getTournamentData());
      rewardsList.setAdapter(adapter);

      final int spacing = FormationsFragment.computeSpacing(context);
      rewardsList.addItemDecoration(new ListSpacingDecoration(spacing));

      // The state is restored only after the adapter and decoration are in place. It is null on
      // the first show, when nothing has been saved yet.
      final Parcelable savedState = rewards.getSavedState();
      if (savedState != null)
      {
         layoutManager.onRestoreInstanceState(savedState);
      }
   }

   @Override
   public void onStop()
   {
      // rewardsList is set only in setupViews, so if the views were never set up there is no
      // layout state to save.
      if (rewardsList != null)
      {
         rewards.saveState(layoutManager.onSaveInstanceState());
      }
      super.onStop();
   }

   /**
    * The star slots are in display order, so index i is the (i+1)th star.
    */
   int[] starIds = {R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5};

   public interface RewardsHost
   {

      boolean isNationalTeams();

      int getRoundIndex();

      String getRoundName(int roundIdx);

      CupInfo getTournament();

      PackCatalog getTournamentData();

      List<ChallengeFactory.RewardInfo> getRoundEntries();

      Parcelable getSavedState();

      void saveState(final Parcelable stateParcelable);
   }

}
