package com.ss.android.ugc.aweme.story.feed.common.collection.component

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.feed.collection.collection.ability.FeedCollectionProgressBarAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol
import common.AbilityHost
import app.ui.AssemButtonHelper
import common.AssemCoroutines
import app.ui.AssemKeyResolver
import common.AttrResolver
import common.AwemeUtils
import app.ui.BeforeCellGate
import app.ui.DarkModeChecker2
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.FragmentUtils3
import app.ui.LazyFactory3
import common.LazyValue
import app.ui.LazyValue4
import common.LoadCondition
import common.LoadStrategy
import common.LoadTrigger
import app.ui.MainThreadExecutor
import common.PriorityGroup
import common.ProgressBarView
import common.ProgressColorSpec
import common.ProgressLayoutSpec
import common.ProgressSeekBlock
import common.ProgressUpdateBlock
import common.PxConverter
import app.ui.ScreenUtils2
import app.ui.SubscribeHelper
import common.VideoPlayOwnerHolder
import common.VideoPlayStateProperty
import app.ui.ViewModelLazyFactory
import common.ViewUtils2
import common.VisibilityTracker
import kotlin.jvm.internal.AFwS241S0000000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import online.lihon.tiktok.R
import Y.ARunnableS122S0100000_26_I1
import Y.ARunnableS27S0101000_26_I1

/**
 * 合集进度条分段组件
 */
class FeedCollectionProgressBarComponent : BaseCellSlotComponent(),
    FeedCollectionProgressBarAbility, ComponentPriorityProtocol {

    @JvmField
    var progressBarView: ProgressBarView? = null

    // 进度条创建前收到的选中下标
    @Volatile
    @JvmField
    var pendingIndex: Int? = null

    @JvmField
    val interactAreaAbility: LazyValue4 = LazyFactory3.create(AwS529S0100000_26_I1(this, 828))

    @JvmField
    val progressAbility: LazyValue4 = LazyFactory3.create(AwS529S0100000_26_I1(this, 830))

    @JvmField
    val abilityHost: LazyValue4 = LazyFactory3.create(AwS529S0100000_26_I1(this, 827))

    @JvmField
    val videoPlayViewModel: LazyValue =
        ViewModelLazyFactory.lazyViewModel(this, VideoPlayViewModel::class, VideoPlayOwnerHolder.INSTANCE)

    override fun getLoadStrategy(): LoadStrategy? = null

    override fun isBlocking(): Boolean = false

    override fun setBlocking(blocking: Boolean) {
    }

    override fun onCellDestroy() {
        val value = abilityHost.value as AbilityHost?
        if (value != null) {
            FragmentUtils3.unregisterAbility(value, FeedCollectionProgressBarAbility::class.java, null)
        }
    }

    override fun initView() {
        // 异步加载布局,完成后再走父类的初始化
        AssemButtonHelper.inflateAsync(this, "story_layout_over_length_sliding_progress_bar", true) {
            super.initView()
        }
    }

    override fun getComponentKey(): String = AssemKeyResolver.resolve(this)

    override fun getLoadTrigger(): LoadTrigger? = null

    override fun getLayoutId(): Int = R.layout.fju

    override fun getComponentName(): String = "bottom_container_story_progress_bar"

    override fun getPriorityGroup(): PriorityGroup? = null

    override fun getLoadCondition(): LoadCondition? = null

    override fun onProgressChanged(progress: Float, index: Int, duration: Long) {
        AssemCoroutines.launch(this, ProgressUpdateBlock(this, index, progress, duration, null))
    }

    override fun onBind(data: Any) {
        val videoItemParams = data as VideoItemParams
        val value = interactAreaAbility.value as InteractAreaCommonAbility?
        value?.onAreaContent(this)
        AwemeUtils.isPhotoSlideShow(videoItemParams.aweme)
    }

    override fun onParentSet() {
        super.onParentSet()
        val value = abilityHost.value as AbilityHost?
        if (value != null) {
            FragmentUtils3.registerAbility(value, this, FeedCollectionProgressBarAbility::class.java, null, null)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        MainThreadExecutor.post(ARunnableS122S0100000_26_I1(this, 106))
        if (DarkModeChecker2.isDarkMode()) {
            val context = view.context
            val trackColor = AttrResolver.resolveColor(R.attr.ek, context) ?: -3355444
            val progressColor = AttrResolver.resolveColor(R.attr.es, context) ?: -1
            val cornerRadius = DpConverter.dp2px(2)
            val colorSpec = ProgressColorSpec(trackColor, progressColor, cornerRadius)
            val topMargin = DpConverter.dp2px(0)
            val horizontalMargin = DpConverter.dp2px(12)
            val gap = DpConverter.dp2px(4)
            val totalWidth = ScreenUtils2.getScreenWidth(context) - 2 * horizontalMargin
            // 按屏幕宽度的 5% 估算分段数量
            val segmentCount = ((totalWidth + gap) / (ScreenUtils2.getScreenWidth(context) * 0.05 + gap)).toInt()
            val height = DpConverter.dp2px(4)
            val layoutSpec = ProgressLayoutSpec(
                gap,
                height,
                (totalWidth - (segmentCount - 1) * gap) / segmentCount,
                topMargin,
                horizontalMargin,
                2,
                segmentCount,
                segmentCount - 2 - 1
            )
            val bar = ProgressBarView(context, colorSpec, layoutSpec)
            progressBarView = bar
            val index = pendingIndex
            if (index != null) {
                MainThreadExecutor.post(ARunnableS27S0101000_26_I1(index, bar, 24))
            }
            val barView: View? = progressBarView
            if (barView != null) {
                val barHeight = PxConverter.dp2px(4.0f, context)
                val params = FrameLayout.LayoutParams(-1, barHeight)
                params.gravity = 16
                ViewUtils2.removeFromParent(barView)
                barView.layoutParams = params
            }
            val root = contentView
            if (root is ViewGroup) {
                root.addView(progressBarView)
            }
        }
        if (!BeforeCellGate.isEnabled()) {
            val barView: View? = progressBarView
            if (barView != null) {
                val visibility = barView.visibility
                barView.visibility = 8
                VisibilityTracker.onVisibilityChanged(visibility, 8, barView)
            }
        }
        SubscribeHelper.subscribe(
            this,
            videoPlayViewModel.value as AssemViewModel,
            VideoPlayStateProperty.INSTANCE,
            DispatcherProvider.provide(),
            AFwS241S0000000_26_I1.`get$arr$`(52),
            4
        )
    }

    override fun isLazyInflate(): Boolean = false

    override fun getPriorityView(): View? = getSlotView()

    override fun isPreload(): Boolean = false

    override fun onIndexSelected(index: Int) {
        AssemCoroutines.launch(this, ProgressSeekBlock(this, index, null))
    }
}
