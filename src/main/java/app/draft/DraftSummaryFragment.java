/*
 * Shows the end-of-draft summary: three highlighted player cards, up to three grouped rows with a
 * count each, a chemistry bar, a rating counter with five star images and a score circle. All data
 * comes from the SummaryCallback passed to newInstance. setupViews reads the SummaryData once,
 * binds the rows and cards, hides every area and chains the animations. Cards fade in first, then
 * the stats area, then the rating, chemistry and score counters, then the grouped rows; the bottom
 * area appears only at the end, and the sequence starts on the first global layout pass.
 */
package app.draft;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import app.cards.Card;
import app.cards.ChallengeEntry;
import app.cards.ChallengeIndex;
import app.cards.PlayerRecord;
import app.cards.PlayerRecordIndex;
import app.game.BaseFragment;
import app.util.AnimationHelper;
import app.util.ResourceHelper;

public class DraftSummaryFragment extends BaseFragment {

	/**
	 * Set only by newInstance; every data lookup and the OK action go through it, so it must be
	 * non-null before setupViews runs.
	 */
	protected SummaryCallback callback;
	private ImageView ratingStars1;
	private ImageView ratingStars2;
	private ImageView ratingStars3;
	private ImageView ratingStars4;
	private ImageView ratingStars5;
	private ViewGroup leftCard;
	private ViewGroup centerCard;
	private ViewGroup rightCard;
	private ResourceHelper imageHelper;
	private AnimatorSet summaryAnimator;
	private View okButton;

	/**
	 * DraftSummaryPresenter fills each row slot so that exactly one of its Id or Chem fields is
	 * nonzero: positive tally keys go into the Id field, and negative keys are negated into the
	 * Chem field.
	 */
	public static class SummaryData {
		public Lineup squad;
		public int rating;
		public int chemistry;

		public int averageRating;

		public int averageScore;

		public int averageChemistry;

		public int centerNationId; // 0 if <players_nation_id> < 0
		public int leftNationId;
		public int rightNationId;

		public int centerNationChem; // 0 if <players_nation_id> >= 0 | ABS(<players_nation_id>) is the <nation_id>
		public int leftNationChem;
		public int rightNationChem;

		/**
		 * These values become each row's count text and are the sorted tally values from the
		 * presenter, not ratings computed here.
		 */
		public int centerNationRating;
		public int leftNationRating;
		public int rightNationRating;

		// filled by presenter
		public Card cardLeftRef;
		public Card cardCenterRef;
		public Card cardRightRef;
	}

	public interface SummaryCallback {
		SummaryData getSummary();

		PlayerRecordIndex getSquadInfo();

		ChallengeIndex getNations();

		void bindCard(Card stamina, ViewGroup card);

		void onOkClicked();
	}

	/**
	 * The callback is stored on the instance directly, so it exists only for fragments created
	 * through this factory.
	 */
	public static DraftSummaryFragment newInstance(SummaryCallback callback) {
		DraftSummaryFragment fragment = new DraftSummaryFragment();
		fragment.callback = callback;
		return fragment;
	}

	@Override
	public ViewGroup createRootView(final LayoutInflater inflater, final ViewGroup container) {
		return (ViewGroup) inflater.inflate(R.layout.dialog_draft_summary, container, false);
	}

	@Override
	protected void setupViews() {
		// Created here because it needs hostActivity; bindNationRow and bindNationRowFallback use
		// it, so it must exist before the rows are bound.
		imageHelper = new ResourceHelper(hostActivity);

		okButton = rootView.findViewById(R.id.ok_button);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callback.onOkClicked();
			}
		});
		ratingStars1 = (ImageView) rootView.findViewById(R.id.ratingStars1);
		ratingStars2 = (ImageView) rootView.findViewById(R.id.ratingStars2);
		ratingStars3 = (ImageView) rootView.findViewById(R.id.ratingStars3);
		ratingStars4 = (ImageView) rootView.findViewById(R.id.ratingStars4);
		ratingStars5 = (ImageView) rootView.findViewById(R.id.ratingStars5);

		/*@formatter:off*/
		ViewGroup topPlayersArea = (ViewGroup) rootView.findViewById(R.id.topPlayersArea);
		View nationsArea = (ViewGroup) rootView.findViewById(R.id.nationsArea);
		View chemRatingArea =(ViewGroup) rootView.findViewById(R.id.chemRatingScoreArea);
		ViewGroup bottomArea = (ViewGroup) rootView.findViewById(R.id.bottomArea);
		
		// These three callback lookups run once per setupViews, and the SummaryData returned here
		// drives every view bound below.
		SummaryData stats = callback.getSummary();
		PlayerRecordIndex players = callback.getSquadInfo();
		ChallengeIndex challenges = callback.getNations();
		
		// row 1
		// LEFT
		if(stats.leftNationId != 0) {
			// A nonzero Id means the presenter's key was positive, so the row is looked up in the
			// PlayerRecordIndex; an Id of 0 leaves the row as inflated.
			ViewGroup summaryTopPlayerView = (ViewGroup) nationsArea.findViewById(R.id.nationLeft);
			bindNationRow(summaryTopPlayerView, stats.leftNationRating, players, stats.leftNationId);
		}
		
		// RIGHT
		if(stats.rightNationId != 0) {
			ViewGroup summaryTopPlayerView = (ViewGroup) nationsArea.findViewById(R.id.nationRight);
			bindNationRow(summaryTopPlayerView, stats.rightNationRating, players, stats.rightNationId);
		}
		
		// CENTER
		if(stats.centerNationId != 0) {
			ViewGroup summaryTopPlayerView = (ViewGroup) nationsArea.findViewById(R.id.nationCenter);
			bindNationRow(summaryTopPlayerView, stats.centerNationRating, players, stats.centerNationId);
		}
		
		// row 1 FALLBACK
		// LEFT
		if(stats.leftNationChem != 0) {
			// A nonzero Chem value is a negative key that the presenter negated, so this row is
			// resolved through the ChallengeIndex instead; for example, a key of -12 arrives here
			// as 12. Because the presenter never sets both fields for one slot, at most one of the
			// two bind calls runs for each row.
			ViewGroup summaryTopPlayerView = (ViewGroup) nationsArea.findViewById(R.id.nationLeft);
			bindNationRowFallback(summaryTopPlayerView, stats.leftNationRating, challenges, stats.leftNationChem);
		}
				
		// RIGHT
		if(stats.rightNationChem != 0) {
			ViewGroup summaryTopPlayerView = (ViewGroup) nationsArea.findViewById(R.id.nationRight);
			bindNationRowFallback(summaryTopPlayerView, stats.rightNationRating, challenges, stats.rightNationChem);
		}
				
		// CENTER
		if(stats.centerNationChem != 0) {
			ViewGroup summaryTopPlayerView = (ViewGroup) nationsArea.findViewById(R.id.nationCenter);
			bindNationRowFallback(summaryTopPlayerView, stats.centerNationRating, challenges, stats.centerNationChem);
		}

		//  row 2
		ProgressBar chemBar = (ProgressBar) chemRatingArea.findViewById(R.id.chemistryProgressBar);

		// chem value
		TextView chemistry = (TextView) chemRatingArea.findViewById(R.id.chemistry);
		TextView rating = (TextView) chemRatingArea.findViewById(R.id.rating);
		TextView scoreText = (TextView) chemRatingArea.findViewById(R.id.score);
		ProgressBar scoreCircle = (ProgressBar) chemRatingArea.findViewById(R.id.scoreCircle);

		// ALWAYS
		chemBar.setProgress(0);
		scoreCircle.setProgress(0);

		// Texts and bars start at zero so that no final value shows before the counter animators
		// run.
		chemistry.setText("0");
		rating.setText("0");
		scoreText.setText("0");

		// row 3
		int chem = stats.chemistry;
		// team is the squad rating; the score circle later animates to team + chem, so a rating of
		// 80 with a chemistry of 95 targets 175.
		int team = stats.rating;
		
		// CARDS row
		leftCard = (ViewGroup) rootView.findViewById(R.id.cardLeft);
		centerCard = (ViewGroup) rootView.findViewById(R.id.cardCenter);
		rightCard = (ViewGroup) rootView.findViewById(R.id.cardRight);
		
		// hide all before the animation
		leftCard.setAlpha(0f);
		centerCard.setAlpha(0f);
		rightCard.setAlpha(0f);
		
		// An alpha of 0 keeps the areas laid out but unseen until their fade-in animators run.
		nationsArea.setAlpha(0f);
		chemRatingArea.setAlpha(0f);
		
		centerCard.setAlpha(0);
		leftCard.setAlpha(0);
		rightCard.setAlpha(0);
		
		// bottomArea stays INVISIBLE until the end listener of summaryAnimator shows it.
		bottomArea.setVisibility(View.INVISIBLE);
		
		// CARD BINDING/FILLING
		callback.bindCard(stats.cardLeftRef, leftCard);
		// The three bindCard calls fill the left, center and right cards while they are still
		// transparent. The presenter puts its best forward or winger on the left, its best
		// non-wing midfielder in the center and its best defender on the right.
		callback.bindCard(stats.cardCenterRef, centerCard);
		callback.bindCard(stats.cardRightRef, rightCard);
		// EOF CARDS

		AnimatorSet cardsAnimator = new AnimatorSet();
		// The cards fade in one after another, left, center, then right, each with a timing
		// argument of 500.
		cardsAnimator.playSequentially(AnimationHelper.createFadeInTimed(leftCard, 500),
				AnimationHelper.createFadeInTimed(centerCard, 500),
				AnimationHelper.createFadeInTimed(rightCard, 500));
		
		final AnimatorSet starsAnimator = new AnimatorSet();
		// The rating counter and the star frame animator both target team and play together, so
		// the digits and stars advance in step.
		final Animator counter = AnimationHelper.createCounterAnimator(team, rating, 2000);
		counter.setInterpolator(new AccelerateDecelerateInterpolator());
		Animator starsFrameAnimator = AnimationHelper.createFrameAnimator(team, 2000, ratingStars1, ratingStars2,
				ratingStars3, ratingStars4, ratingStars5);
		starsAnimator.playTogether(counter, starsFrameAnimator);

		final ProgressBar barBottom = chemBar;
		Animator chemBarCounterAnimator = AnimationHelper.createProgressWithCounter(barBottom, chem, chemistry, 2000);
		final TextView barBottomText = scoreText;
		Animator scoreAnimator = AnimationHelper.createProgressWithCounter(scoreCircle, team + chem, barBottomText,
				2000);
		AnimatorSet ratingsAnimators = new AnimatorSet();
		// Stars, the chemistry bar and the score circle run one after another, each given 2000 as
		// its timing argument.
		ratingsAnimators.playSequentially(starsAnimator, chemBarCounterAnimator, scoreAnimator);
		
		summaryAnimator = new AnimatorSet(); 
		// Overall order: cards, stats area fade-in, the three rating animations, then the nations
		// area fade-in.
		summaryAnimator.playSequentially(cardsAnimator,
				AnimationHelper.createFadeInTimed(chemRatingArea, 500),
				ratingsAnimators,
				AnimationHelper.createFadeInTimed(nationsArea, 500));

		// Only onAnimationEnd acts, revealing bottomArea. AnimatorSet also calls onAnimationEnd
		// after a cancel, so bottomArea appears even if the sequence is cut short.
		summaryAnimator.addListener(new Animator.AnimatorListener() {
		    @Override
		    public void onAnimationCancel(Animator animation) {
		    }
		    @Override
		    public void onAnimationRepeat(Animator animation) {
		    }
		    @Override
		    public void onAnimationStart(Animator animation) {
		    }
		    @Override
		    public void onAnimationEnd(Animator animation) {
		    	// SHOW END
		    	bottomArea.setVisibility(View.VISIBLE);
		    }
		});
		/** EOF Basic */

		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Starting on the first global layout waits until the views have been measured;
				// the listener is handed to ResourceHelper.removeGlobalLayoutListener before start
				// so that later layout passes are not meant to restart the set.
				ResourceHelper.removeGlobalLayoutListener(rootView, this);
				summaryAnimator.start();
			}
		});
		/*@formatter:on*/
	}

	/**
	 * Fills one row from the PlayerRecordIndex entry numbered nationId; the parameter is named
	 * leftNation but serves all three rows. The count text is always set, while the name and flag
	 * are set only when an entry exists. The name changes only if the record's shortName resolves
	 * to a nonzero string resource id, so an unresolved name keeps the layout's own text.
	 */
	private void bindNationRow(final ViewGroup leftNation, int rating, PlayerRecordIndex players, int nationId) {
		/*@formatter:off*/
		PlayerRecord info = players.getByNumber(nationId);

		TextView playersText = (TextView) leftNation.findViewById(R.id.nationPlayers);
		playersText.setText(hostActivity.getString(R.string.draft_players_count, rating));
		
		if(info != null) {
			int textResId = imageHelper.getStringResourceId(info.shortName);
			if(textResId != 0) {
			    TextView nationName = (TextView) leftNation.findViewById(R.id.nationName);
			    nationName.setText(textResId);
			}
			
			ImageView flagNation = (ImageView) leftNation.findViewById(R.id.nationFlag);
			Drawable flag = imageHelper.getFlagDrawable(nationId);
			flagNation.setImageDrawable(flag);
		}
		/*@formatter:on*/
	}

	/**
	 * Fills one row from the ChallengeIndex entry with this id: the name comes from the entry's
	 * text, and the league drawable is set only when the entry is active. An unknown id clears the
	 * name to an empty string, and an inactive entry leaves the flag image unchanged.
	 */
	private void bindNationRowFallback(final ViewGroup nation, int rating, ChallengeIndex nations, int nationId) {
		/*@formatter:off*/
		ChallengeEntry info = nations.getById(nationId);

		TextView playersText = (TextView) nation.findViewById(R.id.nationPlayers);
		playersText.setText(hostActivity.getString(R.string.draft_players_count, rating));
		
		if(info != null) {
		    TextView nationName = (TextView) nation.findViewById(R.id.nationName);
		    nationName.setText(info.text);

		    if(info.active) {
    		    ImageView nationFlag = (ImageView) nation.findViewById(R.id.nationFlag);
    		    Drawable flag = imageHelper.getLeagueDrawable(nationId);
    		    nationFlag.setImageDrawable(flag);
		    }
		} else {
		    TextView nationName = (TextView) nation.findViewById(R.id.nationName);
            nationName.setText("");
		}
		/*@formatter:on*/
	}
}
