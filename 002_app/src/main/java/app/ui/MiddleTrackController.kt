/*
 * Works like the bottom controller, but sorts with SectionComparator(4) and widens each section's
 * touch band by touchSlopPx above and below.
 */
package app.ui

import android.view.MotionEvent
import app.sorting.SectionComparator
import kotlin.jvm.internal.AwS537S0100000_34_I1

class MiddleTrackController : TrackController2<TrackSection>() {

    val touchSlopPx = dp(4)

    override fun priority(): Int = 1000
    override fun getType(): Int = 1001

    override fun hitTest(event: MotionEvent): TouchTarget? {
        for (t in items) {
            // With top 100, height 50 and a slop of 8 px, a touch at y = 155 still reaches the
            // section, because the band runs from 92 to 158.
            if (event.y <= t.top + t.height + touchSlopPx) {
                return if (event.y >= t.top - touchSlopPx && t.onTouchEvent(event)) t else null
            }
        }
        return null
    }

    override fun tryPlace(time: Long, slot: TrackSlot<ClipInfo>): Boolean {
        slot.layer = 1000

        // в lazy mode слот с тем же clipId, который уже виден, считается размещённым
        if (context.trackSettings.lazyMode) {
            // Slots match on clipId, so two slots whose clipInfo is null also count as the same
            // clip. The layer set above stays on the slot even when the method returns here.
            val existing = getVisibleSlots().firstOrNull { it.clipInfo()?.clipId == slot.clipInfo()?.clipId }
            if (existing != null) {
                return true
            }
            // если нет подходящего слота — просто пытаемся положить как обычно
        }

        val sortedTracks = if (context.features.sortTracks) items.sortedWith(SectionComparator(4))
        else items

        for (t in sortedTracks) {
            if (t.tryPlace(time, slot)) {
                return true
            }
        }
        return false
    }

    override fun createTask(): LayoutJob =
        LayoutJob(context, layouter, context.trackSettings.count, context.trackSettings.delay)

    override fun rebuild() {
        AwS537S0100000_34_I1(this, 988).invoke()
    }

    override fun onMessage(action: Int) {
        when (action) {
            1400 -> AwS537S0100000_34_I1(this, 990).invoke()
            1401,
            1402,
            1403,
            1404 -> rebuild()
            1406, 1407 -> AwS537S0100000_34_I1(this, 989).invoke()
            1410 -> {
                // Iterating the CopyOnWriteArrayList walks a snapshot, so removing each section
                // inside forEach does not disturb the loop.
                items.forEach {
                    host.detach(it)
                    items.remove(it)
                }
                rebuild()
            }
        }
    }
}
