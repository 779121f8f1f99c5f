/*
 * Combines the third argument, the held scope and the first argument, cast to TabletItemContext,
 * into one object; the second argument is unused.
 */
package app.ui

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.AwS223S0300000_32_I1

class InboxFactoryLambda(val scope: EventChannel2) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val context = p1 as TabletItemContext
        return AwS223S0300000_32_I1(p3, scope, context, 30)
    }
}
