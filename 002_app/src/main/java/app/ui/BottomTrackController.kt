/*
 * Places clip slots onto track sections, routes touches to the section under the pointer, and maps
 * host action codes to rebuild or helper calls. A slot goes to the first section whose own
 * tryPlace accepts it, taken in list order, or in SectionComparator(5) order when track sorting is
 * enabled.
 */
package app.ui

import android.view.MotionEvent
import app.sorting.SectionComparator
import kotlin.jvm.internal.AwS537S0100000_34_I1

class BottomTrackController : TrackController2<TrackSection>() {

    override fun getType(): Int = 1001

    override fun priority(): Int = 1000

    override fun hitTest(event: MotionEvent): TouchTarget? {
        for (t in items) {
            if (event.y <= t.top + t.height) {
                // Sections are scanned in list order, and the first one whose bottom is at or
                // below y decides alone. For example, sections at 0..100 and 120..170 give null
                // for y = 110, because 110 lies in the gap above the second section.
                return if (event.y >= t.top && t.onTouchEvent(event)) t else null
            }
        }
        return null
    }

    override fun tryPlace(time: Long, slot: TrackSlot<ClipInfo>): Boolean {
        slot.layer = 1000

        if (context.trackSettings.lazyMode) {
            val existing = getVisibleSlots().firstOrNull { it.clipInfo()?.clipId == slot.clipInfo()?.clipId }
            if (existing != null) return true
        }

        val sortedTracks = if (context.features.sortTracks) items.sortedWith(SectionComparator(5))
        else items.toList()

        for (t in sortedTracks) {
            if (t.tryPlace(time, slot)) {
                return true
            }
        }
        return false
    }

    override fun onReset() {
        ResetState.position = Position(0, 0)
    }

    override fun rebuild() {
        AwS537S0100000_34_I1(this, 1003).invoke()
    }

    override fun onMessage(action: Int) {
        when (action) {
            1400 -> AwS537S0100000_34_I1(this, 1005).invoke()
            1401,
            1402,
            1403,
            1404 -> rebuild()
            1406, 1407 -> AwS537S0100000_34_I1(this, 1004).invoke()
            1410 -> {
                items.forEach {
                    host.detach(it)
                    items.remove(it)
                }
                rebuild()
            }
        }
    }

    override fun createTask(): LayoutJob =
        LayoutJob(context, layouter, context.trackSettings.count, context.trackSettings.delay)
}
