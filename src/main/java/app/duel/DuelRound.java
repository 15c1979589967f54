/*
 * Generates duel quiz questions and keeps the round's counters. The constructor splits the
 * catalog's male, rare-gold, non-ancient cards into goalkeepers and the rest. nextQuestion picks a
 * random type, draws four cards with distinct values from one pool and sets the correct index.
 * checkAnswer or onMiss then update the streak and miss counters, both kept as PriceTier values.
 */
package app.duel;

import com.solvenix.smoqgames24.duel.DuelQuestionType;
import com.solvenix.smoqgames24.gamemodel.CardType;

import app.cards.Card;
import app.cards.CardCatalog;
import app.util.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DuelRound {
    private int correctIndex;
    private PriceTier missCounter;
    private boolean answered;
    private DuelQuestion currentQuestion;
    private List<Card> specialCards;
    private List<Card> regularCards;
    private Random random;
    private PriceTier streakCounter;

    public DuelRound(CardCatalog cardCatalog, Random random) {
        // Misses start at 1 + 2 = 3 and count down on each miss; the streak starts at 0.
        this.missCounter = new PriceTier(1, 2);
        this.regularCards = new ArrayList();
        this.specialCards = new ArrayList();
        this.streakCounter = new PriceTier(0, 0);
        this.random = random;
        for (Card card : cardCatalog.getAllCards()) {
            if (card.isMale && card.cardType == CardType.RARE_GOLD && !card.ancient) {
                (card.isGoalkeeper() ? this.specialCards : this.regularCards).add(card);
            }
        }
    }

    // Draws random cards until one has a value not yet in usedValues.
    private Card pickCard(DuelQuestionType duelQuestionType, List<Integer> usedValues, boolean special) {
        while (true) {
            // The pool must be non-empty and contain a card whose value is absent from usedValues;
            // otherwise this loop keeps drawing.
            Card card = ListUtils.randomItem((special ? this.specialCards : this.regularCards), this.random);
            if (!usedValues.contains(duelQuestionType.getAttributeOverall(card))) {
                return card;
            }
        }
    }

    /**
     * Types that show attributes get a random correct index; other types take the highest value.
     * Strict > keeps the first index on ties, so values 78, 91, 85, 80 give index 1. An empty list
     * would give -1.
     */
    private int pickIndex(DuelQuestionType duelQuestionType, List<Card> list) {
        if (duelQuestionType.shouldShowAttributes()) {
            return this.random.nextInt(list.size());
        }
        int bestIndex = -1;
        int bestValue = -1;
        for (int index = 0; index < list.size(); index++) {
            int attributeOverall = duelQuestionType.getAttributeOverall(list.get(index));
            if (attributeOverall > bestValue) {
                bestIndex = index;
                bestValue = attributeOverall;
            }
        }
        return bestIndex;
    }

    private List<Card> buildChoices(DuelQuestionType duelQuestionType, boolean special) {
        ArrayList choices = new ArrayList();
        ArrayList usedValues = new ArrayList();
        // Four choices per question. For PAC, a first card at 85 blocks 84, 85 and 86, so every
        // later card must differ from it by at least 2.
        for (int i = 0; i < 4; i++) {
            Card card = pickCard(duelQuestionType, usedValues, special);
            choices.add(card);
            int attributeOverall = duelQuestionType.getAttributeOverall(card);
            usedValues.add(Integer.valueOf(attributeOverall));
            // Attribute questions also exclude neighbouring values.
            if (duelQuestionType == DuelQuestionType.DEF || duelQuestionType == DuelQuestionType.DRI || duelQuestionType == DuelQuestionType.PHY || duelQuestionType == DuelQuestionType.PAC || duelQuestionType == DuelQuestionType.SHO || duelQuestionType == DuelQuestionType.PAS) {
                usedValues.add(Integer.valueOf(attributeOverall + 1));
                usedValues.add(Integer.valueOf(attributeOverall - 1));
            }
        }
        return choices;
    }

    public boolean checkAnswer(int answer) {
        this.answered = true;
        boolean correct = answer == this.correctIndex;
        if (correct) {
            this.streakCounter.increment();
        } else {
            // A wrong answer goes through onMiss, so it also marks the question answered and
            // lowers the miss count by one, for example from 3 to 2.
            onMiss();
        }
        return correct;
    }

    public void onMiss() {
        this.answered = true;
        this.missCounter.decrement();
    }

    public int getStreak() {
        return this.streakCounter.getValue();
    }

    public Integer getMissCount() {
        return this.missCounter.getValue();
    }

    public DuelQuestion nextQuestion() {
        // Cleared here and set by checkAnswer or onMiss, so isAnswered tells whether the current
        // question has been resolved.
        this.answered = false;
        DuelQuestionType randomType = randomType(this.random);
        // nextInt(11) == 0 draws from the goalkeeper pool in about one question in eleven.
        List<Card> buildChoices = buildChoices(randomType, this.random.nextInt(11) == 0);
        int pickIndex = pickIndex(randomType, buildChoices);
        this.correctIndex = pickIndex;
        DuelQuestion duelQuestion = new DuelQuestion();
        duelQuestion.answers = buildChoices;
        duelQuestion.correctIndex = pickIndex;
        duelQuestion.type = randomType;
        this.currentQuestion = duelQuestion;
        return duelQuestion;
    }

    public int getScore() {
        // Only right answers score. For example, 2 correct and 1 miss gives 2.
        return this.streakCounter.getValue();
    }

    public DuelQuestionType randomType(Random random) {
        DuelQuestionType[] values = DuelQuestionType.values();
        return values[random.nextInt(values.length)];
    }

    public boolean isAnswered() {
        return this.answered;
    }
}
