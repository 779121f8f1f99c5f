/*
 * Composes the pinned header row. It remembers a callback built from the view model and
 * headerState, then renders MediaHeader with headerHeight and a modifier passed through
 * ClipModifier.clip with that callback. The callback is rebuilt only when the composer reports a
 * different view model or has nothing stored yet.
 */
package app.ui

import androidx.compose.foundation.layout.c

import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel

import kotlin.jvm.internal.AwS383S0200000_18_I1

class StickyHeaderContent(
    @JvmField val viewModel: SocialMediaPickerViewModel,
    @JvmField val headerHeight: Float,
    @JvmField val headerState: ClipActionSpec
) : AbstractLambda(4), Function4<Any?, Int, Composer, Int, Unit> {

    override fun invoke(
        itemScope: Any?,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // The mask 0x81 tests bits 7 and 0. A value of changed = 128 gives 128, so this pass can
        // skip when the composer allows it, while 129 gives 129 and always recomposes.
        if ((changed and 0x81) == 128 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val lambdaState = c.LJI(Modifier2.Companion)
            composer.startReplaceableGroup(-1633490746)
            // This runs on every pass, before the stored value is read, because it also records
            // the current view model for the next comparison.
            val scopeState = composer.changed(viewModel)
            val nullCheck = composer.rememberedValue()
            // Recreate the remembered callback when the view model changed or nothing is stored yet
            val modifierV2 = if (scopeState || nullCheck === Composer.Companion.Empty) {
                val newState = AwS383S0200000_18_I1(viewModel, headerState, 65)
                composer.updateRememberedValue(newState)
                newState
            } else {
                nullCheck
            }
            composer.endReplaceableGroup()
            MediaHeader(
                modifier = ClipModifier.clip(
                    modifier = lambdaState,
                    clip = modifierV2 as Function1<Any?, Unit>
                ),
                headerHeightDp = headerHeight,
                viewModel = viewModel,
                composer = composer,
                changed = 0
            )
        }
    }
}
