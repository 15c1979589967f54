package constraints;

import android.content.Context;

import model.TaskSpec;
import tasks.TaskRunner;
import trackers.ConstraintTrackers;

/**
 * Applies to specs that require storage not low.
 */
public class StorageNotLowController extends ConstraintController<Boolean> {

    public StorageNotLowController(Context context, TaskRunner taskExecutor) {
        super(ConstraintTrackers.getInstance(context, taskExecutor).getStorageNotLowTracker());
    }

    @Override
    boolean matches(TaskSpec workSpec) {
        return workSpec.constraints.requiresStorageNotLow();
    }

    @Override
    boolean isSatisfied(Boolean isLowStorage) {
        // True exactly when the tracker reports false. A null value throws on unboxing.
        return !isLowStorage;
    }
}
