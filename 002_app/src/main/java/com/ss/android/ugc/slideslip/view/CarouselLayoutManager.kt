/*
 * Horizontal LinearLayoutManager for a carousel that can refuse horizontal scrolling through two
 * flags and routes every smooth scroll through one reused scroller. The scroller comes from the
 * lazy holder when lazyInitMode is negative. Otherwise it is created on the first smooth scroll
 * and cached in smoothScroller.
 */
package com.ss.android.ugc.slideslip.view

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.CarouselSmoothScroller
import app.ui.FeatureFlags

import kotlin.jvm.internal.AwS523S0100000_20_I1

class CarouselLayoutManager(
    @JvmField val context: Context,
    @JvmField val offsetProvider: () -> Float,
    reverseLayout: Boolean
) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, reverseLayout) {
    @JvmField
    var smoothScroller: CarouselSmoothScroller? = null

    @JvmField
    var scrollLocked: Boolean = false

    @JvmField
    val lazyInitMode: Int = FeatureFlags.lazyInitMode

    @JvmField
    var scrollEnabled: Boolean = true

    /**
     * Built only when lazyInitMode is negative, which is exactly when smoothScrollToPosition reads
     * it with !!. lazyInitMode is a val fixed at construction, so that !! cannot meet a null
     * holder.
     */
    @JvmField
    val lazySmoothScroller: Lazy<*>? = if (lazyInitMode < 0) lazy(AwS523S0100000_20_I1(this, 604)) else null

    override fun canScrollHorizontally(): Boolean {
        // Each flag alone blocks horizontal drags, and LinearLayoutManager's own check still has
        // to pass.
        return !scrollLocked && scrollEnabled && super.canScrollHorizontally()
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        (if (lazyInitMode < 0) {
            lazySmoothScroller!!.value as RecyclerView.SmoothScroller
        } else {
            smoothScroller ?: run {
                val scroller = CarouselSmoothScroller(this, context)
                smoothScroller = scroller
                scroller
            }
        }).targetPosition = position
        // The scroller is looked up a second time rather than kept in a local. The first lookup
        // already cached or initialised it, so the object that just received targetPosition is the
        // one started.
        startSmoothScroll(if (lazyInitMode < 0) {
            lazySmoothScroller!!.value as RecyclerView.SmoothScroller
        } else {
            smoothScroller ?: run {
                val scroller = CarouselSmoothScroller(this, context)
                smoothScroller = scroller
                scroller
            }
        })
    }
}
