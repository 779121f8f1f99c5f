package app.ui;

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutIntent;
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutStoredUserAddress;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model.CheckoutSession;

/**
 * Checkout Data Source Interface.
 * <p>
 * 提供 Create/Update/Complete/Merge 四个操作。
 */
public interface CheckoutDataSource {

    /**
     * 创建 Checkout。
     *
     * @param config  Checkout 配置。
     * @param intent  Checkout 意图参数。
     * @param address 结账地址。
     */
    Object createCheckout(
            ShopifyCheckoutConfig config,
            CheckoutIntent intent,
            CheckoutStoredUserAddress address,
            Continuation<? super CheckoutResult2> cont
    );

    /**
     * 更新已有 Checkout。
     */
    Object updateCheckout(
            ShopifyCheckoutConfig config,
            String checkoutId,
            CheckoutIntent intent,
            CheckoutStoredUserAddress address,
            CheckoutSession session,
            Continuation<? super CheckoutResult2> cont
    );

    /**
     * 提交结账。
     */
    Object completeCheckout(
            ShopifyCheckoutConfig config,
            String checkoutId,
            CheckoutIntent intent,
            CheckoutStoredUserAddress address,
            CheckoutSession session,
            String paymentToken,
            String returnUrl,
            BillingInfo billingAddress,
            String displayId,
            String secUid,
            Continuation<? super CheckoutResult2> cont
    );

    /**
     * 合并两个 Checkout 配置。
     */
    void mergeCheckouts(
            ShopifyCheckoutConfig main,
            ShopifyCheckoutConfig secondary
    );
}
