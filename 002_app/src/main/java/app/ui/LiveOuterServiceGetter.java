/*
 * Looks up the outer live service through the service manager and returns its live service,
 * resolving it again on every call.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

import kotlin.jvm.functions.Function0;

public final class LiveOuterServiceGetter extends Lambda implements Function0 {
    public LiveOuterServiceGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(ILiveOuterService.class).getLiveService();
    }
}
