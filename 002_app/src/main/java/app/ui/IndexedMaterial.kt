/*
 * Pairs a Material with an integer index held alongside it.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.newrule.model.Material

data class IndexedMaterial(val originalIndex: Int, val material: Material)
