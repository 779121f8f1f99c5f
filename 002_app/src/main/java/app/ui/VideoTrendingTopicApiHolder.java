/*
 * Builds the trending topic API proxy from the shared Retrofit factory service.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.topic.trendingtopic.api.VideoTrendingTopicApi;

/**
 * Creates VideoTrendingTopicApi instances
 */
public final class VideoTrendingTopicApiHolder {

    public static final VideoTrendingTopicApiHolder INSTANCE = new VideoTrendingTopicApiHolder();

    /**
     * Builds a new API interface instance
     */
    public static VideoTrendingTopicApi createApi() {
        // Each call asks ServiceManager for the factory, builds a fresh client for
        // ApiConfig.BASE_URL and creates a new proxy; nothing is cached, and INSTANCE is not used.
        return ServiceManager.get()
            .getService(IRetrofitFactory.class)
            .createBuilder(ApiConfig.BASE_URL)
            .build()
            .retrofit
            .create(VideoTrendingTopicApi.class);
    }
}
