/*
 * Stores two untyped values and picks its behaviour by caseIndex: case 0 hands the argument, as a
 * Subscriber, a wrapper built from the stored DialogHandle and callback, case 1 pairs both values
 * into a CombinedProducer, and other indices return null.
 */
package Y

import app.ui.CombinedProducer
import app.ui.DialogHandle
import app.ui.Subscriber
import app.ui.ValueHolder

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS377S0200000_12_I1

@Suppress(
    "PARAMETER_NAME_CHANGED_ON_OVERRIDE",
    "NAME_SHADOWING",
    "UNCHECKED_CAST",
)
class CombinerFunction(var first: Any?, var second: Any?, val caseIndex: Int) : Function1<Any?, Any?> {

    private fun invoke0(p1: Any?): Any? {
        val subscriber = p1 as Subscriber
        val callback = first as Function1<*, *>
        val dialog = second as DialogHandle
        subscriber.configure(AwS377S0200000_12_I1(dialog, callback, 28))
        return Unit
    }

    private fun invoke1(p1: Any?): Any? {
        // The argument is ignored, and since both fields are var, their values are read at call
        // time.
        return CombinedProducer(this@CombinerFunction.first as ValueHolder, this@CombinerFunction.second as ValueHolder)
    }

    override fun invoke(p1: Any?): Any? {
        when(this.caseIndex) {
            0 -> return this.invoke0(p1)
            1 -> return this.invoke1(p1)
            else -> return null
        }
    }

}
