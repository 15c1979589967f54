/*
 * Shows one logo puzzle as a row of answer slots above fourteen letter-choice views, and drives
 * play through a LogoPuzzle2 game object supplied by the LogoHost. setupViews pulls the puzzle and
 * game from the host and builds the slot layout from the answer text. It then either shows the
 * finished answer or wires clicks and restores saved placements. Each tap or hint first changes
 * the game, then mirrors the returned indexes onto the views, then calls host.saveGame. Hints cost
 * coins held by the host, and solving triggers a reward and fade animations.
 */
package com.solvenix.smoqgames24.logoquiz;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.game.MainActivity;
import app.util.AnimationHelper;
import app.util.Pair2;
import app.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class OneLogoFragment extends BaseFragment {

    /**
     * Fourteen letter-choice views, upper row then lower row. Index i here matches puzzle.letters
     * index i and the choice index passed to the game.
     */
    private static final int[] letterViewIds = {
            R.id.letter1, R.id.letter2, R.id.letter3, R.id.letter4, R.id.letter5,
            R.id.letter6, R.id.letter7,
            R.id.lower_letter1, R.id.lower_letter2, R.id.lower_letter3, R.id.lower_letter4, R.id.lower_letter5,
            R.id.lower_letter6, R.id.lower_letter7
    };

    /**
     * Eighteen answer slots, where slot i shows character i of the answer. Answers must be at most
     * 18 characters long because initLayout indexes this array by character position.
     */
    private static final int[] starViewIds = {
            R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5,
            R.id.star6, R.id.star7, R.id.star8, R.id.star9,
            R.id.lower_star1, R.id.lower_star2, R.id.lower_star3, R.id.lower_star4, R.id.lower_star5,
            R.id.lower_star6, R.id.lower_star7, R.id.lower_star8, R.id.lower_star9
    };

    /**
     * Set in setupViews to the answer length, which counts spaces and marker characters too.
     */
    private int slotCount;
    private LogoPuzzle puzzle;
    private LogoPuzzle2 game;
    private LogoHost host;
    private View hintTopBar;

    /**
     * One Animation instance is shared by every slot, so they all fade in together.
     */
    private void fadeInAllSlots() {
        Animation animation = AnimationUtils.loadAnimation(hostActivity, R.anim.fade_in);
        for (int i = 0; i < slotCount; i++) {
            fadeInSlot(animation, i);
        }
    }

    private void fadeInSlot(Animation animation, int i) {
        View view = getSlotImage(i);

        setSlotCircle(i);

        view.startAnimation(animation);
    }

    /**
     * fillAfter keeps the hints at their faded-out end state. Clearing the listeners stops taps on
     * the now-invisible buttons.
     */
    private void fadeOutHints() {
        Animation animation = AnimationUtils.loadAnimation(hostActivity, R.anim.fade_out);
        animation.setFillAfter(true);

        View hint1 = rootView.findViewById(R.id.hint);
        View hint2 = rootView.findViewById(R.id.hint2);
        View hint3 = rootView.findViewById(R.id.hint3);
        hint1.setOnClickListener(null);
        hint2.setOnClickListener(null);
        hint3.setOnClickListener(null);
        hint1.startAnimation(animation);
        hint2.startAnimation(animation);
        hint3.startAnimation(animation);
    }

    /**
     * Once the puzzle is solved, this disables every choice view and fades them all out together
     * over 3000 ms.
     */
    private void animateLogoLetters() {
        AnimatorSet as = new AnimatorSet();
        List<Animator> animators = new ArrayList<Animator>();
        for (int letterViewId : letterViewIds) {
            View letter = rootView.findViewById(letterViewId);
            letter.setOnClickListener(null);
            animators.add(AnimationHelper.createFadeOutAnimator(letter, 3000));
        }
        as.playTogether(animators);
        as.start();
    }

    /**
     * Each slot is a ViewGroup holding a circle_image child and a circle_text child; these lookups
     * reach into it.
     */
    private View getSlotImage(final int slot) {
        ViewGroup star = rootView.findViewById(starViewIds[slot]);
        return star.findViewById(R.id.circle_image);
    }

    private TextView getSlotText(final int slot) {
        ViewGroup star = rootView.findViewById(starViewIds[slot]);
        return (TextView) star.findViewById(R.id.circle_text);
    }

    private View getLetterView(int index) {
        return rootView.findViewById(letterViewIds[index]);
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_one_logo, container, false);
    }

    private void hideView(int viewId) {
        rootView.findViewById(viewId).setVisibility(View.GONE);
    }

    /**
     * The price is checked against the host's balance before anything is applied. With 4 coins, a
     * SOLVE costing 5 only shows the not-enough toast.
     */
    private void tryUseHint(int money, HintType hintToUse) {
        if (money > host.getCoins()) {
            ((MainActivity) this.hostActivity).showToast(hostActivity.getString(R.string.not_enough_hints));
        } else {
            applyHintEffect(hintToUse, money);
        }
    }

    private static void doNothing() {
    }

    /**
     * host is set only here, so an instance made any other way has a null host, and setupViews
     * skips all setup.
     */
    public static Fragment newInstance(LogoCellPresenter host) {
        OneLogoFragment r = new OneLogoFragment();
        r.host = host;
        return r;
    }

    private void setupHintButtons() {
        View hintRemove = rootView.findViewById(R.id.hint);
        hintRemove.setVisibility(View.VISIBLE);
        hintRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmHint(HintType.REMOVE_UNNECESSARY_LETTERS);
            }
        });

        View hintSolve = rootView.findViewById(R.id.hint2);
        hintSolve.setVisibility(View.VISIBLE);
        hintSolve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmHint(HintType.SOLVE);
            }
        });

        View hintOneLetter = rootView.findViewById(R.id.hint3);
        hintOneLetter.setVisibility(View.VISIBLE);
        hintOneLetter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmHint(HintType.ONE_LETTER);
            }
        });
    }

    /**
     * puzzle.letters must hold at least as many entries as letterViewIds.
     */
    private void setupLetterViews() {
        for (int i = 0; i < letterViewIds.length; i++) {
            View letter = getLetterView(i);
            setLetterText(letterViewIds[i], this.puzzle.letters.get(i));
            setupLetterClick(i);
        }
    }

    private void saveProgress() {
        host.saveGame(game);
    }

    /**
     * Prices are SOLVE 5, REMOVE_UNNECESSARY_LETTERS 2, and 1 for any other hint. Nothing is
     * charged until the user confirms and tryUseHint passes.
     */
    private void confirmHint(HintType hint) {
        String confirmMessage;
        // hint cost in coins
        int money;
        switch (hint) {
            case SOLVE:
                confirmMessage = hostActivity.getString(R.string.pass_logo);
                money = 5;
                break;
            case REMOVE_UNNECESSARY_LETTERS:
                confirmMessage = hostActivity.getString(R.string.remove_unecessary_letters);
                money = 2;
                break;
            default:
                confirmMessage = hostActivity.getString(R.string.show_one_letter_explanation);
                money = 1;
        }
        showConfirm(confirmMessage,
                hostActivity.getString(R.string.yes),
                hostActivity.getString(R.string.cancel),
                () -> tryUseHint(money, hint), () -> doNothing());
    }

    /**
     * Once the game is complete, this does nothing and charges nothing. Otherwise it changes the
     * game and mirrors the returned indexes onto the views. It then spends the coins, refreshes
     * the coin count in the activity's top bar, and saves.
     */
    private void applyHintEffect(HintType hint, int money) {
        if (!game.isComplete()) {
            switch (hint) {
                case SOLVE:
                    game.giveUp();
                    fillRevealedLetters();
                    onPuzzleSolved();
                    break;
                case REMOVE_UNNECESSARY_LETTERS:
                    // syncAnswers reports which slots to clear and which choice views to hide.
                    LogoPuzzle2.IndexChanges indexChanges = game.syncAnswers();
                    for (Integer l : indexChanges.clearedIndexes) {
                        revealLetter(l);
                    }
                    for (Integer l : indexChanges.hiddenIndexes) {
                        hideLetter(l);
                    }
                    break;
                case ONE_LETTER:
                    // A -1 in answerIndex, choiceIndex or previousIndex means that side effect does not
                    // apply to this reveal.
                    LogoPuzzle2.LetterReveal hint3 = game.revealLetter();
                    // The revealed slot fades in with its circle image and gets its letter. The
                    // other indexes clear a slot, hide a choice or show a choice again.
                    Animation animation = AnimationUtils.loadAnimation(hostActivity, R.anim.fade_in);
                    fadeInSlot(animation, hint3.index);
                    setSlotLetter(hint3.index, hint3.letter);

                    if (hint3.answerIndex != -1) {
                        revealLetter(hint3.answerIndex);
                    }
                    if (hint3.choiceIndex != -1) {
                        hideLetter(hint3.choiceIndex);
                    }
                    if (hint3.previousIndex != -1) {
                        showLetter(hint3.previousIndex);
                    }
                    // Filling the last slot through this hint can finish the puzzle here.
                    shakeIfWrong();
                    break;
            }
            host.spendCoins(money);
            ((TextView) this.hintTopBar.findViewById(R.id.suchCoinsCount)).setText(String.valueOf(host.getCoins()));

            saveProgress();
        }
    }

    /**
     * Tapping a slot asks the game to take its letter back. The returned choice index is shown
     * again and the slot text is cleared; -1 leaves everything unchanged.
     */
    private void setupSlotClick(final int slot) {
        rootView.findViewById(starViewIds[slot]).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = game.removeLetter(slot);
                if (index != -1) {
                    revealLetter(slot);
                    getLetterView(index).setVisibility(View.VISIBLE);
                    saveProgress();
                }
            }
        });

    }

    /**
     * Tapping a choice copies its shown text into the slot the game picks and hides the choice. A
     * result of -1 leaves everything unchanged.
     */
    private void setupLetterClick(final int index) {
        final View letterView = getLetterView(index);
        letterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int slot = game.placeLetter(index);
                if (slot != -1) {
                    TextView letterText = letterView.findViewById(R.id.circle_text);
                    String letter = letterText.getText().toString();
                    v.setVisibility(View.INVISIBLE);
                    setSlotLetter(slot, letter);
                    shakeIfWrong();
                    saveProgress();
                }
            }
        });
    }

    private void setupSlotClicks() {
        for (int i = 0; i < slotCount; i++) {
            setupSlotClick(i);
        }
    }

    private void setSlotCircle(int i) {
        View view = getSlotImage(i);

        ImageView imageView = view.findViewById(R.id.circle_image);
        imageView.setImageResource(R.drawable.circle);
    }

    private void setLetterText(int id, String randomLetter) {
        ViewGroup letterView = rootView.findViewById(id);
        TextView textView = letterView.findViewById(R.id.circle_text);
        textView.setText(randomLetter);
    }

    /**
     * Acts only when every slot is filled: a correct answer finishes the puzzle, and a wrong one
     * shakes both answer rows.
     */
    protected void shakeIfWrong() {
        if (game.isFull()) {
            if (game.isComplete()){
                onPuzzleSolved();
            } else {
                View answerView = rootView.findViewById(R.id.answer_view);
                View answerView2 = rootView.findViewById(R.id.answer_view2);
                Animation animShake = AnimationUtils.loadAnimation(hostActivity, R.anim.shake);
                answerView.startAnimation(animShake);
                answerView2.startAnimation(animShake);
            }
        }
    }

    /**
     * Sets the slot's text to empty; callers use it to empty a slot.
     */
    protected void revealLetter(int index1) {
        setSlotLetter(index1, "");
    }

    /**
     * Shared end step for a typed solution and for the SOLVE hint. The 10-coin bonus is given only
     * when host.hasCoins() is true; otherwise a plain congratulation is shown.
     */
    protected void onPuzzleSolved() {

        fadeInAllSlots();
        if (host.hasCoins()) {
            ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.hints_added, 10));
            host.addCoins(10);
        } else {
            ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.drareno_congratulations));
        }

        AnimationHelper.createFadeInAnimator(rootView.findViewById(R.id.logo_image2), 3000).start();
        animateLogoLetters();
        fadeOutHints();
    }

    protected void hideLetter(int index) {
        View view = getLetterView(index);
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * Walks the answer text: a space keeps an invisible gap, '*' removes the slot from the layout,
     * and '#' shows a return-arrow glyph. Slots past the answer length are then removed, so a
     * 6-character answer hides slots 6 to 17.
     */
    protected void initLayout() {
        int i = 0;
        String initials = puzzle.answer;
        int length = initials.length();
        for (; i < length; i++) {
            View view = rootView.findViewById(starViewIds[i]);
            if (puzzle.answer.charAt(i) == ' ') {
                view.setVisibility(View.INVISIBLE);
            } else if (puzzle.answer.charAt(i) == '*') {
                view.setVisibility(View.GONE);
            }
            if (puzzle.answer.charAt(i) == '#') {
                setSlotLetter(i, "\u21B5");
            }
        }
        // length is reused as the loop counter from here on.
        for (; length < starViewIds.length; length++) {
            hideView(starViewIds[length]);
        }
    }

    protected void setSlotLetter(int i, final String letter) {
        TextView textViewLetter = getSlotText(i);
        textViewLetter.setText(letter);
    }

    protected void fillAllLetters() {
        fillRevealedLetters();
    }

    /**
     * Writes every non-separator answer character into its slot. This is used when the answer is
     * given away or already solved.
     */
    protected void fillRevealedLetters() {
        for (int i = 0; i < slotCount; i++) {
            String letter = String.valueOf(puzzle.answer.charAt(i));
            if (!LogoPuzzle2.isSeparator(letter)) {
                setSlotLetter(i, letter);
            }
        }
    }

    @Override
    protected void setupViews() {
        if (host == null) {
            return;
        }

        Pair2<LogoPuzzle, LogoPuzzle2> data = host.getPuzzleData();

        // The coin bar is looked up in the activity, not in this fragment's layout.
        this.hintTopBar = this.hostActivity.findViewById(R.id.hint_top_bar);

        puzzle = data.first;
        game = data.second;
        slotCount = puzzle.answer.length();

        View logoImage = rootView.findViewById(R.id.logo_image);
        View background = rootView.findViewById(R.id.logo_image2);
        background.setBackgroundDrawable(new ResourceHelper(this.hostActivity).getHerbDrawable(puzzle.imageId));
        logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The full image goes on the background view, while the logo view gets the scratched
        // version unless the puzzle is solved.
        ScratchBackground.applyBackground(hostActivity, logoImage, puzzle.imageId, puzzle.solved, puzzle.fixedTile);

        initLayout();

        // A solved puzzle shows the full answer and hides and disables every choice; hint buttons
        // and slot clicks are never wired.
        if (puzzle.solved) {
            fillAllLetters();
            for (int i : letterViewIds) {
                View view = rootView.findViewById(i);
                view.setOnClickListener(null);
                view.setVisibility(View.INVISIBLE);
            }
        } else {
            setupHintButtons();
            setupSlotClicks();
            setupLetterViews();

            // Restores saved state from the game: used choices are hidden, placed letters are
            // written back by slot position, blocked slots get their circle, and hint-hidden
            // choices are hidden again. -1 and empty strings mark unused entries.
            for (Integer i : game.getUsedIndexes()) {
                if (i != -1) {
                    hideLetter(i);
                }
            }

            {
                int i = 0;
                for (String letter : game.getAnswerLetters()) {
                    if (!"".equals(letter)) {
                        setSlotLetter(i, letter);
                    }
                    i++;
                }
            }

            for (Integer i : game.getBlockedIndexes()) {
                setSlotCircle(i);
            }

            for (Integer i : game.getHiddenIndexes()) {
                hideLetter(i);
            }
        }
    }

    protected void showLetter(int showIndex) {
        View view = getLetterView(showIndex);
        view.setVisibility(View.VISIBLE);
    }

    @Keep
    enum HintType {
        REMOVE_UNNECESSARY_LETTERS, SOLVE, ONE_LETTER
    }

    /**
     * Everything the fragment needs from its owner: the puzzle with its game state, the coin
     * balance, and persistence. saveGame is called after each tap or hint that changes the game.
     */
    public interface LogoHost {

        Pair2<LogoPuzzle, LogoPuzzle2> getPuzzleData();

        boolean hasCoins();

        void addCoins(int value);

        int getCoins();

        void saveGame(LogoPuzzle2 game);

        void spendCoins(int money);
    }
}
