/*
 * Shows one page of a clan leaderboard as a single-column list, with first, previous and next page
 * arrows. The fragment never fetches data itself. newInstance stores a ClanLeagueController,
 * setupViews wires the views and asks that controller for the default page, and each arrow click
 * requests another page through loadPage. The controller answers through a ClanListCallback, which
 * rebuilds the adapter and decides which arrows show from the page number and the item count. A
 * loading flag makes the arrows ignore clicks while a request is pending, and the list's scroll
 * state is handed to the controller on pause and reapplied when the next adapter is set.
 */
package com.solvenix.smoqgames24.clans;

import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.badge.BadgeFactory;
import com.smoqgames.belvelin24.R;
import app.game.BaseFragment;
import app.game.MainActivity;
import app.store.ui.ListSpacingDecoration;
import app.util.ResourceHelper;

import java.util.List;

public class ClanLeagueFragment extends BaseFragment {

    private RecyclerView clanList;

    private RecyclerView.Adapter clanAdapter;
    private RecyclerView.LayoutManager layoutManager;

    private ViewGroup firstPageButton;
    private ViewGroup leftPageButton;
    private ViewGroup rightPageButton;

    /**
     * Set at the start of loadPage and cleared only once the callback passes its canShowDialog
     * check; if the callback returns early, the flag stays true.
     */
    private boolean loading;
    private ClanLeagueController controller;
    /**
     * Zero-based page index: the arrows change it before requesting a page, and the callback then
     * overwrites it with the page the controller reports.
     */
    private int currentPage;

    /**
     * A page with fewer items than this is treated as the last one, so the right arrow is hidden.
     */
    public static int pageSize = 10;

    private void setupItemDecoration() {
        int spacing = computeSpacing(hostActivity);
        ListSpacingDecoration listSpacingDecoration = new ListSpacingDecoration(spacing);

        clanList.addItemDecoration(listSpacingDecoration);
    }

    public static int computeSpacing(FragmentActivity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics( dm );
        int width = dm.widthPixels;  //Screen width;
        // Spacing is 1.5% of the screen width, truncated; for example, a width of 1080 px gives
        // 1080 / 100 * 1.5 = 16.2, which becomes 16 px.
        int spacing = (int) (width / 100f * 1.5f); //Using percentage value to fit various screens

        return spacing;
    }

    /**
     * The controller must be set before setupViews runs, because loadPage and onPause call it
     * without a null check.
     */
    public static ClanLeagueFragment newInstance(ClanLeagueController controller) {
        ClanLeagueFragment fragment = new ClanLeagueFragment();
        fragment.controller = controller;
        return fragment;
    }

    /**
     * A null page asks the controller for its default page; the page actually shown is taken from
     * the loadedPage the callback reports.
     */
    private void loadPage(Integer page) {
        loading = true;

        ImageView progressImage = (ImageView) rootView.findViewById(R.id.progress_adapter);
        TextView textView = (TextView) rootView.findViewById(R.id.connecting_text_adapter);
        // Hides the list and the error text and runs the spinner until the callback arrives.
        clanList.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        progressImage.setVisibility(View.VISIBLE);
        ResourceHelper.startProgressAnimation(progressImage);

        TextView noMoreClansText = (TextView) rootView.findViewById(R.id.no_more_clans_text);
        noMoreClansText.setVisibility(View.GONE);

        this.controller.loadClans(page, new ClanLeaguePresenter.ClanListCallback() {
            @Override
            public void onClansLoaded(Integer resultCode, int loadedPage, List<ClanListItem> clanListItems) {
                // The result may come back after the fragment can no longer show UI, so it returns
                // before touching any view.
                if (!canShowDialog()) {
                    return;
                }

                loading = false;
                progressImage.setVisibility(View.GONE);

                // A null code means no result at all and is shown as a network error; 0 is
                // success, and any other code is shown as a server error.
                if (resultCode != null) {
                    if (resultCode == 0) {
                        clanList.setVisibility(View.VISIBLE);

                        setupAdapter(clanListItems);

                        currentPage = loadedPage;

                        if (clanListItems.size() == 0) {
                            noMoreClansText.setVisibility(View.VISIBLE);
                        }
                        else {
                            noMoreClansText.setVisibility(View.GONE);
                        }

                        // The first-page arrow appears only from page 2 up, since on page 1 the
                        // left arrow already leads to page 0.
                        if (currentPage > 1) {
                            firstPageButton.setVisibility(View.VISIBLE);
                        } else {
                            firstPageButton.setVisibility(View.GONE);
                        }

                        // With pageSize 10, a page of 7 items hides the right arrow, while exactly
                        // 10 keeps it; if the next page then comes back empty, the "no more clans"
                        // text appears instead.
                        if (clanListItems.size() < pageSize) {
                            rightPageButton.setVisibility(View.GONE);
                        } else {
                            rightPageButton.setVisibility(View.VISIBLE);
                        }

                        // Page 0 has no earlier page, so both backward arrows are hidden here
                        // regardless of the checks above.
                        if (currentPage == 0) {
                            leftPageButton.setVisibility(View.GONE);
                            firstPageButton.setVisibility(View.GONE);
                        } else {
                            leftPageButton.setVisibility(View.VISIBLE);
                        }
                    }
                    else {
                        clanList.setVisibility(View.GONE);
                        textView.setVisibility(View.VISIBLE);

                        leftPageButton.setVisibility(View.GONE);
                        rightPageButton.setVisibility(View.GONE);

                        // Code 20 gets the operation-limit message; every other non-zero code is
                        // shown through a generic message that includes the code.
                        if(resultCode == 20) {
                            textView.setText(hostActivity.getString(R.string.operation_limit_exceeded));
                            ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.operation_limit_exceeded));
                        }
                        else {
                            textView.setText(hostActivity.getString(R.string.clan_unknown_error, resultCode));
                            ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.clan_unknown_error, resultCode));
                        }
                    }
                }
                else {
                    clanList.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);

                    firstPageButton.setVisibility(View.GONE);
                    leftPageButton.setVisibility(View.GONE);
                    rightPageButton.setVisibility(View.GONE);

                    textView.setText(hostActivity.getString(R.string.network_error));
                    ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.network_error));
                }
            }
        });
    }

    /**
     * A fresh adapter is built on every load, and the controller's last stored scroll state is
     * then reapplied to the layout manager.
     */
    protected void setupAdapter(List<ClanListItem> clanListItems) {
        clanAdapter = new ClanLeagueAdapter(clanListItems, hostActivity, new ClanLeagueAdapter.ClanCellListener() {
            @Override
            public void onItemClick(View v, int position) {

            }

            @Override
            public void bindCell(ClanLeagueAdapter.ClanCellHolder holder, ClanListItem item, int position) {
                holder.placeText.setText(String.valueOf(item.rank));
                holder.nameText.setText(item.clanName);

                // The badge is drawn at 75% of the cell's layout height; for example, a 100 px row
                // gives a 75 px badge.
                int size = holder.itemView.getLayoutParams().height;

                BadgeFactory.renderBadgeParts(item.badge, holder.badgeContainer, (int) (size * 0.75));
                holder.ptsText.setText(String.valueOf(item.elo));
            }
        });
        clanList.setAdapter(clanAdapter);

        Parcelable savedState = controller.restoreState();
        if(savedState != null) {
            layoutManager.onRestoreInstanceState(savedState);
        }
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.clan_league_fragment, container, false);
    }

    @Override
    public void setupViews() {
        firstPageButton = (ViewGroup) rootView.findViewById(R.id.arrow_first_page_button);
        leftPageButton = (ViewGroup) rootView.findViewById(R.id.arrow_left_button);
        rightPageButton = (ViewGroup) rootView.findViewById(R.id.arrow_right_button);
        clanList = (RecyclerView) rootView.findViewById(R.id.list);

        clanList.setHasFixedSize(true);
        // A GridLayoutManager with a span count of 1 lays the list out as a single column.
        layoutManager = new GridLayoutManager(hostActivity, 1);
        clanList.setLayoutManager(layoutManager);

        setupItemDecoration();

        // The first request passes null, so the controller chooses the starting page.
        loadPage(null);

        firstPageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(loading) {
                    return;
                }

                // Jumps straight to page 0, whichever page is currently shown.
                currentPage = 0;
                loadPage(currentPage);
            }
        });

        leftPageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page check comes before the loading check, so no request is made when
                // already on page 0.
                if(currentPage > 0) {
                    if(loading) {
                        return;
                    }

                    currentPage -= 1;
                    loadPage(currentPage);
                }
            }
        });

        rightPageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(loading) {
                    return;
                }

                // There is no upper bound here; the callback hides this arrow once a short page
                // arrives.
                currentPage += 1;
                loadPage(currentPage);
            }
        });
    }

    @Override
    public void onPause() {
        // clanList is null until setupViews has run, and layoutManager is created alongside it, so
        // no state is saved before then.
        if(clanList != null) {
            controller.storeState(layoutManager.onSaveInstanceState());
        }

        super.onPause();
    }

    /**
     * Implemented by ClanLeaguePresenter, which keeps the scroll state beyond the fragment's
     * lifetime and performs the page requests.
     */
    public interface ClanLeagueController {
        void storeState(Parcelable state);
        Parcelable restoreState();
        void loadClans(Integer page, ClanLeaguePresenter.ClanListCallback callback);
    }

}
