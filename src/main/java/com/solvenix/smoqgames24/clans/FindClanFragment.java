/*
 * Shows the clans a player can join and lets them create a clan, join one from the list, or look
 * one up by code. Data and actions go through the ClanCallbacks host passed to newInstance:
 * setupViews wires the buttons and hands loadClans to onRootLayout, and loadClans asks
 * refreshClans for the list and swaps the progress panel for the main panel on success. Tapping a
 * row, or a successful code lookup, opens a join dialog built by JoinDialogBuilder, whose button
 * calls joinClan, after a confirmation if the player already has a clan. Every result callback
 * checks canShowDialog before touching views, and the list scroll state is saved in onPause and
 * restored each time a new list is shown.
 */
package com.solvenix.smoqgames24.clans;

import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;

import app.badge.BadgeFactory;
import app.store.ui.ListSpacingDecoration;
import app.dialog.Dialog2;
import app.game.BaseFragment;
import app.game.DebouncedClickListener;
import app.game.MainActivity;
import app.signin.GamesSignInActivity;
import app.util.ResourceHelper;

import java.util.List;

public class FindClanFragment extends BaseFragment {
    /**
     * Only newInstance assigns this; every load, lookup, join and create action goes through it.
     */
    ClanCallbacks callbacks;
    RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * True while a join dialog is open, so a second row tap or code lookup cannot stack another
     * one; the dialog's dismiss action clears it.
     */
    private boolean joinInProgress = false;

    private void addGridSpacing() {

        int spacingPixels = calcColumnWidth(hostActivity);

        ListSpacingDecoration itemDecoration =
                new ListSpacingDecoration(spacingPixels);

        recyclerView.addItemDecoration(itemDecoration);
    }

    private void bindClanRow(ClanListAdapter.ClanViewHolder holder, ClanListItem item) {

        holder.nameView.setText(item.clanName);

        // Capacity is START_SLOT_COUNT plus one slot per upgrade1Level, so upgrade1Level 2 allows
        // two members more than the base; the join dialog uses the same formula, so both show the
        // same members/max text.
        int maxClanSize = ClanHelper.START_SLOT_COUNT + item.upgrade1Level;

        holder.playersView.setText(item.membersCount + "/" + maxClanSize);

        // The badge is sized from the row's layout-params height, so a 200 px height gives a 100
        // px badge.
        int height = holder.itemView.getLayoutParams().height;
        BadgeFactory.renderBadgeParts(item.badge, holder.badgeView, (int) (height * 0.5));

    }

    // 1.5 percent of the screen width
    public static int calcColumnWidth(FragmentActivity activity) {
        int width;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // For a 1080 px wide display this gives 1080 / 100 * 1.5 = 16.2, truncated to 16 px.
        width = (int) (displayMetrics.widthPixels / 100f * 1.5f);
        return width;
    }

    /**
     * The caller has already shown progress in the dialog's buttons. Once a result arrives this
     * dismisses that dialog, then opens the joined clan for result 0 or shows the toast matching
     * the code: null means network error, and unlisted codes are shown with their number in the
     * unknown-error message.
     */
    final void joinClan(String clanId, final Dialog2 dialog) {
        callbacks.joinClan(clanId, new ClanListPresenter.ResultCallback() {
            @Override
            public void onResult(final Integer result) {
                // Returning here when the fragment can no longer show UI skips both the dismiss
                // and the toast.
                if (!canShowDialog()) {
                    return;
                }
                dialog.dismiss();
                if (result == null) {
                    getMainActivity().showToast(hostActivity.getString(R.string.network_error));
                } else if (0 == result) {
                    callbacks.openClan();
                } else if (2 == result) {
                    getMainActivity().showToast(hostActivity.getString(R.string.this_clan_too_many_members));
                } else if (4 == result) {
                    getMainActivity().showToast(hostActivity.getString(R.string.clan_join_limit));
                } else if (5 == result) {
                    getMainActivity().showToast(hostActivity.getString(R.string.this_clan_is_closed));
                } else if (20 == result) {
                    getMainActivity().showToast(hostActivity.getString(R.string.operation_limit_exceeded));
                } else {
                    getMainActivity().showToast(hostActivity.getString(R.string.clan_unknown_error, result));
                }
            }
        });
    }

    /**
     * Host side of the screen: saveState stores the list scroll state and restoreState returns it.
     */
    public interface ClanCallbacks {

        void saveState(Parcelable listState);

        Parcelable restoreState();

        void findClanByCode(final String clanCode, ClanListPresenter.ClanItemCallback result);

        void joinClan(final String clanId, ClanListPresenter.ResultCallback result);

        void createClan();

        void refreshClans(boolean forced, ClanListPresenter.ClanItemsCallback result);

        void openClan();

        boolean hasClan();
    }

    public static FindClanFragment newInstance(ClanCallbacks callbacks) {
        FindClanFragment homeFragment = new FindClanFragment();
        homeFragment.callbacks = callbacks;
        return homeFragment;
    }

    private void loadClans() {
        // A player who is not signed in gets the sign-in dialog, and no request is sent; the
        // screen stays on its progress panel.
        GamesSignInActivity signInActivity = (MainActivity) hostActivity;
        if (!signInActivity.isSignedIn()) {
            signInActivity.showSignInDialog();
            return;
        }

        // Both views belong to the initial progress panel; on failure the spinner is hidden and
        // this text is replaced by the error, leaving the panel up.
        final TextView connectingText = rootView.findViewById(R.id.connecting_text);
        final ImageView progressView = rootView.findViewById(R.id.progress);

        ClanListPresenter.ClanItemsCallback resultCallback = new ClanListPresenter.ClanItemsCallback() {
            @Override
            public void onResult(Integer result, List<ClanListItem> clans) {
                if (!canShowDialog()) {
                    return;
                }

                if (result == null) {
                    progressView.setVisibility(View.GONE);

                    connectingText.setText(hostActivity.getString(R.string.network_error));
                } else if (0 == result) {
                    // Success swaps the whole progress panel for the main panel before filling the
                    // list.
                    rootView.findViewById(R.id.progress_panel).setVisibility(View.GONE);
                    rootView.findViewById(R.id.main_panel).setVisibility(View.VISIBLE);

                    showClanList(clans);
                } else if (20 == result) {
                    progressView.setVisibility(View.GONE);

                    connectingText.setText(hostActivity.getString(R.string.operation_limit_exceeded));
                } else {
                    progressView.setVisibility(View.GONE);

                    connectingText.setText(hostActivity.getString(R.string.clan_unknown_error, result));
                }
            }
        };

        // forced is false for this first load, while the refresh button passes true.
        callbacks.refreshClans(false, resultCallback);

    }

    private void showJoinByCodeDialog() {
        showDialog(new Dialog2.DialogContentFactory() {

            private static void clearText(EditText editText, View v) {
                editText.setText("");
            }

            @Override
            public View createContent(ViewGroup parent, final Dialog2 dialog) {
                ViewGroup content = (ViewGroup) hostActivity.getLayoutInflater().inflate(R.layout.dialog_join_clan_by_code, parent, false);

                final ViewGroup buttonsContainer = content.findViewById(R.id.buttons_container);
                final ViewGroup okButton = buttonsContainer.findViewById(R.id.ok_button);
                final Button cancelButton = buttonsContainer.findViewById(R.id.cancel_button);

                TextView okButtonText = content.findViewById(R.id.ok_button_text);

                okButtonText.setText(R.string.search);

                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                final EditText editText = content.findViewById(R.id.edit_text_field);

                final ImageView closeButton = content.findViewById(R.id.close);

                // The close icon only empties the field; it does not close the dialog.
                closeButton.setOnClickListener(v -> clearText(editText, v));

                okButton.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View view) {

                        // Input is trimmed and upper-cased before lookup, so " ab12 " is searched
                        // as "AB12".
                        String clanCode = editText.getText().toString().trim().toUpperCase();
                        // An empty code closes the dialog with a toast instead of sending a
                        // request.
                        if (clanCode.isEmpty()) {
                            ((MainActivity) hostActivity).showToast("Enter clan code");
                            reset();
                            dialog.dismiss();
                            return;
                        }

                        // The field and clear button are locked while the lookup runs; the dialog
                        // is dismissed on any result that reaches the views, so nothing here
                        // enables them again.
                        editText.setEnabled(false);
                        closeButton.setEnabled(false);

                        ResourceHelper.showProgressOutside(buttonsContainer);

                        callbacks.findClanByCode(clanCode, new ClanListPresenter.ClanItemCallback() {
                            @Override
                            public void onResult(Integer result, ClanListItem clan) {
                                if (!canShowDialog()) {
                                    return;
                                }
                                // The search dialog closes before any outcome is shown; on result
                                // 0 a separate join dialog opens for the found clan, and result 1
                                // reports that no clan matched.
                                dialog.dismiss();

                                if (result == null) {
                                    ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.network_error));
                                } else if (0 == result) {
                                    showJoinDialog(clan);
                                } else if (1 == result) {
                                    getMainActivity().showToast(hostActivity.getString(R.string.clan_not_found));
                                } else if (20 == result) {
                                    getMainActivity().showToast(hostActivity.getString(R.string.operation_limit_exceeded));
                                } else {
                                    getMainActivity().showToast(hostActivity.getString(R.string.clan_unknown_error, result));
                                }
                            }
                        });
                    }
                });

                return content;
            }
        });
    }

    private void showJoinDialog(final ClanListItem item) {
        // Ignores the call while another join dialog is open; the dismiss action set below clears
        // the flag so the next tap can open one.
        if (joinInProgress) {
            return;
        }
        joinInProgress = true;
        Dialog2.show(this, new JoinDialogBuilder(item))
                .setDismissAction(new Runnable() {
                    @Override
                    public void run() {
                        joinInProgress = false;
                    }
                });
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.find_clan_fragment, container, false);
    }

    @Override
    public void setupViews() {

        recyclerView = this.rootView.findViewById(R.id.list);
        // A span count of 1 makes the grid a single-column list, with rows padded by the spacing
        // decoration.
        recyclerView.setHasFixedSize(true);


        layoutManager = new GridLayoutManager(hostActivity, 1);
        recyclerView.setLayoutManager(layoutManager);

        addGridSpacing();

        Button okButton = this.rootView.findViewById(R.id.ok_button);
        okButton.setText(R.string.create_clan);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A player already in a clan only gets a toast; createClan is reached only without
                // a clan.
                if (callbacks.hasClan()) {
                    ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.leave_your_clan_to_create_clan));
                } else {
                    callbacks.createClan();
                }
            }
        });

        Button cancelButton = this.rootView.findViewById(R.id.cancel_button);
        cancelButton.setText(R.string.join_using_code);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showJoinByCodeDialog();
            }
        });

        ViewGroup group = this.rootView.findViewById(R.id.refresh_button);
        ImageView progressView = rootView.findViewById(R.id.progress_adapter);
        TextView messageView = rootView.findViewById(R.id.connecting_text_adapter);

        // The refresh button drives its own spinner and message views, separate from the initial
        // progress panel used by loadClans.
        group.setOnClickListener(this.new RefreshClickListener(group, messageView, progressView));

        ImageView progressView1 = this.rootView.findViewById(R.id.progress);

        ResourceHelper.startProgressAnimation(progressView1);

        onRootLayout(this::loadClans);
    }

    @Override
    public void onPause() {
        // recyclerView is still null before setupViews runs, and then no state is saved; otherwise
        // the host keeps the layout manager state for restoreState.
        if (recyclerView != null) {
            callbacks.saveState(layoutManager.onSaveInstanceState());
        }
        super.onPause();
    }

    public void showClanList(List<ClanListItem> clans) {

        // A new adapter is built on every load and refresh; the click handler reads from the clans
        // list captured here, so a tapped position maps into the list this adapter was built from.
        adapter = new ClanListAdapter(clans, hostActivity, new ClanListAdapter.ClanCellListener() {
            @Override
            public void onClick2(View view, int position) {
                ClanListItem item = clans.get(position);

                showJoinDialog(item);
            }

            @Override
            public void onBind(ClanListAdapter.ClanViewHolder holder, ClanListItem item, int position) {
                bindClanRow(holder, item);
            }

        });

        recyclerView.setAdapter(adapter);

        // The scroll state saved in onPause is applied after the new adapter is attached, so the
        // list reopens at the position it was saved at.
        Parcelable state = callbacks.restoreState();

        if (state != null) {
            layoutManager.onRestoreInstanceState(state);

        }
    }

    /**
     * Builds the join dialog for one clan: name, id, rank, leader, four upgrade levels, badge and
     * member count, with a single Join button.
     */
    private class JoinDialogBuilder implements Dialog2.DialogContentFactory {
        private final ClanListItem clan;

        public JoinDialogBuilder(ClanListItem item) {
            clan = item;
        }

        @Override
        public View createContent(ViewGroup parent, Dialog2 dialog) {
            View content = layoutInflater.inflate(R.layout.dialog_clan_join, parent, false);

            final ViewGroup buttonsContainer = content.findViewById(R.id.buttons_container);
            final ViewGroup okButton = buttonsContainer.findViewById(R.id.ok_button);
            final Button cancelButton = buttonsContainer.findViewById(R.id.cancel_button);

            // Hiding cancel leaves Join as the only button in the row.
            cancelButton.setVisibility(View.GONE);

            TextView okButtonText = content.findViewById(R.id.ok_button_text);

            // Below, rank 0 is shown as the unranked text instead of "#0", and the leader line
            // stays empty when leaderId is null.
            okButtonText.setText(R.string.join);

            ((TextView) content.findViewById(R.id.team_name)).setText(clan.clanName);
            ((TextView) content.findViewById(R.id.id_name)).setText("#" + clan.clanId);
            ((TextView) content.findViewById(R.id.rank)).setText(clan.rank == 0 ? hostActivity.getString(R.string.unranked) : "#" + clan.rank);
            ((TextView) content.findViewById(R.id.leader_name)).setText(clan.leaderId != null ?
                    (hostActivity.getString(R.string.leader) + ": " + clan.leaderId) : "");

            TextView coachLevel = content.findViewById(R.id.coach_level);
            TextView stadiumLevel = content.findViewById(R.id.stadium_level);
            TextView fansLevel = content.findViewById(R.id.fans_level);
            TextView packsLevel = content.findViewById(R.id.packs_level);

            coachLevel.setText(String.valueOf(clan.upgrade1Level));
            stadiumLevel.setText(String.valueOf(clan.upgrade2Level));
            fansLevel.setText(String.valueOf(clan.upgrade3Level));
            packsLevel.setText(String.valueOf(clan.upgrade4Level));

            final ViewGroup badgeView = content.findViewById(R.id.team_badge);
            new ResourceHelper(hostActivity);
            // The badge is drawn only after layout, so badgeView has its measured size by then.
            badgeView.getViewTreeObserver().addOnGlobalLayoutListener(this.new BadgeLayoutListener(badgeView));

            TextView playersView = content.findViewById(R.id.players);

            // Same capacity formula as bindClanRow, so the dialog and the row agree.
            int maxClanSize = ClanHelper.START_SLOT_COUNT + clan.upgrade1Level;

            playersView.setText(clan.membersCount + "/" + maxClanSize);


            okButton.setOnClickListener(this.new JoinClickListener(buttonsContainer, dialog));

            return content;
        }

        private class BadgeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
            private final ViewGroup badgeView;

            BadgeLayoutListener(ViewGroup badgeView) {
                this.badgeView = badgeView;
            }

            @Override
            public void onGlobalLayout() {
                // Removing the listener first means the badge is drawn once, not on every later
                // layout pass.
                ResourceHelper.removeGlobalLayoutListener(badgeView, this);
                BadgeFactory.renderBadge(clan.badge, badgeView);
            }
        }

        private class JoinClickListener implements View.OnClickListener {
            private final ViewGroup buttonsContainer;
            private final Dialog2 dialog;

            public JoinClickListener(ViewGroup buttonsContainer, Dialog2 dialog) {
                this.buttonsContainer = buttonsContainer;

                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {

                // Without a clan the join starts at once; with one, the player must first confirm
                // switching clans.
                if (callbacks.hasClan()) {
                    showDecision(hostActivity.getString(R.string.are_you_sure_change_clan),
                            hostActivity.getString(R.string.yes),
                            hostActivity.getString(R.string.no),
                            this.new JoinConfirmRunnable(), this.new JoinCancelRunnable()
                    );

                } else {
                    ResourceHelper.showProgressOutside(buttonsContainer);
                    joinClan(clan.clanId, dialog);
                }
            }

            private class JoinCancelRunnable implements Runnable {
                @Override
                public void run() {
                    // Choosing No also dismisses the join dialog, so no join request is sent.
                    JoinClickListener.this.dialog.dismiss();
                }
            }

            private class JoinConfirmRunnable implements Runnable {
                @Override
                public void run() {
                    // Progress appears only after the switch is confirmed, then the same joinClan
                    // path runs as for a player without a clan.
                    ResourceHelper.showProgressOutside(buttonsContainer);
                    FindClanFragment.this.joinClan(clan.clanId, dialog);
                }
            }
        }
    }

    private class RefreshClickListener implements View.OnClickListener {
        private final ViewGroup group;
        private final TextView messageView;
        private final ImageView progressView;

        public RefreshClickListener(ViewGroup group, TextView messageView, ImageView progressView) {
            this.group = group;
            this.messageView = messageView;
            this.progressView = progressView;
        }

        @Override
        public void onClick(View v) {
            // Hides the button, list and message and shows the spinner while a forced refresh
            // runs; RefreshCallback reverses this once a result comes back.
            group.setVisibility(View.GONE);

            recyclerView.setVisibility(View.GONE);
            messageView.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);

            ResourceHelper.startProgressAnimation(progressView);

            RefreshCallback result = this.new RefreshCallback();

            callbacks.refreshClans(true, result);
        }

        private class RefreshCallback implements ClanListPresenter.ClanItemsCallback {
            @Override
            public void onResult(Integer result, List<ClanListItem> clans) {
                if (!canShowDialog()) {
                    return;
                }

                // The button and spinner are restored on every outcome; the result then decides
                // whether the list or the message view is shown.
                group.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);

                if (result == null) {
                    recyclerView.setVisibility(View.GONE);
                    // Failures show the error both inline, in place of the list, and as a toast.
                    messageView.setVisibility(View.VISIBLE);

                    messageView.setText(hostActivity.getString(R.string.network_error));

                    ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.network_error));
                } else if (0 == result) {
                    recyclerView.setVisibility(View.VISIBLE);
                    messageView.setVisibility(View.GONE);

                    // Success rebuilds the adapter through showClanList, which also re-applies the
                    // saved scroll state.
                    showClanList(clans);
                } else if (20 == result) {
                    recyclerView.setVisibility(View.GONE);
                    messageView.setVisibility(View.VISIBLE);

                    messageView.setText(hostActivity.getString(R.string.operation_limit_exceeded));

                    ((MainActivity) hostActivity).showToast((hostActivity.getString(R.string.operation_limit_exceeded)));
                } else {
                    recyclerView.setVisibility(View.GONE);
                    messageView.setVisibility(View.VISIBLE);

                    messageView.setText(hostActivity.getString(R.string.clan_unknown_error, result));

                    ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.clan_unknown_error, result));
                }
            }
        }
    }
}
