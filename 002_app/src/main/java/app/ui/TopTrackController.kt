/*
 * Keeps at most one slot, centred horizontally, on the lane with the largest endTime, and sends
 * the host action 1000 once a slot is placed. An occupied lane accepts a new slot only when its
 * current slot is unlocked and has a duration of at least 2000. Otherwise placement fails, and the
 * layout task leaves the slot queued.
 */
package app.ui

import android.view.MotionEvent
import kotlin.jvm.internal.AwS537S0100000_34_I1

class TopTrackController : TrackController2<TrackLane>() {

    override fun priority(): Int = 1100
    override fun getType(): Int = 1002

    override fun hitTest(event: MotionEvent): TouchTarget? {
        for (t in items) {
            if (event.y <= t.top + t.height) {
                return if (event.y >= t.top && t.onTouchEvent(event)) t else null
            }
        }
        return null
    }

    override fun tryPlace(time: Long, slot: TrackSlot<ClipInfo>): Boolean {
        // берём дорожку с наибольшим endTime; на ней держим только один слот
        val target = items.maxByOrNull { it.endTime() }
        if (target != null) {
            val existing = target.slots.firstOrNull()
            if (existing != null) {
                if (existing.isLocked) return false
                // существующий слот заменяется, только если он длится не меньше 2 секунд
                val longurlLoc = existing.duration() >= 2000L
                if (longurlLoc) {
                    target.slots.clear()
                    target.controller.remove(existing)
                } else {
                    // не ложим над существующим клипом
                    return false
                }
            }
            // Integer halving: a lane width of 1000 and a slot length of 300 give x = 350.
            val x = (target.width - slot.length()) / 2
            slot.place(x, target.top)
            slot.startUs = time
            target.slots.clear()
            target.slots.add(slot)
            host.dispatch(1000, slot.clipInfo(), null)
            return true
        }
        return false
    }

    /**
     * Uses a fixed count of 4 and a delay of 2000 instead of the values in trackSettings.
     */
    override fun createTask(): LayoutJob = LayoutJob(context, layouter, 4, 2000L)

    override fun rebuild() {
        AwS537S0100000_34_I1(this, 1211).invoke()
    }

    override fun onMessage(action: Int) {
        when (action) {
            1502,
            1503,
            1504,
            1505 -> rebuild()
            1506, 1507 -> AwS537S0100000_34_I1(this, 1212).invoke()
        }
    }
}
