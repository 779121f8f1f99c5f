/*
 * Turns checkout and payment callbacks into named analytics events. Each handler builds a
 * string-keyed parameter map from its event and passes it, with a fixed event name, to trackEvent.
 * trackEvent forwards both to a UcpTrackingLogger built from the constructor's map. Three static
 * builders share a common set of six keys; the cancel builder adds cancel reasons and state flags,
 * and the failure builder adds error and request details. Two handlers build the six-key map
 * inline and then add one extra key.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class EcpEventTracker implements EcpEventSink {
    public final UcpTrackingLogger tracker;

    /**
     * The map is handed straight to the logger's constructor and is not read here.
     */
    public EcpEventTracker(Map<String, String> map) {
        this.tracker = new UcpTrackingLogger(map);
    }

    public final void trackEvent(String eventName, Map<String, ? extends Object> params) {
        // Every event leaves through this call, with null and false fixed for the last two
        // arguments.
        this.tracker.logExistingUserEvent(eventName, params, null, false);
    }

    /**
     * Holds the six keys shared by every event; field values go in as they are, with no checks or
     * conversion.
     */
    public static Map buildCheckoutParams(CheckoutStepEvent event) {
        Pair[] pair = new Pair[6];
        pair[0] = new Pair("checkout_id", event.checkoutId);
        pair[1] = new Pair("place_order_session_id", event.placeOrderSessionId);
        pair[2] = new Pair("enter_from", event.enterFrom);
        pair[3] = new Pair("source", event.source);
        pair[4] = new Pair("is_one_step_checkout", event.isOneStepCheckout);
        pair[5] = new Pair("ecp_session_id", event.ecpSessionId);
        return MapUtils2.mapOf(pair);
    }

    /**
     * Twelve keys: the six common ones plus cancel_reason, is_load_finish, is_submitted,
     * is_after_credential_success, is_auto_close_after_success and error_message.
     */
    public static Map buildCancelParams(CheckoutCancelEvent event) {
        Pair[] pair = new Pair[12];
        pair[0] = new Pair("checkout_id", event.checkoutId);
        pair[1] = new Pair("cancel_reason", event.cancelReason);
        pair[2] = new Pair("place_order_session_id", event.placeOrderSessionId);
        pair[3] = new Pair("enter_from", event.enterFrom);
        pair[4] = new Pair("source", event.source);
        pair[5] = new Pair("is_one_step_checkout", event.isOneStepCheckout);
        pair[6] = new Pair("ecp_session_id", event.ecpSessionId);
        pair[7] = new Pair("is_load_finish", event.isLoadFinish);
        pair[8] = new Pair("is_submitted", event.isSubmitted);
        pair[9] = new Pair("is_after_credential_success", event.isAfterCredentialSuccess);
        pair[10] = new Pair("is_auto_close_after_success", event.isAutoCloseAfterSuccess);
        pair[11] = new Pair("error_message", event.errorMessage);
        return MapUtils2.mapOf(pair);
    }

    /**
     * Fifteen keys: the six common ones plus payment method, error code and message, ec_source,
     * severity, is_after_credential_success, domain, continue_url and ucp_version.
     */
    public static Map buildPaymentFailureParams(PaymentFailureEvent event) {
        Pair[] pair = new Pair[15];
        pair[0] = new Pair("checkout_id", event.checkoutId);
        pair[1] = new Pair("payment_method", event.paymentMethod);
        pair[2] = new Pair("error_code", event.errorCode);
        pair[3] = new Pair("error_message", event.errorMessage);
        pair[4] = new Pair("ec_source", event.ecSource);
        pair[5] = new Pair("severity", event.severity);
        pair[6] = new Pair("place_order_session_id", event.placeOrderSessionId);
        pair[7] = new Pair("enter_from", event.enterFrom);
        pair[8] = new Pair("source", event.source);
        pair[9] = new Pair("is_one_step_checkout", event.isOneStepCheckout);
        pair[10] = new Pair("ecp_session_id", event.ecpSessionId);
        pair[11] = new Pair("is_after_credential_success", event.isAfterCredentialSuccess);
        pair[12] = new Pair("domain", event.domain);
        pair[13] = new Pair("continue_url", event.continueUrl);
        pair[14] = new Pair("ucp_version", event.ucpVersion);
        return MapUtils2.mapOf(pair);
    }

    @Override 
    public final void onPaymentSuccess(PaymentSuccessEvent event) {
        Pair[] pair = new Pair[6];
        pair[0] = new Pair("checkout_id", event.checkoutId);
        pair[1] = new Pair("place_order_session_id", event.placeOrderSessionId);
        pair[2] = new Pair("enter_from", event.enterFrom);
        pair[3] = new Pair("source", event.source);
        pair[4] = new Pair("is_one_step_checkout", event.isOneStepCheckout);
        pair[5] = new Pair("ecp_session_id", event.ecpSessionId);
        LinkedHashMap buildCheckoutParams = MapUtils2.mapOf(pair);
        trackEvent("ad_ecp_payment_success", MapUtils2.plus(buildCheckoutParams, new Pair("order_id", event.orderId)));
    }

    @Override 
    public final void onPaymentMethodSelectCancel(CheckoutCancelEvent event) {
        // Payment-method cancel, checkout exit and address cancel all send the same twelve keys;
        // only the event name differs.
        trackEvent("ad_ecp_payment_method_select_cancel", buildCancelParams(event));
    }

    @Override 
    public final void onCheckoutExit(CheckoutCancelEvent event) {
        trackEvent("ad_ecp_checkout_exit", buildCancelParams(event));
    }

    @Override 
    public final void onPaymentCredentialSuccess(CheckoutStepEvent event) {
        trackEvent("ad_ecp_payment_credential_success", buildCheckoutParams(event));
    }

    @Override 
    public final void onAddressSelectCancel(CheckoutCancelEvent event) {
        trackEvent("ad_ecp_address_select_cancel", buildCancelParams(event));
    }

    @Override 
    public final void onPaymentFailure(PaymentFailureEvent event) {
        // Shares buildPaymentFailureParams with reportCheckoutUpdate; the two send the same
        // fifteen keys under different event names.
        trackEvent("ad_ecp_payment_failure", buildPaymentFailureParams(event));
    }

    @Override 
    public final void onPaymentCredentialRequest(CredentialRequestEvent event) {
        // Same six common keys read from a CredentialRequestEvent, plus payment_method, giving
        // seven keys.
        Pair[] pair = new Pair[6];
        pair[0] = new Pair("checkout_id", event.checkoutId);
        pair[1] = new Pair("place_order_session_id", event.placeOrderSessionId);
        pair[2] = new Pair("enter_from", event.enterFrom);
        pair[3] = new Pair("source", event.source);
        pair[4] = new Pair("is_one_step_checkout", event.isOneStepCheckout);
        pair[5] = new Pair("ecp_session_id", event.ecpSessionId);
        LinkedHashMap buildCheckoutParams = MapUtils2.mapOf(pair);
        trackEvent("ad_ecp_payment_credential_request", MapUtils2.plus(buildCheckoutParams, new Pair("payment_method", event.paymentMethod)));
    }

    @Override 
    public final void onAddressSelectSuccess(CheckoutStepEvent event) {
        // The step events (address and payment-method select success, checkout show,
        // payment-method enter, address enter) send only the six common keys.
        trackEvent("ad_ecp_address_select_success", buildCheckoutParams(event));
    }

    @Override 
    public final void onCheckoutShow(CheckoutStepEvent event) {
        trackEvent("ad_ecp_checkout_show", buildCheckoutParams(event));
    }

    @Override 
    public final void onPaymentMethodSelectSuccess(CheckoutStepEvent event) {
        trackEvent("ad_ecp_payment_method_select_success", buildCheckoutParams(event));
    }

    @Override 
    public final void onPaymentMethodEnter(CheckoutStepEvent event) {
        trackEvent("ad_ecp_payment_method_enter", buildCheckoutParams(event));
    }

    @Override 
    public final void reportCheckoutUpdate(PaymentFailureEvent event) {
        // Despite the method name, this logs under the payment-credential-failure event name.
        trackEvent("ad_ecp_payment_credential_failure", buildPaymentFailureParams(event));
    }

    @Override 
    public final void onAddressEnter(CheckoutStepEvent event) {
        trackEvent("ad_ecp_address_enter", buildCheckoutParams(event));
    }
}
