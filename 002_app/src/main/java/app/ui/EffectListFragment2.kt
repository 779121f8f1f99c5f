/*
 * Shows camera effect options as a header plus icon entries in a recycler view and reacts to three
 * state properties. getVisibleItems builds the header and five icon entries, keeps only options
 * whose level fits the state's maxLevel, and caches the result in items. When spanMode is
 * negative, it returns the lazily resolved deferredItems list instead. onActivityCreated sets the
 * adapter and then the data, attaches the overlay's touch listener and subscribes to the select,
 * state and scroll properties.
 */
package app.ui

import Y.ATListenerS373S0100000_36_I1
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import online.lihon.tiktok.R

class EffectListFragment2 : BaseFragment2<CameraLayoutViewState, CameraLayoutCallbacks>() {
    private val spanMode = FeatureFlags52.lazyInitMode
    private val recyclerView: Lazy<Any?> = lazy(AwS539S0100000_36_I1(this, 1050))
    private val overlayView: Lazy<Any?> = lazy(AwS539S0100000_36_I1(this, 1051))
    // A negative mode resolves the item list lazily instead of caching it in items.
    private val deferredItems: Lazy<Any?>? = if (spanMode < 0) {
        lazy(AwS539S0100000_36_I1(this, 1049))
    } else {
        null
    }
    private val tmpRect = Rect()
    private var items: List<ListEntry>? = null

    /**
     * The filter runs only on the first non-lazy call. Later calls return the cached items, so a
     * later change to maxLevel does not refilter the list.
     */
    fun getVisibleItems(): List<ListEntry> {
        if (spanMode < 0) {
            @Suppress("UNCHECKED_CAST")
            return deferredItems!!.value as List<ListEntry>
        }
        items?.let { return it }
        val threshold = (getStateHolder().state as CameraLayoutViewState).maxLevel
        val typeA = EffectTypeA.DEFAULT
        val typeB = EffectTypeB.DEFAULT
        val typeC = EffectTypeC.DEFAULT
        val typeD = EffectTypeD.DEFAULT
        val typeE = EffectTypeE.DEFAULT
        val full: List<ListEntry> = listOf(
            HeaderEntry.DEFAULT,
            CameraIconModel(AspectIconProvider.iconFor(typeA), typeA),
            CameraIconModel(AspectIconProvider.iconFor(typeB), typeB),
            CameraIconModel(AspectIconProvider.iconFor(typeC), typeC),
            CameraIconModel(AspectIconProvider.iconFor(typeD), typeD),
            CameraIconModel(AspectIconProvider.iconFor(typeE), typeE),
        )
        // Keeps the header and every option whose level fits the current state.
        val filtered = full.filter {
            // The header is always kept. For example, with maxLevel 2, an option of level 2 stays
            // and an option of level 3 is dropped.
            it is HeaderEntry || (it is CameraIconModel && it.option.level <= threshold)
        }
        items = filtered
        return filtered
    }

    override fun onCreateView_2(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup =
        LayoutInflaterHelper.inflate(inflater, R.layout.adh, container, false) as ViewGroup

    fun getRecyclerView(): EffectRecyclerView {
        return recyclerView.value as EffectRecyclerView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter is installed before setData so that the entries passed in have a factory to
        // build their views.
        getRecyclerView().setAdapter(EffectViewFactory(this))
        getRecyclerView().setData(getVisibleItems())
        (overlayView.value as View).setOnTouchListener(ATListenerS373S0100000_36_I1(this, 13))
        BaseFragment2.subscribe(this, getStateHolder(), EffectSelectType.PROPERTY, AwS570S0100000_36_I1(this, 698))
        BaseFragment2.subscribe(this, getStateHolder(), EffectStateType.PROPERTY, AwS570S0100000_36_I1(this, 699))
        BaseFragment2.subscribe(this, getStateHolder(), EffectScrollType.PROPERTY, AwS570S0100000_36_I1(this, 700))
    }
}
