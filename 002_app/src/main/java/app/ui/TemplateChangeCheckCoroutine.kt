/*
 * Inside a trace section, wraps the template id, view model and bill info in a task object, hands
 * it to an AsyncBlock and runs it with execute(false).
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import kotlin.jvm.internal.AwS81S1200000_16_I1

internal suspend fun templateChangeCheckCoroutine(
    templateId: String,
    viewModel: OrderSubmitAssemViewModel,
    billInfo: BillInfoData?,
) {
    TraceLogger.beginSection("OrderSubmitAssemViewModel@f79d.templateChangeCheck$2")
    // A new AsyncBlock is made on every call, so no block state carries over between template
    // checks.
    val asyncBlock = AsyncBlock()
    asyncBlock.setTask(
        AwS81S1200000_16_I1(
            templateId,
            viewModel,
            billInfo,
            17,
        ),
    )
    asyncBlock.execute(false)
    TraceLogger.endSection("OrderSubmitAssemViewModel@f79d.templateChangeCheck$2")
}
