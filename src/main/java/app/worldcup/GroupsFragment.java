/*
 * Shows the six group tiles of a tournament, each with its letter title and team flags or crests,
 * and passes a tile tap back to the host. setupViews creates the ResourceHelper first. It then
 * wires every tile through setupGroup, which reads that group's team ids from the host's grid, and
 * finally sets the tournament background.
 */
package app.worldcup;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.util.ResourceHelper;
import worldcup.CupInfo;

public class GroupsFragment extends BaseFragment
{

   /**
    * There are four flag slots per tile, so each row of the team grid can hold at most four teams.
    */
   int[] flagIds = {
         R.id.flag1, R.id.flag2, R.id.flag3, R.id.flag4
   };

   /**
    * Tile order fixes the group index, from 0 for A to 5 for F, and the team grid needs a row for
    * each tile.
    */
   int[] groupIds = {
         R.id.group_A,
         R.id.group_B,
         R.id.group_C,
         R.id.group_D,
         R.id.group_E,
         R.id.group_F
   };
   private ResourceHelper imageLoader;

   private GroupsHost source;

   private void setFlagImage(final ImageView imageView, final Drawable flag)
   {
      imageView.setImageDrawable(flag);
   }

   private void setupGroup(int groupIdx, ViewGroup group)
   {
      group.setBackgroundResource(R.drawable.euro_menu_button);
      TextView groupName = (TextView) group.findViewById(R.id.groupName);

      // The letter comes from the index: groupIdx 2 gives 'A' + 2, which is 'C'.
      String groupTitle = hostActivity.getString(R.string.group) + " " + (char) (groupIdx + 'A');
      groupName.setText(groupTitle);
      group.setOnClickListener(new View.OnClickListener()
      {
         @Override
         public void onClick(View v)
         {
            source.onGroupSelected(groupIdx);
         }
      });
      final int teamIds[] = source.getGroupTeams()[groupIdx];
      int i = 0;

      // i walks the flag slots in step with the teams, so a group with fewer than four teams
      // leaves the later slots as the layout had them.
      for (int teamId : teamIds)
      {
         // isNationalTeams picks flags or crests; GroupsPage returns nationalTeams for it.
         final Drawable flag = imageLoader.getFlagOrHerbDrawable(source.isNationalTeams(), teamId);
         final ImageView imageView = (ImageView) group.findViewById(flagIds[i++]);
         setFlagImage(imageView, flag);
      }

   }

   public static Fragment newInstance(final GroupsPage source)
   {
      final GroupsFragment fragment = new GroupsFragment();
      fragment.source = source;
      return fragment;
   }

   @Override
   public ViewGroup createRootView(final LayoutInflater inflater, final ViewGroup container)
   {
      return (ViewGroup) inflater.inflate(R.layout.euro_fragment_groups, container, false);
   }

   @Override
   protected void setupViews()
   {
      // Created before the loop because setupGroup uses it for every flag.
      imageLoader = new ResourceHelper(hostActivity);
      for (int groupIdx = 0; groupIdx < groupIds.length; groupIdx++)
      {
         ViewGroup group = (ViewGroup) rootView.findViewById(groupIds[groupIdx]);
         setupGroup(groupIdx, group);
      }
      final ImageView background = (ImageView) rootView.findViewById(R.id.background);
      CupInfo v = source.getTournament();
      background.setImageResource(v.background);
   }

   public interface GroupsHost
   {
      boolean isNationalTeams();

      void onGroupSelected(int groupIdx);

      CupInfo getTournament();

      int[][] getGroupTeams();
   }

}
