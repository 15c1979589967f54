package constraints;

import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

/**
 * A constraint on work, read from one tracker: a subclass tells which specs it applies to and
 * judges the tracker's value.
 */
public abstract class ConstraintController<T> {

    private final ConstraintTracker<T> tracker;

    /**
     * The tracker whose values a subclass judges through isSatisfied.
     */
    ConstraintController(ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    /**
     * Whether this constraint applies to the given work spec at all.
     */
    abstract boolean matches(WorkSpec workSpec);

    /**
     * Whether one value read from the tracker meets the constraint.
     */
    abstract boolean isSatisfied(T value);
}
