/*
 * Builds a five-field default sticker config from two resource URLs, two long values and a short
 * string, and fetches the stored one lazily on first use.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.api.abtest.IMSelfStickerConfigData

object IMSelfStickerHolder {
    val default: IMSelfStickerConfigData = IMSelfStickerConfigData(
        "https://cdn.example/obj/im-resource-muse/aiself_icon_latina_self.png",
        "https://cdn.example/obj/im-resource-muse/aiself_panel_latina_SA.png",
        5000L,
        3600000L,
        "yo"
    )
    val lazyConfig = lazy { SettingsReader.get(IMSelfStickerConfigData::class.java, default) }
}
