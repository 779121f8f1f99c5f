/*
 * Renders a settings row with title, subtitle and checked flag for one sub page state inside a
 * restart group. It skips the body when neither the context nor the state changed, and in every
 * path it leaves an update block that reruns it with the same arguments.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.setting.serverpush.compose.login.PushSettingsLoginVM
import kotlin.jvm.internal.AwS414S0200000_18_I1
import kotlin.jvm.internal.AwS50S0301000_18_I1
import kotlin.jvm.internal.AwS583S0100000_18_I1

// Settings row of a push sub page, driven through the composer directly
fun PushSubPageContent(configuration: Context, state: SubPageState, touched: PushSettingsLoginVM, content: ComposerHandle, representation: Int) {
    var retrofit: Int
    val composer = content.startRestartGroup(1306868355)
    // Each argument has its own bits in representation, and when they are unset composer.changed
    // decides. Example: representation 0 with both unchanged gives 2 or 16 = 18, and 18 and 19 is
    // 18, so the body is skipped while the composer is skipping. A changed state gives 2 or 32 =
    // 34, which fails the test.
    if ((representation and 6) == 0) {
        retrofit = ((if (composer.changed(configuration)) 4 else 2) or representation)
    } else {
        retrofit = representation
    }
    if ((representation and 48) == 0) {
        retrofit = ((if (composer.changed(state)) 32 else 16) or retrofit)
    }
    if ((retrofit and 19) == 18 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // An invisible state draws nothing but still ends the restart group and sets its update
        // block before returning.
        if (!state.isVisible) {
            composer.endRestartGroup()?.updateBlock = AwS50S0301000_18_I1(configuration, state, touched, representation, 16)
            return
        }
        val title = state.title
        val subtitle = state.subtitle ?: ""
        val checked = state.isChecked
        composer.startReplaceGroup(-1633490746)
        // The click lambda is rebuilt only when the state or the context changed, or when nothing
        // has been remembered yet.
        val invalid = composer.changed(state) or composer.changed(configuration)
        var remembered = composer.rememberedValue()
        if (invalid || remembered === ComposerDefaults.EMPTY) {
            remembered = AwS414S0200000_18_I1(state, configuration, 217)
            composer.updateRememberedValue(remembered)
        }
        val onClick = remembered as () -> Unit
        composer.endGroup(false)
        SettingsRow.render(
            null, title, 0, subtitle, false, false, null, false, null, checked, null, false, false, null, null, null, null,
            null, onClick, null, null, null, null, false,
            ComposableLambdas.create(53418308, AwS583S0100000_18_I1(state, 216), composer), composer, 0, 0, 24576, 16514549
        )
    }
    composer.endRestartGroup()?.updateBlock = AwS50S0301000_18_I1(configuration, state, touched, representation, 17)
}
