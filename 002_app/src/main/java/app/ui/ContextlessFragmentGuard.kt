package app.ui

import com.ss.android.ugc.aweme.SAFExtensionKt
import com.ss.android.ugc.aweme.tako.ui.TakoBaseFragment
import kotlin.jvm.internal.AFwS158S0000000_33_I1

class ContextlessFragmentGuard(
    @JvmField val fragment: TakoBaseFragment
) : LambdaBase(1), Function1<ActionDispatcher, Unit> {

    override fun invoke(p1: ActionDispatcher) {
        if (!SafCheck.isEnabled() || SAFExtensionKt.findSafHost(fragment.context) == null) {
            p1.dispatch(AFwS158S0000000_33_I1.`get$arr$`(346))
        }
    }
}
