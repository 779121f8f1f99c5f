/*
 * Takes MotionEvents one at a time through emit and maps finger position onto the children of the
 * fragment's action container. The first event emitted records the start point. Once the finger
 * has travelled beyond touchSlop, the child under it shows pressed, and lifting or cancelling over
 * that child clicks it. State lives in holder objects passed to the constructor, so it persists
 * across emit calls and can be shared with the creator.
 */
package app.ui;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.profile.business.ur.longpress.LongPressAwemeFragment;

import java.util.Iterator;

import X._03Fx;
import X._03X3;
import X._04r6;

import kotlin.Unit;

/**
 * Touch event collector for long-press detection.
 */
public final class LongPressTouchCollector<T> implements _03Fx {
    public final _04r6 downRecorded;
    public final IntRef2 downX;
    public final IntRef2 downY;
    public final _04r6 moved;
    public final int touchSlop;
    public final LongPressAwemeFragment fragment;
    public final Rect rect;

    @Override
    public final Object emit(Object obj, _03X3 continuation) {
        MotionEvent event = (MotionEvent) obj;
        int action = event.getActionMasked();

        // Only the first event sets the origin; later events measure from it.
        if (!this.downRecorded.element) {
            this.downX.element = event.getRawX();
            this.downY.element = event.getRawY();
            this.downRecorded.element = true;
        }

        // hypot returns the straight-line distance, not its square. A move of 3 px and 4 px gives
        // 5, which must exceed touchSlop.
        float distanceSq = (float) Math.hypot(
            event.getRawX() - this.downX.element,
            event.getRawY() - this.downY.element
        );

        // moved latches to true and is never cleared here, so moving back inside the slop does not
        // undo it.
        if (action == MotionEvent.ACTION_MOVE && !this.moved.element && distanceSq > this.touchSlop) {
            this.moved.element = true;
        }

        ViewGroup container = this.fragment.actionContainer;
        if (container != null) {
            Iterator<View> it = new ViewGroupChildren(container).iterator();
            while (it.hasNext()) {
                View child = it.next();
                // The one Rect is overwritten for each child, and the hit test uses the event's
                // raw coordinates.
                child.getGlobalVisibleRect(this.rect);
                boolean contains = this.rect.contains((int) event.getRawX(), (int) event.getRawY());

                if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        // On MOVE a child is pressed only after the slop is passed and while the
                        // finger is over it; DOWN and other actions leave pressed states as they
                        // are.
                        child.setPressed(this.moved.element && contains);
                    }
                } else {
                    // UP and CANCEL both clear every child's pressed state and click the child
                    // under the finger if the finger moved, so a cancel can click as well.
                    child.setPressed(false);
                    if (contains && this.moved.element) {
                        child.performClick();
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }

    public LongPressTouchCollector(_04r6 downRecorded, IntRef2 downX, IntRef2 downY,
                                    _04r6 moved, int touchSlop,
                                    LongPressAwemeFragment fragment, Rect rect) {
        this.downRecorded = downRecorded;
        this.downX = downX;
        this.downY = downY;
        this.moved = moved;
        this.touchSlop = touchSlop;
        this.fragment = fragment;
        this.rect = rect;
    }
}
