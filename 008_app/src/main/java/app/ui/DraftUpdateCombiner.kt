/*
 * Collapses an array of per-item results into one emitted list of the successful models, dropping
 * failures and keeping input order.
 */
package app.ui

import java.util.ArrayList
import kotlinx.coroutines.flow.FlowCollector

class DraftUpdateCombiner(
    private val values: Array<Result<DraftModel2>>,
) {
    suspend fun combine(collector: FlowCollector<List<DraftModel2>>) {
        TraceLogger.enter("DraftUpdater@ff1a.updateDraft\$\$inlined\$combine\$1\$3")
        val sourceList = values.toList()
        val filteredList = ArrayList<Result<DraftModel2>>()
        for (element in sourceList) {
            if (element.isSuccess) {
                filteredList.add(element)
            }
        }
        val successList = ArrayList<DraftModel2>(filteredList.size)
        for (element in filteredList) {
            // getOrThrow cannot throw here because the first pass kept only successes; for example
            // [ok(a), fail, ok(b)] emits [a, b], and an all-failure or empty array emits an empty
            // list.
            val successValue = element.getOrThrow()
            successList.add(successValue)
        }
        collector.emit(successList)
        TraceLogger.exit("DraftUpdater@ff1a.updateDraft\$\$inlined\$combine\$1\$3")
    }
}
