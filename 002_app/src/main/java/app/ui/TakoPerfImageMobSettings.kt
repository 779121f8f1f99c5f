package app.ui

import com.ss.android.ugc.aweme.tako.experiment.TakoPerfImageMobModelList
import kotlin.jvm.internal.AFwS160S0000000_35_I1

object TakoPerfImageMobSettings {
    val defaultSetting = TakoPerfImageMobModelList()
    val setting: LazyValue<TakoPerfImageMobModelList> = LazyValues.buildSetting(AFwS160S0000000_35_I1.`get$arr$`(663))
}
