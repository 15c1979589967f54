/*
 * Shows the SBC list as a grid with a search field, a claim-all button and a status for each cell,
 * and leaves all data and actions to the SbcListHost given to newInstance. setupAdapter, and every
 * later search or claim, rebuilds a fresh SbcListAdapter from host.filterSbcs. Each rebuild
 * reapplies the scroll state the host saved in onPause. bindSbcItem draws cells from the host's
 * completion answers. Taps in updateList go to the host according to state: play an entry, pick a
 * squad for a group, start a group whose parts are done, or restart a completed hidden SBC after a
 * reward ad.
 */
package app.sbc;

import android.content.res.Resources;
import android.os.Parcelable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.smoqgames.belvelin24.R;

import app.game.BaseAdActivity;
import app.game.BaseGridFragment;
import app.game.MainActivity;
import app.dialog.Toaster;

import java.util.List;
import java.util.Map;

public class SbcListFragment extends BaseGridFragment {

    /**
     * Owner of the SBC data and progress; the fragment keeps nothing of its own beyond views and
     * the list built at setup.
     */
    public interface SbcListHost {
        String getTitle();
        String getSearchText();
        List<SbcBuildResult> filterSbcs(String text);
        void onSbcTapped(SbcBuildResult entry);
        void startSbc(SbcBuildResult entry, ViewGroup root, Fragment returnFragment);
        void showSquadPicker(SbcBuildResult entry);
        boolean isAllClaimed();
        void claimAll();
        boolean isCompleted(String sbcId);
        SbcBuildResult getFeatured();
        void restartSbc(SbcBuildResult item);
        Parcelable restoreState();
        void saveState(Parcelable state);
    }

    private SbcListHost host;

    private List<SbcBuildResult> allSbcs;
    private ViewGroup finishedContainer;

    private ImageView searchIcon;
    private AutoCompleteTextView searchField;
    private View searchLayout;

    /**
     * The host is set directly on the instance and is not put into the fragment's arguments
     * bundle; most methods below call it without a null check.
     */
    public static SbcListFragment newInstance(SbcListHost host) {
        SbcListFragment f = new SbcListFragment();
        f.host = host;
        return f;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.fragment_sbc_list, container, false);
        // With a featured SBC, the screen swaps in another background and hides both the first row
        // and the claim-all button.
        if (host != null && host.getFeatured() != null) {
            ImageView bg = v.findViewById(R.id.background);
            bg.setImageResource(R.drawable.background_maziaje2);
            v.findViewById(R.id.first_row).setVisibility(View.GONE);
            v.findViewById(R.id.finished_button).setVisibility(View.GONE);
        }
        return v;
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // finishedContainer must be looked up before updateFinishedTick runs, because that method
        // searches inside it for the tick image. The click listener is set even when
        // createRootView has hidden this view.
        finishedContainer = (ViewGroup) (rootView.findViewById(R.id.finished_button));
        finishedContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Claim first, then ask the host again, so the tick and the rebuilt list show the
                // state after claiming; the list keeps the current search text.
                host.claimAll();
                boolean allClaimed = host.isAllClaimed();
                updateFinishedTick(allClaimed);
                updateList(host.filterSbcs(searchField.getText().toString()));
            }
        });

        boolean allClaimed = host.isAllClaimed();
        updateFinishedTick(allClaimed);

        // These three views must be found before any onSearchTextChanged call, which reads
        // searchIcon and searchLayout. setupSearchField then looks up the same field again and
        // attaches the autocomplete adapter to it.
        searchField = (AutoCompleteTextView) rootView.findViewById(R.id.player_autocomplete);
        searchIcon = (ImageView) rootView.findViewById(R.id.autocomplete_close);
        searchIcon.setImageResource(R.drawable.ic_search_black_48dp);
        searchLayout = rootView.findViewById(R.id.autocomplete_layout);
        setupSearchField();

        searchField.setText(host.getSearchText());

        TextView nameTextView = (TextView) rootView.findViewById(R.id.upper_name);
        nameTextView.setText(host.getTitle());
    }

    @Override
    public void onPause() {
        // State is saved only once the list exists. updateList reads it back through
        // host.restoreState after setting each new adapter, so the scroll position survives both
        // pauses and list rebuilds.
        if (recyclerView != null) {
            host.saveState(layoutManager.onSaveInstanceState());
        }
        super.onPause();
    }

    @Override
    public int getSpanCount() {
        return 2;
    }

    @Override
    public void setupAdapter() {
        // allSbcs keeps the list for the search text at setup time; setupSearchField gives this
        // same list to the autocomplete adapter.
        allSbcs = host.filterSbcs(host.getSearchText());
        updateList(allSbcs);
    }

    private void updateList(List<SbcBuildResult> items) {
        // Each call replaces the adapter instead of updating it. The anonymous listener captures
        // items, so tap positions index the list this adapter was built with.
        this.adapter = new SbcListAdapter(items, this.hostActivity, new SbcListAdapter.SbcCellListener() {
            @Override
            public void onItemClick(View view, int position) {
                SbcBuildResult entry = items.get(position);

                // An entry responds to taps when it is optional or not yet completed; a completed
                // entry responds only if it is hidden.
                if (entry.optional || !host.isCompleted(entry.id)) {

                    if (entry.subResults != null) {

                        // A group entry opens the squad picker until every sub-entry is completed,
                        // and then starts the group itself. With three sub-entries and two done,
                        // the picker opens; with all three done, startSbc runs and the grid is
                        // redrawn.
                        boolean allCompleted = true;

                        for (SbcBuildResult r : entry.subResults.values()) {
                            if (!host.isCompleted(r.id)) {
                                allCompleted = false;
                            }
                        }

                        if (allCompleted) {
                            host.startSbc(entry, rootView, SbcListFragment.this);
                            adapter.notifyDataSetChanged();
                        } else {
                            host.showSquadPicker(entry);
                        }
                    } else {
                        // Entries without sub-entries go straight to the host.
                        host.onSbcTapped(entry);
                    }
                } else if (entry.hidden) {
                    // A completed SBC of this kind can be restarted after watching a reward ad
                    BaseAdActivity activity = (MainActivity) SbcListFragment.this.hostActivity;

                    // tryShowReward reports whether an ad can be shown. The restart runs only in
                    // the callback passed to showRewardAd, and the grid is redrawn there so the
                    // cell reflects the host's new state.
                    boolean isAdReady = activity.tryShowReward();
                    if(isAdReady) {
                        activity.showRewardAd(new Runnable() {
                            @Override
                            public void run() {
                                host.restartSbc(entry);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        Toaster.fromText(hostActivity, "Ad not ready. Check your network or try later.", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void bindCell(SbcListAdapter.SbcViewHolder viewHolder, SbcBuildResult sbcBuildResult) {
                bindSbcItem(viewHolder, sbcBuildResult);
            }
        });
        recyclerView.setAdapter(this.adapter);

        Parcelable savedState = host.restoreState();
        if (savedState != null) {
            layoutManager.onRestoreInstanceState(savedState);
        }
    }

    private void bindSbcItem(SbcListAdapter.SbcViewHolder viewHolder, SbcBuildResult sbcBuildResult) {
        MainActivity activity = (MainActivity) this.hostActivity;

        viewHolder.nameText.setText(SbcHelper.getDisplayName(activity, sbcBuildResult));

        // Holders are reused, so earlier reward views are removed before the source binds its own
        // into the container; otherwise they would pile up.
        viewHolder.rewardView.removeAllViews();
        sbcBuildResult.source.bindView(activity, viewHolder.rewardView, false);

        int darkGrey = ContextCompat.getColor(hostActivity, R.color.std_dark_gray);
        int black = ContextCompat.getColor(hostActivity, R.color.black);
        int lightText = ContextCompat.getColor(hostActivity, R.color.StdTextColorLight);

        // Completion of the entry itself; for groups, the sub-entries are counted separately
        // below.
        boolean completed = host.isCompleted(sbcBuildResult.id);

        // Single entries: optional ones read as repeatable whether completed or not, and others
        // show completed or not completed. The progress bar is made invisible but keeps its space.
        if (sbcBuildResult.subResults == null) {
            if (sbcBuildResult.optional) {
                viewHolder.completedText.setText(R.string.sbc_repetable);
                viewHolder.completedText.setTextColor(lightText);
                viewHolder.bottomContainer.setBackgroundResource(R.drawable.bottom_bar_not_completed);
            } else {
                if (completed) {
                    viewHolder.completedText.setText(R.string.sbc_completed);
                    viewHolder.completedText.setTextColor(lightText);
                    viewHolder.bottomContainer.setBackgroundResource(R.drawable.bottom_bar_completed);
                } else {
                    viewHolder.completedText.setText(R.string.sbc_not_completed);
                    viewHolder.completedText.setTextColor(lightText);
                    viewHolder.bottomContainer.setBackgroundResource(R.drawable.bottom_bar_not_completed);
                }
            }

            viewHolder.progressBar.setVisibility(View.INVISIBLE);
        } else {
            // Counts how many sub-entries the host reports as completed.
            int completedCount = 0;
            for (SbcBuildResult subSbc : sbcBuildResult.subResults.values()) {
                if (host.isCompleted(subSbc.id)) {
                    completedCount++;
                }
            }

            // Partial progress shows "done of total" text, removes the bottom background and fills
            // the bar in whole percent: 1 of 3 gives 100 / 3 = 33.3, truncated to 33. A group with
            // no sub-entries never reaches this branch, since 0 equals its size, so the division
            // never divides by zero.
            if (completedCount != sbcBuildResult.subResults.size()) {
                viewHolder.completedText.setTextColor(lightText);
                viewHolder.completedText.setText(this.hostActivity.getString(R.string.sbc_number_completed, completedCount, sbcBuildResult.subResults.size()));
                viewHolder.bottomContainer.setBackgroundResource(0);

                int currentProgress = (int)(completedCount*100f / sbcBuildResult.subResults.size());
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                viewHolder.progressBar.setProgress(currentProgress);
            } else {

                // When all sub-entries are done but the group itself is not completed, the reward
                // is waiting to be claimed, shown as black text on the claim background.
                if (!completed) {
                    viewHolder.completedText.setText(R.string.sbc_claim_reward);
                    viewHolder.completedText.setTextColor(black);
                    viewHolder.bottomContainer.setBackgroundResource(R.drawable.bottom_bar_claim_reward);
                } else {
                    viewHolder.completedText.setText(R.string.sbc_completed);
                    viewHolder.completedText.setTextColor(lightText);
                    viewHolder.bottomContainer.setBackgroundResource(R.drawable.bottom_bar_completed);
                }

                viewHolder.progressBar.setVisibility(View.INVISIBLE);
            }
        }

        // A completed hidden entry overrides the text and background chosen above and shows the ad
        // marker. Every other bind hides the marker, which a reused holder may still be showing.
        if (sbcBuildResult.hidden && completed) {
            viewHolder.completedText.setText("WATCH AD TO RESTART SBC");
            viewHolder.bottomContainer.setBackgroundResource(R.drawable.bottom_bar_red);
            viewHolder.adView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.adView.setVisibility(View.GONE);
        }
    }

    private void setupSearchField() {
        // Suggestions come from allSbcs as set by setupAdapter; typed text reaches
        // onSearchTextChanged through the callback.
        AutocompleteAdapter autocompleteAdapter = new AutocompleteAdapter(hostActivity, allSbcs, this::onSearchTextChanged);
        searchField = findSearchField(autocompleteAdapter, R.id.player_autocomplete);
    }

    private AutoCompleteTextView findSearchField(ArrayAdapter<SbcBuildResult> adapter, int fieldId) {
        AutoCompleteTextView textView = (AutoCompleteTextView) rootView.findViewById(fieldId);
        textView.setAdapter(adapter);
        // Threshold 1 shows suggestions after the first typed character; the input type turns off
        // the keyboard's own suggestions.
        textView.setThreshold(1);
        textView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        return textView;
    }

    private void updateFinishedTick(boolean allClaimed) {
        ImageView finishedTick = (ImageView) this.finishedContainer.findViewById(R.id.finished_tick);

        // The tick turns black on the "on" background when everything is claimed, and white on the
        // "off" background otherwise.
        if(allClaimed) {
            finishedTick.setColorFilter(ResourcesCompat.getColor(hostActivity.getResources(), R.color.black, null));
            finishedContainer.setBackgroundResource(R.drawable.filter_on);
        } else {
            finishedTick.setColorFilter(ResourcesCompat.getColor(hostActivity.getResources(), R.color.white, null));
            finishedContainer.setBackgroundResource(R.drawable.filter_off);
        }
    }

    public void onSearchTextChanged(String text) {
        // The work is posted with runOnUiThread because it changes views and replaces the adapter,
        // which must happen on the UI thread.
        hostActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Empty text shows the search icon with no click action; any text shows the clear
                // icon, whose click calls resetSearch(true).
                searchIcon.setImageResource(text.isEmpty() ? R.drawable.ic_search_black_48dp : R.drawable.ic_clear_black_24dp);
                searchLayout.setBackgroundResource(text.isEmpty() ? R.drawable.button_search : R.drawable.button_search_on);

                // Every text change builds a new adapter from the host's filtered list.
                updateList(host.filterSbcs(text));

                searchIcon.setOnClickListener(text.isEmpty() ? null : (v) -> onClearClicked(v));
            }

            private void onClearClicked(View v) {
                resetSearch(true);
            }
        });
    }

    /**
     * Returns the search to its empty state and shows the list for an empty filter; openKeyboard
     * only makes the cursor visible. Unlike onSearchTextChanged, this also tints the icon dark
     * grey.
     */
    private void resetSearch(boolean openKeyboard) {
        searchIcon.setImageResource(R.drawable.ic_search_black_48dp);
        Resources resources = hostActivity.getResources();
        searchIcon.setColorFilter(ResourcesCompat.getColor(resources, R.color.std_dark_gray, null));
        searchIcon.setOnClickListener(null);

        searchField.setText("");
        if (openKeyboard) {
            searchField.setCursorVisible(true);
        }

        searchLayout.setBackgroundResource(R.drawable.button_search);

        updateList(host.filterSbcs(""));
    }
}
