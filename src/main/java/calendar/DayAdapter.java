/*
 * Binds the 42-cell day list to a RecyclerView. Cells holding 0 are made invisible, and the other
 * cells show their number. Today is drawn in the accent colour when the adapter's month is the
 * current month, and the selected day gets the chosen circle. Tapping the number text reports that
 * day to the listener.
 */
package calendar;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;

import java.util.Calendar;
import java.util.List;

public class DayAdapter extends RecyclerView.Adapter<DayAdapter.DayViewHolder> {

    private List<Integer> days;
    private Activity activity;
    private int month;
    private int selectedDay;
    private DayClickListener dayClickListener;

    public interface DayClickListener {
        void onDayClick(View view, int day);
    }

    public static class DayViewHolder extends RecyclerView.ViewHolder {
        public TextView dayText;
        public ImageView circleView;

        public DayViewHolder(ViewGroup v) {
            super(v);

            dayText = v.findViewById(R.id.name);
            circleView = v.findViewById(R.id.circle_day);
        }
    }

    public DayAdapter(int month, int selectedDay, List<Integer> list, Activity activity, DayClickListener dayClickListener) {
        this.days = list;
        this.month = month;
        this.selectedDay = selectedDay;
        this.activity = activity;
        this.dayClickListener = dayClickListener;
    }

    @Override
    public DayAdapter.DayViewHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {
        // create a new view
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_day, parent, false);

        // Each cell is one sixth of the parent's measured height, so six rows fill the grid. If
        // the parent has not been measured yet, this is 0.
        int cellHeight = parent.getMeasuredHeight()/6;

        v.getLayoutParams().height = cellHeight;

        return new DayViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DayAdapter.DayViewHolder holder, final int position) {

        final int dayNumber = days.get(position);

        Calendar mydate = Calendar.getInstance();

        // Today comes from the device clock, not from the server date used elsewhere.
        int today = mydate.get(Calendar.DAY_OF_MONTH);

        int monthNow = mydate.get(Calendar.MONTH) + 1;

        holder.dayText.setText(dayNumber == 0 ? "" : String.valueOf(dayNumber));
        holder.itemView.setVisibility(dayNumber == 0 ? View.INVISIBLE:View.VISIBLE);

        // The highlight compares day and month only; the year is not checked.
        holder.dayText.setTextColor((today == dayNumber) && month == monthNow ? androidx.core.content.ContextCompat.getColor(activity,R.color.ColorAccent) : androidx.core.content.ContextCompat.getColor(activity,R.color.PrimaryTextColor));
        holder.circleView.setImageResource(dayNumber == selectedDay? R.drawable.circle_day_chosen:R.drawable.circle_day);
        // Only the number text is clickable. Blank cells are invisible and cannot be tapped.
        holder.dayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dayClickListener.onDayClick(v, dayNumber);
            }
        });


    }

    /**
     * notifyDataSetChanged rebinds every cell, so the old selection circle is cleared.
     */
    public void setSelectedDay(int day) {
        selectedDay = day;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return days.size();
    }
}
