/*
 * Tracks the battery-not-low state for work that requires the battery not to be low.
 */
package constraints;

import android.content.Context;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.impl.constraints.trackers.Trackers;

public class BatteryNotLowController extends ConstraintController<Boolean> {

    public BatteryNotLowController(Context context, TaskExecutor taskExecutor) {
        super(new Trackers(context, taskExecutor).getBatteryNotLowTracker());
    }

    @Override
    boolean matches(WorkSpec workSpec) {
        return workSpec.constraints.requiresBatteryNotLow();
    }

    /**
     * Returns true when the requirement is unmet, that is, when the tracker reports the battery is
     * low.
     */
    @Override
    boolean isSatisfied(Boolean value) {
        return !value;
    }
}
