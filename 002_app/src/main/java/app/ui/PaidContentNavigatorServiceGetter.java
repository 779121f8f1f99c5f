/*
 * Zero-argument function that fetches the paid content navigator service from ServiceManager on
 * every call and casts the result to that interface.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.service.IPaidContentNavigatorService;

import kotlin.jvm.functions.Function0;

public final class PaidContentNavigatorServiceGetter extends LambdaBase implements Function0<IPaidContentNavigatorService> {
    public PaidContentNavigatorServiceGetter() {
        super(0);
    }

    @Override
    public final IPaidContentNavigatorService invoke() {
        return (IPaidContentNavigatorService) ServiceManager.get().getService(IPaidContentNavigatorService.class);
    }
}
