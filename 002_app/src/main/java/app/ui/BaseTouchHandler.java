/*
 * Converts an Android MotionEvent into a VETouchPointer. The masked action code picks BEGAN,
 * MOVED, ENDED or CANCELED, and one pointer's id, pressure and position are copied in.
 * Single-pointer actions read index 0, while secondary pointer down and up read the index packed
 * into the action.
 */
package app.ui;

import android.view.MotionEvent;

import com.ss.android.vesdk.VETouchPointer;

public abstract class BaseTouchHandler extends BaseTouchView {
    /**
     * Copies the id, the pressure (as force) and the coordinates at pointer index i. The major
     * radius is always 30, whatever the real contact size.
     */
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

    @Override
    public void onTouchEvent(MotionEvent motionEvent) {
        // Masking with 255 keeps the action code and drops the pointer-index bits. Codes 0, 1, 2,
        // 3, 5 and 6 are down, up, move, cancel, pointer-down and pointer-up; any other code
        // returns with nothing filled.
        int action = motionEvent.getAction() & 255;
        int pointerCount = motionEvent.getPointerCount();
        VETouchPointer vETouchPointer = new VETouchPointer();
        if (action == 0) {
            vETouchPointer.setEvent(VETouchPointer.TouchEvent.BEGAN);
            fillTouchPointer(vETouchPointer, motionEvent, 0);
        } else if (action == 1) {
            vETouchPointer.setEvent(VETouchPointer.TouchEvent.ENDED);
            fillTouchPointer(vETouchPointer, motionEvent, 0);
        } else if (action == 2) {
            vETouchPointer.setEvent(VETouchPointer.TouchEvent.MOVED);
            // Every pointer is written into the same object in turn, so after the loop it holds
            // the last index.
            for (int i = 0; i < pointerCount; i++) {
                fillTouchPointer(vETouchPointer, motionEvent, i);
            }
        } else if (action == 3) {
            vETouchPointer.setEvent(VETouchPointer.TouchEvent.CANCELED);
            fillTouchPointer(vETouchPointer, motionEvent, 0);
        } else {
            if (action != 5) {
                if (action != 6) {
                    return;
                }
                vETouchPointer.setEvent(VETouchPointer.TouchEvent.ENDED);
                // Bits 8 to 15 of the action hold the pointer index. For example, action 262 gives
                // (262 & 65280) >> 8 = 1.
                fillTouchPointer(vETouchPointer, motionEvent, (motionEvent.getAction() & 65280) >> 8);
                return;
            }
            vETouchPointer.setEvent(VETouchPointer.TouchEvent.BEGAN);
            fillTouchPointer(vETouchPointer, motionEvent, (motionEvent.getAction() & 65280) >> 8);
        }
    }
}
