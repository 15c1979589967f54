/*
 * Screen that pairs a formation with a TournamentStartFragment and acts as that fragment's host.
 * createFragment passes this screen in, so the fragment's host casts succeed. It reports draft
 * mode and no SBC shield.
 */
package app.draft;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.sbc.SbcBuildResult;

public class TournamentStartScreen extends FormationScreenBase implements TournamentStartFragment.TournamentStartHost {
    public TournamentStartScreen(MainActivity hostActivity, SbcBuildResult formation) {
        super(hostActivity, formation);
    }

    @Override
    public boolean isSbcShield() {
        return false;
    }

    @Override // app.draft.FormationScreenBase
    public Fragment createFragment() {
        return TournamentStartFragment.newInstance(this);
    }

    @Override
    public boolean isDraftMode() {
        return true;
    }
}
