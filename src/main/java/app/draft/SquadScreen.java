/*
 * Edits a squad with no build result, so it uses the empty formation key and shows the filter
 * panel. When picking, it offers only owned cards, and it can open the friendly match menu.
 */
package app.draft;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.invite.FriendlyMatchMenuItem;

public class SquadScreen extends FormationScreenBase implements CardEntry2.FormationHost {

    public SquadScreen(MainActivity activity) {
        super(activity, null);
    }

    @Override
    public boolean isSbcShield() {
        return false;
    }

    @Override
    public Fragment createFragment() {
        return CardEntry2.newInstance(this);
    }

    @Override
    public void openFriendlyMatch() {
        activity.navigateTo(new FriendlyMatchMenuItem(activity));
    }

    @Override
    public boolean isDraftMode() {
        return true;
    }
}
