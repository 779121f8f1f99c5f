/*
 * Immutable values for a music gift's top banner: the gift id, lyrics URL, optional icon, mood,
 * mood colour hex and an optional preview source.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.gift.model.MusicGiftMood

data class MusicGiftTopBannerData(
    val giftId: Long,
    val lyricsUrl: String,
    val icon: ImageModel?,
    val moodColorHex: String?,
    val mood: MusicGiftMood?,
    val previewSource: BannerInfo3?
) {
    /**
     * Lists all six fields in declaration order.
     */
    override fun toString(): String {
        return "MusicGiftTopBannerData(giftId=$giftId, lyricsUrl=$lyricsUrl, icon=$icon, moodColorHex=$moodColorHex, mood=$mood, previewSource=$previewSource)"
    }
}
