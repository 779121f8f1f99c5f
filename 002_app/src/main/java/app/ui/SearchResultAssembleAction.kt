/*
 * Deferred action that assembles SearchResultService onto the stored search fragment through the
 * stored assembler when invoked.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.search.middle.SearchResultFragmentNew

class SearchResultAssembleAction(
    val assembler: Assembler,
    val searchResultFragment: SearchResultFragmentNew
) : Function0<Unit> {
    override fun invoke() {
        assembler.assemble(searchResultFragment, SearchResultService::class)
    }
}
