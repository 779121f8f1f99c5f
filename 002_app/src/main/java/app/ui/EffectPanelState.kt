package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AFwS141S0000000_20_I1

class EffectPanelState {

    var enabled: Boolean = true
    var enabledCheck: Function0<Boolean>? = null
    var titleFormatter: Function1<String, String>? = null
    var logger: BeautyLogSink? = null
    var onEffectSelected: Function2<Effect, Boolean, Unit>? = null

    var config: PanelItemConfig = PanelItemConfig("default", false)

    var contentProvider: Function0<PanelContent>? = null
    val adapter: EffectPanelAdapter? = null
    var loading: Boolean = false

    val scope: PanelScope = ComponentDefault.instance

    var showHeader: Boolean = true
    var showFooter: Boolean = false

    val enabledProvider: Function0<Boolean> = AFwS141S0000000_20_I1.`get$arr$`(40)
}
