/*
 * Feeds a GridView with one cell per ClubTier in the list it was given, inflating the badge layout
 * only when no recycled view is offered. Each cell is sized against the grid through GridHeights
 * and then filled by CardViews.bindBadgeAlt, so recycled cells are rebound every time. The adapter
 * stores the list reference it was given, so changes to that list appear once the adapter is
 * notified.
 */
package app.market;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.smoqgames.belvelin24.R;

import java.util.List;

import app.cards.ChallengeIndex;
import app.cards.ClubTier;
import app.game.CardViews;
import app.game.GridHeights;

public class BadgeGridAdapter extends BaseAdapter {
  private final LayoutInflater inflater;
  private final List<ClubTier> items;
  private final Activity activity;
  private final ChallengeIndex ownerCallback;
  private final GridView grid;

  public BadgeGridAdapter(
      List<ClubTier> items, Activity context, ChallengeIndex owner, GridView grid) {
    this.ownerCallback = owner;
    this.items = items;
    this.activity = context;
    this.inflater = context.getLayoutInflater();
    this.grid = grid;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    // getItem always returns null and getItemId always 0, so callers must read items from their
    // own list by position, as the grid fragment's click listener does.
    return null;
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View cell = convertView;
    if (cell == null) {
      cell = inflater.inflate(R.layout.sb_badge_grid, parent, false);
    }
    ViewGroup group = (ViewGroup) cell;
    // Applied on every call, whether the cell was just inflated or recycled.
    GridHeights.setHeightSmall(group, grid);
    ClubTier item = items.get(position);
    CardViews.bindBadgeAlt(activity, group, item);
    return cell;
  }
}
