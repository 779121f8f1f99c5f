package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1

class OrderSubmitResetAction(
    private val action: String,
    private val model: OrderSubmitAssemViewModel,
    private val retryToken: String?
) : Function0<Unit> {

    override fun invoke() {
        val act = action
        if (act == "place_order") {
            model.withState(AwS550S0100000_16_I1(model, 1152))
        }
        val tok = retryToken
        if (tok != null) {
            model.awaitingRetry = false
        }
        model.setState(AFwS179S0000000_16_I1.`get$arr$`(808))
    }
}
