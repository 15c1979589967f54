/*
 * Squad screen whose action button, labelled play, opens a tournament-start dialog for the host's
 * formation. The dialog shows the tournament image, name, card types and whether the current squad
 * meets the requirements. If it does, the dialog's button asks the activity's lifecycle helper to
 * start the tournament; otherwise the button only closes the dialog. A join result either shows a
 * toast and closes the dialog, or closes it and replaces the screen with the tournament presenter.
 * Any dismissal after a start attempt disposes the room listeners and clears the fragment's
 * dialog-showing flag.
 */
package app.draft;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.dialog.Dialog2;
import app.dialog.Toaster;
import app.game.DebouncedClickListener;
import app.game.MainActivity;
import app.sbc.SbcBuildResult;
import app.tournament.TournamentPresenter2;
import app.tournament.TournamentService;
import app.ui.SquadCardAdapter;
import app.util.ResourceHelper;

import com.smoqgames.belvelin24.R;

public class TournamentStartFragment extends SbcSquadFragment {
    /**
     * The host is stored as the presenter, and getStartHost later casts it back.
     */
    public static TournamentStartFragment newInstance(TournamentStartHost host) {
        TournamentStartFragment tournamentStartFragment = new TournamentStartFragment();
        tournamentStartFragment.setPresenter(host);
        return tournamentStartFragment;
    }

    /**
     * Only the squad and rating are captured here; the formation is read again from the host when
     * the dialog content is built.
     */
    private void launchTournament(MainActivity activity, SbcBuildResult tournament, Lineup combinedSquad, int rating) {
        showDialog(new TournamentDialogBuilder(this, activity, combinedSquad, rating));
    }

    @Override // app.draft.SbcSquadFragment
    public void onActionPressed() {
        SbcBuildResult tournament = getStartHost().getFormation();
        // hostActivity must be a MainActivity, or this cast throws.
        launchTournament((MainActivity) this.hostActivity, tournament, this.squad, this.squad.getTeamRating());
    }

    protected TournamentStartHost getStartHost() {
        // The cast holds because newInstance always sets a TournamentStartHost as the presenter.
        return (TournamentStartHost) super.getPresenter();
    }

    @Override // app.draft.SbcSquadFragment
    protected void setupViews() {
        // The base setup runs first so that actionButton exists before it is relabelled and made
        // visible.
        super.setupViews();
        this.actionButton.setText(R.string.play);
        this.actionButton.setVisibility(View.VISIBLE);
    }

    /**
     * Marker type that adds no methods to ChemistryCallbacks; it only lets screens declare
     * themselves valid hosts.
     */
    public interface TournamentStartHost extends SbcSquadFragment.ChemistryCallbacks {
    }

    /**
     * Builds the dialog content from a snapshot of the fragment, activity, squad and rating taken
     * when play was pressed.
     */
    static class TournamentDialogBuilder implements Dialog2.DialogContentFactory {
        final TournamentStartFragment fragment;
        final MainActivity activity;
        final Lineup squad;
        final int rating;

        TournamentDialogBuilder(TournamentStartFragment fragment, MainActivity activity, Lineup squad, int rating) {
            this.fragment = fragment;
            this.activity = activity;
            this.squad = squad;
            this.rating = rating;
        }

        private static void closeDialogCancel(Dialog2 dialog, View view) {
            dialog.dismiss();
        }

        private static void closeDialogOk(Dialog2 dialog, View view) {
            dialog.dismiss();
        }

        @Override
        public View createContent(ViewGroup container, Dialog2 dialog) {
            final SbcBuildResult tournament = this.fragment.getStartHost().getFormation();
            View dialogView = LayoutInflater.from(fragment.hostActivity).inflate(R.layout.dialog_tournament_start, container, false);
            // The tournament image is loaded from the tournaments asset folder, with the
            // formation's hint used as the asset name.
            Drawable image = new ResourceHelper(this.activity).loadAssetDrawable("tournaments", tournament.hint);
            ((ImageView) dialogView.findViewById(R.id.tournament_image)).setImageDrawable(image);
            GridView cardTypes = (GridView) dialogView.findViewById(R.id.gridview);
            ((TextView) dialogView.findViewById(R.id.tournament_name)).setText(tournament.name);
            // Without card types the grid is hidden instead of being left empty.
            if (tournament.cardTypes != null) {
                cardTypes.setAdapter(new SquadCardAdapter(tournament.cardTypes, this.activity, cardTypes, tournament.featured));
            } else {
                cardTypes.setVisibility(View.GONE);
            }
            // Fills the requirement views in dialogView and returns whether the squad satisfies
            // them, which decides how the OK button behaves.
            boolean isChemistryOk = SbcSquadFragment.bindRequirements(this.squad, this.activity, tournament.requirements, dialogView);
            dialogView.findViewById(R.id.cancel_button).setOnClickListener(v -> {
                closeDialogCancel(dialog, v);
            });
            ViewGroup okButton = dialogView.findViewById(R.id.ok_button);
            TextView okButtonText = (TextView) okButton.findViewById(R.id.ok_button_text);
            // A squad that fails the requirements gets a plain OK button that only closes the
            // dialog.
            if (!isChemistryOk) {
                okButtonText.setText(R.string.ok);
                okButton.setOnClickListener(v -> {
                    closeDialogOk(dialog, v);
                });
            } else {
                okButtonText.setText(R.string.play);
                okButton.setOnClickListener(new StartButtonClickListener(this, okButton, tournament, dialog));
            }
            return dialogView;
        }

        /**
         * Start handler attached only when the squad meets the requirements; it keeps the builder
         * so it can reach the activity, squad and fragment.
         */
        static class StartButtonClickListener extends DebouncedClickListener {
            final TournamentDialogBuilder builder;
            final ViewGroup group;
            final SbcBuildResult result;
            final Dialog2 dialog;

            StartButtonClickListener(TournamentDialogBuilder builder, ViewGroup okButton, SbcBuildResult tournament, Dialog2 dialog) {
                this.builder = builder;
                this.group = okButton;
                this.result = tournament;
                this.dialog = dialog;
            }

            @Override
            public void onSingleClick(View v) {
                // Shows progress inside the button while the join request is pending.
                ResourceHelper.showProgress(group);
                // Starts the tournament with the formation's progress value, a result callback,
                // the squad and the player's badge, and receives the room listeners that must be
                // disposed later.
                TournamentService.RoomListeners listeners = this.builder.activity.lifecycleHelper.startTournament(this.result.progress, new StartResultListener(this), this.builder.squad, this.builder.activity.getProgress().getBadge());
                // The dismiss action is set after the start call, so whichever way the dialog
                // later closes (cancel, failure or success), the room listeners are disposed.
                this.dialog.setDismissAction(new CompletionRunnable(this, listeners));
            }

            static class StartResultListener implements TournamentService.JoinCallback {
                final StartButtonClickListener buttonListener;

                StartResultListener(StartButtonClickListener buttonListener) {
                    this.buttonListener = buttonListener;
                }

                @Override
                public void onJoinFailed(TournamentService.JoinCallback.JoinError error) {
                    // Results that arrive when the fragment can no longer show dialogs are dropped
                    // without a toast or dismissal.
                    if (this.buttonListener.builder.fragment.canShowDialog()) {
                        // NOT_FINISHED and TIMEOUT get specific messages; every other error is
                        // reported as a network error.
                        if (error == TournamentService.JoinCallback.JoinError.NOT_FINISHED) {
                            Toaster.fromResource(this.buttonListener.builder.activity, R.string.previous_tournament_not_finished, Toast.LENGTH_SHORT).show();
                        } else if (error == TournamentService.JoinCallback.JoinError.TIMEOUT) {
                            Toaster.fromResource(this.buttonListener.builder.activity, R.string.server_timeout, Toast.LENGTH_SHORT).show();
                        } else {
                            Toaster.fromResource(this.buttonListener.builder.activity, R.string.network_error, Toast.LENGTH_SHORT).show();
                        }
                        // Dismisses only while the dialog is attached and its state has not been
                        // saved, since dismissing a fragment after its state is saved is not
                        // allowed.
                        if (this.buttonListener.dialog.isAdded() && !this.buttonListener.dialog.isStateSaved()) {
                            this.buttonListener.dialog.dismiss();
                        }
                    }
                }

                @Override
                public void onJoined(String joinedRoomId) {
                    if (this.buttonListener.builder.fragment.canShowDialog()) {
                        // The dialog is closed before the screen switches to the tournament
                        // presenter.
                        this.buttonListener.dialog.dismiss();
                        MainActivity mainActivity = this.buttonListener.builder.activity;
                        mainActivity.replaceScreen(new TournamentPresenter2(mainActivity));
                    }
                }
            }

            /**
             * Dismiss action that releases the room listeners and lets the fragment show dialogs
             * again.
             */
            static class CompletionRunnable implements Runnable {
                final StartButtonClickListener buttonListener;
                final TournamentService.RoomListeners listeners;

                CompletionRunnable(StartButtonClickListener buttonListener, TournamentService.RoomListeners listeners) {
                    this.buttonListener = buttonListener;
                    this.listeners = listeners;
                }

                @Override
                public void run() {
                    // Disposing the listeners stops further join callbacks from reaching this
                    // dialog once it is gone.
                    this.listeners.dispose();
                    this.buttonListener.builder.fragment.setDialogShowing(false);
                }
            }
        }
    }
}
