/*
 * Shows the tournament list screen. setupViews finds the views, starts the progress animation,
 * hides the header and cups, and asks the host to fetch tournaments. The load listener then shows
 * an error that leaves the screen, an update prompt, or the remaining time and a two-column grid.
 * Tapping an item either opens a start screen with a built request or records the current
 * tournament and opens TournamentPresenter2. The list's layout state is stored with the host in
 * onStop and read back in setupViews.
 */
package app.tournament;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.draft.TournamentStartScreen;
import app.game.BaseFragment;
import app.game.MainActivity;
import app.sbc.MenOnlyRequirement;
import app.sbc.PlayerCountRequirement;
import app.sbc.SbcBuildResult;
import app.sbc.WomenOnlyRequirement;
import app.sbc.Requirement;
import app.store.ui.FormationsFragment;
import app.store.ui.ListSpacingDecoration;
import app.util.ResourceHelper;

import com.solvenix.smoqgames24.cards.GenderOption;
import com.solvenix.smoqgames24.tournaments.TournamentStatus;
import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.List;

public class TournamentListFragment extends BaseFragment {

    /**
     * Set only by newInstance, and every host call assumes the fragment was created that way.
     */
    private TournamentListHost host;
    private ImageView progressImage;
    private TextView remainingText;
    private View headerView;
    private View connectingLayout;
    private RecyclerView recyclerView;
    private View cupsView;
    /**
     * Stays null until showTournaments runs, which is why onStop and the restore in setupViews
     * check it.
     */
    private RecyclerView.LayoutManager layoutManager;

    public static TournamentListFragment newInstance(TournamentListHost host) {
        TournamentListFragment fragment = new TournamentListFragment();
        fragment.host = host;
        return fragment;
    }

    private String formatRemaining(int secondsLeft) {
        return ResourceHelper.formatRemainingTime(secondsLeft, hostActivity.getResources());
    }

    private void goBack2() {
        host.goBack();
    }

    /**
     * The callback passed with the message runs goBack2, so every error path ends by popping this
     * screen through the host.
     */
    private void showError(String errorMessage) {
        showMessageWithCallback(errorMessage, () -> goBack2());
    }

    /**
     * This is the only place that hides the connecting layout. The error and update paths leave it
     * visible.
     */
    private void showTournaments(List<TournamentItem> items) {
        connectingLayout.setVisibility(View.GONE);
        layoutManager = new GridLayoutManager(hostActivity, 2);
        recyclerView.setLayoutManager(layoutManager);
        TournamentAdapter adapter = new TournamentAdapter(items, (MainActivity) hostActivity,
                this::onTournamentSelected);
        recyclerView.setAdapter(adapter);
        ListSpacingDecoration decoration = new ListSpacingDecoration(
                FormationsFragment.computeSpacing(hostActivity));
        decoration.setIgnoreFirstTop(true);
        recyclerView.addItemDecoration(decoration);
    }

    /**
     * The requirements are ordered as the text requirement if present, then a gender requirement
     * if one is set, then always an 11-player count. Unlike the adapter, which shows one line,
     * both the text and gender requirements apply here. The id is "t" plus the number, so number 5
     * gives "t5", and progress carries the same number.
     */
    private SbcBuildResult buildRequest(TournamentItem item) {
        SbcBuildResult response = new SbcBuildResult();
        response.error = null;
        List<Requirement> conditions = new ArrayList<>();
        if (item.textRequirement != null) {
            conditions.add(item.textRequirement);
        }
        if (item.genderOption == com.solvenix.smoqgames24.cards.GenderOption.ONLY_WOMEN) {
            conditions.add(new WomenOnlyRequirement());
        } else if (item.genderOption == GenderOption.ONLY_MEN) {
            conditions.add(new MenOnlyRequirement());
        }
        conditions.add(new PlayerCountRequirement(11));
        response.requirements = conditions;
        response.id = "t" + item.number;
        response.hint = item.imageKey;
        response.cardTypes = item.cardTypes;
        response.featured = item.featured;
        response.progress = item.number;
        response.tag = item.name;
        return response;
    }

    void onTournamentSelected(TournamentItem item) {
        MainActivity activity = (MainActivity) hostActivity;
        // READY_TO_ADD and FINISHED lead to the start screen. Any other status opens the running
        // tournament.
        if (item.status == TournamentStatus.READY_TO_ADD
                || item.status == TournamentStatus.FINISHED) {
            SbcBuildResult response = buildRequest(item);
            activity.navigateTo(new TournamentStartScreen(activity, response));
        } else {
            // The number and owner key are stored on lifecycleHelper before navigating.
            activity.lifecycleHelper.setCurrentTournament(item.number, item.ownerKey);
            activity.navigateTo(new TournamentPresenter2(activity));
        }
    }

    public void loadTournaments() {
        connectingLayout.setVisibility(View.VISIBLE);
        // On a valid cache the host calls the listener before fetchTournaments returns, so the
        // grid and layoutManager can already exist when this method ends.
        host.fetchTournaments(new TournamentPresenter.TournamentLoadListener() {
            @Override
            public void onError(String errorMessage) {
                progressImage.setVisibility(View.INVISIBLE);
                showError(errorMessage);
            }

            @Override
            public void onServerDown() {
                // The server-down message goes through onError, so it also hides the progress
                // image and leaves the screen.
                onError(hostActivity.getString(R.string.server_down_tournament));
            }

            @Override
            public void onRetryRequested() {
                progressImage.setVisibility(View.INVISIBLE);
                ((MainActivity) hostActivity).showUpdatePrompt(TournamentListFragment.this, true);
            }

            @Override
            public void onTournamentsLoaded(List<TournamentItem> items, int timeLeft) {
                cupsView.setVisibility(View.VISIBLE);
                progressImage.setVisibility(View.INVISIBLE);
                headerView.setVisibility(View.VISIBLE);
                // timeLeft is in seconds and is formatted with the activity's resources.
                remainingText.setText(formatRemaining(timeLeft));
                showTournaments(items);
            }
        });
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_active_tournaments, container, false);
    }

    @Override
    protected void setupViews() {
        progressImage = (ImageView) rootView.findViewById(R.id.progress);
        ResourceHelper.startProgressAnimation(progressImage);
        remainingText = (TextView) rootView.findViewById(R.id.remaining_text);
        headerView = rootView.findViewById(R.id.header);
        headerView.setVisibility(View.GONE);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        connectingLayout = rootView.findViewById(R.id.connecting_server_layout);
        cupsView = rootView.findViewById(R.id.tournament_cups);
        cupsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.openCups();
            }
        });
        cupsView.setVisibility(View.GONE);

        // Loading must come first. layoutManager is non-null for the restore below only if the
        // list was delivered synchronously from the cache. On the network path it is still null,
        // so the restore is skipped.
        loadTournaments();
        Parcelable savedState = host.loadState();
        if (savedState != null && layoutManager != null) {
            layoutManager.onRestoreInstanceState(savedState);
        }
    }

    @Override
    public void onStop() {
        if (recyclerView != null && layoutManager != null) {
            // The state goes to the host, which keeps it in a static field, so it outlives this
            // fragment instance.
            host.saveState(layoutManager.onSaveInstanceState());
        }
        super.onStop();
    }

    public interface TournamentListHost {
        void saveState(Parcelable state);
        Parcelable loadState();
        void openCups();
        void fetchTournaments(TournamentPresenter.TournamentLoadListener listener);
        void goBack();
    }
}
