/*
 * Builds the sell confirmation dialog for one part: its name, icon and bonus line, the sell price
 * (half the cost, with integer division dropping any remainder) next to the points icon, and the
 * question text. The confirm and cancel buttons get SellConfirmListener and SellCancelListener,
 * which read back the fragment, item, origin and slot stored here.
 */
package com.solvenix.smoqgames24.proPlayer;

import app.bonus.PartDefinition;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import app.navigation.TouchFeedback;

import app.dialog.Dialog2;

class SellDialogContent implements Dialog2.DialogContentFactory {

    final ProPlayerFragment fragment;
    final PartDefinition item;
    final boolean goalkeeper;
    final boolean fromEquipped;
    final int slotIndex;

    SellDialogContent(ProPlayerFragment fragment, PartDefinition item, boolean goalkeeper, boolean fromEquipped, int slotIndex) {
        this.fragment = fragment;
        this.item = item;
        this.goalkeeper = goalkeeper;
        this.fromEquipped = fromEquipped;
        this.slotIndex = slotIndex;
    }

    @Override
    public View createContent(ViewGroup container, final Dialog2 dialog) {
        // Inflated against the dialog container for its layout params but not attached; Dialog2
        // receives the returned view.
        View view = fragment.getLayoutInflater().inflate(R.layout.pro_player_dialog_buy_item, container, false);
        TextView nameTextView = view.findViewById(R.id.name);
        nameTextView.setText(item.name);

        ImageView des = view.findViewById(R.id.ok_button_icon);
        des.setImageResource(R.drawable.po_points);
        des.setVisibility(View.VISIBLE);

        // Reuses the fragment's slot rendering, so the dialog shows the same icon, width rule and
        // bonus text as the inventory.
        fragment.bindPartView(item, view.findViewById(R.id.item_container), fragment.requireActivity(), this.goalkeeper, fragment.callbacks.getPlayerData().hasBeard);
        // Items are sold back for half of their price
        ((TextView) view.findViewById(R.id.ok_button_text)).setText(String.valueOf(item.getCost() / 2));
        ((TextView) view.findViewById(R.id.question_text)).setText(fragment.requireActivity().getString(R.string.are_you_sure_sell_item));
        final ViewGroup okButton = view.findViewById(R.id.ok_button);
        // The confirm listener keeps okButton so the progress shown in it can be hidden once the
        // sale finishes.
        TouchFeedback.addPressEffect(okButton).setOnClickListener(new SellConfirmListener(this, okButton, view, dialog));

        TouchFeedback.addPressEffect(view.findViewById(R.id.cancel_button)).setOnClickListener(new SellCancelListener(this, dialog));

        return view;
    }
}
