/*
 * Builds the confirmation dialog for buying one shop item, with its name, part preview, cost
 * beside the points icon, an OK button wired to BuyClickListener and a cancel button wired to
 * CancelClickListener. The fields hold what the purchase needs later, and group is the shop slot
 * view that attemptPurchase hides after a successful buy.
 */
package com.solvenix.smoqgames24.proPlayer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.bonus.PartDefinition;
import app.navigation.TouchFeedback;

import com.smoqgames.belvelin24.R;

import app.dialog.Dialog2;

class BuyDialogFactory implements Dialog2.DialogContentFactory {
    final ProPlayerShopFragment fragment;
    final PartDefinition item;
    final boolean goalkeeper;
    final int index;
    final ViewGroup group;

    BuyDialogFactory(ProPlayerShopFragment fragment, PartDefinition item, boolean goalkeeper, int index, ViewGroup group) {
        this.fragment = fragment;
        this.item = item;
        this.goalkeeper = goalkeeper;
        this.index = index;
        this.group = group;
    }

    @Override
    public View createContent(ViewGroup root, Dialog2 dialog) {
        View view = fragment.getLayoutInflater().inflate(R.layout.pro_player_dialog_buy_item, root, false);
        ((TextView) view.findViewById(R.id.name)).setText(item.name);

        ImageView priceIcon = (ImageView) view.findViewById(R.id.ok_button_icon);
        priceIcon.setImageResource(R.drawable.po_points);
        // The icon is made visible here because BuyClickListener hides it once the purchase
        // starts.
        priceIcon.setVisibility(View.VISIBLE);

        ProPlayerFragment.bindPartView(
                item,
                (ViewGroup) view.findViewById(R.id.item_container),
                fragment.requireActivity(),
                goalkeeper,
                fragment.presenter.getShopState().hasBeard
        );

        ((TextView) view.findViewById(R.id.ok_button_text)).setText(String.valueOf(item.getCost()));

        ViewGroup btnOk = (ViewGroup) view.findViewById(R.id.ok_button);
        // btnOk is also the progress target, so the spinner shows on the OK button while the
        // request runs and is hidden when the answer arrives; the listener is set on the view that
        // addPressEffect returns.
        TouchFeedback.addPressEffect(btnOk).setOnClickListener(new BuyClickListener(this, btnOk, view, dialog));

        TouchFeedback.addPressEffect(view.findViewById(R.id.cancel_button)).setOnClickListener(new CancelClickListener(this, dialog));
        return view;
    }
}
