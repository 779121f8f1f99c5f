/*
 * Common contract for rating views: reset the input and attach a selection listener.
 */
package app.ui

import kotlin.jvm.internal.AwS559S0100000_25_I1

interface RatingBinder {

    fun reset()
    fun bindValueListener(listener: AwS559S0100000_25_I1)
}
