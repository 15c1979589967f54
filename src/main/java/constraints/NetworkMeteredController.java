package constraints;

import android.content.Context;
import android.os.Build;

import model.TaskSpec;
import network.NetworkStatus;
import tasks.TaskRunner;
import trackers.ConstraintTrackers;
import work.NetworkRequirement;
import work.WorkLogger;

public class NetworkMeteredController extends ConstraintController<NetworkStatus> {

    private static final String TAG = WorkLogger.createTag("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, TaskRunner taskExecutor) {
        super(ConstraintTrackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    boolean matches(TaskSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkRequirement.METERED;
    }

    /**
     * True unless the network is both connected and metered.
     */
    @Override
    boolean isSatisfied(NetworkStatus value) {
        // Below API 26 the metered flag is ignored. The message is logged on every evaluation, not
        // once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            WorkLogger.get().log(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.");
            // With no metered check, any connected network gives false here.
            return !value.isConnected();
        }
        return !(value.isConnected() && value.isMetered());
    }
}
