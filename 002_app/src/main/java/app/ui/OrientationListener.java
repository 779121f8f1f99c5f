/*
 * Tracks device rotation in portrait or landscape terms and tells the page context only when that
 * class changes.
 */
package app.ui;

import android.content.Context;
import android.view.OrientationEventListener;

/** 方向变化监听器 */
public final class OrientationListener extends OrientationEventListener {
    public int lastOrientation;
    public final PageContext pageContext;

    @Override
    public final void onOrientationChanged(int degree) {
        // -1 is OrientationEventListener's unknown orientation and is ignored.
        if (degree == -1) {
            return;
        }
        // 90 or 270 is landscape (2); 0, 180, 44 or 315 is portrait (1).
        boolean isLandscape = (degree >= 45 && degree < 135)
                || (degree >= 225 && degree < 315);
        // 1：竖屏，2：横屏
        int newOrientation = isLandscape ? 2 : 1;
        // lastOrientation starts at 0, so the first known reading always sends an event.
        if (newOrientation != lastOrientation) {
            lastOrientation = newOrientation;
            pageContext.sendEvent(GameEventType.OnOrientation, null);
        }
    }

    public OrientationListener(Context context, PageContext pageContext) {
        super(context);
        this.pageContext = pageContext;
    }
}
