/*
 * Between breadcrumb markers, applies the sticker with false and then applies the secret reply
 * sticker on the scene.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel

internal suspend fun secretRepliesStickerOnCreate2(sticker: StickerItem7<out StickerModel>?, it: SecretReplyScene){
    UhAppsBreadCrumb.begin(
        "RecordSecretRepliesStickerComponent@189f.onCreate\$1\$1\$1\$1"
    )
    sticker?.applySticker( false)
    it.isEnabled()
    // Runs whether or not sticker is null and whatever isEnabled returned.
    it.applySecretReplySticker()
    UhAppsBreadCrumb.end(
        "RecordSecretRepliesStickerComponent@189f.onCreate\$1\$1\$1\$1"
    )
}
