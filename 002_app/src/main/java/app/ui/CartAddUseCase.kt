/*
 * Validates the product context and an add-to-cart request, builds a checkout intent with shop and
 * ad extras into a payload, sends it through the cart API and maps the outcome to AddSuccess or
 * AddFailure. The context is fetched afresh on every call, and every validation failure returns
 * the same default error text.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutIntent
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutLineItemContext
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutProductSnapshot
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.cart.model.UCPCartAdExtra
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.cart.model.UCPCartShopExtra

import java.util.Collections

/**
 * 加购用例：校验 [CartAddContext]，组装 [CartAddPayload] 并调用 [CartApi] 加购。
 *
 * @param contextProvider 提供当前商品的 [CartAddContext]；返回 null 或必填字段缺失时加购失败。
 * @param messages 错误与提示文案
 */
class CartAddUseCase(
    private val contextProvider: CartSinkCallback,
    private val messages: MessageProvider = DefaultMessages
) : CartLineAdder {

    /**
     * Resolved once per instance, when the use case is constructed.
     */
    private val cartApi: CartApi = ShopServiceLocator.getService()
    private val rateLimiter: RateLimiter = CartRateLimiter()

    /**
     * Always null: this adder supplies no action state for any request.
     */
    override fun actionState(request: CartAddRequest): CartActionState? = null

    override fun isRateLimited(): Boolean = rateLimiter.isLimited()

    override suspend fun addLineItem(request: CartAddRequest): CartAddResult {
        // Read on each call, so the latest product data is used.
        val cartContext = contextProvider.invoke()
        if (cartContext == null) return AddFailure(messages.defaultErrorMessage())

        // Quantity must lie in 1..999; for example 0 or 1000 fails, while 999 passes.
        if (request.variantId.isNullOrBlank() || request.quantity < 1 || request.quantity >= 1000) {
            return AddFailure(messages.defaultErrorMessage())
        }
        // Each missing required field yields the same default message, so callers cannot tell
        // which check failed.
        if (cartContext.shopName.isNullOrBlank()) return AddFailure(messages.defaultErrorMessage())
        if (cartContext.shopDomain.isNullOrBlank()) return AddFailure(messages.defaultErrorMessage())
        if (cartContext.domainForDisplay.isNullOrBlank()) return AddFailure(messages.defaultErrorMessage())
        if (cartContext.title.isNullOrBlank()) return AddFailure(messages.defaultErrorMessage())
        // Price stays in fen as a Long and is passed unconverted to the payload builder.
        val priceFen = cartContext.price ?: return AddFailure(messages.defaultErrorMessage())
        // The fallback applies only when the context image is null; a non-null blank context image
        // is kept and fails the next check.
        val imageUrl = cartContext.imageUrl ?: request.fallbackImageUrl
        if (imageUrl.isNullOrBlank()) return AddFailure(messages.defaultErrorMessage())
        // Trimmed before checking, so " 0 " is rejected just like "0" or an empty ID.
        if (cartContext.externalShopId.trim().let { it.isEmpty() || it == "0" }) {
            return AddFailure(messages.defaultErrorMessage())
        }
        if (cartContext.productId.isBlank()) return AddFailure(messages.defaultErrorMessage())

        val skuOptions = cartContext.buildSkuOptions(request)
        // One copy of the pass-through map is shared by the line item and the intent.
        val intentPassThrough = cartContext.passThrough.toMap()

        // Wraps a single line item whose snapshot has title, image and shop name but no price; no
        // resolved tiktok_shop_id is added here.
        val checkoutIntent = CheckoutIntent(
            Collections.singletonList(CheckoutLineItemContext(
                cartContext.productId,
                request.variantId,
                request.quantity,
                skuOptions,
                CheckoutProductSnapshot(
                    cartContext.title,
                    null,
                    imageUrl,
                    null,
                    null,
                    null,
                    null,
                    cartContext.shopName,
                    null,
                    false,
                    false
                ),
                null,
                cartContext.eligibleForNativeCheckout ?: false,
                intentPassThrough,
                null
            )),
            "Cart",
            null,
            intentPassThrough,
            null
        )

        val shopLogoUrl = cartContext.shopLogoUrl?.takeIf { it.isNotBlank() }
        // Source page falls back to product_detail when the pass-through lacks a non-blank value.
        val shopExtra = UCPCartShopExtra(
            CartAddContext.findPassThroughValue("source_page", cartContext.passThrough)
                ?: "product_detail",
            cartContext.compareAtPrice,
            null,
            null,
            null,
            null
        )
        // Each lookup trims and treats blank as absent, so a blank primary key falls through to
        // its alternative key.
        val webUrl = CartAddContext.findPassThroughValue("web_url", cartContext.passThrough)
            ?: CartAddContext.findPassThroughValue("open_loop_url", cartContext.passThrough)
        val advId = CartAddContext.findPassThroughValue("adv_id", cartContext.passThrough)
            ?: CartAddContext.findPassThroughValue("open_loop_adv_id", cartContext.passThrough)
        // Here the open_loop key wins over creative_id, the reverse of the neighbouring pairs.
        val cid = CartAddContext.findPassThroughValue("open_loop_cid", cartContext.passThrough)
            ?: CartAddContext.findPassThroughValue("creative_id", cartContext.passThrough)
        val pid = CartAddContext.findPassThroughValue("pid", cartContext.passThrough)
            ?: CartAddContext.findPassThroughValue("open_loop_pid", cartContext.passThrough)
        val productPlatformId = CartAddContext.findPassThroughValue("product_platform_id", cartContext.passThrough)
            ?: CartAddContext.findPassThroughValue("open_loop_product_platform_id", cartContext.passThrough)
        // A non-numeric value such as "abc" becomes null rather than failing the add.
        val acAdType = CartAddContext.findPassThroughValue("ac_ad_type", cartContext.passThrough)?.toIntOrNull()
        val tiktokSpuId = CartAddContext.findPassThroughValue("tiktok_spu_id", cartContext.passThrough)
        // Context shopId wins unless empty or "0"; otherwise pass-through tiktok_shop_id is used,
        // again excluding "0".
        val shopId = cartContext.resolveShopId()
        val externalProductId = CartAddContext.findPassThroughValue("external_product_id", cartContext.passThrough)
            ?: cartContext.productId
        val adExtra = UCPCartAdExtra(
            shopId = shopId,
            tiktokSpuId = tiktokSpuId,
            adType = acAdType,
            webUrl = webUrl,
            advId = advId,
            cid = cid,
            pid = pid,
            productPlatformId = productPlatformId,
            externalProductId = externalProductId
        )

        // A null payload from the builder is treated as a failure with the default message.
        val cartAddPayload = CartAddBuilder.build(
            checkoutIntent = checkoutIntent,
            externalShopId = cartContext.externalShopId.trim(),
            shopName = cartContext.shopName,
            shopDomain = cartContext.shopDomain,
            domainForDisplay = cartContext.domainForDisplay,
            shopLogoUrl = shopLogoUrl,
            price = priceFen,
            compareAtPrice = cartContext.compareAtPrice,
            shopExtra = shopExtra,
            adExtra = adExtra,
            acShopData = cartContext.acShopData
        ) ?: return AddFailure(messages.defaultErrorMessage())

        val result = cartApi.addLineItem(cartAddPayload)
        return when (result) {
            is CallResult.Success -> AddSuccess(result.value)
            is CallResult.Failure -> {
                // Network errors get the network text, business errors their own toast if present,
                // and everything else the default text.
                val kind = FailureClassifier.classify(result.cause)
                val message = when (kind) {
                    FailureKind.Network -> messages.networkErrorMessage()
                    is FailureKind.Business -> kind.toastMessage ?: messages.defaultErrorMessage()
                    FailureKind.Unknown -> messages.defaultErrorMessage()
                }
                // Logged with the cause before the failure result is returned.
                UcpLogger.error("network", "addLineItem failed", result.cause)
                AddFailure(message)
            }
        }
    }

}
