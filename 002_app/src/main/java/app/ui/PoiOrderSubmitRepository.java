/*
 * Declares the two order submit operations that a repository Operator exposes: submitting an
 * order, whose response type is fixed by the Continuation argument, and querying a status.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.osp.repo.model.BuySkuItem;
import com.ss.android.ugc.aweme.poi.osp.repo.model.OrderAttribute;
import com.ss.android.ugc.aweme.poi.osp.repo.model.SubmitOrderResponse;

import java.util.List;

/**
 * 订单提交数据操作接口
 */
public interface PoiOrderSubmitRepository extends Operator {
    /**
     * The return type is Object, so callers get whatever the implementation's API call returns.
     */
    Object submitOrder(String poiId, List<BuySkuItem> skuItems,
                       String sourceFrom, String channel,
                       OrderAttribute orderAttribute, String phone,
                       String token, String remark,
                       String traceId, String containerParams,
                       String extraParams,
                       Continuation<? super SubmitOrderResponse> continuation);

    Object queryStatus(int status, String contact, SubmitParams p2);
}
