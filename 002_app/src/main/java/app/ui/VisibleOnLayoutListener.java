/*
 * Checks on each global layout pass whether the target item's visible rectangle overlaps the tab
 * bar's tab container; passes without overlap change nothing and keep it listening. It must be
 * added to the target's own ViewTreeObserver, since that is the observer it removes itself from.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import widget.TimeDraggableItemView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs the callback once the target view overlaps the tab container, then stops listening.
public final class VisibleOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ShootTabBar host;
    public final TimeDraggableItemView target;
    public final Function0<Unit> onVisible;

    public VisibleOnLayoutListener(ShootTabBar tabBar, TimeDraggableItemView timeDraggableItemView, Function0<Unit> function0) {
        this.host = tabBar;
        this.target = timeDraggableItemView;
        this.onVisible = function0;
    }

    @Override
    public final void onGlobalLayout() {
        ShootTabBar tabBar = host;
        View view = target;
        // Both rectangles are rebuilt each pass in global coordinates, so they compare in one
        // space; e.g. target (0,900,200,1000) and tabs (0,950,1080,1100) overlap and fire the
        // callback.
        Rect targetRect = new Rect();
        view.getGlobalVisibleRect(targetRect);
        Rect tabRect = new Rect();
        tabBar.tabContainer.getGlobalVisibleRect(tabRect);
        if (Rect.intersects(tabRect, targetRect)) {
            onVisible.invoke();
            // Removal happens after the callback, from the target's observer, ending further
            // checks.
            ViewUtils.removeOnGlobalLayoutListener(target.getViewTreeObserver(), this);
        }
    }
}
