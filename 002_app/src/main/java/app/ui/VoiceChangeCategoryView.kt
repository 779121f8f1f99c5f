/*
 * Hosts a tabbed ViewPager2 of voice-effect groups and drives how they are loaded, filtered, shown
 * and reported. requestCategories chooses between a full load and a re-filter of groups already
 * held. A full load reads cached groups or runs a background job, and both end in
 * CategoryLoadCallback. A re-filter posts a CategoryRequestTask. Both write categoryEffects,
 * filteredEffects, the tabs and the adapter. The view also owns exposure tracking for the pager,
 * the router that adapter items are wired to, and event reporting for tab names.
 */
package app.ui

import runnables.ScrollToRunnable
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AwS601S0100000_36_I1
import online.lihon.tiktok.R

class VoiceChangeCategoryView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    // loadStrategy < 0 → panel comes from panelLazy; otherwise it is created on first access
    val loadStrategy: Int = FeatureFlags52.panelStrategy
    /**
     * Given the empty-state handler by CategoryLoadCallback when a load yields no effects.
     */
    val creationVmLazy: ICreationVm = ICreationVm()

    // panelLazy is only set when loadStrategy < 0
    var _panel: EffectPagerRouter? = null
    /**
     * Only one of panelLazy and _panel is ever used, chosen by the sign of loadStrategy.
     */
    val panelLazy: LazyValue<EffectPagerRouter>? = if (loadStrategy < 0) {
        LazyFactory.create { EffectPagerRouter(viewPager) }
    } else null

    /**
     * Holds the groups currently shown, after filtering; scrollToEffect searches these.
     */
    val categoryEffects: MutableList<List<Effect>> = ArrayList()
    /**
     * Holds each group with every effect, including ones the filter removed; CategoryRequestTask
     * re-filters from it.
     */
    val filteredEffects: MutableList<MutableList<Effect>> = ArrayList()
    /**
     * Keyed by tab title and read on each page change to decide whether gradientView is shown.
     */
    val tabVisibility: Map<String, Boolean> = LinkedHashMap()

    val pageHelper = ViewExposureTracker()
    var reporter: EventReporter? = null
    /**
     * While this is false and filteredEffects is non-empty, requestCategories only re-filters;
     * CategoryLoadCallback clears it after a non-empty load.
     */
    var loaded = false

    val inflatedView: View
    val tabLayout: ChartTabLayout
    val viewPager: ViewPager2
    val clearView: View
    val tipView: TuxTextView
    val progressView: ConstraintGroup
    val dualBallView: LoadingView
    val adapter: EffectGridAdapter2
    val gradientView: View

    init {
        inflatedView = ViewUtils.inflate(R.layout.eum, ViewUtils.inflaterOf(context), this)

        tabLayout = findViewById(R.id.y2w)
        viewPager = findViewById(R.id.kuc)

        if (!FeatureGate64.isEnabled()) {
            // The offscreen page limit of 3 is set only while the feature gate is off; otherwise
            // the ViewPager2 default applies.
            viewPager.setOffscreenPageLimit(3)
        }

        adapter = EffectGridAdapter2()
        viewPager.adapter = adapter
        tabLayout.setScrollListener(TabScrollListener(viewPager))
        viewPager.registerOnPageChangeCallback(TabPageListener(tabLayout))
        tabLayout.setScrollable(true)

        clearView = findViewById(R.id.l4i)

        // proxyPanel is first read here, after viewPager has been assigned, since both ways of
        // building the router take viewPager.
        adapter.router = proxyPanel
        tipView = findViewById(R.id.dqz)

        viewPager.registerOnPageChangeCallback(TabPageChangeListener2(this))
        progressView = findViewById(R.id.jml)
        dualBallView = findViewById(R.id.tux_dual_ball)
        gradientView = findViewById(R.id.jld)

        val gradientDrawable = GradientDrawable()
        gradientDrawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        // Black fading to transparent from top to bottom; its visibility is switched by
        // TabPageChangeListener2.
        gradientDrawable.colors = intArrayOf(Color.BLACK, Color.TRANSPARENT)
        gradientView.background = gradientDrawable

        pageHelper.config.isMultiScene = true
        pageHelper.bind(viewPager, ExposureCallback(this))
        // This callback is unregistered in onDetachedFromWindow, together with releasing the
        // tracker.
        viewPager.registerOnPageChangeCallback(pageHelper.pageCallback)
    }

    /**
     * For loadStrategy 0 or more the router is built on the first read and cached in _panel, so
     * later reads return the same instance.
     */
    val proxyPanel: EffectPagerRouter
        get() = if (loadStrategy < 0) {
            panelLazy!!.value
        } else {
            var p = _panel
            if (p == null) {
                p = EffectPagerRouter(viewPager)
                _panel = p
            }
            p
        }

    val curPanel: PanelLifecycle
        get() = proxyPanel

    /**
     * Returns an empty string when no tab exists at the current page or the tab has no title.
     */
    val curTabName: String
        get() {
            val index = viewPager.currentItem
            val tab = tabLayout.getTabAt(index)
            return tab?.title?.toString() ?: ""
        }

    fun setOnVCItemClickListener(listener: VcItemClickListener?) {
        adapter.itemClickListener = listener
    }

    fun requestCategories(
        filterSpec: FilterSpec,
        selected: Effect?,
        onLoaded: (List<List<Effect>>) -> Unit,
        filterFn: (Effect, FilterSpec) -> Boolean
    ) {
        // Example: on the first call filteredEffects is empty, so data is loaded; after a
        // non-empty load loaded is false, so a later call with a new filterSpec only re-filters.
        if (filteredEffects.isEmpty() || loaded) {
            ViewUtils.applyVisibility(progressView, View.GONE)
            ViewUtils.changeVisibility(dualBallView, View.VISIBLE)
            dualBallView.show()
            val loadCallback = CategoryLoadCallback(arrayListOf(), this, filterSpec, selected, filterFn, onLoaded)
            val loader = EditSessionManager.getInstance()
            val once = CategoryLoader(loadCallback)
            val cached = loader.cachedGroups
            if (cached != null) {
                // Cached groups go straight to the loader, so no background job is launched.
                once.deliver(cached)
            } else {
                CoroutineLauncher.launch(
                    CoroutineScopeFactory.create(Dispatchers2.background),
                    null,
                    null,
                    CategoryFetchJob(once, loader, System.currentTimeMillis(), null),
                    3
                )
            }
        } else {
            // Groups are already loaded: only re-filter them
            HandlerHook.viewPost(this, CategoryRequestTask(this, filterFn, filterSpec, selected, onLoaded))
        }
    }

    fun scrollToEffect(effect: Effect?) {
        for ((index, group) in categoryEffects.withIndex()) {
            // When effect is null, the comparison is against a null id, so only a group holding an
            // effect with a null id matches; with no match the current page is kept.
            if (group.firstOrNull { it.getEffectId() == effect?.getEffectId() } != null) {
                viewPager.setCurrentItem(index)
                break
            }
        }
        val currentItem = viewPager.currentItem
        val scrollCallback = AwS601S0100000_36_I1(this, 18)
        // A ViewPager2's first child is its internal RecyclerView; the scroll is queued on it so
        // it runs after the page change above.
        val listView = viewPager.getChildAt(0)
        if (listView is RecyclerView) {
            HandlerHook.viewPost(listView, ScrollToRunnable(currentItem, scrollCallback, listView, 10))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pageHelper.release()
        viewPager.unregisterOnPageChangeCallback(pageHelper.pageCallback)
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        // Exposure tracking follows the view's aggregated visibility, so hidden pages are not
        // counted.
        pageHelper.setTracking(viewPager, isVisible)
    }

    fun reportCancelVoiceEffect(eff: Effect?) {
        if (eff == null) return
        reporter?.let { r ->
            val name = EffectStore2.getTabName(eff) ?: ""
            // No event is sent for a null effect, when no reporter is set, or when the effect has
            // no tab name.
            if (name.isNotEmpty()) {
                ParamBuilder().apply {
                    putEncoded("tab_name", name)
                    r.report(this)
                    EventUtilsKt.onEvent("cancel_voice_effect", this.values)
                }
            }
        }
    }
}
