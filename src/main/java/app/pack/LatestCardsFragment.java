/*
 * Shows cards in a grid. newInstance attaches the LatestCardsSource, createRootView inflates the
 * layout, and setupViews reads every list and set from the source once to build the
 * LatestCardAdapter.
 */
package app.pack;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.GridView;

import app.cards.Card;
import app.game.BaseFragment;
import app.ui.LatestCardAdapter;
import app.util.ResourceHelper;

import com.smoqgames.belvelin24.R;

import java.util.List;
import java.util.Set;

public class LatestCardsFragment extends BaseFragment {
    private LatestCardsSource source;

    public static LatestCardsFragment newInstance(LatestCardsSource source){
        LatestCardsFragment fragment = new LatestCardsFragment();
        // source is set only here; the plain constructor leaves it null, so setupViews needs an
        // instance built through newInstance.
        fragment.source = source;
        return fragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(
                R.layout.latest_cards_layout, container, false);
    }

    @Override
    protected void setupViews() {
        // rootView must already be inflated by createRootView before this runs.
        GridView gridView = (GridView) rootView.findViewById(R.id.gridview);
        gridView.setAdapter(new LatestCardAdapter(source.getCards(), source.getOwnedIds(), source.getNewIds(), hostActivity, source.getPresenter(), gridView));
        ResourceHelper.setGridColumns(hostActivity, gridView);
    }

    /**
     * Supplies the data that setupViews feeds to LatestCardAdapter; LatestCardsDataSource
     * implements it.
     */
    public interface LatestCardsSource {
        SquadManager getPresenter();

        Set<Integer> getOwnedIds();

        List<Card> getCards();

        Set<Integer> getNewIds();
    }
}
