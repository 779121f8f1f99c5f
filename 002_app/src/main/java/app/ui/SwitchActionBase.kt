package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseSwitchActionViewModel
import kotlin.jvm.internal.AFwS187S0000000_21_I1

abstract class SwitchActionBase private constructor(
    override val meta: ActionHost4,
    override val enabledProvider: () -> Boolean,
    override val onActivityClick: (BaseSwitchActionViewModel<*>, Activity) -> Unit,
    private val bindAction: (BaseSwitchActionViewModel<*>, ActionHost3) -> Unit,
    override val onSwitchOn: (BaseSwitchActionViewModel<*>) -> Unit,
    override val onSwitchOff: (BaseSwitchActionViewModel<*>) -> Unit,
) : ActionItemBase<BaseSwitchActionViewModel<*>>(meta, enabledProvider, onActivityClick, bindAction, onSwitchOn, onSwitchOff) {

    // The switch callbacks always use the shared default handlers.
    constructor(
        meta: ActionHost4,
        enabledProvider: () -> Boolean,
        onActivityClick: (BaseSwitchActionViewModel<*>, Activity) -> Unit,
        bindAction: (BaseSwitchActionViewModel<*>, ActionHost3) -> Unit,
    ) : this(
        meta,
        enabledProvider,
        onActivityClick,
        bindAction,
        AFwS187S0000000_21_I1.`get$arr$`(380),
        AFwS187S0000000_21_I1.`get$arr$`(381)
    )
}
