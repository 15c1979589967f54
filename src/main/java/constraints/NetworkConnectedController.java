/*
 * Checks work that needs a connected network against the shared network state tracker.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.NetworkType;

public class NetworkConnectedController extends ConstraintController<NetworkState> {

    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super(new Trackers(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    boolean matches(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    /**
     * Returns true when the requirement is unmet: below API 26 when disconnected, from API 26 when
     * disconnected or not validated; e.g. on API 28 a connected but unvalidated network gives
     * true.
     */
    @Override
    boolean isSatisfied(NetworkState value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 on, the connection also has to be validated.
            return !(value.isConnected() && value.isValidated());
        }
        return !value.isConnected();
    }
}
