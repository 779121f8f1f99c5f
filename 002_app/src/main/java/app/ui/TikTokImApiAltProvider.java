/*
 * Builds a TikTokImApi Retrofit service against ApiUrls.altHost, using the IRetrofitFactory
 * obtained from ServiceManager. Each invoke builds a fresh client, so StrangerUnlimitApi wraps
 * this in a lazy holder to reuse one.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.common.api.TikTokImApi;

import kotlin.jvm.functions.Function0;

public final class TikTokImApiAltProvider extends LambdaBase implements Function0 {
    public TikTokImApiAltProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        IRetrofitFactory retrofitFactory = (IRetrofitFactory) ServiceManager.get().getService(IRetrofitFactory.class);
        RetrofitBuilder builder = retrofitFactory.createBuilder(ApiUrls.altHost);
        return builder.build().retrofit.create(TikTokImApi.class);
    }
}
