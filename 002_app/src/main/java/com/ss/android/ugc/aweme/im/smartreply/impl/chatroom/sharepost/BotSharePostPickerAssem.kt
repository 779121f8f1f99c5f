package com.ss.android.ugc.aweme.im.smartreply.impl.chatroom.sharepost

import android.view.View
import X.AccountService2
import X.AssemConfig
import X.AssemLazyConfig
import X.AssemVMFactory
import X.AwemeDataSource2
import X.BotSharePostPickerInitializer
import X.DimenUtils
import X.DpConverter
import X.FragmentUtils3
import X.GradientDrawableBuilder
import X.IdleRequestState
import X.LazyFactory
import X.ListEmptySubscriber
import X.ListErrorSubscriber
import X.ListLoadMoreSubscriber
import X.ListLoadSubscriber
import X.ListRefreshSubscriber
import X.ListRetrySubscriber
import X.ListSelectSubscriber
import X.ListSelectionCallback
import X.ListStateSubscriber
import X.ListSubmitSubscriber
import X.MessageState2
import X.PowerListSpanLookup
import X.PowerListView
import X.RtlUtils
import X.SharePostAwemePager
import X.SharePostItemDecoration
import X.StatusModel
import X.StatusView
import X.SubscribeConfig
import X.SubscribeHelper
import X.TuxIconParams
import X.ViewUtils
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.skeleton.TuxSkeletonLayout
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.profile.IProfileService
import kotlin.jvm.internal.AFwS201S0000000_29_I1
import kotlin.jvm.internal.AFwS226S0000000_13_I1
import kotlin.jvm.internal.AwS532S0100000_29_I1
import online.lihon.tiktok.R
import Y.ClickListenerLambda
import Y.ScrollListenerLambda
import Y.ViewModelKeyLambda

class BotSharePostPickerAssem : UIContentAssem() {

    val viewModel: BotSharePostPickerViewModel by run {
        val viewModelClass = BotSharePostPickerViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.defaultOwner(this, viewModelClass),
            AssemConfig,
            AssemLazyConfig.DEFAULT,
            ViewModelKeyLambda(viewModelClass, 237),
            BotSharePostPickerInitializer,
            null,
            true,
        )
    }

    val status = StatusModel()
    val powerListLazy = LazyFactory.create(AwS532S0100000_29_I1(this, 733))
    val statusViewLazy = LazyFactory.create(AwS532S0100000_29_I1(this, 735))
    val skeletonLayoutLazy = LazyFactory.create(AwS532S0100000_29_I1(this, 734))
    val headerViewLazy = LazyFactory.create(AwS532S0100000_29_I1(this, 732))
    var gridLayoutManager: BotSharePostPickerGridLayoutManager? = null

    fun getPowerList(): PowerListView? = powerListLazy.value as PowerListView?

    fun getStatusView(): StatusView? = statusViewLazy.value as StatusView?

    fun getSkeletonLayout(): TuxSkeletonLayout? = skeletonLayoutLazy.value as TuxSkeletonLayout?

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        LJJIZ().findViewById<TuxIconView>(R.id.cfy)?.let { closeBtn ->
            ViewUtils.setClickHandler(closeBtn, ClickListenerLambda(this, 170))
            val closeDrawable = TuxIconParams().apply {
                width = DimenUtils.toPx(DpConverter.dp(20))
                height = DimenUtils.toPx(DpConverter.dp(20))
                iconRes = R.raw.icon_x_mark_small
                tintAttr = R.attr.a2c
            }.build(closeBtn.context)
            val bgDrawable = GradientDrawableBuilder().apply {
                width = DimenUtils.toPx(DpConverter.dp(28))
                height = DimenUtils.toPx(DpConverter.dp(28))
                colorAttr = R.attr.a0q
                radius = DpConverter.dp(20)
            }.build(closeBtn.context)
            closeBtn.setImageDrawable(RtlUtils.applyMirror(closeDrawable, bgDrawable))
        }
        getSkeletonLayout()?.apply {
            setPreviewItemRes(R.layout.ci4)
            setAnimationDuration(800L)
        }
        getPowerList()?.apply {
            clipToPadding = false
            val manager = BotSharePostPickerGridLayoutManager(this, this@BotSharePostPickerAssem, context)
            gridLayoutManager = manager
            manager.spanSizeLookup = PowerListSpanLookup(this)
            layoutManager = manager
            registerCells(BotSharePostAwemeCell::class.java, BotSharePostLoadMoreFooterCell::class.java)
            getPowerList()?.setPadding(
                DimenUtils.toPx(DpConverter.dp(2)),
                0,
                DimenUtils.toPx(DpConverter.dp(2)),
                DimenUtils.toPx(DpConverter.dp(88))
            )
            addItemDecoration(SharePostItemDecoration(this@BotSharePostPickerAssem))
            addOnScrollListener(ScrollListenerLambda(this@BotSharePostPickerAssem, 4))
        }
        (FragmentUtils3.findFragment(this) as? BotSharePostPickerFragment)?.onDismissCallback =
            AwS532S0100000_29_I1(this, 1056)

        val model = viewModel
        selectSubscribe(
            model,
            ListStateSubscriber,
            ListErrorSubscriber,
            ListRefreshSubscriber,
            ListEmptySubscriber,
            ListLoadSubscriber,
            SubscribeConfig.create(model.usedInReusedScene),
            null,
            ListSelectionCallback(this),
        )

        SubscribeHelper.subscribe(
            this, viewModel, ListSelectSubscriber,
            null, AFwS226S0000000_13_I1.`get$arr$`(32), 6
        )
        SubscribeHelper.subscribe(
            this, viewModel, ListRetrySubscriber,
            null, AFwS226S0000000_13_I1.`get$arr$`(29), 6
        )
        SubscribeHelper.subscribe(
            this, viewModel, ListLoadMoreSubscriber,
            null, AFwS226S0000000_13_I1.`get$arr$`(30), 6
        )
        SubscribeHelper.subscribe(
            this, viewModel, ListSubmitSubscriber,
            null, AFwS226S0000000_13_I1.`get$arr$`(31), 6
        )
        viewModel.apply {
            if (pagingLoader != null) return@apply
            awemeDataSource = pluggableSpiForReal(IProfileService::class.java)?.createAwemeModel() as? AwemeDataSource2
            pagingLoader = awemeDataSource?.let {
                SharePostAwemePager(this).apply { bind(it) }
            }
            if (pagingLoader != null) {
                refresh()
            } else {
                setState(AFwS201S0000000_29_I1.`get$arr$`(104))
            }
        }
    }

    fun resetStatusView() {
        getStatusView()?.apply {
            ViewUtils.updateVisibility(this, View.GONE)
            ViewUtils.setClickListener(this, null)
            setClickable(false)
            setTouchDelegate(null)
            setStatus(this@BotSharePostPickerAssem.status)
            if (getLayoutParams().height != -1) {
                val params = getLayoutParams()
                params.height = -1
                ViewUtils.applyLayoutParams(this, params)
            }
        }
    }

    fun loadMoreIfNeeded() {
        val s = viewModel.state_2 as MessageState2
        if (!s.pageState.hasMore || s.pageState.loading || s.status != IdleRequestState) return

        val lm = gridLayoutManager ?: return
        val total = s.items.size
        if (total <= 0) return

        // Request the next page once the last visible item is within three of the end.
        val lastVisible = lm.findLastVisibleItemPosition()
        if (lastVisible >= total - 1 - 3) {
            viewModel.apply {
                val st = state_2 as MessageState2
                if (st.pageState.hasMore && !st.pageState.loading && st.status == IdleRequestState) {
                    if (pagingLoader?.isLoading() == true) return
                    if (
                        pagingLoader?.loadMore(
                            4,
                            true,
                            AccountService2.get().curUserId ?: "",
                            0,
                            7000,
                            AccountService2.get().currentUser?.secUid,
                        ) == true
                    ) {
                        setState(AFwS201S0000000_29_I1.`get$arr$`(199))
                    }
                }
            }
        }
    }

    fun setSkeletonLoading(layout: TuxSkeletonLayout, loading: Boolean) {
        layout.setPadding(
            layout.paddingLeft,
            if (loading) DimenUtils.toPx(DpConverter.dp(12)) else 0,
            layout.paddingRight,
            layout.paddingBottom
        )
        layout.setLoading(loading)
    }

    override fun onDestroy() {
        super.onDestroy()
        getSkeletonLayout()?.apply {
            animator?.cancel()
        }
    }

    fun updateStatusViewHeight() {
        val view = getStatusView() ?: return
        view.setLayoutVariant(1)
        val maxHeight = (LJJIZ().context.resources.displayMetrics.heightPixels * 0.75f).toInt()
        val topFixedHeight = (headerViewLazy.value as View?)?.takeIf { it.height > 0 }?.height
            ?: DimenUtils.toPx(DpConverter.dp(96))
        val bottomFixedHeight = DimenUtils.toPx(DpConverter.dp(24))
        val targetHeight = (maxHeight - (topFixedHeight + bottomFixedHeight)).coerceAtLeast(0)
        if (view.layoutParams.height != targetHeight) {
            val params = view.layoutParams
            params.height = targetHeight
            ViewUtils.applyLayoutParams(view, params)
        }
    }
}
