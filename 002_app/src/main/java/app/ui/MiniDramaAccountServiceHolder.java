/*
 * Looks up MiniDramaAccountService through ServiceLocator27 using the global ServiceManager and
 * casts the result. The static getter needs no instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.service.MiniDramaAccountService;

public final class MiniDramaAccountServiceHolder {
    public static final MiniDramaAccountServiceHolder INSTANCE = new MiniDramaAccountServiceHolder();

    public static MiniDramaAccountService getAccountService() {
        return (MiniDramaAccountService) ServiceLocator27.getService(ServiceManager.get(), MiniDramaAccountService.class);
    }
}
