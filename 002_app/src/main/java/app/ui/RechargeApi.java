/*
 * Network calls for the recharge flow, each taking a base URL, a path, a request body and a
 * continuation that receives the result, and each returning Object. consultRecharge and
 * preDealPayment deliver a ResponseWrapper around a typed BaseResponse, and getCashierBasicInfo a
 * ResponseWrapper<Object>.
 */
package app.ui;

import com.bytedance.pipo.ttpay.recharge.network.CashierBasicInfoRequest;
import com.bytedance.pipo.ttpay.recharge.network.ConsultRequest;
import com.bytedance.pipo.ttpay.recharge.network.ConsultResponse;
import com.bytedance.pipo.ttpay.recharge.network.GetOrderInfoRequest;
import com.bytedance.pipo.ttpay.recharge.network.PreDealPaymentRequest;
import com.bytedance.pipo.ttpay.recharge.network.PreDealPaymentResponse;
import com.bytedance.pipo.ttpay.recharge.network.SubmitPaymentRequest;
import com.bytedance.pipo.ttpay.recharge.network.SubmitPaymentResponse;
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse;

import X._03X3;

public interface RechargeApi extends Operator {
    Object consultRecharge(String baseUrl, String path, ConsultRequest consultRequest, _03X3<? super ResponseWrapper<BaseResponse<ConsultResponse>>> continuation);

    Object getCashierBasicInfo(String baseUrl, String path, CashierBasicInfoRequest cashierBasicInfoRequest, _03X3<? super ResponseWrapper<Object>> continuation);

    /**
     * Unlike the other calls, this takes a concrete GetOrderInfoContinuation rather than a generic
     * continuation.
     */
    Object getOrderInfo(String baseUrl, String path, GetOrderInfoRequest getOrderInfoRequest, GetOrderInfoContinuation continuation);

    Object preDealPayment(String baseUrl, String path, PreDealPaymentRequest preDealPaymentRequest, _03X3<? super ResponseWrapper<BaseResponse<PreDealPaymentResponse>>> continuation);

    /**
     * The continuation receives a BaseResponse directly, with no ResponseWrapper around it.
     */
    Object submitPayment(String baseUrl, String path, SubmitPaymentRequest submitPaymentRequest, _03X3<? super BaseResponse<SubmitPaymentResponse>> continuation);
}
