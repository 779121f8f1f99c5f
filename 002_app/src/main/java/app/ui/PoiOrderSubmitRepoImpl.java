/*
 * Implements both repository operations by creating an API through
 * PoiOrderSubmitApiProvider.createApi on every call and forwarding the arguments to it. Each
 * method returns whatever the API call returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.osp.repo.model.BuySkuItem;
import com.ss.android.ugc.aweme.poi.osp.repo.model.OrderAttribute;
import com.ss.android.ugc.aweme.poi.osp.repo.model.SubmitOrderRequest;
import com.ss.android.ugc.aweme.poi.osp.repo.model.SubmitOrderResponse;

import java.util.List;

/**
 * 订单提交数据操作实现，请求转发到 PoiOrderSubmitApi
 */
public final class PoiOrderSubmitRepoImpl implements PoiOrderSubmitRepository {

    public PoiOrderSubmitRepoImpl() {}

    @Override
    public final Object submitOrder(String poiId, List<BuySkuItem> skuItems,
                                    String sourceFrom, String channel,
                                    OrderAttribute orderAttribute, String phone,
                                    String token, String remark,
                                    String traceId, String containerParams,
                                    String extraParams,
                                    Continuation<? super SubmitOrderResponse> continuation) {
        // Only poiId, skuItems, sourceFrom, channel, orderAttribute, phone, remark,
        // containerParams and extraParams go into the SubmitOrderRequest, in that order. token and
        // traceId are passed as separate arguments, next to the continuation.
        return PoiOrderSubmitApiProvider.createApi().submitOrder(
            new SubmitOrderRequest(poiId, skuItems, sourceFrom, channel, orderAttribute, phone, remark,
                containerParams, extraParams), token, traceId, continuation);
    }

    @Override
    public final Object queryStatus(int status, String contact, SubmitParams p2) {
        // status is boxed through IntBoxer before the call, and contact and p2 are passed on
        // unchanged.
        return PoiOrderSubmitApiProvider.createApi().queryStatus(
            IntBoxer.boxInt(status),
            contact,
            p2);
    }
}
