/*
 * Shows three cup tiles, for euro, copa and ucl. Tapping a tile checks whether that cup's
 * preferences hold scores. If they do, a last-cup dialog asks whether to continue or start over.
 * Otherwise the cup's groups screen opens at once. The busy flag, set when the dialog opens and
 * cleared by its dismiss action, lets only one dialog exist at a time.
 */
package worldcup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.game.MainActivity;
import app.navigation.TouchFeedback;
import app.worldcup.GroupsPage;

import com.solvenix.smoqgames24.ucl.CupController;
import com.solvenix.smoqgames24.ucl.CupFactory;

import tournament.GroupsHostTab;

import app.dialog.Dialog2;

/**
 * Main menu with three cup options.
 * If a cup has saved progress the user is offered to continue; otherwise it starts fresh.
 */
public class CupMenuFragment extends BaseFragment {

    /**
     * True while a last-cup dialog is open; startCup ignores calls while it is set.
     */
    private boolean busy = false;
    private CupSelectionListener listener;

    /**
     * Decides between the continue dialog and a fresh start. Scores stored under the id count as
     * saved progress.
     */
    public static boolean isCupSaved(MainActivity activity, String id) {
        CupPreferences pref = new CupPreferences(id, activity);
        return pref.hasScores();
    }

    private void onEuroClick(View view) {
        openEuro();
    }

    private void onCopaClick(View view) {
        openCopa();
    }

    private void onUclClick(View view) {
        openUcl();
    }

    /**
     * The listener goes straight into a field of the new instance.
     */
    public static CupMenuFragment newInstance(CupSelectionListener php) {
        CupMenuFragment fragment = new CupMenuFragment();
        fragment.listener = php;
        return fragment;
    }

    /**
     * Each open method uses one id for the saved check, the dialog and the competition lookup.
     * Each pairs that id with its own groups screen.
     */
    private void openCopa() {
        MainActivity act = getMainActivity();
        if (isCupSaved(act, "copa")) {
            startCup("copa");
        } else {
            CupInfo ui = Competitions.INSTANCE.getCompetition("copa");
            act.navigateTo(new GroupsHostTab(ui, act));
        }
    }

    private void openEuro() {
        MainActivity act = getMainActivity();
        if (isCupSaved(act, "euro")) {
            startCup("euro");
        } else {
            CupInfo ui = Competitions.INSTANCE.getCompetition("euro");
            act.navigateTo(new GroupsPage(ui, act));
        }
    }

    private void openUcl() {
        MainActivity act = getMainActivity();
        if (isCupSaved(act, "ucl")) {
            startCup("ucl");
        } else {
            CupInfo ui = Competitions.INSTANCE.getCompetition("ucl");
            act.navigateTo(new GroupsPresenter(ui, act));
        }
    }

    /**
     * A second tap while the dialog is up returns here without effect. The dismiss action resets
     * busy, so whichever button closes the dialog, the tiles work again.
     */
    public void startCup(String name) {
        if (busy)
            return;

        busy = true;
        Dialog2.show(this, new LastCupDialog(this, name)).setDismissAction(new Runnable() {
            @Override
            public void run() {
                busy = false;
            }
        });
    }

    @Override
    public ViewGroup createRootView(LayoutInflater li, ViewGroup par) {
        return (ViewGroup) li.inflate(R.layout.menu_real_cups, par, false);
    }

    @Override
    public void setupViews() {
        // Tiles cup1, cup2 and cup3 map in that order to euro, copa and ucl.
        View view = TouchFeedback.addPressEffect(rootView.findViewById(R.id.cup1));
        view.setOnClickListener(v -> onEuroClick(v));

        view = TouchFeedback.addPressEffect(rootView.findViewById(R.id.cup2));
        view.setOnClickListener(v -> onCopaClick(v));

        view = TouchFeedback.addPressEffect(rootView.findViewById(R.id.cup3));
        view.setOnClickListener(v -> onUclClick(v));
    }

    /**
     * Called from the dialog's continue path to rebuild the saved controller for the given cup id.
     */
    public CupController loadCupState(String name) {
        return CupFactory.restoreCup(name, getMainActivity());
    }

    public interface CupSelectionListener {

    }
}
