/*
 * Drives the video list section of a series detail screen by binding a PowerListView to
 * SeriesDetailVideoListViewModel and reacting to fields of SeriesDetailState. The view models and
 * the HierarchyData argument are created lazily on first access, and the list view is looked up
 * lazily from contentView. onViewCreated must run first: it finds the views, installs the layout
 * manager and config, and registers subscriptions for scroll, items, cover status and footer
 * visibility. onResume may start a fetch before resuming the page and list. onDestroy releases the
 * play progress service and clears the cache entry for the current collection.
 */
package com.ss.android.ugc.aweme.series.seriesdetail.assem

import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemHost
import app.ui.AssemVMFactory
import app.ui.AssemViewModelLazy
import app.ui.AttrResolver
import app.ui.CoverBitmapCallback
import app.ui.CustomView16
import app.ui.DarkModeChecker
import app.ui.DpConverter
import app.ui.FetchDirection
import app.ui.FontConfig
import app.ui.HierarchyData
import app.ui.ImageLoader
import app.ui.IoScheduler
import app.ui.LazyValue
import app.ui.LifecycleBinder
import app.ui.ListConfig
import app.ui.MiniDramaCacheServiceHolder
import app.ui.PowerListView
import app.ui.SchedulerProvider
import app.ui.SeriesDetailState
import app.ui.SeriesFetchFacade
import app.ui.SeriesVideoListRequest
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.SubscribeHelper
import app.ui.SubscriptionConfigs
import app.ui.TextStyleSpan
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils

import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.ext_power_list.UIListContentAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.experiment.PaidContentImageSettings
import com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.refund.viewmodel.SeriesRefundRatingViewModel
import com.ss.android.ugc.aweme.series.innerfeed.viewmodel.SeriesInnerFeedViewModel
import com.ss.android.ugc.aweme.series.seriesdetail.viewmodel.SeriesDetailVideoListViewModel
import com.ss.android.ugc.aweme.tux.business.powerlist.LoadingFooterCell

class SeriesDetailVideoListAssem : UIListContentAssem<SeriesDetailVideoListViewModel>() {

    @JvmField
    var apiComponent: TuxTextView? = null

    @JvmField
    var buildFlag: ViewGroup? = null

    @JvmField
    var creationVmLazy: ViewGroup? = null

    @JvmField
    var debugScoreView: StatusView? = null

    /**
     * Reads HierarchyData from the assem arguments under this key on first access; hierarchyData
     * and onViewCreated both go through it.
     */
    @JvmField
    val editStickerScene = LazyValue<HierarchyData>(
        checkSupervisorPrepared(),
        AssemArgsProvider(this, HierarchyData::class.java, "paid_content_collection_detail_hierarchy_data_key")
    )

    /**
     * Lazily creates a SeriesRefundRatingViewModel scoped to this assem and bound to its lifecycle
     * through LifecycleBinder.
     */
    @JvmField
    val seriesInfoViewModel = AssemViewModelLazy(
        SeriesRefundRatingViewModel::class,
        { SeriesRefundRatingViewModel::class.java.name },
        AssemVMFactory(),
        ViewModelOwnerProvider.of(this),
        AssemHost.of(this),
        { SeriesRefundRatingViewModel() },
        { this },
        AssemConfig(this, true, true),
        LifecycleBinder(this)
    )

    /**
     * Backs the viewModel override, so the list view model is only built the first time viewModel
     * is read.
     */
    @JvmField
    val debugMatcherView = AssemViewModelLazy(
        SeriesDetailVideoListViewModel::class,
        { SeriesDetailVideoListViewModel::class.java.name },
        AssemVMFactory(),
        ViewModelOwnerProvider.of(this),
        AssemHost.of(this),
        { SeriesDetailVideoListViewModel() },
        { this },
        AssemConfig(this, true, true),
        LifecycleBinder(this)
    )

    init {
        // The inner feed view model is never kept; only its providers are resolved.
        SeriesInnerFeedViewModel::class
        ViewModelOwnerProvider.of(this)
        AssemHost.of(this)
    }

    /**
     * The lookup needs contentView, so listAssem must not be read before the view exists;
     * onViewCreated is the earliest place it is used.
     */
    @JvmField
    val debugMatchByView = lazy { contentView.findViewById<PowerListView>(online.lihon.tiktok.R.id.qq6) }

    val hierarchyData: HierarchyData
        get() = editStickerScene.value

    override val viewModel: SeriesDetailVideoListViewModel
        get() = debugMatcherView.value

    override val listAssem: PowerListView
        get() = debugMatchByView.value

    /**
     * The footer follows list state, and loading starts 3 items before the end.
     */
    override fun getListConfig(): ListConfig {
        return ListConfig().apply {
            isChangeFooterWithState = true
            preloadCount = 3
            hasFixedSize = false
            loadMoreFooterCellClass = LoadingFooterCell::class.java
        }
    }

    /**
     * super runs before cleanup. The cache is keyed by collectionId from the current
     * collectionDetail, and it is skipped entirely when no cache service is registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.getPlayProgressService()?.release()
        val cacheService = MiniDramaCacheServiceHolder.get()
        if (cacheService != null) {
            // The cast throws ClassCastException if the state is ever a different type; onResume
            // relies on the same cast.
            val model = (viewModel.currentState as SeriesDetailState).collectionDetail.get()
            cacheService.getCache(model?.collectionId)?.clear()
        }
    }

    override fun onResume() {
        super.onResume()
        // A refetch happens only when continueInfo is set; otherwise resume goes straight to the
        // page and list.
        if ((viewModel.currentState as SeriesDetailState).continueInfo.get() != null) {
            val model = viewModel
            val seriesId = model.getSeriesMeta().seriesId
            val enterFrom = model.getSeriesMeta().enterFrom
            val enterMethod = model.getSeriesMeta().enterMethod
            // disposeOnClear ties the subscription to the view model, so a reply that arrives
            // after clearing is dropped. The request runs on the IO scheduler and hands its
            // response to onContinueFetched on the main thread. Because the call is asynchronous,
            // onPageResume below usually runs before that response arrives.
            model.disposeOnClear(
                SeriesFetchFacade.fetch(
                    null,
                    SeriesVideoListRequest(
                        seriesId, 0, 0L, "continue", FetchDirection.FORWARD,
                        "mini_drama_container", enterFrom, enterMethod
                    ),
                    false, null, null, null, null, null
                ).subscribeOn(IoScheduler.get())
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe { response -> model.onContinueFetched(response) }
            )
        }
        viewModel.onPageResume()
        listAssem.resume()
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        val hierarchyData = hierarchyData
        // The custom fonts are applied only when darkTextColors is present. The title gets 16dp
        // text with a 21dp line height, and the two nested layouts get 14dp with 18dp through
        // applyFontConfig.
        if (hierarchyData.darkTextColors != null) {
            creationVmLazy = contentView.findViewById<ViewGroup?>(online.lihon.tiktok.R.id.v7b).apply {
                ViewUtils.setVisibility(0, this)
            }
            val viewSeriesTitle = contentView.findViewById<CustomView16>(online.lihon.tiktok.R.id.z_m)
            val paint = Paint()
            paint.textSize = DpConverter.dpToPx(16)
            val lineHeight = DpConverter.dpToPx(21)
            viewSeriesTitle.fontConfig = FontConfig(lineHeight, paint)
            applyFontConfig(contentView.findViewById(online.lihon.tiktok.R.id.wjf))
            applyFontConfig(contentView.findViewById(online.lihon.tiktok.R.id.wjg))
        }
        // These three fields are assigned only here, so they stay null until the view is created;
        // bindCover reads debugScoreView.
        debugScoreView = contentView.findViewById(online.lihon.tiktok.R.id.qq9)
        buildFlag = contentView.findViewById(online.lihon.tiktok.R.id.video_list_section)
        apiComponent = contentView.findViewById(online.lihon.tiktok.R.id.qqv)

        val context = contentView.context
        // The anonymous subclass overrides nothing and behaves like a plain vertical
        // LinearLayoutManager.
        val layoutManager = object : LinearLayoutManager(context) {
        }
        listAssem.layoutManager = layoutManager
        listAssem.applyConfig(viewModel.config)

        // Any change of scrollToTop jumps to position 0; the value itself is ignored.
        viewModel.asyncSubscribe(SeriesDetailState::scrollToTop) { _ ->
            listAssem.scrollToPosition(0)
        }

        // Any change to items makes the list visible, including a change to an empty list.
        viewModel.asyncSubscribe(SeriesDetailState::items) { _ ->
            listAssem.visibility = View.VISIBLE
        }

        // Each coverStatus change is routed to bindCover.
        SubscribeHelper.selectSubscribe(
            this,
            viewModel,
            SeriesDetailState::coverStatus,
            SubscriptionConfigs.defaultConfig(),
            { status -> bindCover(status) },
            4
        )

        // Inflated with listAssem as parent only for layout params, since attachToRoot is false;
        // this method only drives the visibility of the footer and its children.
        val footerView = ViewUtils.inflate(
            ViewUtils.layoutInflater(listAssem.context),
            online.lihon.tiktok.R.layout.biq,
            listAssem,
            false
        )
        val textView = footerView.findViewById<TuxTextView>(online.lihon.tiktok.R.id.qqn)
        val iconView = footerView.findViewById<TuxIconView>(online.lihon.tiktok.R.id.qqm)

        // true makes the footer, text and icon VISIBLE, and false makes all three GONE, so they
        // always switch together.
        SubscribeHelper.selectSubscribe(
            this,
            viewModel,
            SeriesDetailState::footerVisible,
            SubscriptionConfigs.defaultConfig(),
            { showFooter: Boolean ->
                val visibility = if (showFooter) View.VISIBLE else View.GONE
                footerView.visibility = visibility
                textView.visibility = visibility
                iconView.visibility = visibility
            },
            4
        )
    }

    fun bindCover(status: StatusModel) {
        // If contentView has no context, isDark is false and the light image is used.
        val isDark = contentView.context?.let { context -> DarkModeChecker.isDarkMode(context) } == true
        val request = ImageLoader.load(
            if (isDark) PaidContentImageSettings.LIZ().couldntLoadImage.dark else PaidContentImageSettings.LIZ().couldntLoadImage.light
        )
        // When debugScoreView is still null, the request is given a null context.
        request.withContext(debugScoreView?.context)
        request.fetch(CoverBitmapCallback(this, status))
    }

    /**
     * Styles only the first match. For example, text "abcabc" with keyword "bc" gets spans over
     * indices 1 to 3. If there is no match, the text comes back unstyled.
     */
    fun highlightKeyword(text: String, keyword: String): Spannable {
        val builder = SpannableStringBuilder(text)
        val startIndex = text.indexOf(keyword).takeIf { it >= 0 }
        if (startIndex != null) {
            val spanTextStyle = TextStyleSpan(61, false)

            // runCatching swallows a failing setSpan, so the text is still returned without that
            // span.
            runCatching {
                builder.setSpan(spanTextStyle, startIndex, startIndex + keyword.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // Falls back to color 0, which is fully transparent, when assemContext is null.
            val colorPrimaryAttr = assemContext?.let { AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a2c, it) } ?: 0

            val spanColor = ForegroundColorSpan(colorPrimaryAttr)
            runCatching {
                builder.setSpan(spanColor, startIndex, startIndex + keyword.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        // Returns a SpannableString copy of the builder rather than the builder itself.
        return SpannableString.valueOf(builder)
    }

    companion object {
        @JvmStatic
        fun applyFontConfig(layout: ConstraintLayout) {
            val paint = Paint()
            paint.textSize = DpConverter.dpToPx(14)
            val lineHeight = DpConverter.dpToPx(18)
            val fontConfig = FontConfig(lineHeight, paint)
            layout.findViewById<CustomView16>(online.lihon.tiktok.R.id.z_8).fontConfig = fontConfig
            layout.findViewById<CustomView16>(online.lihon.tiktok.R.id.xs6).fontConfig = fontConfig
        }
    }
}
