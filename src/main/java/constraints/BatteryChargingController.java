package constraints;

import android.content.Context;

import model.TaskSpec;
import tasks.TaskRunner;
import trackers.ConstraintTrackers;

/**
 * Applies to specs that require charging, using the charging tracker's flag.
 */
public class BatteryChargingController extends ConstraintController<Boolean> {

    public BatteryChargingController(Context context, TaskRunner taskExecutor) {
        super(ConstraintTrackers.getInstance(context, taskExecutor).getBatteryChargingTracker());
    }

    @Override
    boolean matches(TaskSpec workSpec) {
        return workSpec.constraints.requiresCharging();
    }

    @Override
    boolean isSatisfied(Boolean value) {
        // True exactly when the tracker reports false. A null value throws on unboxing.
        return !value;
    }
}
