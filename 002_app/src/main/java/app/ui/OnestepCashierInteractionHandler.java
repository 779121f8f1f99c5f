/*
 * Handles a cashier interaction for the one-step checkout page, bound to an
 * OnestepCheckoutFragment through a function reference. Only add-billing interactions are
 * accepted. Unlike the multi-step handler, it always logs an order-submit event when a tracker
 * exists. It fills product list, UCP properties and order amount only when payment info is
 * present, and it tolerates a missing view model. It then records a non-blank payment method,
 * defers payment loading and reports the add_billing selection, but only when the view model
 * exists.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutIntent;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.model.UcpProperties;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.checkout.CheckoutViewModel;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.onestep.OnestepCheckoutFragment;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class OnestepCashierInteractionHandler extends FunctionReferenceBase implements Function1 {
    /**
     * The receiver is the OnestepCheckoutFragment that invoke casts and acts on.
     */
    public OnestepCashierInteractionHandler(Object obj) {
        super(1, obj, OnestepCheckoutFragment.class, "handleCashierInteraction",
                "handleCashierInteraction(Lcom/ss/android/ugc/aweme/commercialize/ucp/impl/ui/pages/checkout/payment/CheckoutCashierInteraction;)V",
                0);
    }

    /**
     * 处理 onestep 结算页的支付回调交互
     */
    @Override
    public final Object invoke(Object obj) {
        BaseValidator checkoutCashierInteraction = (BaseValidator) obj;
        OnestepCheckoutFragment fragment = (OnestepCheckoutFragment) this.receiver;
        fragment.getClass();
        // Non-add-billing interactions are treated as an impossible state and throw.
        if (!(checkoutCashierInteraction instanceof AddBillingInteraction)) {
            throw new UnknownStateException();
        }
        AddBillingInteraction addBilling = (AddBillingInteraction) checkoutCashierInteraction;
        CashierPaymentInfo2 cashierPaymentInfo2 = addBilling.paymentInfo;
        String str = addBilling.paymentMethod;
        // 支付回调 ac_shop_checkout_add_billing 参数上报，带 onestep 标记
        final UcpTrackingLogger tracker = fragment.adTracker;
        if (tracker != null) {
            CommonAdData adData = fragment.getAdData();
            final String checkoutCurrency;
            final String checkoutIntentProductList;
            final String str4;
            CheckoutViewModel checkoutViewModels = fragment.checkoutViewModel;
            CheckoutIntent checkoutIntent;
            List list;
            // A missing view model, intent or item list all fall back to an empty list.
            if (checkoutViewModels == null || (checkoutIntent = checkoutViewModels.currentIntent) == null
                    || (list = checkoutIntent.items) == null) {
                list = EmptyList.INSTANCE;
            }
            // Without a view model, the currency is null and is passed on as null to the helpers.
            if (checkoutViewModels != null) {
                checkoutCurrency = CheckoutPaymentUtilsKt.normalizeCurrency(checkoutViewModels.session);
            } else {
                checkoutCurrency = null;
            }
            PriceFormatter2 priceFormatter = UcpTrackingLogger.priceFormatter;
            CheckoutViewModel checkoutSessionPlainText = fragment.checkoutViewModel;
            String sessionPlainText = checkoutSessionPlainText == null ? null : checkoutSessionPlainText.getSessionPlainText();
            priceFormatter.getClass();
            final String normalizeAmount = PriceFormatter2.normalizeAmount(sessionPlainText);
            // The product list and UCP properties are computed only when payment info exists;
            // otherwise they are null and get reported as null.
            if (cashierPaymentInfo2 != null) {
                UcpTrackHelper.instance.getClass();
                checkoutIntentProductList = UcpTrackHelper.buildProductList(checkoutCurrency, list);
            } else {
                checkoutIntentProductList = null;
            }
            Map<String, String> baseParams = tracker.baseParams;
            UcpProperties ucpProperties;
            if (cashierPaymentInfo2 != null) {
                UcpTrackHelper.instance.getClass();
                ucpProperties = UcpTrackHelper.buildUcpProperties(normalizeAmount, checkoutCurrency, list);
            } else {
                ucpProperties = null;
            }
            priceFormatter.getClass();
            // Track params are still built when ucpProperties is null, so the event always carries
            // open_loop_ucp_params.
            str4 = PriceFormatter2.buildTrackParams(baseParams, "ac_shop_checkout_add_billing", ucpProperties, null);

            // This re-reads the same fragment field as tracker, so it is non-null here unless the
            // field changed in between.
            UcpTrackingLogger adTracker = fragment.adTracker;
            if (adTracker != null) {
                PdpLaunchArgs passThrough = fragment.getPassThrough();
                Map map = passThrough == null ? null : passThrough.passThrough;
                // A missing payment method falls back to the tracker's payment_type base param,
                // which may also be null.
                if (str == null) {
                    Map<String, String> paymentParams = tracker.baseParams;
                    str = paymentParams != null ? paymentParams.get("payment_type") : null;
                }
                // The one-step page sends is_one_step_checkout 1 and page_name one_step_checkout,
                // and it sends order_amount only when payment info exists.
                Map params = MapUtils2.mapOf(new Pair<>("is_one_step_checkout", 1), new Pair<>("page_name", "one_step_checkout"), new Pair<>("payment_method", str), new Pair<>("product_list", checkoutIntentProductList), new Pair<>("order_amount", cashierPaymentInfo2 == null ? null : normalizeAmount), new Pair<>("open_loop_ucp_params", str4));
                final CashierCommonParams str3 = cashierPaymentInfo2 != null ? cashierPaymentInfo2.commonParams : null;
                final String str2 = cashierPaymentInfo2 != null ? cashierPaymentInfo2.ucpCheckoutId : null;
                final String str1 = cashierPaymentInfo2 != null ? cashierPaymentInfo2.ucpSessionToken : null;

                // Checkout id, session token and common params are null when there is no payment
                // info.
                adTracker.logOrderSubmit(adData, map, params, str4, 1, str3, str2, str1);
            }
        }
        CheckoutViewModel checkoutViewModel2 = fragment.checkoutViewModel;
        if (checkoutViewModel2 != null) {
            String str3 = addBilling.paymentMethod;
            // A null or blank method leaves the current selection unchanged.
            if (str3 != null && !StringsKt.isBlank(str3)) {
                checkoutViewModel2.paymentMethod = str3;
            }
            checkoutViewModel2.paymentTracker.deferLoad = true;
            checkoutViewModel2.reportPaymentMethodSelected("add_billing");
        }
        return Unit.INSTANCE;
    }
}
