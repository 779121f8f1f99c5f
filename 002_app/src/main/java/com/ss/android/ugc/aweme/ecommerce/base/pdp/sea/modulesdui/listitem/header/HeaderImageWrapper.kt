/*
 * Pairs a header Image with two optional strings, extra and category, as one immutable value.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.header

import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

data class HeaderImageWrapper(
    val image: Image,
    val extra: String?,
    val category: String?
)
