/*
 * Lazily supplies store detail entries; the array built here is empty, so lookups by pid find
 * nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.lemon.Lemon8GooglePlayDetail

object GooglePlayDetailHolder {
    @JvmField
    val emptyDetails = emptyArray<Lemon8GooglePlayDetail>()

    @JvmField
    val detailsLazy = LazyFactory.create { emptyDetails }
}
