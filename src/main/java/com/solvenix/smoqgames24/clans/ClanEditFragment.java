/*
 * Screen for creating a new clan or editing an existing one, driven by a ClanEditPresenter that
 * owns the clan data, badge and kit. setupViews loads the starting name and recruitment indices
 * into fields and shows them. It shows or hides the edit controls according to canEdit. The name
 * and recruitment dialogs write the chosen values into both those fields and the presenter's clan.
 * The submit button sends the current indices to createClan or updateClan and maps the returned
 * result code to navigation or a toast. Badge and kit drawing is deferred to a
 * BadgeKitLayoutListener that runs once the root view has laid out.
 */
package com.solvenix.smoqgames24.clans;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.smoqgames24.badgecreator.CustomBadge;
import com.solvenix.smoqgames24.kitcreator.CustomKit;
import com.shawnlin.numberpicker.NumberPicker;
import com.smoqgames.belvelin24.R;

import app.dialog.Dialog2;
import app.game.BaseFragment;
import app.game.DebouncedClickListener;
import app.util.ResourceHelper;

public class ClanEditFragment extends BaseFragment {

  /**
   * Set only by newInstance, and read by setupViews, the dialogs and both layout listeners. A
   * fragment built any other way has a null presenter.
   */
  ClanEditPresenter presenter;

  /**
   * Four entries alternating open and closed, so the recruitment picker shows four rows. The OK
   * handler folds the chosen row to 0 or 1 with value % 2.
   */
  private int[] openStatusStrings = new int[] {
    R.string.clan_open,
    R.string.closed,
    R.string.clan_open,
    R.string.closed
  };
  /**
   * The current selections as indices: the two name parts index nameParts, and openIndex is 0 for
   * open and 1 for closed. The submit handler sends these fields, not values read from the views.
   */
  private int nameIndex1 = 0;
  private int nameIndex2 = 0;
  private int openIndex = 0;
  private TextView name1View;
  private TextView name2View;
  private TextView openStatusView;
  /**
   * Assigned in setupViews from ClanHelper.clanNameParts. The name dialog can only be opened after
   * that, because its button is wired there.
   */
  private String[] nameParts;

  /**
   * Creation mode always allows editing. For an existing clan, the value of getLeaderRole() must
   * be LEADER or CO_LEADER; any other role gives a read-only screen with no submit button.
   */
  private boolean canEdit(Clan clan) {
    return presenter.isCreating()
        || clan.getLeaderRole() == ClanRole.LEADER
        || clan.getLeaderRole() == ClanRole.CO_LEADER;
  }

  /**
   * Contract the fragment depends on. getClanData must return the same mutable Clan across calls,
   * because the dialogs write name1, name2 and open into it. Both createClan and updateClan report
   * back through a callback with a nullable Integer result code.
   */
  public interface ClanEditPresenter {
    void showClan(Clan clan);

    void showBadgeCreator();

    void showKitCreator();

    void updateClan(
        int selectedNameIndex1,
        int selectedNameIndex2,
        int openIndex,
        ClanRepository.ClanUpdateCallback callback);

    void createClan(
        int selectedNameIndex1,
        int selectedNameIndex2,
        int openIndex,
        CustomBadge badge,
        ClanRepository.ClanDataCallback callback);

    Clan getClanData();

    void finishEditing(Clan clan);

    boolean isCreating();

    int getDefaultNameIndex1();

    int getDefaultNameIndex2();

    CustomKit getKit();

    CustomBadge getBadge();

    /**
     * Called only in edit mode, with the current indices, to skip a request that would change
     * nothing.
     */
    boolean isUnchanged(int nameIndex1, int nameIndex2, int openIndex);
  }

  /**
   * Use this rather than the constructor so the presenter is set before setupViews runs.
   */
  public static ClanEditFragment newInstance(ClanEditPresenter presenter) {
    ClanEditFragment fragment = new ClanEditFragment();
    fragment.presenter = presenter;

    return fragment;
  }

  /**
   * Opens a dialog with two pickers, one for each half of the clan name. OK commits both values at
   * once; Cancel just dismisses and leaves every field unchanged.
   */
  private void showNameDialog() {
    showDialog(
        new Dialog2.DialogContentFactory() {
          @Override
          public View createContent(ViewGroup container, Dialog2 dialog) {
            ViewGroup dialogView =
                (ViewGroup)
                    hostActivity
                        .getLayoutInflater()
                        .inflate(R.layout.dialog_clan_name, container, false);
            TextView nameView = dialogView.findViewById(R.id.member_name);

            NumberPicker numberPicker1 = dialogView.findViewById(R.id.numberPicker1);
            numberPicker1.setMinValue(0);
            // The range 0..nameParts.length - 1 makes the picker value usable directly as an index
            // into nameParts. The formatter shows the word instead of the number. For example,
            // with 20 parts, values run from 0 to 19.
            numberPicker1.setMaxValue(nameParts.length - 1);
            numberPicker1.setValue(nameIndex1);
            numberPicker1.setFormatter(
                new NumberPicker.Formatter() {
                  @Override
                  public String format(int value) {
                    return nameParts[value];
                  }
                });
            NumberPicker numberPicker2 = dialogView.findViewById(R.id.numberPicker2);
            numberPicker2.setMinValue(0);
            numberPicker2.setMaxValue(nameParts.length - 1);
            numberPicker2.setValue(nameIndex2);
            numberPicker2.setFormatter(
                new NumberPicker.Formatter() {
                  @Override
                  public String format(int value) {
                    return nameParts[value];
                  }
                });

            Button okButton =
                dialogView.findViewById(R.id.buttons_container)
                    .findViewById(R.id.ok_button);
            okButton.setOnClickListener(
                new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    // The chosen indices go to the presenter's clan, as the badge and kit do, so a
                    // rebuilt editor keeps them. Nothing is sent until the submit button is pressed.
                    dialog.dismiss();
                    // The chained assignment stores the picker value first in the clan's name1 and
                    // then in nameIndex1, so the two stay equal.
                    nameIndex1 = presenter.getClanData().name1 = numberPicker1.getValue();
                    nameIndex2 = presenter.getClanData().name2 = numberPicker2.getValue();
                    name1View.setText(nameParts[nameIndex1]);
                    name2View.setText(nameParts[nameIndex2]);
                  }
                });
            Button cancelButton =
                dialogView.findViewById(R.id.buttons_container)
                    .findViewById(R.id.cancel_button);
            cancelButton.setOnClickListener(
                new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    dialog.dismiss();
                  }
                });
            return dialogView;
          }
        });
  }

  /**
   * Same dialog pattern as the name dialog, with one picker over openStatusStrings.
   */
  private void showRecruitmentDialog() {
    showDialog(
        new Dialog2.DialogContentFactory() {
          @Override
          public View createContent(ViewGroup container, Dialog2 dialog) {
            ViewGroup dialogView =
                (ViewGroup)
                    hostActivity
                        .getLayoutInflater()
                        .inflate(R.layout.dialog_clan_recruitment, container, false);

            NumberPicker numberPicker1 = dialogView.findViewById(R.id.numberPicker1);
            numberPicker1.setMinValue(0);
            numberPicker1.setMaxValue(openStatusStrings.length - 1);
            numberPicker1.setValue(openIndex);
            numberPicker1.setFormatter(
                new NumberPicker.Formatter() {
                  @Override
                  public String format(int value) {
                    // Each row shows the string resource stored at that position of
                    // openStatusStrings.
                    return hostActivity.getString(openStatusStrings[value]);
                  }
                });

            Button okButton =
                dialogView.findViewById(R.id.buttons_container)
                    .findViewById(R.id.ok_button);
            okButton.setOnClickListener(
                new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    dialog.dismiss();
                    // The picker value is folded to 0 or 1. For example, choosing row 3 gives 3 %
                    // 2 = 1, which is closed, and row 2 gives 0, which is open. The result is
                    // stored in both the clan's open field and openIndex.
                    openIndex = presenter.getClanData().open = (numberPicker1.getValue() % 2);
                    openStatusView.setText(hostActivity.getString(openStatusStrings[openIndex]));
                  }
                });
            Button cancelButton =
                dialogView.findViewById(R.id.buttons_container)
                    .findViewById(R.id.cancel_button);
            cancelButton.setOnClickListener(
                new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    dialog.dismiss();
                  }
                });
            return dialogView;
          }
        });
  }

  @Override
  public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
    return (ViewGroup) inflater.inflate(R.layout.create_clan_fragment, container, false);
  }

  @Override
  public void setupViews() {
    // The clan object comes from the presenter even in creation mode, where it supplies the
    // starting open value and the permission check.
    final Clan clanData = presenter.getClanData();
    this.nameParts = ClanHelper.clanNameParts;
    final ViewGroup badgeContainer = rootView.findViewById(R.id.badge);
    name1View = rootView.findViewById(R.id.name1);
    name2View = rootView.findViewById(R.id.name2);
    openStatusView = rootView.findViewById(R.id.open1);
    Button submitButton = rootView.findViewById(R.id.create);

    View headerContainer = rootView.findViewById(R.id.title_container);
    TextView headerTitle = headerContainer.findViewById(R.id.upper_name);

    // Creation takes both name indices from the presenter's defaults but the open index from
    // clanData. Editing takes all three from the existing clan. The header and submit text depend
    // on the mode, and in edit mode also on canEdit.
    if (presenter.isCreating()) {
      nameIndex1 = presenter.getDefaultNameIndex1();
      nameIndex2 = presenter.getDefaultNameIndex2();
      openIndex = clanData.open;
      submitButton.setText(hostActivity.getString(R.string.create));
      headerTitle.setText(this.hostActivity.getString(R.string.create_clan));
    } else {
      nameIndex1 = clanData.name1;
      nameIndex2 = clanData.name2;
      openIndex = clanData.open;
      submitButton.setText(hostActivity.getString(R.string.save));
      headerTitle.setText(
          this.canEdit(clanData)
              ? this.hostActivity.getString(R.string.customize_clan)
              : this.hostActivity.getString(R.string.clan));
    }

    name1View.setText(nameParts[nameIndex1]);
    name2View.setText(nameParts[nameIndex2]);
    // This initial label uses R.string.open for index 0, while the dialog uses the strings in
    // openStatusStrings.
    openStatusView.setText(
        hostActivity.getString(openIndex == 0 ? R.string.open : R.string.closed));
    submitButton.setOnClickListener(
        new DebouncedClickListener() {
          @Override
          public void onSingleClick(View v) {
            // Only edits are checked for no change; a creation request is always sent. The
            // no-change path returns before the progress panel is shown.
            if (!presenter.isCreating()
                && presenter.isUnchanged(nameIndex1, nameIndex2, openIndex)) {
              getMainActivity()
                  .showToast(hostActivity.getString(R.string.clan_no_changes));
              reset();
              return;
            }

            // The progress panel is shown and animated here. Only a callback that gets past
            // canShowDialog hides it again.
            final ViewGroup progressPanel =
                rootView.findViewById(R.id.progress_indicator_panel);
            progressPanel.setVisibility(View.VISIBLE);
            ImageView progressView = progressPanel.findViewById(R.id.progress_indicator);
            ResourceHelper.startProgressAnimation(progressView);
            if (presenter.isCreating()) {
              presenter.createClan(
                  nameIndex1,
                  nameIndex2,
                  openIndex,
                  presenter.getBadge(),
                  new ClanRepository.ClanDataCallback() {
                    @Override
                    public void onResult(Integer resultCode, ClanData clanData) {
                      // When canShowDialog is false, the callback returns before reset or any view
                      // change.
                      if (!canShowDialog()) {
                        return;
                      }

                      reset();
                      progressPanel.setVisibility(View.GONE);
                      // Create result codes: null shows a network error; 0 wraps the returned data
                      // in a Clan, shows it and finishes editing; 1 means the player must leave
                      // their current clan; 2 means the creation limit was reached. Any other code
                      // falls through to the unknown-error toast, which includes the code. For
                      // example, 7 shows clan_unknown_error with 7.
                      if (resultCode != null) {
                        if (resultCode == 0) {
                          Clan clan = new Clan(clanData);
                          presenter.showClan(clan);
                          presenter.finishEditing(clan);
                          return;
                        } else if (resultCode == 1) {
                          getMainActivity()
                              .showToast(
                                  hostActivity.getString(R.string.leave_your_clan_to_create_clan));
                          return;
                        } else if (resultCode == 2) {
                          getMainActivity()
                              .showToast(hostActivity.getString(R.string.clan_create_limit));
                          return;
                        }
                      } else {
                        getMainActivity()
                            .showToast(hostActivity.getString(R.string.network_error));
                        return;
                      }

                      getMainActivity()
                          .showToast(
                              hostActivity.getString(R.string.clan_unknown_error, resultCode));
                    }
                  });
            } else {
              presenter.updateClan(
                  nameIndex1,
                  nameIndex2,
                  openIndex,
                  new ClanRepository.ClanUpdateCallback() {
                    @Override
                    public void onResult(Integer resultCode, ClanData clanData) {
                      if (!canShowDialog()) {
                        return;
                      }
                      reset();
                      progressPanel.setVisibility(View.GONE);
                      // Update result codes: 0 shows the updated clan and pops this fragment; 1,
                      // 3, 4, 5 and 10 all show the no-permission toast; 11 shows the update limit
                      // toast; null shows a network error. Any other code falls through to the
                      // unknown-error toast.
                      if (resultCode != null) {
                        if (resultCode == 0) {
                          Clan clan = new Clan(clanData);
                          presenter.showClan(clan);
                          getMainActivity().popFragment();
                          return;
                        } else if (resultCode == 1
                            || resultCode == 3
                            || resultCode == 4
                            || resultCode == 5
                            || resultCode == 10) {
                          getMainActivity()
                              .showToast(
                                  hostActivity.getString(R.string.clan_do_not_have_permission));
                          return;
                        } else if (resultCode == 11) {
                          getMainActivity()
                              .showToast(
                                  hostActivity.getString(R.string.clan_update_limit));
                          return;
                        }
                      } else {
                        getMainActivity()
                            .showToast(hostActivity.getString(R.string.network_error));
                        return;
                      }

                      getMainActivity()
                          .showToast(
                              hostActivity.getString(R.string.clan_unknown_error, resultCode));
                    }
                  });
            }
          }
        });

    Button changeBadgeButton = rootView.findViewById(R.id.change_badge_button);
    Button changeKitButton = rootView.findViewById(R.id.change_kit_button);
    Button changeNameButton = rootView.findViewById(R.id.change_name_button);
    Button changeOpenButton = rootView.findViewById(R.id.change_open_button);

    // The submit button and all four change buttons are visible only when canEdit holds, and
    // listeners are attached only in that case. A read-only viewer therefore has no way to open
    // the dialogs.
    if (canEdit(clanData)) {
      submitButton.setVisibility(View.VISIBLE);
      changeBadgeButton.setVisibility(View.VISIBLE);
      changeKitButton.setVisibility(View.VISIBLE);
      changeNameButton.setVisibility(View.VISIBLE);
      changeOpenButton.setVisibility(View.VISIBLE);

      changeBadgeButton.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              presenter.showBadgeCreator();
            }
          });
      changeKitButton.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              presenter.showKitCreator();
            }
          });
      changeNameButton.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              showNameDialog();
            }
          });
      changeOpenButton.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              showRecruitmentDialog();
            }
          });
    } else {
      submitButton.setVisibility(View.GONE);
      changeBadgeButton.setVisibility(View.GONE);
      changeKitButton.setVisibility(View.GONE);
      changeNameButton.setVisibility(View.GONE);
      changeOpenButton.setVisibility(View.GONE);
    }

    final ViewGroup kitContainer = rootView.findViewById(R.id.kit);
    // Badge and kit rendering waits for the root view's layout callback instead of running here.
    this.addLayoutListener(rootView, new BadgeKitLayoutListener(this, badgeContainer, kitContainer));
  }
}
