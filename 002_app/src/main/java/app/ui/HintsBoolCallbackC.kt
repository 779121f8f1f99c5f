/*
 * Forwards `BoolResultCallback` outcomes as true or false; `openAgentSearch` attaches it to the
 * forward request holder.
 */
package app.ui

import kotlin.jvm.internal.AFwS207S0000000_33_I1

class HintsBoolCallbackC(
    callback: AFwS207S0000000_33_I1
) : BoolResultCallback {
    val callback: (Boolean) -> Unit = callback

    override fun onSuccess() {
        callback.invoke(true)
    }

    override fun onFailure() {
        callback.invoke(false)
    }
}
