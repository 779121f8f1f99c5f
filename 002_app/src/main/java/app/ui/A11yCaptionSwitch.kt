/*
 * Shows the caption switch row only when FeatureGate11 is enabled. It marks the switch as shown in
 * a Keva repo and logs a show_subtitle_options event. It then seeds a Boolean state from
 * ICaptionKevaService.isCaptionOn and renders a titled row whose click handler and switch content
 * share that state. The state and handler live in composer slots, so they survive recomposition.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.service.ICaptionKevaService
import kotlin.jvm.internal.AwS414S0200000_18_I1
import kotlin.jvm.internal.AwS583S0100000_18_I1
import kotlin.jvm.internal.AwS59S0001000_18_I1

/**
 * @功能: 字幕开关组件
 * @业务线: 无障碍
 */
object A11yCaptionSwitch {

    /**
     * 显示字幕开关
     */
    @JvmStatic
    fun ShowCaptionSwitch(composer: UiComposer, changed: Int) {
        val comp = composer.beginRestartGroup(668697489)

        // Any nonzero changed value forces the body to run; only changed 0 with a skippable
        // composer skips.
        if (changed != 0 || !comp.canSkip()) {
            // With the gate off, nothing is rendered, but a restart block tagged 33 is still
            // registered before returning, instead of the 34 used at the end.
            if (!FeatureGate11.isEnabled()) {
                comp.finishRestartGroup()?.updateBlock = AwS59S0001000_18_I1(changed, 33)
                return
            }

            val captionService = ServiceManager.get().getService(ICaptionKevaService::class.java)

            // This write and the event below run on every pass that reaches here, not only on the
            // first display.
            val keva = Keva.getRepo("keva_a11y_settings_unit")
            keva.storeBoolean("keva_has_show_a11y_caption_switch", false)

            val builder = ParamBuilder()
            builder.appendParam("enter_from", "accessibility_page")
            builder.appendParam("enter_method", "a11y_settings")
            EventTracker2.onEvent("show_subtitle_options", builder.values)

            comp.beginReplaceGroup(1849434622)

            var enabledState = comp.nextSlot()
            // The service is read only while the slot is empty; later passes keep the stored state
            // even if isCaptionOn would now return something else.
            if (enabledState === ComposerEmpty.EMPTY) {
                enabledState = StateFactory.mutableValueOf(captionService.isCaptionOn())
                comp.storeSlot(enabledState)
            }

            val currentState = enabledState as MutableValue<Boolean>

            comp.closeGroup(false)

            val title = StringResources2.getString(2131847369, comp)
            val subtitle = StringResources2.getString(2131847370, comp)

            comp.beginReplaceGroup(-1633490746)

            val serviceChanged = comp.hasChanged(captionService)
            var clickHandler = comp.nextSlot()
            // The handler is keyed on the service instance: a different service object yields a
            // new handler bound to it and to the same state.
            if (serviceChanged || clickHandler === ComposerEmpty.EMPTY) {
                clickHandler = AwS414S0200000_18_I1(captionService, currentState, 311)
                comp.storeSlot(clickHandler)
            }
            val onClick = clickHandler as () -> Unit

            comp.closeGroup(false)

            val content = ComposableLambdaFactory.rememberLambda(385584210, AwS583S0100000_18_I1(currentState, 284), comp)

            ComposeHelper2.render(
                null,
                title,
                0,
                subtitle,
                false, false, null, false, null, false, null, false, false,
                null, null, null, null, null,
                onClick,
                null, null, null, null,
                false,
                content,
                comp,
                0,
                432,
                24576,
                16508917
            )
        } else {
            comp.skipGroup()
        }

        comp.finishRestartGroup()?.updateBlock = AwS59S0001000_18_I1(changed, 34)
    }
}
