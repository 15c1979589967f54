/*
 * Supplies autocomplete suggestions from a live list of ClubTier, reading count and items directly
 * from the list passed in rather than through ArrayAdapter's own accessors. Filtering goes to a
 * BadgeNameFilter built on first request, which reports queries to the listener given at
 * construction. getView returns the inflated or recycled row layout as it is.
 */
package app.market;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.smoqgames.belvelin24.R;

import java.util.List;

import app.cards.ClubTier;

/**
 * Autocomplete adapter backed by a filterable list of {@link ClubTier}s, with a custom filter and
 * view.
 */
public class BadgeSearchAdapter extends ArrayAdapter<ClubTier> {

  private final List<ClubTier> items;
  private BadgeNameFilter filter;
  private final BadgeNameFilter.QueryListener listener;

  public BadgeSearchAdapter(
      Activity context, List<ClubTier> objects, BadgeNameFilter.QueryListener listener) {
    super(context, android.R.layout.simple_list_item_1, objects);
    this.listener = listener;
    this.items = objects;
  }

  @Override
  public ClubTier getItem(int position) {
    return items.get(position);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Filter getFilter() {
    // Built once and reused, so every later call returns the same filter wired to the same
    // listener.
    if (filter == null) {
      filter = new BadgeNameFilter(listener);
    }
    return filter;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view = convertView;

    if (view == null) {
      LayoutInflater inflater = LayoutInflater.from(getContext());
      view = inflater.inflate(R.layout.autocomplete_badge_item, parent, false);
    }
    return view;
  }
}
