/*
 * Builds and drives the filter bar above a card grid. The host supplies a shared FilterCriteria
 * model and a FilterOptionsBuilder, and each control writes into that model and then asks the host
 * to refresh. createFilterPanel has to run before applyState, because it creates the filter views
 * that applyState selects and binds each of them to the FilterPanel with a supplier of its
 * choices. A drop-down tray holds the favourites, duplicates, menu, zoom, gender and sort buttons;
 * a toggle tap flips its model value, hides the tray, closes the choice panel and refreshes. Text
 * search goes through an autocomplete field whose callback updates the model.
 */
package app.selbetra;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Parcelable;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.cards.Card;
import app.cards.ClubTier;
import app.cards.ChallengeEntry;
import app.cards.PlayerRecord;
import app.game.MainActivity;
import app.market.CardAutocompleteAdapter;
import app.util.ResourceHelper;

import com.solvenix.smoqgames24.cards.GenderOption;
import com.solvenix.smoqgames24.gamemodel.CardType;
import com.solvenix.smoqgames24.mycards.GridSortType;
import com.smoqgames.belvelin24.R;

import java.util.List;

public class FilterScreen {

    protected Activity activity;

    private OverallFilter overallFilter;
    private PositionFilter positionFilter;
    private CardTypeFilter cardTypeFilter;
    private NationFilter nationFilter;
    private LeagueFilter leagueFilter;
    private ClubFilter clubFilter;
    private SortFilter sortFilter;

    protected ViewGroup root;
    protected GridView gridView;
    protected View gridsContainer;
    protected GridView filterGrid;
    protected ViewGroup filtersContainer;
    protected ViewGroup positionsView;
    protected FilterCriteria model;
    protected FilterOptionsBuilder dataSource;
    protected FilterScreen.Host host;

    private View autocompleteLayout;
    private AutoCompleteTextView playerInput;
    private ResourceHelper resourceHelper;

    private ImageView autocompleteClose;

    private ViewGroup additionalFilters;
    private View glassAdditionalFilters;
    private ImageView additionalFiltersButton;
    /**
     * True while the tray is slid down; show and hide both return early when the tray is already
     * in the requested state.
     */
    private boolean additionalOpen;

    private View favouritesButton, duplicatesButton, genderButton, menuButton, zoomButton, sortButton;

    private ImageView favouritesIcon, duplicatesIcon, menuIcon, zoomIcon, genderIcon, sortIcon;
    private TextView sortLabel;

    /**
     * Created in the constructor so it exists before createFilterPanel binds filters to it; its
     * callbacks refresh the host and close the overlay.
     */
    protected FilterPanel filterPanel;

    public FilterScreen(Activity activity, ViewGroup root, FilterScreen.Host host) {
        this.activity = activity;
        this.resourceHelper = new ResourceHelper(activity);
        this.root = root;
        this.gridView = root.findViewById(R.id.gridview);
        this.gridsContainer = root.findViewById(R.id.gridsLayout);
        this.filterGrid = root.findViewById(R.id.grid_view_filter);
        this.filtersContainer = root.findViewById(R.id.grid_container_filters);
        this.positionsView = root.findViewById(R.id.positions_view);
        this.model = host.getCriteria();
        this.dataSource = host.getOptionsBuilder();
        this.host = host;
        this.autocompleteLayout = root.findViewById(R.id.autocomplete_layout);
        this.playerInput = root.findViewById(R.id.player_autocomplete);
        this.autocompleteClose = root.findViewById(R.id.autocomplete_close);
        this.autocompleteClose.setImageResource(R.drawable.ic_search_black_48dp);
        this.additionalFilters = root.findViewById(R.id.additional_filters);
        this.glassAdditionalFilters = root.findViewById(R.id.glass_additional_filters);
        this.additionalFiltersButton = root.findViewById(R.id.additional_filters_button);
        this.additionalOpen = false;
        this.favouritesButton = this.additionalFilters.findViewById(R.id.button1);
        this.favouritesIcon = this.favouritesButton.findViewById(R.id.image1);
        this.duplicatesButton = this.additionalFilters.findViewById(R.id.button2);
        this.duplicatesIcon = this.duplicatesButton.findViewById(R.id.image2);
        this.sortButton = this.additionalFilters.findViewById(R.id.button3);
        this.sortIcon = this.sortButton.findViewById(R.id.image3);
        this.sortLabel = this.sortButton.findViewById(R.id.text3);
        this.zoomButton = this.additionalFilters.findViewById(R.id.button4);
        this.zoomIcon = this.zoomButton.findViewById(R.id.image4);
        this.genderButton= this.additionalFilters.findViewById(R.id.button5);
        this.genderIcon = this.genderButton.findViewById(R.id.image5);
        this.menuButton = this.additionalFilters.findViewById(R.id.button0);
        this.menuIcon = this.menuButton.findViewById(R.id.image0);

        // The panel works inside gridsContainer, so that view's width sets the slide distance.
        this.filterPanel = new FilterPanel(activity, gridsContainer, this::refreshHostFromPanel, this::closeOverlayFromPanel);

        // Icons are set from the model at once, so a screen opened with saved criteria shows the
        // right tray button and gender label before any tap.
        updateAdditionalButton();
        updateGenderLabel(model.getGenderOption());
    }

    /**
     * Restores the search field to its idle look, sets the model's search text to null, refreshes
     * and closes the overlay; resetFocus only decides whether the cursor is shown again.
     */
    private void resetSearch(boolean resetFocus) {
        this.autocompleteClose.setImageResource(R.drawable.ic_search_black_48dp);
        this.autocompleteClose.setColorFilter(ResourcesCompat.getColor(activity.getResources(),R.color.std_dark_gray, null));
        this.autocompleteClose.setOnClickListener(null);
        playerInput.setText("");
        setSearchText(null);
        if (resetFocus) {
            playerInput.setCursorVisible(true);
        }
        this.autocompleteLayout.setBackgroundResource(R.drawable.button_search);
        refreshHost();
        closeOverlay();
    }

    private void hideAdditionalFilters() {
        if (additionalOpen) {
            ObjectAnimator valueAnimator;
            additionalOpen = false;
            updateAdditionalButton();
            glassAdditionalFilters.setVisibility(View.GONE);
            // slide the panel up above its own top edge
            valueAnimator = ObjectAnimator.ofFloat(additionalFilters, "translationY", 0, -additionalFilters.getHeight());
            valueAnimator.setDuration(250);
            valueAnimator.start();
        }
    }

    /**
     * Raw List results let these suppliers satisfy a CellSource of any T through an unchecked
     * conversion.
     */
    private List getNationOptions() {
        return dataSource.nationOptions();
    }

    private void onLeagueChanged(ChallengeEntry position) {
        model.setLeagueFilter(position);
    }

    private List getLeagueOptions() {
        return dataSource.leagueOptions();
    }

    private void onClubChanged(ClubTier position) {
        model.setClubFilter(position);
    }

    /**
     * Club choices are computed from the league stored in the model at the moment the panel is
     * populated.
     */
    private List getClubOptions() {
        return dataSource.clubOptions(model.getLeagueFilter());
    }

    private void onSortChanged(GridSortType o) {
        model.toggleSort(o);
    }

    /**
     * Requesting sort choices also hides the tray, since the sort button is one of the tray's
     * views.
     */
    private List getSortOptions() {
        hideAdditionalFilters();
        return dataSource.gridSortOptions();
    }

    private void onSearchClear(View v) {
        resetSearch(true);
    }

    private void onAdditionalClick(View v) {
        showAdditionalFilters();
    }

    private void onGlassClick(View v) {
        hideAdditionalFilters();
    }

    private void onLevelChanged(Integer position) {
        model.setOverall(position);
    }

    private List getLevelOptions() {
        return dataSource.overallOptions();
    }

    private List getPlayerOptions() {
        return dataSource.nameOptions();
    }


    private void onCardTypeChanged(CardType position) {
        model.setCardType(position);
    }

    private List getCardTypeOptions() {
        return dataSource.cardTypeOptions();
    }

    private void onSetChanged(PlayerRecord position) {
        model.setNationFilter(position);
    }

    private void refreshHostFromPanel() {
        FilterScreen.this.refreshHost();
    }

    private void closeOverlayFromPanel() {
        FilterScreen.this.closeOverlay();
    }

    /**
     * runOnUiThread runs the work at once when already on the UI thread and posts it otherwise.
     * Unlike resetSearch, empty text is stored as an empty string rather than null.
     */
    private void onPlayerSearch(String searchText) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // searchText must not be null, since isEmpty is called on it directly.
                FilterScreen.this.autocompleteClose.setImageResource(searchText.isEmpty() ? R.drawable.ic_search_black_48dp : R.drawable.ic_clear_black_24dp);
                FilterScreen.this.host.getCriteria().setSearchText(searchText);
                FilterScreen.this.autocompleteLayout.setBackgroundResource(searchText.isEmpty() ? R.drawable.button_search : R.drawable.button_search_on);
                FilterScreen.this.refreshHost();
                // Non-empty text makes the icon a clear button; empty text removes the listener so
                // the search icon does nothing.
                FilterScreen.this.autocompleteClose.setOnClickListener(searchText.isEmpty() ? null : view -> clearSearch(view));
            }

            private void clearSearch(View v) {
                FilterScreen.this.resetSearch(true);
            }
        });
    }

    // green button while any additional filter differs from its default
    private void updateAdditionalButton() {
        // Example: a sort type other than OVR, or gender set to ONLY_MEN, turns the button green;
        // a null sort order counts as the default.
        this.additionalFiltersButton.setImageResource((model.isShowHidden()
                || model.isOnlyFlagged()
                || model.isStarred()
                || (model.getSortOrder()!= null && model.getSortOrder().sortType!= GridSortType.OVR)
                || model.isDirty()
                || model.getGenderOption()!= GenderOption.BOTH_GENDERS) ?
                R.drawable.round_more_vert_green_48dp : R.drawable.round_more_vert_white_48dp);
    }

    private void setDuplicatesFilter(boolean showDuplicates) {
        model.setStarred(showDuplicates);
        setToggleIcon(duplicatesIcon, showDuplicates, R.drawable.icon_duplicates_filled, R.drawable.icon_duplicates);
    }


    private void setFavouritesFilter(boolean showFavourites) {
        model.setOnlyFlagged(showFavourites);
        setToggleIcon(favouritesIcon, showFavourites, R.drawable.favourites_icon_filled, R.drawable.favourites_icon);
    }

    private void setGenderFilter(GenderOption option) {
        model.setGenderOption(option);
        updateGenderLabel(option);
    }

    private void setMenuFilter(boolean showMenu) {
        model.setDirty(showMenu);
        setToggleIcon(menuIcon, showMenu, R.drawable.menu_icon_2_filled, R.drawable.menu_icon_2);
    }

    private void setToggleIcon(ImageView img, boolean condition, int iconOn, int iconOff) {
        img.setImageResource(condition ? iconOn : iconOff);
    }

    /**
     * An option outside the three known values returns before setText, leaving the previous icon
     * and label.
     */
    private void updateGenderLabel(GenderOption option) {
        TextView label = genderButton.findViewById(R.id.text5);
        int labelId;

        if (option == GenderOption.BOTH_GENDERS) {
            genderIcon.setImageResource(R.drawable.icon_male_female);
            labelId = R.string.men_and_women;
        } else if (option == GenderOption.ONLY_MEN) {
            genderIcon.setImageResource(R.drawable.icon_male);
            labelId = R.string.men;
        } else if (option == GenderOption.ONLY_WOMEN) {
            genderIcon.setImageResource(R.drawable.icon_female);
            labelId = R.string.women;
        } else {
            return;
        }
        label.setText(labelId);
    }

    /**
     * Re-applies the stored sort by passing its type to toggleSort and selecting it on sortFilter;
     * the sort order and sortFilter must both be non-null.
     */
    private void applySortFromState(boolean selected) {
        SortSetting option = model.getSortOrder();
        model.toggleSort(option.sortType);
        this.sortFilter.select(option.sortType);
    }

    private void setZoomFilter(boolean showZoom) {
        model.setShowHidden(showZoom);
        setToggleIcon(zoomIcon, showZoom, R.drawable.icon_zoom_out, R.drawable.icon_zoom_in);
    }

    private AutoCompleteTextView setPlayerAdapter(ArrayAdapter<Card> adapter) {
        playerInput.setAdapter(adapter);
        // Suggestions appear after a single typed character, and the input type turns off the
        // keyboard's own suggestions.
        playerInput.setThreshold(1);
        playerInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        return playerInput;
    }

    private void showAdditionalFilters() {
        if (!additionalOpen) {
            additionalOpen = true;
            // The reverse of the hide slide, from -height to 0; the glass behind the tray is shown
            // so a tap outside it closes the tray.
            ObjectAnimator valueAnimator = ObjectAnimator.ofFloat(additionalFilters, "translationY", -additionalFilters.getHeight(), 0);
            valueAnimator.setDuration(250);
            glassAdditionalFilters.setVisibility(View.VISIBLE);
            valueAnimator.start();
            glassAdditionalFilters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideAdditionalFilters();
                }
            });
        }
    }

    /**
     * Meant to run once after construction; it wires every button and filter and returns the panel
     * made in the constructor.
     */
    public FilterPanel createFilterPanel() {

        favouritesButton.setOnClickListener(new View.OnClickListener() {
                @Override
            public void onClick(View v) {
                // Each tray toggle follows the same order: close the overlay, flip the model value
                // and icon, hide the tray, close the choice panel, then refresh.
                closeOverlay();
                boolean showFavourites = !model.isOnlyFlagged();
                setFavouritesFilter(showFavourites);
                hideAdditionalFilters();
                filterPanel.closeFilter();
                refreshHost();
            }
        });

        duplicatesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeOverlay();
                boolean showDuplicates = !model.isStarred();
                setDuplicatesFilter(showDuplicates);
                hideAdditionalFilters();
                filterPanel.closeFilter();
                refreshHost();
            }
        });


        genderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeOverlay();
                // The next value comes from GenderOption's own ordering of the current option.
                GenderOption option = GenderOption.getNextGenderOption(model.getGenderOption());
                setGenderFilter(option);
                hideAdditionalFilters();
                filterPanel.closeFilter();
                refreshHost();
            }
        });

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeOverlay();
                boolean showMenu = !model.isDirty();
                setMenuFilter(showMenu);
                hideAdditionalFilters();
                filterPanel.closeFilter();
                refreshHost();
            }
        });


        zoomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeOverlay();
                boolean showZoom = !model.isShowHidden();
                // Has the same effect as setZoomFilter, done inline.
                model.setShowHidden(showZoom);
                setToggleIcon(zoomIcon, showZoom, R.drawable.icon_zoom_out, R.drawable.icon_zoom_in);
                hideAdditionalFilters();
                filterPanel.closeFilter();
                refreshHost();
            }
        });

        // The listener is attached only when the tray is closed at the time of the call.
        if (!additionalOpen) {
            additionalFiltersButton.setOnClickListener(view -> onAdditionalClick(view));
        }

        // Taps on the tray's own background hide it as well.
        additionalFilters.setOnClickListener(view -> onGlassClick(view));

        overallFilter = new OverallFilter(root);
        overallFilter.setListener(position -> onLevelChanged(position));
        filterPanel.bindFilter(overallFilter, () -> getLevelOptions());
        // Its choices come from nameOptions, and a pick writes the model's name filter.
        positionFilter = new PositionFilter(resourceHelper, root);
        positionFilter.setListener(new FilterViewBase.ValueListener<String>() {
            @Override
            public void setValue(String value) {
                model.setNameFilter(value);
            }
        });

        filterPanel.bindFilter(positionFilter, () -> getPlayerOptions());

        cardTypeFilter = new CardTypeFilter(root);
        cardTypeFilter.setListener(position -> onCardTypeChanged(position));
        filterPanel.bindFilter(cardTypeFilter, () -> getCardTypeOptions());
        nationFilter = new NationFilter(root, resourceHelper);
        nationFilter.setListener(position -> onSetChanged(position));
        filterPanel.bindFilter(nationFilter, () -> getNationOptions());
        leagueFilter = new LeagueFilter(root, resourceHelper);
        leagueFilter.setListener(position -> onLeagueChanged(position));
        filterPanel.bindFilter(leagueFilter, () -> getLeagueOptions());
        clubFilter = new ClubFilter(root, resourceHelper);
        clubFilter.setListener(position -> onClubChanged(position));
        filterPanel.bindFilter(clubFilter, () -> getClubOptions());
        // SortFilter gets the tray's sort views plus callbacks that recolour the tray button and
        // hide the tray.
        sortFilter = new SortFilter(sortButton, sortLabel, sortIcon, () -> updateAdditionalButton(),
                () -> hideAdditionalFilters());
        sortFilter.setListener(position -> onSortChanged(position));
        filterPanel.bindFilter(sortFilter, () -> getSortOptions());

        autocompleteClose.setOnClickListener(view -> onSearchClear(view));
        return filterPanel;
    }

    public void onPause() {
    }

    /**
     * Pushes saved criteria into the views: each non-null value is selected on its filter, which
     * styles it and passes the same value back to the model through its listener. Toggles are set
     * only when true, and no filter's state is changed here.
     */
    public void applyState() {
        if (model.getSearchText() != null) {
            // Only the model is written; the text field itself is not filled.
            setSearchText(model.getSearchText());
        }
        if (model.getOverall()!= null) {
            this.overallFilter.select(model.getOverall());
        }
        if (model.getNameFilter()!= null) {
            this.positionFilter.select(model.getNameFilter());
        }
        if (model.getCardType()!= null) {
            this.cardTypeFilter.select(model.getCardType());
        }
        if (model.getClubFilter()!= null) {
            this.clubFilter.select(model.getClubFilter());
        }
        if (model.getNationFilter()!= null) {
            this.nationFilter.select(model.getNationFilter());
        }

        if (model.getLeagueFilter()!= null) {
            this.leagueFilter.select(model.getLeagueFilter());
        }

        if (model.isOnlyFlagged()) {
            setFavouritesFilter(true);
        }

        if (model.isStarred()) {
            setDuplicatesFilter(true);
        }

        if (model.isDirty()) {
            setMenuFilter(true);
        }

        if (model.isShowHidden()) {
            setZoomFilter(true);
        }

        // The sort is re-applied only when it differs from the OVR default.
        if (model.getSortOrder()!= null && model.getSortOrder().sortType!= GridSortType.OVR) {
            applySortFromState(true);
        }
    }

    /**
     * Moves the choice panel off the right edge and the tray above its top edge without animation;
     * additionalOpen is not changed.
     */
    public void resetPanel() {
        this.filterPanel.moveOffscreen();
        additionalFilters.setTranslationY(-additionalFilters.getHeight());
    }

    /**
     * Hides the keyboard, lets the host close its overlay, and makes the card grid visible again.
     */
    public void closeOverlay() {
        ResourceHelper.hideKeyboard(activity);
        host.onCloseOverlay();
        this.gridView.setVisibility(View.VISIBLE);
    }

    public void restoreListState(Parcelable listState) {
        gridView.onRestoreInstanceState(listState);
    }

    public interface Host {
        public FilterCriteria getCriteria();
        public void refresh();
        public FilterOptionsBuilder getOptionsBuilder();
        public void onCloseOverlay();
    }

    public void refreshHost() {
        host.refresh();
    }

    public void setSearchText(String searchText) {
        model.setSearchText(searchText);
    }

    /**
     * The activity must be a MainActivity, or the cast throws; each call replaces the field's
     * adapter.
     */
    public void setPlayerOptions(List<Card> playerList) {
        setPlayerAdapter(new CardAutocompleteAdapter((MainActivity)activity, playerList,
                (searchText) -> onPlayerSearch(searchText)));
    }
}
