/*
 * Shows one transfer round: a chain of up to twelve club logos with years and arrows, plus a card
 * area. All state comes from the TransfersHost set in newInstance, and setupViews reads it on each
 * setup to pick one of three states. A done round shows the answer card from the catalog. A
 * selected card waiting to be judged is shown, its result is reported, and then it is animated.
 * With neither, only the choose button is offered. Choosing a player goes back to the host, and
 * the judgement happens on the following setup.
 */
package app.lanlera;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.cards.Card;
import app.cards.CardCatalog;
import app.game.BaseFragment;
import app.game.CardViews;
import app.game.MainActivity;
import app.navigation.AnimationEndListener;
import app.predictor.PredictorSquadPicker;
import app.util.AnimationHelper;
import app.util.ResourceHelper;
import com.smoqgames.belvelin24.R;

import java.util.List;

public class TransfersFragment extends BaseFragment
{
    private TransfersHost host;
    private ResourceHelper logoLoader;

    /**
     * Eleven arrows, one between each neighbouring pair of the twelve club slots.
     */
    int[] arrowIds = new int[]{R.id.arrow1, R.id.arrow2, R.id.arrow3, R.id.arrow4, R.id.arrow5,
            R.id.arrow6, R.id.arrow7, R.id.arrow8, R.id.arrow9, R.id.arrow10, R.id.arrow11};

    private static final int[] clubIds = new int[]{
            R.id.club1, R.id.club2, R.id.club3, R.id.club4, R.id.club5, R.id.club6, R.id.club7,
            R.id.club8, R.id.club9, R.id.club10, R.id.club11, R.id.club12};

    private static final int[] transferIds = new int[]{
            R.id.transfers1, R.id.transfers2, R.id.transfers3, R.id.transfers4};

    /**
     * Scans the hero cards for the first one whose groupId matches, since round.cardId names the
     * answer by group. Returns null when none matches.
     */
    private Card findCard(CardCatalog cardCatalog, int id)
    {
        List<Card> cards = PredictorSquadPicker.collectHeroCards(cardCatalog);
        for (Card card : cards)
        {
            if (card.groupId == id)
            {
                return card;
            }
        }
        return null;
    }

    private void showTransferSlots(List<TransferItem> transfers)
    {
        // Only the first twelve moves can be shown; club slots beyond the list's size are hidden.
        for (int i = 0; i < clubIds.length; i++)
        {
            if (i < transfers.size())
            {
                View view = rootView.findViewById(clubIds[i]);
                bindTransferSlot((ViewGroup) view, transfers.get(i));
            }
            else
            {
                View view = rootView.findViewById(clubIds[i]);
                view.setVisibility(View.GONE);
            }
        }

        // n clubs need n-1 arrows, so arrow i shows only when club i+1 exists. For example, 5
        // clubs show arrows 1 to 4.
        for (int i = 0; i < arrowIds.length; i++)
        {
            if (i < transfers.size() - 1)
            {
                View view = rootView.findViewById(arrowIds[i]);
                view.setVisibility(View.VISIBLE);
            }
            else
            {
                View view = rootView.findViewById(arrowIds[i]);
                view.setVisibility(View.GONE);
            }
        }

        // Row i shows when i is at most (size-1)/3, so one more row appears for every three
        // further moves. 7 clubs give 6/3 = 2 and show rows 1 to 3, and 12 clubs give 3 and show
        // all four. An empty list gives -1/3 = 0 under Java's truncating division, which leaves
        // the first row visible.
        int teamTransfersCount = (transfers.size()-1) / 3;
        for (int i = 0; i < transferIds.length; i++)
        {
            if (teamTransfersCount < i)
            {
                View view = rootView.findViewById(transferIds[i]);
                view.setVisibility(View.GONE);
            }
            else
            {
                View view = rootView.findViewById(transferIds[i]);
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    private void bindTransferSlot(ViewGroup view, TransferItem transferItem)
    {
        ImageView imageView = (ImageView) view.findViewById(R.id.logo);
        Drawable icon = logoLoader.getHerbDrawable(transferItem.logoId);
        imageView.setImageDrawable(icon);

        TextView yearText = (TextView) view.findViewById(R.id.year_text);
        yearText.setText(String.valueOf(transferItem.year));
    }

    /**
     * The names shift on the way: cardView becomes cardContainer in playRevealAnimation, and the
     * R.id.card_container view becomes cardFrontContainer. So the pulse and shake act on
     * card_container, while the fade and hide act on the card view.
     */
    private void revealCard(final boolean correct, final ImageView chooseButton, final ViewGroup cardView)
    {
        final ViewGroup cardContainer = (ViewGroup) rootView.findViewById(R.id.card_container);
        playRevealAnimation(correct, chooseButton, cardView, cardContainer);
    }

    public static Fragment newInstance(TransferGuessController transferRoundController)
    {
        TransfersFragment fragment = new TransfersFragment();
        fragment.host = transferRoundController;
        return fragment;
    }

    private void playRevealAnimation(boolean correct, final ImageView chooseButton, final ViewGroup cardContainer,
                                     final ViewGroup cardFrontContainer)
    {
        // A right guess only pulses and plays applause; the card and the choose button stay as
        // they are.
        if (correct)
        {
            AnimationHelper.createPulseAnimator(cardFrontContainer);

            playEffect(R.raw.applause_small);
        }
        else
        {
            AnimatorSet animatorSet = new AnimatorSet();
            // Built unstarted so the set can run it before the fade.
            Animator shakeAnimator = AnimationHelper.createShakeAnimatorNoStart(cardFrontContainer);
            // The choose button comes back as soon as the shake ends, so the player can pick again
            // while the card fades out.
            shakeAnimator.addListener(new AnimationEndListener()
            {
                @Override
                public void onAnimationEnd(Animator animation)
                {
                    chooseButton.setVisibility(View.VISIBLE);
                }
            });

            // The shake is followed by a 1000 ms fade of the card view. When the whole set ends,
            // the card view is set GONE.
            animatorSet.playSequentially(shakeAnimator,
                    AnimationHelper.createFadeOutAnimator(cardContainer, 1000));

            animatorSet.start();

            animatorSet.addListener(new AnimationEndListener()
            {
                @Override
                public void onAnimationEnd(Animator animation)
                {
                    cardContainer.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public ViewGroup createRootView(LayoutInflater layoutInflater, ViewGroup parent)
    {
        return (ViewGroup) layoutInflater.inflate(R.layout.fragment_one_player_transfers, parent, false);
    }

    @Override
    protected void setupViews()
    {
        logoLoader = new ResourceHelper(hostActivity);

        TransferRound round = host.getRound();
        List<TransferItem> transfers = round.transfers;

        ImageView chooseButton = (ImageView) rootView.findViewById(R.id.choose_player);
        ViewGroup cardContainer = (ViewGroup) rootView.findViewById(R.id.card);

        chooseButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                host.onChoosePlayer();
            }
        });

        // A done round shows the answer card, found by round.cardId among the hero cards, and
        // hides the choose button.
        if (host.isRevealed())
        {
            Card card = findCard(((MainActivity) hostActivity).getAppComponent().getPlayerCollection(), round.cardId);

            cardContainer.setVisibility(View.VISIBLE);

            CardViews.bindSbCardFromCoreCard(hostActivity, ((MainActivity) hostActivity).getAppComponent().getGameEngine(),
                    card, cardContainer);

            chooseButton.setVisibility(View.GONE);
        }
        else
        {
            Card selectedCard = host.getSelectedCard();

            if (selectedCard != null)
            {
                // A guess is right when the picked card's groupId equals the round's cardId.
                boolean correct = selectedCard.groupId == round.cardId;

                CardViews.bindSbCardFromCoreCard(hostActivity, ((MainActivity) hostActivity).getAppComponent().getGameEngine(),
                        selectedCard, cardContainer);

                // Reported before the animation runs. A right guess is saved at once and the host
                // drops its selection, so a later setup shows either the done state or the choose
                // button instead of judging this card again.
                host.onRevealFinished(correct);
                chooseButton.setVisibility(View.GONE);

                // The animation goes through onRootLayout rather than starting inline. The result
                // is already reported, so the animation only changes what is shown.
                onRootLayout(() -> {
                    revealCard(correct, chooseButton, cardContainer);
                });

            }
        }

        // The club chain is filled in all three card states.
        showTransferSlots(transfers);
    }

    /**
     * The presenter contract: getRound and isRevealed are read on every setup, and getSelectedCard
     * gives the pending guess. onChoosePlayer starts a pick, and onRevealFinished receives the
     * judgement of a pending guess.
     */
    public interface TransfersHost
    {
        boolean isRevealed();

        TransferRound getRound();

        Card getSelectedCard();

        void onChoosePlayer();

        void onRevealFinished(boolean correct);
    }
}
