/*
 * A no-argument function that looks up the registered IExternalService through ServiceManager each
 * time it is invoked and returns that service's abilityService() result.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IExternalService;

import kotlin.jvm.functions.Function0;

public final class AbilityServiceProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        Object service = ServiceManager.get().getService(IExternalService.class);
        return ((IExternalService) service).abilityService();
    }

    public AbilityServiceProvider() {
        // The 0 passed to the base matches the arity of the no-argument invoke.
        super(0);
    }
}
