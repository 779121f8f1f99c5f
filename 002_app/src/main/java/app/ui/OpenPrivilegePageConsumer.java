/*
 * For each item it accepts, it ignores the item and opens the schema held in the shared ObjectRef
 * through the action handler service, inside a trace section.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.actionhandler.IActionHandlerService;

public final class OpenPrivilegePageConsumer<T> implements Consumer2 {

    public final Context context;

    /**
     * The element is read when accept runs, so a schema assigned after construction is the one
     * opened.
     */
    public final ObjectRef<String> schemaRef;

    public OpenPrivilegePageConsumer(Context context, ObjectRef<String> schemaRef) {
        this.context = context;
        this.schemaRef = schemaRef;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.beginSection("LandscapeOpenPageUtil@a5c.openPrivilegePage$1");
        IActionHandlerService iActionHandlerService = ServiceLocator3.getService(IActionHandlerService.class);
        // When no action handler service is found the call does nothing beyond tracing.
        if (iActionHandlerService != null) {
            iActionHandlerService.handle(context, schemaRef.element);
        }
        TraceLogger.endSection("LandscapeOpenPageUtil@a5c.openPrivilegePage$1");
    }
}
