/*
 * Function0 that looks up IExternalService through ServiceManager and returns its AI live service.
 * Nothing is cached, so each invoke repeats the lookup.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IExternalService;

import kotlin.jvm.functions.Function0;

public final class AILiveServiceGetter extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        IExternalService liveService = ServiceManager.get().getService(IExternalService.class);
        return liveService.getAILiveService();
    }

    public AILiveServiceGetter() {
        super(0);
    }
}
