/*
 * Shows the list part of the caption @-mention search page and toggles its loading view and top
 * banner from view-model events. Two view models come from AssemVmFactory: `vm` supplies search
 * events and `videoCaptionMentionStateVM` supplies the shared mention state. Everything is wired
 * in onViewCreated, so no subscription exists before the view is built.
 * `MentionFlags.enableAutoReqStateData()` picks the wiring: with it on, header and footer
 * decorations, a bottom-reached scroll listener and state-change refreshes are attached; with it
 * off, only state errors reset the banner. `lazyMode` decides whether the cached decorations live
 * in nullable fields or in Lazy holders.
 */
package com.ss.android.ugc.aweme.mention.ui.assem

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.AssemSubscriber
import app.ui.AssemVmFactory
import app.ui.CaptionMentionState
import app.ui.ContentListView
import app.ui.DefaultScope
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.IconDrawableBuilder
import app.ui.LazyMode
import app.ui.ListConfig
import app.ui.ListFlags
import app.ui.MentionFlags
import app.ui.MentionFooterDecor
import app.ui.MentionHeaderDecor
import app.ui.MentionSearchLogger
import app.ui.SearchClickEvent
import app.ui.SearchEmptyEvent
import app.ui.SearchFetchEvent
import app.ui.SearchQueryEvent
import app.ui.StateChangedEvent
import app.ui.StateErrorEvent
import app.ui.StateKey
import app.ui.StateLoadEvent
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.SubscribeConfig
import app.ui.ViewUtils
import app.ui.VmArgs
import app.ui.VmKey
import com.bytedance.ext_power_list.UIListContentAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.mention.ui.cell.VideoCaptionMentionSearchCell
import com.ss.android.ugc.aweme.mention.viewmodel.VideoCaptionMentionSearchViewModel
import com.ss.android.ugc.aweme.mention.viewmodel.VideoCaptionMentionStateViewModel
import com.ss.android.ugc.aweme.net.NetHelper
import com.ss.android.ugc.aweme.tux.business.powerlist.LoadingFooterCell
import online.lihon.tiktok.R

/**
 * 输入框@搜索页 列表
 */
class VideoCaptionMentionSearchListAssem : UIListContentAssem<VideoCaptionMentionSearchViewModel>() {
    /**
     * Backing fields for the cached members, filled on first access only when `lazyMode` is zero
     * or above; below zero the matching `*Lazy` holders are used instead.
     */
    var listProvider: StatusModel? = null
    var footerDecorField: MentionFooterDecor? = null
    var headerDecorField: MentionHeaderDecor? = null
    /**
     * Set to true by the scroll listener when the list rests at its bottom, and reset to false on
     * every StateLoadEvent from the state view model.
     */
    var loadMore = false
    var netHelper: NetHelper? = null

    // Below zero, the cached members are created through their lazy holders instead of the fields
    val lazyMode = LazyMode.mode

    override val listAssem: ContentListView by lazy { getView<ContentListView>(R.id.azh) }

    /**
     * The view-model instance is looked up by a key built from this owner and the class, and the
     * supplier returns the class name; this one uses VmKey while the state view model below uses
     * StateKey.
     */
    override val vm: VideoCaptionMentionSearchViewModel by run {
        val vmClass = VideoCaptionMentionSearchViewModel::class
        AssemVmFactory.create(
            this,
            AssemVmFactory.ownerKey(this, vmClass),
            DefaultScope,
            VmArgs.NONE,
            { vmClass.java.name },
            VmKey,
            null,
            true
        )
    }

    val videoCaptionMentionStateVM: VideoCaptionMentionStateViewModel by run {
        val vmClass = VideoCaptionMentionStateViewModel::class
        AssemVmFactory.create(
            this,
            AssemVmFactory.ownerKey(this, vmClass),
            DefaultScope,
            VmArgs.NONE,
            { vmClass.java.name },
            StateKey,
            null,
            true
        )
    }

    val loadingViewLazy = lazy { getView<StatusView>(R.id.azc) }

    val emptyViewLazy = lazy { getView<StatusView>(R.id.azb) }

    /**
     * The banner and tip views may be missing from the layout, so they are looked up with
     * getViewOrNull, and bindHeader skips all banner work when the banner is null.
     */
    val bannerViewLazy = lazy { getViewOrNull<LinearLayout>(R.id.azi) }

    val tipViewLazy =
        lazy { getViewOrNull<TuxTextView>(R.id.azf) }

    /**
     * These holders are non-null only when `lazyMode < 0`, the same test the getters use before
     * calling `!!` on them.
     */
    val headerDecorLazy: Lazy<MentionHeaderDecor>? =
        if (lazyMode < 0) lazy { MentionHeaderDecor() } else null

    val footerDecorLazy: Lazy<MentionFooterDecor>? =
        if (lazyMode < 0) lazy { MentionFooterDecor() } else null

    val footerLazy =
        lazy { getView<View>(R.id.s8) }

    val listProviderLazy: Lazy<StatusModel>? =
        if (lazyMode < 0) lazy { StatusModel() } else null

    val loadingView: StatusView
        get() = loadingViewLazy.value

    val headerDecor: MentionHeaderDecor
        get() {
            if (lazyMode < 0) {
                return headerDecorLazy!!.value
            }
            // The first read creates the decoration and stores it in the field, so later reads
            // return that same instance.
            var decor = headerDecorField
            if (decor == null) {
                decor = MentionHeaderDecor()
                headerDecorField = decor
            }
            return decor
        }

    val footerDecor: MentionFooterDecor
        get() {
            if (lazyMode < 0) {
                return footerDecorLazy!!.value
            }
            var decor = footerDecorField
            if (decor == null) {
                decor = MentionFooterDecor()
                footerDecorField = decor
            }
            return decor
        }

    /**
     * A new ListConfig is built on every read; both branches keep an end offset of 5 and hide the
     * footer on an empty list, and only the non-legacy branch sets LoadingFooterCell as the
     * footer.
     */
    override val listConfig: ListConfig
        get() {
            return if (ListFlags.LEGACY_LOADING.value) {
                ListConfig().apply {
                    atTheEndOffset = 5
                    showFooterOnEmpty = false
                }
            } else {
                ListConfig().apply {
                    atTheEndOffset = 5
                    footerCell = LoadingFooterCell::class.java
                    showFooterOnEmpty = false
                }
            }
        }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        listAssem.apply {
            registerCell(VideoCaptionMentionSearchCell::class.java)
            // Setting the item animator to null turns off the default RecyclerView change
            // animations, so the full rebinds from notifyDataSetChanged happen without them.
            itemAnimator = null
            // The state is checked once, at view creation; if it is already finished, no scroll
            // listener is added for the life of this view.
            if (MentionFlags.enableAutoReqStateData() &&
                !(videoCaptionMentionStateVM.getState_2() as CaptionMentionState).isFinished
            ) {
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // canScrollVertically(1) is false once the list cannot move further down,
                        // so loadMore is flagged only when scrolling stops at the bottom.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                            loadMore = true
                        }
                    }
                })
            }
        }

        // Fetch events drive the loading view: it is shown while loading, hidden on success, and
        // on error the banner is hidden instead.
        vm.asyncSubscribe(
            SearchFetchEvent,
            onError = { bindHeader(false) },
            onLoading = { loadingView.visibility = View.VISIBLE },
            onSuccess = { loadingView.visibility = View.GONE }
        )

        vm.asyncSubscribe(SearchEmptyEvent, onSuccess = { bindHeader(false) })

        AssemSubscriber.subscribe(this, vm, SearchClickEvent, SubscribeConfig.defaultConfig(), { _, _ ->
            bindHeader(false)
        }, 4)

        if (MentionFlags.enableAutoReqStateData()) {
            listAssem.with(headerDecor)
            listAssem.with(footerDecor)
            // Any change in the shared mention state rebinds every visible cell, because cells
            // read that state while binding.
            AssemSubscriber.subscribe(
                this, videoCaptionMentionStateVM, StateChangedEvent, SubscribeConfig.defaultConfig(), { _, _ ->
                    listAssem.adapter?.notifyDataSetChanged()
                }, 4
            )

            AssemSubscriber.subscribe(this, vm, SearchQueryEvent, SubscribeConfig.defaultConfig(), { _, _ ->
                bindHeader(false)
            }, 4)
        } else {
            AssemSubscriber.subscribe(
                this, videoCaptionMentionStateVM, StateErrorEvent, SubscribeConfig.defaultConfig(), { _, _ ->
                    bindHeader(false)
                }, 4
            )
        }

        AssemSubscriber.subscribe(
            this, videoCaptionMentionStateVM, StateLoadEvent, SubscribeConfig.defaultConfig(), { _, _ ->
                loadMore = false
            }, 4
        )
    }

    /**
     * Only `visible` is required; with the default empty title and button text, both text views
     * are hidden, and a null callback removes any click listener from the banner.
     */
    fun bindHeader(
        visible: Boolean,
        title: String = "",
        btn: String = "",
        icon: Int? = null,
        onBtnClick: ((View) -> Unit)? = null
    ) {
        // 8 is the value of View.GONE, so the loading view is hidden whenever the banner is shown.
        if (visible) {
            ViewUtils.setVisibilityCompat(loadingView, 8)
        }
        val banner = bannerViewLazy.value
        if (banner != null) {
            val titleView = banner.findViewById<TuxTextView>(R.id.aze)
            ViewUtils.setViewVisibility(titleView, if (title.isEmpty()) 8 else 0)
            titleView.text = title
            if (icon != null && titleView.context != null) {
                val builder = IconDrawableBuilder()
                builder.iconRes = icon
                builder.tintColorAttr = R.attr.a2a
                val drawable = builder.build(titleView.context)
                // The compound-drawable setter uses the drawable's existing bounds, so a 20dp
                // square is set first; the padding then adds 4dp between the icon and the title.
                drawable.setBounds(
                    0,
                    0,
                    DimensionUtils.toPx(DensityUtils.dp(20)),
                    DimensionUtils.toPx(DensityUtils.dp(20))
                )
                titleView.compoundDrawablePadding = DimensionUtils.toPx(DensityUtils.dp(4))
                titleView.setCompoundDrawablesRelative(drawable, null, null, null)
            }

            val btnView = banner.findViewById<TuxTextView>(R.id.azd)
            ViewUtils.setViewVisibility(btnView, if (btn.isEmpty()) 8 else 0)
            btnView.text = btn

            // The banner's own visibility follows `visible` (0 for VISIBLE, 8 for GONE) after its
            // child views are filled in.
            ViewUtils.applyVisibility(if (visible) 0 else 8, banner)
            ViewUtils.setClickListener(
                banner,
                if (onBtnClick != null) View.OnClickListener { onBtnClick(it) } else null
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // When the page is torn down, the search session end is logged with the search info and
        // whether the shared mention state had finished.
        MentionSearchLogger.logMentionSearchSessionEnd(
            vm.searchInfo,
            (videoCaptionMentionStateVM.getState_2() as CaptionMentionState).isFinished
        )
    }
}
