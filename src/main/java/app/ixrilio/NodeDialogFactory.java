/*
 * Builds the content of the dialog shown when a skill node is tapped: the node view, a title taken
 * from its first bonus type, the descriptions of all its bonuses, and buttons wired to
 * BuyClickListener and CancelClickListener. The goalkeeper flag selects the goalkeeper name
 * variants for the title and the node view. The node's state decides the buttons: INACTIVE and
 * FINISHED nodes hide Buy and relabel Cancel as OK, and other nodes keep a Buy button that runs
 * the purchase flow.
 */
package app.ixrilio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.solvenix.smoqgames24.ixrilio.NodeState;
import com.smoqgames.belvelin24.R;

import app.bonus.BonusEntry;
import app.dialog.Dialog2;

import java.util.List;

class NodeDialogFactory implements Dialog2.DialogContentFactory {
    final SkillTreeFragment fragment;
    final SkillNode node;
    final boolean goalkeeper;

    NodeDialogFactory(SkillTreeFragment fragment, SkillNode node, boolean goalkeeper) {
        this.fragment = fragment;
        this.node = node;
        this.goalkeeper = goalkeeper;
    }

    @Override
    public View createContent(ViewGroup container, Dialog2 dialog) {
        LayoutInflater inflater = fragment.requireActivity().getLayoutInflater();
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.dialog_skill_tree, container, false);

        TextView buyAgainText = view.findViewById(R.id.ok_button_text);
        // The OK button is reused as a text-only Buy button, so its icon is hidden.
        view.findViewById(R.id.ok_button_icon).setVisibility(View.GONE);
        buyAgainText.setText(fragment.requireActivity().getString(R.string.buy));

        IxriLioView.bindNodeView(view.findViewById(R.id.node_container), node, goalkeeper);
        TextView nameTxt = view.findViewById(R.id.name);
        String name = "";
        // Assumes bonuses is non-empty: an empty list throws here. A null type leaves the
        // name empty.
        if (node.bonuses.get(0).type != null) {
            name = fragment.requireActivity().getString(goalkeeper ? node.bonuses.get(0).type.getNameIdGk() : node.bonuses.get(0).type.getNameId());
            // A multi-level node names the level that would be bought next, so a node at level 1
            // of 3 gets " level2" appended.
            if (node.maxLevel > 1) {
                name += " level" + (node.level + 1);
            }
        }


        // A locked node gets the uppercased locked label appended in parentheses.
        if (node.getState() == NodeState.INACTIVE) {
            nameTxt.setText(name + " (" + fragment.requireActivity().getString(R.string.locked).toUpperCase() + ")");
        } else {
            nameTxt.setText(name);
        }


        TextView bonusTxt = view.findViewById(R.id.bonus_text);
        List<BonusEntry> bonuses = node.bonuses;
        String bonusText = "";
        for (int i = 0; i < bonuses.size(); i++) {
            // Descriptions use the player's own goalkeeper status from the host, not the
            // goalkeeper flag passed in; they are joined with single spaces and have no trailing
            // space.
            bonusText += bonuses.get(i).getDescription(fragment.requireActivity(), fragment.host.getPlayer().isGoalkeeper());
            bonusText += i < bonuses.size() - 1 ? " " : "";
        }
        bonusTxt.setText(bonusText);

        ViewGroup okButton = view.findViewById(R.id.ok_button);

        // Only ACTIVE nodes keep a clickable Buy button.
        if (node.getState() == NodeState.INACTIVE || node.getState() == NodeState.FINISHED) {
            okButton.setVisibility(View.GONE);
        } else {


            okButton.setOnClickListener(new BuyClickListener(this, okButton, dialog));
        }
        Button cancelButton = view.findViewById(R.id.cancel_button);
        cancelButton.setText((node.getState() == NodeState.INACTIVE || node.getState() == NodeState.FINISHED) ?
                fragment.requireActivity().getString(R.string.ok) : fragment.requireActivity().getString(R.string.cancel));
        cancelButton.setOnClickListener(new CancelClickListener(this, dialog));
        return view;
    }
}
