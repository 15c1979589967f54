/*
 * Lists friendly-match invitations stored in Firestore and lets the user accept or reject them.
 * setupViews prepares the list and starts loadLoginState, which fetches the signed-in player. Once
 * the match backend initializes, loadInvitations opens two live queries and attaches the adapter.
 * Each query's snapshots feed one half of the adapter's merged list, and onStop removes both
 * listeners. Accept and reject go to the InvitationsHost given to newInstance, which also supplies
 * ids, the share code and badges.
 */
package app.invite;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.smoqgames24.simulationmatch.FriendlyInvitation;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.ListenerRegistration;
import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.game.DebouncedClickListener;
import app.game.MainActivity;
import com.google.android.gms.games.Player;
import app.signin.GamesSignInActivity;

import java.util.ArrayList;
import java.util.List;

public class InvitationsFragment extends BaseFragment {
    /**
     * Set only through newInstance, and used throughout the fragment without null checks.
     */
    private InvitationsHost host;
    private RecyclerView recyclerView;
    private InvitationAdapter adapter;
    private ListenerRegistration primaryRegistration;
    private ListenerRegistration secondaryRegistration;
    private TextView emptyView;

    /**
     * Each snapshot replaces the whole list for its source, so removed or changed documents show
     * up on the next event. On an error the event is logged and the list from the last good
     * snapshot stays.
     */
    private ListenerRegistration listenInvitations(Query query, boolean sameLogin) {
        return query.addSnapshotListener(new com.google.firebase.firestore.EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(QuerySnapshot value,
                          com.google.firebase.firestore.FirebaseFirestoreException e) {
                if (e != null) {
                    Log.w("smok", "listen:error", e);
                    return;
                }

                List<FriendlyInvitation> invitations = new ArrayList<>();
                for (com.google.firebase.firestore.DocumentSnapshot doc : value.getDocuments()) {
                    FriendlyInvitation invitation = doc.toObject(FriendlyInvitation.class);
                    // Keeps the document reference on the invitation so a later reject can delete
                    // that exact document.
                    invitation.setReference(doc.getReference());
                    invitations.add(invitation);
                }

                adapter.setInvitations(invitations, sameLogin);
                adapter.notifyDataSetChanged();

                // The empty message appears only when both sources together have no invitations.
                emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Both queries read the subcollection named by the host's login id. One reads it under the
     * host's user id document and the other under a document keyed by the signed-in player's
     * display name. Each is capped at its 5 newest by timestamp, so at most 10 rows appear.
     */
    private void loadInvitations(String uid, FirebaseFirestore db) {
        Query query1 = db.collection("Invitations").document(host.getUserId())
                .collection(host.getLoginId())
                .orderBy("timestamp", Query.Direction.DESCENDING)
                .limit(5L);

        Query query2 = db.collection("Invitations").document(uid)
                .collection(host.getLoginId())
                .orderBy("timestamp", Query.Direction.DESCENDING)
                .limit(5L);

        // The first query fills the adapter's primary list and the second its secondary list.
        primaryRegistration = listenInvitations(query1, true);
        secondaryRegistration = listenInvitations(query2, false);

        adapter = new InvitationAdapter(hostActivity, new InvitationAdapter.InvitationBinder() {
            @Override
            public void bind(InvitationAdapter.InvitationViewHolder holder, int position, FriendlyInvitation invitation) {
                bindInvitation(holder, position, invitation);
            }
        });

        recyclerView.setAdapter(adapter);
    }

    /**
     * Requires the host activity to be a MainActivity.
     */
    private void loadLoginState() {
        MainActivity activity = (MainActivity) hostActivity;

        activity.getPlayerWithExternalAuth(new GamesSignInActivity.PlayerCallback() {
            @Override
            public void onPlayerResult(Player player) {
                // Drops the result if the fragment can no longer show a dialog.
                if (!canShowDialog()) {
                    return;
                }

                // A missing player and a failed backend initialization both show the same login
                // message, then leave through host.goBack once the message is dismissed.
                if (player == null) {
                    showMessageWithCallback(hostActivity.getString(R.string.drareno_cant_login), host::goBack);
                } else if (activity.simulationMatchSecond.initialize(player)) {
                    loadInvitations(player.getDisplayName(), activity.simulationMatchSecond.getFirestore());
                } else {
                    showMessageWithCallback(hostActivity.getString(R.string.drareno_cant_login), host::goBack);
                }
            }
        });
    }


    public static InvitationsFragment newInstance(InvitationsHost host) {
        InvitationsFragment fragment = new InvitationsFragment();

        fragment.host = host;

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_invitations, container, false);
    }

    @Override
    public void setupViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));

        ((TextView) rootView.findViewById(R.id.share_code_text)).setText(host.getShareCode());

        loadLoginState();

        emptyView = (TextView) rootView.findViewById(R.id.no_invitations);

        // Writes one character into each letter view. The six ids mean the code is expected to
        // have at most six characters.
        String inviteCode = ((MainActivity) hostActivity).getProgress().getInvitationCode(((MainActivity) hostActivity).random);
        int[] letterIds = {R.id.letter1, R.id.letter2, R.id.letter3,
                R.id.letter4, R.id.letter5, R.id.letter6};
        for (int i = 0; i < inviteCode.length(); i++) {
            ((TextView) rootView.findViewById(letterIds[i])).setText(String.valueOf(inviteCode.charAt(i)));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (primaryRegistration != null) {
            primaryRegistration.remove();
        }
        if (secondaryRegistration != null) {
            secondaryRegistration.remove();
        }
    }

    /**
     * Called by the adapter for each row. Accept hands the invitation and its document to the
     * host. Reject tells the host and then deletes the document from Firestore, so the snapshot
     * listener drops it on its next event. Clicks go through DebouncedClickListener's
     * onSingleClick.
     */
    public void bindInvitation(InvitationAdapter.InvitationViewHolder holder, int position,
                               final FriendlyInvitation invitation) {
        holder.setName(invitation.name);
        holder.setBadge(host.getBadgeDrawable(invitation.badgeId));
        holder.setInviteDate(getContext(), invitation.timestamp);


        final com.google.firebase.firestore.DocumentReference reference = invitation.getReference();
        holder.acceptButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                host.acceptInvitation(invitation, reference);
            }
        });
        holder.rejectButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                host.rejectInvitation(invitation, reference);
                reference.delete();
            }
        });

        // Alternates row colors by position, and even positions use the even-row color.
        holder.itemView.setBackgroundColor(position % 2 == 0 ? hostActivity.getResources().getColor(R.color.ucl_even_row) : hostActivity.getResources().getColor(R.color.ucl_odd_row));
    }


    public interface InvitationsHost {
        String getLoginId();

        String getShareCode();

        Drawable getBadgeDrawable(int badgeId);

        void rejectInvitation(FriendlyInvitation invitation,
                              com.google.firebase.firestore.DocumentReference reference);

        String getUserId();

        void acceptInvitation(FriendlyInvitation invitation, com.google.firebase.firestore.DocumentReference reference);

        void goBack();
    }
}
