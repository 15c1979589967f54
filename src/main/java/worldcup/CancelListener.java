/*
 * Handles the start-over button of the last-cup dialog. It closes the dialog, then opens a fresh
 * groups screen for the owner's cup id, without restoring the saved cup state.
 */
package worldcup;

import android.view.View;

import app.game.MainActivity;
import app.worldcup.GroupsPage;

import tournament.GroupsHostTab;

import app.dialog.Dialog2;

class CancelListener implements View.OnClickListener {
    final LastCupDialog owner;
    final Dialog2 dlg;
    final MainActivity act;

    CancelListener(LastCupDialog ownerRef, Dialog2 dialogRef, MainActivity actRef) {
        owner = ownerRef;
        dlg = dialogRef;
        act = actRef;
    }

    @Override
    public void onClick(View view) {
        dlg.dismiss();

        // The competition info is looked up by the same id that chooses the screen below.
        CupInfo ui = Competitions.INSTANCE.getCompetition(owner.cupId);

        if ("euro".equals(owner.cupId)) {
            act.navigateTo(new GroupsPage(ui, act));
        } else if ("ucl".equals(owner.cupId)) {
            act.navigateTo(new GroupsPresenter(ui, act));
        } else {
            // Every id other than "euro" and "ucl", "copa" included, lands on this screen.
            act.navigateTo(new GroupsHostTab(ui, act));
        }
    }
}
