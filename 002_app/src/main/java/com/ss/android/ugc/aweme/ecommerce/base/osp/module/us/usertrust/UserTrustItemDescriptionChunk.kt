/*
 * Holds one description piece: a type number plus optional link rich text or image rich text, all
 * null by default.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.usertrust

import X._02u2
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkRichText

data class UserTrustItemDescriptionChunk(
    @_02u2("type")
    var type: Int? = null,

    @_02u2("text_with_link")
    var textWithLink: LinkRichText? = null,

    @_02u2("text_with_image")
    var textWithImage: ImageRichText? = null
)
