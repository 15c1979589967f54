package constraints;

import android.content.Context;
import android.os.Build;

import model.TaskSpec;
import network.NetworkStatus;
import tasks.TaskRunner;
import trackers.ConstraintTrackers;
import work.NetworkRequirement;

public class NetworkConnectedController extends ConstraintController<NetworkStatus> {

    public NetworkConnectedController(Context context, TaskRunner taskExecutor) {
        super(ConstraintTrackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    boolean matches(TaskSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkRequirement.CONNECTED;
    }

    /**
     * True unless the network is connected, and from API 26 on also validated.
     */
    @Override
    boolean isSatisfied(NetworkStatus value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 on, the connection also has to be validated.
            return !(value.isConnected() && value.isValidated());
        }
        // Below API 26 the validated flag is never read, so connected alone gives false.
        return !value.isConnected();
    }
}
