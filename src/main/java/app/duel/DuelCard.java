/*
 * Binds one player card layout, found by id inside a parent view, and drives how it reveals the
 * answer in a duel round. The constructor caches the card's text and image views. showQuestionType
 * hides what a question asks about. animateRound then colors every card's value views, fades the
 * hidden views back in together, pulses the correct card when the player chose wrong, and reports
 * the result through AnimationEndCallback.
 */
package app.duel;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.solvenix.smoqgames24.duel.DuelQuestionType;
import com.smoqgames.belvelin24.R;

import app.game.CardViews;
import app.navigation.AnimationEndListener;
import app.util.AnimationHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DuelCard {
    ViewGroup root;
    TextView pacLabel;
    TextView shootLabel;
    TextView passLabel;
    TextView dribbleLabel;
    TextView defenseLabel;
    TextView physicalLabel;

    TextView pacValue;
    TextView shootValue;

    TextView passValue;

    TextView dribbleValue;
    TextView defenseValue;
    TextView physicalValue;
    TextView ratingView;
    TextView nameView;
    ImageView clubView;
    ImageView nationView;

    public DuelCard(View view, int id) {
        // Child views are looked up inside this container rather than the whole view, so several
        // cards sharing the same child ids each bind to their own views.
        root = view.findViewById(id);

        pacLabel = root.findViewById(R.id.att_pac_txt);
        shootLabel = root.findViewById(R.id.att_sho_txt);
        passLabel = root.findViewById(R.id.att_pas_txt);
        dribbleLabel = root.findViewById(R.id.att_dri_txt);
        defenseLabel = root.findViewById(R.id.att_def_txt);
        physicalLabel = root.findViewById(R.id.att_phy_txt);

        pacValue = root.findViewById(R.id.att_pac);
        shootValue = root.findViewById(R.id.att_sho);
        passValue = root.findViewById(R.id.att_pas);
        dribbleValue = root.findViewById(R.id.att_dri);
        defenseValue = root.findViewById(R.id.att_def);
        physicalValue = root.findViewById(R.id.att_phy);

        ratingView = root.findViewById(R.id.rating);

        nameView = root.findViewById(R.id.name);

        clubView = root.findViewById(R.id.club);

        nationView = root.findViewById(R.id.nation);
    }

    /**
     * CLUB and NATION map to their image views; every other type, including NAME, falls back to
     * the name text view.
     */
    private static View selectView(DuelCard card, DuelQuestionType type) {
        if (type == DuelQuestionType.CLUB) {
            return card.clubView;
        } else if (type == DuelQuestionType.NATION) {
            return card.nationView;
        } else {
            return card.nameView;
        }
    }

    private void setAlphaAll(float alpha, View... views) {
        for (View view : views) {
            view.setAlpha(alpha);
        }
    }

    /**
     * views must line up with question.answers by index, since card i is colored from answer i's
     * card type, and correctIndex must index into views. Each card turns green or red by whether
     * it is the correct card, not by whether the player's choice was right.
     */
    public static void animateRound(final Context context, final DuelQuestion question, final int answerIndex, DuelCard[] views, final AnimationEndCallback callback) {
        for (int i = 0; i < views.length; i++) {
            DuelCard view = views[i];
            int propertiesColor = CardViews.getPropertiesColor(question.answers.get(i).cardType);
            view.highlightValues(context, question.type, propertiesColor, question.correctIndex == i);
        }
        ObjectAnimator wrongAnswerAnimator = null;
        if (question.correctIndex != answerIndex) {
            // Only a wrong choice pulses the correct card, at 310 ms per run; a repeat count of 3
            // plays it four times in all, and mode 2 is REVERSE, so each repeat scales back the
            // other way.
            wrongAnswerAnimator = AnimationHelper.createPulseScale(views[question.correctIndex].root, 310);
            wrongAnswerAnimator.setRepeatCount(3);
            wrongAnswerAnimator.setRepeatMode(2);
            wrongAnswerAnimator.start();
        }
        AnimatorSet animationSet = new AnimatorSet();
        List<Animator> animatorList = new ArrayList<>();
        for (final DuelCard card : views) {
            final Animator animator;
            // When the stats were left visible, only the view picked by selectView fades in;
            // otherwise the rating and six stat values fade in.
            if (question.type.shouldShowAttributes()) {
                animator = AnimationHelper.createFadeInAnimator(selectView(card, question.type), 300);
            } else {
                animator = card.createAttributeAnimator();
            }
            animatorList.add(animator);
        }
        animationSet.playTogether(animatorList);
        animationSet.setDuration(300L);
        animationSet.start();
        // Copied into a final local so the listener can pass it to the callback; it stays null
        // when the choice was right, and the pulse is not stopped here.
        final ObjectAnimator pulseAnimator = wrongAnswerAnimator;
        animationSet.addListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                boolean correct = question.correctIndex == answerIndex;
                callback.onFinished(pulseAnimator, correct);
            }
        });
    }

    /**
     * Setting 300 ms on the set applies to each of the seven fades, so the rating and stats appear
     * together.
     */
    public AnimatorSet createAttributeAnimator() {
        AnimatorSet animationSet = new AnimatorSet();
        Animator ratingAnimator = AnimationHelper.createFadeInAnimator(ratingView, 300);
        Animator pacAnimator = AnimationHelper.createFadeInAnimator(pacValue, 300);
        Animator shootAnimator = AnimationHelper.createFadeInAnimator(shootValue, 300);
        Animator passAnimator = AnimationHelper.createFadeInAnimator(passValue, 300);
        Animator dribbleAnimator = AnimationHelper.createFadeInAnimator(dribbleValue, 300);
        Animator defenseAnimator = AnimationHelper.createFadeInAnimator(defenseValue, 300);
        Animator physicalAnimator = AnimationHelper.createFadeInAnimator(physicalValue, 300);

        animationSet.playTogether(ratingAnimator, pacAnimator, shootAnimator, passAnimator, dribbleAnimator, defenseAnimator, physicalAnimator);
        animationSet.setDuration(300L);
        return animationSet;
    }

    /**
     * Builds a new map on each call holding only the six stat labels; NAME and OVERALL have no
     * label here.
     */
    public Map<DuelQuestionType, TextView> getAttributeLabels() {
        Map<DuelQuestionType, TextView> translations = new HashMap<>();
        translations.put(DuelQuestionType.PAC, pacLabel);
        translations.put(DuelQuestionType.SHO, shootLabel);
        translations.put(DuelQuestionType.PAS, passLabel);
        translations.put(DuelQuestionType.DRI, dribbleLabel);
        translations.put(DuelQuestionType.DEF, defenseLabel);
        translations.put(DuelQuestionType.PHY, physicalLabel);

        return translations;
    }

    /**
     * Covers the eight text views; club and nation are images, so no highlight method recolors
     * them.
     */
    public Map<DuelQuestionType, TextView> getValueViews() {
        Map<DuelQuestionType, TextView> translations = new HashMap<>();
        translations.put(DuelQuestionType.NAME, nameView);
        translations.put(DuelQuestionType.OVERALL, ratingView);
        translations.put(DuelQuestionType.PAC, pacValue);
        translations.put(DuelQuestionType.SHO, shootValue);
        translations.put(DuelQuestionType.PAS, passValue);
        translations.put(DuelQuestionType.DRI, dribbleValue);
        translations.put(DuelQuestionType.DEF, defenseValue);
        translations.put(DuelQuestionType.PHY, physicalValue);
        return translations;
    }

    public void showQuestionType(DuelQuestionType questionType) {
        // The stats follow shouldShowAttributes: alpha 1 when it is true, 0 otherwise. Among the
        // identity views only the one asked about is hidden, so CLUB hides just the club image.
        setAlphaAll(questionType.shouldShowAttributes() ? 1 : 0, pacValue, shootValue, dribbleValue, defenseValue, physicalValue, passValue, ratingView);
        setAlphaAll(questionType == DuelQuestionType.NAME ? 0 : 1, nameView);
        setAlphaAll(questionType == DuelQuestionType.CLUB ? 0 : 1, clubView);
        setAlphaAll(questionType == DuelQuestionType.NATION ? 0 : 1, nationView);
    }

    /**
     * Only the label matching duelQuestionType turns green; if the type is not one of the six
     * stats, every label gets textColor.
     */
    public void highlightLabels(Context context, DuelQuestionType duelQuestionType, int textColor) {
        Map<DuelQuestionType, TextView> typeLabels = getAttributeLabels();
        int colorId = ResourcesCompat.getColor(context.getResources(), R.color.std_green, null);
        for (Map.Entry<DuelQuestionType, TextView> entry : typeLabels.entrySet()) {
            DuelQuestionType type = entry.getKey();
            TextView textView = entry.getValue();
            int color = textColor;
            if (type == duelQuestionType) {
                color = colorId;
            }
            textView.setTextColor(color);
        }
    }

    /**
     * For a PAC question, the correct card's pac value turns green and a wrong card's pac value
     * turns red, while the other seven views on each card take textColor.
     */
    public void highlightValues(Context context, DuelQuestionType duelQuestionType, int textColor, boolean isCorrectAnswer) {
        Map<DuelQuestionType, TextView> typeValues = getValueViews();
        int okColor = ResourcesCompat.getColor(context.getResources(), R.color.std_green, null);
        int badColor = ResourcesCompat.getColor(context.getResources(), R.color.red_ea, null);
        for (Map.Entry<DuelQuestionType, TextView> entry : typeValues.entrySet()) {
            DuelQuestionType type = entry.getKey();
            TextView textView = entry.getValue();
            int color2 = textColor;
            if (type == duelQuestionType) {
                color2 = isCorrectAnswer ? okColor : badColor;
            }
            textView.setTextColor(color2);
        }
    }

    interface AnimationEndCallback {
        /**
         * wrongAnswerAnimator is the pulse started on the correct card, or null when
         * isCorrectAnswer is true.
         */
        void onFinished(Animator wrongAnswerAnimator, boolean isCorrectAnswer);
    }
}
