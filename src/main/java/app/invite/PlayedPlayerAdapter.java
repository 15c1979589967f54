/*
 * Shows recent players in a RecyclerView. The list is held by reference and read on each bind.
 * Filling a row and handling a tap are both delegated to the PlayedPlayerListener, and each bind
 * sets a click handler that reports the row position to it.
 */
package app.invite;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;

import app.util.ResourceHelper;

import java.util.Date;
import java.util.List;

public class PlayedPlayerAdapter extends RecyclerView.Adapter<PlayedPlayerAdapter.PlayedPlayerViewHolder> {

    /**
     * Held as given, so changes made by the caller show only after the adapter is notified.
     */
    private List<PlayedPlayer> players;
    private Activity activity;
    private PlayedPlayerListener listener;
    private ResourceHelper badges;

    public PlayedPlayerAdapter(List<PlayedPlayer> players, Activity activity, PlayedPlayerListener listener) {
        this.players = players;
        this.activity = activity;
        this.listener = listener;
        badges = new ResourceHelper(activity);
    }

    /**
     * Calls bind first and then sets a click handler that reports the position as it was at bind
     * time.
     */
    @Override
    public void onBindViewHolder(PlayedPlayerViewHolder holder, int position) {
        PlayedPlayer player = players.get(position);

        listener.bind(holder, player);

        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(view, position);
                }
            });
        }


    }

    @Override
    public PlayedPlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_played_player, parent, false);

        PlayedPlayerViewHolder holder = new PlayedPlayerViewHolder(v);

        return holder;
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    public interface PlayedPlayerListener {

        void onItemClick(View view, int position);

        void bind(PlayedPlayerViewHolder holder, PlayedPlayer player);
    }

    /**
     * Holds a row's name, badge and date views, which the listener passed to the adapter fills in.
     */
    public static class PlayedPlayerViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public ImageView badge;
        public TextView inviteDate;

        public PlayedPlayerViewHolder(View itemView) {
            super(itemView);
            this.name = (TextView) itemView.findViewById(R.id.login_name);
            this.badge = (ImageView) itemView.findViewById(R.id.login_badge);
            this.inviteDate = (TextView) itemView.findViewById(R.id.invite_date);

        }

        /**
         * Shows relative time to the nearest minute and switches to a date for times more than a
         * week old. A null date leaves the text unchanged.
         */
        public void setInviteDate(Context context, Date date) {
            if (date != null) {
                CharSequence relativeTimeSpanString = DateUtils.getRelativeDateTimeString(context,
                        date.getTime(),
                        DateUtils.MINUTE_IN_MILLIS, DateUtils.WEEK_IN_MILLIS, 0);

                inviteDate.setText(relativeTimeSpanString);
            }
        }
    }
}
