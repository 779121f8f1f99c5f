/*
 * Builds a one-item checkout intent from product detail data and a checkout context, then starts
 * checkout with it. buildIntent checks the SKU selection first, then builds a product snapshot, an
 * optional coupon list and a pass-through string map copied from the context and extended with
 * product, variant and shop keys. launchCheckout calls buildIntent, replaces the intent-level
 * pass-through with an entrance map, gives the result to the caller's intent callback, and only
 * then starts a runner that reports to the result callback.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutAppliedCoupon
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutIntent
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutLineItemContext
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutProductSnapshot
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd

/**
 * 构建结算用的 [CheckoutIntent]（item + passThrough），并据此启动结算流程。
 */
object CheckoutIntentFactory {

    const val DEFAULT_FLAGS = 0

    /**
     * 根据商品详情与上下文构建 [CheckoutIntent]。
     * 若选中 option 含当前 skuOptions 中不存在的值、尚未选定 variant 或商品已售罄，抛 [IllegalStateException]。
     */
    fun buildIntent(
        context: Context,
        req: ProductDetailData,
        ctx: CheckoutContext,
        quantity: Int,
        sourceTag: String
    ): CheckoutIntent {
        val sku = req.skuSelection
        // A missing selection gives an empty option map, which goes into the line item unchanged.
        val selectedSkuOptions: Map<String, String> = sku?.selectedSkuOptions ?: emptyMap()

        // This check runs before the variant check, so unknown options fail first even when no
        // variant is chosen.
        val validation = SkuValidator.inspect(req.skuSelection)
        check(!validation.hasUnknownOptions) { "selectedSkuOptions contains values not present in current skuOptions" }

        val variantId = sku?.selectedVariantId
        // Throwing here also smart-casts sku and variantId to non-null for the rest of the method.
        if (sku == null || variantId == null) {
            throw IllegalStateException("selectedVariantId is null — variant API must complete before checkout")
        }
        check(sku.availableForSale) { "availableForSale is false — cannot checkout sold out product" }

        // The variant match ignores case; with no match, the image falls back to the product media
        // and native-checkout eligibility becomes false.
        val variantDetail = sku.variants?.firstOrNull { it.id.equals(variantId, ignoreCase = true) }

        // 只看前 3 个 deal，从中取带券码的优惠券
        val appliedCoupons = req.dealsInfo?.deals
            ?.take(3)
            ?.filter { it.type == 1 && !it.code.isNullOrBlank() }
            ?.map {
                // Only type 1 deals with a non-blank code qualify, so deals of types 1, 2, 1 where
                // the last has a blank code give one coupon; an empty result becomes null, not an
                // empty list.
                CheckoutAppliedCoupon(it.code, it.title, null, it.type)
            }
            ?.takeIf { it.isNotEmpty() }

        val identity = ctx.identity
        val shipping = req.logisticsInfo?.shippingSection
        // A non-blank strategy wins; otherwise a non-blank arrival description gets the localized
        // prefix, and if both are blank the value is null.
        val shippingStrategy = shipping?.shippingStrategy.takeIf { !it.isNullOrBlank() }
            ?: shipping?.arrivalDaysDesc.takeIf { !it.isNullOrBlank() }
                ?.let { "${context.getString(R.string.express_arrival_prefix)}$it" }

        val productSnapshot = CheckoutProductSnapshot(
            title = req.titleRating?.title.orEmpty(),
            variantTitle = variantDetail?.title,
            imageUrl = variantDetail?.imageUrls?.firstOrNull()
                ?: req.productMedia?.imageUrls?.firstOrNull(),
            price = req.priceInfo?.price,
            originalPrice = req.priceInfo?.originalPrice,
            discountRate = req.priceInfo?.discountRate,
            rawOriginalPrice = req.priceInfo?.rawOriginalPrice,
            sellerName = req.shopHeader?.shopName,
            shippingStrategy = shippingStrategy,
            isFreeShipping = shipping?.isFreeShipping() ?: false,
            isFreeReturn = req.logisticsInfo?.returnSection?.isFreeReturn() ?: false
        )

        // Copying keeps ctx.passThrough unchanged while keys are added, and LinkedHashMap keeps
        // insertion order.
        val passThrough = LinkedHashMap<String, String>(ctx.passThrough)
        // A missing or non-numeric protocol_type becomes null, which counts as not 1 below.
        val protocolType = passThrough["protocol_type"]?.toIntOrNull()
        val isRawAd = identity.rawAdData is AwemeRawAd

        // When protocol_type is 1, any external_product_id already in the context map stays as it
        // was.
        if (protocolType != 1) {
            identity.productId?.takeIf { it.isNotBlank() }?.let { passThrough["external_product_id"] = it }
        }

        // A blank variant id passes the null check above but is not written to the map.
        if (variantId.isNotBlank()) {
            passThrough["shopify_variant_id"] = variantId
        }
        ctx.preRenderData?.let { pre ->
            if (!pre.externalShopId.isNullOrBlank()) {
                passThrough["external_shop_id"] = pre.externalShopId
            }
        }
        req.shopHeader?.let { sellerHeader ->
            if (!sellerHeader.shopName.isNullOrBlank()) {
                passThrough["external_shop_name"] = sellerHeader.shopName
            }
            if (!sellerHeader.shopLogo.isNullOrBlank()) {
                passThrough["external_shop_logo_url"] = sellerHeader.shopLogo
            }
        }

        if (protocolType != 1) {
            identity.productId?.takeIf { it.isNotBlank() }?.let {
                passThrough["external_product_id"] = it
            }
        }

        // The line item and the intent get the same map instance here.
        return CheckoutIntent(
            items = listOf(
                CheckoutLineItemContext(
                    identity.productId,
                    variantId,
                    quantity,
                    selectedSkuOptions,
                    productSnapshot,
                    appliedCoupons,
                    variantDetail?.eligibleForNativeCheckout ?: false,
                    passThrough,
                    null
                )
            ),
            source = sourceTag,
            sellerProfileId = ctx.sellerProfileId,
            passThrough = passThrough,
            protocolType = null
        )
    }

    /**
     * 构建 Intent，补全 entrance 参数后回调调用方，再启动 [CheckoutRunner]。
     */
    fun launchCheckout(
        context: Context,
        req: ProductDetailData,
        ctx: CheckoutContext,
        quantity: Int,
        sourceTag: String,
        preSessionId: String,
        onIntentCallback: (CheckoutIntent) -> Unit,
        onResultCallback: (CheckoutResult) -> Unit
    ) {
        // An IllegalStateException from buildIntent propagates, so neither callback runs and no
        // runner starts.
        var intent = buildIntent(context, req, ctx, quantity, sourceTag)

        // Falls back to "PDP" when the key is absent.
        val entranceForm = intent.passThrough?.get("entrance_form") ?: "PDP"
        val entranceMap = EntranceUtils.buildEntranceMap(
            intent.passThrough,
            "product_detail",
            "order_submit",
            preSessionId,
            entranceForm,
            false,
            System.currentTimeMillis(),
            { key -> EntranceParamIssueReporter.report(key) }
        )
        // Only the intent-level map is replaced; the line item still holds the map from
        // buildIntent.
        intent = intent.copy(passThrough = entranceMap)

        // The caller sees the final intent before the runner is created.
        onIntentCallback(intent)

        val session = CheckoutSession()
        val baseReqCtx = ctx.entryContext
        val fixedReqCtx = baseReqCtx.copy()

        // Each launch gets its session id from a new CheckoutSession.
        val runner = CheckoutRunner(
            CheckoutLaunchRequest(
                android = context,
                intent = intent,
                entranceContext = fixedReqCtx
            ),
            onResult = onResultCallback,
            batchSessionId = session.sessionId
        )
        runner.start { }
    }
}
