/*
 * Handles a raw touch on the header component and returns whether the component should intercept
 * it. If the component is closed, the result is false. If the component is not expanded, the touch
 * goes to its own handler and interception is switched off. If it is expanded, the horizontal
 * SwipeGestureDetector sees the event twice. The first pass starts or ends tracking. The second
 * turns horizontal movement into a clamped offset drag and reports it through callbacks.
 * Interception then follows the detector's horizontal-swipe check. A lift or cancel schedules a
 * delayed hide.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ui.view.PostModeNestHeaderComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserTouchFunction extends FunctionReferenceBase implements Function1 {
    public UserTouchFunction(Object obj) {
        super(1, obj, PostModeNestHeaderComponent.class, "onUserTouch", "onUserTouch(Landroid/view/MotionEvent;)Z", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        MotionEvent motionEvent = (MotionEvent) obj;
        PostModeNestHeaderComponent component = (PostModeNestHeaderComponent) this.receiver;
        boolean z = false;
        if (!component.isClosed()) {
            if (!component.isExpandedState()) {
                component.interceptingTouch = false;
                component.onTouchEvent(motionEvent);
            } else {
                if (component.horizontalDetector != null) {
                    SwipeGestureDetector detector = component.horizontalDetector;
                    int actionMasked = motionEvent.getActionMasked();
                    // Action codes are 0 DOWN, 1 UP, 2 MOVE and 3 CANCEL. This pass records the
                    // start point on DOWN and ends the drag on UP or CANCEL.
                    if (actionMasked != 0) {
                        if (actionMasked != 1) {
                            if (actionMasked == 2) {
                                if (detector.tracking) {
                                    detector.trackMove(motionEvent);
                                    if (detector.enabled && detector.directionLocked) {
                                        detector.isHorizontalSwipe();
                                    }
                                }
                            } else if (actionMasked == 3) {
                                detector.endDrag();
                                detector.setDragging(false);
                            }
                        } else {
                            detector.endDrag();
                            detector.setDragging(false);
                        }
                    } else {
                        detector.startX = motionEvent.getX();
                        detector.startY = motionEvent.getY();
                        // velocity holds the last X position, not a speed; the move pass measures
                        // each step from it.
                        detector.velocity = motionEvent.getX();
                        detector.setDragging(true);
                        // Tracking starts only when the touch begins with startY greater than
                        // settleDuration.
                        detector.tracking = detector.startY > detector.settleDuration;
                        int i = 0;
                        // Reads the current top-and-bottom offset from the scroll parent's
                        // behavior. It stays 0 when the layout params carry no matching behavior.
                        ViewGroup.LayoutParams layoutParams = detector.scrollParent.getLayoutParams();
                        if (layoutParams instanceof BehaviorLayoutParams) {
                            CoordinatorBehavior coordinatorBehavior = ((BehaviorLayoutParams) layoutParams).behavior;
                            if (coordinatorBehavior instanceof AppBarLayoutHost.Behavior) {
                                i = ((AppBarOffsetBehavior) coordinatorBehavior).getTopAndBottomOffset();
                            }
                        }
                        // pointerCount holds the drag offset, clamped between a lower bound and 0.
                        // A pointerId of Integer.MIN_VALUE means the bound is minus the total
                        // scroll range. Example: a range of 400 and a behavior offset of -500 give
                        // -400.
                        detector.pointerCount = MathUtils2.clamp(i, detector.pointerId == Integer.MIN_VALUE ? -detector.scrollParent.getTotalScrollRange() : detector.pointerId, 0);
                        // Left drags are allowed from the start when no explicit bound is set, or
                        // when the offset already sits above the bound.
                        detector.leftAllowed = detector.pointerId == Integer.MIN_VALUE || detector.pointerCount > detector.pointerId;
                    }
                }
                if (component.horizontalDetector != null) {
                    SwipeGestureDetector dragDetector = component.horizontalDetector;
                    int actionMasked2 = motionEvent.getActionMasked();
                    if (actionMasked2 != 1) {
                        if (actionMasked2 == 2) {
                            if (dragDetector.tracking) {
                                dragDetector.trackMove(motionEvent);
                            }
                            // X movement becomes an offset change only once the swipe counts as
                            // horizontal. velocity is refreshed only here, so until then the delta
                            // keeps adding up from the DOWN position.
                            if (dragDetector.isHorizontalSwipe()) {
                                float x = motionEvent.getX() - dragDetector.velocity;
                                // Travel is scaled by -5: moving right 10 px gives -50, and
                                // subtracting that below raises the offset toward 0.
                                int i2 = (int) (-x * 5.0f);
                                if (i2 != 0 && (x > 0.0f || dragDetector.leftAllowed)) {
                                    // onDragStarted fires only while consumed is still false, and
                                    // it receives the offset from before this move.
                                    if (!dragDetector.consumed) {
                                        dragDetector.consumed = true;
                                        Function1<? super Integer, Unit> function1 = dragDetector.onDragStarted;
                                        if (function1 != null) {
                                            function1.invoke(Integer.valueOf(dragDetector.pointerCount));
                                        }
                                    }
                                    int i3 = dragDetector.pointerId == Integer.MIN_VALUE ? -dragDetector.scrollParent.getTotalScrollRange() : dragDetector.pointerId;
                                    // A bound of 0 or above leaves no room to drag, so the offset
                                    // stays as it is.
                                    if (i3 < 0) {
                                        // Example: offset -400, i2 -50 and bound -400 give -350,
                                        // which onOffsetDragged receives. An unchanged value fires
                                        // nothing.
                                        int clamped = MathUtils2.clamp(dragDetector.pointerCount - i2, i3, 0);
                                        if (clamped != dragDetector.pointerCount) {
                                            dragDetector.pointerCount = clamped;
                                            Function1<? super Integer, Unit> function12 = dragDetector.onOffsetDragged;
                                            if (function12 != null) {
                                                function12.invoke(Integer.valueOf(clamped));
                                            }
                                        }
                                    }
                                    // Once a rightward drag lifts the offset above the bound,
                                    // leftward drags are allowed until the next DOWN resets the
                                    // flag.
                                    if (!dragDetector.leftAllowed && (dragDetector.pointerId == Integer.MIN_VALUE || dragDetector.pointerCount > dragDetector.pointerId)) {
                                        dragDetector.leftAllowed = true;
                                    }
                                }
                                dragDetector.velocity = motionEvent.getX();
                            }
                        } else if (actionMasked2 == 3) {
                            dragDetector.endDrag();
                            dragDetector.setDragging(false);
                        }
                    } else {
                        dragDetector.endDrag();
                        dragDetector.setDragging(false);
                    }
                }
                // If the component closed during the passes above, interceptingTouch keeps its
                // previous value.
                if (!component.isClosed()) {
                    if (component.horizontalDetector != null) {
                        component.interceptingTouch = component.horizontalDetector.isHorizontalSwipe();
                    } else {
                        component.interceptingTouch = false;
                    }
                }
            }
            // UP (1) or CANCEL (3) schedules a delayed hide in both the expanded and the
            // non-expanded paths.
            if (motionEvent != null && (motionEvent.getAction() == 1 || motionEvent.getAction() == 3)) {
                component.scheduleDelayedHide();
            }
            z = component.interceptingTouch;
        }
        return Boolean.valueOf(z);
    }
}
