/*
 * Shows one category of card packs as a two-column grid and opens a purchase dialog for a tapped
 * pack. A PackListHost supplies the packs, title, ad checks, purchase action and saved scroll
 * state. The host is set only through newInstance, and setupViews and setupList read it without a
 * null check. setupViews finds the list and calls setupList, which builds the adapter and restores
 * the scroll position the host kept at the last onStop. A tap goes through onPackClicked to
 * PackDialogFactory, whose content binds five reward-chance rows with bindChanceRow and sends the
 * confirm button to either an ad-gated or a direct purchase through purchasePack.
 */
package app.store.ui;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.Dialog2;
import app.game.BaseFragment;
import app.navigation.TouchFeedback;
import app.pack.CardCollection;
import app.pack.Reward;
import app.util.ResourceHelper;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.smoqgames.belvelin24.R;

import java.util.List;

public class PackListFragment extends BaseFragment {

    /**
     * Both are kept as fields so onStop can save the layout manager's scroll state; they stay null
     * until setupViews runs.
     */
    private RecyclerView.Adapter packAdapter;
    private RecyclerView.LayoutManager packLayoutManager;
    protected RecyclerView packList;

    /**
     * Set only in newInstance; createRootView is the one place that tolerates it being null.
     */
    protected PackListHost host;

    /**
     * Called by the dialog's confirm handlers. The dialog is dismissed only when the host reports
     * success; on failure it stays open, so the host's toast shows inside it.
     */
    final void purchasePack(CardCollection pack, Dialog2 dialog) {
        if (host.buyPack(pack.code, dialog)) {
            dialog.dismiss();
        }
    }

    /**
     * The rating is in tenths of a percent: 125 gives "12.5%", 30 gives "3%", and anything below
     * 1, including zero and negatives, gives "<0.1%".
     */
    private String formatChance(int rating) {
        String numberString;
        int mod = rating % 10;
        if (rating < 1) {
            numberString = "<0.1%";
        } else {
            if (mod != 0) {
                numberString = (rating / 10) + "." + mod + "%";
            } else {
                numberString = (rating / 10) + "%";
            }
        }
        return numberString;
    }

    private void openPackDialog(CardCollection pack) {
        showDialog(new PackDialogFactory(this, pack));
    }

    /**
     * position indexes the same list the adapter was built with, because setupList captures that
     * list in the click lambda.
     */
    private void onPackClicked(List<CardCollection> packs, View v, int position) {
        CardCollection pack = packs.get(position);
        openPackDialog(pack);
    }

    /**
     * Implemented by the screen's presenter; saveState and restoreState carry the grid's scroll
     * state across fragment stops.
     */
    public static interface PackListHost {

        List<CardCollection> getPacks();

        List<Integer> getHighlights();

        boolean buyPack(String code, Dialog2 dialog);

        String getTitle();

        void saveState(Parcelable state);

        Parcelable restoreState();

        boolean isAdPack();

        boolean canShowAds();

        void runWithAds(Runnable action);
    }

    /**
     * Fills one chance row of the pack dialog; colored picks one of two background colors so that
     * consecutive rows stripe.
     */
    final void bindChanceRow(View view, Reward chance, boolean colored) {

        int colorResource = colored ? R.color.draft_odd_row : R.color.draft_even_row;
        int color = ResourceHelper.getColor(hostActivity.getResources(), colorResource);
        view.setBackgroundColor(color);

        TextView textView = view.findViewById(R.id.chance_text);
        ImageView cardImage = view.findViewById(R.id.card);

        CardType cardType = chance.getCardType();
        // A reward without a card type shows its club index in the text, and the index picks the
        // icon: below 65 bronze, 65 to 74 silver, 75 and up gold, so 70 gives silver.
        if (cardType == null) {
            String message = hostActivity.getString(R.string.pack_chance_overall_player,
                    chance.getClubIndex());
            textView.setText(message);
            int resId = chance.getClubIndex() < 65 ? R.drawable.mini_rare_bronze
                    : (chance.getClubIndex() < 75 ? R.drawable.mini_rare_silver : R.drawable.mini_rare_gold);
            cardImage.setImageResource(resId);
        } else {
            CardType.setSBCardImage(hostActivity, cardImage, cardType);
            String text = cardType.getName();
            // Guards substring against an empty name. The name is lowercased after its first
            // letter, then known words are recapitalized, so "GOLD STARS" becomes "Gold stars" and
            // then "Gold Stars".
            if (text.length() > 0) {
                text = text.substring(0, 1).toUpperCase() + text.substring(1)
                        .toLowerCase();
                text = text.replace("nominee", "Nominee")
                        .replace("stars", "Stars")
                        .replace("icon", "Icon")
                        .replace("moments", "Moments")
                        .replace("birthday", "Birthday");
            }
            String message = hostActivity.getString(R.string.pack_chance_cardtype_player,
                    text);
            textView.setText(message);
        }

        // The TextView variable is reused for the percentage cell.
        textView = view.findViewById(R.id.chance_number);
        String rateVal = formatChance(chance.getRating());
        textView.setText(rateVal);
    }

    /**
     * The host is stored on a field rather than in fragment arguments, so this method is the only
     * way the fragment gets one.
     */
    public static PackListFragment newInstance(PackListHost packListHost) {
        PackListFragment packListFragment = new PackListFragment();
        packListFragment.host = packListHost;
        return packListFragment;
    }

    /**
     * Runs from setupViews after packList is assigned. A null state from the host, as on a first
     * visit, leaves the grid at its top.
     */
    public void setupList() {
        packList.setHasFixedSize(true);

        packLayoutManager = new GridLayoutManager(hostActivity, 2);
        packList.setLayoutManager(packLayoutManager);

        List<CardCollection> packs = host.getPacks();
        packAdapter = new PackStoreAdapter(packs, host.getHighlights(), hostActivity,
                (v, position) -> PackListFragment.this.onPackClicked(packs, v, position));
        packList.setAdapter(packAdapter);
        // Spacing is twice the FormationsFragment value; subclasses control the first row's top
        // spacing through wantsDivider.
        ListSpacingDecoration decoration = new ListSpacingDecoration(
                FormationsFragment.computeSpacing(hostActivity) * 2);
        decoration.setIgnoreFirstTop(wantsDivider());
        packList.addItemDecoration(decoration);

        Parcelable state = host.restoreState();
        if (state != null) {
            packLayoutManager.onRestoreInstanceState(state);
        }
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.new_fragment_pack_list, container, false);

        // host can still be null here; ad-pack screens keep the layout's own background.
        if (host != null && !host.isAdPack()) {
            ImageView background = (ImageView) layout.findViewById(R.id.background);
            background.setImageResource(R.drawable.background_logoquiz);
        }

        return layout;
    }

    @Override
    public void setupViews() {
        // INVISIBLE hides the title but keeps its space in the layout.
        if (host.isAdPack()) {
            rootView.findViewById(R.id.title_container).setVisibility(View.INVISIBLE);
        }

        packList = (RecyclerView) rootView.findViewById(R.id.list);
        TextView upperName = (TextView) rootView.findViewById(R.id.upper_name);
        upperName.setText(host.getTitle());

        // Needs packList assigned just above.
        setupList();
    }

    @Override
    public void onStop() {
        //SavePosition
        if (packList != null && packLayoutManager != null) {
            // The null checks skip saving when setupViews never ran. The state goes to the host so
            // that a later fragment for the same host can restore it in setupList.
            Parcelable state = packLayoutManager.onSaveInstanceState();
            host.saveState(state);
        }
        super.onStop();
    }

    /**
     * Hook for subclasses; the base list always returns true.
     */
    protected boolean wantsDivider() {
        return true;
    }

    /**
     * Builds the dialog body for one pack and keeps the fragment and pack so the button handlers
     * can reach the host.
     */
    class PackDialogFactory implements Dialog2.DialogContentFactory {

        final PackListFragment fragment;
        final CardCollection pack;

        PackDialogFactory(PackListFragment fragment, CardCollection pack) {
            this.fragment = fragment;
            this.pack = pack;
        }

        @Override
        public View createContent(ViewGroup parent, Dialog2 dialog) {
            View dialogButton = fragment.layoutInflater.inflate(R.layout.dialog_store_prompt_new, parent,
                    false);
            TouchFeedback.addPressEffect(dialogButton.findViewById(R.id.ok_button))
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.hideMainSheet();
                            fragment.host.buyPack(pack.code, dialog);
                        }
                    });
            TouchFeedback.addPressEffect(dialogButton.findViewById(R.id.cancel_button))
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.hideMainSheet();
                        }
                    });

            List<Reward> chances = pack.getCards();

            // Rows read indices lastIndex - 4 through lastIndex, so the pack needs at least five
            // rewards. Example: with seven rewards whose last rating is 3, lastIndex is 5 and rows
            // 1 to 5 are shown; if the last rating is 5 or more, rows 2 to 6 are shown.
            int lastIndex = chances.size() - 1;
            // With more than five rows, a very small last chance is left out of the five shown
            if (chances.size() > 5 && chances.get(lastIndex).getRating() < 5) {
                lastIndex -= 1;
            }
            TextView descTextView = dialogButton.findViewById(R.id.desc);
            ResourceHelper resourceHelper = new ResourceHelper(fragment.hostActivity);
            // The key is "pack_desc_" plus the code with every "+" removed, so code "gold+" looks
            // up "pack_desc_gold". A null result falls back to the pack name.
            String desc = resourceHelper.getLocalizedStringOrEmpty(
                    "pack_desc_" + pack.code.replace("+", ""));
            descTextView.setText(desc != null ? desc : pack.name);

            // Rows alternate colored, plain, colored, plain, colored.
            fragment.bindChanceRow(dialogButton.findViewById(R.id.chance_1), chances.get(lastIndex - 4),
                    true);
            fragment.bindChanceRow(dialogButton.findViewById(R.id.chance_2), chances.get(lastIndex - 3),
                    false);
            fragment.bindChanceRow(dialogButton.findViewById(R.id.chance_3), chances.get(lastIndex - 2),
                    true);
            fragment.bindChanceRow(dialogButton.findViewById(R.id.chance_4), chances.get(lastIndex - 1),
                    false);
            fragment.bindChanceRow(dialogButton.findViewById(R.id.chance_5), chances.get(lastIndex), true);

            TextView textView = dialogButton.findViewById(R.id.name);
            textView.setText(pack.name);
            ImageView cover = dialogButton.findViewById(R.id.cover);
            cover.setImageResource(pack.imageResId);
            ImageView okButtonIcon = dialogButton.findViewById(R.id.ok_button_icon);
            TextView okButton = dialogButton.findViewById(R.id.ok_button_text);

            View.OnClickListener okHandler;
            // Full packs are bought after a rewarded ad. Other packs show their coin price, or the
            // free label with no icon when the price is zero.
            if (pack.isFull()) {
                okButtonIcon.setVisibility(View.VISIBLE);
                okButton.setText("ADS");
                okButtonIcon.setImageResource(R.drawable.ad_small);
                okHandler = new View.OnClickListener() {

                    private void purchaseAfterAd(CardCollection pack, Dialog2 dialog) {
                        fragment.purchasePack(pack, dialog);
                    }

                    @Override
                    public void onClick(View v) {
                        // When ads are not ready, the dialog stays open and shows a toast;
                        // otherwise the purchase runs as the ad's completion action.
                        if (!fragment.host.canShowAds()) {
                            dialog.showToast(fragment.hostActivity.getString(R.string.ads_not_ready));
                        } else {
                            fragment.host.runWithAds(() -> purchaseAfterAd(pack, dialog));
                        }
                    }
                };
            } else {
                okButtonIcon.setVisibility(pack.getCount() == 0 ? View.GONE : View.VISIBLE);
                okButton.setText(pack.getCount() == 0 ? fragment.hostActivity.getString(R.string.free)
                        : ResourceHelper.formatIntCount(pack.getCount()));
                okHandler = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.purchasePack(pack, dialog);
                    }
                };
            }
            dialogButton.findViewById(R.id.ok_button).setOnClickListener(okHandler);
            return dialogButton;
        }
    }

}
