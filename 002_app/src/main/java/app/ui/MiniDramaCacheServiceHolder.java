/*
 * Looks up MiniDramaCacheService through ServiceLocator27 using the global ServiceManager and
 * casts the result. The static getter works without the shared instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.minidrama.common.component.api.MiniDramaCacheService;

public final class MiniDramaCacheServiceHolder {
    public static final MiniDramaCacheServiceHolder INSTANCE = new MiniDramaCacheServiceHolder();

    public static MiniDramaCacheService getCacheService() {
        return (MiniDramaCacheService) ServiceLocator27.getService(ServiceManager.get(), MiniDramaCacheService.class);
    }
}
