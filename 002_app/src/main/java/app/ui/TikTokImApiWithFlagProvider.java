/*
 * Builds a TikTokImApi Retrofit service against ApiUrls.primaryHost with the builder's retryCount
 * set to 1, using the IRetrofitFactory obtained from ServiceManager.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.common.api.TikTokImApi;

import kotlin.jvm.functions.Function0;

public final class TikTokImApiWithFlagProvider extends LambdaBase implements Function0 {
    public TikTokImApiWithFlagProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        IRetrofitFactory retrofitFactory = (IRetrofitFactory) ServiceManager.get().getService(IRetrofitFactory.class);
        RetrofitBuilder builder = retrofitFactory.createBuilder(ApiUrls.primaryHost);
        // This must be set before build(), because the built client is what create uses.
        builder.retryCount = 1;
        return builder.build().retrofit.create(TikTokImApi.class);
    }
}
