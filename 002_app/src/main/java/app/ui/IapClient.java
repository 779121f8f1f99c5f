/*
 * Contract for a payment channel: setup, product and purchase queries, purchase and
 * external-payment launches, and update streams. Each Object-returning method is a suspending call
 * that takes a Continuation and yields the type named in that Continuation, or Unit.
 */
package app.ui;

import android.app.Activity;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

public interface IapClient {
    Object checkEnvironment(Continuation<? super Unit> continuation);

    Object checkExternalPaymentEligibility(String paymentChannel, Continuation<? super Unit> continuation);

    Object consumePurchase(ProductType productType, NamedItem2 purchase, Continuation<? super Unit> continuation);

    /**
     * Purchase and cashier updates arrive as flows, not as suspending calls.
     */
    Flow2<CashierUpdate> getCashierUpdate();

    ChannelInfo getChannel();

    Map<String, String> getCommonEventInfo();

    String getCurrentRegionCode();

    Object getExternalPaymentToken(String paymentChannel, Continuation<? super String> continuation);

    Flow2<PurchaseUpdate> getPurchaseUpdate();

    Object initChannel(String channelName, boolean enabled, Continuation<? super Unit> continuation);

    Object launchExternalPayment(String paymentChannel, Activity activity, String externalLink, Continuation<? super Boolean> continuation);

    /**
     * Starts the channel's purchase flow from the given activity for one product, tagged with the
     * order ID, developer payload and account ID.
     */
    Object launchPurchaseFlow(Activity activity, String productId, String orderId, ProductType productType, String developerPayload, String accountId, Continuation<? super Unit> continuation);

    Object queryProductDetails(ProductType productType, List<String> productIds, Continuation<? super List<? extends ProductIdentifiable>> continuation);

    Object queryPurchases(ProductType productType, Continuation<? super List<NamedItem2>> continuation);

    Object reloadConfig(Continuation<? super Unit> continuation);

    Object showInAppMessage(Activity activity, Continuation<? super Unit> continuation);
}
