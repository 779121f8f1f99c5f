/*
 * Shows the feed tool setting switch. A Boolean state is seeded from the settings_switch_on entry
 * of A11yFeedToolComponent.settingsRepo, defaulting to true when the entry is absent. The state is
 * held in a slot and shared by the click handler and by the switch content given to
 * ComposeHelper2.render.
 */
package app.ui

import com.ss.android.ugc.feed.platform.panel.accessibility.A11yFeedToolComponent
import kotlin.jvm.internal.AwS521S0100000_18_I1
import kotlin.jvm.internal.AwS583S0100000_18_I1
import kotlin.jvm.internal.AwS59S0001000_18_I1

/**
 * @功能: 无障碍设置开关（Jetpack Compose 版）
 * @业务线: 无障碍
 */
object A11yFeedToolSwitch {
    /**
     * 使用 Jetpack Compose 显示无障碍设置开关
     */
    @JvmStatic
    fun ShowFeedToolSwitch(modifier: UiComposer, flags: Int) {
        val comp = modifier.beginRestartGroup(-161592927)

        if (flags != 0 || !comp.canSkip()) {
            comp.beginReplaceGroup(1849434622)

            var enabledState = comp.nextSlot()
            val empty = ComposerEmpty.EMPTY

            // The repo is read only when the slot is empty, so later changes to the stored value
            // do not reach an existing state.
            if (enabledState === empty) {
                val keva = A11yFeedToolComponent.settingsRepo.value
                val defaultValue = keva.getBoolean("settings_switch_on", true)
                val newState = StateFactory.mutableValueOf(defaultValue)
                comp.storeSlot(newState)
                enabledState = newState
            }

            val currentState = enabledState as MutableValue<Boolean>

            comp.closeGroup(false)

            val title = StringResources2.getString(2131847376, comp)
            val desc = StringResources2.getString(2131847375, comp)

            comp.beginReplaceGroup(5004770)

            var clickHandler = comp.nextSlot()
            // No key is compared here: the handler captures only the remembered state, so it is
            // built once and then reused.
            if (clickHandler === empty) {
                clickHandler = AwS521S0100000_18_I1(currentState, 1343)
                comp.storeSlot(clickHandler)
            }
            val onClick = clickHandler as () -> Unit

            comp.closeGroup(false)

            val switchContent = ComposableLambdaFactory.rememberLambda(-478210782, AwS583S0100000_18_I1(currentState, 279), comp)
            // Unlike the caption and high contrast rows, this call passes 100663728 as its second
            // flag word instead of 432.
            ComposeHelper2.render(
                null,
                title,
                0,
                desc,
                false, false, null, false, null, false, null, false, false,
                null, null, null, null, null,
                onClick,
                null, null, null, null,
                false,
                switchContent,
                comp,
                0,
                100663728,
                24576,
                16508917
            )
        } else {
            comp.skipGroup()
        }

        // The restart block reruns with the same flags, tagged 27.
        comp.finishRestartGroup()?.updateBlock = AwS59S0001000_18_I1(flags, 27)
    }
}
