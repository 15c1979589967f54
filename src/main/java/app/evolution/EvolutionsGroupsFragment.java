/*
 * Shows the evolutions in a single-column list with a search field above it, drawing items,
 * remembered query and scroll state from the data source. showList builds a new adapter for every
 * list and reapplies any saved scroll state. Typing goes through onQueryChanged, which refilters,
 * saves the query and swaps the search icon for a clear icon that calls resetSearch. The fragment
 * must come from newInstance, the only place dataSource is set, and the layout state is handed to
 * the data source in onStop.
 */
package app.evolution;

import android.os.Parcelable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.game.BaseFragment;
import app.game.MainActivity;
import app.store.ui.FormationsFragment;
import app.store.ui.ListSpacingDecoration;

import com.smoqgames.belvelin24.R;

import java.util.List;

public class EvolutionsGroupsFragment extends BaseFragment {

    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    protected RecyclerView recyclerView;

    /**
     * Assigned only in newInstance; every list, selection and state call goes through it.
     */
    protected EvolutionsDataSource dataSource;
    private AutoCompleteTextView autoCompleteView;
    private ImageView closeIcon;
    private View autoCompleteLayout;


    private void setupAutoComplete() {
        // Empty query with saving off returns every evolution for the suggestions without changing
        // the remembered query.
        List<EvolutionItem> items = dataSource.filterItems("", false);

        autoCompleteView = createAutoComplete(new EvolutionAutocompleteAdapter(hostActivity, items, this::onQueryChanged), R.id.player_autocomplete);
    }

    private AutoCompleteTextView createAutoComplete(ArrayAdapter<EvolutionItem> adapter, int id) {
        AutoCompleteTextView playerAutocomplete = (AutoCompleteTextView) rootView.findViewById(id);

        playerAutocomplete.setAdapter(adapter);

        // Suggestions start after the first typed character.
        playerAutocomplete.setThreshold(1);

        playerAutocomplete.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        return playerAutocomplete;
    }

    /**
     * The flag only controls the cursor; the icon, text, background and list are reset in every
     * case.
     */
    private void resetSearch(boolean onlyIconAndText) {
        closeIcon.setImageResource(R.drawable.ic_search_black_48dp);
        closeIcon.setColorFilter(ResourcesCompat.getColor(hostActivity.getResources(), R.color.std_dark_gray, null));
        closeIcon.setOnClickListener(null);
        autoCompleteView.setText("");
        if (onlyIconAndText) {
            autoCompleteView.setCursorVisible(true);
        }

        autoCompleteLayout.setBackgroundResource(R.drawable.button_search);


        // Saving an empty query clears the remembered search, so the next screen opens unfiltered.
        showList(dataSource.filterItems("", true));
    }

    private void onItemSelected(List formationsList, View view, int position) {
        // formationsList is the list bound to the adapter, so the click position indexes the same
        // items that are shown.
        EvolutionItem item = (EvolutionItem) formationsList.get(position);
        dataSource.onEvolutionSelected(item);
    }

    public static EvolutionsGroupsFragment newInstance(EvolutionsDataSource dataSource) {
        EvolutionsGroupsFragment fragment = new EvolutionsGroupsFragment();
        fragment.dataSource = dataSource;
        return fragment;
    }

    private void showList(List<EvolutionItem> sbList) {
        // A fresh adapter per list, so its progress and owned-card data are reread each time the
        // list changes.
        adapter = new EvolutionsGroupAdapter((MainActivity) hostActivity, sbList, hostActivity, (v1, position) -> onItemSelected(sbList, v1, position));
        recyclerView.setAdapter(adapter);

        // Restore the scroll position kept by the data source
        Parcelable state = dataSource.restoreState();
        // Applied whenever the data source holds a state, including after each query change.
        if (state != null) {
            layoutManager.onRestoreInstanceState(state);
        }
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_evolutions_groups_list, container, false);
    }

    @Override
    public void setupViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
        recyclerView.setHasFixedSize(true);
        // One span, so the grid is a single column.
        layoutManager = new GridLayoutManager(hostActivity, 1);
        recyclerView.setLayoutManager(layoutManager);

        // The remembered query is reused without saving it again.
        showList(dataSource.filterItems(dataSource.getQuery(), false));
        ListSpacingDecoration listSpacingDecoration = new ListSpacingDecoration(FormationsFragment.computeSpacing(hostActivity) * 2);
        // shouldShowSearch returns true here, so the first item gets no top spacing under the
        // search field.
        listSpacingDecoration.setIgnoreFirstTop(shouldShowSearch());
        recyclerView.addItemDecoration(listSpacingDecoration);

        autoCompleteView = (AutoCompleteTextView) rootView.findViewById(R.id.player_autocomplete);
        closeIcon = (ImageView) rootView.findViewById(R.id.autocomplete_close);
        closeIcon.setImageResource(R.drawable.ic_search_black_48dp);
        autoCompleteLayout = rootView.findViewById(R.id.autocomplete_layout);
        // Reassigns autoCompleteView to the same view after attaching the suggestion adapter,
        // which must happen before the saved text is restored below.
        setupAutoComplete();
        autoCompleteView.setText(dataSource.getQuery());
    }

    @Override
    public void onStop() {
        // Skipped when the views were never set up, so no null layout state is saved.
        if (recyclerView != null && layoutManager != null) {
            dataSource.saveState(layoutManager.onSaveInstanceState());
        }
        super.onStop();
    }

    protected boolean shouldShowSearch() {
        return true;
    }

    public void onQueryChanged(String query) {
        // The callback may arrive off the main thread, so view changes are posted to the UI
        // thread.
        hostActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                closeIcon.setImageResource(query.isEmpty() ? R.drawable.ic_search_black_48dp : R.drawable.ic_clear_black_24dp);
                autoCompleteLayout.setBackgroundResource(query.isEmpty() ? R.drawable.button_search : R.drawable.button_search_on);

                showList(dataSource.filterItems(query, true));

                // The clear action exists only while there is text; with an empty query the search
                // icon has no click action.
                closeIcon.setOnClickListener(query.isEmpty() ? null : v -> {
                    resetSearch(true);
                });
            }
        });
    }

    /**
     * The list screen's only link to its data: it reads items and the saved query, reports
     * selections, and stores and restores the scroll state.
     */
    public interface EvolutionsDataSource {
        String getQuery();

        List<EvolutionItem> filterItems(String query, boolean saveQuery);

        void onEvolutionSelected(EvolutionItem item);

        Parcelable restoreState();

        void saveState(Parcelable state);
    }
}
