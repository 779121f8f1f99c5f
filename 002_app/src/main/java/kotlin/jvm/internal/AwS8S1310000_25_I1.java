/*
 * Two-argument function object for two separate callbacks: showing all reviews on a POI food
 * header, or handling a named bridge event that carries a JSON payload. The constructors reuse the
 * same fields, so assem, response and model hold an AsyncLease, a BridgeConfig and a Number from
 * one, and the header, the detail response and the review summary from the other.
 */
package kotlin.jvm.internal;

import app.ui.AsyncLease;
import app.ui.BridgeConfig;
import app.LambdaBase;
import app.ui.RequestState;
import app.StringBuilderUtils;

import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.food.PoiDetailFoodHeaderAssem;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public class AwS8S1310000_25_I1 extends LambdaBase implements Function2 {

    // selects which lambda body invoke runs
    public final int tag;
    public Object assem;
    public Object response;
    public boolean completed;
    public Object model;
    public String requestId;
    public AwS8S1310000_25_I1(boolean bl, AsyncLease asyncLease, BridgeConfig bridgeConfig, String string, Number number, int n2) {
        this.tag = n2;
        super(2);
        this.completed = bl;
        this.assem = asyncLease;
        this.response = bridgeConfig;
        this.requestId = string;
        this.model = number;
    }

    public AwS8S1310000_25_I1(PoiDetailFoodHeaderAssem poiDetailFoodHeaderAssem, PoiListApi.PoiDetailResponse poiDetailResponse, boolean bl, String string, PoiReviewsApi.PoiReviewSummaryModel poiReviewSummaryModel, int n2) {
        this.tag = n2;
        super(2);
        this.assem = poiDetailFoodHeaderAssem;
        this.response = poiDetailResponse;
        this.completed = bl;
        this.requestId = string;
        this.model = poiReviewSummaryModel;
    }

    /**
     * Both invoke arguments are ignored. The header runs its data-ready logic with its cached
     * response and the stored response under "all_review", passing one function object built from
     * the completed flag (tag 2) and another built from the request id, response, summary and
     * header (tag 6).
     */
    public static final Object showAllReviews(AwS8S1310000_25_I1 poiReviewLambda, Object object, Object object2) {
        PoiDetailFoodHeaderAssem poiDetailFoodHeaderAssem = (PoiDetailFoodHeaderAssem)poiReviewLambda.assem;
        poiDetailFoodHeaderAssem.runWhenDataReady(poiDetailFoodHeaderAssem.cachedResponse, (PoiListApi.PoiDetailResponse)poiReviewLambda.response, "all_review", new AwS46S0010000_25_I1(poiReviewLambda.completed, 2), new AwS48S1300000_25_I1(poiReviewLambda.requestId, (PoiListApi.PoiDetailResponse)poiReviewLambda.response, (PoiReviewsApi.PoiReviewSummaryModel)poiReviewLambda.model, (PoiDetailFoodHeaderAssem)poiReviewLambda.assem, 6));
        return Unit.INSTANCE;
    }

    public static final Object handleBridgeEvent(AwS8S1310000_25_I1 poiReviewLambda, Object object, Object object2) {
        String string = (String)object;
        JSONObject jSONObject = (JSONObject)object2;
        // completed decides which lease state is read: the completion state when true, the request
        // state when false.
        RequestState requestState = poiReviewLambda.completed ? ((AsyncLease)poiReviewLambda.assem).completeState() : ((AsyncLease)poiReviewLambda.assem).requestState();
        // The report label reads runtime_event:completion:<name> or runtime_event:request:<name>;
        // for example, an event "close" before completion gives runtime_event:request:close. The
        // name of the chosen state's status is reported along with it.
        BridgeConfig.report(poiReviewLambda.requestId, (Number)poiReviewLambda.model, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("runtime_event:").append(poiReviewLambda.completed ? "completion" : "request").append(':').append(string)), (AsyncLease)poiReviewLambda.assem, requestState.status.name());
        // The handler runs only when the chosen state is a success; otherwise false is returned
        // and the event is not handled.
        return requestState.isSuccess() && ((BridgeConfig)poiReviewLambda.response).handler.handle(string, jSONObject);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Tag 0 shows all reviews and tag 1 handles a bridge event; other tags return null.
        switch (this.tag) {
            case 0: {
                return AwS8S1310000_25_I1.showAllReviews(this, object, object2);
            }
            case 1: {
                return AwS8S1310000_25_I1.handleBridgeEvent(this, object, object2);
            }
        }
        return null;
    }
}
