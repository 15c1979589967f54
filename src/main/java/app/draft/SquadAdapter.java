/*
 * Binds a list of saved squads to list rows, showing each squad's name and team rating. Row taps
 * go to one caller-supplied listener and delete-button taps go to another. setListeners must be
 * called before any row can be tapped, because both click handlers call their listener without a
 * null check. setSquads only replaces the backing list reference.
 */
package app.draft;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import java.util.List;

public class SquadAdapter extends BaseAdapter {
    /**
     * Backing list read by getCount and getView, so its size defines the row count.
     */
    List<SavedDraft> squads;
    private SquadListener clickListener;
    private SquadListener deleteListener;
    private LayoutInflater inflater;

    public SquadAdapter(Context context, List<SavedDraft> squads, LayoutInflater inflater) {
        this.squads = squads;
        this.inflater = inflater;
    }

    public void setListeners(SquadListener clickListener, SquadListener deleteListener) {
        this.clickListener = clickListener;
        this.deleteListener = deleteListener;
    }

    public void setSquads(List<SavedDraft> squads) {
        this.squads = squads;
    }

    @Override
    public int getCount() {
        return squads.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        // Reuses the recycled row when Android passes one in, and inflates cell_squad otherwise.
        ViewGroup vg = (ViewGroup) (convertView == null ? inflater.inflate(R.layout.cell_squad, parent, false) : convertView);
        // Position comes from getCount, so it stays within 0 and squads.size() - 1.
        final SavedDraft squad = squads.get(position);
        ((TextView) vg.findViewById(R.id.squad_name)).setText(squad.name);
        ((TextView) vg.findViewById(R.id.squad_team_rating)).setText(String.valueOf(squad.rating));
        // The handlers are set again on every bind because recycled rows would otherwise keep the
        // handler of the squad they last showed.
        vg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onSquadSelected(squad);
            }
        });
        vg.findViewById(R.id.del_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteListener.onSquadSelected(squad);
            }
        });
        return vg;
    }

    /**
     * One callback shape serves both selection and deletion; the adapter tells them apart only by
     * which listener instance it calls.
     */
    public interface SquadListener {
        void onSquadSelected(SavedDraft s);
    }
}
