/*
 * Handles the Buy button in a node dialog. A node that is finished at its maximum level is
 * ignored. Otherwise a spinner is shown on the button, and then either a purchase starts through
 * the fragment or, when the host reports zero or fewer points, the dialog closes with a
 * not-enough-points toast.
 */
package app.ixrilio;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.solvenix.smoqgames24.ixrilio.NodeState;
import com.smoqgames.belvelin24.R;

import app.dialog.Dialog2;
import app.game.MainActivity;
import app.util.ResourceHelper;

class BuyClickListener implements View.OnClickListener {
    final NodeDialogFactory f;
    final ViewGroup okButton;
    final Dialog2 dialog;

    BuyClickListener(NodeDialogFactory f, ViewGroup okButton, Dialog2 dialog) {
        this.f = f;
        this.okButton = okButton;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Log.i("smok", "clickni\u0119to nodea:" + f.node.getId());
        // A finished node at its maximum level has nothing left to buy, so it returns before the
        // spinner is shown.
        if (f.node.getState() == NodeState.FINISHED && f.node.level >= f.node.maxLevel) {
            Log.i("smok", "Do nothing:");
            return;
        }
        ResourceHelper.showProgress(okButton);
        if (f.fragment.host.getSkillPoints() > 0) {
            // A node is buyable when it is ACTIVE, or FINISHED with levels left, for example level
            // 1 of a maxLevel of 3.
            if (f.node.getState() == NodeState.ACTIVE ||
                    (f.node.getState() == NodeState.FINISHED && f.node.level < f.node.maxLevel)) {
                f.fragment.buyNode(f.node, dialog, okButton);
            }
        } else {
            dialog.dismiss();
            ((MainActivity) f.fragment.requireActivity()).showToast(f.fragment.requireActivity().getString(R.string.not_enough_skill_points));
        }
    }
}
