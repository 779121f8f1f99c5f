package app.ui

import kotlin.jvm.internal.AFwS215S0000000_37_I1
import kotlin.jvm.internal.AFwS221S0000000_41_I1

class ItemStyleConfigurer(val item: ItemStyleSource) : Function1<BottomSheetConfig, Unit> {
    override fun invoke(it: BottomSheetConfig) {
        it.position(item.layoutTabs ?: 0)
        it.cancelable()
        it.dismissible()
        it.title(AFwS221S0000000_41_I1.`get$arr$`(112))
        it.content(AFwS215S0000000_37_I1.`get$arr$`(564))
    }
}
