/*
 * Zero-argument function that looks up the series pricing service from ServiceManager on each call
 * and casts it to ISeriesPricingService.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.service.ISeriesPricingService;

import kotlin.jvm.functions.Function0;

public final class SeriesPricingServiceGetter extends LambdaBase implements Function0<ISeriesPricingService> {
    public SeriesPricingServiceGetter() {
        super(0);
    }

    @Override
    public final ISeriesPricingService invoke() {
        return (ISeriesPricingService) ServiceManager.get().getService(ISeriesPricingService.class);
    }
}
