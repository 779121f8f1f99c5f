/*
 * Casts its argument to Subscriber and subscribes an AwS382S0200000_17_I1 built from the held
 * effect and dialog handle; any other argument type throws ClassCastException.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS382S0200000_17_I1

class EffectBindLambda(
    private val effect: LiveEffect,
    private val dialogHandle: DialogHandle
) : Function1<Any?, Unit> {
    override fun invoke(target: Any?) {
        (target as Subscriber).subscribe(AwS382S0200000_17_I1(effect, dialogHandle, 103))
    }
}
