package app.ui;

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.dto.RecommendApiRequestDto;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.dto.RecommendApiResponseDto;

import kotlin.Result;
import kotlin.coroutines.Continuation;

/**
 * Suspending request that turns a recommendation request DTO into a Result holding the response
 * DTO.
 */
public interface RecommendApi {
    /**
     * Returns the final value or the suspension marker, per the suspend convention.
     */
    Object requestRecommendations(RecommendApiRequestDto requestDto,
                                  Continuation<? super Result<RecommendApiResponseDto>> continuation);
}
