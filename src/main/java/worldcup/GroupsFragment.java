/*
 * Shows the cup's eight groups, each with a letter name and up to four team images, and passes a
 * tap on a group to its host. createFragment sets the host; setupViews then creates the image
 * helper before binding the groups, since bindGroup depends on it. The host supplies the team
 * grid, the background and the national-teams flag.
 */
package worldcup;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.game.BaseFragment;
import app.util.ResourceHelper;

import com.smoqgames.belvelin24.R;

public class GroupsFragment extends BaseFragment {
    /**
     * Four image slots per group, filled in order, so each row of getGroupTeams may hold at most
     * four teams.
     */
    int[] flagIds = {R.id.flag1, R.id.flag2, R.id.flag3, R.id.flag4};
    /**
     * Eight group views; position i is labelled with letter 'A' + i.
     */
    int[] groupIds = {R.id.group_A, R.id.group_B, R.id.group_C, R.id.group_D,
            R.id.group_E, R.id.group_F, R.id.group_G, R.id.group_H};

    private ResourceHelper imageLoader;
    private GroupsHost host;

    private void setFlag(final ImageView imageView, Drawable flagDrawable) {
        imageView.setImageDrawable(flagDrawable);
    }

    public static Fragment createFragment(GroupsPresenter presenter) {
        GroupsFragment groupsFragment = new GroupsFragment();
        groupsFragment.host = presenter;
        return groupsFragment;
    }

    private void bindGroup(final int index, ViewGroup groupView) {
        TextView viewById = groupView.findViewById(R.id.groupName);
        // Example: index 2 shows the group string followed by " C".
        viewById.setText(hostActivity.getString(R.string.group) + " " + (char) ('A' + index));
        groupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.selectGroup(index);
            }
        });

        // Row index of the team grid matches the group's position in groupIds.
        int[] index1 = host.getGroupTeams()[index];
        int i = 0;
        for (int teamIndex : index1) {
            // isNationalTeams() chooses between flags and herbs inside the helper.
            Drawable flagDrawable = imageLoader.getFlagOrHerbDrawable(host.isNationalTeams(), teamIndex);
            final ImageView imageView1 = (ImageView) groupView.findViewById(flagIds[i++]);
            setFlag(imageView1, flagDrawable);
        }
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return  (ViewGroup) inflater.inflate(R.layout.fragment_wc_groups, container, false);
    }

    @Override
    protected void setupViews() {
        // Must be created before bindGroup runs, which reads it for every team image.
        imageLoader = new ResourceHelper(hostActivity);

        for (int i = 0; i < groupIds.length; i++) {
            bindGroup(i, (ViewGroup) rootView.findViewById(groupIds[i]));
        }
        ((ImageView) rootView.findViewById(R.id.background)).setImageResource(host.getCupData().background);
    }

    public interface GroupsHost {
        CupInfo getCupData();
        int[][] getGroupTeams();
        void selectGroup(int index);
        boolean isNationalTeams();
    }
}
