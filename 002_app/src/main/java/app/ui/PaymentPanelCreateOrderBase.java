/*
 * Declares the name and access level of the minis.paymentPanelCreateOrder bridge method. Its typed
 * parameter and result models are PaymentParams2 and PaymentResult6; subclasses supply the
 * handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

/**
 * Bridge class for minis.paymentPanelCreateOrder.
 */
public abstract class PaymentPanelCreateOrderBase extends IdlBridgeMethod<PaymentParams2, PaymentResult6> {

   public static final Map<String, Object> defaultParams =
           MapUtils.mapOf(new Pair<>("TicketID", "41339"));

   /**
    * The listed params match the getters of PaymentParams2, and the listed results match the keys
    * of PaymentResult6.
    */
   @BridgeMethodInfo(name = "minis.paymentPanelCreateOrder", params = {"sessionId", "tradeOrderId"}, results = {"isSuccess", "errorCode", "errorMsg"})
   public final String name = "minis.paymentPanelCreateOrder";

   public final AccessLevel accessLevel = AccessLevel.PUBLIC;

   @Override
   public final AccessLevel getAccess() {
      return accessLevel;
   }

   @Override
   public final String getName() {
      return name;
   }
}
