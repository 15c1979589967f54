/*
 * Lets a CoordinatorLayout child slide in from the top edge between resting positions. Expanded
 * puts its top at expandedOffset (0), collapsed leaves only the bottom peekHeight pixels showing,
 * and hidden, if hideable, puts it fully above the parent. Direct touches become drags through a
 * ViewDragHelper driven by dragCallback. Nested scrolls move the sheet in onNestedPreScroll and
 * settle it in onStopNestedScroll, and setState moves it from code. Each animated move posts a
 * SettleRunnable that applies the target state at the end. onLayoutChild must run before drags or
 * setState can move the view, since it computes the offsets and creates the helper.
 */
package com.solvenix.smoqgames24.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.AbsSavedState;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.os.ParcelableCompat;
import androidx.core.os.ParcelableCompatCreatorCallbacks;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.VelocityTrackerCompat;
import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;

import androidx.customview.widget.ViewDragHelper;
import com.google.android.material.R.styleable;

public class TopSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    /**
     * DRAGGING and SETTLING are transient; a restored instance turns them into COLLAPSED.
     */
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    /**
     * Pixels of the sheet's bottom left visible when collapsed; setPeekHeight keeps it at 0 or
     * more.
     */
    private int peekHeight;
    private boolean skipCollapsed;
    private boolean hideable;
    private boolean touchingScrollingChild;
    /**
     * Starts collapsed, which is where the first layout puts the sheet unless setState changes it.
     */
    private int state = STATE_COLLAPSED;
    private ViewDragHelper viewDragHelper;
    /**
     * Top of the sheet when collapsed, at or above 0: for a 300 px sheet with peekHeight 80 it is
     * -220. Recomputed in onLayoutChild and setPeekHeight.
     */
    private int collapsedOffset;
    /**
     * Set when a gesture's down event lands on neither the sheet nor its scrolling child; the rest
     * of that gesture is neither intercepted nor consumed.
     */
    private boolean ignoreEvents;
    /**
     * True once onNestedPreScroll has run in the current nested gesture; onStopNestedScroll
     * settles only then.
     */
    private boolean nestedScrolled;
    private int parentHeight;
    private WeakReference<V> viewRef;
    private TopSheetBehavior.StateChangeCallback callback;
    private VelocityTracker velocityTracker;
    /**
     * Pointer that went down on the scrolling child, or -1 when there is none.
     */
    private int activePointerId;
    private int initialY;
    /**
     * Top of the sheet when expanded; onLayoutChild sets it to 0.
     */
    private int expandedOffset;
    /**
     * The last of COLLAPSED or EXPANDED the sheet reached; dispatchOnSlide reports consuming as
     * true while it is COLLAPSED.
     */
    int lastStableState;
    private WeakReference<View> nestedScrollingChildRef;
    /**
     * Last dy from onNestedPreScroll; its sign picks the direction onStopNestedScroll settles to.
     */
    private int lastNestedScrollDy;
    private float maximumVelocity;
    private final ViewDragHelper.Callback dragCallback;

    public TopSheetBehavior() {
        this.lastStableState = STATE_COLLAPSED;
        // The callback reads and writes the enclosing behavior's fields, so one helper serves one
        // sheet.
        this.dragCallback = new ViewDragHelper.Callback() {
            // Refuses capture while a drag is already under way and for gestures that began on the
            // scrolling child.
            public boolean tryCaptureView(View child, int pointerId) {
                if (TopSheetBehavior.this.state == STATE_DRAGGING) {
                    return false;
                } else if (TopSheetBehavior.this.touchingScrollingChild) {
                    return false;
                } else if (TopSheetBehavior.this.state == STATE_EXPANDED && TopSheetBehavior.this.activePointerId == pointerId) {
                    // When expanded and the pointer is the one on the scrolling child, a child
                    // that can still scroll up keeps the gesture, so its content scrolls before
                    // the sheet moves.
                    View scroll = (View)TopSheetBehavior.this.nestedScrollingChildRef.get();
                    if (scroll != null && ViewCompat.canScrollVertically(scroll, -1)) {
                        return false;
                    }
                }

                // Only the sheet recorded by onLayoutChild is captured.
                return TopSheetBehavior.this.viewRef != null && TopSheetBehavior.this.viewRef.get() == child;
            }

            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                TopSheetBehavior.this.dispatchOnSlide(top);
            }

            public void onViewDragStateChanged(int state) {
                if (state == STATE_DRAGGING) {
                    TopSheetBehavior.this.setStateInternal(STATE_DRAGGING);
                }

            }

            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                int targetState;
                int top;
                // A downward fling (positive yvel) expands the sheet.
                if (yvel > 0.0F) {
                    top = TopSheetBehavior.this.expandedOffset;
                    targetState = STATE_EXPANDED;
                } else if (TopSheetBehavior.this.hideable && TopSheetBehavior.this.shouldHide(releasedChild, yvel)) {
                    // Hidden puts the sheet's whole height above the parent's top.
                    top = -((View)TopSheetBehavior.this.viewRef.get()).getHeight();
                    targetState = STATE_HIDDEN;
                } else if (yvel == 0.0F) {
                    top = releasedChild.getTop();
                    // With no fling the nearer resting top wins. With collapsed -220, expanded 0
                    // and a release at -100, the distances are 120 and 100, so the sheet expands;
                    // a tie collapses.
                    if (Math.abs(top - TopSheetBehavior.this.collapsedOffset) > Math.abs(top - TopSheetBehavior.this.expandedOffset)) {
                        top = TopSheetBehavior.this.expandedOffset;
                        targetState = STATE_EXPANDED;
                    } else {
                        top = TopSheetBehavior.this.collapsedOffset;
                        targetState = STATE_COLLAPSED;
                    }
                } else {
                    // An upward fling that does not hide the sheet collapses it.
                    top = TopSheetBehavior.this.collapsedOffset;
                    targetState = STATE_COLLAPSED;
                }

                // settleCapturedViewAt returns true when the view still has to move; the state
                // then stays SETTLING until SettleRunnable finishes. false means it is already in
                // place.
                if (TopSheetBehavior.this.viewDragHelper.settleCapturedViewAt(releasedChild.getLeft(), top)) {
                    TopSheetBehavior.this.setStateInternal(STATE_SETTLING);
                    ViewCompat.postOnAnimation(releasedChild, TopSheetBehavior.this.new SettleRunnable(releasedChild, targetState));
                } else {
                    TopSheetBehavior.this.setStateInternal(targetState);
                }

            }

            public int getViewVerticalDragRange(View child) {
                // A hideable sheet can travel its full height; other sheets can travel only the
                // collapsed-to-expanded distance, which is 220 px in the example above.
                return TopSheetBehavior.this.hideable ? child.getHeight() : TopSheetBehavior.this.expandedOffset - TopSheetBehavior.this.collapsedOffset;
            }

            public int clampViewPositionHorizontal(View child, int top, int dy) {
                // Horizontal movement is locked.
                return child.getLeft();
            }

            public int clampViewPositionVertical(View child, int top, int dy) {
                // The top is kept between -height (if hideable, else collapsedOffset) and
                // expandedOffset, so a drag never takes the sheet lower than expanded.
                return TopSheetBehavior.clamp(top, TopSheetBehavior.this.hideable ? -child.getHeight() : TopSheetBehavior.this.collapsedOffset, TopSheetBehavior.this.expandedOffset);
            }
        };
    }

    /**
     * Used when the behavior is declared in a layout file. It builds the same drag callback,
     * written with the state numbers 3, 4 and 5, and reads the peek height and flags from the
     * BottomSheetBehavior layout attributes.
     */
    public TopSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.lastStableState = STATE_COLLAPSED;
        this.dragCallback = new ViewDragHelper.Callback() {
            public boolean tryCaptureView(View child, int pointerId) {
                if (TopSheetBehavior.this.state == STATE_DRAGGING) {
                    return false;
                } else if (TopSheetBehavior.this.touchingScrollingChild) {
                    return false;
                } else if (TopSheetBehavior.this.state == STATE_EXPANDED && TopSheetBehavior.this.activePointerId == pointerId) {
                    View scroll = (View)TopSheetBehavior.this.nestedScrollingChildRef.get();
                    if (scroll != null && ViewCompat.canScrollVertically(scroll, -1)) {
                        return false;
                    }
                }

                return TopSheetBehavior.this.viewRef != null && TopSheetBehavior.this.viewRef.get() == child;
            }

            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                TopSheetBehavior.this.dispatchOnSlide(top);
            }

            public void onViewDragStateChanged(int state) {
                if (state == STATE_DRAGGING) {
                    TopSheetBehavior.this.setStateInternal(STATE_DRAGGING);
                }

            }

            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                int targetState;
                int top;
                if (yvel > 0.0F) {
                    top = TopSheetBehavior.this.expandedOffset;
                    targetState = 3;
                } else if (TopSheetBehavior.this.hideable && TopSheetBehavior.this.shouldHide(releasedChild, yvel)) {
                    top = -((View)TopSheetBehavior.this.viewRef.get()).getHeight();
                    targetState = 5;
                } else if (yvel == 0.0F) {
                    top = releasedChild.getTop();
                    if (Math.abs(top - TopSheetBehavior.this.collapsedOffset) > Math.abs(top - TopSheetBehavior.this.expandedOffset)) {
                        top = TopSheetBehavior.this.expandedOffset;
                        targetState = 3;
                    } else {
                        top = TopSheetBehavior.this.collapsedOffset;
                        targetState = 4;
                    }
                } else {
                    top = TopSheetBehavior.this.collapsedOffset;
                    targetState = 4;
                }

                if (TopSheetBehavior.this.viewDragHelper.settleCapturedViewAt(releasedChild.getLeft(), top)) {
                    TopSheetBehavior.this.setStateInternal(STATE_SETTLING);
                    ViewCompat.postOnAnimation(releasedChild, TopSheetBehavior.this.new SettleRunnable(releasedChild, targetState));
                } else {
                    TopSheetBehavior.this.setStateInternal(targetState);
                }

            }

            public int getViewVerticalDragRange(View child) {
                return TopSheetBehavior.this.hideable ? child.getHeight() : TopSheetBehavior.this.expandedOffset - TopSheetBehavior.this.collapsedOffset;
            }

            public int clampViewPositionHorizontal(View child, int top, int dy) {
                return child.getLeft();
            }

            public int clampViewPositionVertical(View child, int top, int dy) {
                return TopSheetBehavior.clamp(top, TopSheetBehavior.this.hideable ? -child.getHeight() : TopSheetBehavior.this.collapsedOffset, TopSheetBehavior.this.expandedOffset);
            }
        };
        // Peek height defaults to 0 and both flags to false.
        TypedArray a = context.obtainStyledAttributes(attrs, styleable.BottomSheetBehavior_Layout);
        this.setPeekHeight(a.getDimensionPixelSize(styleable.BottomSheetBehavior_Layout_behavior_peekHeight, 0));
        this.setHideable(a.getBoolean(styleable.BottomSheetBehavior_Layout_behavior_hideable, false));
        this.setSkipCollapsed(a.getBoolean(styleable.BottomSheetBehavior_Layout_behavior_skipCollapsed, false));
        // The TypedArray is released once read and must not be used afterwards.
        a.recycle();
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.maximumVelocity = (float)configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * Maps top to the offset passed to onSlide. It is 0 at collapsed and 1 at expanded, and below
     * 0 above collapsed, measured in peekHeights. With collapsed -220 and peekHeight 80, top -110
     * gives 110/220 = 0.5 and top -260 gives -40/80 = -0.5. Nothing is sent without a callback or
     * once the view is gone.
     */
    private void dispatchOnSlide(int top) {
        float slideOffset;
        View bottomSheet = (View)this.viewRef.get();
        if (bottomSheet != null && this.callback != null) {
            Boolean eventConsuming = this.lastStableState == STATE_COLLAPSED;
            int collapsed = this.collapsedOffset;
            if (top < collapsed) {
                slideOffset = (float)(top - collapsed) / (float)this.peekHeight;
            } else {
                slideOffset = (float)(top - collapsed) / (float)(this.expandedOffset - collapsed);
            }

            this.callback.onSlide(bottomSheet, slideOffset, eventConsuming);
        }

    }

    /**
     * Depth-first search returning the view itself or the first NestedScrollingChild among its
     * descendants, or null.
     */
    private View findScrollingChild(View view) {
        if (view instanceof NestedScrollingChild) {
            return view;
        } else {
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup)view;
                int count = group.getChildCount();

                for(int i = 0; i < count; ++i) {
                    View scrollingChild = this.findScrollingChild(group.getChildAt(i));
                    if (scrollingChild != null) {
                        return scrollingChild;
                    }
                }
            }

            return null;
        }
    }

    /**
     * Throws IllegalArgumentException when the view's layout params are not CoordinatorLayout's or
     * carry a behavior of another type.
     */
    public static <V extends View> TopSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        } else {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams)params).getBehavior();
            if (!(behavior instanceof TopSheetBehavior)) {
                throw new IllegalArgumentException("The view is not associated with TopSheetBehavior");
            } else {
                return (TopSheetBehavior<V>) behavior;
            }
        }
    }

    /**
     * Y velocity of the active pointer in pixels per second (units of 1000 ms), capped at
     * maximumVelocity; velocityTracker must already exist.
     */
    private float getYVelocity() {
        this.velocityTracker.computeCurrentVelocity(1000, this.maximumVelocity);
        return VelocityTrackerCompat.getYVelocity(this.velocityTracker, this.activePointerId);
    }

    /**
     * Called on each down event, so velocity is measured for the new gesture only.
     */
    private void resetVelocityTracker() {
        this.activePointerId = -1;
        if (this.velocityTracker != null) {
            this.velocityTracker.recycle();
            this.velocityTracker = null;
        }

    }
    /**
     * COLLAPSED and EXPANDED are recorded as the stable state even when the state does not change;
     * the callback hears only real changes and only while the view is alive.
     */
    private void setStateInternal(int state) {
        if (state == STATE_COLLAPSED || state == STATE_EXPANDED) {
            this.lastStableState = state;
        }

        if (this.state != state) {
            this.state = state;
            View bottomSheet = (View)this.viewRef.get();
            if (bottomSheet != null && this.callback != null) {
                this.callback.onStateChanged(bottomSheet, state);
            }

        }
    }
    private boolean shouldHide(View child, float yvel) {
        // A sheet whose top is below its collapsed top, between collapsed and expanded, is not
        // hidden.
        if (child.getTop() > this.collapsedOffset) {
            return false;
        } else {
            // The top is projected 0.1 s ahead and must end more than half a peekHeight above
            // collapsed. With collapsed -220, peekHeight 80, top -230 and yvel -500, the
            // projection is -280, and 60/80 = 0.75, so the sheet hides.
            float newTop = (float)child.getTop() + yvel * 0.1F;
            return Math.abs(newTop - (float)this.collapsedOffset) / (float)this.peekHeight > 0.5F;
        }
    }

    static int clamp(int value, int min, int max) {
        return value < min ? min : (value > max ? max : value);
    }

    /**
     * Only the state is saved, alongside the superclass state.
     */
    @Override
    public Parcelable onSaveInstanceState(CoordinatorLayout parent, V child) {
        return new TopSheetBehavior.SavedState(super.onSaveInstanceState(parent, child), this.state);
    }

    @Override
    public void onRestoreInstanceState(CoordinatorLayout parent, V child, Parcelable state) {
        TopSheetBehavior.SavedState ss = (TopSheetBehavior.SavedState)state;
        super.onRestoreInstanceState(parent, child, ss.getSuperState());
        this.state = ss.state;
        // A drag or settle cannot be resumed after a restore, so the sheet comes back collapsed.
        if (this.state == STATE_DRAGGING || this.state == STATE_SETTLING) {
            this.state = STATE_COLLAPSED;
        }

    }

    /**
     * Lays the child out with the parent first, then shifts it to match the current state. It also
     * refreshes the offsets, the drag helper and the weak references that the other methods read.
     */
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // The child inherits fitsSystemWindows from the parent so window insets are applied to it.
        if (ViewCompat.getFitsSystemWindows(parent) && !ViewCompat.getFitsSystemWindows(child)) {
            ViewCompat.setFitsSystemWindows(child, true);
        }

        // Top before layout, used to keep a drag or settle where it was.
        int savedTop = child.getTop();
        parent.onLayoutChild(child, layoutDirection);
        this.parentHeight = parent.getHeight();
        int peekOffset = expandedOffset = 0;
        // The collapsed top leaves peekHeight pixels showing and is never above -height.
        collapsedOffset = Math.max(-child.getHeight(), -(child.getHeight() - peekHeight));
        // offsetTopAndBottom moves the child relative to where parent.onLayoutChild placed it;
        // expanded adds 0.
        if (this.state == STATE_EXPANDED) {
            ViewCompat.offsetTopAndBottom(child, peekOffset);
        } else if (this.hideable && this.state == STATE_HIDDEN) {
            ViewCompat.offsetTopAndBottom(child, -child.getHeight());
        } else if (this.state == STATE_COLLAPSED) {
            ViewCompat.offsetTopAndBottom(child, collapsedOffset);
        } else if (this.state == STATE_DRAGGING || this.state == STATE_SETTLING) {
            // Mid-gesture, the difference puts the child back at its pre-layout top.
            ViewCompat.offsetTopAndBottom(child, savedTop - child.getTop());
        }

        // The helper is created once and reused on later layouts.
        if (this.viewDragHelper == null) {
            this.viewDragHelper = ViewDragHelper.create(parent, this.dragCallback);
        }

        this.viewRef = new WeakReference(child);
        // The scrolling child is looked up again on each layout; the reference may hold null.
        this.nestedScrollingChildRef = new WeakReference(this.findScrollingChild(child));
        return true;
    }

    /**
     * Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. Nothing is intercepted while
     * the sheet is not shown.
     */
    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (!child.isShown()) {
            return false;
        } else {
            int action = MotionEventCompat.getActionMasked(event);
            if (action == 0) {
                // A new gesture starts with a fresh tracker and no active pointer.
                this.resetVelocityTracker();
            }

            if (this.velocityTracker == null) {
                this.velocityTracker = VelocityTracker.obtain();
            }

            this.velocityTracker.addMovement(event);
            if (action != 0) {
                // Up or cancel ends the gesture; an ignored gesture is cleared here and not
                // intercepted.
                if (action == 1 || action == 3) {
                    this.touchingScrollingChild = false;
                    this.activePointerId = -1;
                    if (this.ignoreEvents) {
                        this.ignoreEvents = false;
                        return false;
                    }
                }
            } else {
                // On down, a touch on the scrolling child records its pointer, and a touch on
                // neither that child nor the sheet is ignored for the rest of the gesture.
                int x = (int)event.getX();
                this.initialY = (int)event.getY();
                View scroll = this.nestedScrollingChildRef.get();
                if (scroll != null && parent.isPointInChildBounds(scroll, x, this.initialY)) {
                    this.activePointerId = event.getPointerId(event.getActionIndex());
                    this.touchingScrollingChild = true;
                }

                this.ignoreEvents = this.activePointerId == -1 && !parent.isPointInChildBounds(child, x, this.initialY);
            }

            // Otherwise the helper decides, by its own slop and capture rules, whether to take the
            // gesture.
            if (!this.ignoreEvents && this.viewDragHelper.shouldInterceptTouchEvent(event)) {
                return true;
            }

            View scroll = this.nestedScrollingChildRef.get();
            // 2 is ACTION_MOVE. A move is also intercepted when it is outside the scrolling child,
            // no drag is under way, and it is farther from initialY than viewDragHelper.getTouchSlop().
            return action == 2 && scroll != null && !this.ignoreEvents && this.state != STATE_DRAGGING && !parent.isPointInChildBounds(scroll, (int)event.getX(), (int)event.getY()) && Math.abs((float)this.initialY - event.getY()) > (float)this.viewDragHelper.getTouchSlop();
        }
    }

    /**
     * Feeds every event to the helper and the tracker; returns true, consuming the event, unless
     * the gesture is ignored.
     */
    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (!child.isShown()) {
            return false;
        } else {
            int action = MotionEventCompat.getActionMasked(event);
            // A new down while a drag is under way is consumed without further handling.
            if (this.state == STATE_DRAGGING && action == 0) {
                return true;
            } else {
                if (this.viewDragHelper != null) {
                    this.viewDragHelper.processTouchEvent(event);
                    if (action == 0) {
                        this.resetVelocityTracker();
                    }

                    if (this.velocityTracker == null) {
                        this.velocityTracker = VelocityTracker.obtain();
                    }

                    this.velocityTracker.addMovement(event);
                    // Once the move passes viewDragHelper.getTouchSlop() from initialY, the sheet is handed
                    // to the helper with the current pointer.
                    if (action == 2 && !this.ignoreEvents && Math.abs((float)this.initialY - event.getY()) > (float)this.viewDragHelper.getTouchSlop()) {
                        this.viewDragHelper.captureChildView(child, event.getPointerId(event.getActionIndex()));
                    }
                }

                return !this.ignoreEvents;
            }
        }
    }

    /**
     * Settles the sheet when a nested scroll ends. A sheet already at the expanded top is just
     * marked EXPANDED, whatever the target.
     */
    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V v, View target) {
        if(v.getTop() == expandedOffset){
            setStateInternal(STATE_EXPANDED);
            return;
        }
        // Other targets, and gestures where onNestedPreScroll did not run, are left where they
        // are.
        if (target != this.nestedScrollingChildRef.get() || !this.nestedScrolled) {
            return;
        }

        int targetState;
        int top;
        // A negative last dy means the sheet was last pulled down, so it expands.
        if (this.lastNestedScrollDy >= 0) {
            // Hiding uses the tracker's velocity, as after a direct drag.
            if (this.hideable && this.shouldHide(v, this.getYVelocity())) {
                top = -v.getHeight();
                targetState = 5;
            } else if (this.lastNestedScrollDy == 0) {
                // A zero last dy picks the nearer resting top, as in onViewReleased.
                top = v.getTop();
                if (Math.abs(top - this.collapsedOffset) > Math.abs(top - this.expandedOffset)) {
                    top = this.expandedOffset;
                    targetState = 3;
                } else {
                    top = this.collapsedOffset;
                    targetState = 4;
                }
            } else {
                // A positive last dy collapses the sheet.
                top = this.collapsedOffset;
                targetState = 4;
            }
        } else {
            top = this.expandedOffset;
            targetState = 3;
        }

        // smoothSlideViewTo returns true while the view must still move; 2 is STATE_SETTLING.
        if (this.viewDragHelper.smoothSlideViewTo(v, v.getLeft(), top)) {
            setStateInternal(2);
            ViewCompat.postOnAnimation(v, new SettleRunnable(v, targetState));
        } else {
            setStateInternal(targetState);
        }

        // Cleared so that a later stop without new scrolling does not settle again.
        this.nestedScrolled = false;
    }

    /**
     * For the tracked child, the sheet takes the fling while not expanded; when expanded the
     * superclass decides, so the child's content can fling.
     */
    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        return target == this.nestedScrollingChildRef.get() && (this.state != STATE_EXPANDED || super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY));
    }

    /**
     * Moves the sheet by the scroll before the child scrolls and reports what it used in
     * consumed[1]. A dy above 0 moves the sheet up by dy, and a dy below 0 moves it down.
     */
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed) {
        if (target != (View)this.nestedScrollingChildRef.get()) {
            return;
        }

        int currentTop = child.getTop();
        int newTop = currentTop - dy;
        int top;
        int targetState;
        if (dy > 0) {
            // An upward scroll moves the sheet only once the child can no longer scroll its
            // content forward.
            if (!ViewCompat.canScrollVertically(target, 1)) {
                // A non-hideable sheet stops at collapsed. Top -200, dy 50 and collapsed -220 give
                // newTop -250, so it moves 20, consumes 20 and becomes COLLAPSED.
                if (newTop < this.collapsedOffset && !this.hideable) {
                    top = this.collapsedOffset;
                    consumed[1] = currentTop - top;
                    ViewCompat.offsetTopAndBottom(child, -consumed[1]);
                    targetState = 4;
                    setStateInternal(targetState);
                } else {
                    // Otherwise the whole dy is used and the state is 1, STATE_DRAGGING.
                    consumed[1] = dy;
                    ViewCompat.offsetTopAndBottom(child, -dy);
                    setStateInternal(1);
                }
            }
        }else if(dy < 0){
            // A downward scroll stops at the expanded top, and the sheet takes it before the
            // child's content. Top -30 and dy -50 give newTop 20, so consumed is -30, the sheet
            // moves down 30 to 0 and becomes EXPANDED.
            if (newTop >= this.expandedOffset) {
                top = this.expandedOffset;
                consumed[1] = currentTop - top;
                ViewCompat.offsetTopAndBottom(child, -consumed[1]);
                targetState = 3;
                setStateInternal(targetState);
            } else {
                consumed[1] = dy;
                ViewCompat.offsetTopAndBottom(child, -dy);
                setStateInternal(1);
            }
        }

        // The slide is reported and dy is kept for onStopNestedScroll even when the sheet did not
        // move.
        this.dispatchOnSlide(child.getTop());
        this.lastNestedScrollDy = dy;
        this.nestedScrolled = true;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes) {
        this.lastNestedScrollDy = 0;
        this.nestedScrolled = false;
        // Only vertical nested scrolls (axis flag 2) are accepted; the per-gesture trackers are
        // reset first.
        return (nestedScrollAxes & 2) != 0;
    }

    public void setHideable(boolean hideable) {
        this.hideable = hideable;
    }

    public void setSkipCollapsed(boolean skipCollapsed) {
        this.skipCollapsed = skipCollapsed;
    }

    public final int getState() {
        return this.state;
    }

    /**
     * Before the first layout the value is only stored if it is COLLAPSED, EXPANDED or, when
     * hideable, HIDDEN; other values are ignored, and onLayoutChild then positions the sheet by
     * the stored state.
     */
    public final void setState(int state) {
        if (state != this.state) {
            if (this.viewRef == null) {
                if (state == STATE_COLLAPSED || state == STATE_EXPANDED || this.hideable && state == STATE_HIDDEN) {
                    this.state = state;
                }

            } else {
                View child = (View)this.viewRef.get();
                if (child != null) {
                    int top;
                    if (state == STATE_COLLAPSED) {
                        top = this.collapsedOffset;
                    } else if (state == STATE_EXPANDED) {
                        top = this.expandedOffset;
                    } else {
                        // After layout, any other value throws IllegalArgumentException; if the
                        // view has been collected the call does nothing.
                        if (!this.hideable || state != STATE_HIDDEN) {
                            throw new IllegalArgumentException("Illegal state argument: " + state);
                        }

                        top = -child.getHeight();
                    }

                    // SETTLING is set before H is called; the target state is applied by
                    // SettleRunnable when H returns true, and at once otherwise.
                    this.setStateInternal(STATE_SETTLING);
                    if (this.viewDragHelper.smoothSlideViewTo(child, child.getLeft(), top)) {
                        ViewCompat.postOnAnimation(child, new TopSheetBehavior.SettleRunnable(child, state));
                    } else {
                        this.setStateInternal(state);
                    }
                }

            }
        }
    }

    /**
     * Holds one callback; a new one replaces the old and null removes it.
     */
    public void setStateChangeCallback(TopSheetBehavior.StateChangeCallback proPlayerArt) {
        this.callback = proPlayerArt;
    }
    public final void setPeekHeight(int peekHeight) {
        // Negative heights become 0. An attached view gets its collapsed top recomputed, but it
        // does not move until the next layout or state change.
        this.peekHeight = Math.max(0, peekHeight);
        if(viewRef != null && viewRef.get() != null)
            collapsedOffset = Math.max(- viewRef.get().getHeight(), - (viewRef.get().getHeight() - this.peekHeight));
    }

    /**
     * Parcels the superclass state followed by the state int; the Parcel constructor reads them in
     * the same order.
     */
    protected static class SavedState extends AbsSavedState {

        final int state;

        public SavedState(Parcelable source, int state) {
            super(source);
            this.state = state;
        }

        public SavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
            this.state = source.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.state);
        }

        /**
         * The creator Parcelable requires; built through ParcelableCompat so the class loader
         * reaches the Parcel constructor.
         */
        public static final Creator<SavedState> CREATOR;

        static {
            CREATOR = ParcelableCompat.newCreator(new ParcelableCompatCreatorCallbacks<SavedState>() {
                @Override
                public SavedState createFromParcel(Parcel in, ClassLoader loader) {
                    return new SavedState(in, loader);
                }

                @Override
                public SavedState[] newArray(int size) {
                    return new SavedState[size];
                }
            });
        }
    }

    /**
     * Reposts itself each animation frame while viewDragHelper.continueSettling(true) returns true, then applies
     * targetState.
     */
    private class SettleRunnable implements Runnable {
        private final View view;
        private final int targetState;

        SettleRunnable(View view, int targetState) {
            this.view = view;
            this.targetState = targetState;
        }

        @Override
        public void run() {
            // A null helper ends the settle at once.
            if(TopSheetBehavior.this.viewDragHelper != null && TopSheetBehavior.this.viewDragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(this.view, this);
            } else {
                TopSheetBehavior.this.setStateInternal(this.targetState);
            }

        }
    }

    /**
     * Receives state changes from setStateInternal and slide offsets from dispatchOnSlide.
     */
    public abstract static class StateChangeCallback {
        public StateChangeCallback() {
        }

        public abstract void onStateChanged(View bottomSheet, int newState);

        /**
         * consuming is true when the last stable state was COLLAPSED.
         */
        public abstract void onSlide(View bottomSheet, float slideOffset, Boolean consuming);
    }
}
