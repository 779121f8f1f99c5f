/*
 * Shows auto-post items as a horizontal carousel inside a themed sheet, and swaps to an
 * empty-state placeholder when there are none. Subclasses supply the layout, title and list type,
 * and react to view-model effects through handleAction. In onCreate the fragment registers itself
 * as the view model's observer, so effects reach onEvent. onViewCreated wires the pager and keeps
 * the pager, nav bar and placeholder hidden until renderList or showEmptyState picks which of them
 * to show. selectedPosition is the shared index that onHiddenChanged and getCurrentItem use to
 * find the current view holder and item.
 */
package com.ss.android.ugc.aweme.live.livehostimpl.livereply.autopost

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.ActionButton2
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AlphaViewWrapper
import app.ui.AnchorInfo
import app.ui.AutoPostAction
import app.ui.AutoPostCarouselAdapter
import app.ui.AutoPostDiffCallback
import app.ui.AutoPostItem
import app.ui.AutoPostListener
import app.ui.AutoPostPageChangeCallback
import app.ui.AutoPostType
import app.ui.AutoPostViewHolder
import app.ui.DataChannelProvider
import app.ui.DiffUtilHelper
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DrawableBuilder
import app.ui.EncodedText
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.ui.Logger
import app.ui.MviEffect
import app.ui.ScreenUtils
import app.ui.SheetHost
import app.ui.SheetTheme
import app.ui.StateObserver
import app.ui.ViewHelper
import app.ui.ViewModelObserver
import app.ui.ViewState
import app.ui.ViewUtils
import com.bytedance.android.live.design.resource.theme.LiveThemeAwareFragment
import online.lihon.tiktok.R

/**
 * The listener comes in through the constructor, so the fragment can only be built with code that
 * passes one. It is told which item is visible each time the fragment is shown again.
 */
abstract class BaseAutoPostLivingListFragment(val listener: AutoPostListener) : LiveThemeAwareFragment(), SheetHost, StateObserver {
    /**
     * Created on first access and scoped to this fragment's ViewModelStore, so onCreate, the
     * subclasses' state collectors and reduce calls all share one instance.
     */
    val viewModel: AutoPostLivingViewModel by lazy { ViewModelProvider(this)[AutoPostLivingViewModel::class.java] }

    /**
     * -1 stands for no page chosen yet. For that index findViewHolderForAdapterPosition yields
     * null, so onHiddenChanged then passes a null view holder.
     */
    var selectedPosition = -1
    /**
     * Stays null unless set from outside; UnPostListFragment reads its fields null-safely when it
     * builds tracking parameters.
     */
    var anchorInfo: AnchorInfo? = null

    /**
     * The view references are filled in onViewCreated and stay null if the layout lacks the
     * matching id, so every use goes through a safe call or a ViewUtils helper.
     */
    var viewPager: ViewPager2? = null
    var recyclerView: RecyclerView? = null
    var pagerAdapter: AutoPostCarouselAdapter? = null
    var placeholderView: View? = null
    var navBar: ActionButton2? = null
    var iconView: AlphaViewWrapper? = null

    abstract fun getListType(): AutoPostType
    abstract fun getLayoutId(): Int
    @StringRes abstract fun getTitleRes(): Int
    open fun handleAction(action: AutoPostAction) {}

    final override fun getThemeOverlay(context: Context): Int {
        return SheetTheme.getOverlay()
    }

    /**
     * The cast is unchecked, so an effect that is not an AutoPostAction throws ClassCastException
     * instead of being ignored.
     */
    override fun onEvent(event: MviEffect) {
        handleAction(event as AutoPostAction)
    }

    /**
     * Final and empty: subclasses cannot hook whole-state changes and read state through selected
     * flows instead.
     */
    final override fun onStateChanged(viewState: ViewState) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before a subclass's own onCreate body, so the observer is in place before any
        // subclass starts collecting.
        ViewModelObserver.observe(this, viewModel, this)
        DataChannelProvider.register(this)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View? = ViewHelper.inflate(inflater, getLayoutId(), container, false)
        // Any exception while setting the view-tree owners is swallowed, and the inflated view is
        // still returned.
        runCatching {
            if (view != null) {
                // Views inside the layout look up their lifecycle, ViewModelStore and saved-state
                // registry by walking the view tree, so these owners must be set before the view
                // is attached.
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navBar = view.findViewById<ActionButton2?>(R.id.bkf)?.also { ViewUtils.hide(it) }
        placeholderView = view.findViewById<View?>(R.id.hhc)?.also { ViewUtils.hide(it) }
        iconView = view.findViewById(R.id.hge)
        // Unlike the other lookups this is not null-safe, so the layout must contain this TextView
        // or setText throws.
        view.findViewById<TextView>(R.id.hh7).setText(getString(getTitleRes()))
        getListType()
        viewModel
        pagerAdapter = AutoPostCarouselAdapter()
        viewPager = view.findViewById<ViewPager2?>(R.id.view_pager)?.also { pager ->
            ViewUtils.hide(pager)
            pager.setAdapter(pagerAdapter)
            // ViewPager2 keeps its pages in an internal RecyclerView as child 0, which is why the
            // padding is applied here and not on the pager.
            recyclerView = (pager.getChildAt(0) as? RecyclerView)?.apply {
                clipToPadding = false
                // centre a 220dp wide page inside the screen
                val offsetPx = (ScreenUtils.screenWidth() - DimenUtils.dpToPx(DpConverter.toDp(220))) / 2
                setPadding(offsetPx, 0, offsetPx, 0)
            }
            recyclerView?.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            // Two pages on each side stay laid out, so the neighbours that show inside the side
            // padding are already bound.
            pager.offscreenPageLimit = 2
            pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // With clipChildren false, pages that lie partly outside the pager's bounds still
            // draw.
            pager.clipChildren = false
            pager.registerOnPageChangeCallback(AutoPostPageChangeCallback(this))
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        var isHidden = hidden
        // a runtime hook may swallow the call or replace its argument
        val hookResult = HookCallBuilder().intercept(
            10501,
            "com/ss/android/ugc/aweme/live/livehostimpl/livereply/autopost/BaseAutoPostLivingListFragment",
            "onHiddenChanged", this, arrayOf<Any?>(hidden), "void",
            HookConfig(
                false, "(Z)V",
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOahdZqA0DsPdiyW4HErLsm6UDYq/qCsrbkCuLHOplv3FwmF2S1ODP1knGwB1WurbE/AAqwwTrI+YlOojizy4hx6AueG/XiNDs/ZSfJsorqEJZm2lU6nVhQ=",
                    null
                )
            )
        )
        // When the hook reports an interception, super is never called and neither the logging nor
        // the listener runs.
        if (hookResult.intercepted) return
        val args = hookResult.args
        if (args != null) {
            val arg = args[0]
            // A replacement argument must be a Boolean or the cast throws.
            if (arg != null) isHidden = arg as Boolean
        }
        super.onHiddenChanged(isHidden)
        Logger.i("BaseAutoPostLivingListFragment", "onHiddenChanged hidden = $isHidden")
        if (!isHidden) {
            val vh = recyclerView?.findViewHolderForAdapterPosition(selectedPosition) as? AutoPostViewHolder
            // Runs only when the fragment becomes visible; both the view holder and the item may
            // be null if no page is bound at selectedPosition.
            listener.onItemVisible(vh, pagerAdapter?.itemAt(selectedPosition))
        }
    }

    fun getCurrentItem(): AutoPostItem? = pagerAdapter?.itemAt(selectedPosition)

    /**
     * A null list leaves visibility untouched. Otherwise the diff is computed against the
     * adapter's current items before they are replaced, so that old list must still be intact at
     * this point. Example: old [A, B] and new [B, C] dispatch a removal of A and an insertion of
     * C, then the adapter's items become [B, C]. adapter.items must be an ArrayList or the casts
     * throw.
     */
    fun renderList(items: List<AutoPostItem>?) {
        if (items == null) return
        ViewUtils.hide(placeholderView)
        ViewUtils.show(viewPager)
        ViewUtils.show(navBar)
        Logger.i(TAG, StringBuilder().apply { append("renderAutoPostList itemList.size = ");append(items.size) }.toString())
        pagerAdapter?.let { adapter ->
            Logger.i("AutoPostLivingUI", StringBuilder().apply { append("updateData, itemList size: ");append(items.size) }.toString())
            DiffUtilHelper.calculateDiff(AutoPostDiffCallback(adapter.items, items), false).dispatchUpdatesTo(adapter)
            (adapter.items as ArrayList<AutoPostItem>).clear()
            (adapter.items as ArrayList<AutoPostItem>).addAll(items)
        }
    }

    /**
     * Without a context the icon is not rebuilt, but the placeholder is still shown and the pager
     * and nav bar hidden.
     */
    fun showEmptyState() {
        context?.let { ctx ->
            iconView?.setImageDrawable(
                DrawableBuilder().apply {
                    iconRes = R.drawable.n7
                }.build(ContextThemeWrapper(ctx, R.style.y1))
            )
        }
        ViewUtils.show(placeholderView)
        ViewUtils.hide(viewPager)
        ViewUtils.hide(navBar)
    }

    companion object {
        private const val TAG = "BaseAutoPostLivingListFragment"
    }
}
