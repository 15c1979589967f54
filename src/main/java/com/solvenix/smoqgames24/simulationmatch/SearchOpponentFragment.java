/*
 * Shows the waiting screen for a friendly opponent search on behalf of a SearchOpponentCallbacks
 * presenter, such as FriendlyMatchPresenter. After the views are found, the presenter is asked to
 * check login, and only a positive result registers the listener that receives search events. The
 * active flag is shared by the four outcome handlers and onStop, and whichever of them runs first
 * clears it, so later events are ignored. The presenter decides how to search, start the match or
 * leave.
 */
package com.solvenix.smoqgames24.simulationmatch;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.smoqgames24.updatechecker.UpdateCheckerService;
import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.game.MainActivity;
import app.util.ResourceHelper;

public class SearchOpponentFragment extends BaseFragment {

    public interface SearchOpponentCallbacks {
        void startSearch();

        void startMatch(OpponentInfo matchResultDto);

        void checkLogin(FriendlyInvitationService.ResultCallback resultCallback);

        void registerCallbacks(FriendlyInvitationService.FriendlyListener friendlyListener);

        void goBack();
    }

    /**
     * Assigned only by newInstance, and needed by setupViews and onStop, so the factory is the way
     * to build this fragment.
     */
    private SearchOpponentCallbacks presenter;
    private TextView connectingText;
    /**
     * True until the first outcome or onStop clears it.
     */
    private boolean active = true;

    public static SearchOpponentFragment newInstance(SearchOpponentCallbacks searchOpponentPresenter) {
        SearchOpponentFragment searchOpponentFragment = new SearchOpponentFragment();
        searchOpponentFragment.presenter = searchOpponentPresenter;
        return searchOpponentFragment;
    }

    private void registerListener() {
        presenter.registerCallbacks(new FriendlyInvitationService.FriendlyListener() {
            @Override
            public void showMessage(String message) {
                // Runs regardless of active, so status text keeps following the service.
                connectingText.setText(message);
            }

            @Override
            public void onCancelled() {
                if (active) {
                    active = false;
                    ((MainActivity)hostActivity).showUpdatePrompt(SearchOpponentFragment.this, true);
                }
            }

            @Override
            public void onMatchReady(OpponentInfo result) {
                if (active) {
                    active = false;
                    presenter.startMatch(result);
                }
            }

            @Override
            public void showDialog(String title, String message) {
                if (active) {
                    active = false;
                    // The title is unused. Once the message is dismissed, goBack pops the screen.
                    showMessageWithCallback(message, presenter::goBack);
                }
            }

            @Override
            public void onFailed() {
                if (active) {
                    active = false;
                    // Leaves the screen first, then shows the dialog from an UpdateCheckerService
                    // created on the host activity.
                    presenter.goBack();
                    new UpdateCheckerService((MainActivity)hostActivity, true, false).showUnknownCardDialog();
                }
            }
        });
    }

    private void checkLogin() {
        presenter.checkLogin(isLoggedIn -> {
            // If canShowDialog reports false, the result is discarded and no listener is
            // registered.
            if (!canShowDialog()) {
                return;
            }
            if (!isLoggedIn) {
                showMessageWithCallback(
                        hostActivity.getString(R.string.drareno_cant_login), presenter::goBack);
            } else {
                // The search is started through registerCallbacks only once login succeeded.
                registerListener();
            }
        });
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        // Uses the same layout as the draft search screen, so both rely on its connecting_text and
        // progress views.
        return (ViewGroup) inflater.inflate(R.layout.fragment_draft_search_opponent, container, false);
    }

    @Override
    protected void setupViews() {
        connectingText = (TextView) rootView.findViewById(R.id.connecting_text);
        ResourceHelper.startProgressAnimation((ImageView)rootView.findViewById(R.id.progress));
        // Must follow the lookups because a registered listener writes into connectingText.
        checkLogin();
    }

    // Cancels the search if no outcome has been handled yet.
    @Override
    public void onStop() {
        super.onStop();
        // When the screen stops before any outcome, startSearch cancels the presenter's session,
        // and the cleared flag makes later events do nothing.
        if (active) {
            active = false;
            presenter.startSearch();
        }
    }
}
