/*
 * Holds two no-argument callbacks, one for a link action and one for dismissing.
 */
package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS541S0100000_38_I1
import kotlin.Unit

class CallbackPair(
    linkCallback: AwS541S0100000_38_I1,
    dismissCallback: AwS541S0100000_38_I1
) {
    val linkCallback: Function0<Unit> = linkCallback
    val dismissCallback: Function0<Unit> = dismissCallback
}
