/*
 * Lets the user choose an opponent for a friendly match in three ways: a recent player from the
 * list, a player found through the Google Play Games player search, or a typed invite code. Each
 * way builds a PlayedPlayer and hands it to InviteHost.invitePlayer. The recent players and the
 * saved scroll state come from the host, and onStop gives the scroll state back so a new instance
 * can restore it. The recyclerView, layoutManager and adapter fields belong to BaseGridFragment,
 * and setupAdapter fills them.
 */
package app.invite;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.smoqgames.belvelin24.R;

import app.game.BaseGridFragment;
import app.game.InviteCodeUtil;
import app.game.MainActivity;
import app.navigation.TouchFeedback;
import app.dialog.Dialog2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InviteFragment extends BaseGridFragment {
    /**
     * Request code that links the player search launch to onActivityResult.
     */
    private static final int RC_SELECT_OPPONENT = 20116;

    private InviteHost host;

    /**
     * Fills one recent-player row with the name, the host's badge and the last-played time as
     * relative text. The background color is chosen by the holder's current adapter position.
     */
    private void bindPlayer(PlayedPlayerAdapter.PlayedPlayerViewHolder holder, PlayedPlayer player) {
        holder.name.setText(player.name);
        holder.badge.setImageDrawable(host.getBadgeDrawable(player.badgeId));
        holder.setInviteDate(hostActivity, new Date(player.lastPlayed));
        int position = holder.getAdapterPosition();
        holder.itemView.setBackgroundColor(position % 2 == 0 ? hostActivity.getResources().getColor(R.color.ucl_even_row) : hostActivity.getResources().getColor(R.color.ucl_odd_row));
    }

    /**
     * Ignores canceled searches and empty results. Only the first selected player is used. Its
     * player id goes into name and its display name into uid, with badge 0 and the current time as
     * last played.
     */
    private void handleSelectPlayerResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            Log.w("smok", "*** handle select player, " + resultCode);
            return;
        }

        // The selected players arrive as a parcelable list under the "player_search_results"
        // extra.
        ArrayList<PlayerEntity> playerEntityList = data.getParcelableArrayListExtra("player_search_results");

        if (playerEntityList == null || playerEntityList.isEmpty()) {
            return;
        }

        PlayerEntity firstInvitee = playerEntityList.get(0);

        PlayedPlayer selectedPlayer = new PlayedPlayer();

        selectedPlayer.name = firstInvitee.getPlayerId();
        selectedPlayer.badgeId = 0;
        selectedPlayer.lastPlayed = System.currentTimeMillis();
        selectedPlayer.uid = firstInvitee.getDisplayName();

        host.invitePlayer(selectedPlayer);
    }


    public static InviteFragment newInstance(InviteHost host) {
        InviteFragment fragment = new InviteFragment();

        fragment.host = host;

        return fragment;
    }

    /**
     * The input is trimmed and upper-cased, so " ab12 " becomes "AB12". An empty result shows one
     * toast and a code rejected by InviteCodeUtil shows another, and the dialog stays open in both
     * cases.
     */
    private void showCodeEntryDialog() {
        Dialog2.show(this, new Dialog2.DialogContentFactory() {
            @Override
            public View createContent(ViewGroup group, Dialog2 dialog) {
                View dialogView = LayoutInflater.from(hostActivity).inflate(R.layout.dialog_online_invite_friend, group, false);

                EditText editText = dialogView.findViewById(R.id.edit_text_field);

                ImageView closeView = dialogView.findViewById(R.id.close);
                // The close icon only clears the field and does not dismiss the dialog.
                closeView.setOnClickListener(view -> clearText(editText, view));

                View okButton = dialogView.findViewById(R.id.ok_button);

                TouchFeedback.addPressEffect(okButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String code = editText.getText().toString().trim().toUpperCase();
                        if (code.isEmpty()) {
                            dialog.showToast(hostActivity.getString(R.string.enter_code));
                            return;
                        }
                        if (!InviteCodeUtil.isValidCode(code)) {
                            dialog.showToast(hostActivity.getString(R.string.incorrect_code));
                            return;
                        }

                        // A code invite uses the code as both name and uid.
                        PlayedPlayer player = new PlayedPlayer();
                        player.name = code;
                        player.badgeId = 0;
                        player.lastPlayed = System.currentTimeMillis();
                        player.uid = code;

                        host.invitePlayer(player);

                        dialog.dismiss();
                    }
                });

                return dialogView;
            }

            private static void clearText(EditText editText, View view) {
                editText.setText("");
            }
        });
    }

    /**
     * Always returns true. When the user is not signed in it only shows the sign-in dialog.
     * Otherwise it requests the player search intent and starts it for a result. A missing handler
     * activity is reported through showConnectError and a failed request through the activity's
     * failure listener.
     */
    public boolean launchGoogleInvite() {
        MainActivity activity = (MainActivity) hostActivity;

        if (!activity.isSignedIn()) {
            activity.showSignInDialog();
        } else {
            activity.getGamesClient().getPlayerSearchIntent()
                    .addOnSuccessListener(activity, new OnSuccessListener<Intent>() {
                        @Override
                        public void onSuccess(Intent intent) {
                            // The intent arrives asynchronously, so it is launched only if the
                            // fragment can still show UI.
                            if (canShowDialog()) {
                                try {
                                    startActivityForResult(intent, RC_SELECT_OPPONENT);
                                } catch (ActivityNotFoundException e) {
                                    activity.showConnectError();
                                }
                            }
                        }
                    })
                    .addOnFailureListener(activity, activity.createFailureListener(
                            "There was a problem selecting opponents."));
        }

        return true;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_invite, container, false);
    }

    @Override
    public void setupViews() {
        super.setupViews();

        // Exactly one of the heading and the empty message is visible, depending on whether any
        // recent players exist.
        rootView.findViewById(R.id.recently_text).setVisibility(host.getRecentPlayers().size() > 0 ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.no_recently_played).setVisibility(host.getRecentPlayers().size() > 0 ? View.GONE : View.VISIBLE);

        ((TextView) rootView.findViewById(R.id.no_recently_played)).setText(host.getEmptyMessage());

        // The layout's ok and cancel buttons are relabeled to act as the Google search and code
        // entry buttons.
        Button googleButton = (Button) rootView.findViewById(R.id.ok_button);
        googleButton.setText(R.string.google_games);
        googleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchGoogleInvite();
            }
        });

        Button codeButton = (Button) rootView.findViewById(R.id.cancel_button);
        codeButton.setText(R.string.code);
        codeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCodeEntryDialog();
            }
        });

    }

    @Override
    public void onStop() {
        if (recyclerView != null) {
            host.saveState(this.layoutManager.onSaveInstanceState());
        }
        super.onStop();
    }

    @Override
    protected void setupSpacing() {

    }

    /**
     * Reads the recent players once, so later additions appear only when the adapter is built
     * again. A click looks up the player in this same list by position and asks for confirmation
     * before inviting, and cancel does nothing.
     */
    @Override
    public void setupAdapter() {
        List<PlayedPlayer> players = host.getRecentPlayers();
        adapter = new PlayedPlayerAdapter(players, hostActivity, new PlayedPlayerAdapter.PlayedPlayerListener() {

            private void invite(PlayedPlayer player) {
                host.invitePlayer(player);
            }

            private static void doNothing() {
            }

            @Override
            public void onItemClick(View view, int position) {
                PlayedPlayer player = players.get(position);

                showConfirm(hostActivity.getString(R.string.would_you_like_to_invite, player.name),
                        hostActivity.getString(R.string.invite),
                        hostActivity.getString(R.string.cancel), () -> invite(player),
                        () -> doNothing());

            }

            @Override
            public void bind(PlayedPlayerAdapter.PlayedPlayerViewHolder holder, PlayedPlayer player) {
                bindPlayer(holder, player);
            }
        });

        recyclerView.setAdapter(adapter);

        Parcelable state = host.getState();

        // Restores the scroll position saved by an earlier instance, if there is one.
        if (state != null) {
            layoutManager.onRestoreInstanceState(state);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the player search result is handled, and other request codes are ignored.
        if (requestCode == RC_SELECT_OPPONENT) {
            handleSelectPlayerResult(resultCode, data);
        }
    }

    public interface InviteHost {
        void saveState(Parcelable state);

        Parcelable getState();

        Drawable getBadgeDrawable(int badgeId);

        void invitePlayer(PlayedPlayer player);

        List<PlayedPlayer> getRecentPlayers();

        String getEmptyMessage();
    }
}
