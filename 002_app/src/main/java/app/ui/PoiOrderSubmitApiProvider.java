/*
 * Builds a Retrofit-backed PoiOrderSubmitApi each time createApi is called. A builder for
 * Api.BASE_URL is obtained from the IRetrofitFactory service.
 * LocationNetRequestInfoCommonInterceptor and LsPreloadCheckerBystander are always added, while
 * LsResBystander is added only when FeatureFlags.isLite is false. The retry count is set to zero
 * before the builder is built.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.image.LsResBystander;
import com.ss.android.ugc.aweme.net.LocationNetRequestInfoCommonInterceptor;
import com.ss.android.ugc.aweme.net.LsPreloadCheckerBystander;
import com.ss.android.ugc.aweme.poi.osp.repo.PoiOrderSubmitApi;

/**
 * PoiOrderSubmitApi 提供者
 */
public final class PoiOrderSubmitApiProvider {
    public static final PoiOrderSubmitApiProvider instance = new PoiOrderSubmitApiProvider();

    /**
     * 创建 PoiOrderSubmitApi 实例
     */
    public static PoiOrderSubmitApi createApi() {
        // 创建构建器
        RetrofitBuilder builder = ServiceManager.get().getService(IRetrofitFactory.class).createBuilder(Api.BASE_URL);

        // 添加位置信息拦截器
        builder.addInterceptor(new LocationNetRequestInfoCommonInterceptor());

        // 非 Lite 时添加资源检测
        if (!FeatureFlags.isLite()) {
            builder.addBystander(LsResBystander.INSTANCE);
        }

        // 添加预加载检测
        builder.addBystander(LsPreloadCheckerBystander.INSTANCE);

        // This is set before build() below, so the client built from this builder gets the zero
        // retry count.
        builder.maxRetryCount = 0;

        // 构建 Retrofit 并创建 API 接口
        return builder.build().retrofit.create(PoiOrderSubmitApi.class);
    }
}
