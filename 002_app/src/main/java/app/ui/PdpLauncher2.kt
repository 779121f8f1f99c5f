/*
 * Opens a full-screen product detail page for a recommendation item through the pluggable
 * IUcpService. openPdp forwards to openPdpRaw, which patches the item's supplement data and
 * resolves a protocol type through resolveProtocolType, with getProtocolTypeFromUrl as a fallback.
 * It then builds a log map by layering this launch's non-empty parameters over the inherited
 * attribution. That map, the target product id and an entry context carrying the shop domain go
 * into a single open request. The object holds no mutable state.
 */
package app.ui

import android.content.Context

import com.ss.android.ugc.aweme.ad.ucp.IUcpService
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.PdpSupplementData
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.RelatedPidInfoBuilder
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.model.UcpRecommendationItem
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object PdpLauncher2 {

    /**
     * A fixed set of enter-scene strings; Set.contains on it is case-sensitive.
     */
    val SCENE_ENTER_SCENES = setOf(
        "pdp_recommend",
        "shop_page",
        "thank_you_page",
        "order_details"
    )

    private fun getProtocolTypeFromUrl(url: String?): Int? {
        val normalizedUrl = url
            ?.trim()
            ?.lowercase()
            .orEmpty()

        if (normalizedUrl.isBlank()) {
            return null
        }

        return when {
            normalizedUrl.startsWith("aweme://acshop/acppdp") -> 1
            normalizedUrl.contains("//acshop/acppdp") -> 1
            else -> null
        }
    }

    /**
     * Public entry point; it always passes null rawData to openPdpRaw.
     */
    fun openPdp(
        context: Context,
        item: UcpRecommendationItem,
        fallbackShopLogoUrl: String?,
        relatedPidMap: Map<String, String> = emptyMap(),
        entryContext: UcpEntryContext = UcpEntryContext(EntryType.STANDARD, null, null, null, false),
        enterMethod: String? = null,
        source: String?,
        trackMode: TrackStartMode? = null
    ) {
        openPdpRaw(context, item, fallbackShopLogoUrl, relatedPidMap, entryContext, rawData = null,
            enterMethod = enterMethod, source = source, trackMode = trackMode
        )
    }


    @JvmStatic
    internal fun openPdpRaw(
        context: Context,
        item: UcpRecommendationItem,
        fallbackShopLogoUrl: String?,
        relatedPidMap: Map<String, String>,
        entryContext: UcpEntryContext,
        rawData: String?,
        enterMethod: String? = null,
        source: String? = null,
        trackMode: TrackStartMode? = null
    ) {
        // The result is null when the item has no supplement data; otherwise it is always flagged
        // fromRecommendationChildPdp.
        val supplementData = item.pdpSupplementData?.let { data ->
            val fallbackLogoUrl = fallbackShopLogoUrl?.takeIf(String::isNotBlank)
            // The fallback logo is used only when the item's own logo is null or blank and the
            // fallback is not blank.
            val patchedData = if (!data.shopLogoUrl.isNullOrBlank() || fallbackLogoUrl == null) {
                data
            } else {
                data.copy(shopLogoUrl = fallbackLogoUrl)
            }
            patchedData.copy(fromRecommendationChildPdp = true)
        }
        // Replaces any shop domain already in entryContext, including with null when the
        // supplement URL is missing or blank.
        val shopDomain = supplementData?.url?.takeIf(String::isNotBlank)
        val launchEntryContext = entryContext.copy(
            shopDomain = shopDomain
        )
        val launchEnterMethodKey = ShopSourceHelper.normalizeEnterMethod(enterMethod)
        val protocolType = resolveProtocolType(item, supplementData)
        // Inherited params without the keys that this launch sets itself
        val currentAttribution = (relatedPidMap - "related_pid_info" - "attribution_info" -
            AttributionKeys.NON_INHERITED_KEYS).let { base ->
            if (item.shopDomain.isNullOrBlank()) {
                // Without this removal an inherited shop_domain would survive, because the empty
                // shop_domain from commonParams is filtered out and cannot overwrite it.
                base - "shop_domain"
            } else {
                base
            }
        }

        // Builds an empty map when the JSON is blank, fails to parse, or carries no acAdType.
        val legacyRelatedPidParams = item.relatedPidInfo
            ?.takeIf { it.isNotBlank() }
            ?.let { json ->
                JsonParser.parseJsonToObject(
                    json,
                    RelatedPidInfoBuilder.RelatedPidInfo::class.java
                )
            }
            ?.takeIf { it.acAdType != null }
            ?.let { info ->
                buildMap {
                    info.acAdType?.let { put("recommend_ac_ad_type", it.toString()) }
                    // Only a positive creative id adds recommend_cid and, for ad types 2 and 3,
                    // recommend_url.
                    info.creativeId?.takeIf { it > 0L }?.let { cid ->
                        put("recommend_cid", cid.toString())
                        val acAdType = info.acAdType
                        // The __CID__ match is case-sensitive, so a url ending in "c=__CID__" with
                        // cid 42 becomes "c=42".
                        if (acAdType == 2 || acAdType == 3) {
                            item.url?.takeIf { it.isNotBlank() }?.let { url ->
                                put(
                                    "recommend_url",
                                    url.replace("__CID__", cid.toString(), ignoreCase = false)
                                )
                            }
                        }
                    }
                    info.pid?.takeIf { it.isNotBlank() }?.let { pid ->
                        put("recommend_pid", pid)
                    }
                }
            }
            ?: emptyMap()

        val commonParams = mapOf(
            "protocol_type" to resolveProtocolType(item, supplementData).toString(),
            "tiktok_shop_id" to item.getTiktokShopId(),
            "tiktok_shop_name" to item.tiktokShopName.orEmpty(),
            "tiktok_spu_id" to item.getTiktokSpuId(),
            "tiktok_spu_name" to item.tiktokSpuName.orEmpty(),
            "tiktok_spu_image" to item.tiktokSpuImage.orEmpty(),
            "external_product_id" to if (protocolType == 1) {
                ""
            } else {
                // For protocol type 1 the external id is left empty and then dropped by the filter
                // below.
                item.getProductId()
            },
            "external_shop_id" to supplementData?.externalShopId.orEmpty(),
            "external_shop_name" to supplementData?.shopName.orEmpty(),
            "external_shop_logo_url" to supplementData?.shopLogoUrl.orEmpty(),
            "product_platform_id" to supplementData?.productPlatformId.orEmpty(),
            "shop_domain" to item.shopDomain.orEmpty(),
            "domain_for_display" to supplementData?.domainForDisplay.orEmpty(),
            "enter_method" to (launchEnterMethodKey ?: ""),
            "enter_from" to (ShopSourceHelper.normalizeEnterMethod(launchEnterMethodKey) ?: ""),
            "ac_ad_type" to (item.acAdType?.toString() ?: ""),
            "related_pid_info" to (item.relatedPidInfo?.trim() ?: ""),
            "attribution_info" to (item.attributionInfo?.trim() ?: "")
        ) + legacyRelatedPidParams

        // Dropping empty values keeps blank fields out of the log and stops them overwriting
        // inherited entries.
        val paramsForPdp = commonParams.filterValues { it.isNotEmpty() }

        // The inherited entries come first and this launch's parameters overwrite them, so the new
        // values win on any shared key.
        val mapToAdd = LinkedHashMap(currentAttribution).apply {
            putAll(paramsForPdp)
            // When normalization returns null, the enter_from already in the map is kept
            // unchanged.
            ShopSourceHelper.normalizeEnterMethod(paramsForPdp["enter_from"])
                ?.let { put("enter_from", it) }
            ShopSourceHelper.normalizeEnterMethod(currentAttribution["root_enter_from"])
                ?.also { put("root_enter_from", it) }
        }

        // This separate copy is what goes into customLog as the request's log map.
        val initLogMap = LinkedHashMap(mapToAdd)

        // The SPU id is used only for protocol type 1 with a non-blank SPU id; in every other case
        // the product id is used.
        var targetProductId = if (protocolType == 1 && !item.getTiktokSpuId().isNullOrBlank()) {
            item.getTiktokSpuId()
        } else {
            item.getProductId()
        }

        // If no IUcpService implementation is returned, the safe call skips the request and no
        // page opens.
        pluggableSpi(IUcpService::class.java)?.openPdp(
            UcpPdpOpenRequest(
                context = context,
                pageStyle = PageStyle.FULL_SCREEN,
                launchArgs = PdpLaunchArgs2(
                    productId = targetProductId,
                    channelName = item.channelName,
                    pdpSupplementData = supplementData,
                    tiktokSpuId = item.getTiktokSpuId(),
                    tiktokShopId = item.getTiktokShopId(),
                    shopDomain = item.shopDomain,
                    customLog = initLogMap,
                    viewContext = launchEntryContext,
                    rawData = rawData
                ),
                source = source,
                isSvPlay = false,
                trackMode = trackMode
            )
        )
    }

    private fun resolveProtocolType(
        item: UcpRecommendationItem,
        supplementData: PdpSupplementData?
    ): Int {
        item.pdpSupplementData?.protocolType?.let { return it }

        supplementData?.protocolType?.let { return it }
        getProtocolTypeFromUrl(item.url)?.let { return it }

        getProtocolTypeFromUrl(supplementData?.url)?.let { return it }

        return item.getProtocolType()
    }
}
