package app.ui

import android.view.MotionEvent
import app.sorting.SectionComparator
import kotlin.jvm.internal.AFwS159S0000000_34_I1
import kotlin.jvm.internal.AwS30S0200100_34_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS75S0100100_34_I1

class ScrollTrackController : TrackController2<TrackSection>() {

    val enabled: Boolean = false
    val lazyState = lazy(AwS537S0100000_34_I1(this, 1193))
    val lazyExtra = if (FeatureLevel.current < 0) lazy(AFwS159S0000000_34_I1.`get$arr$`(654)) else null

    override fun priority(): Int = 1000
    override fun getType(): Int = 1001

    override fun hitTest(event: MotionEvent): TouchTarget? {
        for (t in items) {
            if (event.y <= t.top + t.height) {
                return if (event.y >= t.top && t.onTouchEvent(event)) t else null
            }
        }
        return null
    }

    override fun doLayout(time: Long, force: Boolean, notify: Boolean): Int {
        AwS75S0100100_34_I1(this, time, 4).invoke()
        return super.doLayout(time, force, notify)
    }

    // адаптация при изменении ширины вью — чтобы слоты позиционировались относительно нового размера
    override fun onSizeChanged(w: Int, h: Int) {
        val oldW = viewWidth
        val dx = if (w > 0 && oldW > 0) w - oldW else 0
        super.onSizeChanged(w, h)
        if (dx != 0) {
            for (slot in getVisibleSlots()) {
                slot.offsetLeft(w * slot.left() / oldW - slot.left())
            }
        }
    }

    override fun tryPlace(time: Long, slot: TrackSlot<ClipInfo>): Boolean {
        slot.layer = 1000

        // в lazy mode слот с тем же clipId, который уже виден, считается размещённым
        if (context.trackSettings.lazyMode) {
            val existing = getVisibleSlots().firstOrNull { it.clipInfo()?.clipId == slot.clipInfo()?.clipId }
            if (existing != null) {
                return true
            }
        }

        val sortedTracks = if (context.features.sortTracks) items.sortedWith(SectionComparator(8))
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

    fun placeAllDirect(time: Long, slots: List<TrackSlot<ClipInfo>>) {
        super.placeAll(time, slots)
    }

    override fun placeAll(time: Long, slots: List<TrackSlot<ClipInfo>>) {
        AwS30S0200100_34_I1(this, slots, time, 3).invoke()
    }

    override fun rebuild() {
        AwS537S0100000_34_I1(this, 1190).invoke()
    }

    override fun onMessage(action: Int) {
        when (action) {
            1400 -> AwS537S0100000_34_I1(this, 1192).invoke()
            1401,
            1402,
            1403,
            1404 -> rebuild()
            1406, 1407 -> AwS537S0100000_34_I1(this, 1191).invoke()
            1410 -> {
                items.forEach {
                    host.detach(it)
                    items.remove(it)
                }
                rebuild()
            }
        }
    }
}
