/*
 * Service interface for the creator video endpoints of a product page: each method sends a payload
 * map to its path and delivers a typed Response through the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.detailfeed.RecommendListResponse;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.detailfeed.VideoDetailResponse;

import java.util.Map;

public interface PdpCreatorVideoApi {
    /**
     * Gives access to the provider, whose service factory builds implementations of this
     * interface.
     */
    public static final PdpApiProvider INSTANCE = PdpApiProvider.INSTANCE;

    @Endpoint("/api/v1/shop/pdp_creator_video/recommend_card")
    Object getRecommendCard(@RequestPayload Map<String, Object> map, CoroutineContinuation<? super Response<RecommendListResponse>> continuation);

    @Endpoint("/api/v1/shop/pdp_creator_video/video_detail")
    Object getVideoDetail(@RequestPayload Map<String, Object> map, CoroutineContinuation<? super Response<VideoDetailResponse>> continuation);
}
