package app.ui

import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.model.BillRepaymentPrepareInfo
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.repayment.RepaymentPrepareViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The repayment preparation: whether it is loading, its details, or its error, and the reduction it was for. */
data class RepaymentPrepareState(
    val loading: Boolean?,
    val info: BillRepaymentPrepareInfo?,
    val errorMessage: String?,
    val reductionId: String?,
)

class RepaymentPrepareLoading : (RepaymentPrepareState) -> RepaymentPrepareState {
    override fun invoke(state: RepaymentPrepareState) = state.copy(loading = true, errorMessage = null)
}

/** Asks the server to prepare the repayment and puts its answer, or its error, in the state. */
class PrepareRepaymentAction(
    val viewModel: RepaymentPrepareViewModel,
    val reductionId: String,
    val previousPageId: String,
    val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = runCatching { viewModel.repaymentService.prepareRepayment(reductionId, previousPageId) }
        viewModel.setState {
            RepaymentPrepareState(false, result.getOrNull(), result.exceptionOrNull()?.let { it.message ?: "" }, reductionId)
        }
    }
}
