/*
 * Fetches the debug service from ServiceManager once, at class initialisation, and keeps it in a
 * static field.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.local_test.services.IDebugStarshipService;

public final class DebugStarshipServiceHolder {

    public static final IDebugStarshipService debugStarshipService = ServiceManager.get().getService(IDebugStarshipService.class);
}
