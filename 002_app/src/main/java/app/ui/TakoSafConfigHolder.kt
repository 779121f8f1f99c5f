package app.ui

import com.ss.android.ugc.aweme.tako.experiment.TakoSAFControl
import kotlin.jvm.internal.AFwS158S0000000_33_I1

object TakoSafConfigHolder {
    val safControlLazy: LazyValue<TakoSAFControl> = LazyFactory.create(AFwS158S0000000_33_I1.`get$arr$`(498))

    val defaultSafControl: TakoSAFControl = TakoSAFControl(false, false, false, false, false, false)

    fun getSafControl(): TakoSAFControl {
        return safControlLazy.value
    }

    fun isSearchTop1SafEnabled(): Boolean {
        return SafCheck.check() && getSafControl().searchTop1SafEnable
    }
}
