package constraints;

import android.content.Context;
import android.os.Build;

import model.TaskSpec;
import network.NetworkStatus;
import tasks.TaskRunner;
import trackers.ConstraintTrackers;
import work.NetworkRequirement;

public class NetworkUnmeteredController extends ConstraintController<NetworkStatus> {

    public NetworkUnmeteredController(Context context, TaskRunner taskExecutor) {
        super(ConstraintTrackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    boolean matches(TaskSpec workSpec) {
        // TEMPORARILY_UNMETERED specs match only on API 30 and up. Below that, this controller
        // never picks them up.
        return workSpec.constraints.getRequiredNetworkType() == NetworkRequirement.UNMETERED
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && workSpec.constraints.getRequiredNetworkType() == NetworkRequirement.TEMPORARILY_UNMETERED);
    }

    @Override
    boolean isSatisfied(NetworkStatus value) {
        // True when disconnected or metered. Unlike the other network controllers, there is no API
        // level check.
        return !value.isConnected() || value.isMetered();
    }
}
