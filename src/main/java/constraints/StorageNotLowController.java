/*
 * Tracks the storage-not-low state for work that requires storage not to be low.
 */
package constraints;

import android.content.Context;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.impl.constraints.trackers.Trackers;

public class StorageNotLowController extends ConstraintController<Boolean> {

    public StorageNotLowController(Context context, TaskExecutor taskExecutor) {
        super(new Trackers(context, taskExecutor).getStorageNotLowTracker());
    }

    @Override
    boolean matches(WorkSpec workSpec) {
        return workSpec.constraints.requiresStorageNotLow();
    }

    /**
     * The tracker value is true when storage is not low, so this returns true when storage is low
     * and the requirement is unmet.
     */
    @Override
    boolean isSatisfied(Boolean isLowStorage) {
        return !isLowStorage;
    }
}
