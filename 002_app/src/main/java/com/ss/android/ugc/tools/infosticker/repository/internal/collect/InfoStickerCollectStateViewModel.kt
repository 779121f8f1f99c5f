/*
 * Supplies a per-item state stream for info stickers. Collection, avatar and social avatar effects
 * get their state from a CollectController's collect repository, pushed through a
 * CollectStateListener into a BehaviorSubject; all other effects use stateSource.queryState(item,
 * true). Either stream is then mapped by a TaggedEffectFunction bound to the item. One controller
 * is created per view model, on first need, either in the lazy holder or in cachedController
 * depending on mode.
 */
package com.ss.android.ugc.tools.infosticker.repository.internal.collect

import app.ui.BehaviorSubject
import app.ui.CollectController
import app.ui.CollectStateListener
import app.ui.EffectEligibility
import app.ui.EffectFilter3
import app.ui.EffectRepository5
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.Observable2
import app.ui.ObservableWrapper

import Y.TaggedEffectFunction

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tools.infosticker.view.internal.base.BaseInfoStickerStateViewModel

class InfoStickerCollectStateViewModel(
    lifecycleOwner: EffectFilter3,
    val stateSource: EffectRepository5
) : BaseInfoStickerStateViewModel(lifecycleOwner) {

    var cachedController: CollectController? = null

    // A negative mode serves the controller from a lazy holder instead of the cached field
    val mode = FeatureFlags52.MODE
    val lazyController: LazyValue<CollectController>? =
        if (mode < 0) LazyFactory.create { CollectController() } else null

    /**
     * The item must be an Effect; any other type fails the cast with a ClassCastException.
     */
    override fun fetchItemState(item: Any): Observable2<Any> {
        item as Effect
        return if (EffectEligibility.isCollectionSticker(item) || EffectEligibility.isAvatar(item) ||
            EffectEligibility.isSocialAvatar(item)
        ) {
            val ctr = if (mode < 0) {
                lazyController!!.value
            } else {
                cachedController ?: CollectController().also { cachedController = it }
            }
            // The listener pushes the collect state into this subject, and the wrapper hands it
            // back as the returned observable.
            val subject = BehaviorSubject<Any>()
            val listener = CollectStateListener(subject, item, ctr)
            ctr.getCollectRepository().collectStateOf(item, listener)
            ObservableWrapper(subject)
        } else {
            stateSource.queryState(item, true)
        }.map(TaggedEffectFunction(item, 24)) as Observable2<Any>
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }
}
