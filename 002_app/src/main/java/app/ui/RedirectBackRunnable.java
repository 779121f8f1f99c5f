/*
 * Runs the stored schema through the action handler service with the stored context, inside a
 * trace section; throwables that ExceptionFilter marks ignorable are swallowed and all others are
 * rethrown.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.actionhandler.IActionHandlerService;

public final class RedirectBackRunnable implements Runnable {

    public final Context context;

    public final String schema;

    public RedirectBackRunnable(Context context, String str) {
        this.context = context;
        schema = str;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("PcsIndustrySelectFragment@36b5.redirectBackToManagementPage$1");
        try {
            ServiceLocator3.getService(IActionHandlerService.class).handle(context, schema);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                // A rethrown throwable leaves this method before endSection runs.
                throw th;
            }
        }
        TraceLogger.endSection("PcsIndustrySelectFragment@36b5.redirectBackToManagementPage$1");
    }
}
