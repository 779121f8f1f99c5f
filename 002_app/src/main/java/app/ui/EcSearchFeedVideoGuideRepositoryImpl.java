/*
 * Repository that forwards both calls unchanged to the shared EcSearchFeedVideoGuideApi instance,
 * passing the caller's continuation through so the API handles suspension and resumption.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.bean.EcSearchFeedVideoGuideFrequencyParams;
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.bean.EcSearchFeedVideoGuideRequestParams;

import kotlin.Unit;

public final class EcSearchFeedVideoGuideRepositoryImpl implements EcSearchFeedVideoGuideRepository {
    @Override
    public final Object fetchDiversionData(EcSearchFeedVideoGuideRequestParams ecSearchFeedVideoGuideRequestParams, Continuation<? super ResponseWrapper<Response<String>>> continuation) {
        // Returns whatever the API returns, including the suspension marker, so callers must not
        // treat the result as the response itself.
        return EcSearchFeedVideoGuideApi.INSTANCE.fetchEcSearchDiversionData(ecSearchFeedVideoGuideRequestParams, continuation);
    }

    @Override
    public final Object updateDiversionFrequency(EcSearchFeedVideoGuideFrequencyParams ecSearchFeedVideoGuideFrequencyParams, Continuation<? super ResponseWrapper<Response<Unit>>> continuation) {
        // Same pass-through as the fetch; no caching or retry happens here.
        return EcSearchFeedVideoGuideApi.INSTANCE.updateEcSearchDiversionFrequency(ecSearchFeedVideoGuideFrequencyParams, continuation);
    }
}
