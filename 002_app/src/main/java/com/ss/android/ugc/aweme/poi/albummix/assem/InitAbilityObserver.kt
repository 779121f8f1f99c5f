/*
 * Reacts only to the observed owner's ON_DESTROY event by looking up the tab-click ability through
 * AbilityLocator with a null host; all other lifecycle events are ignored.
 */
package com.ss.android.ugc.aweme.poi.albummix.assem

import app.ui.AbilityLocator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 初始化能力的 LifecycleEventObserver
 */
class InitAbilityObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            AbilityLocator.findAbility(null, IPoiAlbumMixPageTabClickAbility::class.java, null)
            throw NullPointerException()
        }
    }
}
