/*
 * Acts as the navigation presenter for the round-by-round rewards screen and as RewardsHost for
 * RewardListFragment. getRoundEntries builds one RewardInfo per stage name, each listing three
 * card labels from ChallengeFactory for that stage and the player's team rating. The four early
 * stages get the pustak icon, and second place and winner get the tournament's medals. The page
 * also keeps the list's Parcelable scroll state between fragment instances, and it hides the main
 * top bar instead of using the default.
 */
package app.worldcup;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.match.ChallengeFactory;
import com.smoqgames.belvelin24.R;

import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.game.MainActivity;
import app.pack.PackCatalog;
import app.pack.PackType2;
import drawable.DrawableLoader;
import worldcup.CupInfo;

import java.util.ArrayList;
import java.util.List;

public class TournamentRewardsPage
      implements NavigationPresenter, RewardListFragment.RewardsHost
{
   private MainActivity activity;

   private CupInfo tournament;

   /**
    * Six stages in display order; the icons array in getRoundEntries runs parallel to it, index
    * for index.
    */
   private int[] roundNames = {R.string.group_stage, R.string.final_1_8, R.string.quarterfinal, R.string.semi_final, R.string.second_place, R.string.winner};

   private int roundIndex;

   private boolean nationalTeams;

   private boolean enabled = true;

   /**
    * Written by the fragment's onStop and read back in its setupViews. It is null until the first
    * save, so the first show restores nothing.
    */
   private Parcelable savedState = null;

   public TournamentRewardsPage(final MainActivity activity, int roundIndex, boolean nationalTeams, final CupInfo tournament)
   {
      this.activity = activity;
      this.roundIndex = roundIndex;
      this.nationalTeams = nationalTeams;
      this.tournament = tournament;
   }

   @Override
   public boolean isSameKind(final NavigationPresenter other)
   {
      return PresenterDefaults.isSameKind(this, other);
   }

   @Override
   public Fragment createFragment()
   {
      return RewardListFragment.newInstance(this);
   }

   @Override
   public List<ChallengeFactory.RewardInfo> getRoundEntries()
   {
      final List<ChallengeFactory.RewardInfo> result = new ArrayList<>();

      final int[] icons = {
            R.drawable.pustak,
            R.drawable.pustak,
            R.drawable.pustak,
            R.drawable.pustak,
            tournament.secondMedal,
            tournament.firstMedal
      };
      // idx runs over the stages, while rating depends only on this page's roundIndex and the
      // player collection, so every entry uses the same rating.
      for (int idx = 0; idx < roundNames.length; idx++)
      {
         final ChallengeFactory.RewardInfo info = new ChallengeFactory.RewardInfo();
         final int rating = GroupPage.teamRating(nationalTeams, roundIndex, activity.getAppComponent().getPlayerCollection());
         // Only the first three labels are read, so the returned list needs at least three
         // entries.
         final List<PackType2> altCards = ChallengeFactory.getAltTierCards(idx, rating);
         info.cardNameA = altCards.get(0).getLabel();
         info.cardNameB = altCards.get(1).getLabel();
         info.cardNameC = altCards.get(2).getLabel();
         info.threshold = 0;
         info.title = activity.getString(roundNames[idx]);
         info.icon = DrawableLoader.getDrawable(activity, icons[idx], null);
         result.add(info);
      }
      return result;
   }

   @Override
   public PackCatalog getTournamentData()
   {
      return activity.getAppComponent().getRewards();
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
      // Always true here, unlike the other top-bar hooks, which defer to PresenterDefaults.
      return true;
   }

   @Override
   public boolean hidesChevronTopBar()
   {
      return PresenterDefaults.hidesChevronTopBar(this);
   }

   @Override
   public void saveState(final Parcelable state)
   {
      this.savedState = state;

   }

   @Override
   public boolean isNationalTeams()
   {
      return nationalTeams;
   }

   @Override
   public CupInfo getTournament()
   {
      return tournament;
   }

   @Override
   public int getRoundIndex()
   {
      return roundIndex;
   }

   @Override
   public Parcelable getSavedState()
   {
      return savedState;
   }

   @Override
   public String getRoundName(final int roundIdx)
   {
      // Round names come from GroupPage.teamName, which is given the nationalTeams flag.
      return GroupPage.teamName(activity, nationalTeams, roundIdx);
   }
}
