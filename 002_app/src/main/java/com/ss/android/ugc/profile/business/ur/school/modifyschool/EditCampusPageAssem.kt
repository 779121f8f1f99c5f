package com.ss.android.ugc.profile.business.ur.school.modifyschool

import app.ui.AssemEventBinder
import app.ui.AssemScopes
import app.ui.AssemVMFactory
import app.ui.AssemVMStores
import app.ui.AttrResolver
import app.ui.BottomMarginConfig
import app.ui.CampusEventKey
import app.ui.CampusInfoCardView
import app.ui.CampusStateInitializer
import app.ui.CampusStateKey
import app.ui.CampusStateSelector
import app.ui.CampusViewFactory
import app.ui.CampusViewHolder
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.DrawableBuilder
import app.ui.Enter
import app.ui.EventTracker
import app.ui.FlagRegistry
import app.ui.FragmentFinder
import app.ui.GraduationYearResultListener
import app.ui.LoadingDrawable
import app.ui.RoundedBorderDrawable
import app.ui.SubscriberConfigs
import app.ui.TouchUtil
import app.ui.ViewUtils

import Y.ACListenerS97S0200000_15_I1
import Y.AObjectS78S0100000_12_I1

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.lifecycle.lifecycleScope

import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar

import kotlin.jvm.internal.AFwS134S0000000_14_I1
import kotlin.jvm.internal.AwS380S0200000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1
import kotlin.jvm.internal.AwS610S0100000_15_I1

import online.lihon.tiktok.R

open class EditCampusPageAssem : CampusPageAssem(CampusViewHolder.EDIT_CAMPUS) {

    // Negative: dimensions come from the lazy delegates; otherwise they are cached in the fields below.
    val editModel: Int = FlagRegistry.flag

    val campusVM: CampusFlowViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.defaultKey(this, CampusFlowViewModel::class),
        AssemScopes.DEFAULT,
        AssemVMStores.DEFAULT,
        AObjectS78S0100000_12_I1(CampusFlowViewModel::class, 198),
        CampusStateInitializer.INSTANCE,
        null,
        true,
    )

    var headerStartCache: Int? = null
    var rowSideMarginCache: Int? = null
    var buttonBottomMarginCache: Int? = null
    var spinnerSizeCache: Int? = null
    var decorSizeCache: Int? = null
    var headerBottomCache: Int? = null
    var decorTopCache: Int? = null
    var buttonSideMarginCache: Int? = null
    var buttonHeightCache: Int? = null
    var decorEndCache: Int? = null
    var rowGapCache: Int? = null
    var headerTopCache: Int? = null

    var schoolRow: CampusInfoCardView? = null
    var majorRow: CampusInfoCardView? = null
    var saveButton: TuxTextView? = null
    var loadingImage: ImageView? = null
    var spinnerDrawable: LoadingDrawable? = null

    val headerTopLazy: Lazy<*>? = if (editModel < 0) lazy(AFwS134S0000000_14_I1.`get$arr$`(531)) else null
    val headerStartLazy: Lazy<*>? = if (editModel < 0) lazy(AFwS134S0000000_14_I1.`get$arr$`(530)) else null
    val headerBottomLazy: Lazy<*>? = if (editModel < 0) lazy(AFwS134S0000000_14_I1.`get$arr$`(526)) else null
    val decorSizeLazy: Lazy<*>? = if (editModel < 0) lazy(AFwS134S0000000_14_I1.`get$arr$`(528)) else null
    val decorTopLazy: Lazy<*>? = if (editModel < 0) lazy(AFwS134S0000000_14_I1.`get$arr$`(529)) else null
    val decorEndLazy: Lazy<*>? = if (editModel < 0) lazy(AFwS134S0000000_14_I1.`get$arr$`(527)) else null
    val rowSideMarginLazy: Lazy<*>? = if (editModel < 0) lazy(AFwS134S0000000_14_I1.`get$arr$`(533)) else null
    val rowGapLazy: Lazy<*>? = if (editModel < 0) lazy(AFwS134S0000000_14_I1.`get$arr$`(532)) else null
    val buttonHeightLazy: Lazy<*>? = if (editModel < 0) lazy(AFwS134S0000000_14_I1.`get$arr$`(535)) else null
    val buttonSideMarginLazy: Lazy<*>? = if (editModel < 0) lazy(AFwS134S0000000_14_I1.`get$arr$`(536)) else null
    val buttonBottomMarginLazy: Lazy<*>? = if (editModel < 0) lazy(AFwS134S0000000_14_I1.`get$arr$`(534)) else null
    val spinnerSizeLazy: Lazy<*>? = if (editModel < 0) lazy(AFwS134S0000000_14_I1.`get$arr$`(537)) else null

    final override fun buildContent() {
        val context = supervisor.context
        if (context == null) {
            super.buildContent()
            return
        }
        val navBar: TuxNavBar = CampusViewFactory.createNavBar(context, AwS518S0100000_15_I1(this, 1104))
        val scrollChild = LinearLayout(context)
        scrollChild.orientation = LinearLayout.VERTICAL
        scrollChild.addView(navBar)

        val headerText = TuxTextView(context, null, 6, 0)
        headerText.setTuxFont(123)
        headerText.setTextColorRes(R.attr.a2a)
        headerText.setText(2131848431)
        val headerParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        headerParams.marginStart = if (editModel < 0) {
            headerStartLazy!!.value as Int
        } else {
            headerStartCache ?: DimensionUtils.roundToInt(DensityUtils.dp(21)).also { headerStartCache = it }
        }
        headerParams.topMargin = if (editModel < 0) {
            headerTopLazy!!.value as Int
        } else {
            headerTopCache ?: run {
                val regular = DimensionUtils.roundToInt(DensityUtils.dp(40))
                val compact = DimensionUtils.roundToInt(DensityUtils.dp(8))
                (if (BottomMarginConfig.enabled) compact else regular).also { headerTopCache = it }
            }
        }
        headerParams.bottomMargin = if (editModel < 0) {
            headerBottomLazy!!.value as Int
        } else {
            headerBottomCache ?: run {
                val regular = DimensionUtils.roundToInt(DensityUtils.dp(36))
                val compact = DimensionUtils.roundToInt(DensityUtils.dp(32))
                (if (BottomMarginConfig.enabled) compact else regular).also { headerBottomCache = it }
            }
        }
        scrollChild.addView(headerText, headerParams)

        val schoolCard = CampusInfoCardView(context)
        schoolCard.setTitle(context.getString(2131848418))
        schoolCard.setArrowVisible(false)
        schoolRow = schoolCard
        val majorCard = CampusInfoCardView(context)
        majorCard.setTitle(context.getString(2131848423))
        majorCard.setArrowVisible(true)
        majorRow = majorCard
        val campusYearRow = CampusInfoCardView(context)
        campusYearRow.setTitle(context.getString(2131848426))
        campusYearRow.setContent(context.getString(2131848425))
        campusYearRow.setArrowVisible(false)
        for (row: View in listOf(schoolCard, majorCard, campusYearRow)) {
            val start = rowSideMargin()
            val end = rowSideMargin()
            val gap = if (editModel < 0) {
                rowGapLazy!!.value as Int
            } else {
                rowGapCache ?: DimensionUtils.roundToInt(DensityUtils.dp(16)).also { rowGapCache = it }
            }
            scrollChild.addView(row, CampusViewFactory.linearLayoutParams(-1, -2, start, 0, end, gap, 0, 64))
        }

        val root: ViewGroup = FrameLayout(context)
        root.addView(scrollChild)

        val decorImage = ImageView(context)
        val drawableBuilder = DrawableBuilder()
        drawableBuilder.iconRes = R.drawable.a0p
        decorImage.setImageDrawable(drawableBuilder.build(context))
        val decorParams = FrameLayout.LayoutParams(decorSize(), decorSize(), Gravity.TOP or Gravity.END)
        decorParams.topMargin = if (editModel < 0) {
            decorTopLazy!!.value as Int
        } else {
            decorTopCache ?: run {
                val regular = DimensionUtils.roundToInt(DensityUtils.dp(71))
                val compact = DimensionUtils.roundToInt(DensityUtils.dp(38))
                (if (BottomMarginConfig.enabled) compact else regular).also { decorTopCache = it }
            }
        }
        decorParams.marginEnd = if (editModel < 0) {
            decorEndLazy!!.value as Int
        } else {
            decorEndCache ?: run {
                val regular = DimensionUtils.roundToInt(DensityUtils.dp(13))
                val compact = DimensionUtils.roundToInt(DensityUtils.dp(12))
                (if (BottomMarginConfig.enabled) compact else regular).also { decorEndCache = it }
            }
        }
        root.addView(decorImage, decorParams)

        val button = TuxTextView(context, null, 6, 0)
        button.setText(2131848416)
        button.setTuxFont(102)
        button.gravity = Gravity.CENTER
        ViewUtils.setOnClick(button, ACListenerS97S0200000_15_I1(this, context, 22))
        button.setTextColorRes(R.attr.a2e)
        val fill = AttrResolver.resolveColor(R.attr.a0q, context)
        if (fill != null) {
            val background = RoundedBorderDrawable(DensityUtils.dp(10), fill)
            val border = AttrResolver.resolveColor(R.attr.a0q, context)
            if (border != null) {
                background.setBorderColor(0.5f, border)
            }
            button.background = background
        }
        TouchUtil.setTouchPadding(button, DensityUtils.dp(10))
        val buttonParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            buttonHeight(),
            Gravity.BOTTOM,
        )
        buttonParams.marginStart = buttonSideMargin()
        buttonParams.marginEnd = buttonSideMargin()
        buttonParams.bottomMargin = buttonBottomMargin()
        root.addView(button, buttonParams)
        saveButton = button

        val spinnerView = ImageView(context)
        ViewUtils.setVisibility(View.GONE, spinnerView)
        val spinner = LoadingDrawable(context, R.raw.icon_spinner_normal)
        spinner.setTint(R.attr.a2a, context)
        spinnerDrawable = spinner
        spinnerView.setImageDrawable(spinner)
        // Centered vertically on the save button
        val spinnerParams = FrameLayout.LayoutParams(spinnerSize(), spinnerSize(), Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
        spinnerParams.bottomMargin = buttonBottomMargin() + (buttonHeight() - spinnerSize()) / 2
        root.addView(spinnerView, spinnerParams)
        loadingImage = spinnerView

        setContentView(root)
        super.buildContent()
    }

    final override fun onPageShown() {
        EventTracker.trackEnter(campusVM.enterFrom, Enter.SHOW)
        val fragment = FragmentFinder.findFragment(this)
        if (fragment != null) {
            val model = campusVM
            val scope = lifecycleScope
            fragment.childFragmentManager.setFragmentResultListener(
                "GraduationYearResultKey",
                fragment,
                GraduationYearResultListener(AwS380S0200000_15_I1(model, scope, 110)),
            )
        }
    }

    final override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        AssemEventBinder.subscribeEvent(this, campusVM, CampusEventKey.INSTANCE, null, AwS580S0100000_15_I1(this, 158), 6)
        val model = campusVM
        selectSubscribe(
            model,
            CampusStateKey.INSTANCE,
            CampusStateSelector.INSTANCE,
            SubscriberConfigs.create(model.usedInReusedScene),
            null,
            AwS610S0100000_15_I1(this, 15),
        )
        val fragment = FragmentFinder.findFragment(this)
        if (fragment != null) {
            val graduationModel = campusVM
            val scope = lifecycleScope
            fragment.childFragmentManager.setFragmentResultListener(
                "GraduationYearResultKey",
                fragment,
                GraduationYearResultListener(AwS380S0200000_15_I1(graduationModel, scope, 110)),
            )
        }
    }

    final override fun bottomInset() = 0

    fun rowSideMargin(): Int {
        if (editModel < 0) {
            return rowSideMarginLazy!!.value as Int
        }
        return rowSideMarginCache ?: DimensionUtils.roundToInt(DensityUtils.dp(16)).also { rowSideMarginCache = it }
    }

    fun buttonBottomMargin(): Int {
        if (editModel < 0) {
            return buttonBottomMarginLazy!!.value as Int
        }
        return buttonBottomMarginCache ?: DimensionUtils.roundToInt(DensityUtils.dp(20)).also { buttonBottomMarginCache = it }
    }

    fun buttonHeight(): Int {
        if (editModel < 0) {
            return buttonHeightLazy!!.value as Int
        }
        return buttonHeightCache ?: DimensionUtils.roundToInt(DensityUtils.dp(48)).also { buttonHeightCache = it }
    }

    fun buttonSideMargin(): Int {
        if (editModel < 0) {
            return buttonSideMarginLazy!!.value as Int
        }
        return buttonSideMarginCache ?: DimensionUtils.roundToInt(DensityUtils.dp(16)).also { buttonSideMarginCache = it }
    }

    fun spinnerSize(): Int {
        if (editModel < 0) {
            return spinnerSizeLazy!!.value as Int
        }
        return spinnerSizeCache ?: DimensionUtils.roundToInt(DensityUtils.dp(20)).also { spinnerSizeCache = it }
    }

    fun decorSize(): Int {
        if (editModel < 0) {
            return decorSizeLazy!!.value as Int
        }
        return decorSizeCache ?: DimensionUtils.roundToInt(DensityUtils.dp(62)).also { decorSizeCache = it }
    }
}
