/*
 * Shows a clan lighting round as a pack list. The screen starts with only an animated progress
 * view and then switches to one of two states: the list with a header and remaining-time text, or
 * a single message. The host passed to newInstance is both the status source and the pack-list
 * host. setupViews registers applyStatus with that host, and each status it delivers decides which
 * views are visible.
 */
package com.solvenix.smoqgames24.clans;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import app.store.ui.PackListFragment;
import app.util.ResourceHelper;

public class ClanLightingRoundFragment extends PackListFragment {
    private ClanLightingRoundView presenter;
    private View header, progressLayout;
    private TextView noLightingRoundText, remainingText;

    /**
     * The same host object is stored twice. It is kept as presenter for the status, highlight and
     * remaining-text calls, and as the inherited host used by the pack-list base class.
     */
    public static ClanLightingRoundFragment newInstance(ClanLightingRoundView host) {
        ClanLightingRoundFragment fragment = new ClanLightingRoundFragment();
        fragment.presenter = host;
        fragment.host = host;
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super still runs, but its return value is discarded and rootView is overwritten with
        // this screen's own layout.
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_lighting_round, container, false);

        return rootView;
    }
    @Override
    public void setupViews() {
        this.packList = rootView.findViewById(R.id.list);

        this.header = rootView.findViewById(R.id.header);

        this.progressLayout = rootView.findViewById(R.id.progress_layout);
        ImageView progress = progressLayout.findViewById(R.id.progress);
        ResourceHelper.startProgressAnimation(progress);

        this.noLightingRoundText = rootView.findViewById(R.id.no_lighting_round_text);
        this.remainingText = rootView.findViewById(R.id.remaining_text);
        // Start state: only the spinning progress layout is visible until the first status
        // arrives.
        header.setVisibility(View.GONE);
        packList.setVisibility(View.GONE);
        noLightingRoundText.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // All views that applyStatus touches are looked up above, so even a status delivered
        // during this call finds them assigned.
        this.presenter.observeStatus(this::applyStatus);

        ImageView background = rootView.findViewById(R.id.background);
        background.setImageResource(R.drawable.background_clans);

    }
    @Override
    protected boolean wantsDivider() {
        return true;
    }
    /**
     * Leaves only the message text visible. Every caller sets the text first.
     */
    private void showMessageOnly() {
        header.setVisibility(View.GONE);
        packList.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
        noLightingRoundText.setVisibility(View.VISIBLE);
    }
    private void applyStatus(ClanLightingRoundPresenter.LightingRoundStatus status) {

        // A status that arrives while the fragment cannot show UI is dropped, not queued for
        // later.
        if (!canShowDialog()) return;

        // Sign-in is requested without changing visibility, so the progress layout stays on
        // screen.
        if (status == ClanLightingRoundPresenter.LightingRoundStatus.NOT_SIGNED_TO_GAMES) {
            getMainActivity().signIn2();
        } else if (status == ClanLightingRoundPresenter.LightingRoundStatus.NO_NETWORK) {
            noLightingRoundText.setText(com.smoqgames.belvelin24.R.string.network_error);
            showMessageOnly();
        } else if (status == ClanLightingRoundPresenter.LightingRoundStatus.NEW_VERSION) {
            noLightingRoundText.setText(com.smoqgames.belvelin24.R.string.please_update);
            showMessageOnly();
        } else if (status == ClanLightingRoundPresenter.LightingRoundStatus.NO_LIGHTING_ROUND) {
            noLightingRoundText.setText(com.smoqgames.belvelin24.R.string.no_lighting_round);
            showMessageOnly();
        } else if (status == ClanLightingRoundPresenter.LightingRoundStatus.REQUEST_FAILED) {
            noLightingRoundText.setText(R.string.request_error);
            showMessageOnly();
        } else if (status == ClanLightingRoundPresenter.LightingRoundStatus.NO_PERMISSIONS) {
            noLightingRoundText.setText(R.string.clan_do_not_have_permission);
            showMessageOnly();
        } else if (status == ClanLightingRoundPresenter.LightingRoundStatus.OPERATION_LIMIT_EXCEEDED) {
            noLightingRoundText.setText(R.string.operation_limit_exceeded);
            showMessageOnly();
        } else {
            if (presenter.getHighlights().size() != 0) {
                header.setVisibility(View.VISIBLE);
                packList.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                noLightingRoundText.setVisibility(View.GONE);

                remainingText.setText(presenter.getRemainingText());
                setupList();
            } else {
                noLightingRoundText.setText(R.string.no_packs);
                showMessageOnly();
            }


        }
    }

    /**
     * Host contract: observeStatus must hand back statuses in the shape applyStatus accepts, and
     * getRemainingText supplies the header line shown with the list.
     */
    public interface ClanLightingRoundView extends PackListHost {
        void observeStatus(ClanLightingRoundPresenter.StatusCallback callback);

        String getRemainingText();
    }

}
