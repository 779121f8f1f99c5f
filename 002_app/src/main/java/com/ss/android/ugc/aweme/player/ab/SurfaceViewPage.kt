/*
 * Wraps a nullable list of page strings, and the no-argument constructor starts it as an empty
 * list.
 */
package com.ss.android.ugc.aweme.player.ab

import X._02u2

data class SurfaceViewPage(
    @_02u2("pages")
    val pages: List<String>?
) {
    constructor() : this(arrayListOf())
}
