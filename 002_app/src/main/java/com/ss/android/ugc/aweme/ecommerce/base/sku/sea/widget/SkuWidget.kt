package com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget

import X.AnimationEffectTypeA
import X.BannerView3
import X.ConstraintLayoutParams
import X.CoroutineLauncher2
import X.DimenUtils
import X.DpConverter
import X.JediSubscribeHelper
import X.MainDispatcher
import X.PropCheckedListener
import X.SkuClearEvent
import X.SkuLoadCoroutine
import X.SkuPropListView
import X.SkuSelectEvent
import X.SkuSelectSource
import X.SkuSizeEvent
import X.SkuStateEvent
import X.ViewBinder6
import X.ViewUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.strategy.SeaSkuPanelFragment
import kotlin.jvm.internal.AFwS137S0000000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import kotlin.jvm.internal.AwS581S0100000_16_I1
import kotlin.jvm.internal.AwS611S0100000_16_I1
import online.lihon.tiktok.R
import ecommerce.clicklisteners.ClickHandler2

class SkuWidget(val panelFragment: SeaSkuPanelFragment) : SkuPanelBaseWidget() {

    companion object {
        @JvmField
        val zeroSpacing: Int = DimenUtils.toPxInt(DpConverter.dpToPx(0))
        @JvmField
        val smallSpacing: Int = DimenUtils.toPxInt(DpConverter.dpToPx(8))
        @JvmField
        val largeSpacing: Int = DimenUtils.toPxInt(DpConverter.dpToPx(16))
        @JvmField
        val mediumSpacing: Int = DimenUtils.toPxInt(DpConverter.dpToPx(12))
        @JvmField
        val tinySpacing: Int = DimenUtils.toPxInt(DpConverter.dpToPx(6))
    }

    override val layoutId: Int
        get() = R.layout.ayr
    lateinit var checkGroup: SkuPropListView

    var lifecycleHelper: BannerView3? = null
    lateinit var contentContainer: LinearLayout

    // ── Content ─────────────────────────────────────────────────────

    override fun bindEvents() {
        checkGroup.setCheckedChangeListener(PropCheckedListener(this))

        JediSubscribeHelper.subscribe(this, getViewModel(), SkuStateEvent.INSTANCE, AwS581S0100000_16_I1(this, 97))
        JediSubscribeHelper.subscribeAll(
            this,
            getViewModel(),
            SkuSelectEvent.INSTANCE,
            SkuSelectSource.INSTANCE,
            AwS611S0100000_16_I1(this, 10)
        )
        JediSubscribeHelper.subscribe(this, getViewModel(), SkuSizeEvent.INSTANCE, AwS581S0100000_16_I1(this, 98))

        CoroutineLauncher2.launch(
            getViewModel(),
            MainDispatcher.INSTANCE,
            SkuLoadCoroutine(this, null)
        )

        JediSubscribeHelper.subscribe(this, getViewModel(), SkuClearEvent.INSTANCE, AwS581S0100000_16_I1(this, 96))
    }

    override fun initViews() {
        contentContainer = findView(R.id.wmo) as LinearLayout

        val skuPropListView = SkuPropListView(host.context)
        skuPropListView.id = R.id.et0
        checkGroup = skuPropListView
        ViewUtils.resetView(contentContainer)
        contentContainer.addView(checkGroup)
    }

    /**
     * 在属性组容器中添加一个尺码表按钮 TextView。
     *
     * @param showSalePropId 产品返回的 show_sale_prop_id
     * @param parent 属性组容器，按钮会被添加到此容器中
     * @return 新创建按钮的 view id，失败返回 null
     */
    fun addSizeGuideButton(showSalePropId: String?, parent: ViewGroup): Int? {
        // 从 ProductBase 获取 SizeGuide
        val sizeGuide = getViewModel().productPackStruct?.baseInfo?.sizeGuide ?: return null

        if (!getViewModel().isSelectable() && (sizeGuide.isOutstanding != true || sizeGuide.sizeGuideImage == null)) return null

        if (showSalePropId.isNullOrBlank() || showSalePropId != sizeGuide.showSalePropId) return null

        // 创建按钮
        val guideButton = TuxTextView(parent.context, null, 6, 0).also {
            it.setTag(R.id.ex3, panelFragment)
            it.id = View.generateViewId()
            it.text = sizeGuide.skuSizeGuideTitle
            it.setTuxFont(61)
            it.setTextColorRes(R.attr.a2g)
        }

        // 添加到父容器
        val layoutParams = ConstraintLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            topToTop = 0
            endToEnd = 0
            bottomToBottom = 0
        }
        parent.addView(guideButton, layoutParams)

        ViewUtils.attachAction(ClickHandler2(this, guideButton, 31), guideButton)
        ViewBinder6.bindWithParams(
            guideButton,
            AnimationEffectTypeA(),
            AFwS137S0000000_16_I1.`get$arr$`(366),
            AwS550S0100000_16_I1(this, 527)
        )

        return guideButton.id
    }

    // ── Listener ────────────────────────────────────────────────────

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    override fun onDestroy() {
        active = true
        lifecycleHelper?.setPaused(false)
    }

    override fun onPause() {
        lifecycleHelper?.setPaused(true)
    }

    override fun onResume() {
        withState(getViewModel(), AwS550S0100000_16_I1(this, 378))
    }
}
