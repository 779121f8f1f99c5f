/*
 * Pairs a context hash with an optional view.
 */
package app.ui

import android.view.View

data class PreloadEntry4(
    val contextHashcode: Int,
    val view: View?
) {
    /**
     * Null view counts as 0; e.g. view hash 2, context 5 gives 67.
     */
    override fun hashCode(): Int = (view?.hashCode() ?: 0) * 31 + contextHashcode

    override fun toString(): String = "Entry(view=$view, contextHashcode=$contextHashcode)"
}
