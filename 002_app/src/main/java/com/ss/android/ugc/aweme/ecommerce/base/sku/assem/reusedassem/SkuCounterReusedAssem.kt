package com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem

import common.AttrResolver
import common.BackgroundBuilder
import common.DarkModeDetector
import app.ui.DensityUtils2
import common.DimenUtils
import app.ui.DpConverter
import common.LeftIconStateObserver
import common.QuantityKeyListener
import common.QuantityTextWatcher
import common.RightIconStateObserver
import common.SkuActionKey
import common.SkuCounterCallback
import app.ui.SkuEnterInfo
import common.SkuEventKeyA
import common.SkuEventKeyB
import common.SkuEventKeyC
import common.SkuEventKeyD
import common.SkuStateKeyA
import common.SkuStateKeyB
import common.SkuStatusKey
import common.StringBuilderUtils
import app.ui.SubscribeHelper
import app.ui.ViewHider
import common.ViewUtils

import Y.ACListenerS143S0100000_16_I1
import Y.ATListenerS348S0200000_16_I1

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuCommonConfig
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomSkuPromotionAndScreenEfficiencyConfig

import kotlin.jvm.internal.AFwS231S0000000_16_I1
import kotlin.jvm.internal.AwS381S0200000_16_I1
import kotlin.jvm.internal.AwS443S0200000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import kotlin.jvm.internal.AwS581S0100000_16_I1

import online.lihon.tiktok.R

class SkuCounterReusedAssem : SkuPanelBaseReusedAssem(), SkuCounterCallback {
    @JvmField
    var leftIcon: TuxIconView? = null

    @JvmField
    var rightIcon: TuxIconView? = null

    @JvmField
    var quantityInput: EditText? = null

    @JvmField
    var unitView: TuxTextView? = null

    @JvmField
    var container: LinearLayout? = null

    @JvmField
    var stepperContainer: LinearLayout? = null

    @JvmField
    var topDivider: View? = null

    @JvmField
    var bottomDivider: View? = null

    @JvmField
    var titleView: TuxTextView? = null

    @JvmField
    var subtitleView: TuxTextView? = null

    @JvmField
    var errorView: TuxTextView? = null

    @JvmField
    var lastSelectedId: Long = -1L

    @JvmField
    var lastQuantity: Int = -1

    override fun onPanelInit() {
        val viewModel = getViewModel()
        val qc = SkuActionKey.INSTANCE
        viewModel.subscribeSkuState(AwS550S0100000_16_I1(this, 1130), qc)
        viewModel.subscribeSelectState(SkuStatusKey.INSTANCE, SkuEventKeyB.INSTANCE, AwS581S0100000_16_I1(this, 343))
        viewModel.subscribeSelectState(SkuStateKeyA.INSTANCE, SkuStateKeyB.INSTANCE, AwS443S0200000_16_I1(viewModel, this, 38))
        val q = SkuEventKeyC.INSTANCE
        viewModel.subscribeSkuState(AwS381S0200000_16_I1(viewModel, this, 382), q)
        val viewModel1 = getViewModel()
        SubscribeHelper.subscribe(this, viewModel1, SkuEventKeyD.INSTANCE, null, AFwS231S0000000_16_I1.`get$arr$`(7), 6)
        SubscribeHelper.subscribe(this, viewModel1, SkuEventKeyA.INSTANCE, null, AFwS231S0000000_16_I1.`get$arr$`(8), 6)
    }

    override fun onPanelReady() {
        topDivider = findViewById(R.id.n92)
        bottomDivider = findViewById(R.id.uo3)
        titleView = findViewById(R.id.wlr) as TuxTextView?
        leftIcon = findViewById(R.id.wlp) as TuxIconView?
        rightIcon = findViewById(R.id.wlq) as TuxIconView?
        quantityInput = findViewById(R.id.wlo) as EditText?
        unitView = findViewById(R.id.wln) as TuxTextView?
        container = findViewById(R.id.wm0) as LinearLayout?
        stepperContainer = findViewById(R.id.wks) as LinearLayout?
        subtitleView = findViewById(R.id.q4r) as TuxTextView?
        errorView = findViewById(R.id.q4q) as TuxTextView?
        val view = getContentView()
        if (EcomSkuPromotionAndScreenEfficiencyConfig.isEnabled()) {
            getEnterInfo()
            ViewHider.updateVisibility(SkuEnterInfo.getCounterVisibility(), view)
            DensityUtils2.setVerticalPadding(DimenUtils.roundToPx(DpConverter.dpToPx(0)), view)
        }
        (findViewById(R.id.tk3) as LinearLayout).orientation = 0
        val view1 = subtitleView
        DensityUtils2.setStartMargin(DimenUtils.roundToPx(DpConverter.dpToPx(4)), view1)
        val view2: TextView? = titleView
        if (view2 != null) {
            view2.text = StringBuilderUtils.build(StringBuilderUtils.obtain().append(requireContext().getString(2131833367)).append(':'))
        }
        ViewUtils.setClickListener(rightIconView(), ACListenerS143S0100000_16_I1(this, 39))
        val i = AwS519S0100000_16_I1(this, 2090)
        getViewModel().getPanelCache().register(RightIconStateObserver(i))
        ViewUtils.setClickListener(leftIconView(), ACListenerS143S0100000_16_I1(this, 40))
        val i1 = AwS519S0100000_16_I1(this, 2091)
        getViewModel().getPanelCache().register(LeftIconStateObserver(i1))
        val view3: View = quantityInputView()!!
        view3.setOnTouchListener(ATListenerS348S0200000_16_I1(view3, this, 2))
        val text = quantityInputView()!!
        text.addTextChangedListener(QuantityTextWatcher(text, this))
        quantityInputView()!!.keyListener = QuantityKeyListener()
        val view4 = titleView
        if (view4 != null) {
            getEnterInfo()
            view4.setTuxFont(42)
        }
        val view5 = titleView
        if (view5 != null) {
            getEnterInfo()
            view5.setTextColorRes(R.attr.a2a)
        }
        val view6 = leftIconView()
        getEnterInfo()
        DarkModeDetector.applyToIcon(SkuEnterInfo.getCounterStyle(), view6)
        val text1 = quantityInputView()
        getEnterInfo()
        DarkModeDetector.applyToInput(SkuEnterInfo.getCounterStyle(), text1)
        val view7 = rightIconView()
        getEnterInfo()
        DarkModeDetector.applyToIcon(SkuEnterInfo.getCounterStyle(), view7)
        val view8: View? = container
        if (view8 != null) {
            val backgroundBuilder = BackgroundBuilder()
            backgroundBuilder.cornerRadius = DpConverter.dpToPx(6)
            backgroundBuilder.solidColorAttr = R.attr.a0q
            view8.background = backgroundBuilder.build(view8.context)
        }
        val view9: View? = stepperContainer
        if (view9 != null) {
            val backgroundBuilder = BackgroundBuilder()
            backgroundBuilder.strokeWidth = DimenUtils.roundToPx(DpConverter.dpToPx(1))
            backgroundBuilder.strokeColorAttr = R.attr.a0o
            // Same radius on all four corners
            backgroundBuilder.topEndRadius = (getEnterInfo() as SkuEnterInfo).getCornerRadius()
            backgroundBuilder.topStartRadius = (getEnterInfo() as SkuEnterInfo).getCornerRadius()
            backgroundBuilder.bottomEndRadius = (getEnterInfo() as SkuEnterInfo).getCornerRadius()
            backgroundBuilder.bottomStartRadius = (getEnterInfo() as SkuEnterInfo).getCornerRadius()
            val struct: ProductPackStruct? = getViewModel().productPackStruct
            if (struct != null) {
                val skuCommonConfig: SkuCommonConfig? = struct.skuCommonConfig
                if (skuCommonConfig != null && skuCommonConfig.isQuantityEditable == false) {
                    backgroundBuilder.solidColorAttr = R.attr.a0q
                }
            }
            view9.background = backgroundBuilder.build(requireContext())
        }
        val context2: Context? = getContext2()
        if (context2 != null) {
            val integer: Int? = AttrResolver.resolveColor(R.attr.a0o, context2)
            if (integer != null) {
                val intValue: Int = integer
                val view10 = topDivider
                if (view10 != null) {
                    view10.setBackgroundColor(intValue)
                }
                val view11 = bottomDivider
                if (view11 != null) {
                    view11.setBackgroundColor(intValue)
                }
            }
        }
    }

    fun quantityInputView(): EditText? {
        val text = quantityInput
        if (text != null) {
            return text
        }
        return null
    }

    fun leftIconView(): TuxIconView? {
        val view = leftIcon
        if (view != null) {
            return view
        }
        return null
    }

    fun rightIconView(): TuxIconView? {
        val view = rightIcon
        if (view != null) {
            return view
        }
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.b00
    }

    override fun onBind(item: Any?) {}
}
