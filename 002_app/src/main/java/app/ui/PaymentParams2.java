/*
 * Declares the parameter model of minis.paymentPanelCreateOrder: two required string keys,
 * sessionId and tradeOrderId.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelAnnotation
public interface PaymentParams2 extends XBaseParamModel {
   @ModelField(
      keyPath = "sessionId",
      isGetter = true,
      required = true
   )
   String getSessionId();

   @ModelField(
      keyPath = "tradeOrderId",
      isGetter = true,
      required = true
   )
   String getTradeOrderId();
}
