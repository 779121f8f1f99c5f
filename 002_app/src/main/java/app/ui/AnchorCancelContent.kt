/*
 * Shows a dialog built from two fixed string resources, with an action area made from
 * anchorService, context and a callback. The body is skipped when visible is unchanged and the
 * composer allows skipping. Otherwise one callback is cached per visible value, and that same
 * instance goes to both the dialog and its action lambda.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.commercialize.ba.impl.service.BAAnchorServiceImpl
import kotlin.jvm.internal.AwS270S0300000_17_I1
import kotlin.jvm.internal.AwS43S0001000_17_I1

class AnchorCancelContent(
    val anchorService: BAAnchorServiceImpl,
    val context: Context
) : ArityLambda(3), TriFunction<Int, Composer2, Int, Unit> {

    override fun invoke(visible: Int, composer: Composer2, changed: Int) {
        var dirty = changed
        // The bits under mask 6 carry the state of visible. When both bits are clear, the composer
        // is asked: 4 means visible changed and 2 means it did not.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(visible)) 4 else 2
        }
        // For example, changed=16 with visible unchanged gives dirty=18, and 18 and 0x13 is 18, so
        // the body is skipped. If visible changed, dirty=20 masks to 16 and the dialog is emitted
        // again.
        if ((dirty and 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(5004770)
            val visibleChanged = (dirty and 0xe) == 4
            var remembered = composer.rememberedValue()
            // Recreate the callback when the key changed or nothing was remembered yet
            if (visibleChanged || remembered === ComposerCompanion.EMPTY) {
                remembered = AwS43S0001000_17_I1(visible, 40)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val accept = remembered as () -> Unit
            composer.endReplaceGroup()
            ComposeDialog(
                accept,
                false,
                DialogStyle.Normal,
                false,
                null,
                StringResources2.getString(2131821834, composer),
                StringResources2.getString(2131821831, composer),
                null,
                null,
                ComposableLambdas.rememberLambda(
                    -735269693,
                    AwS270S0300000_17_I1(anchorService, context, accept, 8),
                    composer
                ),
                null,
                composer,
                805309872,
                0,
                1424
            )
        }
    }
}
