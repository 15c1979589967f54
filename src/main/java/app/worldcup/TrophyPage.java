/*
 * Acts as the navigation presenter for the trophy screen and as TrophyHost for TrophyFragment. It
 * holds the round index, the rewards and the CupInfo. It maps the round index to one of the
 * tournament's medal images and hands the rewards on unchanged, while other navigation behaviour
 * comes from PresenterDefaults.
 */
package app.worldcup;

import androidx.fragment.app.Fragment;

import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.game.MainActivity;
import app.util.ResourceHelper;
import app.reward.Reward;
import worldcup.CupInfo;

import java.util.List;

public class TrophyPage
      implements NavigationPresenter, TrophyFragment.TrophyHost
{
   List<Reward> rewards;

   /**
    * This is the round index that getTrophyImageRes matches, where 1 and 2 pick the first and
    * second medals.
    */
   int roundIndex;

   private CupInfo tournament;

   private MainActivity activity;

   public TrophyPage(final MainActivity activity, int roundIndex, final List<Reward> rewards, final CupInfo tournament)
   {
      this.activity = activity;
      this.roundIndex = roundIndex;
      this.rewards = rewards;
      this.tournament = tournament;
   }

   @Override
   public boolean isSameKind(final NavigationPresenter other)
   {
      return PresenterDefaults.isSameKind(this, other);
   }

   @Override
   public List<Reward> getRewards()
   {
      return rewards;
   }

   @Override
   public int getTrophyImageRes()
   {
      ResourceHelper imageLoader = new ResourceHelper(activity);
      int res;
      // For example, roundIndex 1 gives firstMedal and 2 gives secondMedal, while 0, 3 or any
      // other value falls through to commonMedal.
      if (roundIndex == 1)
      {
         res = tournament.firstMedal;
      }
      else if (roundIndex == 2)
      {
         res = tournament.secondMedal;
      }
      else
      {
         res = tournament.commonMedal;
      }

      return res;
   }

   @Override
   public Fragment createFragment()
   {
      return TrophyFragment.newInstance(this);
   }

   @Override
   public boolean consumesBack()
   {
      return PresenterDefaults.consumesBack(this);
   }

   @Override
   public boolean isRestorable()
   {
      return PresenterDefaults.isRestorable(this);
   }

   @Override
   public boolean hidesMainTopBar()
   {
      return PresenterDefaults.hidesMainTopBar(this);
   }

   @Override
   public boolean hidesChevronTopBar()
   {
      return PresenterDefaults.hidesChevronTopBar(this);
   }
}
