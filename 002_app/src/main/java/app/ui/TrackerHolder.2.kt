/*
 * Assembles the launch arguments for a product detail page from a launch Bundle, the host
 * activity's intent data string and an optional feed item, plus a flat map of string tracking
 * parameters that travels with them. buildPdpEntry resolves each value by precedence: explicit
 * Bundle keys first, then the shop data serialized into the Bundle, then the shop data on the feed
 * item's ad, then the intent URL, then a default. The feed item is used only when it is a shop ad
 * whose product map matches the requested product; otherwise it is dropped before any later
 * lookup. The remaining helpers handle alias-key lookups, per-product detail extraction through a
 * JSON round trip, and string normalization shared by both builders.
 */
package app.ui

import android.os.Build
import android.os.Bundle
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.PdpSupplementData
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.model.OpenLoopUcpParams
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.model.UcpOpenLoopAdInfo
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.model.UcpPageInfo
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.model.UcpPixelInfo
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.model.UcpUserInfo
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.dto.AcShopDataDto
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.dto.AcShopDetailDto
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.main.service.ILanguageService
import java.security.MessageDigest

/**
 * Stateless; each key list below is an alias list read in order by getFirstNonEmptyString, so
 * earlier entries win when a Bundle carries several.
 */
object TrackerHolder {
    @JvmField
    val spuIdKeys: List<String> = listOf("spu_id", "spuid")
    /**
     * With both "external_product_id" and "product_id" present and non-empty, the first one is the
     * value used.
     */
    @JvmField
    val externalProductIdKeys: List<String> = listOf("external_product_id", "product_id", "productid", "shopify_upid")
    @JvmField
    val shopDomainKeys: List<String> = listOf("shop_domain", "shopdomain")
    @JvmField
    val pidKeys: List<String> = listOf("pid")
    @JvmField
    val productPlatformIdKeys: List<String> = listOf("product_platform_id", "productPlatformId")
    @JvmField
    val protocolTypeKeys: List<String> = listOf("protocol_type", "protocolType")

    /**
     * Builds the launch arguments in dependency order: protocol detection, deciding whether to
     * keep the feed item, choosing the product key, and only then the per-product fields,
     * supplement data, entry context, identity and log parameters. Most later steps read the
     * chosen productKey and the possibly nulled linkedAweme, so reordering these steps changes
     * which product the fallbacks describe.
     */
    @JvmStatic
    fun buildPdpEntry(activity: HostActivity?, args: Bundle?, aweme: Aweme?): PdpLaunchArgs {
        // Starts as the given feed item and is set to null below when it does not describe the
        // requested product, so every later fallback ignores an unrelated ad.
        var linkedAweme: Aweme? = aweme

        val shopId: String? = args?.getString("shop_id")
        val spuId: String? = getFirstNonEmptyString(
            args = args,
            keys = spuIdKeys
        )
        val channelName: String? = args?.getString("channel_name")
        // API 33 and above use the typed getSerializable; older releases cast with as?, which
        // yields null rather than throwing when the stored object has another type.
        val extraAcShopData: AcShopDataDto? = if (Build.VERSION.SDK_INT >= 33)
            args?.getSerializable(
                "extra_ac_shop_data",
                AcShopDataDto::class.java
            )
        else
            args?.getSerializable("extra_ac_shop_data") as? AcShopDataDto
        val externalProductId: String? = getFirstNonEmptyString(
            args = args,
            keys = externalProductIdKeys
        )
        val dataString: String? = activity?.intent?.dataString

        // First guess at the protocol type, used only to decide how to match the feed item. A
        // non-numeric Bundle value such as "abc" fails toIntOrNull and falls through to the
        // Bundle's shop data, then the original feed item's shop data, then the intent URL, and
        // finally 0.
        val isPdpFromQuery: Int = getFirstNonEmptyString(
            args = args,
            keys = protocolTypeKeys
        )?.toIntOrNull()
            ?: extraAcShopData?.resolvedProtocolType()
            ?: getAcShopDataDto(aweme)?.resolvedProtocolType()
            ?: parseProtocolTypeFromUrl(dataString)
            ?: 0

        // Only the exact value 1 turns on matching by spu id; any other number, including the
        // default 0, does not.
        val isAcpPdp: Boolean = (isPdpFromQuery == 1)

        // Keep the aweme only when its ac_shop_data describes the requested product.
        val keepAweme: Boolean =
            if (aweme != null && aweme.isAdTraffic() && aweme.awemeRawAd?.let { AdUtils.isShopAd(it) } == true) {
                // A shop ad is kept in three cases: no external product id and no usable spu id
                // was requested; the requested external product id is a key of the ad's product
                // map; or, for protocol 1, some product's spuId equals the requested spuId. For
                // example, externalProductId "123" with products keyed {"123"} keeps the ad, while
                // "123" with keys {"456"} and no spu match drops it.
                val products: Map<String, AcShopDetailDto>? = getAcShopDataDto(aweme)?.products
                val hasSpuId = isAcpPdp && spuId != null && spuId.isNotBlank()
                if ((externalProductId == null || externalProductId.isBlank()) && !hasSpuId) {
                    true
                } else if (externalProductId != null && externalProductId.isNotBlank() &&
                    products != null && products.containsKey(externalProductId)
                ) {
                    true
                } else {
                    hasSpuId && products != null && products.values.any { it.spuId == spuId }
                }
            } else false

        if (!keepAweme) {
            linkedAweme = null
        }

        // getFirstNonEmptyString never returns an empty string, so a non-null externalProductId
        // always wins. Otherwise, for protocol 1 with an spu id, the key of the first product
        // whose spuId matches is used, then the first product key of the kept feed item, then ""
        // when nothing is known.
        val productKey: String = externalProductId
            ?: (if (isAcpPdp && spuId != null && spuId.isNotBlank()) {
                getAcShopDataDto(linkedAweme)?.products?.entries?.firstOrNull { entry ->
                    entry.value.spuId == spuId
                }?.key
            } else null)
            ?: getAcShopDataDto(linkedAweme)?.products?.keys?.firstOrNull()
            ?: ""

        // Bundle aliases win; otherwise the loop walks shopDomainKeys in order and takes the first
        // non-empty detail field that its when maps the key to, skipping keys without a branch.
        val shopDomain: String? = getFirstNonEmptyString(
            args = args,
            keys = shopDomainKeys
        )
            ?: getAcShopDetail(linkedAweme, productKey)?.let { acShopDetailDto ->
                var found: String? = null
                for (key in shopDomainKeys) {
                    val candidate: String? = when (key) {
                        "productid" -> acShopDetailDto.productId
                        "shopdomain" -> acShopDetailDto.shopDomain
                        "external_product_id" -> acShopDetailDto.productId
                        "shop_domain" -> acShopDetailDto.shopDomain
                        "shopify_upid" -> acShopDetailDto.productId
                        "product_id" -> acShopDetailDto.productId
                        else -> continue
                    }
                    if (candidate != null && candidate.length != 0) {
                        found = candidate
                        break
                    }
                }
                found
            }
            ?: args?.getString("shop_domain")

        // Recomputed after the feed item decision: it reads the kept item only and also consults
        // the product's own protocolType, so it can differ from the first guess when the feed item
        // was dropped.
        val finalProtocolType: Int = getFirstNonEmptyString(
            args = args,
            keys = protocolTypeKeys
        )?.toIntOrNull() ?: run {
            val linkedAcShopData: AcShopDataDto? = getAcShopDataDto(linkedAweme)
            extraAcShopData?.resolvedProtocolType()
                ?: linkedAcShopData?.resolvedProtocolType()
                ?: getAcShopDetail(linkedAweme, productKey)?.protocolType
                ?: parseProtocolTypeFromUrl(dataString)
                ?: 0
        }

        // Bundle values win; otherwise each comes from the product detail for productKey, which
        // getAcShopDetail resolves to the first product when the key is absent.
        val finalSpuId: String? = spuId ?: getAcShopDetail(linkedAweme, productKey)?.spuId

        val finalShopId: String? = shopId ?: getAcShopDetail(linkedAweme, productKey)?.shopId

        val finalChannelName: String? = channelName ?: getAcShopDetail(linkedAweme, productKey)?.channelName

        val supplementData: PdpSupplementData? =
            if (Build.VERSION.SDK_INT >= 33)
                args?.getSerializable("supplement_data", PdpSupplementData::class.java)
            else args?.getSerializable("supplement_data") as? PdpSupplementData

        // A Bundle supplement marked as coming from a recommendation child page is used as is.
        // Otherwise, for an ad feed item, the raw product entry under productKey is converted into
        // PdpSupplementData, falling back to the Bundle value when the entry is missing or empty.
        // The chosen data is then copied with every field kept except that finalProtocolType is
        // placed between domainForDisplay and url, so the page sees the resolved protocol type.
        val finalSupplementData: PdpSupplementData? =
            if (supplementData?.fromRecommendationChildPdp == true)
                supplementData
            else {
                linkedAweme?.run {
                    if (isAd) {
                        awemeRawAd?.run {
                            acShopData
                        }?.run {
                            products
                        }?.run { this[productKey] }?.run {
                            if (isNotEmpty()) {
                                JsonParser4.fromMap(PdpSupplementData::class.java, this) as PdpSupplementData?
                            } else null
                        } ?: supplementData
                    } else supplementData
                } ?: supplementData
            }?.let { data ->
                data.copy(
                    data.promotionText, data.description, data.productSpuImageList,
                    data.productHighLights, data.sellingPoints, data.shippingStrategy, data.shippingPolicyDetail,
                    data.arrivalDaysDesc, data.isFreeShipping, data.returnStrategy, data.isFreeReturn,
                    data.returnRequirement, data.shopName, data.shopId, data.shopLogoUrl, data.externalProductId,
                    data.externalShopId, data.sellerProfileId, data.productPlatformId, data.sizeChart,
                    data.variants, data.review, data.discounts, data.domainForDisplay, finalProtocolType, data.url,
                    data.fromRecommendationChildPdp
                )
            }

        // Without a Bundle value the context is standard mode with all optional fields null and
        // the flag false.
        val entryContext: DeliverySettings = args?.run {
            if (Build.VERSION.SDK_INT >= 33) {
                getSerializable("ucp_entry_context", DeliverySettings::class.java)
            } else getSerializable("ucp_entry_context") as? DeliverySettings
        } ?: DeliverySettings(UcpEntryMode.STANDARD, null, null, null, false)

        // Fills only fields the context left null. Ad payment type 1 maps to LAUNCH_CSP_CHECKOUT,
        // 0 to DEFAULT and any other value stays null; view site type maps 1 and 0 the same way.
        // The site URL is the first non-blank of the context URL, the supplement URL and the ad's
        // web URL.
        val ucpEntryContext: DeliverySettings = entryContext.copy(
            paymentType = entryContext.paymentType ?: linkedAweme?.awemeRawAd?.acShopData?.paymentType?.run {
                if (this == 1) {
                    PaymentType.LAUNCH_CSP_CHECKOUT
                } else if (this == 0) PaymentType.DEFAULT else null
            },
            viewSiteType = entryContext.viewSiteType ?: linkedAweme?.awemeRawAd?.acShopData?.viewSiteType?.run {
                if (this == 1) {
                    ViewSiteType.VISIBLE
                } else if (this == 0) ViewSiteType.DEFAULT else null
            },
            viewSiteUrl = entryContext.viewSiteUrl?.takeIf {
                it.isNotBlank()
            } ?: finalSupplementData?.url?.takeIf {
                it.isNotBlank()
            } ?: linkedAweme?.awemeRawAd?.webUrl?.takeIf {
                it.isNotBlank()
            }
        )

        // For protocol 1 with a non-blank spu id the identity key is the spu id, otherwise the
        // product key; for example protocol 1 with spu "9" and product "123" gives "9", while
        // protocol 0 gives "123".
        val builtProductIdentity = ProductIdentity(
            if (finalProtocolType == 1 && finalSpuId != null && finalSpuId.isNotBlank()) finalSpuId else productKey,
            finalProtocolType,
            finalSpuId,
            finalShopId,
            finalChannelName,
            null,
            null,
            linkedAweme?.run { awemeRawAd }
        )
        val logParams = buildLogParams(
            args,
            linkedAweme,
            finalShopId,
            finalSpuId,
            shopDomain,
            productKey,
            finalSupplementData,
            finalProtocolType
        )
        // A seller profile id is kept only for protocol 1: supplement data first, then the ad's
        // shop data, then the product detail, and a blank result becomes null.
        var sellerProfileId: String? = null
        if (finalProtocolType == 1) {
            sellerProfileId = finalSupplementData?.sellerProfileId
                ?: linkedAweme?.awemeRawAd?.acShopData?.stripeProfileId
                ?: getAcShopField(linkedAweme, productKey, "stripe_profile_id")
            if (!(sellerProfileId == null || sellerProfileId.isBlank())) {
                sellerProfileId = sellerProfileId
            } else {
                sellerProfileId = null
            }
        } else {
            sellerProfileId = null
        }

        val launchArgs = PdpLaunchArgs(
            builtProductIdentity,
            finalSupplementData,
            sellerProfileId,
            logParams,
            ucpEntryContext,
            extraAcShopData
        )
        (logParams["shop_domain"] as CharSequence?)?.isBlank()
        return launchArgs
    }

    /**
     * Builds the tracking map with one precedence rule for most keys: Bundle values first, then
     * supplement data, then the feed item's ad, then the product detail, each step guarded by
     * containsKey so earlier sources are never overwritten. Attribution keys, tracking keys,
     * ac_ad_type and the final domain_for_display are written without that guard. Every value
     * stored is a String.
     */
    @JvmStatic
    fun buildLogParams(
        args: Bundle?,
        aweme: Aweme?,
        shopId: String?,
        spuId: String?,
        shopDomain: String?,
        productId: String,
        supplementData: PdpSupplementData?,
        protocolType: Int
    ): MutableMap<String, Any> {
        val params = mutableMapOf<String, Any>()
        // Always present, as a decimal string, even when no other parameter is known.
        params["protocol_type"] = protocolType.toString()
        shopId?.let {
            params["tiktok_shop_id"] = it
        }
        spuId?.let {
            params["tiktok_spu_id"] = it
        }
        // The empty fallback product key from buildPdpEntry leaves external_product_id out of the
        // map.
        productId.takeIf { it.isNotBlank() }?.let {
            params["external_product_id"] = it
        }
        args?.getString("external_shop_name")?.let {
            params["external_shop_name"] = it
        }
        args?.getString("tiktok_spu_name")?.let {
            params["tiktok_spu_name"] = it
        }
        args?.getString("tiktok_spu_image")?.let {
            params["tiktok_spu_image"] = it
        }

        args?.getString("source")?.let {
            params["source"] = it
        }

        (args?.getString("source_aid") ?: aweme?.aid)?.let {
            // Bundle source_aid wins; otherwise the feed item's aid is used when present.
            params["source_aid"] = it
        }
        args?.getString("log_extra")?.let {
            params["log_extra"] = it
        }
        args?.getString("source_aweme_id")?.let {
            params["source_aweme_id"] = it
        }
        args?.getString("creative_id")?.let {
            params["creative_id"] = it
        }
        // Read through getBundleValueAsString so an id stored as a number in the Bundle is still
        // logged, as its string form.
        getBundleValueAsString(args, "adv_id")?.let {
            params["adv_id"] = it
        }
        args?.getString("web_url")?.let {
            params["web_url"] = it
        }
        // Accepts only a non-empty value, so an empty pid in the Bundle is not logged here.
        getFirstNonEmptyString(args, pidKeys)?.let {
            params["pid"] = it
        }
        getFirstNonEmptyString(args, productPlatformIdKeys)?.let {
            params["product_platform_id"] = it
        }

        args?.getString("external_shop_id")?.let {
            params["external_shop_id"] = it
        }
        args?.getString("external_shop_logo_url")?.let {
            params["external_shop_logo_url"] = it
        }

        // Comes from buildPdpEntry, where it may already be a product-detail value or an empty
        // Bundle string.
        if (shopDomain != null) {
            params["shop_domain"] = shopDomain
        }

        // Supplement data fills only keys the Bundle did not provide and only with non-blank
        // values; domain_for_display may still be overwritten by the product detail further down.
        supplementData?.let { data ->
            data.externalShopId?.let { externalShopId ->
                if (externalShopId.isNotBlank() && !params.containsKey("external_shop_id")) {
                    params["external_shop_id"] = externalShopId
                }
            }
            data.shopName?.let { shopName ->
                if (shopName.isNotBlank() && !params.containsKey("external_shop_name")) {
                    params["external_shop_name"] = shopName
                }
            }
            data.shopLogoUrl?.let { shopLogoUrl ->
                if (shopLogoUrl.isNotBlank() && !params.containsKey("external_shop_logo_url")) {
                    params["external_shop_logo_url"] = shopLogoUrl
                }
            }
            data.productPlatformId?.let { productPlatformId ->
                if (productPlatformId.isNotBlank() && !params.containsKey("product_platform_id")) {
                    params["product_platform_id"] = productPlatformId
                }
            }
            data.domainForDisplay?.let { domainForDisplay ->
                if (domainForDisplay.isNotBlank() && !params.containsKey("domain_for_display")) {
                    params["domain_for_display"] = domainForDisplay
                }
            }
        }

        // click_from is consulted when enter_method is missing or blank, and a blank result
        // becomes null before sanitizing, so no blank entry method is logged.
        var entryMethod: String? = getBundleValueAsString(args, "enter_method")
        if (entryMethod.isNullOrBlank()) entryMethod = getBundleValueAsString(args, "click_from")
        entryMethod = entryMethod.takeUnless { s -> s.isNullOrBlank() }

        ShopSourceHelper.sanitize(entryMethod)?.let {
            params["enter_method"] = it
        }

        var enterFrom: String? = getBundleValueAsString(args, "enter_from")
        enterFrom = enterFrom.takeUnless { s -> s.isNullOrBlank() }

        ShopSourceHelper.sanitize(enterFrom)?.let {
            params["enter_from"] = it
        }

        val rootEnterFrom: String? = getBundleValueAsString(args, "root_enter_from").run {
            takeUnless { s -> s.isNullOrBlank() }
        }
        ShopSourceHelper.sanitize(rootEnterFrom)?.let {
            params["root_enter_from"] = it
        }

        // Feed item values fill the ad-related keys that no Bundle entry supplied; creative_id is
        // converted to its string form.
        if (!params.containsKey("log_extra") && aweme != null) {
            aweme.awemeRawAd?.logExtra?.run {
                params["log_extra"] = this
            }
        }
        if (!params.containsKey("group_id") && aweme != null) {
            aweme.groupId?.run {
                params["group_id"] = this
            }
        }
        if (!params.containsKey("source_aweme_id") && aweme != null) {
            aweme.aid?.run {
                params["source_aweme_id"] = this
            }
        }
        if (!params.containsKey("creative_id") && aweme != null) {
            aweme.awemeRawAd?.creativeId?.run {
                params["creative_id"] = this.toString()
            }
        }
        if (!params.containsKey("adv_id") && aweme != null) {
            aweme.awemeRawAd?.advId?.run {
                params["adv_id"] = this
            }
        }
        // A blank ad web URL is skipped so it cannot occupy the key.
        if (!params.containsKey("web_url") && aweme != null) {
            aweme.awemeRawAd?.webUrl?.takeIf { it.isNotBlank() }?.run {
                params["web_url"] = this
            }
        }

        // 补充从 ac_shop_data 中获取的 SPU 详情信息
        if (!params.containsKey("external_product_id"))
            // getAcShopField falls back to the first product when productId is not a key. These
            // two lookups skip blank values, while the five below add whatever non-null value they
            // find.
            getAcShopField(aweme, productId, "external_product_id")
                ?.takeIf { it.isNotBlank() }?.run {
                    params["external_product_id"] = this
                }

        if (!params.containsKey("product_platform_id"))
            getAcShopField(aweme, productId, "product_platform_id")
                ?.takeIf { it.isNotBlank() }?.run {
                    params["product_platform_id"] = this
                }

        if (!params.containsKey("tiktok_spu_name"))
            getAcShopField(aweme, productId, "spu_name")?.let {
                params["tiktok_spu_name"] = it
            }

        if (!params.containsKey("tiktok_spu_image"))
            getAcShopField(aweme, productId, "spu_image_url")?.let {
                params["tiktok_spu_image"] = it
            }

        if (!params.containsKey("external_shop_id"))
            getAcShopField(aweme, productId, "external_shop_id")?.let {
                params["external_shop_id"] = it
            }

        if (!params.containsKey("external_shop_name"))
            getAcShopField(aweme, productId, "external_shop_name")?.let {
                params["external_shop_name"] = it
            }

        if (!params.containsKey("external_shop_logo_url"))
            getAcShopField(aweme, productId, "external_shop_logo_url")?.let {
                params["external_shop_logo_url"] = it
            }

        // Read again from the Bundle because only the Bundle and feed item are passed into this
        // method, not the value parsed in buildPdpEntry.
        val acShopData: AcShopDataDto? = if (args != null) {
            if (Build.VERSION.SDK_INT >= 33)
                args.getSerializable("extra_ac_shop_data", AcShopDataDto::class.java)
            else args.getSerializable("extra_ac_shop_data") as? AcShopDataDto
        } else null

        // Fraud data from the Bundle's shop data wins over the ad's.
        val shopifyFraudData: Map<String, String>? = acShopData?.shopifyFraudData
            ?: aweme?.awemeRawAd?.acShopData?.shopifyFraudData

        FraudChecker.check(shopifyFraudData)

        // Unlike getAcShopDetail, findProductDetail does not fall back to the first product when a
        // non-blank productId is missing, so the Bundle's shop data is tried first and the feed
        // item's second, each by exact key.
        val acShopDetailDto: AcShopDetailDto? = findProductDetail(productId, acShopData?.products)
            ?: findProductDetail(productId, getAcShopDataDto(aweme)?.products)

        // Both attribution values are trimmed; the product detail wins and the Bundle is used only
        // when the detail value is missing or blank.
        var relatedPidInfo: String? = normalizeNonBlank(acShopDetailDto?.relatedPidInfo)

        if (relatedPidInfo == null) {
            relatedPidInfo = normalizeNonBlank(args?.getString("related_pid_info"))
        }

        relatedPidInfo?.let {
            params["related_pid_info"] = it
        }

        var attributionInfo: String? = normalizeNonBlank(acShopDetailDto?.attributionInfo)

        if (attributionInfo == null) {
            attributionInfo = normalizeNonBlank(args?.getString("attribution_info"))
        }

        attributionInfo?.let {
            params["attribution_info"] = it
        }

        // Extra attribution keys overwrite any earlier value, but only when the Bundle value is
        // non-blank.
        AttributionKeys.extraKeys.forEach { key ->
            val value = args?.getString(key)
            if (!value.isNullOrBlank()) {
                params[key] = value
            }
        }

        // Tracking keys overwrite any earlier value with whatever the Bundle holds, including an
        // empty string.
        val trackingKeys: Set<String> = AttributionKeys.trackingKeys
        trackingKeys.forEach { key ->
            args?.getString(key)?.let {
                params[key] = it
            }
        }

        // Page timing markers are passed through unchanged when the caller set them.
        args?.getString("pdp_page_session_start_ms")?.let {
            params["pdp_page_session_start_ms"] = it
        }
        args?.getString("pdp_compare_start_type")?.let {
            params["pdp_compare_start_type"] = it
        }
        args?.getString("pdp_compare_start_ms")?.let {
            params["pdp_compare_start_ms"] = it
        }

        val logger = LogUtils.getLogger()
        val present = trackingKeys.filter {
            params.containsKey(it)
        }
        present.toString()
        params["ucp_first_track_id"]
        logger.d()

        // Written on every call, even when the Bundle has no ac_ad_type, with the formatter's
        // string result.
        val formatAdType: String = PriceFormatter2.formatAdType(getBundleValueAsString(args, "ac_ad_type")).toString()
        params["ac_ad_type"] = formatAdType

        // Open-loop parameters are added only for supported ad types; a non-empty string from the
        // Bundle is used verbatim, and otherwise they are built from the feed item's ad.
        if (UcpVersionChecker.isSupportedVersion(formatAdType)) {
            val bundleUcpParams: String? = args?.getString("open_loop_ucp_params")
            if (!bundleUcpParams.isNullOrEmpty()) {
                params["open_loop_ucp_params"] = bundleUcpParams
            } else {
                val acPixelId: Long? = aweme?.awemeRawAd?.adRefPixelId
                val acTtclId: String? = aweme?.awemeRawAd?.ttclid
                val acWebUrl: String? = aweme?.awemeRawAd?.webUrl
                val acAdvertiserId: String? = aweme?.awemeRawAd?.advId

                // scheme://host/ of the landing page, or empty when it cannot be parsed
                val finalPageDomain: String = if (acWebUrl != null) {
                    try {
                        val uri = UriProtector.parse(acWebUrl)
                        val scheme = uri.scheme ?: ""
                        val host = uri.host ?: ""
                        if (scheme.isNotEmpty() && host.isNotEmpty()) "$scheme://$host/" else ""
                    } catch (e: Throwable) {
                        ""
                    }
                } else ""

                // A failing channel lookup leaves the user agent field null instead of aborting
                // the build.
                val defaultUserAgent: String? = try {
                    ChannelHelper.getChannel("other")
                } catch (e: Throwable) {
                    null
                }
                // Falls back to an empty country code and to the en_US language when the services
                // return nothing.
                val currentLocale: String = LocaleHelper.getCountryCode() ?: ""
                val appLanguage: String = pluggableSpi(ILanguageService::class.java)?.appLanguage
                    ?: "en_US"

                val accountUserService = pluggableSpi(IAccountUserService::class.java)
                // Contact details are logged only as hashes; a missing or blank value gives null.
                val emailSha256 = sha256Hex(accountUserService?.curUser?.email)
                val phoneSha256 = sha256Hex(accountUserService?.curUser?.bindPhone)

                val userInfo = UcpUserInfo(
                    acTtclId,
                    emailSha256,
                    phoneSha256,
                    defaultUserAgent,
                    currentLocale,
                    appLanguage
                )

                // Pixel and advertiser sections are omitted entirely when the ad has no pixel id
                // or advertiser id.
                val pixelInfo = acPixelId?.let {
                    UcpPixelInfo(it)
                }
                val landingPageInfo = UcpPageInfo(
                    acWebUrl,
                    finalPageDomain
                )
                val openLoopAdInfo = acAdvertiserId?.let {
                    UcpOpenLoopAdInfo(it)
                }

                val eventSource = "web"
                // The flow tag is "acp_ole" for protocol 1 and "ucp_ole" for every other protocol
                // type.
                val sellerUcpParam = OpenLoopUcpParams(
                    pixelInfo,
                    eventSource,
                    if (protocolType == 1) "acp_ole" else "ucp_ole",
                    landingPageInfo,
                    userInfo,
                    null,
                    null,
                    null,
                    null,
                    openLoopAdInfo,
                    null
                )

                // A serialization failure leaves the key absent instead of throwing out of the
                // builder.
                runCatching {
                    JsonParser4.toJson(false, false, false, sellerUcpParam)
                }.onSuccess { jsonParams ->
                    params["open_loop_ucp_params"] = jsonParams
                }

                runCatching {
                    JsonParser4.toJson(false, false, false, userInfo)
                }.onSuccess { userJson ->
                    params["user_info"] = userJson
                }

                if (!acWebUrl.isNullOrBlank()) {
                    params["open_loop_url"] = acWebUrl
                }
                // Prefers the creative id already placed in the map, from the Bundle or the feed
                // item, over reading the ad again.
                val adCreativeId =
                    params["creative_id"]?.toString() ?: aweme?.awemeRawAd?.creativeId?.toString()
                if (!adCreativeId.isNullOrBlank()) {
                    params["open_loop_cid"] = adCreativeId
                }

                // Every branch writes "0" to both keys.
                when (formatAdType) {
                    "3" -> {
                        params["open_loop_pid"] = "0"
                        params["open_loop_product_platform_id"] = "0"
                    }
                    "6" -> {
                        params["open_loop_pid"] = "0"
                        params["open_loop_product_platform_id"] = "0"
                    }
                    else -> {
                        params["open_loop_pid"] = "0"
                        params["open_loop_product_platform_id"] = "0"
                    }
                }
            }
        }

        // Overwrites domain_for_display without a containsKey check, so the product detail value
        // wins over the supplement data value set earlier.
        val acShopDetail: AcShopDetailDto? = findProductDetail(productId, acShopData?.products)
            ?: findProductDetail(productId, getAcShopDataDto(aweme)?.products)
        acShopDetail?.domainForDisplay?.run {
            params["domain_for_display"] = this
        }

        args?.getString("store_schema")?.run {
            params["store_schema"] = this
        }

        return params
    }

    @JvmStatic
    fun getFirstNonEmptyString(args: Bundle?, keys: List<String>): String? {
        if (args == null) {
            return null
        }
        for (key in keys) {
            val value = args.getString(key)
            if (!value.isNullOrEmpty()) {
                return value
            }
        }
        return null
    }

    @JvmStatic
    fun getAcShopDataDto(aweme: Aweme?): AcShopDataDto? {
        val acShopData = aweme?.awemeRawAd?.acShopData ?: return null
        return runCatching {
            JsonParser4.fromJson(
                AcShopDataDto::class.java,
                JsonParser4.toJson(false, false, false, acShopData)
            ) as AcShopDataDto?
        }.getOrNull()
    }

    @JvmStatic
    fun getAcShopField(aweme: Aweme?, productKey: String, field: String): String? {
        val acShopDetailDto: AcShopDetailDto? = getAcShopDetail(aweme, productKey)
        if (acShopDetailDto == null) {
            return null
        }
        return when (field) {
            "external_product_id" -> acShopDetailDto.productId
            "product_platform_id" -> acShopDetailDto.productPlatformId
            "stripe_profile_id" -> acShopDetailDto.stripeProfileId
            "spu_name" -> acShopDetailDto.spuName
            "spu_image_url" -> acShopDetailDto.spuImageUrl
            "external_shop_id" -> acShopDetailDto.externalShopId
            "external_shop_name" -> acShopDetailDto.shopifyShopName
            "external_shop_logo_url" -> acShopDetailDto.shopLogoUrl
            "shop_name" -> acShopDetailDto.shopName
            "protocol_type", "protocolType" -> acShopDetailDto.protocolType?.toString()
            else -> null
        }
    }

    @JvmStatic
    fun getAcShopDetail(aweme: Aweme?, productKey: String): AcShopDetailDto? {
        val acShopDataDto: AcShopDataDto? = getAcShopDataDto(aweme)
        if (acShopDataDto == null) {
            return null
        }
        val spuMap: Map<String, AcShopDetailDto>? = acShopDataDto.products
        if (spuMap == null) {
            return null
        }

        val rawSkuData = if (spuMap.containsKey(productKey)) {
            spuMap[productKey]
        } else {
            spuMap.values.firstOrNull()
        }

        return try {
            JsonParser4.fromJson(
                AcShopDetailDto::class.java,
                JsonParser4.toJson(false, false, false, rawSkuData)
            ) as? AcShopDetailDto
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun parseProtocolTypeFromUrl(dataString: String?): Int? {
        val normalized = dataString?.trim()?.lowercase().orEmpty()
        if (normalized.isBlank()) {
            return null
        }
        return when {
            normalized.startsWith("aweme://acshop/acppdp") -> 1
            normalized.contains("//acshop/acppdp") -> 1
            else -> null
        }
    }

    @JvmStatic
    fun normalizeNonBlank(raw: String?): String? {
        raw ?: return null

        raw.trim().run {
            if (length > 0) {
                return this
            }
            return null
        }
    }

    @JvmStatic
    fun findProductDetail(productId: String, products: Map<String, AcShopDetailDto>?): AcShopDetailDto? {
        if (products == null || products.isEmpty()) {
            return null
        }
        if (productId.isNotBlank()) {
            return products[productId]
        }
        return products.values.first()
    }

    @JvmStatic
    fun getBundleValueAsString(args: Bundle?, key: String): String? {
        if (args == null) {
            return null
        }
        val value: Any? = try {
            args.get(key)
        } catch (e: Exception) {
            null
        } catch (e: OutOfMemoryError) {
            null
        }
        if (value == null) {
            return null
        }
        return when (value) {
            is String -> value
            is Int -> value.toString()
            is Long -> value.toString()
            is Float -> value.toInt().toString()
            is Double -> value.toInt().toString()
            else -> value.toString()
        }
    }

    @JvmStatic
    fun sha256Hex(input: String?): String? {
        input ?: return null

        input.trim().run {
            if (length > 0) {
                val digest = MessageDigest.getInstance("SHA-256")
                    .digest(toByteArray(Charsets.UTF_8))
                    .joinToString("") { "%02x".format(it) }
                return digest
            }
            return null
        }
    }
}
