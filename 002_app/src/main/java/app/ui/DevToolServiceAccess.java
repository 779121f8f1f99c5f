/*
 * Returns ILynxDevToolService.class for any argument, null included, without calling the service.
 */
package app.ui;

import com.lynx.tasm.service.ILynxDevToolService;

public final class DevToolServiceAccess {
    public static Class getServiceClass(ILynxDevToolService service) {
        return ILynxDevToolService.class;
    }
}
