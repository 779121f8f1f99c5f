/*
 * Binds the panel to the data center, then stores it in DataCenterBinder.panelRef as a weak
 * reference, between trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel;
import com.ss.android.ugc.aweme.feed.panel.IBaseListFragmentPanel;

import java.lang.ref.WeakReference;

public final class WeakPanelRunnable implements Runnable {
    public final IBaseListFragmentPanel panel;

    public WeakPanelRunnable(BaseListFragmentPanel baseListFragmentPanel) {
        this.panel = baseListFragmentPanel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("TTDataCenterBizWrapper@875f.onCreateView$1");
        try {
            DataCenterBinder.bind(this.panel);
            DataCenterBinder.panelRef = new WeakReference<>(this.panel);
        } catch (Throwable th) {
            // If bind throws, panelRef is not updated. A swallowed throwable still reaches the
            // trace end; a rethrown one skips it.
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("TTDataCenterBizWrapper@875f.onCreateView$1");
    }
}
