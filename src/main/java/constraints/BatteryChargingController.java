/*
 * Tracks the charging state for work that requires the device to be charging.
 */
package constraints;

import android.content.Context;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.impl.constraints.trackers.Trackers;

public class BatteryChargingController extends ConstraintController<Boolean> {

    public BatteryChargingController(Context context, TaskExecutor taskExecutor) {
        super(new Trackers(context, taskExecutor).getBatteryChargingTracker());
    }

    @Override
    boolean matches(WorkSpec workSpec) {
        return workSpec.constraints.requiresCharging();
    }

    /**
     * Returns true when the requirement is unmet, that is, when the tracker reports the device is
     * not charging.
     */
    @Override
    boolean isSatisfied(Boolean value) {
        return !value;
    }
}
