/*
 * A drawable callback that sends redraw requests to a host view and schedules a drawable's timed
 * runnables on a main-thread handler.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bytedance.xelement.markdown.MarkdownShadowNode;

import java.lang.ref.WeakReference;

public final class DrawableCallback2 implements Drawable.Callback {
    public MarkdownView hostView;
    public WeakReference<MarkdownShadowNode> shadowNodeRef;

    @Override
    public final void invalidateDrawable(Drawable who) {
        // With no host view set, the request is dropped; postInvalidate can be called from any
        // thread.
        View view = hostView;
        if (view != null) {
            view.postInvalidate();
        }
    }

    @Override
    public final void scheduleDrawable(Drawable who, Runnable what, long delay) {
        ViewUtils.postAtTime(MainThreadPoster4.getHandler(), what, who, delay);
    }

    @Override
    public final void unscheduleDrawable(Drawable who, Runnable what) {
        // removeCallbacks removes only the runnable that was posted with this drawable as its
        // token.
        MainThreadPoster4.getHandler().removeCallbacks(what, who);
    }
}
