/*
 * Sets only the content of a bottom sheet, building it from the item index and the mix-feed search
 * fragment.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment

import kotlin.jvm.internal.AwS120S0101000_37_I1

class MixFeedSearchBinder(val index: Int, val fragment: SearchJediMixFeedFragment) : Function1<BottomSheetConfig, Unit> {
    override fun invoke(it: BottomSheetConfig) {
        it.content(AwS120S0101000_37_I1(index, fragment, 8))
    }
}
