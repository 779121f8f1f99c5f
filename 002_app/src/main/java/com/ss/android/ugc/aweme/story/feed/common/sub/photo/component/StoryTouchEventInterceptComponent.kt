/*
 * Wires touch handling for a story cell: when the view is created, the pinch listener and
 * long-press view are looked up through the component's ability host and handed to the view if it
 * is a CellDecorator.
 */
package com.ss.android.ugc.aweme.story.feed.common.sub.photo.component

import app.ui.AbilityLocator
import app.ui.CellDecorator
import app.ui.LazyFactory3
import app.ui.LazyRef

import android.view.View

import com.ss.android.ugc.aweme.feed.collection.sub.ability.LongPressAbility
import com.ss.android.ugc.aweme.story.feed.common.sub.ability.StoryPinchAbility
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent

class StoryTouchEventInterceptComponent : BaseCellContentComponent() {

    /**
     * Lookups run on first access and yield null when the host has no such ability.
     */
    val pinchAbilityLazy: LazyRef<StoryPinchAbility?> = LazyFactory3.create { AbilityLocator.getAbility(AbilityLocator.getAbilityHost(this), StoryPinchAbility::class.java, null) }
    val longPressAbilityLazy: LazyRef<LongPressAbility?> = LazyFactory3.create { AbilityLocator.getAbility(AbilityLocator.getAbilityHost(this), LongPressAbility::class.java, null) }

    override fun onViewCreated(view: View) {
        (view as? CellDecorator)?.let { decorator ->
            val pinchListener = pinchAbilityLazy.value?.getPinchListener()
            val longPressView = longPressAbilityLazy.value?.getLongPressView()
            // Null values are still assigned, clearing whatever the decorator held before.
            decorator.pinchListener = pinchListener
            decorator.longPressView = longPressView
        }
    }

    /**
     * Nothing happens per item, so wiring is done once per view.
     */
    override fun onBind(o: Any?) {}
}
