/*
 * Supplies the ISearchLynxAppDiff found by pluggableSpi, or a new DowngradeInstance when that
 * lookup returns null.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.appdiff.ISearchLynxAppDiff

internal class SearchLynxAppDiffProvider : () -> Any? {
    override fun invoke(): Any? {
        return pluggableSpi(ISearchLynxAppDiff::class.java) ?: ISearchLynxAppDiff.DowngradeInstance()
    }
}
