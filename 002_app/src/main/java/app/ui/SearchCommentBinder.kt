/*
 * Configures a PopupBuilder for a search video comment by setting its callback and adding one
 * action, both built from the assem.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchVideoCommentAssem
import kotlin.jvm.internal.AwS451S0200000_25_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1

class SearchCommentBinder(
    val assem: SearchVideoCommentAssem,
    val view: View,
) : Function1<PopupBuilder, Unit> {
    /**
     * Called with the builder; the callback is set before the action is added, and the action also
     * captures the view.
     */
    override fun invoke(helper: PopupBuilder) {
        helper.callback = AwS523S0100000_20_I1(this.assem, 149)
        helper.addAction(AwS451S0200000_25_I1(this.assem, this.view, 20))
    }
}
