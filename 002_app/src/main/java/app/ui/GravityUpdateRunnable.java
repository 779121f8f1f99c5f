/*
 * Moves a view to the x/y held in two float holders. It reads them when run rather than when
 * built, so if several runs are posted each applies the values current at that moment.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;

public final class GravityUpdateRunnable implements Runnable {
    public final View view;
    public final FloatHolder gravityX;
    public final FloatHolder gravityY;
    
    public GravityUpdateRunnable(LiveIconView view, FloatHolder gravityX, FloatHolder gravityY) {
        this.view = view;
        this.gravityX = gravityX;
        this.gravityY = gravityY;
    }

    @Override
    public final void run() {
        TraceLogger.begin("GameDragScaleListener@1cfa.updateCurrentGravity$1");
        try {
            ViewUtils.setX(view, gravityX.element);
            ViewUtils.setY(view, gravityY.element);
        } catch (Throwable th) {
            Throwable th2 = th;
            // Ignorable throwables are swallowed so a failed move stays inside the posted task;
            // any other is rethrown.
            if (!ExceptionFilter.isIgnorable(th2)) {
                throw th;
            }
        }
        TraceLogger.end("GameDragScaleListener@1cfa.updateCurrentGravity$1");
    }
}
