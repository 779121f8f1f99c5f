/*
 * Declares the order-flow server endpoints as annotated interface methods: each @Api2 gives a
 * path, the parameter marked _0CHB carries the request object, _0BgT marks an extra string map and
 * _06KM names a header. Results come back in three shapes: Observable2 streams, TaskExecutor tasks
 * for most @Chunked calls, and an Object return paired with a trailing continuation parameter.
 * Many paths are declared more than once, differing in the ProtobufConverter2 marker, the chunked
 * marker or the wrapper type, so callers choose decoding and delivery by picking the method.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.repository.api;

import X._03X3;
import X._06KM;
import X._0BgT;
import X._0CHB;

import app.ui.ApiCreator2;
import app.ui.ApiResult2;
import app.ui.Api2;
import app.ui.BillFlowTypeInfoResponse;
import app.ui.BillInfoRenderResponse;
import app.ui.Chunked;
import helpers.CreateOrderResponse;
import helpers.Observable2;
import app.ui.OrderStatusResponse2;
import app.ui.PbDecoder;
import app.ui.ProtobufConverter2;
import app.ui.TaskExecutor;

import com.ss.android.ugc.aweme.app.api.proto.ComposePbAndJson;
import com.ss.android.ugc.aweme.ecommerce.base.osp.preview.preload.dto.PreloadBillInfoRequest;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AddOnWriteImpressionRequest;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AddOnWriteImpressionResponse;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AfterRenderRequest;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRenderRequest;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoResponse;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CancelOrderRequest;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CancelOrderResponse;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CheckIdentityRequest;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CheckIdentityResponse;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CheckLawfulRequest;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CheckLawfulResponse;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CreateOrderRequest;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.GetBillFlowTypeInfoRequest;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PollOrderStatusRequest;

import java.util.HashMap;

public interface OrderSubmitApi {
    /**
     * Interface fields are implicitly public static final; this one exposes ApiCreator2.INSTANCE
     * on the interface type itself.
     */
    public static final ApiCreator2 Companion = ApiCreator2.INSTANCE;

    @Api2("/api/v1/shop/recommend/impression/write")
    Observable2<AddOnWriteImpressionResponse> writeAddOnImpression(@_0CHB AddOnWriteImpressionRequest addOnWriteImpressionRequest);

    @Api2("/api/v1/shop/bill_info/preload")
    Observable2<BillInfoResponse> preloadBillInfoV1(@_0CHB PreloadBillInfoRequest preloadBillInfoRequest);

    /**
     * Methods marked ProtobufConverter2 return a ComposePbAndJson pairing a PbDecoder with a
     * BillInfoResponse instead of the bare response.
     */
    @Api2("/api/v2/shop/bill_info/preload")
    @ProtobufConverter2
    Observable2<ComposePbAndJson<PbDecoder, BillInfoResponse>> preloadBillInfoV2Pb(@_0CHB BillInfoRequest billInfoRequest);

    /**
     * Same v1 preload path as preloadBillInfoV1 and the same PreloadBillInfoRequest; the v2
     * preload variants take a BillInfoRequest instead.
     */
    @Api2("/api/v1/shop/bill_info/preload")
    @ProtobufConverter2
    Observable2<ComposePbAndJson<PbDecoder, BillInfoResponse>> preloadBillInfoV1Pb(@_0CHB PreloadBillInfoRequest preloadBillInfoRequest);

    @Api2("/api/v1/shop/identity/check")
    Observable2<CheckIdentityResponse> checkIdentity(@_0CHB CheckIdentityRequest checkIdentityRequest);

    /**
     * Both cancel calls share request and response types and differ only in path; the response
     * type appears only on the continuation parameter, since the declared return is Object.
     */
    @Api2("/api/v1/reverse/cancel_order")
    Object cancelOrder(@_0CHB CancelOrderRequest cancelOrderRequest, @_0BgT HashMap<String, String> hashMap, _03X3<? super CancelOrderResponse> continuation);

    @Api2("/api/v1/reverse/coupon_system_cancel_order")
    Object couponCancelOrder(@_0CHB CancelOrderRequest cancelOrderRequest, @_0BgT HashMap<String, String> hashMap, _03X3<? super CancelOrderResponse> continuation);

    @Api2("/api/v1/trade/check_lawful")
    Observable2<CheckLawfulResponse> checkLawful(@_0CHB CheckLawfulRequest checkLawfulRequest);

    /**
     * The only method here that sends a header: the str argument goes out as "x-gec-token",
     * alongside the _0BgT map.
     */
    @Api2("/api/v1/trade/order/create")
    Observable2<CreateOrderResponse> createOrder(@_0CHB CreateOrderRequest createOrderRequest, @_0BgT HashMap<String, String> hashMap, @_06KM("x-gec-token") String str);

    /**
     * Bill info has v1 and v2 paths: the v1 calls return the response directly, plain or as
     * ComposePbAndJson, while the v2 calls wrap it in ApiResult2.
     */
    @Api2("/api/v1/shop/bill_info/get")
    Observable2<BillInfoResponse> getBillInfo(@_0CHB BillInfoRequest billInfoRequest, @_0BgT HashMap<String, String> hashMap);

    @Api2("/api/v1/shop/bill_info/get")
    @ProtobufConverter2
    Observable2<ComposePbAndJson<PbDecoder, BillInfoResponse>> getBillInfoPb(@_0CHB BillInfoRequest billInfoRequest, @_0BgT HashMap<String, String> hashMap);

    /**
     * Each chunked form is declared twice, as a TaskExecutor and as an Observable2, with the same
     * request and map.
     */
    @Chunked
    @Api2("/api/v2/shop/bill_info/get")
    TaskExecutor<ApiResult2<BillInfoResponse>> getBillInfoByChunk(@_0CHB BillInfoRequest billInfoRequest, @_0BgT HashMap<String, String> hashMap);

    @Chunked
    @Api2("/api/v2/shop/bill_info/get")
    Observable2<ApiResult2<BillInfoResponse>> getBillInfoByChunkObservable(@_0CHB BillInfoRequest billInfoRequest, @_0BgT HashMap<String, String> hashMap);

    @Chunked
    @Api2("/api/v2/shop/bill_info/get")
    @ProtobufConverter2
    TaskExecutor<ApiResult2<ComposePbAndJson<PbDecoder, BillInfoResponse>>> getBillInfoByChunkPb(@_0CHB BillInfoRequest billInfoRequest, @_0BgT HashMap<String, String> hashMap);

    @Chunked
    @Api2("/api/v2/shop/bill_info/get")
    @ProtobufConverter2
    Observable2<ApiResult2<ComposePbAndJson<PbDecoder, BillInfoResponse>>> getBillInfoByChunkPbObservable(@_0CHB BillInfoRequest billInfoRequest, @_0BgT HashMap<String, String> hashMap);

    /**
     * The express_bill_info methods mirror the bill_info family with the same request and map, on
     * the express paths.
     */
    @Api2("/api/v1/shop/express_bill_info/get")
    Observable2<BillInfoResponse> getBillInfoForHalfPage(@_0CHB BillInfoRequest billInfoRequest, @_0BgT HashMap<String, String> hashMap);

    @Api2("/api/v1/shop/express_bill_info/get")
    @ProtobufConverter2
    Observable2<ComposePbAndJson<PbDecoder, BillInfoResponse>> getBillInfoForHalfPagePb(@_0CHB BillInfoRequest billInfoRequest, @_0BgT HashMap<String, String> hashMap);

    @Chunked
    @Api2("/api/v2/shop/express_bill_info/get")
    TaskExecutor<ApiResult2<BillInfoResponse>> getBillInfoForHalfPageByChunk(@_0CHB BillInfoRequest billInfoRequest, @_0BgT HashMap<String, String> hashMap);

    @Chunked
    @Api2("/api/v2/shop/express_bill_info/get")
    Observable2<ApiResult2<BillInfoResponse>> getBillInfoForHalfPageByChunkObservable(@_0CHB BillInfoRequest billInfoRequest, @_0BgT HashMap<String, String> hashMap);

    @Api2("/api/v2/shop/express_bill_info/get")
    Observable2<ApiResult2<ComposePbAndJson<PbDecoder, BillInfoResponse>>> getBillInfoForHalfPageByChunkPbObservable(@_0CHB BillInfoRequest billInfoRequest, @_0BgT HashMap<String, String> hashMap);

    @Chunked
    @Api2("/api/v2/shop/express_bill_info/get")
    @ProtobufConverter2
    TaskExecutor<ApiResult2<ComposePbAndJson<PbDecoder, BillInfoResponse>>> getBillInfoForHalfPageByChunkPb(@_0CHB BillInfoRequest billInfoRequest, @_0BgT HashMap<String, String> hashMap);

    @Api2("/api/v1/trade/order/status/poll")
    Observable2<OrderStatusResponse2> pollOrderStatus(@_0CHB PollOrderStatusRequest pollOrderStatusRequest, @_0BgT HashMap<String, String> hashMap);

    /**
     * Unlike the other continuation methods, this continuation is typed to Object, so no response
     * type is declared at all.
     */
    @Api2("/api/v1/shop/bill_info/after_render")
    Object afterRender(@_0CHB AfterRenderRequest afterRenderRequest, _03X3<Object> continuation);

    @Api2("/api/v1/shop/bill_info/flow_type_info")
    Observable2<BillFlowTypeInfoResponse> getBillFlowTypeInfo(@_0CHB GetBillFlowTypeInfoRequest getBillFlowTypeInfoRequest);

    @Api2("/api/v1/shop/bill_info/render")
    Object renderBillInfo(@_0CHB BillInfoRenderRequest billInfoRenderRequest, _03X3<? super BillInfoRenderResponse> continuation);

    /**
     * The plain counterpart of preloadBillInfoV2Pb on the same v2 path, returning BillInfoResponse
     * without the ComposePbAndJson wrapper.
     */
    @Api2("/api/v2/shop/bill_info/preload")
    Observable2<BillInfoResponse> preloadBillInfoV2(@_0CHB BillInfoRequest billInfoRequest);
}
