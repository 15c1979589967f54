/*
 * Shows a one-card reward dialog and grants the card when the player closes it. The constructor
 * takes the game engine and the database from the activity's app component. show() draws a card
 * from the BRONZE reward collection, binds it into an inflated layout and wires two buttons;
 * either button awards the card once through awardCard, and one of them also navigates to the
 * my-cards screen. The database's bonus counter gates the dialog: showIfNoPending opens it only
 * when the counter is zero or below, consumePending lowers it, and awarding resets it when it was
 * not positive.
 */
package app.pack;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.game.CardViews;
import app.game.MainActivity;
import app.game.PlayerPrefs;

import app.cards.Card;
import app.cards.CardCatalog;
import app.cards.ClubTierIndex;

import app.selbetra.MyCardsProvider;

import app.dialog.Dialog2;

import java.util.Random;

public class AdditionalRewardDialog {

    private MainActivity activity;
    /**
     * Makes awardCard add the card only once per shown dialog, even if both buttons fire; it is
     * set back to false each time the content is built.
     */
    private boolean resolved;
    private SquadManager collector;
    private PlayerPrefs pendingRewards;
    private BaseFragment host;

    public AdditionalRewardDialog(BaseFragment host, MainActivity activity) {
        this.activity = activity;
        this.host = host;
        collector = activity.getAppComponent().getGameEngine();
        pendingRewards = activity.getAppComponent().getDatabase();
    }

    public void showIfNoPending() {
        if (pendingRewards.getBonus() <= 0) {
            show();
        }
    }

    public void consumePending() {
        int bonus = pendingRewards.getBonus();
        // There is no lower bound, so calling this at 0 leaves the counter at -1, which
        // showIfNoPending still treats as nothing pending.
        pendingRewards.setBonus(bonus-1);
    }

    public void show() {
        host.showDialog(new Dialog2.DialogContentFactory() {
            @Override
            public View createContent(ViewGroup container, Dialog2 dialog) {
                CardCollection allCrc16CardsCollection =
                        activity.getAppComponent().getRewards().getByCode(PackType2.BRONZE.getLabel());

                CardCatalog cardCatalog = activity.getAppComponent().getPlayerCollection();
                ClubTierIndex clubTierIndex = activity.getAppComponent().getClubs();

                // Draws from the BRONZE collection and keeps only the first card of the result, so
                // drawCards must return at least one card.
                final Card card = new CardPicker(cardCatalog, clubTierIndex,
                              allCrc16CardsCollection, activity.random).drawCards().cards.get(0);

                View view = LayoutInflater.from(AdditionalRewardDialog.this.activity).inflate(R.layout.dialog_additional_reward_card, container, false);
                // Cancel is disabled so the dialog closes only through the two buttons, and each
                // of them grants the card.
                dialog.disableCancel();

                Button okButton = (Button) view.findViewById(R.id.ok_button);
                Button cancelButton = (Button) view.findViewById(R.id.cancel_button);
                ViewGroup cardView = (ViewGroup) view.findViewById(R.id.card);

                CardViews.bindSbCardFromCoreCard(activity, collector, card, cardView);

                boolean gotoFirst;
                Random random = activity.random;
                // Read once here; both click handlers pass this snapshot to awardCard rather than
                // the value at click time.
                int remaining = pendingRewards.getBonus();
                gotoFirst = random.nextBoolean();

                // The "go to my cards" action is randomly placed on either button
                if (gotoFirst) {
                    okButton.setText(R.string.goto_mycards);
                    cancelButton.setText(R.string.ok);
                } else {
                    okButton.setText(R.string.ok);
                    cancelButton.setText(R.string.goto_mycards);
                }

                resolved = false;
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        awardCard(card, remaining, pendingRewards, random);
                        if (gotoFirst) {
                            activity.resetAndNavigateTo(new MyCardsProvider(activity));
                        }
                        dialog.hideMainSheet();
                    }
                });

                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        awardCard(card, remaining, pendingRewards, random);
                        if (!gotoFirst) {
                            activity.resetAndNavigateTo(new MyCardsProvider(activity));
                        }
                        dialog.hideMainSheet();
                    }
                });
                return view;
            }
        });
    }

    private void awardCard(Card card, int remaining, PlayerPrefs pp, Random random) {
        if (!resolved) {
            resolved = true;
            collector.addCardEntry(card, true);
            if (remaining <= 0) {
                // nextInt(50) yields 0 to 49, so the new counter lies in 50..99; for example, a
                // draw of 7 sets it to 57.
                pp.setBonus(50 + random.nextInt(50));
            }
        }
    }
}
