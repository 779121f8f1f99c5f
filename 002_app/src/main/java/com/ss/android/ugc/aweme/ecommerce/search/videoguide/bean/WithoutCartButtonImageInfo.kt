/*
 * Describes one image by its address and pixel size, each field nullable.
 */
package com.ss.android.ugc.aweme.ecommerce.search.videoguide.bean

import X._02u2

data class WithoutCartButtonImageInfo(
    @_02u2("url")
    val url: String? = null,
    @_02u2("width")
    val width: Int? = null,
    @_02u2("height")
    val height: Int? = null,
)
