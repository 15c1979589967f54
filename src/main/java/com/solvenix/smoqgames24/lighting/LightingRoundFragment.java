/*
 * Shows the lighting-round pack list, or a single message in its place, on top of
 * PackListFragment. setupViews hides everything except a spinner and asks the host for the round
 * status. showStatus then pops the fragment, shows one message, or reveals the header, the
 * remaining-time text and the list. The presenter must be injected through newInstance before
 * setupViews runs, because setupViews calls presenter.loadStatus right away.
 */
package com.solvenix.smoqgames24.lighting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import app.store.ui.PackListFragment;
import app.util.ResourceHelper;

public class LightingRoundFragment extends PackListFragment {
    private TextView noRoundText;
    private TextView remainingText;
    private LightingRoundHost presenter;
    private View header;
    private View progressLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // super.onCreateView is still called, but the view returned is this layout, stored in the
        // inherited rootView field where setupViews looks up its children.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_lighting_round, container, false);

        return rootView;
    }

    @Override
    public void setupViews(){
        packList = rootView.findViewById(R.id.list);
        header = rootView.findViewById(R.id.header);
        progressLayout = rootView.findViewById(R.id.progress_layout);
        ImageView progress = progressLayout.findViewById(R.id.progress);
        ResourceHelper.startProgressAnimation(progress);
        noRoundText = rootView.findViewById(R.id.no_lighting_round_text);
        remainingText = rootView.findViewById(R.id.remaining_text);

        // Until a status arrives, only the progress layout is visible. showStatus hides it again
        // in every branch except the sign-in one, which removes the fragment instead.
        header.setVisibility(View.GONE);
        packList.setVisibility(View.GONE);
        noRoundText.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        presenter.loadStatus(this::showStatus);
    }

    private void showMessageOnly() {
        header.setVisibility(View.GONE);
        packList.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
        noRoundText.setVisibility(View.VISIBLE);
    }

    /**
     * Error statuses are checked before getHighlights, because only IN_LIGHTING_ROUND guarantees
     * that the presenter holds a current round to read. A round whose packs are all bought out, or
     * whose codes the local rewards do not know, ends in the no_packs message.
     */
    private void showStatus(LightingRoundPresenter.LightingRoundStatus status) {

        if (status == LightingRoundPresenter.LightingRoundStatus.NOT_SIGNED_TO_GAMES) {
            getMainActivity().popFragment();
            return;
        }
        if (status == LightingRoundPresenter.LightingRoundStatus.NO_NETWORK) {
            noRoundText.setText(R.string.network_error);
            showMessageOnly();
        } else if (status == LightingRoundPresenter.LightingRoundStatus.NEW_VERSION) {
            noRoundText.setText(R.string.please_update);
            showMessageOnly();

        } else if (status == LightingRoundPresenter.LightingRoundStatus.NO_LIGHTING_ROUND) {
            noRoundText.setText(R.string.no_lighting_round);
            showMessageOnly();

        } else if (status == LightingRoundPresenter.LightingRoundStatus.REQUEST_FAILED) {
            noRoundText.setText(R.string.request_error);
            showMessageOnly();

        } else if (presenter.getHighlights().size() == 0) {
            noRoundText.setText(R.string.no_packs);
            showMessageOnly();

        } else {
            header.setVisibility(View.VISIBLE);
            packList.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
            noRoundText.setVisibility(View.GONE);
            remainingText.setText(presenter.getRemainingText());
            setupList();
        }
    }


    /**
     * Both presenter and host point at the same object: presenter for the round calls, and host
     * for the list behaviour inherited from PackListFragment.
     */
    public static LightingRoundFragment newInstance(LightingRoundHost presenter) {
        LightingRoundFragment f = new LightingRoundFragment();
        f.presenter = presenter;
        f.host = presenter;
        return f;
    }


    @Override
    protected boolean wantsDivider() {
        return true;
    }


    public interface LightingRoundHost extends PackListHost {
        void loadStatus(LightingRoundPresenter.StatusCallback statusCallback);

        String getRemainingText();
    }
}
