/*
 * Operator contract for the search video guide: both calls take a continuation and return either a
 * wrapped response or the coroutine suspension marker.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.bean.EcSearchFeedVideoGuideFrequencyParams;
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.bean.EcSearchFeedVideoGuideRequestParams;

import kotlin.Unit;

public interface EcSearchFeedVideoGuideRepository extends Operator {

    /**
     * Fetches diversion data; the response payload is a string.
     */
    Object fetchDiversionData(EcSearchFeedVideoGuideRequestParams ecSearchFeedVideoGuideRequestParams, Continuation<? super ResponseWrapper<Response<String>>> continuation);

    /**
     * Sends a diversion frequency update; the response carries no payload.
     */
    Object updateDiversionFrequency(EcSearchFeedVideoGuideFrequencyParams ecSearchFeedVideoGuideFrequencyParams, Continuation<? super ResponseWrapper<Response<Unit>>> continuation);
}
