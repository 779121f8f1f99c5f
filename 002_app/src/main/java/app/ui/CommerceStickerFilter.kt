/*
 * Reads the anchor keyword from IECommerceAnchorService and joins the extras of stickers
 * containing it, case-sensitively, with the default comma-space separator. A null keyword, a null
 * sticker list or no match gives null.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * 筛选 extra 中包含电商锚点标记的贴纸并拼接，无匹配时返回 null
 */
fun InfoStickerModel.joinAnchorStickerExtras(): String? {
    val extra = ServiceManager.get().getService(IECommerceAnchorService::class.java)
        .getAnchorKeyword()
    if (extra == null) return null

    return this.stickers
        ?.filterNotNull()
        ?.filter { sticker ->
            sticker.extra?.contains(extra, false) == true
        }
        ?.takeIf { it.isNotEmpty() }
        ?.joinToString { sticker -> sticker.extra.orEmpty() }
}
