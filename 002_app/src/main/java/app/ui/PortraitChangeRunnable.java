/*
 * Calls onChanged on each listener in the captured list, in order, inside a trace section. The
 * constructor's String argument is discarded, and shouldNotify is not consulted.
 */
package app.ui;

import java.util.ArrayList;

public final class PortraitChangeRunnable implements Runnable {
    public final ArrayList listeners;
    
    public PortraitChangeRunnable(String str, ArrayList arrayList) {
        this.listeners = arrayList;
    }
    
    @Override
    public final void run() {
        TraceLogger.beginSection("PortraitCenterServiceImpl@3303.onPortraitChanged$$inlined$let$lambda$1");
        // The loop sits inside the try, so one listener's failure skips the remaining listeners
        // even when ExceptionFilter swallows it.
        try {
            for (PortraitListener listener : (ArrayList<PortraitListener>) listeners) {
                listener.onChanged();
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("PortraitCenterServiceImpl@3303.onPortraitChanged$$inlined$let$lambda$1");
    }
}
