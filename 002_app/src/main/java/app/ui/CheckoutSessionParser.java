package app.ui;

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model.CheckoutSession;

/**
 * Checkout Session Parser Interface.
 * <p>
 * 解析 raw 响应为 CheckoutSession，并构建错误结果。
 */
public interface CheckoutSessionParser {

    /**
     * 解析 Create 操作的 raw 响应。
     */
    CheckoutSession parseCreateResponse(Object rawResponse);

    /**
     * 解析 Update 操作的 raw 响应。
     */
    CheckoutSession parseUpdateResponse(Object rawResponse);

    /**
     * 解析 Complete 操作的 raw 响应。
     */
    CheckoutSession parseCompleteResponse(Object rawResponse);

    /**
     * 构建错误结果。
     */
    CheckoutException buildErrorResult(CheckoutAction action, Throwable error);
}
