/*
 * Runs the waiting screen for a draft opponent search. setupViews starts a progress animation and
 * asks the presenter to check login, and a listener for search events is registered only after a
 * positive login result. The four outcome handlers and onStop all check and clear the shared
 * active flag, so the first of them to run decides what happens and any later one does nothing.
 * Status messages are not tied to the flag. The presenter carries out every follow-up action, from
 * starting the match to going back.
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

public class DraftSearchOpponentFragment extends BaseFragment {

    public interface DraftSearchOpponentCallbacks {
        void startSearch();

        void startMatch(OpponentInfo matchResultDto);

        void checkLogin(FriendlyInvitationService.ResultCallback resultCallback);

        void registerCallbacks(FriendlyInvitationService.FriendlyListener friendlyListener);

        void goBack();
    }

    /**
     * Assigned only by newInstance. setupViews and onStop both dereference it, so the fragment
     * must be created through that factory.
     */
    private DraftSearchOpponentCallbacks presenter;
    private TextView connectingText;
    /**
     * Starts true and is cleared by the first guarded outcome or by onStop, each before it acts.
     */
    private boolean active = true;

    public static DraftSearchOpponentFragment newInstance(DraftSearchOpponentCallbacks draftSearchOpponentPresenter) {
        DraftSearchOpponentFragment draftSearchOpponentFragment = new DraftSearchOpponentFragment();
        draftSearchOpponentFragment.presenter = draftSearchOpponentPresenter;
        return draftSearchOpponentFragment;
    }

    private void registerListener() {
        presenter.registerCallbacks(new FriendlyInvitationService.FriendlyListener() {
            @Override
            public void showMessage(String message) {
                // Not guarded by active, so any message the service sends replaces the status
                // text.
                connectingText.setText(message);
            }

            @Override
            public void onCancelled() {
                if (active) {
                    active = false;
                    ((MainActivity)hostActivity).showUpdatePrompt(DraftSearchOpponentFragment.this, true);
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
                    // The title argument is ignored. Dismissing the message runs goBack, which
                    // pops this screen.
                    showMessageWithCallback(message, presenter::goBack);
                }
            }

            @Override
            public void onFailed() {
                if (active) {
                    active = false;
                    // Pops this screen first, then shows the dialog of a new UpdateCheckerService
                    // built on the host activity.
                    presenter.goBack();
                    new UpdateCheckerService((MainActivity)hostActivity, true, false).showUnknownCardDialog();
                }
            }
        });
    }

    private void checkLogin() {
        presenter.checkLogin(isLoggedIn -> {
            // When canShowDialog is false, this login result is dropped: no error is shown and no
            // listener is registered.
            if (!canShowDialog()) {
                return;
            }
            if (!isLoggedIn) {
                showMessageWithCallback(
                        hostActivity.getString(R.string.drareno_cant_login), presenter::goBack);
            } else {
                // In the presenters here, registration is what starts the search, so the search
                // waits for a successful login check.
                registerListener();
            }
        });
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_draft_search_opponent, container, false);
    }

    @Override
    protected void setupViews() {
        connectingText = (TextView) rootView.findViewById(R.id.connecting_text);
        ResourceHelper.startProgressAnimation((ImageView)rootView.findViewById(R.id.progress));
        // Runs after the view lookups because the listener it may register writes to
        // connectingText.
        checkLogin();
    }

    // Cancels the search if no outcome has been handled yet.
    @Override
    public void onStop() {
        super.onStop();
        // If the user leaves before any outcome, startSearch is called, which both presenters
        // implement by cancelling the service session. The cleared flag then makes later events do
        // nothing.
        if (active) {
            active = false;
            presenter.startSearch();
        }
    }
}
