/*
 * Shows club badges in a searchable grid. loadItems copies the clubs list and, when a query is
 * set, keeps those whose normalised title contains the normalised query; it then sorts the result
 * with BadgeSorter. applySearch stores the query and clearSelection drops it, and the base class
 * calls each before refreshing the grid.
 */
package app.market;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.selbetra.ItemMenuActions;
import app.cards.ClubTier;
import app.game.BadgeSorter;
import app.game.FullScreenDialogFragment;
import app.util.StringUtils;

public class MarketItemsFragment
    extends SearchableGridFragment<ClubTier> {

  /**
   * Null skips filtering. An empty query also keeps every badge, since every string contains the
   * empty string.
   */
  public String searchQuery;

  private static void noOp() {}

  @Override
  void applySearch(String query) {
    this.searchQuery = query;
  }

  @Override
  void clearSelection() {
    this.searchQuery = null;
  }

  @Override
  protected ListAdapter createAdapter() {
    return new BadgeGridAdapter(
        this.items, this.hostActivity, this.host.getAppComponent().getLeagues(), this.gridView);
  }

  @Override
  protected ArrayAdapter<ClubTier> createSuggestionAdapter() {
    return new BadgeSearchAdapter(this.host, this.items, this::onQueryChanged);
  }

  @Override
  protected List<ClubTier> loadItems() {
    // Working on a copy means filtering and sorting leave the shared clubs list untouched.
    List<ClubTier> clubItems = new ArrayList<>(this.host.getAppComponent().getClubs().getItems());
    String searchQuery = this.searchQuery;
    if (searchQuery != null) {
      // The query and titles are normalised the same way (lower-cased, then passed through
      // removeAccents), so matching is case-insensitive; for example, "por" matches a title "FC
      // Porto".
      String query = StringUtils.removeAccents(searchQuery.toLowerCase());
      List<ClubTier> filtered = new ArrayList<>();
      for (ClubTier tier : clubItems) {
        if (tier.code == null) {
          // The normalised title is cached in the item's code field the first time it is needed
          // and reused on later searches.
          tier.code = StringUtils.removeAccents(tier.title.toLowerCase());
        }
        if (tier.code.contains(query)) {
          filtered.add(tier);
        }
      }
      clubItems = filtered;
    }
    Collections.sort(clubItems, new BadgeSorter());
    return clubItems;
  }

  @Override
  public void onItemPicked(ClubTier item) {
    // Opens the item menu as owned with quick sell enabled; the dismissal callback does nothing.
    ItemMenuActions menu =
        new ItemMenuActions(host, item, () -> noOp());
    menu.setOwned(true);
    menu.setQuickSell(true);
    FullScreenDialogFragment.show(menu, this);
  }

  @Override
  protected boolean isAutoCompleteEnabled() {
    return false;
  }

  @Override
  public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
    return (ViewGroup) inflater.inflate(R.layout.market_items_layout, container, false);
  }
}
