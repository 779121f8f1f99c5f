/*
 * Builds a Retrofit proxy for the ad web history list API. It gets the Retrofit factory from the
 * service registry, opens a builder on the configured API host, adds the default request
 * interceptor, and creates the interface.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.history.api.AdWebHistoryListApi;

public final class AdWebHistoryApiProvider {
    public static final AdWebHistoryApiProvider INSTANCE = new AdWebHistoryApiProvider();

    public static AdWebHistoryListApi createAdWebHistoryApi() {
        RetrofitBuilder createBuilder = ServiceManager.get().getService(IRetrofitFactory.class).createBuilder(ApiConfig.apiHost);
        createBuilder.addInterceptor(RequestInterceptors.defaultInterceptor());
        return createBuilder.build().retrofit.create(AdWebHistoryListApi.class);
    }
}
