/*
 * Adapts ClubTier items to CardSelector: selecting one creates a pack entry for it in the game
 * engine, and an item's id is its id field.
 */
package app.market;

import app.cards.ClubTier;
import app.game.MainActivity;

public class CollectionItemHandler implements CardSelector<ClubTier> {

  private MainActivity host;

  public CollectionItemHandler(MainActivity host) {
    this.host = host;
  }

  @Override
  public void select(ClubTier item) {
    host.getAppComponent().getGameEngine().createPackEntry(item);
  }

  @Override
  public int getId(ClubTier item) {
    return item.id;
  }
}
