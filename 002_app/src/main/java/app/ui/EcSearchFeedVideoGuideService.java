/*
 * Annotated HTTP contract with two POST endpoints for search diversion, one fetching diversion
 * data and one updating its frequency, each sending its params object as the request body.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.bean.EcSearchFeedVideoGuideFrequencyParams;
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.bean.EcSearchFeedVideoGuideRequestParams;

import kotlin.Unit;

public interface EcSearchFeedVideoGuideService {

    /**
     * The params object is the body; the reply payload is a string.
     */
    @POST("/aweme/v1/search/ttec/diversion/")
    Object fetchDiversion(@Body EcSearchFeedVideoGuideRequestParams ecSearchFeedVideoGuideRequestParams, Continuation<? super ResponseWrapper<Response<String>>> continuation);

    /**
     * The frequency update replies with an empty payload.
     */
    @POST("/aweme/v1/search/ttec/frequency/update/")
    Object updateFrequency(@Body EcSearchFeedVideoGuideFrequencyParams ecSearchFeedVideoGuideFrequencyParams, Continuation<? super ResponseWrapper<Response<Unit>>> continuation);
}
