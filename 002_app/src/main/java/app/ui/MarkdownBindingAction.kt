/*
 * When invoked, this binds card accessibility for the markdown content root view from three
 * providers built on the assem. It then registers exposure logging with a callback that holds the
 * assem and a weak reference to the click listener.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.component.markdown.SearchMarkDownContentAssem
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS421S0200000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1

class MarkdownBindingAction(
    val rootView: View,
    val clickListener: ClickListener2,
    val assem: SearchMarkDownContentAssem
) : Function0<Any?> {

    override fun invoke() {
        // The listener is held weakly, so the exposure binding does not keep it reachable.
        val weakClickListener = WeakReference(clickListener)
        SearchLogUtils.bindCardAccessibility(
            rootView,
            AwS528S0100000_25_I1(assem, 1662),
            AwS528S0100000_25_I1(assem, 1663),
            AwS528S0100000_25_I1(assem, 1664)
        )
        SearchLogUtils.bindExposureWithTi(
            rootView,
            assem.searchContext,
            AwS421S0200000_25_I1(
                assem,
                weakClickListener,
                54
            )
        )
    }
}
