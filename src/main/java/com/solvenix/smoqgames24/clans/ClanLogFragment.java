/*
 * Shows a clan's activity log in a single-column RecyclerView, loading it through the ClanLogHost
 * passed to newInstance. setupViews builds the list, shows a spinner and asks the host to load.
 * The callback either fills the list through showLog or shows an error message and toast chosen by
 * status code. The host also keeps the scroll state: onDestroyView saves it and showLog restores
 * it once the new adapter is set, so the position survives the view being rebuilt.
 */
package com.solvenix.smoqgames24.clans;

import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.game.BaseFragment;
import app.game.MainActivity;
import app.store.ui.ListSpacingDecoration;
import app.util.ResourceHelper;
import com.smoqgames.belvelin24.R;

import java.util.List;

public class ClanLogFragment extends BaseFragment {
    private RecyclerView logList;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter logAdapter;

    private ClanLogHost presenter;
    private Clan logData;

    /**
     * Implemented by ClanLogPresenter; it keeps the scroll state and clan across view rebuilds and
     * performs the network load.
     */
    public interface ClanLogHost {
        Parcelable getState();

        void setState(Parcelable state);

        Clan getLog();

        void setLog(Clan myClan);

        void loadLog(ClanLogPresenter.LogLoadListener listener);
    }

    /**
     * Fills one row with the entry's own description and its date formatted relative to the
     * current time.
     */
    private void bindLogItem(ClanLogAdapter.LogViewHolder holder, ClanLogEntry item) {
        holder.logText.setText(item.describe(hostActivity));
        holder.logText.setSelected(true);

        holder.logDate.setText(ClanLogEntry.formatRelativeTime(hostActivity, item.date));
    }

    /**
     * Returns 1.5% of the screen width in pixels, truncated: a 1080-pixel-wide display gives 1080
     * / 100 * 1.5 = 16.2, so 16.
     */
    public static int computeSpacing(FragmentActivity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return (int) ((dm.widthPixels / 100f * 1.5f));
    }

    /**
     * The host is set on the instance directly; setupViews, showLog and onDestroyView all call it,
     * so it must be non-null.
     */
    public static ClanLogFragment newInstance(ClanLogHost presenter) {
        ClanLogFragment f = new ClanLogFragment();
        f.presenter = presenter;
        return f;
    }

    private void addSpacingDecoration() {
        ListSpacingDecoration itemDecoration = new ListSpacingDecoration(computeSpacing(hostActivity));
        logList.addItemDecoration(itemDecoration);
    }

    /**
     * Builds a fresh adapter for the given entries on each call and routes every bind to
     * bindLogItem.
     */
    public void showLog(List<ClanLogEntry> collection) {
        logAdapter = new ClanLogAdapter(collection, hostActivity, new ClanLogAdapter.LogCellListener() {
            @Override
            public void onBind(ClanLogAdapter.LogViewHolder holder, ClanLogEntry item, int position) {
                bindLogItem(holder, item);
            }

            @Override
            public void onClick3(View view, int position) {
            }
        });
        logList.setAdapter(logAdapter);

        // Restoring after setAdapter lets the saved position apply to the new items; null means
        // nothing was saved yet, as on first display.
        Parcelable state = presenter.getState();
        if(state != null) {
            layoutManager.onRestoreInstanceState(state);
        }
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.clan_log_fragment, container, false);
        return (ViewGroup) rootView;
    }

    @Override
    public void setupViews() {
        logList = (RecyclerView) rootView.findViewById(R.id.list);

        logList.setHasFixedSize(true);

        layoutManager = new GridLayoutManager(hostActivity, 1);

        logList.setLayoutManager(layoutManager);

        addSpacingDecoration();

        logData = presenter.getLog();
        final ImageView progress = (ImageView) rootView.findViewById(R.id.progress_adapter);
        final TextView text = (TextView) rootView.findViewById(R.id.connecting_text_adapter);

        // List and message stay hidden and the spinner animates until the load callback decides
        // what to show.
        logList.setVisibility(View.GONE);
        text.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);

        ResourceHelper.startProgressAnimation(progress);

        presenter.loadLog(new ClanLogPresenter.LogLoadListener() {
            @Override
            public void onLogLoaded(Integer status, List<ClanLogEntry> log, Clan myClan) {
                // If the fragment can no longer show UI, the result is dropped and no view is
                // touched.
                if (!canShowDialog()) {
                    return;
                }
                progress.setVisibility(View.GONE);

                // A null status means no answer arrived and is shown as a network error; 0 is
                // success; any other code picks a message below.
                if(status != null) {
                    if (status == 0) {
                        logList.setVisibility(View.VISIBLE);
                        text.setVisibility(View.GONE);

                        // On success the fresh clan goes to the host before the entries are
                        // displayed.
                        presenter.setLog(myClan);

                        showLog(log);
                    } else {
                        logList.setVisibility(View.GONE);
                        text.setVisibility(View.VISIBLE);

                        String msg;
                        // Codes 1 and 4 share the permission message and 20 gets the limit
                        // message; any other code, say 7, is formatted into the unknown-error
                        // text.
                        switch (status) {
                            case 1:
                            case 4:
                                msg = hostActivity.getString(R.string.clan_do_not_have_permission);
                                break;
                            case 20:
                                msg = hostActivity.getString(R.string.operation_limit_exceeded);
                                break;
                            default:
                                msg = hostActivity.getString(R.string.clan_unknown_error, status);
                        }
                        text.setText(msg);
                        ((MainActivity) hostActivity).showToast(msg);
                    }
                } else {
                    logList.setVisibility(View.GONE);
                    text.setVisibility(View.VISIBLE);
                    text.setText(hostActivity.getString(R.string.network_error));
                    ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.network_error));
                }
            }
        });
    }

    /**
     * Saves the scroll position into the host before the view goes away, but only if setupViews
     * created the list and layout manager.
     */
    @Override
    public void onDestroyView() {
        if (logList != null && layoutManager != null) {
            presenter.setState(layoutManager.onSaveInstanceState());
        }

        super.onDestroyView();
    }
}
