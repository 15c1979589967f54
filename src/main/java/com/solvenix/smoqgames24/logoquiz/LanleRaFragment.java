/*
 * Shows the logo quiz's levels as a two-column grid, with a hint count in the top bar and a
 * rewards button. Level data, saved scroll state and navigation all come from the LanleRaHost
 * passed to newInstance. setupAdapter builds a LogoLevelAdapter whose listener sends cell binding
 * back to bindLevelCell and sends taps back to this fragment. A tap on a locked level plays a
 * shake animation, and a tap on any other level is handed to the host. The layout manager's state
 * goes to the host on stop and is restored after the adapter is attached.
 */
package com.solvenix.smoqgames24.logoquiz;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.game.BaseGridFragment;

import com.smoqgames.belvelin24.R;

import java.util.List;

public class LanleRaFragment extends BaseGridFragment {

    private LanleRaHost host;

    /**
     * Fills one cell from its LogoBonus. A position above zero means the level is locked: the cell
     * shows a lock and passes that number to the challenges_to_unlock plural. At zero the cell
     * shows progress out of 30, so a count of 15 gives "15/30" and a bar of 15*100/30 = 50, while
     * a count of exactly 30 swaps the text for a tick.
     */
    private void bindLevelCell(LogoLevelAdapter.LevelViewHolder holder, LogoBonus logoBonus, int position) {
        if (logoBonus.position ==0) {
            holder.progressText.setText(logoBonus.count +"/30");
            // Integer arithmetic: a count of 29 gives 2900/30 = 96, so only 30 fills the bar.
            holder.progressBar.setProgress(logoBonus.count *100/ 30);
        } else {
            holder.progressText.setText("");
            holder.progressBar.setProgress(0);
        }
        // position here is already one-based, because bindLevel adds one to the adapter index.
        holder.levelText.setText(hostActivity.getString(R.string.season_level, position));

        if (logoBonus.position >0) {
            holder.levelImage.setVisibility(View.VISIBLE);
            holder.levelImage.setImageResource(R.drawable.lock);
            holder.progressText.setVisibility(View.GONE);
            holder.descriptionText.setVisibility(View.VISIBLE);
            holder.descriptionText.setText(hostActivity.getResources().getQuantityString(R.plurals.challenges_to_unlock,
                    logoBonus.position, logoBonus.position));
        } else {
            if (logoBonus.count ==30) {
                holder.levelImage.setVisibility(View.VISIBLE);
                holder.levelImage.setImageResource(R.drawable.tick);
                holder.progressText.setVisibility(View.GONE);
            } else {
                holder.levelImage.setVisibility(View.GONE);
                holder.progressText.setVisibility(View.VISIBLE);
            }
            holder.descriptionText.setVisibility(View.GONE);
        }


    }

    /**
     * Everything the grid needs from outside: scroll state storage, level data, the hint total and
     * the two navigation actions.
     */
    public interface LanleRaHost {
        void saveState(Parcelable p);
        Parcelable getState();
        List<LogoBonus> getLevels();

        int getHintCount();

        void onRewardsClicked();
        void onLevelSelected(int position);
    }


    /**
     * The host is set straight on the field, so the fragment only works when it is built through
     * this factory.
     */
    public static LanleRaFragment newInstance(LanleRaHost lanleRaHost) {
        LanleRaFragment lanleRaFragment=new LanleRaFragment();
        lanleRaFragment.host=lanleRaHost;
        return lanleRaFragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return (ViewGroup) layoutInflater.inflate(R.layout.fragment_logo_levels, viewGroup, false);
    }

    @Override
    public void setupViews() {
        super.setupViews();

        ((ImageView) rootView.findViewById(R.id.background))
                .setImageResource(R.drawable.background_logoquiz);

        View rootHintView=rootView.findViewById(R.id.hint_top_bar);
        ((ImageView)rootHintView.findViewById(R.id.suchCoinsIco)).setImageResource(R.drawable.hint_icon);
        ((TextView) rootHintView.findViewById(R.id.suchCoinsCount)).setText(String.valueOf(host.getHintCount()));

        rootView.findViewById(R.id.rewards_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                host.onRewardsClicked();
            }
        });
    }

    @Override
    public void onStop() {
        // A null recyclerView means the views were never set up, so there is no layout state worth
        // saving.
        if (recyclerView!=null) {
            host.saveState(layoutManager.onSaveInstanceState());
        }
        super.onStop();
    }

    @Override
    public int getSpanCount() {
        return 2;
    }

    @Override
    public void setupAdapter() {
        // The list is fetched once and shared by the adapter and the click handler, so the lock
        // check on a tap sees the same data that was drawn.
        final List<LogoBonus> levels=host.getLevels();

        adapter=new LogoLevelAdapter(levels, hostActivity, new LogoLevelAdapter.OnLevelClickListener() {
            @Override
            public void onLevelClick(View view, int position) {
                // The same lock test bindLevelCell uses to decide whether to draw the padlock.
                if (levels.get(position).position >0) {
                    Animation shake = AnimationUtils.loadAnimation(hostActivity, R.anim.shake);
                    view.startAnimation(shake);
                } else {
                    host.onLevelSelected(position);
                }
            }

            @Override
            public void bindLevel(LogoLevelAdapter.LevelViewHolder holder, LogoBonus logoBonus, int i) {
                // The adapter counts from 0, but level labels count from 1.
                bindLevelCell(holder, logoBonus, i+1);
            }

        });
        recyclerView.setAdapter(adapter);
        // Restored only after setAdapter, so the saved scroll position lands on a list that
        // already has items. A null state means nothing has been saved yet.
        Parcelable state=host.getState();
        if (state!=null) {
            layoutManager.onRestoreInstanceState(state);
        }
    }

}
