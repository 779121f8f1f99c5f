/*
 * A lifecycle observer that acts only on ON_DESTROY, where it looks up IPoiPostPageTagClickAbility
 * through AbilityLocator with a null scope; it ignores every other event.
 */
package com.ss.android.ugc.aweme.poi.detail.post.assem

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.AbilityLocator

class TagClickAbilityObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            AbilityLocator.locate(null, IPoiPostPageTagClickAbility::class.java, null)
            throw NullPointerException()
        }
    }
}
