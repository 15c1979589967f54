/*
 * Presenter for a single logo puzzle screen. It rebuilds the puzzle from the team catalog and the
 * stored state, hands it to OneLogoFragment through the LogoHost callbacks, and saves progress as
 * JSON when the fragment asks. The coin calls read and write the bonus counter on the activity's
 * progress object. A new repository is created on each call, so nothing is cached between calls.
 */
package com.solvenix.smoqgames24.logoquiz;

import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.achievements.AchievementType;

import app.game.AchievementManager;
import app.game.MainActivity;
import com.google.gson.Gson;
import app.zalrevo.LogoStateRepository;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.util.Pair2;

import java.util.List;
import java.util.Set;

public class LogoCellPresenter implements NavigationPresenter,
        OneLogoFragment.LogoHost {
    private int stage;
    private int cellIndex;
    private MainActivity activity;

    public LogoCellPresenter(MainActivity activity, int levelIndex, int logoIndex) {
        this.activity = activity;
        this.stage = levelIndex;
        this.cellIndex = logoIndex;
    }

    @Override
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
    }

    @Override
    public boolean hidesMainTopBar() {
        return true;
    }

    @Override
    public boolean hidesChevronTopBar() {
        return PresenterDefaults.hidesChevronTopBar(this);
    }

    @Override
    public boolean isRestorable() {
        return PresenterDefaults.isRestorable(this);
    }

    @Override
    public Fragment createFragment() {
        return OneLogoFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public Pair2<LogoPuzzle, LogoPuzzle2> getPuzzleData() {
        // Looks up the catalog puzzle at cellIndex on the stage's page; an index outside that page
        // throws here.
        LogoPuzzle puzzle = TeamCatalog.getTeamPage(stage).get(cellIndex);

        LogoStateRepository logoStateRepository = new LogoStateRepository(activity);
        app.zalrevo.LogoState state = logoStateRepository.getState(stage, cellIndex);

        // The solved flag is recomputed from storage on every call, and a missing stored row
        // counts as unsolved.
        puzzle.solved = state != null && state.finished;

        LogoPuzzle2 logoPuzzle2 = new LogoPuzzle2(puzzle.answer, puzzle.letters);

        // Saved partial progress is replayed only for an unsolved puzzle that has stored JSON and
        // an image id other than the one excluded here; otherwise logoPuzzle2 stays as built from
        // the answer and letters.
        if (!puzzle.solved && state != null && state.data != null && puzzle.imageId != 110749) {
            LogoState savedState = new Gson().fromJson(state.data, LogoState.class);
            logoPuzzle2.restoreState(savedState);
        }
        return new Pair2<>(puzzle, logoPuzzle2);
    }

    @Override
    public boolean hasCoins() {
        LogoStateRepository logoStateRepository = new LogoStateRepository(activity);
        Set<Integer> finishedLogos = logoStateRepository.getFinishedLogos(stage);

        // True once the stage's finished count plus one reaches 30: 29 finished gives 30 and true,
        // 28 finished gives 29 and false.
        return finishedLogos.size() + 1 >= 30;
    }

    @Override
    public void addCoins(int coins) {
        activity.getProgress().setBonus(activity.getProgress().getBonus() + coins);
    }

    @Override
    public int getCoins() {
        return activity.getProgress().getBonus();
    }

    @Override
    public void saveGame(LogoPuzzle2 logoPuzzle2) {
        String json = new Gson().toJson(logoPuzzle2.saveState());

        LogoStateRepository logoStateRepository = new LogoStateRepository(activity);
        // Stores the JSON snapshot with the completion flag, so getPuzzleData later reads a
        // completed puzzle back as finished.
        logoStateRepository.saveState(cellIndex, stage, json, logoPuzzle2.isComplete());

        // The achievement check runs on every save of a complete puzzle, not only the first.
        if (logoPuzzle2.isComplete()) {
            new AchievementManager(activity).checkAndUnlock(AchievementType.LOGO_QUIZ);
        }
    }

    @Override
    public void spendCoins(int price) {
        // Uses the same bonus counter as addCoins and getCoins and lowers it by price.
        activity.getProgress().setBonus(activity.getProgress().getBonus() - price);
    }
}
