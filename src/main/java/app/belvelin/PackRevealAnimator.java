/*
 * Drives the reveal of a single opened card. It fills a layout with the card's art, rating and
 * tier backgrounds, plays a staged fade and slide sequence with optional confetti, and then hands
 * control back through the pack callback. init() must run first, because it reads the card from
 * the callback and caches the views that bindCard() later writes to. start2() then binds the card,
 * which also builds revealAnimator. Only after that does playConfetti() start the animator.
 */
package app.belvelin;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.smoqgames24.cards.FlagAnimationView;
import com.solvenix.smoqgames24.gamemodel.CardType;
import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.game.CardViews;
import app.cards.Card;
import app.navigation.AnimationEndListener;
import app.pack.PackActions;
import app.pack.PackImage;
import app.pack.WalkoutFragment;
import app.util.AnimationHelper;
import app.util.ResourceHelper;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class PackRevealAnimator {
    private BaseFragment navigator;
    private PackActions callback;
    private Activity activity;
    private Card card;
    private ViewGroup root;
    private ViewGroup cardContainer;
    private TextView overallLeft;
    private TextView overallRight;
    private View bannerLeft;
    private View bannerRight;
    private PackImage cardStats;
    private ResourceHelper presenter;
    /**
     * Gates confetti together with the rating threshold in playConfetti(); it starts true and
     * nothing in this class changes it.
     */
    private boolean confettiEnabled = true;
    /**
     * Built in playRevealAnimation() and started in playConfetti(), so it stays null until
     * bindCard() has run.
     */
    private AnimatorSet revealAnimator;

    /**
     * Only stores references; every view lookup happens later, in init() and bindCard().
     */
    public PackRevealAnimator(Activity activity, BaseFragment navigator, PackActions callback, ViewGroup root) {
        this.activity = activity;
        this.navigator = navigator;
        this.callback = callback;
        this.root = root;
    }

    /**
     * Sets the view's alpha to 0 immediately rather than when the animator starts. Every view
     * passed here is therefore hidden from the moment the sequence is built, through the 1200 ms
     * start delay, until its own step plays. An id missing from root makes findViewById return
     * null, and setAlpha then throws.
     */
    private ObjectAnimator createFadeIn(int id) {
        View view = root.findViewById(id);

        view.setAlpha(0.f);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0.f, 1.f);

        return animator;
    }

    private void playRevealAnimation() {
        ObjectAnimator flagLeftAnimator = createFadeIn(R.id.overall_left);
        ObjectAnimator flagRightAnimator = createFadeIn(R.id.overall_right);

        // The glass overlay fades over 500 ms right away, outside revealAnimator and its delay, so
        // it clears while everything else is still hidden.
        AnimationHelper.createFadeOutTimed(root.findViewById(R.id.glass), 500).start();

        ObjectAnimator podestAnimator = createFadeIn(R.id.face);
        ObjectAnimator podest2Animator = createFadeIn(R.id.face2);
        // Both faces fade together over 1000 ms; this is the second step of the sequence.
        AnimatorSet podestAnimatorSet = new AnimatorSet();
        podestAnimatorSet.setDuration(1000);

        podestAnimatorSet.playTogether(podestAnimator, podest2Animator);

        ObjectAnimator flagAnimatorLeft = createFadeIn(R.id.flag_left);
        ObjectAnimator flagAnimatorRight = createFadeIn(R.id.flag_right);
        ObjectAnimator badgeAnimatorLeft = createFadeIn(R.id.badge_left);
        ObjectAnimator badgeAnimatorRight = createFadeIn(R.id.badge_right);

        AnimatorSet flagAnimatorSet = new AnimatorSet();
        flagAnimatorSet.playTogether(flagAnimatorLeft, flagAnimatorRight);

        AnimatorSet badgeAnimatorSet = new AnimatorSet();
        badgeAnimatorSet.playTogether(badgeAnimatorLeft, badgeAnimatorRight);

        AnimatorSet fadeInAnimator = new AnimatorSet();
        fadeInAnimator.playTogether(flagLeftAnimator, flagRightAnimator);

        AnimatorSet flagsAnimatorSet = new AnimatorSet();
        // Groups the flag, badge and overall-rating fades; setDuration on the parent set applies
        // 1000 ms to every child animator.
        flagsAnimatorSet.playTogether(flagAnimatorSet, badgeAnimatorSet, fadeInAnimator);
        flagsAnimatorSet.setDuration(1000);

        final TextView ratingView = (TextView) root.findViewById(R.id.rating);
        // Counts the rating text from 25 up to the card's rating over 1500 ms, so a rating of 88
        // shows 25, 26, … 88, and a rating below 25 would count down. The animated value comes
        // back as an Integer, hence the int cast.
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setObjectValues(25, card.rating);
        valueAnimator.setDuration(1500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int newRating = (int) animation.getAnimatedValue();
                ratingView.setText(String.valueOf(newRating));
            }
        });

        ObjectAnimator positionAnimator = createFadeIn(R.id.position);
        ObjectAnimator clubAnimator = createFadeIn(R.id.club);
        ObjectAnimator nationAnimator = createFadeIn(R.id.nation);
        ObjectAnimator leagueAnimator = createFadeIn(R.id.league);

        // Each slide starts offset by the view's measured size and returns to 0. Position starts
        // half its width to the left, nation a full width to the left, club a full width to the
        // right and league a full height below. If a view has not been laid out yet, its size is 0
        // and it only fades.
        View positionView = (TextView) root.findViewById(R.id.position);
        AnimatorSet positionAnimatorSet = new AnimatorSet();
        positionAnimatorSet.playTogether(positionAnimator, ObjectAnimator.ofFloat(positionView, "translationX", -positionView.getWidth() / 2.0f, 0));

        View nationView = (ImageView) root.findViewById(R.id.nation);
        AnimatorSet nationAnimatorSet = new AnimatorSet();
        nationAnimatorSet.playTogether(nationAnimator, ObjectAnimator.ofFloat(nationView, "translationX", -nationView.getWidth(), 0));

        View clubView = (ImageView) root.findViewById(R.id.club);
        AnimatorSet clubAnimatorSet = new AnimatorSet();
        clubAnimatorSet.playTogether(clubAnimator, ObjectAnimator.ofFloat(clubView, "translationX", clubView.getWidth(), 0));

        View leagueView = (ImageView) root.findViewById(R.id.league);
        AnimatorSet leagueAnimatorSet = new AnimatorSet();
        leagueAnimatorSet.playTogether(leagueAnimator, ObjectAnimator.ofFloat(leagueView, "translationY", leagueView.getHeight(), 0));

        // Each stat row pairs a label id with a value id and slides with an offset of 20; the name
        // uses an offset of -20.
        AnimatorSet name = WalkoutFragment.fadeSlideInView(root, R.id.name, -20);
        AnimatorSet attacking = WalkoutFragment.slideInPair(root, R.id.att_pac_txt, 20, R.id.att_pac);
        AnimatorSet flair = WalkoutFragment.slideInPair(root, R.id.att_sho_txt, 20, R.id.att_sho);
        flair.setStartDelay(100);
        AnimatorSet passing = WalkoutFragment.slideInPair(root, R.id.att_pas_txt, 20, R.id.att_pas);
        passing.setStartDelay(300);
        AnimatorSet defense = WalkoutFragment.slideInPair(root, R.id.att_dri_txt, 20, R.id.att_dri);
        defense.setStartDelay(400);
        AnimatorSet physical = WalkoutFragment.slideInPair(root, R.id.att_def_txt, 20, R.id.att_def);
        physical.setStartDelay(500);
        AnimatorSet chance = WalkoutFragment.slideInPair(root, R.id.att_phy_txt, 20, R.id.att_phy);
        chance.setStartDelay(600);

        // The six rows start together but with delays of 0, 100, 300, 400, 500 and 600 ms, so they
        // appear staggered, and this set ends only when the last-delayed row finishes.
        AnimatorSet attributesSet = new AnimatorSet();
        attributesSet.playTogether(attacking, flair, passing, defense, physical, chance);

        AnimatorSet mainAnimatorSet = new AnimatorSet();
        // First step: the rating counter, the club, nation and league slides and the flags group
        // all start together, and the step ends only when its longest child ends.
        mainAnimatorSet.playTogether(valueAnimator, clubAnimatorSet, nationAnimatorSet, leagueAnimatorSet, flagsAnimatorSet);

        // Stored in the field rather than started here; playConfetti() starts it, so the 1200 ms
        // delay counts from that call. The order is main set, podium faces, position, attributes,
        // then name.
        revealAnimator = new AnimatorSet();
        revealAnimator.setStartDelay(1200);

        revealAnimator.playSequentially(mainAnimatorSet, podestAnimatorSet, positionAnimatorSet, attributesSet, name);
    }

    /**
     * Requires init() to have set card, presenter, cardContainer and the overall views. It fills
     * every view and then builds revealAnimator through playRevealAnimation().
     */
    private void bindCard() {

        cardStats = WalkoutFragment.createCardViewState(this.card, presenter);

        int podestRes;
        int trianglesRes;
        int bannerRes;
        // Inform cards get the totw art only above 74, so an inform card rated 74 falls to silver.
        // Any card rated 75 or more that is not inform gets gold.
        if (card.isInform() && card.rating > 74) {
            podestRes = R.drawable.dol_podest_totw;
            trianglesRes = R.drawable.triangles_totw;
            bannerRes = R.drawable.banner_bottom_totw;
        }
        else if (card.rating > 74) {
            podestRes = R.drawable.dol_podest;
            trianglesRes = R.drawable.triangles_gold;
            bannerRes = R.drawable.banner_bottom;
        }
        else {
            podestRes = R.drawable.dol_podest_silver;
            trianglesRes = R.drawable.triangles_silver;
            bannerRes = R.drawable.banner_bottom_silver;
        }

        ImageView podestView = (ImageView) root.findViewById(R.id.podest_bottom);
        podestView.setImageResource(podestRes);

        ImageView imageViewleft = (ImageView) root.findViewById(R.id.banner_bottom_left);
        imageViewleft.setImageResource(bannerRes);
        ImageView imageViewright = (ImageView) root.findViewById(R.id.banner_bottom_right);
        imageViewright.setImageResource(bannerRes);

        ImageView triangleView = (ImageView) root.findViewById(R.id.triangle_background);
        triangleView.setImageResource(trianglesRes);

        // Both flags share the large icon and both badges the small icon from cardStats, which is
        // built above from the card and presenter.
        FlagAnimationView flagLeft = (FlagAnimationView) root.findViewById(R.id.flag_left);
        flagLeft.setBitmap(cardStats.largeIcon);
        FlagAnimationView flagRight = (FlagAnimationView) root.findViewById(R.id.flag_right);
        flagRight.setBitmap(cardStats.largeIcon);

        FlagAnimationView badgeLeft = (FlagAnimationView) root.findViewById(R.id.badge_left);
        badgeLeft.setBitmap(cardStats.icon);
        FlagAnimationView badgeRight = (FlagAnimationView) root.findViewById(R.id.badge_right);
        badgeRight.setBitmap(cardStats.icon);

        // The overall texts get the final rating at once but stay invisible, because createFadeIn
        // zeroes their alpha when the reveal is built below.
        String ratingTxt = String.valueOf(card.rating);
        overallLeft.setText(ratingTxt);
        overallRight.setText(ratingTxt);

        // The callback's affordability answer for the card's groupId is passed into the card view
        // binding.
        CardViews.bindCard(this.activity, cardContainer, card, this.callback.canAfford(card.groupId), false);

        // Cleared so the counter starts empty; the ValueAnimator fills it only once the delayed
        // sequence reaches it.
        TextView ratingView = (TextView) root.findViewById(R.id.rating);
        ratingView.setText("");

        playRevealAnimation();

    }

    /**
     * Runs from init(), before start2(), so the banner tint and card-type image are in place
     * before any reveal.
     */
    private void bindCardVisuals() {
        WalkoutFragment.applyBannerTint(bannerLeft, bannerRight, overallLeft, overallRight, card.cardType);

        ImageView cardView = (ImageView) root.findViewById(R.id.card_color);
        CardType.setCardImage(activity, cardView, card.cardType);
    }

    private void playConfetti() {
        KonfettiView konfettiView = (KonfettiView) root.findViewById(R.id.viewKonfetti);

        // Confetti fires only for ratings above 85, so 86 fires and 85 does not. Particles stream
        // for 2500 ms from a strip at y -50, above the top edge, reaching 50 beyond each side of
        // the view width; each particle lives 2000 ms and fades out.
        if (card.rating > 85 && confettiEnabled) {
            konfettiView.build().addColors(Color.parseColor("#eede88"))
                    .setDirection(0.0D, 359.0D)
                    .setSpeed(1.0F, 5.0F)
                    .setFadeOutEnabled(true)
                    .setTimeToLive(2000L)
                    .addShapes(Shape.RECT)
                    .addSizes(new Size(8, 5f))
                    .setPosition(-50.0F, (float) konfettiView.getWidth() + 50.0F, -50.0F, -50.0F)
                    .streamFor(100, 2500L);
        }
        // Starts the sequence built in bindCard(). When it ends, the callback's onAction runs only
        // if the navigator reports that it can show a dialog.
        revealAnimator.start();
        revealAnimator.addListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (navigator.canShowDialog()) {
                    callback.onAction();
                }
            }
        });
    }

    /**
     * Must precede start2(): it creates the resource helper, caches the banner and overall views,
     * takes the card from the callback and applies the card-type visuals. The zoomable view is
     * enlarged to 1.2 on both axes.
     */
    public void init() {
        presenter = new ResourceHelper(this.activity);

        bannerLeft = root.findViewById(R.id.banner_left);
        bannerRight = root.findViewById(R.id.banner_right);

        overallLeft = (TextView) root.findViewById(R.id.overall_left);
        overallRight = (TextView) root.findViewById(R.id.overall_right);

        card = this.callback.getCard();
        cardContainer = (ViewGroup) root.findViewById(R.id.pack_opener_card);

        View zoomableView = root.findViewById(R.id.zoomable_view);
        zoomableView.setScaleX(1.2f);
        zoomableView.setScaleY(1.2f);
        bindCardVisuals();
    }

    public void release() {
    }

    /**
     * Order matters: bindCard() builds revealAnimator and playConfetti() starts it, so reversing
     * the calls would start a null animator.
     */
    public void start2() {
        bindCard();

        playConfetti();
    }
}
