/*
 * Returns ILynxClayService.class for any argument, null included, without calling the service.
 */
package app.ui;

import com.lynx.tasm.service.ILynxClayService;

public final class ClayServiceAccess {
    public static Class getServiceClass(ILynxClayService service) {
        return ILynxClayService.class;
    }
}
