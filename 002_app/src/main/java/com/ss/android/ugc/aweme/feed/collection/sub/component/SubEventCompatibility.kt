/*
 * Subscribes the scope's CollectionEventAbility on the main thread when the component is created.
 * onCollectionEvent forwards an event's payload only when the event targets the item this cell is
 * bound to. Binding does no work; the filter reads the bound params at the moment an event
 * arrives.
 */
package com.ss.android.ugc.aweme.feed.collection.sub.component

import app.ui.AbilityLocator
import app.ui.DispatcherProvider
import app.ui.LazyFactory3
import app.ui.ValueHolder5
import app.ui.VideoViewModelStore
import app.ui.ViewModelLazyFactory
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.collection.collection.ability.CollectionEventAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellLogicComponent

class SubEventCompatibility : BaseCellLogicComponent() {

    val collectionEventAbilityHolder = LazyFactory3.create {
        AbilityLocator.findAbility(AbilityLocator.getAbilityScope(this), CollectionEventAbility::class.java, null)
    }

    val videoViewModel = ViewModelLazyFactory.viewModel(this, VideoViewModel::class, VideoViewModelStore.INSTANCE)

    override fun onCreate() {
        super.onCreate()
        (collectionEventAbilityHolder.value as CollectionEventAbility?)?.let {
            DispatcherProvider.main()
            it.subscribeMainThread()
        }

        (collectionEventAbilityHolder.value as CollectionEventAbility?)?.let {
            DispatcherProvider.main()
            it.subscribeMainThread()
        }

        (collectionEventAbilityHolder.value as CollectionEventAbility?)?.let {
            DispatcherProvider.main()
            it.subscribeMainThread()
        }
    }

    override fun bindContent() {
    }

    override fun onBind(item: Any) {

    }

    /**
     * An event is a pair of an aweme id and an inner holder. Example: with the bound aid "123",
     * the event ("123", holder(x)) calls function(x), while ("456", ...) or ("", ...) is dropped,
     * as is one whose inner holder or value is null.
     */
    fun <T> onCollectionEvent(eo: ValueHolder5<out Pair<String, ValueHolder5<out T>?>>?, function: (T) -> Unit) {
        eo ?: return
        val data = eo.value
        val aid = data.first
        if (aid.isNotEmpty() && aid == (apiComponent?.params as VideoItemParams).aweme.aid) {
            val value = data.second?.value
            value?.let { function.invoke(it) }
        }
    }
}
