/*
 * Two touch handlers selected by $t. Variant 0 turns vertical drags into PanelDragHandler calls:
 * start on down, incremental deltas on move, and the release velocity on up or cancel. It measures
 * that velocity with a VelocityTracker kept in a shared ObjectRef. Variant 1 forwards a gesture to
 * a header object along with a FrameLayout, unless the gesture starts on a visible image. It keeps
 * forwarding only after the header accepted the down.
 */
package Y;

import app.ui.ObjectRef;
import app.ui.FloatRef;
import app.ui.PanelDragHandler;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.food.PoiDetailFoodHeaderAssem;

public class ATListenerS199S0300000_25_I1 implements View.OnTouchListener {
    public final int $t;
    public Object l0;
    public Object l1;
    public Object l2;

    public ATListenerS199S0300000_25_I1(Object obj, Object obj2, Object obj3, int i) {
        this.$t = i;
        this.l0 = obj;
        this.l1 = obj2;
        this.l2 = obj3;
    }

    public static final boolean onTouch$0(ATListenerS199S0300000_25_I1 listener, View view, MotionEvent event) {
        // The parent is not null-checked, so the view must be attached. Disallowing intercept on
        // every event keeps a scrolling parent from taking the drag.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        ObjectRef trackerRef = (ObjectRef) listener.l0;
        // The tracker is created lazily and set back to null at the end of each gesture, so every
        // gesture gets a fresh one.
        if (trackerRef.element == null) {
            trackerRef.element = VelocityTracker.obtain();
        }
        VelocityTracker velocityTracker = (VelocityTracker) ((ObjectRef) listener.l0).element;
        if (velocityTracker != null) {
            velocityTracker.addMovement(event);
        }
        int action = event.getAction();
        if (action != 0) {
            if (action != 1) {
                // Each move reports only the distance since the previous event. With a last y of
                // 400 and a raw y of 412, onDrag gets 12 and 412 becomes the new reference.
                if (action == 2) {
                    ((PanelDragHandler) listener.l1).onDrag(event.getRawY() - ((FloatRef) listener.l2).element);
                    ((FloatRef) listener.l2).element = event.getRawY();
                    return true;
                }
                if (action != 3) {
                    return true;
                }
            }
            // Up and cancel both fall through to here and end the drag the same way.
            VelocityTracker velocityTracker2 = (VelocityTracker) ((ObjectRef) listener.l0).element;
            if (velocityTracker2 != null) {
                // A units value of 1000 gives velocity in pixels per second.
                velocityTracker2.computeCurrentVelocity(1000);
            }
            PanelDragHandler panelDragHandler = (PanelDragHandler) listener.l1;
            VelocityTracker velocityTracker3 = (VelocityTracker) ((ObjectRef) listener.l0).element;
            panelDragHandler.onDragEnd(velocityTracker3 != null ? velocityTracker3.getYVelocity() : 0.0F);
            VelocityTracker velocityTracker4 = (VelocityTracker) ((ObjectRef) listener.l0).element;
            if (velocityTracker4 != null) {
                // The tracker is recycled and then the reference is cleared, so it is not used
                // after recycling.
                velocityTracker4.recycle();
            }
            ((ObjectRef) listener.l0).element = null;
            return true;
        }
        ((PanelDragHandler) listener.l1).onDragStart();
        ((FloatRef) listener.l2).element = event.getRawY();
        return true;
    }

    public static final boolean onTouch$1(ATListenerS199S0300000_25_I1 listener, View view, MotionEvent event) {
        // The header's touchForwarded flag records whether it accepted the current gesture's down.
        PoiDetailFoodHeaderAssem poiDetailFoodHeaderAssem = (PoiDetailFoodHeaderAssem) listener.l0;
        FrameLayout frameLayout = (FrameLayout) listener.l1;
        View smartImageView = (SmartImageView) listener.l2;
        int actionMasked = event.getActionMasked();
        boolean handled = false;
        if (actionMasked != 0) {
            if (actionMasked != 1 && actionMasked != 3) {
                // Moves are forwarded only when the down was accepted, and the header's answer is
                // returned as-is.
                if (poiDetailFoodHeaderAssem.touchForwarded) {
                    handled = poiDetailFoodHeaderAssem.forwardTouch(event, frameLayout);
                }
            } else {
                boolean wasForwarded = poiDetailFoodHeaderAssem.touchForwarded;
                // The flag is cleared before the last forward, so the next gesture starts from
                // false.
                poiDetailFoodHeaderAssem.touchForwarded = false;
                if (wasForwarded) {
                    return poiDetailFoodHeaderAssem.forwardTouch(event, frameLayout);
                }
            }
            return handled;
        }
        poiDetailFoodHeaderAssem.touchForwarded = false;
        // Leave touches that land on the visible, enabled image to the image itself.
        if (smartImageView.getVisibility() == 0 && smartImageView.isEnabled()) {
            Rect rect = new Rect();
            // getHitRect gives the image's bounds in its parent's coordinates, which match
            // event.getX/getY only when that parent is the touched view.
            smartImageView.getHitRect(rect);
            if (rect.contains((int) event.getX(), (int) event.getY())) {
                // Returning false leaves the gesture to the image and keeps forwarding off for it.
                return false;
            }
        }
        // The header's answer to the down is both the result and the switch that decides whether
        // moves and the release follow.
        return poiDetailFoodHeaderAssem.touchForwarded = poiDetailFoodHeaderAssem.forwardTouch(event, frameLayout);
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
