/*
 * Renders the high contrast switch row from the high_contrast_enabled entry of the a11y_setting
 * Keva repo, defaulting to false. That value becomes a slot-held Boolean state that both the click
 * handler and the switch content use. isEnabled reads the state's current value.
 */
package app.ui

import com.bytedance.keva.Keva
import kotlin.jvm.internal.AwS414S0200000_18_I1
import kotlin.jvm.internal.AwS583S0100000_18_I1
import kotlin.jvm.internal.AwS59S0001000_18_I1

/**
 * @功能: 高对比度开关组件
 * @业务线: 无障碍
 */
object A11yHighContrastSwitch {
    /**
     * 显示高对比度开关
     */
    @JvmStatic
    fun ShowHighContrastSwitch(composer: UiComposer, flags: Int) {
        val comp = composer.beginRestartGroup(1709526833)

        if (flags != 0 || !comp.canSkip()) {
            // The repo handle is fetched on every pass that is not skipped, and it also keys the
            // click handler below.
            val keva = Keva.getRepo("a11y_setting")

            comp.beginReplaceGroup(1849434622)
            var state = comp.nextSlot()
            // The state is seeded once; later passes keep the stored state rather than re-reading
            // the repo.
            if (state === ComposerEmpty.EMPTY) {
                val mutableState = StateFactory.mutableValueOf(keva.getBoolean("high_contrast_enabled", false))
                comp.storeSlot(mutableState)
                state = mutableState
            }
            val mutableState = state as MutableValue<Boolean>
            comp.closeGroup(false)

            val title = StringResources2.getString(2131852924, comp)
            val desc = StringResources2.getString(2131852923, comp)
            comp.beginReplaceGroup(-1633490746)
            val repoChanged = comp.hasChanged(keva)
            var clickHandler = comp.nextSlot()
            // A new handler is made when hasChanged reports a different repo object or the slot is
            // empty; it binds that repo and the same state.
            if (repoChanged || clickHandler === ComposerEmpty.EMPTY) {
                clickHandler = AwS414S0200000_18_I1(keva, mutableState, 312)
                comp.storeSlot(clickHandler)
            }
            val onClick = clickHandler as () -> Unit

            comp.closeGroup(false)

            val switchContent = ComposableLambdaFactory.rememberLambda(-1912521102, AwS583S0100000_18_I1(mutableState, 285), comp)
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
                432,
                24576,
                16508917
            )
        } else {
            comp.skipGroup()
        }

        comp.finishRestartGroup()?.updateBlock = AwS59S0001000_18_I1(flags, 35)
    }

    /**
     * 检查是否启用（状态值）
     */
    @JvmStatic
    fun isEnabled(state: MutableValue<Boolean>): Boolean {
        // Returns the state's value directly, without touching the repo.
        return state.value
    }
}
