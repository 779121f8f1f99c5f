/*
 * Groups the light and dark variants of one image; either may be absent.
 */
package com.ss.android.ugc.aweme.ecommerce.search.videoguide.bean

import X._02u2

data class WithoutCartButtonImage(
    @_02u2("light")
    val light: WithoutCartButtonImageInfo? = null,
    @_02u2("dark")
    val dark: WithoutCartButtonImageInfo? = null,
)
