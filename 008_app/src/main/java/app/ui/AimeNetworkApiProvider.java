/*
 * Builds a network-backed task repository. Each invoke gets a builder for ApiConfig.BASE_URL from
 * the registered IRetrofitFactory and attaches the captured module's effect-service request
 * interceptor. It then creates an AIMENetworkAPI from the built Retrofit and wraps it in a new
 * AigcTaskRepository.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.aime.network.AIMENetworkAPI;
import com.ss.android.ugc.aweme.aime.services.AIMEModuleImpl;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class AimeNetworkApiProvider extends LambdaBase implements Function0 {
    public final AIMEModuleImpl module;

    @Override
    public final Object invoke() {
        Object factory = ServiceManager.get().getService(IRetrofitFactory.class);
        RetrofitBuilder builder = ((IRetrofitFactory) factory).createBuilder(ApiConfig.BASE_URL);
        // The interceptor is added before build(), so the client that build() produces carries it.
        // A null module or service hub throws here.
        builder.addInterceptor(module.getServiceHub().effectService().getEpRequestInterceptor());
        AIMENetworkAPI api = (AIMENetworkAPI) builder.build().retrofit
                .create(AIMENetworkAPI.class);
        return new AigcTaskRepository(api);
    }

    public AimeNetworkApiProvider(AIMEModuleImpl module) {
        super(0);
        this.module = module;
    }
}
