/*
 * Provides a base for review list cells that hand their work to a list of plugins. The plugins
 * list is created on first access and then reused, either through LazyFactory or through a cached
 * field, depending on a flag read once at construction. The cell attaches every plugin once its
 * view exists. It then forwards binds and resume calls to them, setting currentModel before the
 * plugins bind. A per-cell extra map is shared through getExtra and setExtra: values stored
 * through setExtra survive full rebinds, and anything else in the map is cleared.
 */
package com.ss.android.ugc.aweme.poi.reviews.refactorv1.cell

import X.FeatureFlags9
import X.LazyFactory
import X.ListUtils2
import X.ReviewCellHolder
import X.ReviewTranslatable
import X.ViewUtils
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi

abstract class AbstractRefactorPoiReviewCell<T : PoiReviewsApi.PoiReviewModel> : PowerCell<T>(), ReviewCellHolder {

    val featureFlagValue = FeatureFlags9.value
    private val lazyPlugins = if (featureFlagValue < 0) LazyFactory.create { createPlugins() } else null
    private var cachedPlugins: List<ReviewTranslatable>? = null

    final override var currentModel: PoiReviewsApi.PoiReviewModel? = null

    protected val extraData = mutableMapOf<String, Any>()
    private val extraKeys = mutableSetOf<String>()

    @Suppress("UNCHECKED_CAST")
    final override fun getItemHolder(): PowerCell<PoiReviewsApi.PoiReviewModel> =
        this as PowerCell<PoiReviewsApi.PoiReviewModel>

    abstract val layoutId: Int

    val plugins: List<ReviewTranslatable>
        get() = if (featureFlagValue < 0)
            /**
             * lazyPlugins is non-null here because it was created under the same featureFlagValue
             * check, which is read once into a val.
             */
            lazyPlugins!!.value
        else
            cachedPlugins ?: createPlugins().also { cachedPlugins = it }

    /**
     * Create new instance of plugins.
     */
    abstract fun createPlugins(): List<ReviewTranslatable>

    protected open fun onViewCreated() {}

    override fun onBindItemView(model: T, payloads: List<Any>) {
        this.currentModel = model

        // Only a full bind (no payloads) clears entries not registered through setExtra, such as
        // the avatar view stored by bindPayload; payload binds keep them.
        if (payloads.isEmpty()) {
            // The keys are copied into a list first, so removing entries from extraData does not
            // disturb the iteration.
            ListUtils2.toList(extraData.keys.filterNot {
                extraKeys.contains(it)
            }).forEach {
                extraData.remove(it)
            }
        }

        for (plugin in plugins) {
            // 透传currentModel
            plugin.bind(model, payloads)
        }
    }

    final override fun onBindItemView(model: T) {
        onBindItemView(model, emptyList())
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val context = parent.context
        val inflater = ViewUtils.getInflater(context)
        return ViewUtils.inflate(inflater, layoutId, parent, false)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // Subclass setup runs before the plugins attach, so any views it prepares already exist
        // when attach(this) is called.
        onViewCreated()

        plugins.forEach {
            it.attach(this)
        }
    }

    override fun onResume(isViewVisible: Boolean) {
        super.onResume(isViewVisible)

        plugins.forEach {
            it.onResume(isViewVisible)
        }
    }

    /**
     * The cast is unchecked, so a value of the wrong type fails only where the caller uses it.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun <R : Any?> getExtra(key: String): R? = extraData[key] as R?

    final override fun setExtra(value: Any?, key: String) {
        // extraKeys marks the entries that must survive a full rebind; a null value removes both
        // the entry and its mark.
        if (value == null) {
            extraData.remove(key)
            extraKeys.remove(key)
        } else {
            extraData[key] = value
            extraKeys.add(key)
        }
    }

    final override fun bindPayload(payload: Any?) {
        if (payload == null) {
            extraData.remove("header.activeAvatarView")
            return
        }
        // The payload is stored without an extraKeys mark, so the next full bind in onBindItemView
        // drops it unless setExtra also set this key.
        extraData["header.activeAvatarView"] = payload
    }
}
