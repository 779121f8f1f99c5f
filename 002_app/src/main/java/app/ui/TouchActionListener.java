/*
 * Touch listener that, only on ACTION_DOWN, passes its stored tag and IconTextModel to the owner's
 * touch callback.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function2;

public final class TouchActionListener implements View.OnTouchListener {

    public final TouchOwner owner;
    public final Object tag;
    public final IconTextModel data;

    public TouchActionListener(TouchOwner owner, Object tag, IconTextModel data) {
        this.owner = owner;
        this.tag = tag;
        this.data = data;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The callback is read from the owner on each touch, so a callback set or cleared
            // later takes effect. A null callback is skipped.
            Function2 callback = owner.touchCallback;
            if (callback != null) {
                callback.invoke(tag, data);
            }
        }
        // Returning false leaves the event unconsumed, so the view's own press and click handling
        // still runs.
        return false;
    }
}
