package constraints;

import android.content.Context;
import android.os.Build;

import model.TaskSpec;
import network.NetworkStatus;
import tasks.TaskRunner;
import trackers.ConstraintTrackers;
import work.NetworkRequirement;
import work.WorkLogger;

public class NetworkNotRoamingController extends ConstraintController<NetworkStatus> {

    private static final String TAG = WorkLogger.createTag("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(Context context, TaskRunner taskExecutor) {
        super(ConstraintTrackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    boolean matches(TaskSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkRequirement.NOT_ROAMING;
    }

    /**
     * True unless the network is both connected and not roaming.
     */
    @Override
    boolean isSatisfied(NetworkStatus value) {
        // Below API 24 the roaming flag is ignored. The message is logged on every evaluation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            WorkLogger.get().log(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
            // With no roaming check, any connected network gives false here.
            return !value.isConnected();
        }
        return !(value.isConnected() && value.isNotRoaming());
    }
}
