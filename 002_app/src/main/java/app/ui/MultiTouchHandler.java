/*
 * Turns MotionEvents into VETouchPointer updates delivered through onPointersChanged, an empty
 * hook that subclasses may override. onTouchEvent dispatches with no skipped pointers. The five
 * gesture callbacks instead shift a copy of the event by a screen offset and skip pointer 0, but
 * only when isMultiTouchEnabled holds and exactly two pointers are down. Within one call, every
 * reported pointer shares a single VETouchPointer object.
 */
package app.ui;

import android.view.MotionEvent;

import com.ss.android.vesdk.VETouchPointer;

import touch.AppContextHolder6;

public abstract class MultiTouchHandler extends BaseMultiTouchView {
    /**
     * setLocation moves every pointer of the obtained copy by the same amount; for example,
     * pointer 0 at (100, 200) with offset {10, 20} lands at (110, 220). Passing 1 skips pointer 0
     * in move events and lowers the reported count from 2 to 1.
     */
    public final void dispatchOffsetTouch(MotionEvent motionEvent, int[] iArr) {
        if (isMultiTouchEnabled() && motionEvent.getPointerCount() == 2) {
            MotionEvent obtain = MotionEvent.obtain(motionEvent);
            obtain.setLocation(motionEvent.getX() + iArr[0], motionEvent.getY() + iArr[1]);
            dispatchPointers(obtain, 1);
        }
    }

    /**
     * i is the number of leading pointers to leave out. The count passed to the hook drops by i
     * only when more than i pointers exist, so i = 1 with a single pointer keeps the count at 1.
     */
    public final void dispatchPointers(MotionEvent motionEvent, int i) {
        int action = motionEvent.getAction() & 255;
        int pointerCount = motionEvent.getPointerCount();
        if (pointerCount > i) {
            pointerCount -= i;
        }
        VETouchPointer vETouchPointer = new VETouchPointer();
        if (action == 0) {
            vETouchPointer.setEvent(VETouchPointer.TouchEvent.BEGAN);
            fillTouchPointer(vETouchPointer, motionEvent, 0);
            onPointersChanged(vETouchPointer, pointerCount);
        } else if (action == 1) {
            vETouchPointer.setEvent(VETouchPointer.TouchEvent.ENDED);
            fillTouchPointer(vETouchPointer, motionEvent, 0);
            onPointersChanged(vETouchPointer, pointerCount);
        } else if (action == 2) {
            vETouchPointer.setEvent(VETouchPointer.TouchEvent.MOVED);
            // An out-of-range start index falls back to 0, so every pointer is then reported, each
            // with its own hook call.
            if (i < 0 || i >= motionEvent.getPointerCount()) {
                i = 0;
            }
            while (i < motionEvent.getPointerCount()) {
                fillTouchPointer(vETouchPointer, motionEvent, i);
                onPointersChanged(vETouchPointer, pointerCount);
                i++;
            }
        } else if (action == 3) {
            vETouchPointer.setEvent(VETouchPointer.TouchEvent.CANCELED);
            fillTouchPointer(vETouchPointer, motionEvent, 0);
            onPointersChanged(vETouchPointer, pointerCount);
        } else {
            if (action == 5) {
                vETouchPointer.setEvent(VETouchPointer.TouchEvent.BEGAN);
                // The index of the pointer that just went down comes from bits 8 to 15 of the raw
                // action.
                fillTouchPointer(vETouchPointer, motionEvent, (motionEvent.getAction() & 65280) >> 8);
                onPointersChanged(vETouchPointer, pointerCount);
                return;
            }
            if (action != 6) {
                return;
            }
            vETouchPointer.setEvent(VETouchPointer.TouchEvent.ENDED);
            fillTouchPointer(vETouchPointer, motionEvent, (motionEvent.getAction() & 65280) >> 8);
            onPointersChanged(vETouchPointer, pointerCount);
        }
    }

    public static final void fillTouchPointer(VETouchPointer vETouchPointer, MotionEvent motionEvent, int i) {
        int pointerId = motionEvent.getPointerId(i);
        float x = motionEvent.getX(i);
        float y = motionEvent.getY(i);
        vETouchPointer.setForce(motionEvent.getPressure(i));
        vETouchPointer.setPointerId(pointerId);
        vETouchPointer.setX(x);
        vETouchPointer.setY(y);
        vETouchPointer.setMajorRadius(30.0f);
    }

    /**
     * True only when this object is also an AppContextHolder6; the method is not final, so a
     * subclass can replace the test.
     */
    public boolean isMultiTouchEnabled() {
        return this instanceof AppContextHolder6;
    }

    @Override
    public void onDownTouch(MotionEvent motionEvent, int[] iArr) {
        dispatchOffsetTouch(motionEvent, iArr);
    }

    @Override
    public void onMoveTouch(MotionEvent motionEvent, int[] iArr) {
        dispatchOffsetTouch(motionEvent, iArr);
    }

    @Override
    public void onUpTouch(MotionEvent motionEvent, int[] iArr) {
        dispatchOffsetTouch(motionEvent, iArr);
    }

    @Override
    public void onCancelTouch(MotionEvent motionEvent, int[] iArr) {
        dispatchOffsetTouch(motionEvent, iArr);
    }

    @Override
    public void onScaleTouch(MotionEvent motionEvent, int[] iArr) {
        dispatchOffsetTouch(motionEvent, iArr);
    }

    @Override
    public final void onTouchEvent(MotionEvent motionEvent) {
        dispatchPointers(motionEvent, 0);
    }

    public void onPointersChanged(VETouchPointer vETouchPointer, int i) {
    }
}
