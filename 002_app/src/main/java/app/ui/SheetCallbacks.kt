/*
 * Fixed callbacks for the picker sheet: dismissing does nothing, there is no content or state
 * flow, and the request and grant handlers are objects built from the activity.
 */
package app.ui

import android.app.Activity
import kotlin.jvm.internal.AwS517S0100000_14_I1
import kotlin.jvm.internal.AwS548S0100000_14_I1

class SheetCallbacks(
    activity: Activity
) : CoverInfo3 {
    override val onDismiss: () -> Unit = {}
    override val onRequest: (() -> Unit) -> Unit = AwS548S0100000_14_I1(activity, 474)
    override val onGranted: () -> Unit = AwS517S0100000_14_I1(activity, 550)

    override val content: ((Composer, Int) -> Unit)? = null
    override val stateFlow: StateFlow<Unit>? = null
}
