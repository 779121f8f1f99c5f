/*
 * Handles touches on a view of a DescIdeasModule. When the finger lifts, it posts a task to the
 * module's ideas view that runs 100 ms later and carries the stored int and the module.
 */
package app.ui;

import lambdas.IntObjectRunnable;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.shortvideo.image.desc.DescIdeasModule;

public final class DescIdeasTouchListener implements View.OnTouchListener {
    public final DescIdeasModule module;
    public final int value;

    public DescIdeasTouchListener(int value, DescIdeasModule module) {
        this.module = module;
        this.value = value;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Only ACTION_UP schedules the task. Down and move events pass through without side
            // effects.
            HandlerHook.viewPostDelay(module.ideasView, new IntObjectRunnable(value, module, 0), 100L);
        }
        // Returning false leaves the event unconsumed, so the view's own handling still runs.
        return false;
    }
}
