/*
 * Tracks one word-guessing puzzle: the answer, a pool of letter choices, and what currently fills
 * each answer slot. answerLetters and usedIndexes run in parallel with one entry per answer
 * character, using "" and -1 for an empty slot. Separator characters (space, * and #) are slots
 * that are never filled. placeLetter and removeLetter move choices in and out of slots.
 * syncAnswers clears extra letters and hides choices that are no longer needed, and revealLetter
 * fixes one slot and blocks it. saveState and restoreState hand the live collections over by
 * reference.
 */
package com.solvenix.smoqgames24.logoquiz;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class LogoPuzzle2 {
    private String answer;
    private List<String> letterChoices;

    /**
     * Parallel to usedIndexes: slot i holds the letter text, and usedIndexes[i] holds the choice
     * index it came from.
     */
    private List<String> answerLetters=new ArrayList<>();
    //used indexes contain indexes of letterChoices
    private List<Integer> usedIndexes=new ArrayList<>();
    /**
     * blockedIndexes holds answer slots fixed by revealLetter. hiddenIndexes holds choice indexes
     * that syncAnswers has taken out of play.
     */
    private Set<Integer> blockedIndexes=new HashSet<>();
    private Set<Integer> hiddenIndexes=new HashSet<>();

    /**
     * Once set, isComplete reports true, which also stops placeLetter and removeLetter.
     */
    boolean gaveUp;


    LogoPuzzle2(String answer, List<String> letterChoices) {
        this.answer = answer;
        this.letterChoices=letterChoices;

        // Separator positions get entries too, so each list index lines up with an answer
        // character.
        for(int i=0;i<answer.length();i++) {
            answerLetters.add("");
            usedIndexes.add(-1);
        }

    }

    private void clearLetter(int index) {
        answerLetters.set(index, "");
        usedIndexes.set(index, -1);
    }

    /**
     * Scans left to right for the first empty slot that is not a separator, and returns -1 when
     * none is left.
     */
    private int findEmptySlot() {
        for(int i=0;i<answerLetters.size();i++) {
            if (answerLetters.get(i).isEmpty()
                && !isSeparatorAt(i)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * An empty slot counts as wrong, and a separator never does. For answer "AB" with slot 1
     * empty, index 1 is wrong.
     */
    private boolean isWrongLetter(int index) {
        return !answerLetters.get(index).equals(String.valueOf(answer.charAt(index))) &&
                !isSeparatorAt(index);
    }

    private boolean isSeparatorAt(int index) {
        return isSeparator(String.valueOf(answer.charAt(index)));
    }

    public static boolean isSeparator(String s) {
        return s.equals(" ") || s.equals("*") || s.equals("#");
    }

    private void fillSlot(int index, int emptySlot) {
        String letter = letterChoices.get(index);
        answerLetters.set(emptySlot, letter);
        usedIndexes.set(emptySlot, index);
    }

    /**
     * Returns the slot that was filled, or -1. It refuses when the puzzle is complete, when the
     * choice already sits in a slot, or when the choice is hidden, and it also returns -1 when
     * every slot is taken.
     */
    public synchronized int placeLetter(int index) {
        if (isComplete()) {
            return -1;
        }

        if (usedIndexes.contains(index)) {
            return -1;
        }

        if (hiddenIndexes.contains(index)) {
            return -1;
        }

        int emptySlot=findEmptySlot();

        if (emptySlot!=-1) {
            fillSlot(index, emptySlot);
        }

        return emptySlot;
    }

    public synchronized IndexChanges syncAnswers() {
        IndexChanges indexChanges=new IndexChanges();
        List<String> copy=new ArrayList<>();
        // copy starts as the multiset of letters the answer still needs, with separators left out.
        for(int i=0;i<answer.length();i++) {
            String c = String.valueOf(answer.charAt(i));
            if (!isSeparatorAt(i)) {
                copy.add(c);
            }
        }

        // Letters are removed from copy one at a time, correct slots first, so a misplaced letter
        // beyond the answer's count of it is cleared even if it is correct elsewhere.
        for(int i=0;i< answerLetters.size();i++) {
            if (!isSeparatorAt(i) && !isWrongLetter(i)) {
                copy.remove(answerLetters.get(i));
            }
        }
        // A wrong slot keeps its letter while copy still holds that letter, because the letter is
        // needed elsewhere. For answer "AB" with slots "A","A", slot 0 uses up the only A, so slot
        // 1 is cleared and reported.
        for(int i=0;i< answerLetters.size();i++) {
            String letter = answerLetters.get(i);
            if (!isSeparatorAt(i) && isWrongLetter(i)) {
                if (copy.contains(letter)) {
                    copy.remove(copy.indexOf(letter));
                } else {
                    clearLetter(i);
                    indexChanges.clearedIndexes.add(i);
                }
            }
        }

        // What is left in copy is still unplaced. An unused choice not matched against it is
        // hidden: with copy ["B"] and unused choices "B","C", "C" is hidden. Hidden choices build
        // up across calls.
        for(int i=0;i<letterChoices.size();i++) {
            if (!usedIndexes.contains(i)) {
                String s = letterChoices.get(i);
                if (copy.contains(s)) {
                    copy.remove(copy.indexOf(s));
                } else {
                    indexChanges.hiddenIndexes.add(i);
                    hiddenIndexes.add(i);
                }
            }
        }
        return indexChanges;
    }

    /**
     * Picks a random wrong slot, so at least one slot must be wrong: Random.nextInt(0) throws.
     * previousIndex is the choice that was in the slot, or -1 if the slot was empty.
     */
    public synchronized LetterReveal revealLetter() {
        LetterReveal letterReveal=new LetterReveal();
        List<Integer> wrongLetters=new ArrayList<>();

        for(int i=0;i<answer.length();i++) {
            if (isWrongLetter(i)) {
                wrongLetters.add(i);
            }
        }

        int index=wrongLetters.get(new Random().nextInt(wrongLetters.size()));
        letterReveal.index=index;
        letterReveal.previousIndex=usedIndexes.get(index);

        // The letter is removed before the slot is blocked, because removeLetter refuses blocked
        // slots.
        removeLetter(index);
        blockedIndexes.add(letterReveal.index);

        String rightLetter = String.valueOf(answer.charAt(index));
        letterReveal.letter =rightLetter;
        answerLetters.set(index, rightLetter);

        int choicesIndex=-1;
        // Looks for an unused choice carrying the right letter among choice indexes 0 to 13. If
        // one is found, it fills the slot and the result reports choiceIndex.
        for(int i=0;i<14;i++) {
            if (letterChoices.get(i).equals(rightLetter)
                    && !usedIndexes.contains(i)) {
                choicesIndex=i;
                break;
            }
        }
        if (choicesIndex!=-1) {
            fillSlot(choicesIndex, index);
            letterReveal.answerIndex=-1;
            letterReveal.choiceIndex =choicesIndex;
        } else {
            // Otherwise the letter is taken from the last slot that holds it in a wrong position.
            // That slot's choice moves here, and answerIndex tells the caller which slot was
            // emptied.
            int otherIndex=-1;
            for(int i=0;i<answer.length();i++) {
                if (answerLetters.get(i).equals(rightLetter)
                        && isWrongLetter(i)) {
                    otherIndex=i;
                }
            }
            fillSlot(removeLetter(otherIndex), index);
            letterReveal.choiceIndex =-1;
            letterReveal.answerIndex=otherIndex;
        }
        return letterReveal;
    }

    public synchronized void giveUp() {
        this.gaveUp =true;
    }

    /**
     * These getters return the live collections, so changes made by a caller change the puzzle
     * itself.
     */
    public List<String> getAnswerLetters() {
        return answerLetters;
    }

    public Set<Integer> getBlockedIndexes() {
        return blockedIndexes;
    }

    public Set<Integer> getHiddenIndexes() {
        return hiddenIndexes;
    }

    /**
     * Results of syncAnswers: answer slots that were emptied and choice indexes that were newly
     * hidden.
     */
    static class IndexChanges {
        List<Integer> clearedIndexes=new ArrayList<>();
        List<Integer> hiddenIndexes=new ArrayList<>();
    }

    static class LetterReveal {
        int index; int previousIndex; String letter;
        int choiceIndex; int answerIndex;
    }

    public LogoState saveState() {
        LogoState state=new LogoState();
        state.answerLetters=answerLetters;
        state.blockedIndexes=blockedIndexes;
        state.usedIndexes=usedIndexes;
        state.hiddenIndexes=hiddenIndexes;
        return state;
    }


    public List<Integer> getUsedIndexes() {
        return usedIndexes;
    }


    /**
     * Full means no empty non-separator slot remains, while complete means every slot is correct
     * or the player gave up.
     */
    public boolean isFull() {
        return findEmptySlot()==-1;
    }


    public boolean isComplete() {
        if (gaveUp) {
            return true;
        }
        for(int i=0;i<answerLetters.size();i++) {
            if (isWrongLetter(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the choice index freed from the slot, or -1 if the puzzle is complete, the slot is
     * blocked or the slot is empty.
     */
    public synchronized int removeLetter(int index) {
        if (!isComplete() && !blockedIndexes.contains(index)) {
            int result=usedIndexes.get(index);
            if (result==-1) {
                return -1;
            }
            usedIndexes.set(index, -1);
            answerLetters.set(index, "");
            return result;
        }
        return -1;
    }

    /**
     * Takes the state's collections as its own, so the saved state and the puzzle stay linked
     * afterwards.
     */
    public void restoreState(LogoState state) {
        answerLetters=state.answerLetters;
        usedIndexes=state.usedIndexes;
        blockedIndexes=state.blockedIndexes;
        hiddenIndexes=state.hiddenIndexes;
    }
}
