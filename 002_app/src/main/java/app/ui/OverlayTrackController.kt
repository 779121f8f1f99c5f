package app.ui

import android.graphics.Matrix
import kotlin.jvm.internal.AFwS159S0000000_34_I1
import kotlin.jvm.internal.AwS430S0200000_34_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1

/**
 * Контроллер наложения с одним текущим слотом.
 */
class OverlayTrackController : TrackController2<TrackItem2>() {

    var current: TrackSlot<ClipInfo>? = null
    val currentList: MutableList<TrackSlot<ClipInfo>> = ArrayList()
    val matrix = Matrix()
    val lazyHolder = if (FeatureLevel.current < 0) lazy(AFwS159S0000000_34_I1.`get$arr$`(611)) else null

    override fun getType(): Int = 1004

    override fun priority(): Int = Int.MAX_VALUE

    override fun tryPlace(time: Long, slot: TrackSlot<ClipInfo>): Boolean {
        // наложения всегда принимают слот
        return true
    }

    override fun rebuild() {}

    override fun doLayout(time: Long, force: Boolean, notify: Boolean): Int { return 0 }

    override fun onSizeChanged(w: Int, h: Int) {
        viewWidth = w
        viewHeight = h
        val overlay = current as? ScaledSlot
        if (overlay != null) fitMatrix(overlay)
    }

    override fun createTask(): LayoutJob = LayoutJob(context, layouter, 1, 1L)

    override fun getVisibleSlots(): List<TrackSlot<ClipInfo>> {
        val list = mutableListOf<TrackSlot<ClipInfo>>()
        current?.let { list += it }
        return list
    }

    override fun onMessage(action: Int) {
        if (action == 1700) {
            AwS537S0100000_34_I1(this, 1166).invoke()
        }
    }

    override fun removeIf(filter: (ClipInfo) -> Boolean) {
        AwS537S0100000_34_I1(this, 1165).invoke()
    }

    override fun remove(slot: TrackSlot<ClipInfo>) {}

    override fun placeAll(time: Long, items: List<TrackSlot<ClipInfo>>) {
        AwS430S0200000_34_I1(this, items, 84).invoke()
    }

    fun fitMatrix(overlay: ScaledSlot) {
        if (overlay.source == null) return
        matrix.reset()
        val sx = viewWidth.toFloat() / 0x0
        val sy = viewHeight.toFloat() / 0x0
        if (sx < sy) matrix.postScale(sx, sx, 0.0f, 0.0f) else matrix.postScale(sy, sy, 0.0f, 0.0f)
    }

}
