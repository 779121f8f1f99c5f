/*
 * Converts an effect-manager Asset into an Effect. ExperimentGate decides whether file and cover
 * come from the list fields or the single fields, and the sticker source is turned into tags.
 */
package app.ui

import com.ss.android.ugc.effectmanager.common.model.UrlModel
import com.ss.android.ugc.effectmanager.effect.model.Asset
import com.ss.android.ugc.effectmanager.effect.model.CoverInfo
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.FileInf

/**
 * 将 Asset 转换为 Effect
 */
fun toEffect(asset: Asset): Effect {
    val useArrayFields = ExperimentGate.isEnabled()
    val file: FileInf?
    val cover: CoverInfo?
    if (useArrayFields) {
        // 实验组：从 package_list / cover_list 数组获取
        file = asset.package_list?.firstOrNull()
        cover = asset.cover_list?.firstOrNull()
    } else {
        // 对照组：从单字段获取
        file = asset.file
        cover = asset.cover
    }
    return Effect(
        id = asset.asset_id,
        effectId = asset.asset_id,
        iconUrl = UrlModel(ArrayList(), null, null, null, null).also {
            // Without a file, the icon keeps an empty url list and a null uri.
            if (file != null) {
                // A file with a null url_list still gives an empty list, unlike coverUrl, which
                // takes the cover's list as it is and may end up null.
                it.url_list = file.url_list ?: emptyList()
                it.uri = file.uri
            }
        },
        coverUrl = UrlModel(ArrayList(), null, null, null, null).also { model ->
            model.url_list = cover?.url_list
        },
        tags = when (asset.business_extra.sticker_source) {
            "im" -> listOf("im_sticker")
            "upload" -> listOf("custom_sticker_uploaded")
            else -> emptyList()
        },
        resourceId = asset.resource_id,
        unzipPath = asset.business_extra.unzip_path ?: ""
    )
}
