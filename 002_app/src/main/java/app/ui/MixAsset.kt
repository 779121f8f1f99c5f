/*
 * Wraps an Asset with a cache flag and a mutable cursor and index.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Asset

data class MixAsset(
    val asset: Asset,
    val fromCache: Boolean,
    var cursor: Int,
    var index: Int
)
