/*
 * Adds a Giphy sticker or replaces the one the sticker config names, then reports the add event.
 * On success it tracks HSL for fresh adds and passes the result to the repository and view model.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.fragment.TTCreatorStickerSearchFragment
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import java.util.LinkedHashMap

/** 添加或替换 Giphy 贴纸并上报埋点，成功后把结果交给贴纸 ViewModel。 */
internal suspend fun TTCreatorStickerSearchFragment.addOrReplaceGiphySticker(item: GiphySearchItem) {
        var result: Result3
        // A replace happens only when the config exists and names a source object; otherwise the
        // item is added fresh.
        if (stickerConfig == null || stickerConfig?.fromObject == null) {
            result = addGiphySticker(item)
        } else {
            result = replaceGiphySticker(item, stickerConfig?.fromObject!!)
        }

        // The event is reported whatever the result status, so failed adds and replaces are logged
        // too.
        val params: HashMap<String, String> = LinkedHashMap()
        // Null config fields fall back to empty strings in the event values.
        params.putAll(
            MapUtils2.mapOf(
                Pair("giphy_input_word", item.query),
                Pair("sticker_add_from", "search_giphy"),
                Pair("texture_type", "gif"),
                Pair(
                    "ame_sticker_type",
                    ChangeStyleReporter.toStickerType(EntranceSourceParser.parse(stickerConfig?.stickerEntrance
                            ?: ""))
                ),
                Pair("sticker_album_id", stickerConfig?.parentTabName ?: ""),
                Pair("ame_asset_id", item.assetId),
                Pair("add_method", ChangeStyleReporter.addMethod(stickerAddMethod)),
                Pair("default_tracking_type", AppConfigHolder3.get().trackingType),
                Pair("is_image_cutout", "0"),
                Pair("bottomtab_from", "sticker")
            )
        )
        CKEffectEditorContext.report(EventPayload15(params))

        if (result.status == ResultStatus2.SUCCESS) {
            // This repeats the add check from above, so HSL tracking covers only fresh adds, and
            // only when the result has an id found in the current session.
            if (stickerConfig == null || stickerConfig?.fromObject == null) {
                result.id?.let {
                    CKEffectEditorContext.currentSession()?.findHsl(it)?.let { hsl ->
                        AnalyticsTracker8.track(
                            hsl,
                            true
                        )
                    }
                }
            }
        }

        if (result.status == ResultStatus2.SUCCESS) {
            StickerRepositoryProvider.get()?.applyResult(result.id)
            viewModel.value.addSticker(result)
        }
    }
