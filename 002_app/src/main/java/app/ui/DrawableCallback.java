/*
 * Drawable.Callback for a TextImageHolder's image drawable. Invalidations trigger the holder's
 * onLoaded redraw only while it is drawing, not suspended and not destroyed. Scheduled animation
 * frames are posted on the holder's TextView.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class DrawableCallback implements Drawable.Callback {
    public final TextImageHolder holder;

    public DrawableCallback(TextImageHolder holder) {
        this.holder = holder;
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void invalidateDrawable(Drawable who) {
        if (!holder.destroyed && holder.drawing && !holder.suspended) {
            holder.onLoaded.invoke();
        }
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void scheduleDrawable(Drawable who, Runnable what, long when) {
        if (!holder.destroyed) {
            TextView textView = holder.textView;
            // when is in uptimeMillis; a time already past gives a negative delay, which is
            // clamped so the frame runs right away.
            long delay = when - SystemClock.uptimeMillis();
            if (delay < 0) {
                delay = 0;
            }
            HandlerHook.viewPostDelay(textView, what, delay);
        }
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void unscheduleDrawable(Drawable who, Runnable what) {
        // Unscheduling has no destroyed check, so runnables queued earlier can still be removed
        // after the holder is destroyed.
        HandlerHook.viewRemoveCallbacks(holder.textView, what);
    }
}
