/*
 * Lets an implementer receive a nullable dialog callback and handle back presses.
 */
package app.ui

import kotlin.jvm.internal.AwS533S0100000_30_I1

interface DialogCallbackHandler {
    fun setDialogCallback(callback: AwS533S0100000_30_I1?)
    fun onBackPressed(): Boolean
}
