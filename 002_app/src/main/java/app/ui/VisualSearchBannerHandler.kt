/*
 * Forwards visual search banner events to optional callbacks. Banner results shown on the main
 * thread go to bannerShownCallback. Banner-click page events are filtered, optionally given an
 * e-commerce product model parsed from a JSON string, and passed to bannerClickCallback. The
 * session is lazy when lazyInitMode is negative; otherwise getSession creates it on first use and
 * caches it.
 */
package app.ui

import com.ss.android.ugc.aweme.vision.model.VisualSearchTakePhotoEcomProductModel
import com.ss.android.ugc.aweme.vision.model.VisualSearchTakePhotoProduct
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class VisualSearchBannerHandler : EventListener2 {
    var session: VisualSearchSession? = null
    var bannerShownCallback: ((Map<String, Any>) -> Unit)? = null
    var bannerClickCallback: ((String, Map<String, Any>, VisualSearchTakePhotoEcomProductModel?) -> Unit)? = null
    val lazyInitMode = VisualSearchFeatures.lazyInitMode
    /**
     * A negative lazyInitMode selects the lazy holder. Otherwise this is null and getSession uses
     * the mutable session field instead.
     */
    private val sessionLazy = if (lazyInitMode < 0) {
        lazy { VisualSearchSession(hashCode().toString(), System.currentTimeMillis(), this, null) }
    } else {
        null
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onVisualSearchResultShown(event: VisualSearchResultEvent) {
        // Only banner results reach the callback; other types are ignored.
        when (event.type) {
            VisualSearchResultType.VISUAL_SEARCH_BANNER -> {
                // A missing source id is sent as an empty string.
                val callbackPayload = mapOf(
                    "source" to event.type.value,
                    "source_id" to (event.sourceId ?: "")
                )
                bannerShownCallback?.invoke(callbackPayload)
            }
        }
    }

    override fun onPageEvent(payload: JsonObject?, eventName: String) {
        if (eventName != "visualSearchMiddlePageBannerClicked") {
            return
        }

        // Copy the payload, leaving out null values
        val map = LinkedHashMap<String, Any>()
        payload?.map?.forEach { (key, value) ->
            if (value != null) {
                map[key] = value
            }
        }

        // The id passed to the callback comes from blankpage_id and is empty when that key is
        // absent or not a string.
        val bannerId = map["blankpage_id"] as? String ?: ""

        val callback = bannerClickCallback
        if (callback != null) {
            // 过滤地Map中仅保留我们需要地字段
            val safeMap = map.filterKeys { it == "words_content" || it == "banner_id" }
            var ecomProductModel: VisualSearchTakePhotoEcomProductModel? = null
            if (VisualSearchEcomSwitch.isEnabled()) {
                val ecomBannerInfoRaw = map["ecom_banner_info"]
                // A blank or unparseable string gives null JSON, so the model below ends up with
                // no products.
                val ecomBannerInfoJson = (ecomBannerInfoRaw as? String)?.let { jsonString ->
                    if (!jsonString.isNotBlank()) {
                        null
                    } else {
                        runCatching { JSONObject(jsonString) }.getOrNull()
                    }
                }
                // Records whether a non-blank string was sent, even if it failed to parse.
                val hasEcomBannerInfoPayload =
                    ecomBannerInfoRaw is String && (ecomBannerInfoRaw as String).isNotBlank()

                val products: List<VisualSearchTakePhotoProduct>
                val entranceGuide: String?

                if (ecomBannerInfoJson != null) {
                    val productsArray = ecomBannerInfoJson.optJSONArray("ecom_pic")
                    if (productsArray != null) {
                        // Entries that are not objects or lack a non-blank image_url are dropped;
                        // for example, three entries with one missing image_url give two products.
                        products = (0 until productsArray.length()).mapNotNull { index ->
                            val product = productsArray.optJSONObject(index) ?: return@mapNotNull null
                            val imageUrl = product.optNonBlankString("image_url") ?: return@mapNotNull null
                                VisualSearchTakePhotoProduct(
                                    productCardId = product.optNonBlankString("product_card_id"),
                                    imageUrl = imageUrl,
                                    ecomPromotionInfo = product.optNonBlankString("ecom_promotion_info")
                                )
                        }
                    } else {
                        products = emptyList()
                    }
                    entranceGuide = ecomBannerInfoJson.optNonBlankString("ecom_entrance_guide")
                } else {
                    products = emptyList()
                    entranceGuide = ecomBannerInfoJson?.optNonBlankString("ecom_entrance_guide")
                }

                // The banner id prefers the payload's banner_id string over the one inside the
                // JSON.
                val built = VisualSearchTakePhotoEcomProductModel(
                    products = products,
                    entranceGuide = entranceGuide,
                    bannerId = (map["banner_id"] as? String) ?: ecomBannerInfoJson?.optNonBlankString("banner_id"),
                    wordsContent = map["words_content"] as? String,
                    blankpageId = map["blankpage_id"] as? String,
                    showText = ecomBannerInfoJson?.optNonBlankString("show_text"),
                    hasEcomBannerInfoPayload = hasEcomBannerInfoPayload
                )
                // A model equal to EMPTY_ECOM_PRODUCT_MODEL is passed as null, so callers see no
                // model rather than an empty one.
                ecomProductModel = if (built == EMPTY_ECOM_PRODUCT_MODEL) null else built
            }
            // With the e-commerce switch off, the callback still runs, with a null model.
            callback(bannerId, safeMap, ecomProductModel)
        }
    }

    fun getSession(): VisualSearchSession {
        // The lazy session wins when it exists; it is built once and then reused.
        sessionLazy?.let { return it.value }
        session?.let { return it }

        // With no cached session, a new one is built with the hash code as its id and stored for
        // later calls.
        return VisualSearchSession(
            hashCode().toString(),
            System.currentTimeMillis(),
            this,
            null
        ).also { session = it }
    }
}
