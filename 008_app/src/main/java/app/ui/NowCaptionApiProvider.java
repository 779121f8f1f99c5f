/*
 * Function0 that builds the INowCaptionApi client through the IRetrofitFactory registered in
 * ServiceManager.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.nows.feed.caption.INowCaptionApi;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class NowCaptionApiProvider extends _02pH implements Function0<INowCaptionApi> {
    public NowCaptionApiProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final INowCaptionApi invoke() {
        Object service = ServiceManager.get().getService(IRetrofitFactory.class);
        // A new builder for ApiConfig.API_HOST is created on each call and nothing is cached.
        // INowCaptionApi.class is passed to the built retrofit's LIZ, and the result is cast to
        // that interface.
        return (INowCaptionApi) ((IRetrofitFactory) service).createBuilder(ApiConfig.API_HOST).build().retrofit.LIZ(INowCaptionApi.class);
    }
}
