/*
 * Supplies a list of Formation objects through getSquads.
 */
package app.draft;

import app.cards.Formation;

import java.util.List;

public interface SquadProvider {
	
	List<Formation> getSquads();	
}
