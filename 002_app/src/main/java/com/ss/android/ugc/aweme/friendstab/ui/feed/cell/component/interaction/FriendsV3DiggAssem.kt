package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interaction

import app.ui.AssemKeys
import app.ui.AssemViewModelDelegates
import app.ui.AuthorUtils
import app.ui.AwemeHolder
import app.ui.AwemeUtils
import app.ui.CompactStyleExperiment
import app.ui.DensityUtils
import app.ui.DiggDispatchEventRef
import app.ui.DiggRefreshEventRef
import app.ui.DiggStateEventRef
import app.ui.DiggVMInitializer
import app.ui.DispatcherProvider
import app.ui.DoubleClickEventPropertyRef
import app.ui.EventVMInitializer
import app.ui.HideStyleExperiment
import app.ui.InteractionCountSetting
import app.ui.ItemUpdateEventRef
import app.ui.ItemViewModelScope
import app.ui.LazyStrategyConfig
import app.ui.ListChecks
import app.ui.NumberUtils
import app.ui.RtlUtils
import app.ui.SharedViewModelScope
import app.ui.SlotTrace
import app.ui.SubscribeHelper
import app.ui.TintLikeToggleView
import app.ui.VideoVMInitializer
import app.ui.ViewHider
import app.ui.ViewModelConfigs
import app.ui.ViewUtils
import app.ui.ViewVisibility
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.BaseFriendsV3CellUISlotAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3EventDispatchViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggVM
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AFwS241S0000000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1
import Y.ACListenerS153S0100000_26_I1
import Y.AObjectS91S0100000_26_I1
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import online.lihon.tiktok.R

/**
 * 好友 v3 的点赞按钮 Assem。
 */
class FriendsV3DiggAssem : BaseFriendsV3CellUISlotAssem() {

    var showCountCache: Boolean? = null
    var countMaxWidthCache: Int? = null

    // lazyStrategy < 0 时通过 Lazy 取值，否则使用字段缓存
    val lazyStrategy: Int = LazyStrategyConfig.mode

    val diggVM: VideoDiggVM by AssemViewModelDelegates.assemViewModel(
        this,
        AssemKeys.keyOf(this, VideoDiggVM::class),
        ItemViewModelScope.INSTANCE,
        ViewModelConfigs.DEFAULT,
        AObjectS91S0100000_26_I1(VideoDiggVM::class, 84),
        null,
        DiggVMInitializer.INSTANCE
    )
    private val eventVM: FriendsV3EventDispatchViewModel by AssemViewModelDelegates.assemViewModel(
        this,
        AssemKeys.keyOf(this, FriendsV3EventDispatchViewModel::class),
        SharedViewModelScope.INSTANCE,
        ViewModelConfigs.DEFAULT,
        AObjectS91S0100000_26_I1(FriendsV3EventDispatchViewModel::class, 85),
        null,
        EventVMInitializer.INSTANCE
    )
    val videoVMLazy =
        AssemViewModelDelegates.lazyViewModel(this, VideoViewModel::class, VideoVMInitializer.INSTANCE)

    val likeViewLazy = lazy(LazyThreadSafetyMode.NONE, AwS529S0100000_26_I1(this, 439))
    val optionLayoutLazy = lazy(LazyThreadSafetyMode.NONE, AwS529S0100000_26_I1(this, 440))
    val countViewLazy = lazy(LazyThreadSafetyMode.NONE, AwS529S0100000_26_I1(this, 438))
    val contentFrameLazy = lazy(LazyThreadSafetyMode.NONE, AwS529S0100000_26_I1(this, 437))
    val showCountLazy = if (lazyStrategy < 0) lazy(AFwS149S0000000_26_I1.`get$arr$`(251)) else null
    val countMaxWidthLazy = if (lazyStrategy < 0) lazy(AwS529S0100000_26_I1(this, 441)) else null

    val viewListener = ACListenerS153S0100000_26_I1(this, 74)

    val countView: TuxTextView
        get() = countViewLazy.value as TuxTextView

    fun isEnabled(): Boolean {
        if (lazyStrategy < 0) {
            return showCountLazy!!.value as Boolean
        }
        var enabled = showCountCache
        if (enabled == null) {
            enabled = InteractionCountSetting.isEnabled()
            showCountCache = enabled
        }
        return enabled
    }

    override fun getLayoutId(): Int {
        return if (isEnabled()) {
            R.layout.ccz
        } else {
            R.layout.ccy
        }
    }

    override fun onCreate() {
        super.onCreate()
        SubscribeHelper.subscribe(
            this,
            diggVM,
            DiggStateEventRef.INSTANCE,
            null,
            AFwS241S0000000_26_I1.`get$arr$`(161),
            6
        )
        SubscribeHelper.subscribe(
            this,
            eventVM,
            DiggDispatchEventRef.INSTANCE,
            null,
            AFwS241S0000000_26_I1.`get$arr$`(162),
            6
        )
        SubscribeHelper.subscribe(
            this,
            eventVM,
            DiggRefreshEventRef.INSTANCE,
            null,
            AFwS241S0000000_26_I1.`get$arr$`(163),
            6
        )
        val onItemUpdated = AwS560S0100000_26_I1(this, 484)
        eventVM.asyncSubscribe(ItemUpdateEventRef.INSTANCE, this) { onItemUpdated.invoke(it) }
        SubscribeHelper.subscribe(
            this,
            videoVMLazy.value as AssemViewModel,
            DoubleClickEventPropertyRef.INSTANCE,
            DispatcherProvider.main(),
            AFwS241S0000000_26_I1.`get$arr$`(160),
            4
        )
    }

    override fun onBind(item: Any?) {
        val aweme = (item as AwemeHolder).aweme
        if (AwemeUtils.hidesStats(aweme) && AuthorUtils.isRestricted(aweme.author)) {
            ViewUtils.setVisibility(8, contentView)
        } else if (AwemeUtils.hidesStats(aweme)) {
            ViewUtils.setVisibility(0, contentView)
            resetCountView()
        } else {
            ViewUtils.setVisibility(0, contentView)
            ViewVisibility.show(countView)
        }
    }

    override fun onBindPayloads(payload: Any?) {
        diggVM.updateContext(getHostContext())
    }

    override fun onUnbind() {
        diggVM.updateContext(null)
    }

    override fun onViewCreated(view: View) {
        val containerView = getContainerView()
        ViewUtils.setClickListener(viewListener, containerView)
        ViewUtils.setFrameClickListener(contentFrameLazy.value as FrameLayout, viewListener)
        ViewUtils.setLinearClickListener(optionLayoutLazy.value as LinearLayout, viewListener)

        if (isEnabled()) {
            val countTextView: TextView = countView
            var digitMaxWidth: Int?
            if (lazyStrategy < 0) {
                digitMaxWidth = countMaxWidthLazy!!.value as Int
            } else {
                digitMaxWidth = countMaxWidthCache
                if (digitMaxWidth == null) {
                    digitMaxWidth = (DensityUtils.screenWidth(contentView.context) * 0.1f).toInt()
                    countMaxWidthCache = digitMaxWidth
                }
            }
            countTextView.maxWidth = digitMaxWidth
            getContainerView().setPaddingRelative(
                NumberUtils.roundToInt(DensityUtils.dp(8)),
                0,
                NumberUtils.roundToInt(DensityUtils.dp(4)),
                0
            )
            RtlUtils.updatePadding(getContainerView(), null, null, 0, null, false, 27)
        }

        if (CompactStyleExperiment.isEnabled()) {
            getContainerView().setPaddingRelative(
                0,
                getContainerView().paddingTop,
                getContainerView().paddingEnd,
                getContainerView().paddingBottom
            )
            (likeViewLazy.value as TintLikeToggleView).setInactiveTintColorRes(R.attr.a2c)
            countView.setTextColorRes(R.attr.a2c)
        }
    }

    override fun hasPayloads(list: List<Any>?): Boolean {
        return !ListChecks.isNullOrEmpty(list)
    }

    override fun initLayout() {
        SlotTrace.runInSlotTrace(this, getLayoutId()) {
            super.initLayout()
        }
    }

    fun resetCountView() {
        countView.setText("0")
        if (HideStyleExperiment.isEnabled()) {
            ViewHider.hide(countView)
            return
        }
        ViewHider.hideLegacy(countView)
    }

    fun updateCount(digCount: String?) {
        if (digCount == null) {
            return
        }
        // "0" 用最小宽度，两位以内用固定宽度，更长时自适应
        val maxWidth = when {
            digCount == "0" -> NumberUtils.roundToInt(DensityUtils.dp(48))
            digCount.length <= 2 -> NumberUtils.roundToInt(DensityUtils.dp(56))
            else -> ViewGroup.LayoutParams.WRAP_CONTENT
        }

        val targetView = contentView
        val layoutParams = contentView.layoutParams
        layoutParams.width = maxWidth
        ViewUtils.applyLayoutParams(targetView, layoutParams)
        if (digCount == "0") {
            ViewHider.hide(countView)
        } else {
            countView.setText(digCount)
            ViewVisibility.show(countView)
        }
    }
}
