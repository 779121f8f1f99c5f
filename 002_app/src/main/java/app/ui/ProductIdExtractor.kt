/*
 * Gathers product ids from the anchor list inside a publish extension JSON string, and reports
 * publish analytics events. A parse failure at any level gives an empty result instead of an
 * exception.
 */
package app.ui

import com.ss.android.ugc.aweme.services.publish.ExtensionMisc
import com.ss.android.ugc.aweme.shortvideo.model.PublishExtensionModel
import com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo
import org.json.JSONArray
import org.json.JSONObject

object ProductIdExtractor {

    /** Collects the product ids of all product anchors, joined with ",". */
    @JvmStatic
    fun extractProductIds(createAnchorInfosJson: String): String {
        // If the whole string fails to parse, it is treated like having no anchors, and the method
        // returns an empty string.
        val anchorInfos: List<CreateAnchorInfo>? = runCatching {
            PublishExtensionModel.fromString(createAnchorInfosJson).createAnchorInfos
        }.getOrNull()
        if (anchorInfos.isNullOrEmpty()) return ""
        // LinkedHashSet drops repeated ids and keeps first-seen order. For example, product_id "a"
        // plus product_id_list ["a","b"] gives "a,b".
        val productIds = LinkedHashSet<String>()
        for (info in anchorInfos) {
            if (ProductAnchorTypes.isProductAnchor(info.type)) {
                val content = info.content
                val ids: Collection<String> = if (content.isNullOrEmpty()) {
                    emptyList()
                } else {
                    // Bad JSON in one anchor's content only skips that anchor; the other anchors
                    // still add their ids.
                    runCatching {
                        val json = JSONObject(content)
                        val list = ArrayList<String>()
                        // optString gives an empty string for a missing key, and the isNotEmpty
                        // check filters that out.
                        json.optString("product_id").takeIf { it.isNotEmpty() }?.let { list.add(it) }
                        val productIdList: JSONArray? = json.optJSONArray("product_id_list")
                        if (productIdList != null) {
                            for (i in 0 until productIdList.length()) {
                                productIdList.optString(i).takeIf { it.isNotEmpty() }?.let { list.add(it) }
                            }
                        }
                        list
                    }.getOrElse { emptyList() }
                }
                productIds.addAll(ids)
            }
        }
        return productIds.joinToString(",")
    }

    @JvmStatic
    fun trackDealAddLinkClick(publishExtensionMisc: ExtensionMisc) =
        sendEvent("ttls_deal_add_link_click", publishExtensionMisc)

    @JvmStatic
    fun sendEvent(name: String, publishExtensionMisc: ExtensionMisc) {
        EventTracker2.logEvent(name, ParamBuilder().apply {
            putEncoded("creation_id", publishExtensionMisc.mobParam.creationId ?: "")
            // Only enter_from has a nonempty fallback; the other fields default to an empty
            // string.
            putEncoded("enter_from", publishExtensionMisc.mobParam.enterFrom ?: "video_post_page")
            putEncoded("shoot_way", publishExtensionMisc.mobParam.shootWay ?: "")
            // path_list is taken from the JSON in lsAllianceExtraJsonStr. A missing value, a JSON
            // null or bad JSON each give an empty string.
            putEncoded("path_list", publishExtensionMisc.poiLynxInfoModel?.lsAllianceExtraJsonStr?.takeIf { it.isNotEmpty() }?.let {
                runCatching { JSONObject(it).opt("path_list")?.takeIf { v -> v != JSONObject.NULL }?.toString() ?: "" }.getOrElse { "" }
            } ?: "")
        }.values)
    }
}
