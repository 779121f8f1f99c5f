/*
 * Lets a user drag a view inside a bounding container, with two touch handlers chosen by $t. The
 * first converts screen coordinates into the container's frame. It starts dragging once the
 * pointer passes the i7 slop, clamps the view inside the container, and hands the release to
 * PanelHost3.settle. A release without a drag counts as a click. The second moves the view on
 * every move and clamps it to a FrameLayout. On release it either fires a click callback or
 * animates the view to the left or right edge. Both keep grab offsets, start points and the
 * dragging flag in holder objects passed to the constructor, so that state lasts across the events
 * of one gesture.
 */
package Y;

import app.ui.BooleanRef;
import app.ui.FloatRef;
import app.ui.MathUtils2;
import app.ui.PanelHost3;
import app.ui.SheetHost3;
import app.ui.ViewUtils;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ATListenerS0S0701000_28_I1 implements View.OnTouchListener {
    /**
     * Picks the handler onTouch runs: 0 for the container-relative drag, 1 for the edge-docking
     * drag, and any other value leaves every event unhandled.
     */
    public final int $t;
    public Object l0;
    public Object l1;
    public Object l2;
    public Object l3;
    public Object l4;
    public Object l5;
    public Object l6;
    public int i7;

    /**
     * Arguments fill l0 to l6 in order, i becomes the slop i7, and the last argument becomes $t.
     */
    public ATListenerS0S0701000_28_I1(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, int i, int i2) {
        this.$t = i2;
        this.l0 = obj;
        this.l1 = obj2;
        this.l2 = obj3;
        this.l3 = obj4;
        this.l4 = obj5;
        this.l5 = obj6;
        this.l6 = obj7;
        this.i7 = i;
    }

    /**
     * For $t 0, l0 is the PanelHost3 and l1 a two-element int array reused for the container's
     * screen location. l2/l3 hold the grab offset, l4/l5 the raw down point and l6 the dragging
     * flag.
     */
    public static final boolean onTouch$0(ATListenerS0S0701000_28_I1 listener, View view, MotionEvent event) {
        ((PanelHost3) listener.l0).container.getLocationOnScreen((int[]) listener.l1);
        float rawX = event.getRawX();
        int[] location = (int[]) listener.l1;
        int maxY = 0;
        // The container location is re-read on every event. For a container at screen (100, 200)
        // and a raw touch at (150, 260), the local point is (50, 60).
        float localX = rawX - location[0];
        float localY = event.getRawY() - ((int[]) listener.l1)[1];
        int actionMasked = event.getActionMasked();
        if (actionMasked != 0) {
            if (actionMasked != 1) {
                if (actionMasked != 2) {
                    if (actionMasked != 3) {
                        // Only actions other than down, up, move and cancel reach this line; maxY
                        // is still 0 here, so the result is false.
                        return maxY != 0;
                    }
                    // A cancelled drag still settles, so the view is not left mid-gesture; a
                    // cancelled tap does nothing.
                    if (((BooleanRef) listener.l6).element) {
                        ((PanelHost3) listener.l0).settle(view);
                    }
                } else {
                    // Start dragging once the pointer has moved past the touch slop.
                    if (!((BooleanRef) listener.l6).element && (Math.abs(event.getRawX() - ((FloatRef) listener.l4).element) > listener.i7
                            || Math.abs(event.getRawY() - ((FloatRef) listener.l5).element) > listener.i7)) {
                        ((BooleanRef) listener.l6).element = true;
                    }
                    if (((BooleanRef) listener.l6).element) {
                        int widthRange = ((PanelHost3) listener.l0).container.getWidth() - view.getWidth();
                        // A negative range (view wider than the container) becomes zero, which
                        // pins the view at x 0 instead of giving clamp an inverted range.
                        float maxX = widthRange < 0 ? 0 : widthRange;
                        int heightRange = ((PanelHost3) listener.l0).container.getHeight() - view.getHeight();
                        if (heightRange >= 0) {
                            maxY = heightRange;
                        }
                        float maxYValue = maxY;
                        // The offset keeps the grab point under the finger. A view at x 300
                        // grabbed at local x 320 has offset -20, so a move to local 500 places it
                        // at 480, and the result is then clamped to maxX.
                        ViewUtils.setViewX(view, MathUtils2.clamp(localX + ((FloatRef) listener.l2).element, 0.0F, maxX));
                        ViewUtils.setViewY(view, MathUtils2.clamp(localY + ((FloatRef) listener.l3).element, 0.0F, maxYValue));
                    }
                }
            } else if (((BooleanRef) listener.l6).element) {
                ((PanelHost3) listener.l0).settle(view);
            } else {
                // An up that never passed the slop is treated as a tap.
                view.performClick();
            }
        } else {
            ((FloatRef) listener.l2).element = view.getX() - localX;
            ((FloatRef) listener.l3).element = view.getY() - localY;
            ((FloatRef) listener.l4).element = event.getRawX();
            ((FloatRef) listener.l5).element = event.getRawY();
            ((BooleanRef) listener.l6).element = false;
        }
        // Consuming every handled action, the down included, keeps the rest of the gesture coming
        // to this listener.
        return true;
    }

    /**
     * For $t 1, l0/l1 hold the offset from the raw pointer to the view position and l2/l3 the raw
     * down point. l4 is the dragging flag, l5 the bounding FrameLayout, and l6 the SheetHost3 with
     * the click callback and dockLeft. getAction is compared unmasked, so events carrying a second
     * pointer's index match no case and return false.
     */
    public static final boolean onTouch$1(ATListenerS0S0701000_28_I1 listener, View view, MotionEvent event) {
        int action = event.getAction();
        boolean moved = false;
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action != 3) {
                        return moved;
                    }
                    ((BooleanRef) listener.l4).element = false;
                    // Cancel clears the flag and lets the parent intercept again, undoing the
                    // request made on down.
                    ViewParent parent = view.getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                } else {
                    // The view follows the pointer on every move, even before the slop is passed;
                    // only the dragging flag waits for the slop.
                    float newX = event.getRawX() + ((FloatRef) listener.l0).element;
                    float newY = event.getRawY() + ((FloatRef) listener.l1).element;
                    float widthRange = ((FrameLayout) listener.l5).getWidth() - view.getWidth();
                    float maxX = widthRange < 0.0F ? 0.0F : widthRange;
                    float heightRange = ((FrameLayout) listener.l5).getHeight() - view.getHeight();
                    float maxY = heightRange < 0.0F ? 0.0F : heightRange;
                    ViewUtils.setViewX(view, MathUtils2.clamp(newX, 0.0F, maxX));
                    ViewUtils.setViewY(view, MathUtils2.clamp(newY, 0.0F, maxY));
                    BooleanRef dragging = (BooleanRef) listener.l4;
                    // The flag is only evaluated while false, so once set it stays true for the
                    // rest of the gesture, even if the pointer comes back inside the slop.
                    if (!dragging.element) {
                        if (Math.abs(event.getRawY() - ((FloatRef) listener.l3).element) > listener.i7
                                || Math.abs(event.getRawX() - ((FloatRef) listener.l2).element) > listener.i7) {
                            moved = true;
                        }
                        dragging.element = moved;
                    }
                }
            } else {
                if (!((BooleanRef) listener.l4).element) {
                    // On a tap, the optional callback runs first, then the view's own click.
                    Function0<Unit> onClick = ((SheetHost3) listener.l6).onClick;
                    if (onClick != null) {
                        onClick.invoke();
                    }
                    view.performClick();
                } else {
                    // Snap horizontally to an edge after a drag.
                    float widthRange = ((FrameLayout) listener.l5).getWidth() - view.getWidth();
                    float maxX = widthRange < 0.0F ? 0.0F : widthRange;
                    // Example: a FrameLayout 1080 wide and a view 160 wide give maxX 920. The view
                    // docks at x 0 when dockLeft is set and at 920 otherwise, while Y is only
                    // clamped back inside.
                    float targetX = ((SheetHost3) listener.l6).dockLeft ? 0.0F : maxX;
                    float heightRange = ((FrameLayout) listener.l5).getHeight() - view.getHeight();
                    float maxY = heightRange < 0.0F ? 0.0F : heightRange;
                    float targetY = MathUtils2.clamp(view.getY(), 0.0F, maxY);
                    view.animate().x(targetX).y(targetY).setDuration(150L).start();
                }
                ((BooleanRef) listener.l4).element = false;
                // Up always clears the flag and releases the intercept hold, whether the gesture
                // was a tap or a drag.
                ViewParent parent = view.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
            }
        } else {
            ((FloatRef) listener.l0).element = view.getX() - event.getRawX();
            ((FloatRef) listener.l1).element = view.getY() - event.getRawY();
            ((FloatRef) listener.l2).element = event.getRawX();
            ((FloatRef) listener.l3).element = event.getRawY();
            ((BooleanRef) listener.l4).element = false;
            // Blocking interception on down keeps a scrolling parent from taking the move events
            // mid-drag.
            ViewParent parent = view.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return true;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.$t) {
            case 0:
                return onTouch$0(this, view, event);
            case 1:
                return onTouch$1(this, view, event);
            default:
                return false;
        }
    }
}
