/*
 * Shows the trophy won in a tournament, plays an applause effect, and fades in the trophy and a
 * claim button together. Tapping the button clears the fragment stack and replaces the screen with
 * a reward presenter for the host's rewards, tagged as tournament rewards. The TrophyHost supplies
 * only the trophy image and the reward list.
 */
package app.worldcup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.solvenix.smoqgames24.seasonsobjectives.ShowRewardPresenter;
import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.game.DebouncedClickListener;
import app.game.MainActivity;
import app.util.AnimationHelper;
import app.reward.Reward;

import java.util.ArrayList;
import java.util.List;

public class TrophyFragment
      extends BaseFragment
{
   private TrophyHost source;

   public static TrophyFragment newInstance(final TrophyHost source)
   {
      final TrophyFragment trophyFragment = new TrophyFragment();
      trophyFragment.source = source;
      return trophyFragment;
   }

   @Override
   public ViewGroup createRootView(final LayoutInflater inflater, final ViewGroup viewGroup)
   {
      return (ViewGroup) inflater.inflate(R.layout.wc_trophy_layout, viewGroup, false);
   }

   @Override
   public void setupViews()
   {
      rootView.setBackgroundResource(R.drawable.euro_background);

      final ImageView rewardsContainer = (ImageView) rootView.findViewById(R.id.rewards_container);
      rewardsContainer.setImageResource(source.getTrophyImageRes());

      playEffect(R.raw.applause_win_season);

      // Both views start at alpha 0 and fade in over the same duration, so neither one appears
      // ahead of the other.
      final List<View> viewsToAnimate = new ArrayList<>();
      viewsToAnimate.add(rootView.findViewById(R.id.rewards_container));

      final Button okButton = (Button) rootView.findViewById(R.id.ok_button);
      viewsToAnimate.add(okButton);
      okButton.setAlpha(0);
      okButton.setText(hostActivity.getText(R.string.claim_reward));
      okButton.setOnClickListener(new DebouncedClickListener()
      {
         @Override
         public void onSingleClick(final View view)
         {
            final MainActivity activity = (MainActivity) hostActivity;
            // The fragment stack is emptied first, and only then does the reward screen replace
            // this one.
            activity.clearFragmentStack();
            activity.replaceScreen(new ShowRewardPresenter(activity, source.getRewards(), ShowRewardPresenter.RewardSource.TOURNAMENT));
         }
      });

      for (final View viewToAnimate : viewsToAnimate)
      {
         viewToAnimate.setAlpha(0f);
         // 2000 is the duration passed to AnimationHelper, and every view in the list gets the
         // same value.
         AnimationHelper.fadeInAll(2000, viewToAnimate).start();
      }

   }

   public interface TrophyHost
   {

      int getTrophyImageRes();

      List<Reward> getRewards();

   }
}
