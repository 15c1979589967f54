/*
 * Shows the tournament's group overview as four tiles lettered A to D. Each tile shows its teams'
 * badges and reports a tap to the host through onGroupSelected. setupViews creates the image
 * loader first, because bindGroup uses it for every badge. It then binds tile i to row i of
 * host.getGroups() and sets the background from the host's CupInfo.
 */
package tournament;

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

public class GroupsFragment extends BaseFragment {

    private GroupsHost host;

    /**
     * Four badge slots per tile, indexed by a team's position in its group row. A row with more
     * than four teams would index past this array.
     */
    int[] flagIds = new int[]{R.id.flag1,
            R.id.flag2, R.id.flag3, R.id.flag4};

    /**
     * Four tiles, so setupViews binds only rows 0 to 3 of the group grid.
     */
    int[] groupIds = new int[]{R.id.group_A,
            R.id.group_B, R.id.group_C, R.id.group_D};

    private ResourceHelper imageLoader;

    private void setFlag(ImageView imageView, Drawable flagId) {
        imageView.setImageDrawable(flagId);
    }

    public static Fragment newInstance(GroupsHostTab host) {
        GroupsFragment roundFragment = new GroupsFragment();
        roundFragment.host = host;
        return roundFragment;
    }

    /**
     * groupIndex is final because the click listener captures it and reports it to the host.
     */
    private void bindGroup(final int groupIndex, ViewGroup groupView) {

        groupView.setBackgroundResource(R.drawable.copa_menu_button);

        // groups are lettered from 'A' (65)
        TextView groupNameTextView = (TextView) groupView.findViewById(R.id.groupName);
        // For example, groupIndex 2 yields the letter C, appended after the localized "group"
        // string and a space.
        groupNameTextView.setText(hostActivity.getString(R.string.group) + " " + ((char) (65 + groupIndex)));

        groupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                host.onGroupSelected(groupIndex);
            }
        });

        // Each entry is a team id, used only to look up that team's badge.
        int group[] = host.getGroups()[groupIndex];

        int counter =0;

        for (int aGroup : group) {
            // isNationalTeams chooses flag or crest artwork for the team id.
            Drawable flag = imageLoader.getFlagOrHerbDrawable(host.isNationalTeams(), aGroup);
            ImageView flagImageView = (ImageView) groupView.findViewById(flagIds[counter]);
            counter++;
            setFlag(flagImageView, flag);
        }
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.copa_fragment_groups, container, false);
    }

    @Override
    protected void setupViews() {
        // Must come before the loop, because bindGroup reads imageLoader for every badge.
        imageLoader = new ResourceHelper(hostActivity);
        for (int i = 0; i < groupIds.length; i++) {
            bindGroup(i, (ViewGroup) rootView.findViewById(groupIds[i]));
        }

        ImageView backgroundImageView = (ImageView) rootView.findViewById(R.id.background);
        backgroundImageView.setImageResource(host.getTournament().background);
    }

    public interface GroupsHost {
        void onGroupSelected(int index);
        CupInfo getTournament();
        int[][] getGroups();
        boolean isNationalTeams();
    }
}
