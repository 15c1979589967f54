/*
 * Shows a spinning progress image while a listener looks up the signed-in user's pro player, then
 * reports the outcome. The search starts from onRootLayout. Its callback either replaces the
 * spinner with a status message or hands off to the listener's onPlayerReady or onPlayerMissing.
 */
package com.solvenix.smoqgames24.proPlayer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.game.MainActivity;
import app.util.ResourceHelper;

public class SearchOpponentFragment extends BaseFragment {


    private SearchOpponentListener listener;

    public interface SearchOpponentListener {
        void searchPlayer(ViewGroup rootLayout, SearchOpponentPresenter.SearchResultCallback callback);

        void onPlayerReady(ProPlayerCard card);

        void onPlayerMissing();
    }

    /**
     * The listener is kept in a plain field, set only by this factory.
     */
    public static SearchOpponentFragment newInstance(SearchOpponentListener listener) {
        SearchOpponentFragment fragment = new SearchOpponentFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_draft_search_opponent, container, false);
    }

    @Override
    protected void setupViews() {
        ImageView progress = (ImageView) rootView.findViewById(R.id.progress);
        ResourceHelper.startProgressAnimation(progress);
        // Defers the search to onRootLayout rather than starting it while the views are set up.
        onRootLayout(() -> this.searchOpponent());
    }

    private void searchOpponent() {
        MainActivity activity = (MainActivity) hostActivity;
        // Without sign-in, it opens the sign-in dialog and starts no search.
        if (!activity.isSignedIn()) {
            activity.showSignInDialog();
            return;
        }
        TextView connectingText = (TextView) rootView.findViewById(R.id.connecting_text);
        ImageView progress = (ImageView) rootView.findViewById(R.id.progress);

        listener.searchPlayer(rootView, (code, proPlayerCard) -> {
            // Results are ignored when canShowDialog is false, so a late callback does not update
            // the views.
            if (!canShowDialog()) return;

            // A null code means the lookup failed, -1 means maintenance and -2 means an outdated
            // app. Each of these stops the spinner and shows text, and any other code goes on to
            // the card check.
            if (code == null) {
                progress.setVisibility(View.GONE);
                connectingText.setText(hostActivity.getString(R.string.network_error));
            } else if (code == -1) {
                progress.setVisibility(View.GONE);
                connectingText.setText(hostActivity.getString(R.string.drareno_maintenance));
            } else if (code == -2) {
                progress.setVisibility(View.GONE);
                connectingText.setText(hostActivity.getString(R.string.please_update));
            } else if (proPlayerCard != null) {
                listener.onPlayerReady(proPlayerCard);
            } else {
                listener.onPlayerMissing();
            }
        });
    }
}
