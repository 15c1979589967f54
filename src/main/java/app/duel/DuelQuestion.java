/*
 * Holds a duel question's type, its answer cards and the correct card's index.
 */
package app.duel;

import com.solvenix.smoqgames24.duel.DuelQuestionType;

import app.cards.Card;

import java.util.List;

public class DuelQuestion {
    DuelQuestionType type;
    List<Card> answers;
    int correctIndex;
}
