/*
 * Acts as the navigation presenter for the top-scorer screen, wrapping a CupController and serving
 * it to BestStrikerFragment as the StrikerHost. The competition object supplies both the
 * national-teams flag from its config and the ranked striker rows. Same-kind checks, back
 * handling, restoring and top bars are all left to PresenterDefaults.
 */
package app.worldcup;

import androidx.fragment.app.Fragment;

import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.game.MainActivity;
import com.solvenix.smoqgames24.ucl.CupController;
import worldcup.StrikerRow;

import java.util.List;

public class BestStrikerPage
      implements NavigationPresenter, BestStrikerFragment.StrikerHost
{

   private MainActivity activity;

   private CupController source;

   public BestStrikerPage(final CupController source, final MainActivity activity)
   {

      this.activity = activity;
      this.source = source;
   }

   @Override
   public boolean isSameKind(final NavigationPresenter other)
   {
      return PresenterDefaults.isSameKind(this, other);
   }

   @Override
   public Fragment createFragment()
   {
      return BestStrikerFragment.newInstance(this);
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
   public boolean isNationalTeams()
   {
      return source.getConfig().nationalTeams;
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

   @Override
   public CupController getCompetition()
   {
      return source;
   }

   @Override
   public List<StrikerRow> getStrikers()
   {
      // The adapter crowns every row whose goals equal the first row's, so this list is expected
      // in ranking order with the top scorer first.
      return source.getRankedEntries();
   }
}
