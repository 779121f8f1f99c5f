/*
 * Builds the NetworkApi by fetching IRetrofitFactory from ServiceManager, creating a builder for
 * ApiConfig.BASE_URL, building it and asking the resulting Retrofit to create the interface; the
 * whole chain runs again on every invoke.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class RetrofitApiFactory extends Lambda implements Function0<NetworkApi> {
    public RetrofitApiFactory() {
        super(0);
    }

    @Override
    public final NetworkApi invoke() {
        Object service = ServiceManager.get().getService(IRetrofitFactory.class);
        return (NetworkApi) ((IRetrofitFactory) service).createBuilder(ApiConfig.BASE_URL).build().retrofit.create(NetworkApi.class);
    }
}
