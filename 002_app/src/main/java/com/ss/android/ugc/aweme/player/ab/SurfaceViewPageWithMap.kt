/*
 * Wraps a nullable map from page string to integer, and the no-argument constructor leaves it
 * null.
 */
package com.ss.android.ugc.aweme.player.ab

import X._02u2

data class SurfaceViewPageWithMap(
    @_02u2("pages_with_map")
    val pagesWithMap: Map<String, Int>?
) {
    constructor() : this(null)
}
