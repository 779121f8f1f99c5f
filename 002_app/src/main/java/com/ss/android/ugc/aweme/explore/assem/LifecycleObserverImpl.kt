/*
 * Shows the component's pin guide once it has been visible for pinGuideDelay ms, summed from the
 * first resume. Each resume while the guide is due either shows it at once or posts
 * pinGuideRunnable on the main handler for the remaining time, and each pause drops that post.
 */
package com.ss.android.ugc.aweme.explore.assem

import app.ui.ViewUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverImpl(private val component: ExploreRecommendTopicListComponent) : DefaultLifecycleObserver, GenericLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (component.pinGuideShown) return
        if (component.shouldShowPinGuide()) {
            val curTime = System.currentTimeMillis()
            if (component.firstShowTime == 0L) component.firstShowTime = curTime
            if ((curTime - component.firstShowTime) - component.pinGuideDelay >= 0) {
                component.showPinGuide()
                return
            }
        }
        // With pinGuideDelay 10000 and firstShowTime 4000 ms ago, the remaining delay is 10000 −
        // 4000 = 6000 ms.
        if (component.shouldShowPinGuide()) {
            (((component.pinGuideDelay - System.currentTimeMillis()) + component.firstShowTime)).let { delay ->
                if (delay > 0) {
                    ViewUtils.postDelayed(delay, component.getMainHandler(), component.pinGuideRunnable)
                }
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        // A guide posted while paused is dropped here, and the next resume posts it again with the
        // remaining time.
        component.getMainHandler().removeCallbacks(component.pinGuideRunnable)
        super.onPause(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    }
}
