/*
 * Rejects stale updates by storing, per sequence type, the largest accepted sequence on the
 * presenter itself, so the history lives with each presenter. cacheRef keeps a weak reference to
 * one presenter.
 */
package app.ui

import java.lang.ref.WeakReference

object SequenceTracker {

    @JvmField
    var cacheRef: WeakReference<EcBillboardSlotPresenter>? = null

    /**
     * Accepts the sequence only if it is newer than the last one stored for the given type.
     */
    @JvmStatic
    fun advanceSequence(
        presenter: EcBillboardSlotPresenter,
        sequence: Number?,
        type: Number?
    ): Boolean {
        // Null becomes -1, and any value not above zero is accepted without being stored; a
        // fractional sequence is truncated, e.g. 5.9 is compared as 5.
        val s = sequence?.toLong() ?: -1L
        if (s > 0) {
            // Types 0, 1 and 2 use the request, event and show times; e.g. with lastEventTime 5,
            // sequence 5 is rejected while 6 is stored and accepted. Other types always pass.
            return when (type) {
                0 -> {
                    if (s > presenter.lastRequestTime) {
                        presenter.lastRequestTime = s
                        true
                    } else {
                        false
                    }
                }

                1 -> {
                    if (s > presenter.lastEventTime) {
                        presenter.lastEventTime = s
                        true
                    } else {
                        false
                    }
                }

                2 -> {
                    if (s > presenter.lastShowTime) {
                        presenter.lastShowTime = s
                        true
                    } else {
                        false
                    }
                }

                else -> true
            }
        }
        return true
    }

}
