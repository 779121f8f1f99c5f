package app.ui

import kotlin.jvm.internal.AFwS221S0000000_41_I1

class ConfigAppliedCallback : (BottomSheetConfig) -> Unit {

    override fun invoke(t: BottomSheetConfig) {
        t.setItems(AFwS221S0000000_41_I1.`get$arr$`(108))
    }
}
