/*
 * Handles the continue button of the last-cup dialog. It closes the dialog, asks the owning
 * fragment to rebuild the saved cup controller for the owner's cup id, and opens the cup menu
 * screen chosen by that id with the rebuilt controller.
 */
package worldcup;

import android.view.View;

import app.game.MainActivity;

import app.dialog.Dialog2;

class ContinueListener implements View.OnClickListener {
    final LastCupDialog owner;
    final Dialog2 dlg;
    final MainActivity act;

    ContinueListener(LastCupDialog ownerRef, Dialog2 dialogRef, MainActivity actRef) {
        owner = ownerRef;
        dlg = dialogRef;
        act = actRef;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first, so its dismiss action runs and clears the fragment's busy
        // flag before navigation.
        dlg.dismiss();
        if ("euro".equals(owner.cupId)) {
            act.navigateTo(
                    new app.worldcup.CupMenuPresenter(
                            owner.fragment.loadCupState(owner.cupId), act));
        } else if ("ucl".equals(owner.cupId)) {
            act.navigateTo(new NationMenuPresenter(
                    owner.fragment.loadCupState(owner.cupId), act));
        } else {
            // Every id other than "euro" and "ucl", "copa" included, uses this menu controller.
            act.navigateTo(new tournament.CupMenuController(owner.fragment.loadCupState(owner.cupId), act));
        }
    }
}
