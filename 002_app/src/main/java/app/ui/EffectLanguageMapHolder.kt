package app.ui

import com.ss.android.ugc.gamora.recorder.sticker.abtest.EffectLanguageMap
import kotlin.jvm.internal.AFwS141S0000000_20_I1

object EffectLanguageMapHolder {

    val effectLanguageMap = EffectLanguageMap(MapUtils2.newMap(), "source")

    val lazyLanguageMap = LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(487))
}
