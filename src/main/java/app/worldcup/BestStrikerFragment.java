/*
 * Shows the top-scorer table for a cup competition. A StrikerHost, handed in through newInstance,
 * supplies the competition (used for the background image), the national-teams flag and the
 * striker rows, so the fragment keeps no data of its own. When the row list is empty, a no-goals
 * message replaces the list; otherwise a StrikerAdapter fills the ListView.
 */
package app.worldcup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.game.MainActivity;
import com.solvenix.smoqgames24.ucl.CupController;
import worldcup.StrikerRow;

import java.util.List;

public class BestStrikerFragment extends BaseFragment
{

   /**
    * Set only by newInstance and stays null if the fragment is built any other way, which
    * onViewCreated checks for.
    */
   private StrikerHost source;

   public static Fragment newInstance(final StrikerHost source)
   {
      final BestStrikerFragment fragment = new BestStrikerFragment();
      fragment.source = source;
      return fragment;
   }

   @Override
   public ViewGroup createRootView(final LayoutInflater inflater, final ViewGroup container)
   {
      return (ViewGroup) inflater.inflate(R.layout.fragment_best_striker, container, false);
   }

   @Override
   protected void setupViews()
   {
      final ImageView background = (ImageView) rootView.findViewById(R.id.background);
      background.setImageResource(source.getCompetition().getConfig().background);
   }

   @Override
   public void onViewCreated(final View view, final Bundle savedInstanceState)
   {
      super.onViewCreated(view, savedInstanceState);
      // Without a host there is nothing to show, so the views keep their layout defaults.
      if (source == null)
      {
         return;
      }

      final List<StrikerRow> strikers = source.getStrikers();

      final View noGoal = rootView.findViewById(R.id.no_goals_yet);
      final ListView list = (ListView) rootView.findViewById(R.id.striker_list);
      // An empty list hides the ListView entirely rather than showing an empty one.
      if (strikers.isEmpty())
      {
         noGoal.setVisibility(View.VISIBLE);
         list.setVisibility(View.GONE);
      }
      else
      {
         // The host's isNationalTeams value reaches the adapter as its image switch, choosing
         // between getFlagDrawable and getHerbDrawable for each row.
         final StrikerAdapter adapter =
              new StrikerAdapter(strikers, (MainActivity) hostActivity, layoutInflater, source.isNationalTeams());
         list.setAdapter(adapter);
      }

   }

   public interface StrikerHost
   {

      boolean isNationalTeams();

      CupController getCompetition();

      List<StrikerRow> getStrikers();
   }

}
