/*
 * Handles a cashier interaction for the multi-step checkout page, bound to a CheckoutFragment
 * through a function reference. Only add-billing interactions are accepted. When the interaction
 * carries no payment info, it logs a plain add-billing event. When payment info is present, it
 * builds order-submit tracking parameters from the view model's current intent items, currency and
 * session amount. In both cases it then records the chosen payment method on the view model,
 * defers payment loading and reports the add_billing selection.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutIntent;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.model.UcpProperties;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.checkout.CheckoutFragment;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.checkout.CheckoutViewModel;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class CheckoutCashierInteractionHandler extends FunctionReferenceBase implements Function1 {
    /**
     * The receiver passed here is the CheckoutFragment that invoke later casts and acts on.
     */
    public CheckoutCashierInteractionHandler(Object obj) {
        super(1, obj, CheckoutFragment.class, "handleCashierInteraction",
                "handleCashierInteraction(Lcom/ss/android/ugc/aweme/commercialize/ucp/impl/ui/pages/checkout/payment/CheckoutCashierInteraction;)V",
                0);
    }

    @Override
    public final Object invoke(Object obj) {
        BaseValidator checkoutCashierInteraction = (BaseValidator) obj;
        CheckoutFragment fragment = (CheckoutFragment) this.receiver;
        fragment.getClass();
        // Any other interaction subtype is treated as an impossible state and throws.
        if (!(checkoutCashierInteraction instanceof AddBillingInteraction)) {
            throw new UnknownStateException();
        }
        // 支付回调 ac_shop_checkout_add_billing
        AddBillingInteraction addBilling = (AddBillingInteraction) checkoutCashierInteraction;
        CashierPaymentInfo2 cashierPaymentInfo2 = addBilling.paymentInfo;
        String str = addBilling.paymentMethod;
        // 支付信息为空
        if (cashierPaymentInfo2 == null) {
            UcpTrackingLogger tracker = fragment.tracker;
            if (tracker != null) {
                tracker.logAddBilling(fragment.getAdData());
            }
        } else {
            // 支持支付参数上报
            UcpTrackingLogger tracker = fragment.tracker;
            if (tracker != null) {
                CheckoutIntent intent = fragment.getViewModel().currentIntent;
                List list = null;
                if (intent != null) {
                    list = intent.items;
                }
                // A missing intent or item list becomes an empty list, so the product list and UCP
                // properties are still built.
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }
                CheckoutViewModel viewModel = fragment.getViewModel();
                viewModel.getClass();
                String normalizeCurrency = CheckoutPaymentUtilsKt.normalizeCurrency(viewModel.session);
                PriceFormatter2 combinedTrackEvent = UcpTrackingLogger.priceFormatter;
                String checkoutSessionPlainText = fragment.getViewModel().getSessionPlainText();
                combinedTrackEvent.getClass();
                String normalizeAmount = PriceFormatter2.normalizeAmount(checkoutSessionPlainText);
                UcpTrackHelper.instance.getClass();
                // Despite the variable name, this holds the product list string built from the
                // currency and items, and it is sent as product_list.
                String normalizedAmount = UcpTrackHelper.buildProductList(normalizeCurrency, list);
                Map<String, String> baseParams = tracker.baseParams;
                UcpProperties ucpProperties = UcpTrackHelper.buildUcpProperties(normalizeAmount, normalizeCurrency, list);
                combinedTrackEvent.getClass();
                // Serialises the base tracker params and UCP properties under the add-billing
                // event name. The same string is both put into the map and passed separately to
                // logOrderSubmit.
                String str2 = PriceFormatter2.buildTrackParams(baseParams, "ac_shop_checkout_add_billing", ucpProperties, null);
                CommonAdData adData = fragment.getAdData();
                Map<String, String> passThroughMap = fragment.getViewModel().getPassThroughMap();
                // The multi-step page marks is_one_step_checkout as 0 and page_name as
                // ecp_checkout.
                Map params = MapUtils2.mapOf(new Pair<>("is_one_step_checkout", 0), new Pair<>("page_name", "ecp_checkout"), new Pair<>("payment_method", str), new Pair<>("product_list", normalizedAmount), new Pair<>("order_amount", normalizeAmount), new Pair<>("open_loop_ucp_params", str2));
                CashierCommonParams str1 = cashierPaymentInfo2.commonParams;
                String str3 = cashierPaymentInfo2.ucpCheckoutId;
                String str4 = cashierPaymentInfo2.ucpSessionToken;

                // The 0 matches the one-step flag in the params map; the checkout id and session
                // token come from the payment info.
                tracker.logOrderSubmit(adData, passThroughMap, params, str2, 0, str1, str3, str4);
            }
        }
        CheckoutViewModel viewModel2 = fragment.getViewModel();
        String paymentId = addBilling.paymentMethod;
        // A null or blank payment method leaves the previously selected method in place; for
        // example "  " is ignored.
        if (paymentId != null) {
            viewModel2.getClass();
            if (!StringsKt.isBlank(paymentId)) {
                viewModel2.paymentMethod = paymentId;
            }
        }
        // These view-model updates run whether or not a tracker exists or payment info is present.
        viewModel2.paymentTracker.deferLoad = true;
        viewModel2.reportPaymentMethodSelected("add_billing");
        return Unit.INSTANCE;
    }
}
