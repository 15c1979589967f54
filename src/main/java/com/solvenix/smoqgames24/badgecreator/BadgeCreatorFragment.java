/*
 * Hosts the badge preview and a child fragment for the selected part-type tab. Each part or colour
 * change from a tab goes through the listener to the host, and the preview is redrawn afterwards
 * so it shows the updated badge. The host must be set through newInstance before setupViews runs,
 * because the tabs, the save button and the redraw all call it.
 */
package com.solvenix.smoqgames24.badgecreator;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.smoqgames.belvelin24.R;

import java.util.List;

import app.badge.BadgeFactory;
import app.game.BaseFragment;

/**
 * The badge creator screen: the badge preview, one tab per part type (its grid of parts and
 * colour slots) and the save button. Every change redraws the preview.
 */
public class BadgeCreatorFragment extends BaseFragment {
    /**
     * Tab button i is titled from BadgePartType.values()[i], and i is also the index passed to
     * createTab, so the buttons match the first two enum constants in declaration order.
     */
    private static final int[] TAB_IDS = {R.id.button1, R.id.button2};

    /**
     * Set only in newInstance; every listener call and every tab creation goes through it.
     */
    private BadgeCreatorHost host;
    /**
     * Null until setupViews finds it, which is why refreshBadge checks it.
     */
    private ViewGroup badgeView;

    public interface PartChangeListener {
        int getPrimaryColor();

        void onPartColorsChanged(BadgePartType partType, List<Integer> colors);

        void onPartSelected(BadgePart badgePart, List<Integer> colors);
    }

    public interface BadgeCreatorHost {
        CustomBadge getBadge();

        Fragment createTab(int partTypeIndex, PartChangeListener listener);

        void onPartSelected(BadgePart badgePart, List<Integer> colors);

        void onPartColorsChanged(BadgePartType partType, List<Integer> colors);

        void save();
    }

    private final PartChangeListener listener = new PartChangeListener() {
        @Override
        public int getPrimaryColor() {
            // Uses the first colour of the SHAPE part. When there is no shape or the shape has no
            // colours, it falls back to the fixed constant.
            BadgePartOnMyBadge shape = host.getBadge().badgePartsOnMyBadge.get(BadgePartType.SHAPE);
            return shape != null && !shape.colors.isEmpty() ? shape.colors.get(0) : 0xFF707070;
        }

        @Override
        public void onPartColorsChanged(BadgePartType partType, List<Integer> colors) {
            // The host updates the badge first, so the redraw that follows shows the new colours.
            host.onPartColorsChanged(partType, colors);
            refreshBadge();
        }

        @Override
        public void onPartSelected(BadgePart badgePart, List<Integer> colors) {
            host.onPartSelected(badgePart, colors);
            refreshBadge();
        }
    };

    /**
     * Builds the fragment and hands it the host, as the class needs before setupViews.
     */
    public static BadgeCreatorFragment newInstance(BadgeCreatorHost host) {
        BadgeCreatorFragment fragment = new BadgeCreatorFragment();
        fragment.host = host;
        return fragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_badge_creator, container, false);
    }

    @Override
    protected void setupViews() {
        badgeView = rootView.findViewById(R.id.badge);
        // Builds final copies of the index for the click lambdas; clicking button i shows tab i.
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int tab = i;
            TextView tabView = rootView.findViewById(TAB_IDS[i]);
            tabView.setText(BadgePartType.values()[i].getTitleId());
            tabView.setOnClickListener(v -> showTab(tab));
        }
        rootView.findViewById(R.id.ok_button).setOnClickListener(v -> host.save());
        // Opens the first tab when the screen is set up, and draws the preview through
        // onRootLayout.
        showTab(0);
        onRootLayout(this::refreshBadge);
    }

    private void showTab(int tab) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            rootView.findViewById(TAB_IDS[i]).setSelected(i == tab);
        }
        // Each switch builds a new tab fragment from the host and replaces the previous one in
        // fragment_container. commitAllowingStateLoss lets the switch go through even after the
        // fragment's state has been saved.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, host.createTab(tab, listener))
                .commitAllowingStateLoss();
    }

    /**
     * Draws the host's current badge; it does nothing before setupViews has found the preview
     * view.
     */
    private void refreshBadge() {
        if (badgeView != null) {
            BadgeFactory.renderBadge(host.getBadge(), badgeView);
        }
    }
}
