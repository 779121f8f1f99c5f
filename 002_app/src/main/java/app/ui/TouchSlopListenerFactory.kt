/*
 * Builds a listener function from the activity's scaled touch slop in pixels, together with this
 * factory and its delayMillis.
 */
package app.ui

import android.view.ViewConfiguration

import kotlin.jvm.internal.AwS120S0101000_37_I1

class TouchSlopListenerFactory(@JvmField val delayMillis: Long) : TouchSlopSource {
    override fun createTouchSlopListener(activity: HostActivity): Function1<*, *> {
        val touchSlop = ViewConfiguration.get(activity).scaledTouchSlop
        return AwS120S0101000_37_I1(touchSlop, this, 1)
    }
}
