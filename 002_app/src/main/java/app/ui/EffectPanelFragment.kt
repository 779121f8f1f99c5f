/*
 * Base panel that builds a tabbed pager of effect resources, wires its listeners and subscribes to
 * the panel state store. onCreateView inflates the layout, caches its views in fields, and sets up
 * a grid and a PageController3 pager adapter. onViewCreated, which subclasses cannot override,
 * then calls bindListeners and observeViewModel in that order. Subclasses supply item holders and
 * their binding through the two abstract methods and extend the hooks by calling super.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.listener.MergedClickListener
import com.bytedance.tux.icon.TuxIconView
import kotlin.jvm.internal.AwS569S0100000_35_I1
import online.lihon.tiktok.R

abstract class EffectPanelFragment<RESOURCE_ITEM_VIEW_HOLDER : RecyclerView.ViewHolder, ACTIONS : PagerHandler> :
    BaseFragment2<EffectPanelState3, ACTIONS>() {

    var headerView: View? = null
    /**
     * One instance is reused for every header animation; showHeaderAnimated cancels it before
     * replaying.
     */
    val animatorSet = AnimatorSet()
    var loadingIndicator: ActionButton2? = null
    var statusView: View? = null
    var tabLayout: EffectTabLayout? = null
    /**
     * Cleared only when selectTab finds a tab at its index.
     */
    var tabSelectPending: Boolean = false
    var tabContainer: View? = null
    var viewPager: TabPager? = null
    var pageAdapter: PageController3<RESOURCE_ITEM_VIEW_HOLDER>? = null
    var recyclerView: RecyclerView? = null
    var recyclerLayout: RecyclerGridLayout? = null
    var footerView: View? = null
    var iconView: TuxIconView? = null
    var pendingReset: Boolean = true

    open fun bindListeners() {
        // Each listener is attached only when its view was found in onCreateView; a missing view
        // leaves that listener unset without an error.
        tabLayout?.addOnTabSelectedListener(PanelTabSelectedListener(this))
        viewPager?.run {
            addOnPageChangeListener(TabLayoutPageChangeListener(tabLayout))
            addOnPageChangeListener(PanelPageChangeListener(this@EffectPanelFragment))
        }
        tabContainer?.let { PadUtils.bindClickListener(TabContainerClickListener, it) }
        loadingIndicator?.let { PadUtils.attachClickListener(it, MergedClickListener(this, 83)) }
        pageAdapter?.pageItemListener = PageItemListener(this)
    }

    open fun observeViewModel() {
        // Every live-state subscription is bound to this fragment with Lifecycle.State.STARTED;
        // the three events below go through BaseFragment2.observeEvent instead of selectLiveState.
        stateStore().selectLiveState(ShowStateAccessor)
            .LJIIIZ(this, Lifecycle.State.STARTED, AwS569S0100000_35_I1(this, 355))
        stateStore().selectLiveState(CategoriesProperty)
            .LJIIIZ(this, Lifecycle.State.STARTED, AwS569S0100000_35_I1(this, 356))
        stateStore().selectLiveState(LoadingProperty)
            .LJIIIZ(this, Lifecycle.State.STARTED, AwS569S0100000_35_I1(this, 357))
        stateStore().selectLiveState(SelectedPageIndexProperty)
            .LJIIIZ(this, Lifecycle.State.STARTED, AwS569S0100000_35_I1(this, 358))
        stateStore().selectLiveState(ErrorProperty)
            .LJIIIZ(this, Lifecycle.State.STARTED, AwS569S0100000_35_I1(this, 349))
        stateStore().selectLiveState(EmptyProperty)
            .LJIIIZ(this, Lifecycle.State.STARTED, AwS569S0100000_35_I1(this, 350))
        stateStore().selectLiveState(TabTitlesProperty)
            .LJIIIZ(this, Lifecycle.State.STARTED, AwS569S0100000_35_I1(this, 351))
        BaseFragment2.observeEvent(this, stateStore(), SelectTabEventProperty, AwS569S0100000_35_I1(this, 352))
        BaseFragment2.observeEvent(this, stateStore(), ScrollToTopEventProperty, AwS569S0100000_35_I1(this, 353))
        BaseFragment2.observeEvent(this, stateStore(), RefreshEventProperty, AwS569S0100000_35_I1(this, 354))
    }

    abstract fun createViewHolder(viewGroup: ViewGroup): RESOURCE_ITEM_VIEW_HOLDER
    abstract fun bindItemViewHolder(viewHolder: RESOURCE_ITEM_VIEW_HOLDER, effectHolder: EffectHolder6)

    /**
     * Because this method is final, the order is fixed: the views exist from onCreateView, then
     * listeners are attached, then subscriptions start.
     */
    final override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        bindListeners()
        observeViewModel()
    }

    fun showHeaderAnimated() {
        pendingReset = true
        // Cancelling first stops a half-run animation, so the new one starts from the view's
        // current alpha and offset. When the header is already at alpha 1 and offset 0, nothing is
        // animated.
        animatorSet.cancel()
        val scrollOffset = mView?.findViewById<View>(R.id.y2y)
        if (scrollOffset != null && (scrollOffset.alpha != 1.0f || scrollOffset.translationY != 0.0f)) {
            val animator = ObjectAnimator.ofFloat(scrollOffset, "alpha", scrollOffset.alpha, 1.0f)
            animator.setDuration(200)
            animator.setInterpolator(LinearInterpolator())
            val animator2 = ObjectAnimator.ofFloat(scrollOffset, "translationY", scrollOffset.translationY, 0f)
            animator2.setDuration(200)
            animator2.setInterpolator(InterpolatorFactory.easeOut())
            // Both animations run together for 200 ms: alpha returns linearly to 1 and
            // translationY returns to 0 with an ease-out curve, for example from alpha 0.3 and
            // offset 40 px back to 1 and 0.
            animatorSet.play(animator2).with(animator)
            animatorSet.start()
        }
        mView?.findViewById<View>(R.id.qpv)?.let { PadUtils.setVisibility(0, it) }
    }

    fun selectTab(i: Int) {
        // An index with no tab leaves both the selection and tabSelectPending unchanged.
        val tabAt = tabLayout?.getTabAt(i)
        if (tabAt != null) {
            tabLayout?.smoothSelectTab(tabAt, true)
            tabSelectPending = false
        }
    }

    // An item counts as selected when its effect id, id or resource id matches the given identity.
    fun markSelectedEffects(identity: FontIdentity?) {
        stateStore().state.categories?.forEach { category ->
            category.items.forEach { item ->
                item.selected = when {
                    // The checks run in order and stop at the first match. Every item is
                    // overwritten in place, so an earlier selection is cleared once it no longer
                    // matches.
                    item.effect?.effectId == identity?.fontName -> true
                    item.effect?.id == identity?.fontName -> true
                    item.effect?.resourceId == identity?.resourceId -> true
                    else -> false
                }
            }
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): ViewGroup {
        setTheme(R.style.y1)
        val root = PadUtils.inflate(
            PadUtils.layoutInflaterFrom(requireSceneContext()),
            if (LayoutExperiment.isEnabled()) R.layout.g0e else R.layout.g0d, viewGroup, false
        )
        // The root starts GONE (8), while its R.id.qpv view starts VISIBLE (0).
        PadUtils.setVisibility(8, root)
        statusView = root.findViewById(R.id.qsn)
        headerView = root.findViewById(R.id.y2y)
        root.findViewById<View>(R.id.qpv)?.let { PadUtils.setVisibility(0, it) }
        recyclerView = root.findViewById(R.id.ocm)
        val gridLayout = RecyclerGridLayout(requireSceneContext(), recyclerView)
        recyclerLayout = gridLayout
        // The grid has four columns and three rows of 64 dp items, with 12 dp between rows and
        // none between columns; at density 2 that is 128 px items with 24 px gaps.
        val itemSize = NumberUtils.roundToInt(DimenUtils.dpToPx(64))
        val spacing = NumberUtils.roundToInt(DimenUtils.dpToPx(12))
        gridLayout.columnCount = 4
        gridLayout.rowCount = 3
        gridLayout.itemWidth = itemSize
        gridLayout.horizontalSpacing = 0
        gridLayout.verticalSpacing = spacing
        gridLayout.layoutHelper().setMode(3)
        gridLayout.adapter.notifyDataSetChanged()
        tabContainer = root.findViewById(R.id.hr7)
        loadingIndicator = root.findViewById(R.id.d1d)
        tabLayout = root.findViewById(R.id.y45)
        footerView = root.findViewById(R.id.hvo)
        iconView = root.findViewById(R.id.kiv)
        root.findViewById<View>(R.id.wdc)?.let { PadUtils.setVisibility(8, it) }
        // The footer is hidden here; both panel subclasses show it again after calling super.
        footerView?.let { PadUtils.setVisibility(8, it) }
        tabLayout?.setSupportCustomIndicator(false)
        val pager: TabPager? = root.findViewById(R.id.viewpager)
        viewPager = pager
        // The adapter receives this fragment through ItemViewHolderFactory and ItemViewBinder,
        // along with the action handler and its pages, and is kept in pageAdapter for
        // bindListeners.
        val tabPagerAdapter = PageController3<RESOURCE_ITEM_VIEW_HOLDER>(
            pager, requireSceneContext(), actions(),
            ItemViewHolderFactory(this), ItemViewBinder(this),
            actions().pages
        )
        pageAdapter = tabPagerAdapter
        viewPager?.setAdapter(tabPagerAdapter)
        return root as ViewGroup
    }
}
