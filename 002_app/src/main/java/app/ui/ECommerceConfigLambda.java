/*
 * Zero-argument function that asks ServiceManager for every registered IECommercePhotoService and
 * uses only the first one, so any further registered services are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.service.IECommercePhotoService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

/** Returns the e-commerce service's photo config, or the default config when none is available. */
public final class ECommerceConfigLambda extends LambdaBase implements Function0 {
    public ECommerceConfigLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        IECommercePhotoService eCommerceService =
                ListUtils.firstOrNull(
                        ServiceManager.get().getServices(IECommercePhotoService.class));
        // A missing service and a service that returns a null config both end at the shared
        // default instance below.
        ECommercePhotoConfig config = eCommerceService != null
                ? eCommerceService.getPhotoConfig()
                : null;
        if (config == null) {
            config = DefaultECommercePhotoConfig.INSTANCE;
        }
        return config;
    }
}
