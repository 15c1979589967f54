/*
 * Shows clan log entries in a RecyclerView using the cell_clan_log layout, with each row's height
 * set to one eighth of the screen width. Filling the text and handling taps are delegated to a
 * LogCellListener, which receives the holder, the entry and the position.
 */
package com.solvenix.smoqgames24.clans;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;

import java.util.List;

public class ClanLogAdapter extends RecyclerView.Adapter<ClanLogAdapter.LogViewHolder> {

    /**
     * Kept by reference, and its size is what getItemCount reports.
     */
    private List<ClanLogEntry> logs;
    private Activity activity;
    private LogCellListener listener;

    public ClanLogAdapter(List<ClanLogEntry> logs, Activity activity, LogCellListener listener) {
        this.logs = logs;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(LogViewHolder viewHolder, final int position) {
        ClanLogEntry log = logs.get(position);
        listener.onBind(viewHolder, log, position);

        if (listener != null) {
            // A new listener is attached on every bind, replacing the one set for the holder's
            // previous position.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick3(view, position);
                }
            });
        }
    }

    @Override
    public LogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewGroup inflate = (ViewGroup) inflater.inflate(R.layout.cell_clan_log, parent, false);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        ViewGroup.LayoutParams params = inflate.getLayoutParams();
        // For a 1080-pixel-wide display this gives 135-pixel rows, half the height of the clan
        // list cells.
        params.height = width / 8;

        return new LogViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    /**
     * Holds the text and date views of a log cell, looked up once when the cell is created.
     */
    public static class LogViewHolder extends RecyclerView.ViewHolder {
        public TextView logText;
        public TextView logDate;

        public LogViewHolder(ViewGroup v) {
            super(v);
            logText = (TextView) v.findViewById(R.id.log_text);
            logDate = (TextView) v.findViewById(R.id.log_date);
        }
    }

    public interface LogCellListener {
        void onBind(LogViewHolder viewHolder, ClanLogEntry log, int position);

        void onClick3(View v, int position);
    }
}
