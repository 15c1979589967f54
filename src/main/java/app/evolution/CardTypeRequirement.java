/*
 * Restricts an evolution to cards whose card type is in a given list, and builds the requirement's
 * display text from that list.
 */
package app.evolution;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.smoqgames.belvelin24.R;

import app.game.MainActivity;
import app.pack.PackOverrides;

import java.util.List;

public class CardTypeRequirement implements EvolutionRequirement {
	public CardTypeRequirement(List<CardType> ids) {
		this.cardTypes = ids;
	}
	private final List<CardType> cardTypes;
	@Override
	public boolean isSatisfiedBy(PackOverrides pack) {
		return cardTypes.contains(pack.getCardType());
	}

	@Override
	public String describe(MainActivity activity) {
		// Only the first listed type is named, so the text shows one type even when several types
		// match; an empty list makes get(0) throw.
		return activity.getString(R.string.evo_card_type, cardTypes.get(0).getName());
	}
}
