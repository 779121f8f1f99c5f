package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the reveal callback run by [ScheduleRevealCoroutine]; [pendingKeys] keeps the keys whose reveal is still scheduled.
 */
class DoubleTapInlineDelayGate(fragment: Fragment, val onReveal: () -> Unit) {

    val owner: LifecycleOwner = fragment
    /**
     * Backed by ConcurrentHashMap so keys added and removed from different coroutines need no
     * extra lock.
     */
    val pendingKeys: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())

}
