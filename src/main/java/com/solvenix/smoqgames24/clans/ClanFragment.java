/*
 * Shows the clan that the presenter holds and turns the menu buttons, member taps and dialogs into
 * presenter calls. Role changes, kicks and donations all report back through onClanResult, which
 * stores the returned clan in the presenter and binds the screen again. Leaving goes to the home
 * screen when it succeeds. The member list's scroll state is stored in the presenter at onStop and
 * restored by bindClan, so it survives the fragment being rebuilt. newInstance must be used so
 * that presenter is set before setupViews runs.
 */
package com.solvenix.smoqgames24.clans;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shawnlin.numberpicker.NumberPicker;
import com.smoqgames.belvelin24.R;

import app.badge.BadgeFactory;
import app.dialog.Dialog2;
import app.game.BaseFragment;
import app.game.MainActivity;
import app.util.ResourceHelper;

/**
 * The clan's main screen: name, badge, points and members, with the clan's menu (league,
 * lighting round, upgrades, edit, log, donate, leave, find clans). Leaders and co-leaders manage
 * members by tapping them.
 */
public class ClanFragment extends BaseFragment {

    /**
     * Set only by newInstance. Every button, dialog result and piece of bound data goes through
     * it.
     */
    private ClanActions presenter;
    private RecyclerView memberList;
    /**
     * Kept as a field so onStop can save its scroll state and bindClan can restore it.
     */
    private LinearLayoutManager layoutManager;

    /**
     * The presenter's method names are kept as the presenter writes them: joinClan kicks a member,
     * requestClan changes a member's role, fetchClanInfo donates points, openClanCreation opens the
     * league table and deleteClan leaves the clan.
     */
    public interface ClanActions {
        void joinClan(String code, String id, ClanMenuPresenter.ClanCallback callback);

        void requestClan(String code, String id, int role, ClanMenuPresenter.ClanCallback callback);

        void openClanCreation();

        void openLightingRound(Clan clan);

        void openClanDetail(Clan clan);

        void openClanSetup(Clan clan);

        void openClanLog(Clan clan);

        Parcelable getSavedState();

        void setSavedState(Parcelable state);

        void openHome();

        Clan getClan();

        void fetchClanInfo(String code, int points, ClanMenuPresenter.ClanCallback callback);

        void openClanList();

        void updateClan(Clan clan);

        void deleteClan(String code, ClanMenuPresenter.IntegerCallback callback);
    }

    public static ClanFragment newInstance(ClanActions presenter) {
        ClanFragment fragment = new ClanFragment();
        fragment.presenter = presenter;
        return fragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.clan_fragment, container, false);
    }

    /**
     * Wires the menu buttons once here. Every click reads presenter.getClan() at click time, so
     * after updateClan the buttons act on the latest clan without being wired again.
     */
    @Override
    protected void setupViews() {
        memberList = rootView.findViewById(R.id.list);
        layoutManager = new LinearLayoutManager(hostActivity);
        memberList.setLayoutManager(layoutManager);

        rootView.findViewById(R.id.clan_league).setOnClickListener(v -> presenter.openClanCreation());
        rootView.findViewById(R.id.clan_lighting_round).setOnClickListener(v -> presenter.openLightingRound(presenter.getClan()));
        rootView.findViewById(R.id.clan_upgrades).setOnClickListener(v -> presenter.openClanDetail(presenter.getClan()));
        rootView.findViewById(R.id.clan_log).setOnClickListener(v -> presenter.openClanLog(presenter.getClan()));
        rootView.findViewById(R.id.clan_find).setOnClickListener(v -> presenter.openClanList());
        rootView.findViewById(R.id.clan_donate).setOnClickListener(v -> showDonateDialog());
        rootView.findViewById(R.id.clan_leave).setOnClickListener(v -> showLeaveDialog());
        View edit = rootView.findViewById(R.id.clan_edit);
        edit.setOnClickListener(v -> presenter.openClanSetup(presenter.getClan()));

        // Fills the header and the member list for the first time; onClanResult calls bindClan
        // again after each successful action.
        bindClan();
    }

    @Override
    public void onStop() {
        // Skipped when setupViews never ran, because layoutManager would still be null then.
        if (layoutManager != null) {
            presenter.setSavedState(layoutManager.onSaveInstanceState());
        }
        super.onStop();
    }

    /**
     * Reads the clan from the presenter each time, so the header, badge, edit button visibility
     * and member rows all show the most recent clan that updateClan stored.
     */
    private void bindClan() {
        final Clan clan = presenter.getClan();
        ((TextView) rootView.findViewById(R.id.clan_name)).setText(clan.getName());
        ((TextView) rootView.findViewById(R.id.clan_points)).setText(ResourceHelper.formatIntCount(clan.clanPoints));
        // Only the leader may edit the clan.
        rootView.findViewById(R.id.clan_edit).setVisibility(clan.getLeaderRole() == ClanRole.LEADER ? View.VISIBLE : View.GONE);

        final ViewGroup badgeView = rootView.findViewById(R.id.clan_badge);
        onRootLayout(() -> BadgeFactory.renderBadge(clan.badge, badgeView));

        // Rows come from clan.members, and the adapter is also given clan.proPlayers, whose
        // matching entry reaches bindItem as stat.
        memberList.setAdapter(new ClanPlayerAdapter(clan.members, clan.proPlayers, hostActivity,
                new ClanPlayerAdapter.ClanPlayerListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // Looks up the tapped member by adapter position in the same list the
                        // adapter was built from.
                        onMemberClicked(clan.members.get(position));
                    }

                    @Override
                    public void bindItem(ClanPlayerAdapter.ClanPlayerViewHolder holder, ClanMemberItem member, ClanProPlayerItem stat, int position) {
                        holder.nameView.setText(member.login);
                        // The number column is 1-based: the first row shows 1.
                        holder.numberView.setText(String.valueOf(position + 1));
                        holder.positionView.setText(member.role.getNameResId());
                        holder.donatedView.setText(ResourceHelper.formatIntCount(member.donated));
                        // Shows "-" when the adapter has no pro-player stat for the row.
                        holder.ratingView.setText(stat != null ? String.valueOf(stat.getOvr()) : "-");
                        // Marks only the user's own row.
                        holder.activeCircleView.setSelected(member.isMe);
                    }
                }));
        // The saved state is restored after the new adapter is set, so the list's stored scroll
        // position applies to the rows just bound.
        Parcelable state = presenter.getSavedState();
        if (state != null) {
            layoutManager.onRestoreInstanceState(state);
        }
    }

    /**
     * Counts as success only when error is exactly 0 and a clan came back. A null error, any other
     * code or a null clan shows the generic toast. On success, the clan is always stored in the
     * presenter, but the screen is bound again only when canShowDialog() is true.
     */
    private void onClanResult(Integer error, Clan clan) {
        if (error != null && error == 0 && clan != null) {
            presenter.updateClan(clan);
            if (canShowDialog()) {
                bindClan();
            }
        } else {
            ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.clan_unknown_error));
        }
    }

    /**
     * Leaders and co-leaders manage other members with a lower role: promote, demote or kick.
     */
    private void onMemberClicked(final ClanMemberItem member) {
        final Clan clan = presenter.getClan();
        ClanRole myRole = clan.getLeaderRole();
        // Leaves the dialog closed for the user's own row, when the role from getLeaderRole is
        // MEMBER, or when the tapped member's role number is not below that role's number.
        if (member.isMe || myRole == ClanRole.MEMBER || member.role.getNum() >= myRole.getNum()) {
            return;
        }
        showDialog(new Dialog2.DialogContentFactory() {
            @Override
            public View createContent(ViewGroup parent, final Dialog2 dialog) {
                View view = layoutInflater.inflate(R.layout.dialog_clan_member, parent, false);
                ((TextView) view.findViewById(R.id.name)).setText(member.login);
                // Toggles between the two lower roles: a MEMBER is offered CO_LEADER, and any
                // other role is offered MEMBER. The button label names the target role.
                final ClanRole newRole = member.role == ClanRole.MEMBER ? ClanRole.CO_LEADER : ClanRole.MEMBER;
                TextView roleButton = view.findViewById(R.id.role_button);
                roleButton.setText(newRole.getNameResId());
                // Only the leader can promote to or demote from co-leader.
                roleButton.setVisibility(myRole == ClanRole.LEADER ? View.VISIBLE : View.GONE);
                // Dismisses the dialog before sending the request; the new role goes to the
                // presenter as its number, and the result goes to onClanResult.
                roleButton.setOnClickListener(v -> {
                    dialog.dismiss();
                    presenter.requestClan(clan.id, member.memberId, newRole.getNum(), ClanFragment.this::onClanResult);
                });
                // Co-leaders see only this button, since the role button is hidden for them; the
                // result is handled the same way as a role change.
                view.findViewById(R.id.kick_button).setOnClickListener(v -> {
                    dialog.dismiss();
                    presenter.joinClan(clan.id, member.memberId, ClanFragment.this::onClanResult);
                });
                return view;
            }
        });
    }

    private void showDonateDialog() {
        final Clan clan = presenter.getClan();
        // Reads the player's points once, when the dialog opens. The picker range uses this value
        // even if the points change while the dialog is open.
        final long points = ((MainActivity) hostActivity).getAppComponent().getAchievements().getProStore().getPoints();
        // With zero or fewer points there is nothing to choose, since the picker starts at 1, so
        // only the toast is shown.
        if (points <= 0) {
            ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.not_enough_points));
            return;
        }
        showDialog(new Dialog2.DialogContentFactory() {
            @Override
            public View createContent(ViewGroup parent, final Dialog2 dialog) {
                View view = layoutInflater.inflate(R.layout.dialog_clan_donate, parent, false);
                final NumberPicker picker = view.findViewById(R.id.number_picker);
                picker.setMinValue(1);
                // Clamps the long balance to the int range the picker accepts. For example, a
                // balance of 3,000,000,000 gives a maximum of 2,147,483,647, while a balance of 40
                // gives 40.
                picker.setMaxValue((int) Math.min(points, Integer.MAX_VALUE));
                picker.setValue(1);
                view.findViewById(R.id.ok_button).setOnClickListener(v -> {
                    dialog.dismiss();
                    // Sends the chosen amount and routes the reply through onClanResult like the
                    // member actions.
                    presenter.fetchClanInfo(clan.id, picker.getValue(), ClanFragment.this::onClanResult);
                });
                return view;
            }
        });
    }

    /**
     * Leaving happens only after the confirm dialog's OK; the cancel action does nothing.
     */
    private void showLeaveDialog() {
        final Clan clan = presenter.getClan();
        showConfirm(hostActivity.getString(R.string.leave_clan), hostActivity.getString(R.string.leave_clan_question),
                hostActivity.getString(R.string.ok), () -> presenter.deleteClan(clan.id, error -> {
                    // Goes home only when error is exactly 0. A null or non-zero code keeps the
                    // screen and shows the generic toast.
                    if (error != null && error == 0) {
                        presenter.openHome();
                    } else {
                        ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.clan_unknown_error));
                    }
                }), () -> {
                });
    }
}
