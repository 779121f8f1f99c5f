/*
 * A fixed off switch: isEnabled always returns DISABLE, which is false, read through a lazy.
 */
package com.ss.android.ugc.aweme.verify

object FwhcFavoritesTabRelatedSectionAB {

    const val ENABLE = true

    const val DISABLE = false

    private val valueLazy = lazy {
        DISABLE
    }

    private val value: Boolean
        get() = valueLazy.value

    @JvmStatic
    val isEnabled: Boolean
        get() = value
}
