/*
 * Backs the team search box with a list of named entries and narrows it as the user types. all and
 * shown start as the same list. The lazily made PlayerFilter builds a new result list from all for
 * each query, and publishResults swaps it into shown, which getCount, getItem and getView read.
 * Each query is first passed to the TextListener so the host can update its search controls. Every
 * result list, filtered or not, holds at most thirty entries.
 */
package app.guesser;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import app.game.MainActivity;
import app.util.ResourceHelper;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public class PlayerSearchAdapter extends ArrayAdapter<SearchListener> {

    private List<SearchListener> all;
    private List<SearchListener> shown;
    private Set<Integer> selectedIds;
    private PlayerFilter filter;
    private TextListener listener;


    private MainActivity context;
    private ResourceHelper imageLoader;

    /**
     * Receives the raw query, or an empty string for a null one. It is called from
     * performFiltering, which Filter runs on a worker thread, so an implementation must move view
     * work to the UI thread itself.
     */
    public interface TextListener {
        void onSearchTextChanged(String text);
    }
    
    public PlayerSearchAdapter(MainActivity sb, List<SearchListener> players, TextListener listener) {
        super(sb, android.R.layout.simple_list_item_1, players);
        this.shown = players;
        this.all = players;
        this.context = sb;

        imageLoader = new ResourceHelper(sb);

        selectedIds = context.getAppComponent().getGameEngine().getOwnedIds();

        this.listener = listener;

    }

    /**
     * Second-tier match: either the lowercased query appears anywhere in the lowercased name, or
     * the accent-stripped query appears anywhere in normalizedName, which is used as stored.
     */
    private boolean matchesContains(String normalLowerCase, String noAccentsLowerCase,
                                    String playerNameLowerCase, String normalizedNameLowerCase) {
        return playerNameLowerCase.contains(normalLowerCase) ||
                ((normalizedNameLowerCase != null) && normalizedNameLowerCase.contains(noAccentsLowerCase));
    }

    /**
     * First-tier match: the same two tests as matchesContains, but anchored at the start of the
     * name.
     */
    private boolean matchesPrefix(String normalLowerCase, String noAccentsLowerCase,
                                  String playerNameLowerCase, String normalizedNameLowerCase) {

        return  playerNameLowerCase.startsWith(normalLowerCase) || ((normalizedNameLowerCase != null)&&
                (normalizedNameLowerCase.startsWith(noAccentsLowerCase)));
    }

    private static String sortKey(SearchListener p) {
        return p.normalizedName != null ? p.normalizedName : p.name.toLowerCase();
    }

    /**
     * Reads from shown rather than the full list, so a position reported by the dropdown maps to
     * the filtered entry the user saw.
     */
    @Override
    public SearchListener getItem(int position) {
        return shown.get(position);
    }

    @Override
    public int getCount() {
        return shown.size();
    }


    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new PlayerFilter(listener);
        }
        return filter;
    }

    /**
     * A recycled row is reused as it is, with only its name and badge reset. Entries with isClub
     * set get a flag drawable for their teamId and all others a herb drawable.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchListener p = getItem(position);

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.autocomplete_badge_item, parent, false);
        }

        TextView name = (TextView)convertView.findViewById(R.id.name);
        ImageView badgeImage = (ImageView)convertView.findViewById(R.id.badge);

        if (name != null) {
            name.setText(p.name);
        }

        if ((badgeImage != null) && (p != null)) {
            badgeImage.setImageDrawable(p.isClub ? imageLoader.getFlagDrawable(p.teamId) : imageLoader.getHerbDrawable(p.teamId));
        }

        return convertView;
    }

    private class PlayerFilter extends Filter {
        private TextListener listener;

        public PlayerFilter(TextListener listener) {
            this.listener = listener;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (listener != null) {
                String text = constraint != null ? constraint.toString() : "";
                listener.onSearchTextChanged(text);
            }

            List<SearchListener> tempList = new ArrayList<>();
            FilterResults filterResults = new FilterResults();

            // If constraint(CharSequence that is received) is not
            // null do the filtering
            // otherwise return the original list
            if ((constraint != null) && constraint.length() != 0) {
                // Example: for the query ro, Roma starts with it and goes to the first bucket,
                // while Ferro only contains it and goes to the second, so Roma is listed before
                // Ferro whatever their sort keys.
                String normalLowerCase = constraint.toString().toLowerCase();
                List<SearchListener> directMatches = new ArrayList<>();
                List<SearchListener> containsMatches = new ArrayList<>();

                String noAccentsLowerCase = StringUtils.removeAccents(normalLowerCase).toLowerCase();
                for (SearchListener p: all) {
                    String playerNameLowerCase = p.name.toLowerCase();
                    String normalizedNameLowerCase = p.normalizedName;
                    if (matchesPrefix(normalLowerCase, noAccentsLowerCase, playerNameLowerCase, normalizedNameLowerCase)) {
                        directMatches.add(p);
                    } else if (matchesContains(normalLowerCase, noAccentsLowerCase,playerNameLowerCase, normalizedNameLowerCase)) {
                        containsMatches.add(p);
                    }
                }
                // Both buckets sort by normalizedName, falling back to the lowercase name when an
                // entry has no normalizedName.
                Comparator<SearchListener> comparator = new Comparator<SearchListener>() {
                    @Override
                    public int compare(SearchListener playerWithOverride, SearchListener playerWithOverride2) {
                        return sortKey(playerWithOverride).compareTo(sortKey(playerWithOverride2));
                    }
                };

                Collections.sort(directMatches, comparator);
                Collections.sort(containsMatches, comparator);
                tempList.addAll(directMatches);
                tempList.addAll(containsMatches);



            } else {
                // An empty or null query lists entries from all in their original order, before
                // the cap below.
                tempList = new ArrayList<>(all);
            }

            List<SearchListener> filterList = new ArrayList<>();

            // With 45 ordered matches, only the first 30 are kept, so prefix matches crowd out
            // contains matches first.
            int c = Math.min(30, tempList.size());
            for (int i = 0; i < c; i++) {
                filterList.add(tempList.get(i));
            }


            // Set the Filter Result and Return
            filterResults.values = filterList;
            filterResults.count = filterList.size();

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence contraint,  FilterResults results) {
            // shown is replaced, never merged, so getItem positions always refer to the latest
            // published result.
            if (results.values != null) {
                shown = (List) results.values;
            } else {
                shown = new ArrayList<>();
            }

            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

    }
    
}
