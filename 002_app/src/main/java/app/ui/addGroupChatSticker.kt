/*
 * Between matching breadcrumb markers, applies the sticker with false and passes it to the model's
 * addSticker.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel

internal suspend fun addGroupChatSticker3(sticker: StickerItem7<out StickerModel>?, it: EffectModel3){
    UhAppsBreadCrumb.begin(
        "RecordGroupChatStickerComponent@db2d.addGroupChatSticker\$1"
    )
    // With a null sticker, both steps are skipped and only the markers run. There is no
    // try/finally, so end runs only if these steps return normally.
    sticker?.applySticker( false)
    sticker?.let(it::addSticker)
    UhAppsBreadCrumb.end(
        "RecordGroupChatStickerComponent@db2d.addGroupChatSticker\$1"
    )
}
