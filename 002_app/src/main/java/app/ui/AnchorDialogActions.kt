/*
 * Draws the two buttons of an anchor dialog. A filled button's label comes from titleState, and
 * its click handler combines footerState, anchorService, context and both callbacks. A text
 * button's label comes from messageState, and its handler uses footerState and onDismiss. Labels
 * are read from the stores on each call.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.commercialize.ba.impl.service.BAAnchorServiceImpl
import kotlin.jvm.internal.AwS418S0200000_22_I1
import kotlin.jvm.internal.AwS58S0500000_22_I1

class AnchorDialogActions(
    val titleState: AbSdkVersionStore,
    val messageState: AbSdkVersionStore,
    val footerState: AbSdkVersionStore,
    val anchorService: BAAnchorServiceImpl,
    val context: Context,
    val onCancel: () -> Unit,
    val onDismiss: () -> Unit
) : ArityLambda(2), Function2<Composer2, Int, Unit> {

    override fun invoke(composer: Composer2, changed: Int) {
        // For example, changed=2 masks to 2, so the body is skipped when the composer allows it.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            ComposeButton(
                48, 0, composer,
                StringResources2.getString(titleState.element, composer), AwS58S0500000_22_I1(
                    footerState,
                    anchorService,
                    context,
                    onCancel,
                    onDismiss,
                    3
                ), true
            )
            // The text button's handler gets only footerState and onDismiss, not the service or
            // context.
            val onClick = AwS418S0200000_22_I1(footerState, onDismiss, 61)
            ComposeTextButton(48, 0, composer, StringResources2.getString(messageState.element, composer), onClick, true)
        }
    }
}
