/*
 * Places queued slots in order until one is refused, so later slots never overtake it, and posts
 * to the layout job once the queue is empty. It then sums each item's doLayout into owner.offset,
 * which TrackController2.doLayout returns, and when notify is set it lays out the job's slots.
 */
package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS568S0100000_34_I1

class TrackLayoutTask(
    private val owner: TrackController2<*>,
    private val time: Long,
    private val force: Boolean,
    private val notify: Boolean
) : Function0<Unit> {
    override operator fun invoke() {
        if (owner.queuedSlots.isNotEmpty()) {
            val it = owner.queuedSlots.iterator()
            while (it.hasNext()) {
                val slot = it.next()
                if (owner.tryPlace(time, slot)) {
                    it.remove()
                } else {
                    break
                }
            }
        }
        if (owner.queuedSlots.isEmpty()) {
            owner.layoutJob?.post(AwS568S0100000_34_I1(this, 455))
        }
        owner.offset = 0
        for (item in owner.items) {
            owner.offset += item.doLayout(time, force, notify)
        }
        if (notify) {
            val job = owner.layoutJob
            job?.slots?.forEach { it.layout(job.layouter) }
        }
    }
}
