/*
 * Shows a grid of badges drawn from a BadgeSource and forwards taps back to that source.
 * newInstance binds the source, and setupViews finds the grid and calls populateGrid. populateGrid
 * fetches the badges, sizes the columns, and installs a BadgeGridAdapter and a click listener. The
 * source decides both which badges appear and whether a tap selects anything.
 */
package app.market;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

import androidx.fragment.app.Fragment;

import com.smoqgames.belvelin24.R;

import app.cards.ClubTier;
import app.game.BaseFragment;
import app.game.MainActivity;
import app.util.ResourceHelper;

import java.util.List;

public class AllBadgesFragment extends BaseFragment {

    /**
     * Set only by newInstance and held as a plain field, so a fragment created any other way has
     * no source.
     */
    private BadgeSource cardSource;
    private GridView gridView;
    private List<ClubTier> badges;

    private ListAdapter createAdapter() {
        return new BadgeGridAdapter(
                badges, this.hostActivity, ((MainActivity) hostActivity).getAppComponent().getLeagues(), this.gridView);
    }


    public static Fragment newInstance(BadgeSource cardSource) {
        AllBadgesFragment fragment = new AllBadgesFragment();

        fragment.cardSource = cardSource;

        return fragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_all_badges, container, false);
    }

    @Override
    public void setupViews() {
        gridView = (GridView) rootView.findViewById(R.id.gridview);

        populateGrid();
    }

    /**
     * Refetches the badges on every call, so calling it again picks up changed exclusions. The
     * null check allows a call before the grid exists, in which case only the list is stored.
     */
    public void populateGrid() {
        this.badges = this.cardSource.getBadges();

        if (gridView != null) {
            ResourceHelper.setGridColumns(hostActivity, gridView);
            gridView.setAdapter(createAdapter());

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reads the badges field at click time; that is the same list createAdapter
                    // handed to the adapter, so grid positions line up with it.
                    final ClubTier badge = badges.get(position);
                    if (cardSource.canSelect()) {
                        cardSource.select(badge);
                    }
                }
            });
        }
    }

    /**
     * Contract the fragment needs from its provider: the badges to show, whether taps select, and
     * what to do with a selected badge.
     */
    public interface BadgeSource {
        List<ClubTier> getBadges();

        boolean canSelect();

        void select(ClubTier card);
    }
}
