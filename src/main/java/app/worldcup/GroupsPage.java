/*
 * Acts as the navigation presenter for the tournament groups screen and as GroupsHost for
 * GroupsFragment. It holds the CupInfo and serves its background, team grid and national-teams
 * flag. A tapped group opens a GroupPage for that index through the activity, and other navigation
 * behaviour comes from PresenterDefaults.
 */
package app.worldcup;

import androidx.fragment.app.Fragment;

import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.game.MainActivity;
import worldcup.CupInfo;

public class GroupsPage implements NavigationPresenter, GroupsFragment.GroupsHost
{
   private CupInfo tournament;

   private MainActivity activity;

   public GroupsPage(final CupInfo tournament, final MainActivity activity)
   {
      this.tournament = tournament;
      this.activity = activity;
   }

   @Override
   public boolean isSameKind(final NavigationPresenter other)
   {
      return PresenterDefaults.isSameKind(this, other);
   }

   @Override
   public Fragment createFragment()
   {
      return GroupsFragment.newInstance(this);
   }

   @Override
   public CupInfo getTournament()
   {
      return tournament;
   }

   @Override
   public int[][] getGroupTeams()
   {
      // The array itself is returned, one row per group, indexed the same way as the fragment's
      // tiles.
      return tournament.teamGrid;
   }

   @Override
   public boolean isNationalTeams()
   {
      return tournament.nationalTeams;
   }

   @Override
   public void onGroupSelected(final int groupIdx)
   {
      // Each tap pushes a new page, and the index is the tile position, 0 for group A.
      activity.navigateTo(new GroupPage(tournament, activity, groupIdx));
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
