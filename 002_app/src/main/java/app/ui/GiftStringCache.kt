/*
 * Resolves three display strings once on first access, each falling back to an empty string if its
 * lookup throws. It also keeps an insertion-ordered mutable map for cached strings.
 */
package app.ui

import java.util.LinkedHashMap

object GiftStringCache {

    val lazyStrings: Map<String, String> by lazy {
        mapOf(
            "vipUpgrade" to runCatching {
                ResourceUtils.str(R.string.lang_tt_live_gift_cannt_select_vip_gift_tips)
            }.getOrDefault(""),
            "tipText" to runCatching { AppSettings4.defaultTipText.stringValue() }.getOrDefault(""),
            "recycleGift" to runCatching {
                ResourceUtils.str(R.string.lang_tt_gift_panel_magic_magic_deal_tips)
            }.getOrDefault("")
        )
    }

    val stringCache: MutableMap<String, String> = LinkedHashMap()

}
