/*
 * Returns ILynxTraceService.class for any argument, null included, without calling the service.
 */
package app.ui;

import com.lynx.tasm.service.ILynxTraceService;

public final class TraceServiceAccess {
    public static Class getServiceClass(ILynxTraceService service) {
        return ILynxTraceService.class;
    }
}
