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
import com.google.firebase.firestore.c0_2;
import com.google.firebase.firestore.e0_2;
import com.google.firebase.firestore.t_2;
import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.game.DebouncedClickListener;
import app.game.MainActivity;
import app.signin.GamesSignInActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the invitations sent to the user's account id and those sent to the login uid, merged into
 * one list, along with the user's share code.
 */
public class InvitationsFragment extends BaseFragment {
    private InvitationsHost host;
    private RecyclerView recyclerView;
    private InvitationAdapter adapter;
    private t_2 primaryRegistration;
    private t_2 secondaryRegistration;
    private TextView emptyView;

    /**
     * Each snapshot replaces that query's half of the list. On an error the current list is kept,
     * and the listener stays registered.
     */
    private t_2 listenInvitations(c0_2 query, boolean sameLogin) {
        return query.b(new com.google.firebase.firestore.i_2<e0_2>() {
            @Override
            public void a(e0_2 value,
                          com.google.firebase.firestore.m_2 e) {
                if (e != null) {
                    Log.w("smok", "listen:error", e);
                    return;
                }

                List<FriendlyInvitation> invitations = new ArrayList<>();
                for (com.google.firebase.firestore.h_2 doc : value.e()) {
                    FriendlyInvitation invitation = doc.m(FriendlyInvitation.class);
                    invitation.setReference(doc.l());
                    invitations.add(invitation);
                }

                adapter.setInvitations(invitations, sameLogin);
                adapter.notifyDataSetChanged();

                // The empty view is updated after every snapshot, so it reflects both halves
                // together.
                emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Each query returns at most the 5 newest invitations, so up to 10 rows can be shown. The
     * adapter is created after the listeners are registered; this works because snapshot callbacks
     * are delivered later on the main thread.
     */
    private void loadInvitations(String uid, FirebaseFirestore db) {
        c0_2 query1 = db.a("Invitations").q(host.getUserId())
                .f(host.getLoginId())
                .k("timestamp", c0_2.a_2.DESCENDING)
                .i(5L);

        c0_2 query2 = db.a("Invitations").q(uid)
                .f(host.getLoginId())
                .k("timestamp", c0_2.a_2.DESCENDING)
                .i(5L);

        // true marks the account-id list and false the login-uid list, matching the order of the
        // parameters to setInvitations.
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

    private void loadLoginState() {
        MainActivity activity = (MainActivity) hostActivity;

        activity.getPlayerWithExternalAuth(new GamesSignInActivity.PlayerCallback() {
            @Override
            public void onPlayerResult(y8.m_2 player) {
                // The sign-in callback can arrive after the fragment has left the screen, in which
                // case it is ignored.
                if (!canShowDialog()) {
                    return;
                }

                if (player == null) {
                    showMessageWithCallback(hostActivity.getString(R.string.drareno_cant_login), host::goBack);
                } else if (activity.simulationMatchSecond.isLoggedIn(player)) {
                    loadInvitations(player.u(), activity.simulationMatchSecond.getFirestore());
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
    public void D0(Bundle savedInstanceState) {
        super.D0(savedInstanceState);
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

        // Runs before emptyView is assigned. This relies on the sign-in callback, and the
        // snapshots after it, arriving asynchronously.
        loadLoginState();

        emptyView = (TextView) rootView.findViewById(R.id.no_invitations);

        String inviteCode = ((MainActivity) hostActivity).getProgress().getInviteCode(((MainActivity) hostActivity).random);
        int[] letterIds = {R.id.letter1, R.id.letter2, R.id.letter3,
                R.id.letter4, R.id.letter5, R.id.letter6};
        // Assumes the code has at most 6 characters, one per letter view; a longer code would
        // throw.
        for (int i = 0; i < inviteCode.length(); i++) {
            ((TextView) rootView.findViewById(letterIds[i])).setText(String.valueOf(inviteCode.charAt(i)));
        }
    }

    @Override
    public void b1() {
        // Removing both registrations stops snapshots from reaching views that no longer exist.
        super.b1();
        if (primaryRegistration != null) {
            primaryRegistration.remove();
        }
        if (secondaryRegistration != null) {
            secondaryRegistration.remove();
        }
    }

    public void bindInvitation(InvitationAdapter.InvitationViewHolder holder, int position,
                               final FriendlyInvitation invitation) {
        holder.setName(invitation.name);
        holder.setBadge(host.getBadgeDrawable(invitation.badgeId));
        holder.setInviteDate(G(), invitation.timestamp);


        final com.google.firebase.firestore.g_2 reference = invitation.getReference();
        holder.acceptButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                host.acceptInvitation(invitation, reference);
            }
        });
        holder.rejectButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Rejecting also deletes the invitation document through the reference, which
                // removes it from the list by way of the listener.
                host.rejectInvitation(invitation, reference);
                reference.g();
            }
        });

        holder.itemView.setBackgroundColor(position % 2 == 0 ? hostActivity.getResources().getColor(R.color.ucl_even_row) : hostActivity.getResources().getColor(R.color.ucl_odd_row));
    }


    public interface InvitationsHost {
        String getLoginId();

        String getShareCode();

        Drawable getBadgeDrawable(int badgeId);

        void rejectInvitation(FriendlyInvitation invitation,
                              com.google.firebase.firestore.g_2 reference);

        String getUserId();

        void acceptInvitation(FriendlyInvitation invitation, com.google.firebase.firestore.g_2 reference);

        void goBack();
    }
}
