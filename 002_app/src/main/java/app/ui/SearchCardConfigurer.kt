package app.ui

import kotlin.jvm.internal.AFwS215S0000000_37_I1
import kotlin.jvm.internal.AFwS221S0000000_41_I1

class SearchCardConfigurer(val item: PhotoMobTracker) : Function1<BottomSheetConfig, Unit> {
    override fun invoke(it: BottomSheetConfig) {
        it.position(item.adapter?.selectedIndex ?: -1)
        it.dismissible()
        it.cancelable()
        it.title(AFwS221S0000000_41_I1.`get$arr$`(106))
        it.content(AFwS215S0000000_37_I1.`get$arr$`(507))
    }
}
