/*
 * Binds a list of event records to match_event_row rows, one row per record in list order. Each
 * row shows the record's value as the minute, an icon chosen from the event type, and the primary
 * player's last name, and is aligned to the start for home events and to the end for away events.
 * The list passed in is held by reference, so changes to it appear once the adapter is notified.
 */
package com.solvenix.smoqgames24.match;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.smoqgames24.simulation.engine.MatchEventType;
import com.smoqgames.belvelin24.R;

import java.util.List;

import match.EventRecord;
import match.MatchEvent;

/**
 * The events list of a match: minute, event icon and player, on the home or the away side.
 */
public class MatchEventsAdapter extends RecyclerView.Adapter<MatchEventsAdapter.EventViewHolder> {
    private List<EventRecord> events;
    private Activity activity;

    public MatchEventsAdapter(List<EventRecord> events, Activity activity) {
        this.events = events;
        this.activity = activity;
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the row take the RecyclerView's
        // layout params without being added to it.
        View row = LayoutInflater.from(activity).inflate(R.layout.match_event_row, parent, false);
        return new EventViewHolder(row);
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        EventRecord record = events.get(position);
        MatchEvent event = record.getEvent();
        // A record value of 45 shows as "45'".
        holder.minuteText.setText(record.getValue() + "'");
        // halftime has no icon (its resId is -1)
        int iconResId = event.type == MatchEventType.HALFTIME ? 0 : event.type == MatchEventType.YELLOW_CARD && event.secondYellow ? R.drawable.redyellow : event.type.getResId();
        // A yellow card flagged secondYellow shows the combined red-yellow drawable instead of the
        // type's own icon; every other type except halftime uses its resId.
        holder.eventImage.setImageResource(iconResId);
        // An event with no primary player sets an empty name, so a recycled row does not keep the
        // previous event's name.
        holder.playerName.setText(event.primaryPlayer != null ? event.primaryPlayer.getLastName() : "");
        ((LinearLayout) holder.itemView).setGravity(event.home ? Gravity.START | Gravity.CENTER_VERTICAL : Gravity.END | Gravity.CENTER_VERTICAL);
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    /**
     * The three child views are looked up once when the holder is made, so binding a recycled row
     * does not search the row again.
     */
    static class EventViewHolder extends RecyclerView.ViewHolder {
        TextView minuteText;
        ImageView eventImage;
        TextView playerName;

        EventViewHolder(View row) {
            super(row);
            minuteText = row.findViewById(R.id.minute);
            eventImage = row.findViewById(R.id.event_image);
            playerName = row.findViewById(R.id.player_name);
        }
    }
}
