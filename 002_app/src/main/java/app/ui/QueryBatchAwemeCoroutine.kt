/*
 * Runs the operator's batch query for the aweme string and collects the flow through an
 * EmitDispatcher bound to the view model. Flow errors are routed to BatchAwemeCollector's
 * collector.
 */
package app.ui

import Y.EmitDispatcher
import com.ss.android.ugc.aweme.tako.detail.operator.TakoInnerDetailVM
import kotlinx.coroutines.flow.catch

class QueryBatchAwemeCoroutine(private val vm: TakoInnerDetailVM, private val aweme: String) {

    suspend fun run() {
        TraceLogger.begin("TakoInnerDetailVM@c568.queryBatchAweme\$1\$2")
        var operator = vm.operatorLazy.value.operator
        operator.queryBatchAweme(aweme, 0)
            .catch(BatchAwemeCollector(vm).getCollector())
            .collect(EmitDispatcher(vm))
        TraceLogger.end("TakoInnerDetailVM@c568.queryBatchAweme\$1\$2")
    }
}
