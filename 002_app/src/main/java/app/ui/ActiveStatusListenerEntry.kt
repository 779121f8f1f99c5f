/*
 * Pairs a weakly held status listener with its enabled flag.
 */
package app.ui

import java.lang.ref.WeakReference

internal data class ActiveStatusListenerEntry(
    val listenerRef: WeakReference<ActiveStatusListener>,
    val enabled: Boolean
)
