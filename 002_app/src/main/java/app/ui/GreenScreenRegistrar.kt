/*
 * Registers the green screen components in a component scope. One is a slot UI component that
 * starts hidden and shows GreenScreenPanelFragment in a fixed container; the other is
 * GreenScreenLogicComponent, each exposed through its API class. Each factory lambda caches its
 * instance in a captured variable, so repeated calls return the same object. The feature flag
 * decides whether the logic component follows the caller's load mode and trigger or loads
 * immediately with no trigger.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.greenscreen.RecordGreenScreenUIComponent
import online.lihon.tiktok.R

object GreenScreenRegistrar {
    @JvmStatic
    fun register(
        builder: ComponentRegisterScope,
        slotFactory: SlotFactory,
        loadMode: ComponentLoadMode,
        loadTrigger: ObservableState<*>?,
    ) {
        val visibility = SlotVisibility.HIDE
        ComponentRegisterLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register slotUIComponent ").append(RecordGreenScreenUIComponent::class.java.name).append(" api ").append(RecordGreenScreenUIApi::class.java.name)))
        var uiComponent: RecordGreenScreenUIComponent? = null
        builder.registrar.registerSlotUIComponent(
            builder.diContainer,
            loadMode,
            loadTrigger,
            RecordGreenScreenUIApi::class.java,
            RecordGreenScreenUIComponent::class.java,
            GreenScreenPanelFragment::class.java,
            R.id.tzs,
            visibility,
        ) {
            // Creates the UI component on the first call and returns that same instance
            // afterwards.
            uiComponent ?: RecordGreenScreenUIComponent(builder.diContainer, slotFactory).also { uiComponent = it }
        }

        // Since the flag's lazy block yields true, this branch uses the caller's mode and trigger,
        // and its return skips the immediate registration below.
        if (GreenScreenFeatureFlag.isFeatureEnabled()) {
            ComponentRegisterLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(GreenScreenLogicComponent::class.java.name).append(" api ").append(RecordGreenScreenLogicApi::class.java.name)))
            var logicComponent: GreenScreenLogicComponent? = null
            builder.registrar.registerComponent(
                builder.diContainer,
                loadMode,
                loadTrigger,
                RecordGreenScreenLogicApi::class.java,
                GreenScreenLogicComponent::class.java,
            ) {
                logicComponent ?: GreenScreenLogicComponent(builder.diContainer).also { logicComponent = it }
            }
            return
        }
        // Fallback path: the logic component loads immediately and ignores the caller's trigger.
        val immediate = ComponentLoadMode.IMMEDIATE
        ComponentRegisterLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ").append(GreenScreenLogicComponent::class.java.name).append(" api ").append(RecordGreenScreenLogicApi::class.java.name)))
        var logicComponent: GreenScreenLogicComponent? = null
        builder.registrar.registerComponent(
            builder.diContainer,
            immediate,
            null,
            RecordGreenScreenLogicApi::class.java,
            GreenScreenLogicComponent::class.java,
        ) {
            logicComponent ?: GreenScreenLogicComponent(builder.diContainer).also { logicComponent = it }
        }
    }
}
