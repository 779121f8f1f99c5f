/*
 * Connects a search result's view and player events to show and play measurement trackers. At
 * construction it observes the host fragment's lifecycle: ON_CREATE adds its listener and provider
 * to the shared MeasurementRegistry, and ON_DESTROY removes them by key and stops observing.
 * Attach and detach report show and hide, with show parameters built from host.dataSource. onPlay,
 * onPause and onRenderFirstFrame reach the play tracker only when the event's aid matches the
 * host's current aweme. If no fragment is available during construction, no lifecycle events
 * arrive and the registry is never touched.
 */
package com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.ams

import X.FeatureFlags
import X.LifecycleUtils
import X.MeasurementListener
import X.MeasurementProvider
import X.MeasurementRegistry
import X.PlayMeasurementTracker
import X.SearchHost
import X.SearchOutflowMeasurement
import X.SearchOutflowMeasurementLite
import X.SearchPlayerModule
import X.SearchResultDataUtils
import X.ShowMeasurementTracker
import X.ShowParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class SearchAppMeasurementModule(
    val host: SearchHost,
) : SearchPlayerModule,
    LifecycleEventObserver {

    /**
     * Filled by getFragment when the flag is zero or above; a null host fragment is not cached, so
     * later calls ask the host again.
     */
    var cachedFragment: Fragment? = null

    val featureFlag = FeatureFlags.index

    /**
     * Used only for a negative flag; once read, its value stays fixed even if the host's fragment
     * changes.
     */
    val fragmentLazy: Lazy<Fragment?>? = if (featureFlag < 0) lazy {
        host.hostFragment
    } else null

    /**
     * Its showDelegate.tracker is cast to ShowMeasurementTracker on every attach and detach; a
     * tracker of another type throws ClassCastException.
     */
    val measurementBridge = SearchOutflowMeasurementLite(this)

    val playbackCallbacks = SearchOutflowMeasurement(this)

    /**
     * The same instance is added at ON_CREATE and removed at ON_DESTROY through its key.
     */
    val startListener: MeasurementListener by lazy {
        MeasurementListener(this)
    }

    val stopListener: MeasurementProvider by lazy {
        MeasurementProvider(this)
    }

    init {
        // Runs after the property initializers above, because Kotlin runs them in declaration
        // order, so featureFlag and fragmentLazy are already set here.
        getFragment()?.lifecycle?.addObserver(this)
    }

    // A negative flag uses the lazy holder; otherwise the fragment is taken from the host once and cached.
    fun getFragment(): Fragment? {
        if (featureFlag < 0) {
            return fragmentLazy!!.value
        }
        var fragment = cachedFragment
        if (fragment == null) {
            fragment = host.hostFragment
            cachedFragment = fragment
        }
        return fragment
    }

    override fun getHost(): Any? = host

    override fun onViewAttachedToWindow() {
        // Always empty, so the tracked params are exactly the extra params.
        val baseParams = emptyMap<String, Any?>()
        val data = host.dataSource
        val extraParams: Map<String, Any?> = if (data == null) {
            emptyMap()
        } else {
            val searchId = data.searchId
            // Item ids [7, 9] give "7,9"; an empty list gives "".
            val itemIdsText = data.itemIds.joinToString(",")
            // useAlternate selects ids and ranks from the same source, so the two joined lists
            // stay paired, and IS_DEFAULT is "1" only when the primary lists are used.
            val idsText = if (data.useAlternate) {
                data.alternateIds.joinToString(",")
            } else {
                data.ids.joinToString(",")
            }
            val ranksText = if (data.useAlternate) {
                data.alternateRanks.joinToString(",")
            } else {
                data.ranks.joinToString(",")
            }
            val isDefault = !data.useAlternate
            // Saved before the map is built, so the getReported lookup below runs after this pair
            // is stored for data.
            SearchResultDataUtils.saveReported(data, Pair(searchId, idsText))
            buildMap<String, Any?> {
                put(ShowParams.SEARCH_ID.key, searchId)
                put(ShowParams.ITEM_IDS.key, itemIdsText)
                put(ShowParams.IDS.key, idsText)
                put(ShowParams.RANKS.key, ranksText)
                put(ShowParams.IS_DEFAULT.key, if (isDefault) "1" else "0")
                val reported = SearchResultDataUtils.getReported(data)
                if (reported != null) {
                    put(ShowParams.REPORTED_FIRST.key, reported.first)
                    put(ShowParams.REPORTED_SECOND.key, reported.second)
                }
            }
        }
        // LinkedHashMap keeps the keys in the order they were put.
        val params = LinkedHashMap<String, Any?>(baseParams)
        // With a null dataSource, trackShow receives an empty map.
        if (extraParams.isNotEmpty()) {
            for ((key, value) in extraParams) {
                params[key] = value
            }
        }
        (measurementBridge.showDelegate.tracker as ShowMeasurementTracker).trackShow(host.aweme, params)
    }

    override fun onViewDetachedFromWindow() {
        (measurementBridge.showDelegate.tracker as ShowMeasurementTracker).trackHide(host.aweme, emptyMap())
    }

    override fun onPlay(aid: String?) {
        val aweme = host.aweme
        // A null aweme and a null aid compare equal, so a null aid passes this check when no aweme
        // is set. Host aid "A" with onPlay("B") returns without tracking.
        if (aweme?.aid != aid) {
            return
        }
        (playbackCallbacks.playDelegate.tracker as PlayMeasurementTracker).trackPlay(aweme, emptyMap())
    }

    override fun onPause(aid: String?) {
        val aweme = host.aweme
        if (aweme?.aid != aid) {
            return
        }
        (playbackCallbacks.playDelegate.tracker as PlayMeasurementTracker).trackPause(aid)
    }

    override fun onRenderFirstFrame(aid: String?) {
        val aweme = host.aweme
        if (aweme?.aid != aid) {
            return
        }
        (playbackCallbacks.playDelegate.tracker as PlayMeasurementTracker).trackFirstFrame(aweme, emptyMap())
    }

    override fun onClear() {
    }

    override fun initialize() {
    }

    override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                LifecycleUtils.bind(this, "") { "ON_CREATE" }
                MeasurementRegistry.getInstance().addListener(startListener)
                MeasurementRegistry.getInstance().addProvider(stopListener)
            }

            Lifecycle.Event.ON_DESTROY -> {
                LifecycleUtils.bind(this, "") { "ON_DESTROY" }
                MeasurementRegistry.getInstance().removeListener(startListener.key)
                MeasurementRegistry.getInstance().removeProvider(stopListener.key)
                // Stops observing, so no further lifecycle events reach this module.
                getFragment()?.lifecycle?.removeObserver(this)
            }

            else -> {}
        }
    }

    companion object
}
