/*
 * Hosts the two match tabs in a ViewPager2 and wires them to the MatchPagerView passed to
 * newInstance. Each time the pager creates a tab, the adapter keeps a weak reference to it and
 * hands it to the presenter, which uses it to drive the events and squad screens. The fragment
 * also creates the match SoundManager and stops the activity's music while it is shown. Its
 * tactics button pauses the match and opens a substitution panel in the squad container.
 */
package com.solvenix.smoqgames24.match;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import audio.SoundManager;
import com.smoqgames.belvelin24.R;
import app.game.MainActivity;
import app.draft.SquadBenchFragment;
import app.store.ui.TabbedFragment;

import java.lang.ref.WeakReference;

public class MatchPagerFragment extends TabbedFragment {
    /**
     * Weak, so the fragment does not keep a destroyed tab alive. Both stay null until the adapter
     * creates the matching page.
     */
    private WeakReference<MatchScreenFragment> squadRef;
    private WeakReference<EventsFragment> eventsRef;
    private SquadBenchFragment squadFragment;
    private ViewGroup tacticsButton;
    private SoundManager soundPlayer;

    /**
     * provider is set by newInstance, so this cast holds only for fragments made there.
     */
    private MatchPagerView getPresenter() {
        return (MatchPagerView) this.provider;
    }

    public static MatchPagerFragment newInstance(MatchPagerView matchState) {
        MatchPagerFragment fragment = new MatchPagerFragment();
        fragment.provider = matchState;
        return fragment;
    }

    /**
     * Undoes what setupViews did: the activity's music starts again and the sounds of this
     * fragment's player are released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MainActivity) this.hostActivity).playMusic();
        if (this.soundPlayer != null) {
            this.soundPlayer.releaseAll();
        }
    }

    public void hideSquad() {
        this.rootView.findViewById(R.id.squad).setVisibility(ViewGroup.GONE);
    }

    public void hideTacticsButton() {
        this.tacticsButton.setVisibility(ViewGroup.GONE);
    }

    public void showTacticsButton() {
        this.tacticsButton.setVisibility(ViewGroup.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.soundPlayer != null) {
            this.soundPlayer.pauseAll();
        }
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_bottom_navigator_match, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (this.soundPlayer != null) {
            this.soundPlayer.resumeAll();
        }
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // The Pitch page plays the intro that starts the clock, so it is kept created and laid out
        // even when the match opens on the events tab.
        ((ViewPager2) this.rootView.findViewById(R.id.viewpager)).setOffscreenPageLimit(1);

        tacticsButton = (ViewGroup) this.rootView.findViewById(R.id.tactics_button);
        // The button starts visible only when the presenter's canSubstitute returns true. The
        // presenter can show or hide it later through the two methods above.
        if (this.getPresenter().canSubstitute()) {
            tacticsButton.setVisibility(ViewGroup.VISIBLE);
        } else {
            tacticsButton.setVisibility(ViewGroup.GONE);
        }
        // The same player is handed to the presenter, which plays match audio through it. onPause
        // and onResume pause and resume it here.
        this.soundPlayer = new SoundManager(this.hostActivity);
        ((MainActivity) this.hostActivity).stopMusic();

        this.getPresenter().setSoundPlayer(soundPlayer);
        this.tacticsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Substitutions are offered only up to minute 120; from 121 on, each tick is a
                // penalty kick. requestPause makes the presenter defer the next minute instead of
                // advancing it. The pending flag lets a back press close the panel and resume.
                if (getPresenter().getMinute() < 121) {
                    getPresenter().requestPause();
                    getPresenter().setSubstitutionPending(true);
                    FragmentTransaction tx = getChildFragmentManager().beginTransaction();
                    squadFragment = getPresenter().createMatchPanel();
                    tx.replace(R.id.squad, squadFragment);
                    tx.commitAllowingStateLoss();
                    // The squad container is made visible only once the transaction has run, so it
                    // is never shown before the panel is in it.
                    tx.runOnCommit(new Runnable() {
                        @Override
                        public void run() {
                            rootView.findViewById(R.id.squad).setVisibility(ViewGroup.VISIBLE);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // The presenter releases its sound player here and drops its reference, so match audio
        // stops whenever the fragment leaves the screen.
        this.getPresenter().stopMusic();
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return new MatchTabsAdapter(this);
    }


    /**
     * Page 0 resumes the events screen and any other page pauses it. Page 1 also has the presenter
     * push the current minute and score to the squad screen. Each step is skipped if its page has
     * not been created or has been collected.
     */
    @Override
    protected void onPageSelected(int position) {
        if (position != 0 && this.eventsRef != null && this.eventsRef.get() != null) {
            this.eventsRef.get().pause();
        }
        if (position == 0 && this.eventsRef != null && this.eventsRef.get() != null) {
            this.eventsRef.get().resume();
        }
        if (position == 1 && this.squadRef != null && this.squadRef.get() != null) {
            MatchScreenFragment squadFrag = this.squadRef.get();
            this.getPresenter().pushSquadUpdate();
        }
    }

    public interface MatchPagerView extends TabbedFragment.TabProvider {
        int getMinute();

        void stopMusic();

        boolean canSubstitute();

        SquadBenchFragment createMatchPanel();

        void setSquadRef(WeakReference<MatchScreenFragment> squadRef);

        void setSubstitutionPending(boolean pending);

        void setSoundPlayer(SoundManager soundPlayer);

        void pushSquadUpdate();

        void requestPause();

        void setEventsRef(WeakReference<EventsFragment> eventsRef);
    }

    class MatchTabsAdapter extends FragmentStateAdapter {

        public MatchTabsAdapter( Fragment fragment) {
            super(fragment);
        }

        /**
         * Stores the new page in the matching weak ref and gives it to the presenter before
         * returning it, so a page that the pager recreates replaces the stale reference.
         */
        @Override
        public Fragment createFragment(int position) {
            Fragment fragment = items.get(position).getFragment();
            if (fragment instanceof EventsFragment) {
                eventsRef = new WeakReference<>((EventsFragment) fragment);
                getPresenter().setEventsRef(eventsRef);
            }

            if (fragment instanceof MatchScreenFragment) {
                squadRef = new WeakReference<>((MatchScreenFragment) fragment);
                getPresenter().setSquadRef(squadRef);
            }
            return fragment;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
