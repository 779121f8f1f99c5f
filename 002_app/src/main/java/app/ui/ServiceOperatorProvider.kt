package app.ui

import kotlin.jvm.internal.AFwS159S0000000_34_I1

class ServiceOperatorProvider() : OperatorProvider<Any> {

    companion object {
        val providerLazy: LazyValue<ServiceOperatorProvider> = LazyFactory.create(
            AFwS159S0000000_34_I1.`get$arr$`(96)
        )
    }

    @JvmField
    val operator: ServiceOperator = ServiceOperator()

    override fun getOperator(): Operator {
        return operator
    }

    override fun release() {
    }
}
