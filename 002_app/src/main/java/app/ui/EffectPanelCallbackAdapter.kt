package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AFwS185S0000000_20_I1

class EffectPanelCallbackAdapter(final val host : EffectEditorHost) : EffectPanelCallback2 {
    open override fun onPanelShow() : Unit {
        host.getEffectPanelCallback().onPanelShow()
        host.getStateStore()?.updateState(AFwS185S0000000_20_I1.`get$arr$`(203))
    }

    open override fun onPanelHide() : Unit {
        host.getEffectPanelCallback().onPanelHide()
        host.getStateStore()?.updateState(AFwS185S0000000_20_I1.`get$arr$`(204))
    }

    open override fun onEffectSelected(effect : Effect, tag : String) : Unit {
        host.getEditLogger()?.reportEffectSelected()
        host.getEffectPanelCallback().onEffectSelected(effect, tag)
    }

    open override fun onEffectApplied(effect : Effect, tag : String) : Unit {
        host.getEffectPanelCallback().onEffectApplied(effect, tag)
    }
}
