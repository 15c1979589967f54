/*
 * One layout serves two record views, chosen once in setupViews by showBest: the best pack or the
 * top-9 lineup. Each mode sets the title and writes a coin figure into coins_view. It binds the
 * pack's cards into a CardGridHolder, or shows a message when there is no pack. The header's
 * leaderboard button is wired for the active mode. All data and actions go through the
 * RecordsPresenter.
 */
package app.pack;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.lineup.Item;
import app.game.BaseFragment;
import app.util.ResourceHelper;

import com.smoqgames.belvelin24.R;

/**
 * Page that shows the best pack or the top 9 record.
 */
public class RecordsFragment extends BaseFragment {
    private RecordsPresenter presenter;
    private ViewGroup packPanel;
    private TextView infoText;
    private boolean showBest;

    /**
     * Used only in best-pack mode; opens the pack leaderboard through the presenter.
     */
    private void onLeaderboardClick(View v) {
        presenter.openPackDialog();
    }

    /**
     * The presenter is set on the instance rather than passed as arguments, so a fragment rebuilt
     * by the system would have no presenter.
     */
    public static RecordsFragment newInstance(RecordsPresenter presenter, boolean showBest) {
        RecordsFragment fragment = new RecordsFragment();
        fragment.presenter = presenter;
        fragment.showBest = showBest;
        return fragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_records, container, false);
    }

    @Override
    protected void setupViews() {
        packPanel = rootView.findViewById(R.id.pack_panel);
        infoText = rootView.findViewById(R.id.card_grid_info);

        // Only one mode is ever set up per instance; the leaderboard button is wired by whichever
        // mode runs.
        if (showBest) {
            showBestPack();
        } else {
            showTop9Pack();
        }
    }

    public void showBestPack() {
        // The coin figure comes from getCoinCount, which is separate from the pack's own value.
        int coinCount = presenter.getCoinCount();
        CardGridHolder view = new CardGridHolder(presenter.getCards(), packPanel, hostActivity);
        Item pack = presenter.getBestPack();
        ((TextView) rootView.findViewById(R.id.upper_name)).setText(R.string.best_pack);

        rootView.findViewById(R.id.leaderboard).setOnClickListener(v -> this.onLeaderboardClick(v));
        View coinView = rootView.findViewById(R.id.coins_view);
        TextView coinCountLabel = coinView.findViewById(R.id.value);
        coinCountLabel.setText(ResourceHelper.formatCount(coinCount));
        // A missing pack or one worth 0 shows no_packs and leaves the card grid unbound.
        if (pack == null || pack.value == 0) {
            infoText.setText(hostActivity.getString(R.string.no_packs));
        } else {
            infoText.setText("");
            view.bindAll(pack.cards, null);
        }
    }

    public void showTop9Pack() {
        // Here the coin figure is the top lineup's own value. getTop9Pack is called twice, once
        // for the figure and once for the pack.
        int coinCount = presenter.getTop9Pack().value;
        CardGridHolder view = new CardGridHolder(presenter.getCards(), packPanel, hostActivity);
        Item pack = presenter.getTop9Pack();
        ((TextView) rootView.findViewById(R.id.upper_name)).setText(R.string.top9);

        rootView.findViewById(R.id.leaderboard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The score is submitted before the top-9 leaderboard is shown.
                presenter.showLeaderboard();
                presenter.refreshPacks();
            }
        });
        View coinView = rootView.findViewById(R.id.coins_view);
        TextView coinCountLabel = coinView.findViewById(R.id.value);
        coinCountLabel.setText(ResourceHelper.formatCount(coinCount));
        // A missing pack or one worth 0 shows not_enough_cards instead of cards.
        if (pack == null || pack.value == 0) {
            infoText.setText(hostActivity.getString(R.string.not_enough_cards));
        } else {
            infoText.setText("");
            view.bindAll(pack.cards, null);
        }
    }

    public interface RecordsPresenter {
        SquadManager getCards();
        Item getBestPack();
        void showLeaderboard();
        Item getTop9Pack();
        void refreshPacks();
        void openPackDialog();
        int getCoinCount();
    }
}
