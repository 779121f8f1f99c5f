/*
 * Callback that posts a different assem task with zero delay, but only when the second argument's
 * ValueHolder value is non-null.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.assem.tns.mask.TUCBaseMaskAssem
import kotlin.jvm.internal.AwS529S0100000_26_I1

class TucMaskUpdateSecond(val assem: TUCBaseMaskAssem) : Function2<Any?, Any?, Unit> {

    override fun invoke(first: Any?, second: Any?) {
        if ((second as ValueHolder?)?.value != null) {
            DelayedExecutor.postDelayed(0L, AwS529S0100000_26_I1(assem, 275))
        }
    }
}
