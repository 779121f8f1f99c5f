/*
 * Operator that fetches inbox entrance info for the order center guide dialog through the API held
 * in OrderCenterGuideApiHolder.API.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.profile.business.commerce.OrderCenterGuideDialogApi;
import com.ss.android.ugc.profile.business.commerce.OrderCenterGuideDialogRepository;
import com.ss.android.ugc.profile.business.commerce.ReportTradeEntranceRequest;

public final class OrderCenterGuideDialogOperatorImpl implements OrderCenterGuideDialogRepository.OrderCenterGuideDialogOperator {
    @Override
    public final Object getInboxEntranceInfo(ReportTradeEntranceRequest reportTradeEntranceRequest, Continuation<? super ResponseWrapper<Response<Object>>> continuation) {
        // getClass on the Companion has no visible effect beyond making sure its class is loaded.
        OrderCenterGuideDialogApi.Companion.getClass();
        // The continuation passes straight through, so the return may be the suspension marker.
        return OrderCenterGuideApiHolder.API.getValue().getInboxEntranceInfo(reportTradeEntranceRequest, continuation);
    }
}
