package app.ui

import kotlin.jvm.internal.AFwS250S0000000_33_I1

data class UpdateSearchDetailCurrentItemAction(
    val searchResultId: String? = null,
    val listItemId: String? = null,
    val tokenType: String? = null,
    val awemeType: String? = null,
    val isInner: String? = null,
    val innerSearchId: String? = null,
    val slideRank: String? = null,
    val fullscreenActualRank: String? = null,
    val fullscreenActualEnterDocId: String? = null,
) : LoggableAction {
    override fun isLog(): Boolean {
        return LogFlag.isEnabled()
    }

    companion object {
        const val defaultFlag = 0

        init {
            ActionRegistryProvider.get().actionRegistry()
                .register(UpdateSearchDetailCurrentItemAction::class, AFwS250S0000000_33_I1.`get$arr$`(33))
        }
    }
}
