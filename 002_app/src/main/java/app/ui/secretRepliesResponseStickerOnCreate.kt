/*
 * Between breadcrumb markers, applies the sticker with false and then tells the speed component a
 * sticker was added.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel

internal suspend fun secretRepliesResponseStickerOnCreate(sticker: StickerItem7<out StickerModel>?, it: SpeedComponent){
    UhAppsBreadCrumb.begin(
        "RecordSecretRepliesResponseStickerComponent@bc03.onCreate\$1\$1\$1\$1"
    )
    sticker?.applySticker( false)
    // Called even when sticker is null, so the notification does not depend on a sticker being
    // present.
    it.onStickerAdded()
    UhAppsBreadCrumb.end(
        "RecordSecretRepliesResponseStickerComponent@bc03.onCreate\$1\$1\$1\$1"
    )
}
