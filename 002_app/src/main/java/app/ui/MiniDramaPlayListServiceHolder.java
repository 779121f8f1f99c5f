/*
 * Looks up MiniDramaPlayListService through ServiceLocator27 using the global ServiceManager and
 * casts the result. The static getter is independent of the shared instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.minidrama.common.component.api.MiniDramaPlayListService;

public final class MiniDramaPlayListServiceHolder {
    public static final MiniDramaPlayListServiceHolder INSTANCE = new MiniDramaPlayListServiceHolder();

    public static MiniDramaPlayListService getPlayListService() {
        return (MiniDramaPlayListService) ServiceLocator27.getService(ServiceManager.get(), MiniDramaPlayListService.class);
    }
}
