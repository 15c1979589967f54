/*
 * Base for grid screens with a search box. setupViews caches the host, the session and the views.
 * refreshGrid then loads items from the subclass, installs a new adapter and click listener, and
 * updates the empty message, and after that the autocomplete box gets the subclass's suggestion
 * adapter. onQueryChanged moves to the UI thread with runOnUiThread before passing the query to
 * applySearch and refreshing. resetSearch clears the box and the subclass state, then refreshes.
 * Subclasses hold the query and decide what loadItems returns for it.
 */
package app.market;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.game.GameSession;
import app.game.MainActivity;
import app.util.ResourceHelper;

import java.util.List;

public abstract class SearchableGridFragment<T> extends BaseFragment {
  protected GameSession settings;
  protected MainActivity host;
  protected List<T> items;
  protected GridView gridView;
  protected AutoCompleteTextView searchBox;
  protected ImageView searchIcon;
  protected View searchLayout;

  abstract void applySearch(String query);

  abstract void clearSelection();

  protected abstract ListAdapter createAdapter();

  protected abstract ArrayAdapter<T> createSuggestionAdapter();

  protected abstract List<T> loadItems();

  protected abstract void onItemPicked(T item);

  private void updateEmptyState() {
    // With no items the text gets the no-cards message and is made visible; otherwise the text is
    // hidden and the grid is made visible instead.
    TextView emptyText = rootView.findViewById(R.id.no_cards_text);
    View shown = emptyText;
    if (items.isEmpty()) {
      emptyText.setText(R.string.no_cards);
    } else {
      shown.setVisibility(View.GONE);
      shown = gridView;
    }
    shown.setVisibility(View.VISIBLE);
  }

  @Override
  public void setupViews() {
    host = (MainActivity) hostActivity;
    settings = host.getAppComponent();
    gridView = rootView.findViewById(R.id.gridview);
    searchIcon = rootView.findViewById(R.id.autocomplete_close);
    searchIcon.setImageResource(R.drawable.ic_search_black_48dp);
    searchLayout = rootView.findViewById(R.id.autocomplete_layout);
    // The views must be found first, because refreshGrid and the search setup use gridView,
    // searchIcon and rootView.
    setupViews2();
  }

  public void setupViews2() {
    refreshGrid();
    setupSearch();
  }

  private void setupSearch() {
    searchBox =
        createSearchView(createSuggestionAdapter(), R.id.player_autocomplete);
  }

  protected abstract boolean isAutoCompleteEnabled();

  public void onQueryChanged(String query) {
    hostActivity.runOnUiThread(
        new Runnable() {
          // Clear button handler, attached only while the query is non-empty.
          private void onClearClick(View v) {
            resetSearch(true);
          }

          @Override
          public void run() {
            // An empty query puts the icon, background and click listener back in their idle
            // state. Any other query shows the clear icon and makes it clickable.
            searchIcon.setImageResource(
                query.isEmpty()
                    ? R.drawable.ic_search_black_48dp
                    : R.drawable.ic_clear_black_24dp);
            // Runs before refreshGrid so that loadItems sees the new query.
            applySearch(query);
            searchLayout.setBackgroundResource(
                query.isEmpty()
                    ? R.drawable.button_search
                    : R.drawable.button_search_on);
            refreshGrid();
            searchIcon.setOnClickListener(
                query.isEmpty() ? null : this::onClearClick);
          }
        });
  }

  public void refreshGrid() {
    // Items are reloaded even when there is no grid. Each refresh builds a new adapter and
    // listener rather than notifying the old ones.
    items = loadItems();
    if (gridView != null) {
      ResourceHelper.setGridColumnsWithExtra(
          hostActivity, gridView, isAutoCompleteEnabled());
      gridView.setAdapter(createAdapter());
      gridView.setOnItemClickListener(
          new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              // Reads from items, the list this refresh built the adapter from, because the
              // adapter does not supply items by position.
              onItemSelected(items.get(position));
            }
          });
    }
    updateEmptyState();
  }

  private AutoCompleteTextView createSearchView(
      ArrayAdapter<T> autoCompleteAdapter, int viewId) {
    AutoCompleteTextView autoCompleteTextView =
        (AutoCompleteTextView) rootView.findViewById(viewId);
    autoCompleteTextView.setAdapter(autoCompleteAdapter);
    // Suggestions appear from the first typed character.
    autoCompleteTextView.setThreshold(1);
    // TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_NO_SUGGESTIONS
    autoCompleteTextView.setInputType(524289);
    return autoCompleteTextView;
  }

  private void onItemSelected(T item) {
    // The keyboard is hidden before the subclass handles the pick.
    ResourceHelper.hideSoftInput(hostActivity, searchBox);
    onItemPicked(item);
  }

  private void resetSearch(boolean fromClearBtn) {
    searchIcon.setImageResource(R.drawable.ic_search_black_48dp);
    searchIcon.setColorFilter(
        ResourcesCompat.getColor(
            hostActivity.getResources(),
            R.color.std_dark_gray,
            null));
    searchIcon.setOnClickListener(null);
    // The box and the subclass query are cleared before the refresh, so loadItems runs with no
    // query.
    searchBox.setText("");
    clearSelection();
    if (fromClearBtn) {
      // Only the clear-button path shows the cursor again.
      searchBox.setCursorVisible(true);
    }
    searchLayout.setBackgroundResource(R.drawable.button_search);
    refreshGrid();
  }
}
