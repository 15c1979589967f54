/*
 * Checks work that asks for a metered network against the network state tracker; the metered flag
 * is only used from API 26.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.NetworkType;
import androidx.work.Logger;

public class NetworkMeteredController extends ConstraintController<NetworkState> {

    private static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super(new Trackers(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    boolean matches(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    /**
     * Returns true when the requirement is unmet; from API 26 an unmetered connection counts as
     * unmet just like no connection, while below API 26 any connection is accepted.
     */
    @Override
    boolean isSatisfied(NetworkState value) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Logger.get().debug(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.");
            return !value.isConnected();
        }
        return !(value.isConnected() && value.isMetered());
    }
}
