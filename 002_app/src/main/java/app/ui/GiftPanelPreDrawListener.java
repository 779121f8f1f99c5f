/*
 * Pre-draw listener tied to one gift panel host. On its first callback it reports create-to-draw
 * time to GiftPanelTracker, then detaches from the recycler view's observer.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

/** Records the gift panel's first-draw timing, then unregisters itself. */
public final class GiftPanelPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
    public final GiftPanelLeaf host;

    public GiftPanelPreDrawListener(GiftPanelLeaf host)
    {
        this.host = host;
    }

    @Override
    public boolean onPreDraw()
    {
        View view;

        if (this.host.isAttached)
        {
            // isAttached is cleared first, so timing is reported once per set flag. For example, a
            // panel created at uptime 1000 and drawn at 1350 gives a drawTime of 350, which
            // requires createTimeMillis to be on the uptime clock.
            this.host.isAttached = false;
            GiftCounter.lastUptime = SystemClock.uptimeMillis();
            long uptimeMillis = SystemClock.uptimeMillis();
            GiftPanelTracker.reportFirstDraw(GiftCounter.drawTime = uptimeMillis - this.host.createTimeMillis,
                    this.host.createCostMillis);
        }

        view = host.recyclerView;
        if (view != null)
        {
            ViewTreeObserver observer = view.getViewTreeObserver();
            if (observer != null)
            {
                observer.removeOnPreDrawListener(this);
                ListenerRegistry.unregister(
                        (ViewTreeObserver)(observer),
                        (Object)(this),
                        ViewTreeObserver.OnPreDrawListener.class);
            }
        }

        // Returning true lets the current frame draw.
        return true;
    }
}
