/*
 * Shows friendly-match invitations from two separate sources as one list in a RecyclerView.
 * setInvitations stores each source's latest list and rebuilds a merged copy sorted by timestamp,
 * and onBindViewHolder and getItemCount read only that merged copy. Filling each row is left to
 * the InvitationBinder passed in, which gets the view holder, its position and the invitation.
 * Callers must call notifyDataSetChanged themselves after setInvitations, because the adapter does
 * not notify.
 */
package app.invite;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ListUtils;

import com.solvenix.smoqgames24.simulationmatch.FriendlyInvitation;
import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class InvitationAdapter extends RecyclerView.Adapter<InvitationAdapter.InvitationViewHolder> {

    /**
     * Latest list from the source flagged sameLogin. It starts empty, so a merge that happens
     * before it arrives still works.
     */
    private List<FriendlyInvitation> primary = new ArrayList<>();
    /**
     * Latest list from the other source, kept apart so each source can be replaced on its own.
     */
    private List<FriendlyInvitation> secondary = new ArrayList<>();
    /**
     * Concatenation of primary and secondary, re-sorted on every update, and the only list that
     * rows are read from.
     */
    private List<FriendlyInvitation> merged = new ArrayList<>();
    private Activity activity;
    private InvitationBinder listener;

    public InvitationAdapter(Activity activity, InvitationBinder listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Replaces only the list for the given source and keeps the other, so an update from one
     * source never erases the other's items. Example: primary holds A and B and a secondary update
     * brings C, so merged becomes A, B, C before sorting.
     */
    public void setInvitations(List<FriendlyInvitation> invitations, boolean sameLogin) {
        if (sameLogin) {
            this.primary = invitations;
        } else {
            this.secondary = invitations;
        }
        // A new list is built and then swapped in, so the stored source lists themselves are never
        // reordered.
        List<FriendlyInvitation> merged = new ArrayList<>(this.primary);
        merged.addAll(this.secondary);
        // newest invitations first
        Collections.sort(merged, new Comparator<FriendlyInvitation>() {
            @Override
            public int compare(FriendlyInvitation friendlyInvitation, FriendlyInvitation t1) {
                // Negating the compareLongs result reverses its order on the two timestamps'
                // millisecond values.
                return -ListUtils.compareLongs(friendlyInvitation.timestamp.getTime(), t1.timestamp.getTime());
            }
        });
        this.merged = merged;
    }

    @Override
    public void onBindViewHolder(InvitationViewHolder holder, int position) {
        FriendlyInvitation invitation = merged.get(position);

        listener.bind(holder, position, invitation);
    }

    @Override
    public InvitationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_invitation, parent, false);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        InvitationViewHolder holder = new InvitationViewHolder(v);

        return holder;
    }

    @Override
    public int getItemCount() {
        return merged.size();
    }

    public interface InvitationBinder {
        void bind(InvitationViewHolder holder, int position, FriendlyInvitation invitation);
    }

    /**
     * Looks up the row's views once when the cell is created, so every later bind reuses them.
     */
    public static class InvitationViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public ImageView badge;
        public Button acceptButton;
        public Button rejectButton;
        public TextView inviteDate;

        public InvitationViewHolder(View itemView) {
            super(itemView);
            this.name = (TextView) itemView.findViewById(R.id.login_name);
            this.badge = (ImageView) itemView.findViewById(R.id.login_badge);
            this.acceptButton = (Button) itemView.findViewById(R.id.accept_button);
            this.rejectButton = (Button) itemView.findViewById(R.id.reject_button);
            this.inviteDate = (TextView) itemView.findViewById(R.id.invite_date);
        }

        public void setBadge(Drawable badgeDrawable) {
            badge.setImageDrawable(badgeDrawable);
        }

        /**
         * Shows the time as relative text to the nearest minute, such as "5 minutes ago". For
         * times more than a week old DateUtils switches to a date with time. A null date leaves
         * the view's current text unchanged.
         */
        public void setInviteDate(Context context, Date date) {
            if (date != null) {
                CharSequence relativeTimeSpanString = DateUtils.getRelativeDateTimeString(context,
                        date.getTime(),
                        DateUtils.MINUTE_IN_MILLIS, DateUtils.WEEK_IN_MILLIS, 0);

                inviteDate.setText(relativeTimeSpanString);
            }
        }

        public void setName(String name) {
            this.name.setText(name);
        }
    }
}
