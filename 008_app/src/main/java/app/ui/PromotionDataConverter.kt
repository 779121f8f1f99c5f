/*
 * Turns an effect channel response into promotion entries grouped by category key, and the
 * LinkedHashMap keeps the response's category order. Only the "latest_hit" and "popular_templates"
 * categories are converted and other keys are ignored. Popular templates are left out entirely
 * when the tool list lacks "template". Each effect's extra JSON supplies asset type, use count and
 * category id, with empty strings and zero when the effect has no JSON or lacks a field.
 */
package app.ui

import com.bytedance.effectcreatormobile.ckeapi.api.router.data.IPromotionData
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse
import java.util.Collections

class PromotionDataConverter : ChannelParserBase<LinkedHashMap<String, List<IPromotionData.PromotionLokiData>>>() {

    /**
     * Holds the single processor handed to PopularTemplateFilter for every popular template.
     */
    val processors: List<ResponseProcessor2> = Collections.singletonList(DefaultProcessor())

    override fun convertChannelResponse(response: EffectChannelResponse): LinkedHashMap<String, List<IPromotionData.PromotionLokiData>> {
        val result = LinkedHashMap<String, List<IPromotionData.PromotionLokiData>>()
        for (entry in response.category_responses) {
            // Skipping here leaves the "popular_templates" key out of the result altogether,
            // rather than mapping it to an empty list.
            if ("popular_templates" == entry.key && !ToolListProvider.getToolList().contains("template")) {
                continue
            }
            when (entry.key) {
                "latest_hit" -> {
                    val list = ArrayList<IPromotionData.PromotionLokiData>()
                    for (effect in entry.total_effects) {
                        val extra = EffectJsonUtils.toJsonObject(effect)
                        val assetType = extra?.optString("asset_type", "") ?: ""
                        // A latest hit is kept only when it has a non-empty asset_type and the tab
                        // name resolved from it is also in the tool list; an asset type that
                        // resolves to an empty name or to a tab missing from the list drops the
                        // effect.
                        if (assetType.isNotEmpty()) {
                            val normalized = BottomTabResolver.resolveBottomTabName(assetType)
                            if (normalized.isNotEmpty() && ToolListProvider.getToolList().contains(normalized)) {
                        // The asset type fills two consecutive fields, and each entry also carries
                        // its category key.
                        list.add(
                            IPromotionData.PromotionLokiData(
                                effect.resourceId,
                                effect.effectId,
                                EffectJsonUtils.joinUrlList(effect.icon_url.urlList),
                                effect.name,
                                assetType,
                                        assetType,
                                        extra?.optInt("template_use_count", 0) ?: 0,
                                entry.key,
                                        extra?.optString("category_id", "") ?: "",
                                    ),
                        )
                            }
                    }
                }
                    // The key is set even when every effect was dropped, so the map can hold an
                    // empty list here.
                    result[entry.key] = list
                }
                "popular_templates" -> {
                    val list = ArrayList<IPromotionData.PromotionLokiData>()
                    for (effect in entry.total_effects) {
                        // Popular templates are not checked against asset type or the tool list;
                        // every effect in the category is added after the filter call.
                        PopularTemplateFilter.filterEffect(effect, processors)
                        val extra = EffectJsonUtils.toJsonObject(effect)
                        val assetType = extra?.optString("asset_type", "") ?: ""
                        list.add(
                            IPromotionData.PromotionLokiData(
                                effect.resourceId,
                                effect.effectId,
                                EffectJsonUtils.joinUrlList(effect.icon_url.urlList),
                                effect.name,
                                assetType,
                                assetType,
                                extra?.optInt("template_use_count", 0) ?: 0,
                                entry.key,
                                extra?.optString("category_id", "") ?: "",
                            ),
                        )
                    }
                    result[entry.key] = list
                }
            }
        }
        return result
    }
}
