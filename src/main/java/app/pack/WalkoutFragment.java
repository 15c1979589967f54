/*
 * Runs a pack-opening walkout screen. setupViews caches views and waits for the root layout, then
 * either buys a fresh pack (onReadyToStart, then setupCards) or replays the opener's selected card
 * (reloadAfterRestore, then reinitialize). Both paths call populateCardViews, which binds images
 * and colours and builds mainAnimator in playRevealAnimations; startAnimations then starts it
 * together with a zoom and, for high ratings, confetti. Shields slide and explode for ratings of
 * 83 and up, and an upgrade card can swap in at the end. When mainAnimator ends, bindContinueClick
 * arms a tap that leaves the screen, and the done flag tells isDismissable whether leaving is
 * allowed.
 */
package app.pack;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.smoqgames24.cards.ExplodeView16;
import com.solvenix.smoqgames24.cards.FlagAnimationView;
import com.solvenix.smoqgames24.gamemodel.CardType;
import com.solvenix.smoqgames24.gifs.GifImageView;
import com.smoqgames.belvelin24.R;

import app.task.StoppableTask;

import app.game.BaseFragment;
import app.game.CardViews;
import app.game.DebouncedClickListener;
import app.game.ItemRegistry;
import app.game.MainActivity;
import app.game.ValueHolder;

import app.cards.Card;

import app.navigation.AnimationEndListener;

import app.lineup.Item;

import app.util.AnimationHelper;
import app.util.ResourceHelper;
import app.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

/**
 * Implements PackPanel so the presenter can drive this screen. playRevealAnimations reads view
 * widths and heights for its translations, so it runs only from the onRootLayout callbacks set up
 * in setupViews.
 */
public class WalkoutFragment extends BaseFragment implements BelveLinPresenter.PackPanel {

    /**
     * The card being walked out. When the pack's second entry rates 83 or more, it is that entry,
     * and the pack's main card moves to upgradeCard.
     */
    private Card currentCard;
    /**
     * Non-null only in the upgrade case. playRevealAnimations then appends a final set that
     * rebinds the card container to this card.
     */
    private Card upgradeCard;
    /**
     * CardViews binds the card into this container. It scales out and back in during the upgrade
     * swap.
     */
    private ViewGroup cardContainer;
    /**
     * releaseTimers stops and releases both timers and skips either one when it is null.
     */
    private StoppableTask firstTimer;
    private StoppableTask secondTimer;
    /**
     * Pack type taken from the PackView and passed to buyPack in setupCards.
     */
    private CardCollection inputData;
    /**
     * Labels and bitmaps derived from currentCard by createCardViewState, used for the flag and
     * badge views.
     */
    private PackImage cardViewState;

    /**
     * Must be set through setPackOpener before setupViews runs, because setupViews calls it
     * straight away.
     */
    private PackView packOpener;

    /**
     * Assigned only when the shown card rates 83 or more. The skip handler null-checks each one
     * before disabling it.
     */
    private ExplodeView16 shield1Explode;
    private ExplodeView16 shield2Explode;
    private ExplodeView16 shield3Explode;

    /**
     * The whole reveal sequence, rebuilt on every populateCardViews call. It has two end
     * listeners: one from playRevealAnimations for the next/skip buttons, and one from
     * startAnimations that arms the continue tap.
     */
    private AnimatorSet mainAnimator;
    /**
     * Scale animation on the zoomable view. It starts alongside mainAnimator, and the skip button
     * ends it.
     */
    private android.animation.Animator zoomAnimator;

    private ResourceHelper imageLoader;

    /**
     * Both buttons are hidden in setupViews. Skip appears after a delay; next appears only when
     * the reveal ends while the opener is paused.
     */
    private Button skipButton;
    private Button nextButton;

    /**
     * Holds the delayed skip-button reveal, so that skipping or destroying the view can cancel it.
     */
    private Handler delayHandler;

    /**
     * Result of buyPack, passed to the leaderboard and result screens in finishWalkout.
     */
    private Item currentPack;
    /**
     * Gates the confetti burst that startAnimations fires for ratings of 86 and up.
     */
    private boolean konfettiEnabled = true;
    /**
     * Returned by isDismissable. It is cleared while a reveal runs and set again when mainAnimator
     * ends or the walkout finishes.
     */
    private boolean done = true;
    /**
     * Keeps finishWalkout from running twice, for example from both the root tap and the next
     * button.
     */
    private boolean finishing;

    /**
     * Sets alpha to 0 immediately rather than when the animator starts, so the view stays hidden
     * through any start delay of the set it joins. The returned animator then fades alpha from 0
     * to 1.
     */
    public static ObjectAnimator fadeInView(final ViewGroup container, int id){
        View v = container.findViewById(id);
        v.setAlpha(0);
        return ObjectAnimator.ofFloat(v, "alpha", new float[]{0f, 1f});
    }

    /**
     * Fades a TextView in while moving it from its translation plus the offset back to its current
     * translation. With -20, the view starts 20 pixels above and settles into place. The id must
     * point to a TextView, or the cast fails.
     */
    public static AnimatorSet fadeSlideInView(final ViewGroup container, int id, int translationY){
        ObjectAnimator fadeAnimation = fadeInView(container, id);
        final TextView textView = (TextView) container.findViewById(id);

        ObjectAnimator translate = ObjectAnimator.ofFloat(textView, "translationY", new float[]{textView.getTranslationY()+translationY, textView.getTranslationY()});
        AnimatorSet a = new AnimatorSet();
        a.playTogether(fadeAnimation, translate);
        return a;
    }

    /**
     * Chains two fade-and-slide steps: the first view enters from translationX pixels to the left,
     * then the second drops in from the same distance above. setDuration on the outer set reaches
     * every child animator, so each step lasts 200 ms, about 400 ms for the pair. Both ids must be
     * TextViews.
     */
    public static AnimatorSet slideInPair(final ViewGroup container, int id1, int translationX, int id2){
        ObjectAnimator fadeAnimation = fadeInView(container, id1);
        final TextView textView1 = (TextView) container.findViewById(id1);

        ObjectAnimator translate = ObjectAnimator.ofFloat(textView1, "translationX", new float[]{textView1.getTranslationX()-translationX, textView1.getTranslationX()});
        AnimatorSet a = new AnimatorSet();
        a.playTogether(fadeAnimation, translate);

        ObjectAnimator fadeAnimation2 = fadeInView(container, id2);
        final TextView textView2 = (TextView) container.findViewById(id2);

        ObjectAnimator translate2 = ObjectAnimator.ofFloat(textView2, "translationY", new float[]{textView2.getTranslationY()-translationX, textView2.getTranslationY()});
        AnimatorSet b = new AnimatorSet();
        b.playTogether(fadeAnimation2, translate2);

        AnimatorSet set = new AnimatorSet();
        set.playSequentially(a, b);
        set.setDuration(200);
        return set;
    }
    
    /**
     * Derives display data from a card: the position label as the name, the rating stored in
     * resId, a large flag, and a badge bitmap. It is static so the upgrade card can reuse it with
     * the same ResourceHelper.
     */
    public static PackImage createCardViewState(Card card, ResourceHelper resourceHelper){
        PackImage out = new PackImage();

        out.name = resourceHelper.getPositionLabel(card.position);
        out.resId = card.rating;
        out.largeIcon = resourceHelper.loadAssetBitmapOrNull("flagsbig", card.getImageName());
        // The big-flag folder may lack the image. The regular flags folder is then used instead.
        if(out.largeIcon == null){
            out.largeIcon = resourceHelper.loadAssetBitmap("flags", card.getImageName());
        };
        // Cards without a club get a null icon, so the badge views are given null.
        out.icon = card.club!=null?resourceHelper.getHerbBitmap(card.version):null;
        return out;
    }

    /**
     * Layout callback used when the opener already holds a selected card. It replays the reveal
     * without buying another pack.
     */
    private void reloadAfterRestore(){
        reinitialize();
    }

    /**
     * Layout callback for a fresh opening. It consumes the pending reward under the same enabled
     * check setupViews used when offering it, then buys and shows the pack, then starts the
     * walkout GIF.
     */
    private void onReadyToStart(AdditionalRewardDialog d){
        if (packOpener.isEnabled()){
            d.consumePending();
        }
        setupCards();
        loadWalkoutGif();
    }

    /**
     * Called when mainAnimator ends. It makes the screen dismissable and turns a tap anywhere on
     * the root into the exit action. With a selection, the tap returns to the opener; otherwise it
     * finishes the walkout.
     */
    private void bindContinueClick(){
        done = true;
        if (packOpener.hasSelection()) {
            rootView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    packOpener.goBack();
                }
            });
        } else {
            // Reset so the finishWalkout guard accepts the next tap.
            finishing = false;
            rootView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    releaseTimers();
                    finishWalkout();
                }
            });
        }
    }

    /**
     * Stops and releases each timer in turn. Nulls are skipped, and any exception is swallowed, so
     * one failing timer does not stop the other from being released or keep onDestroyView from
     * reaching super.
     */
    private void releaseTimers(){
        for(StoppableTask t : Arrays.asList(firstTimer, secondTimer)){
            if(t != null){
                try {
                    t.stop();
                    t.release();
                }catch (Exception ex){}
            }
        }
    }

    /**
     * Builds mainAnimator but does not start it. It reads view sizes, so it needs a laid-out root.
     * Steps play in this order: shield slides (rating 83 or more), then the
     * rating/club/nation/league/flag group, then the faces, the position, the attributes and the
     * name, and finally the card swap for upgrades.
     */
    private void playRevealAnimations(){
        ObjectAnimator overallLeftAn = fadeInView(rootView, R.id.overall_left);
        ObjectAnimator overallRightAn = fadeInView(rootView, R.id.overall_right);


        // Started at once and not part of mainAnimator, so the 1200 ms start delay does not hold
        // back the glass fade-out.
        AnimationHelper.createFadeOutTimed(rootView.findViewById(R.id.glass), 500).start();

        ObjectAnimator faceAn = fadeInView(rootView, R.id.face);
        ObjectAnimator face2An = fadeInView(rootView, R.id.face2);
        AnimatorSet faceAnSet = new AnimatorSet();
        // A duration on a set overrides its children, so both faces fade in together over one
        // second.
        faceAnSet.setDuration(1000);
        faceAnSet.playTogether(faceAn, face2An);

                ObjectAnimator flagLeft =  fadeInView(rootView, R.id.flag_left);
        ObjectAnimator flagRight =  fadeInView(rootView, R.id.flag_right);
        ObjectAnimator badgeLeft =  fadeInView(rootView, R.id.badge_left);
        ObjectAnimator badgeRight =  fadeInView(rootView, R.id.badge_right);

        AnimatorSet flags =  new AnimatorSet();
        flags.playTogether(flagLeft, flagRight);

        AnimatorSet badges =  new AnimatorSet();
        badges.playTogether(badgeLeft, badgeRight);

        AnimatorSet overalls =  new AnimatorSet();
        overalls.playTogether(overallLeftAn, overallRightAn);

        AnimatorSet a = new AnimatorSet();
        a.playTogether(flags, badges, overalls);
        // Gives all six flag, badge and overall fades a one-second duration.
        a.setDuration(1000);

        final TextView ratingText = (TextView) rootView.findViewById(R.id.rating);
        // Counts the rating text up from 25. With overrides, the target is the override's
        // getBronzeLimit value instead of the card rating; for a rating of 88, the text runs 25,
        // 26, and so on to 88 over 1.5 s.
        ValueAnimator ratingAn = new ValueAnimator();
        if(packOpener.getOverrides() == null){
            ratingAn.setObjectValues(25, currentCard.rating);
        }else{
            ratingAn.setObjectValues(25, packOpener.getOverrides().getBronzeLimit());
        }
        ratingAn.setDuration(1500);
        ratingAn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int val = ((Integer)(animation.getAnimatedValue())).intValue();
                ratingText.setText(String.valueOf(val));
            }
        });

        ObjectAnimator positionAn = fadeInView(rootView, R.id.position);

        ObjectAnimator clubAn = fadeInView(rootView, R.id.club);
        ObjectAnimator nationAn = fadeInView(rootView, R.id.nation);
        ObjectAnimator leagueAn = fadeInView(rootView, R.id.league);
        ObjectAnimator firstOwnerAn = fadeInView(rootView, R.id.first_owner);

        final TextView positionText = (TextView) rootView.findViewById(R.id.position);
        AnimatorSet positionSet = new AnimatorSet();
        // Widths are read now. The position text slides in from half its width to the left, and a
        // zero width would leave only the fade.
        ObjectAnimator translate2Position = ObjectAnimator.ofFloat(positionText, "translationX", new float[]{-positionText.getWidth()/2.0f, 0.0f});
        positionSet.playTogether(positionAn, translate2Position);

        final ImageView firstOwnerImage = (ImageView)rootView.findViewById(R.id.first_owner);
        AnimatorSet firstOwnerSet = new AnimatorSet();
        ObjectAnimator translate2firstOwner = ObjectAnimator.ofFloat(firstOwnerImage, "translationX", new float[]{-firstOwnerImage.getWidth()/2.0f, 0.0f});
        firstOwnerSet.playTogether(firstOwnerAn, translate2firstOwner);



        final ImageView nationImage = (ImageView)rootView.findViewById(R.id.nation);
        AnimatorSet nationSet = new AnimatorSet();
        // Nation enters from one full width to the left, club from one width to the right, and
        // league from one height below.
        ObjectAnimator translate2Nation = ObjectAnimator.ofFloat(nationImage, "translationX", new float[]{-nationImage.getWidth(), 0.0f});
        nationSet.playTogether(nationAn, translate2Nation);

        final ImageView clubImage = (ImageView)rootView.findViewById(R.id.club);
        AnimatorSet clubSet = new AnimatorSet();
        ObjectAnimator translate2Club = ObjectAnimator.ofFloat(clubImage, "translationX", new float[]{clubImage.getWidth(), 0.0f});
        clubSet.playTogether(clubAn, translate2Club);

        final ImageView leagueImage = (ImageView)rootView.findViewById(R.id.league);
        AnimatorSet leagueSet = new AnimatorSet();
        ObjectAnimator translate2League = ObjectAnimator.ofFloat(leagueImage, "translationY", new float[]{leagueImage.getHeight(), 0.0f});
        leagueSet.playTogether(leagueAn, translate2League);

        AnimatorSet nameAnimationSet = fadeSlideInView(rootView, R.id.name, -20);

        // The six stat rows start at 0, 100, 300, 400, 500 and 600 ms. In each, the label slides
        // 20 px in from the left, then its value drops 20 px into place.
        AnimatorSet attset1 = slideInPair(rootView, R.id.att_pac_txt, 20, R.id.att_pac);
        AnimatorSet attset2 = slideInPair(rootView, R.id.att_sho_txt, 20, R.id.att_sho);
        attset2.setStartDelay(100);
        AnimatorSet attset3 = slideInPair(rootView, R.id.att_pas_txt, 20, R.id.att_pas);
        attset3.setStartDelay(300);
        AnimatorSet attset4 = slideInPair(rootView, R.id.att_dri_txt, 20, R.id.att_dri);
        attset4.setStartDelay(400);
        AnimatorSet attset5 = slideInPair(rootView, R.id.att_def_txt, 20, R.id.att_def);
        attset5.setStartDelay(500);
        AnimatorSet attset6 = slideInPair(rootView, R.id.att_phy_txt, 20, R.id.att_phy);
        attset6.setStartDelay(600);

        AnimatorSet attiributes = new AnimatorSet();
        // firstOwnerSet gets no duration here, so it keeps the animator default of 300 ms.
        attiributes.playTogether(attset1, attset2, attset3, attset4, attset5, attset6, firstOwnerSet);

        //Animation Start
        AnimatorSet withoutShields = new AnimatorSet();
        // The grouped intro step. The sequence moves on only after its longest member, the 1.5 s
        // rating counter, finishes.
        withoutShields.playTogether(ratingAn, clubSet, nationSet, leagueSet, a);

        //ShieldAnimations
        mainAnimator = new AnimatorSet();
        // The whole sequence waits 1.2 s after mainAnimator.start before the first step.
        mainAnimator.setStartDelay(1200);

        AnimatorSet withShields = new AnimatorSet();
        // Shields are built only for ratings of 83 or more. Below that, withShields stays empty
        // and is left out of the sequence.
        if(currentCard.rating >= 83) {
            ViewGroup shield1 = (ViewGroup) rootView.findViewById(R.id.shield1_container);
            final ImageView flag = (ImageView) shield1.findViewById(R.id.flag);
            shield1Explode = (ExplodeView16) rootView.findViewById(R.id.shield1_front);
            // Shield 1 shows a flag, shield 2 the position label, and shield 3 the club image.
            flag.setImageDrawable(imageLoader.getFlagOrHerbDrawable(true, currentCard.imageId));

            final ImageView blackShadow = (ImageView) shield1.findViewById(R.id.shield1_black);

            ViewGroup shield2 = (ViewGroup) rootView.findViewById(R.id.shield2_container);
            final TextView position = (TextView) shield2.findViewById(R.id.position);
            shield2Explode = (ExplodeView16) rootView.findViewById(R.id.shield2_front);
            position.setText(imageLoader.getPositionLabel(currentCard.position));
            final ImageView blackShadow2 = (ImageView) shield2.findViewById(R.id.shield2_black);

            ViewGroup shield3 = (ViewGroup) rootView.findViewById(R.id.shield3_container);
            final ImageView club = (ImageView) shield3.findViewById(R.id.club);
            shield3Explode = (ExplodeView16) rootView.findViewById(R.id.shield3_front);
            club.setImageDrawable(imageLoader.getFlagOrHerbDrawable(false, currentCard.version));
            final ImageView blackShadow3 = (ImageView) shield3.findViewById(R.id.shield3_black);

            // Each explode view sits at its placeholder's position, moved left and up by half the
            // placeholder width (width is used for both axes). A placeholder at (300, 200) that is
            // 100 wide puts it at (250, 150).
            View fakeShield1 = rootView.findViewById(R.id.fake_shield1_container);
            shield1Explode.setX(fakeShield1.getX()-fakeShield1.getWidth()*0.5f);
            shield1Explode.setY(fakeShield1.getY()-fakeShield1.getWidth()*0.5f);


            View fakeShield2 = rootView.findViewById(R.id.fake_shield2_container);
            shield2Explode.setX(fakeShield2.getX()-fakeShield2.getWidth()*0.5f);
            shield2Explode.setY(fakeShield2.getY()-fakeShield2.getWidth()*0.5f);

            View fakeShield3 = rootView.findViewById(R.id.fake_shield3_container);
            shield3Explode.setX(fakeShield3.getX()-fakeShield3.getWidth()*0.5f);
            shield3Explode.setY(fakeShield3.getY()-fakeShield3.getWidth()*0.5f);

            // Each slide lasts 1 s, starting at 0, 500 and 1000 ms. With a 1080 px root and 200 px
            // shields, the distances are -200, -640 and -1080.
            AnimatorSet animatorSet1 = buildSlideAnimation(shield1, shield1Explode, 1000, 0, -shield2.getWidth(), blackShadow);
            AnimatorSet animatorSet2 = buildSlideAnimation(shield2, shield2Explode, 1000, 500, (-rootView.getWidth()/2.0f)-(shield2.getWidth()/2.0f), blackShadow2);
            AnimatorSet animatorSet3 = buildSlideAnimation(shield3, shield3Explode, 1000, 1000, -rootView.getWidth(), blackShadow3);

            withShields.playTogether(animatorSet1, animatorSet2, animatorSet3);
        }

        // Upgrade case. The card container scales out and in, and the listener passed to
        // createScaleOutIn rebinds it to upgradeCard. The second set of flags, badges and
        // overalls, filled below, is revealed as the right containers move left and the left
        // containers move right by their own widths.
        if(upgradeCard != null && currentCard.rating >= 83) {
            AnimatorSet finalAnSet = new AnimatorSet();

            Animator firstAn = AnimationHelper.createScaleOutIn(cardContainer, 400, new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    CardViews.bindCard(hostActivity, cardContainer, upgradeCard, packOpener.canAfford(upgradeCard.groupId), true);
                }
            });

            PackImage imageState = createCardViewState(upgradeCard, imageLoader);

            FlagAnimationView leftFlag = (FlagAnimationView) rootView.findViewById(R.id.flag_left2);
            leftFlag.setBitmap(imageState.largeIcon);
            FlagAnimationView rightFlag = (FlagAnimationView) rootView.findViewById(R.id.flag_right2);
            rightFlag.setBitmap(imageState.largeIcon);
            FlagAnimationView leftBadge = (FlagAnimationView) rootView.findViewById(R.id.badge_left2);
            leftBadge.setBitmap(imageState.icon);
            FlagAnimationView rightBadge = (FlagAnimationView) rootView.findViewById(R.id.badge_right2);
            rightBadge.setBitmap(imageState.icon);

            TextView overallLeftField = (TextView) rootView.findViewById(R.id.overall_left2);
            TextView overallRightField = (TextView) rootView.findViewById(R.id.overall_right2);

            String ratingStr = String.valueOf(upgradeCard.rating);
            overallLeftField.setText(ratingStr);
            overallRightField.setText(ratingStr);

            // The second banner pair takes the upgrade card type's colours, not the shown card's.
            applyBannerTint(rootView.findViewById(R.id.banner_left2), rootView.findViewById(R.id.banner_right2), overallLeftField, overallRightField, upgradeCard.cardType);

            ViewGroup container1 = (ViewGroup)rootView.findViewById(R.id.right_container2);
            ObjectAnimator screenTransition1 = ObjectAnimator.ofFloat(container1, "translationX", new float[]{0f, -container1.getWidth()});
            screenTransition1.setDuration(1000);

            ViewGroup container2 = (ViewGroup) rootView.findViewById(R.id.right_container);
            ObjectAnimator screenTransition2 = ObjectAnimator.ofFloat(container2, "translationX", new float[]{0f, -container2.getWidth()});
            screenTransition2.setDuration(1000);

            ViewGroup container3 = (ViewGroup)rootView.findViewById(R.id.left_container2);
            ObjectAnimator screenTransition3 = ObjectAnimator.ofFloat(container3, "translationX", new float[]{0, container3.getWidth()});
            screenTransition3.setDuration(1000);

            ViewGroup container4 = (ViewGroup)rootView.findViewById(R.id.left_container);
            ObjectAnimator screenTransition4 = ObjectAnimator.ofFloat(container4, "translationX", new float[]{0, container4.getWidth()});
            screenTransition4.setDuration(1000);

            finalAnSet.playTogether(firstAn, screenTransition1, screenTransition2, screenTransition3, screenTransition4);
            if(currentCard.rating >= 83) {
                mainAnimator.playSequentially(withShields, withoutShields, faceAnSet, positionSet, attiributes, nameAnimationSet, finalAnSet);
            }else{
                mainAnimator.playSequentially(withoutShields, faceAnSet, positionSet, attiributes, nameAnimationSet, finalAnSet);
            }
        }else{
            if(currentCard.rating >= 83) {
                mainAnimator.playSequentially(withShields, withoutShields, faceAnSet, positionSet, attiributes, nameAnimationSet);
            }else{
                mainAnimator.playSequentially(withoutShields, faceAnSet, positionSet, attiributes, nameAnimationSet);
            }
        }



        // If the reveal ends while the opener is paused, the next button appears and finishes the
        // walkout. Otherwise the skip button is hidden, since nothing is left to skip.
        mainAnimator.addListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if(packOpener.isPaused()){
                    nextButton.setVisibility(View.VISIBLE);

                    nextButton.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            releaseTimers();
                            finishWalkout();
                        }
                    });
                }else{
                    skipButton.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Slides the shield container from 0 to the given translation after startDelay. When that
     * slide ends and canShowDialog allows it, the shadow view is hidden, the shield bitmap is
     * drawn into the explode view, and the view explodes. A second one-second slide, delayed 1000
     * ms, then goes from the current value to translation minus the root width; for -200 on a 1080
     * px root, that ends at -1280.
     */
    private AnimatorSet buildSlideAnimation(final ViewGroup container, final ExplodeView16 explodeView16, int duration, int startDelay, float translation, final ImageView view){

        AnimatorSet animatorSet3 = new AnimatorSet();

        ObjectAnimator animator3 = ObjectAnimator.ofFloat(container, "translationX", new float[]{0.0f, translation});
        animator3.setStartDelay(startDelay);
        animator3.setDuration(duration);


        animator3.addListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (canShowDialog()) {
                    view.setVisibility(View.GONE);
                    drawShieldBitmap(explodeView16);
                    explodeView16.explode();
                }
            }
        });

        ObjectAnimator animator4 = ObjectAnimator.ofFloat(container, "translationX", new float[]{translation-rootView.getWidth()});
        animator4.setDuration(duration);
        animator4.setStartDelay(1000);

        animatorSet3.playSequentially(animator3, animator4);
        return animatorSet3;
    }
    /**
     * Binds all static content for currentCard, then builds the reveal through
     * playRevealAnimations. Callers start it afterwards in startAnimations.
     */
    private void populateCardViews(){
        cardViewState = createCardViewState(currentCard, imageLoader);

        int podestRes = R.drawable.dol_podest;
        int trianglesRes = R.drawable.triangles_gold;
        int bannerBottomRes = R.drawable.banner_bottom;
        // Inform cards above 74 get the totw art, any card at 74 or below gets silver, and the
        // rest get gold. An inform card rated 72 therefore gets silver, because the first test
        // needs more than 74.
        if(currentCard.isInform() && currentCard.rating > 74){
            podestRes = R.drawable.dol_podest_totw;
            trianglesRes = R.drawable.triangles_totw;
            bannerBottomRes = R.drawable.banner_bottom_totw;
        }else if(currentCard.rating <= 74){
            podestRes = R.drawable.dol_podest_silver;
            trianglesRes = R.drawable.triangles_silver;
            bannerBottomRes = R.drawable.banner_bottom_silver;
        }

        ((ImageView)rootView.findViewById(R.id.podest_bottom)).setImageResource(podestRes);
        ((ImageView)rootView.findViewById(R.id.banner_bottom_left)).setImageResource(bannerBottomRes);
        ((ImageView)rootView.findViewById(R.id.banner_bottom_right)).setImageResource(bannerBottomRes);
        ((ImageView)rootView.findViewById(R.id.triangle_background)).setImageResource(trianglesRes);


        FlagAnimationView leftFlag = (FlagAnimationView) rootView.findViewById(R.id.flag_left);
        leftFlag.setBitmap(cardViewState.largeIcon);
        FlagAnimationView rightFlag = (FlagAnimationView) rootView.findViewById(R.id.flag_right);
        rightFlag.setBitmap(cardViewState.largeIcon);
        FlagAnimationView leftBadge = (FlagAnimationView) rootView.findViewById(R.id.badge_left);
        leftBadge.setBitmap(cardViewState.icon);
        FlagAnimationView rightBadge = (FlagAnimationView) rootView.findViewById(R.id.badge_right);
        rightBadge.setBitmap(cardViewState.icon);

        String ratingStr;
        // With overrides, the displayed rating and card data come from the override object, but
        // affordability is still checked against currentCard.groupId.
        if(packOpener.getOverrides() == null){
            ratingStr = String.valueOf(currentCard.rating);
            CardViews.bindCard(hostActivity, cardContainer, currentCard, packOpener.canAfford(currentCard.groupId), true);

        }else {
            ratingStr = String.valueOf(packOpener.getOverrides().getBronzeLimit());
            CardViews.bindCardData(hostActivity, cardContainer, packOpener.getOverrides(), packOpener.canAfford(currentCard.groupId));
        }
        overallLeft.setText(ratingStr);
        overallRight.setText(ratingStr);

        TextView ratingText = (TextView) rootView.findViewById(R.id.rating);
        // Cleared so the number comes only from the counter that ratingAn drives.
        ratingText.setText("");

        playRevealAnimations();
    }
    /**
     * Uses the override's card type when overrides exist, otherwise the current card's type.
     */
    private void applyBannerColor() {
        CardType cardType;
        if(packOpener.getOverrides() == null){
            cardType = currentCard.cardType;
        }else{
            cardType = packOpener.getOverrides().getCardType();
        }
        applyBannerTint(bannerLeft, bannerRight, overallLeft, overallRight, cardType);
    }

    /**
     * Static so the upgrade banners can reuse it. Color.parseColor throws IllegalArgumentException
     * on a malformed colour string, and a null banner colour falls back to the fixed default.
     */
    public static void applyBannerTint(View bannerLeft, View bannerRight, TextView overallLeft, TextView overallRight, CardType cardType) {
        int textColor = Color.parseColor(cardType.getTextColorBanner());

        overallLeft.setTextColor(textColor);
        overallRight.setTextColor(textColor);

        String color = cardType.getBannerColor();
        if (color == null) color = "#e8df7f"; // zlota
        int bannerColor = Color.parseColor(color);

        bannerLeft.setBackgroundColor(bannerColor);
        bannerRight.setBackgroundColor(bannerColor);
    }

    /**
     * Looked up in setupViews and used by applyBannerColor and populateCardViews.
     */
    private View bannerLeft;
    private View bannerRight;
    private TextView overallLeft;
    private TextView overallRight;

    /**
     * Shows the leaderboard, then the result, for currentPack. The finishing flag turns repeat
     * taps into no-ops until bindContinueClick resets it.
     */
    private void finishWalkout() {
        if (finishing) return;
        finishing = true;
        done = true;
        packOpener.showLeaderboard(currentPack);
        packOpener.showResult(currentPack);
    }

    /**
     * Looks up the card's group in ItemRegistry; with no entry, no GIF plays. The enabled flag
     * picks which of two GIF views plays the asset named after the entry's label. A missing asset
     * raises IOException, which is only logged.
     */
    private void loadWalkoutGif(){
        ValueHolder vh = ItemRegistry.INSTANCE.findById(currentCard.groupId);
        if(vh != null) {
            GifImageView gifImageView;
            if(vh.enabled){
                gifImageView = (GifImageView) rootView.findViewById(R.id.gif_view_draw_left);
            } else{
                gifImageView = (GifImageView) rootView.findViewById(R.id.gif_view_draw);
            }

            AssetManager assetMgr = hostActivity.getAssets();
            byte[] gif;
            try {
                InputStream is = assetMgr.open("walkoutGifs/"+vh.label+".gif");

                if(gifImageView!=null) {
                    gif = StringUtils.readAll(is);
                    gifImageView.setBytes(gif);
                    gifImageView.startAnimation();
                }
            } catch (IOException ex) {
                Log.e("smok", "Brak pliku z walkoutem dla id: " + currentCard.groupId);
            }
        }
    }

    /**
     * Buys a pack, chooses which card to walk out, applies colours, builds and starts the reveal,
     * wires the skip button and schedules its appearance.
     */
    private void setupCards() {

        currentPack = packOpener.buyPack(inputData);

        currentCard = currentPack.getCard();

        // Needs at least two entries in cards. If the second entry rates 85, for example, it
        // becomes currentCard and the pack's main card becomes the upgrade shown last.
        if(currentPack.cards.get(1).card.rating >= 83){
            currentCard = currentPack.cards.get(1).card;
            upgradeCard = currentPack.getCard();
        }else {
            currentCard = currentPack.getCard();
            upgradeCard = null;
        }


        applyBannerColor();
		populateCardViews();
        // Not dismissable while the reveal runs, until bindContinueClick sets done again.
        done = false;

        startAnimations();

        skipButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Cancels the pending skip-button reveal and jumps both animators to their end
                // state. That fires mainAnimator's end listeners, which arms the continue tap. It
                // then disables any shield explosions still pending.
                if(delayHandler!= null){
                    delayHandler.removeCallbacksAndMessages(null);
                }
                mainAnimator.end();
                zoomAnimator.end();
                if(shield1Explode != null){
                    shield1Explode.setDisabled(true);
                }
                if(shield2Explode != null){
                    shield2Explode.setDisabled(true);
                }
                if(shield3Explode != null){
                    shield3Explode.setDisabled(true);
                }
                skipButton.setVisibility(View.GONE);
            }
        });

        // The skip button is scheduled only when the opener is visible or the card rates below 75.
        // After 2 s it appears only if a dialog can be shown and the opener is not paused.
        if(packOpener.isVisible() || currentCard.rating < 75) {
            delayHandler = new Handler();
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (canShowDialog() && !packOpener.isPaused()) {
                        skipButton.setVisibility(View.VISIBLE);
                    }
                }
            }, 2000);

        }
    }

    /**
     * Fires confetti for ratings of 86 and up, adds the continue listener, starts the zoom and
     * mainAnimator, then calls onWalkoutEnd right after starting them.
     */
    private void startAnimations() {


        final KonfettiView viewKonfetti = (KonfettiView) rootView.findViewById(R.id.viewKonfetti);
        if(currentCard.rating >= 86){
            if(konfettiEnabled) {
                viewKonfetti.build()
                        .addColors(Color.parseColor("#eede88"))
                        .setDirection(0.0, 359.0)
                        .setSpeed(1f, 5f)
                        .setFadeOutEnabled(true)
                        .setTimeToLive(2000L)
                        .addShapes(Shape.RECT)
                        .addSizes(new Size(8, 5f))
                        .setPosition(-50f, viewKonfetti.getWidth() + 50f, -50f, -50f)
                        .streamFor(100, 2500L);
            }
        }
        // Added after playRevealAnimations' own end listener. mainAnimator is rebuilt on each
        // populateCardViews call, so these listeners do not pile up across replays.
        mainAnimator.addListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                bindContinueClick();
            }
        });

        // Runs alongside mainAnimator; the skip button ends both.
        zoomAnimator = AnimationHelper.createScaleXYAnimator(rootView.findViewById(R.id.zoomable_view), 1.4f, 1.2f, 3500);
        zoomAnimator.start();
        mainAnimator.start();


        onWalkoutEnd();
    }


    /**
     * Restore path. setupViews has already set currentCard from the opener, so no pack is bought
     * and no card is chosen here.
     */
    private void reinitialize() {

        populateCardViews();
        done = false;

        startAnimations();
    }

    /**
     * Hook with an empty body, called from startAnimations right after the animators start.
     */
    public void onWalkoutEnd() {}

    /**
     * Removes the 2 s skip-button callback and releases the timers before the base class tears
     * down the view, so the delayed callback cannot run afterwards.
     */
    @Override
    public void onDestroyView() {
        if(delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
        releaseTimers();
        super.onDestroyView();
    }

    /**
     * Decodes the shield image, scales it to half the view size and passes it to init at a
     * quarter-width, quarter-height offset, which centres it. For a 200×160 view, the bitmap is
     * 100×80 at (50, 40). A zero-sized view makes createScaledBitmap throw.
     */
    public void drawShieldBitmap(ExplodeView16 explodeView16){
        int w = explodeView16.getWidth();
        int h = explodeView16.getHeight();

        Bitmap bitmapHolder = BitmapFactory.decodeResource(getResources(), R.drawable.walkout_shield_front);
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmapHolder, (int)(0.5f*w), (int)(0.5f*h), true);

        explodeView16.init((int)(w*0.25f), (int)(h*0.25f), scaledBitmap);
        explodeView16.invalidate();

        bitmapHolder.recycle();
        scaledBitmap.recycle();
    }

    /**
     * Must be called before the fragment's views are set up.
     */
    public void setPackOpener(PackView packOpener) {
        this.packOpener = packOpener;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_pack_open20, container, false);
    }

    @Override
    protected void setupViews() {
        final AdditionalRewardDialog d = new AdditionalRewardDialog(this, (MainActivity) hostActivity);
        // The reward dialog is offered only when the opener is enabled and no bonus is pending.
        // onReadyToStart consumes the pending reward under the same condition.
        if (packOpener.isEnabled()){
            d.showIfNoPending();
        }
        inputData = packOpener.getPackType();


        skipButton = (Button) rootView.findViewById(R.id.skip);
        nextButton = (Button) rootView.findViewById(R.id.next_button);
        skipButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);

        imageLoader = new ResourceHelper(hostActivity);
        bannerLeft = rootView.findViewById(R.id.banner_left);
        bannerRight = rootView.findViewById(R.id.banner_right);
        overallLeft = (TextView) rootView.findViewById(R.id.overall_left);
        overallRight = (TextView) rootView.findViewById(R.id.overall_right);
        cardContainer = (ViewGroup) rootView.findViewById(R.id.pack_opener_card);
        inputData = packOpener.getPackType();
        if (packOpener.hasSelection()) {
            currentCard = packOpener.getCard();
            // Colours are applied now, before layout, because only currentCard or the overrides
            // are needed for them.
            applyBannerColor();
            WalkoutFragment self = this;
            onRootLayout(() -> self.reloadAfterRestore());
        } else {
            WalkoutFragment self = this;
            onRootLayout(() -> self.onReadyToStart(d));
        }
    }

    /**
     * False while a reveal is running, true before it starts and once it ends or the walkout
     * finishes.
     */
    @Override
    public boolean isDismissable() {
        return done;
    }
}
