/*
 * Contract with one method, onResult, which receives a callback object of type
 * AwS562S0100000_28_I1.
 */
package app.ui

import kotlin.jvm.internal.AwS562S0100000_28_I1

interface ICoHostCallback {
    fun onResult(callback: AwS562S0100000_28_I1)
}
