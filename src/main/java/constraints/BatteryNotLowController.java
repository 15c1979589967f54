package constraints;

import android.content.Context;

import model.TaskSpec;
import tasks.TaskRunner;
import trackers.ConstraintTrackers;

/**
 * Only the inverse of the tracked flag matters here; the controller ignores the flag's own
 * meaning.
 */
public class BatteryNotLowController extends ConstraintController<Boolean> {

    public BatteryNotLowController(Context context, TaskRunner taskExecutor) {
        super(ConstraintTrackers.getInstance(context, taskExecutor).getBatteryNotLowTracker());
    }

    @Override
    boolean matches(TaskSpec workSpec) {
        return workSpec.constraints.requiresBatteryNotLow();
    }

    @Override
    boolean isSatisfied(Boolean value) {
        // True exactly when the tracker reports false. A null value throws on unboxing.
        return !value;
    }
}
