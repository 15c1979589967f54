/*
 * Shows the player's badges in a grid, with a search box and a duplicates toggle, using a
 * BadgesPresenter for all data. setupViews finds the views, fills the grid with an empty query,
 * then wires the duplicates button and the search box. Every change of query or filter goes
 * through applyQuery. It rebinds the grid's item-click handler to the current query and reloads
 * the list through updateBadgeList. The badges field holds the list last shown, so grid positions,
 * item clicks and removals all index into it.
 */
package app.pack;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.cards.ChallengeIndex;
import app.cards.ClubTier;
import app.selbetra.ItemMenuActions;
import app.game.BaseFragment;
import app.game.FullScreenDialogFragment;
import app.game.MainActivity;
import app.market.BadgeSearchAdapter;
import app.ui.BadgeAdapter;
import app.util.ResourceHelper;

import com.smoqgames.belvelin24.R;

import java.util.List;

/**
 * Page that lists the player's badges, with search and a duplicates filter.
 */
public class BadgesFragment extends BaseFragment {
    private AutoCompleteTextView searchField;
    private BadgesPresenter presenter;
    private ViewGroup duplicatesButton;
    private ImageView searchIcon;
    private TextView emptyText;
    private View searchLayout;
    private GridView badgesGrid;
    /**
     * The query last passed to applyQuery, so the duplicates toggle can reload with the search
     * that is already typed.
     */
    private String lastQuery;
    /**
     * Set by newInstance; CLUBS is the only order and the default.
     */
    private SortOrder sortOrder = SortOrder.CLUBS;
    /**
     * Same list instance the current BadgeAdapter was built from, so a grid position is also an
     * index here.
     */
    private List<ItemSlot> badges;

    /**
     * Suggestions start as presenter.searchCards(""), i.e. every badge under the current filter;
     * the adapter reports typed text back through onSearchTextChanged.
     */
    private void setupSearch() {
        BadgeSearchAdapter adapter = new BadgeSearchAdapter(hostActivity, presenter.searchCards(""), this::onSearchTextChanged);
        searchField = createSearchView(adapter, R.id.player_autocomplete);
    }

    /**
     * Looks the field up in rootView, so it must run after the root view exists; the view found
     * replaces any earlier searchField reference.
     */
    private AutoCompleteTextView createSearchView(ArrayAdapter<ClubTier> adapter, int id) {
        AutoCompleteTextView chooser = rootView.findViewById(id);
        chooser.setAdapter(adapter);
        // A threshold of 1 opens the suggestion drop-down after a single typed character.
        chooser.setThreshold(1);
        // Plain text with keyboard suggestions turned off, so the soft keyboard does not offer its
        // own completions over the drop-down.
        chooser.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        return chooser;
    }

    /**
     * On, the icon is tinted black over filter_on; off, it is tinted white over filter_off.
     */
    private void updateDuplicatesFilter(boolean checked) {
        ImageView duplicatesImage = duplicatesButton.findViewById(R.id.duplicates_image);
        if (checked) {
            duplicatesImage.setColorFilter(ResourcesCompat.getColor(hostActivity.getResources(), R.color.black, null));
            duplicatesButton.setBackgroundResource(R.drawable.filter_on);
        } else {
            duplicatesImage.setColorFilter(ResourcesCompat.getColor(hostActivity.getResources(), R.color.white, null));
            duplicatesButton.setBackgroundResource(R.drawable.filter_off);
        }
    }

    /**
     * An empty result hides the grid and shows the "no badges" text without touching the grid's
     * adapter. A non-empty result gets a new BadgeAdapter and a fresh column count.
     */
    private void updateBadgeList(String query) {
        badges = presenter.getBadges(query);
        if (badges.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(R.string.you_have_no_badges);
            badgesGrid.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.GONE);
            badgesGrid.setVisibility(View.VISIBLE);
            BadgeAdapter viewAdapter = new BadgeAdapter(badges, hostActivity, layoutInflater, presenter.getCollection(), badgesGrid);
            badgesGrid.setAdapter(viewAdapter);
            ResourceHelper.setGridColumns(hostActivity, badgesGrid);
        }
    }

    /**
     * Puts the search box back to idle: search icon, no click action, empty text and plain
     * background. It then reloads with an empty query; hasFocus only decides whether the cursor is
     * shown.
     */
    private void resetSearch(boolean hasFocus) {
        searchIcon.setImageResource(R.drawable.ic_search_black_48dp);
        searchIcon.setColorFilter(ResourcesCompat.getColor(hostActivity.getResources(), R.color.std_dark_gray, null));
        searchIcon.setOnClickListener(null);
        searchField.setText("");
        if (hasFocus) {
            searchField.setCursorVisible(true);
        }
        searchLayout.setBackgroundResource(R.drawable.button_search);
        applyQuery("");
    }

    /**
     * The presenter is set directly on the instance rather than passed as arguments, so a fragment
     * rebuilt by the system would have no presenter.
     */
    public static BadgesFragment newInstance(BadgesPresenter presenter, SortOrder sortOrder) {
        BadgesFragment fragment = new BadgesFragment();
        fragment.presenter = presenter;
        fragment.sortOrder = sortOrder;
        return fragment;
    }

    /**
     * Casts the grid's adapter to BaseAdapter, so it needs an adapter to be set already;
     * updateBadgeList sets one only for a non-empty list.
     */
    public void refreshGrid() {
        ((BaseAdapter)badgesGrid.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Runs on the UI thread because the callback may come from outside it. An empty query shows
     * the search icon with no click action. Any other text shows the clear icon, which calls
     * resetSearch(true).
     */
    public void onSearchTextChanged(String query) {
        hostActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                searchIcon.setImageResource(query.isEmpty() ? R.drawable.ic_search_black_48dp : R.drawable.ic_clear_black_24dp);
                searchLayout.setBackgroundResource(query.isEmpty() ? R.drawable.button_search : R.drawable.button_search_on);
                applyQuery(query);
                searchIcon.setOnClickListener(query.isEmpty() ? null : v -> onClearClick(v));
            }

            private void onClearClick(View view) {
                resetSearch(true);
            }
        });

    }

    /**
     * Each call replaces the click listener, so the query a removal reloads with always matches
     * the latest one applied.
     */
    public void applyQuery(String query) {
        lastQuery = query;
        badgesGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the field, not a copied list, so the position is valid only while the
                // grid's adapter still wraps this same list.
                ItemSlot slot = badges.get(position);
                CardItem item = new CardItem();
                item.clubTier = slot.item;
                item.itemSlot = slot;

                // The menu calls back to refresh the grid after a change, or to drop the badge and
                // reload with this query after a removal.
                ItemMenuActions actions = new ItemMenuActions((MainActivity) hostActivity, item.itemSlot, () -> onChanged(), () -> onRemoved(item, query));
                actions.setOwned(true);
                actions.setSelected(true);
                actions.setCanSell(true);
                actions.setInMarket(true);

                FullScreenDialogFragment.show(actions, BadgesFragment.this);
            }

            private void onChanged() {
                refreshGrid();
            }

            // Removes the slot locally first, then reloads from the presenter so the grid matches
            // its data.
            private void onRemoved(CardItem item, String query) {
                removeItem(item);
                updateBadgeList(query);
            }
        });
        // Reloads the grid only after the new listener is in place.
        updateBadgeList(query);
    }

    public void removeItem(CardItem item) {
        badges.remove(item.itemSlot);
        refreshGrid();
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_my_badges, container, false);
    }

    @Override
    public void setupViews() {
        emptyText = rootView.findViewById(R.id.no_packs_info);
        badgesGrid = rootView.findViewById(R.id.gridview);
        // Called before the search views are looked up; applyQuery touches only the grid and the
        // empty text.
        applyQuery("");

        duplicatesButton = rootView.findViewById(R.id.duplicates_button);
        // The presenter keeps the flag, so the button flips it, reads the result back to style
        // itself and reloads with lastQuery.
        duplicatesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.toggleDuplicates();
                boolean checked = presenter.isDuplicatesOnly();
                updateDuplicatesFilter(checked);
                applyQuery(lastQuery);
            }
        });
        boolean duplicatesOnly = presenter.isDuplicatesOnly();
        updateDuplicatesFilter(duplicatesOnly);

        // setupSearch looks the same view up again and replaces this reference.
        searchField = rootView.findViewById(R.id.player_autocomplete);

        searchIcon = rootView.findViewById(R.id.autocomplete_close);
        searchIcon.setImageResource(R.drawable.ic_search_black_48dp);

        searchLayout = rootView.findViewById(R.id.autocomplete_layout);

        // Must follow the searchIcon and searchLayout lookups, since the adapter's callback uses
        // both.
        setupSearch();
        searchField.setText("");
    }

    public enum SortOrder {
        CLUBS
    }

    /**
     * Data source for this page; getBadges results depend on the duplicates flag that
     * toggleDuplicates flips.
     */
    public interface BadgesPresenter {
        List<ClubTier> searchCards(String query);
        ChallengeIndex getCollection();
        List<ItemSlot> getBadges(String query);
        boolean isDuplicatesOnly();
        void toggleDuplicates();
    }
}
