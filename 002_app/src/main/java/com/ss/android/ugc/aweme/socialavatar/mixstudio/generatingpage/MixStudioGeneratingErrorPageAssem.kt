package com.ss.android.ugc.aweme.socialavatar.mixstudio.generatingpage

import X.ActionButton2
import X.ActionType
import X.AttrResolver
import X.DimenUtils
import X.DpConverter
import X.DrawableBuilder
import X.ElementState
import X.ElementType
import X.EnterFromConverter
import X.EnterFromSource2
import X.ErrorDetail
import X.ErrorInfo
import X.ErrorType
import X.EventTracker2
import X.FeatureFlags52
import X.GeneratingPageType
import X.ImagineStudioTracker
import X.LayoutParamsFactory2
import X.LazyFactory
import X.LazyValue
import X.ParamBuilder
import X.ViewUtils

import Y.ActionClickListener

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.socialavatar.mixstudio.framework.MixStudioPageAssem
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioStatusRepository

import kotlin.jvm.internal.AFwS142S0000000_21_I1

import online.lihon.tiktok.R

class MixStudioGeneratingErrorPageAssem : MixStudioPageAssem() {

    // region Resolved dimensions
    var bottomPadding: Int? = null
    var descriptionBottomMargin: Int? = null
    var titleBottomMargin: Int? = null
    var sideMargin: Int? = null
    var statusRepository: MixStudioStatusRepository? = null
    var containerHeight: Int? = null
    var iconSize: Int? = null
    var imageBottomMargin: Int? = null
    var closeMarginEnd: Int? = null
    var imageHeight: Int? = null
    var closeMarginTop: Int? = null
    var titleTopMargin: Int? = null

    // A negative mode resolves values through the lazies, otherwise they are computed once and cached.
    val lazyInitMode: Int = FeatureFlags52.lazyInitMode

    val containerHeightLazy: LazyValue? =
        if (lazyInitMode < 0) LazyFactory.create(AFwS142S0000000_21_I1.`get$arr$`(291)) else null

    val bottomPaddingLazy: LazyValue? =
        if (lazyInitMode < 0) LazyFactory.create(AFwS142S0000000_21_I1.`get$arr$`(292)) else null

    val titleTopMarginLazy: LazyValue? =
        if (lazyInitMode < 0) LazyFactory.create(AFwS142S0000000_21_I1.`get$arr$`(282)) else null

    val titleBottomMarginLazy: LazyValue? =
        if (lazyInitMode < 0) LazyFactory.create(AFwS142S0000000_21_I1.`get$arr$`(283)) else null

    val iconSizeLazy: LazyValue? =
        if (lazyInitMode < 0) LazyFactory.create(AFwS142S0000000_21_I1.`get$arr$`(285)) else null

    val closeMarginTopLazy: LazyValue? =
        if (lazyInitMode < 0) LazyFactory.create(AFwS142S0000000_21_I1.`get$arr$`(286)) else null

    val closeMarginEndLazy: LazyValue? =
        if (lazyInitMode < 0) LazyFactory.create(AFwS142S0000000_21_I1.`get$arr$`(284)) else null

    val imageHeightLazy: LazyValue? =
        if (lazyInitMode < 0) LazyFactory.create(AFwS142S0000000_21_I1.`get$arr$`(288)) else null

    val imageBottomMarginLazy: LazyValue? =
        if (lazyInitMode < 0) LazyFactory.create(AFwS142S0000000_21_I1.`get$arr$`(287)) else null

    val descriptionBottomMarginLazy: LazyValue? =
        if (lazyInitMode < 0) LazyFactory.create(AFwS142S0000000_21_I1.`get$arr$`(289)) else null

    val sideMarginLazy: LazyValue? =
        if (lazyInitMode < 0) LazyFactory.create(AFwS142S0000000_21_I1.`get$arr$`(290)) else null
    // endregion

    override val pageType: GeneratingPageType = GeneratingPageType.GENERATING_ERROR

    // region Services
    val statusRepositoryLazy: LazyValue? =
        if (lazyInitMode < 0) LazyFactory.create(AFwS142S0000000_21_I1.`get$arr$`(293)) else null
    // endregion

    override fun createView() {
        val ctx: Context? = supervisor.buildFlag
        if (ctx == null) {
            super.createView()
            return
        }
        val root = FrameLayout(ctx)
        val containerHeightValue = if (lazyInitMode < 0) {
            containerHeightLazy!!.value as Int
        } else {
            containerHeight ?: DimenUtils.round(DpConverter.dpToPx(465)).also { containerHeight = it }
        }
        ViewUtils.applyLayoutParams(
            root,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, containerHeightValue),
        )
        AttrResolver.resolve(R.attr.a25, ctx)?.let { root.setBackgroundColor(it) }
        val bottomPaddingValue = if (lazyInitMode < 0) {
            bottomPaddingLazy!!.value as Int
        } else {
            bottomPadding ?: DimenUtils.round(DpConverter.dpToPx(93)).also { bottomPadding = it }
        }
        root.setPadding(0, 0, 0, bottomPaddingValue)
        setupBottom(root)

        // 标题
        val title = TuxTextView(ctx)
        title.setText(R.string.Skype_Generation_Failed_Header)
        title.setTuxFont(42)
        title.setTextColorRes(R.attr.a2a)
        ViewUtils.setClick(title, ActionClickListener(this, 58))
        val titleTopMarginValue = if (lazyInitMode < 0) {
            titleTopMarginLazy!!.value as Int
        } else {
            titleTopMargin ?: DimenUtils.round(DpConverter.dpToPx(16)).also { titleTopMargin = it }
        }
        val titleBottomMarginValue = if (lazyInitMode < 0) {
            titleBottomMarginLazy!!.value as Int
        } else {
            titleBottomMargin ?: DimenUtils.round(DpConverter.dpToPx(16.5)).also { titleBottomMargin = it }
        }
        root.addView(
            title,
            LayoutParamsFactory2.create(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                0,
                titleTopMarginValue,
                titleBottomMarginValue,
                204,
            ),
        )

        // 关闭按钮
        val closeView = TuxIconView(ctx)
        closeView.setIconRes(R.raw.icon_x_mark_small)
        closeView.setIconWidth(resolveIconSize())
        closeView.setIconHeight(resolveIconSize())
        closeView.setTintColorRes(R.attr.a2a)
        ViewUtils.setIconClick(closeView, ActionClickListener(this, 59))
        val closeWidth = resolveIconSize()
        val closeHeight = resolveIconSize()
        val closeParams = FrameLayout.LayoutParams(
            closeWidth,
            closeHeight,
            Gravity.TOP or Gravity.END,
        ).apply {
            marginEnd = if (lazyInitMode < 0) {
                closeMarginEndLazy!!.value as Int
            } else {
                closeMarginEnd ?: DimenUtils.round(DpConverter.dpToPx(18)).also { closeMarginEnd = it }
            }
            topMargin = if (lazyInitMode < 0) {
                closeMarginTopLazy!!.value as Int
            } else {
                closeMarginTop ?: DimenUtils.round(DpConverter.dpToPx(14)).also { closeMarginTop = it }
            }
        }
        root.addView(closeView, closeParams)

        // 中央失败区
        val center = LinearLayout(ctx)
        center.orientation = LinearLayout.VERTICAL
        root.addView(
            center,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER,
            ),
        )

        // failed image
        val fail = ImageView(ctx)
        val drawableBuilder = DrawableBuilder()
        drawableBuilder.resId = R.drawable.ng
        fail.setImageDrawable(drawableBuilder.build(ctx))
        val imageHeightValue = if (lazyInitMode < 0) {
            imageHeightLazy!!.value as Int
        } else {
            imageHeight ?: DimenUtils.round(DpConverter.dpToPx(96)).also { imageHeight = it }
        }
        center.addView(
            fail,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                imageHeightValue,
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                bottomMargin = if (lazyInitMode < 0) {
                    imageBottomMarginLazy!!.value as Int
                } else {
                    imageBottomMargin ?: DimenUtils.round(DpConverter.dpToPx(16)).also { imageBottomMargin = it }
                }
            },
        )

        // 描述
        val description = TuxTextView(ctx)
        description.setText(R.string.Skype_Generation_Failed_Microcopy)
        description.setTuxFont(102)
        description.setTextColorRes(R.attr.a2c)
        description.gravity = Gravity.CENTER_HORIZONTAL
        center.addView(
            description,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                marginStart = resolveSideMargin()
                marginEnd = resolveSideMargin()
                bottomMargin = if (lazyInitMode < 0) {
                    descriptionBottomMarginLazy!!.value as Int
                } else {
                    descriptionBottomMargin
                        ?: DimenUtils.round(DpConverter.dpToPx(24)).also { descriptionBottomMargin = it }
                }
            },
        )

        // 按钮
        val button = ActionButton2(ctx)
        button.setText(R.string.Skype_Generation_Failed_Primary_Button)
        button.setButtonSize(3)
        button.setButtonVariant(1)
        ViewUtils.setButtonClick(button, ActionClickListener(this, 60))
        center.addView(
            button,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply { gravity = Gravity.CENTER_HORIZONTAL },
        )

        super.createView()
    }

    override fun onPageShow() {
        val stateValue: ElementState? = resolveStatusRepository()?.generationStateFlow?.value
        val errorInfo: ErrorInfo? = resolveStatusRepository()?.errorInfo
        if (stateValue != null && errorInfo != null) {
            val enterFrom: EnterFromSource2 = baseVM.enterFromSource
            val isNewUser = baseVM.isNewUser
            val element: ElementType = ImagineStudioTracker.toElementType(stateValue)
            val errorType: ErrorType = errorInfo.type
            val errorDetail: ErrorDetail = errorInfo.detail
            val params = ParamBuilder()
            params.appendParam("enter_from", EnterFromConverter.convert(enterFrom).param)
            params.appendParam("is_new_user", if (isNewUser) "1" else "0")
            params.appendParam("element", element.param)
            params.appendParam("error_type", errorType.param)
            params.appendParam("error_detail", errorDetail.param)
            EventTracker2.onEvent("imagine_studio_enter_generation_failure_panel", params.map)
        }
    }

    override fun getContentOffset() = 0

    fun resolveIconSize(): Int {
        if (lazyInitMode < 0) {
            return iconSizeLazy!!.value as Int
        }
        var size = iconSize
        if (size == null) {
            size = DimenUtils.round(DpConverter.dpToPx(24))
            iconSize = size
        }
        return size
    }

    fun resolveSideMargin(): Int {
        if (lazyInitMode < 0) {
            return sideMarginLazy!!.value as Int
        }
        var margin = sideMargin
        if (margin == null) {
            margin = DimenUtils.round(DpConverter.dpToPx(48))
            sideMargin = margin
        }
        return margin
    }

    override fun onPagePause() {
        baseVM.mixStudioRepository?.clearSelection()
    }

    fun resolveStatusRepository(): MixStudioStatusRepository? {
        if (lazyInitMode < 0) {
            return statusRepositoryLazy!!.value as MixStudioStatusRepository?
        }
        var repository = statusRepository
        if (repository == null) {
            repository = pluggableSpi(MixStudioStatusRepository::class.java)
            statusRepository = repository
        }
        return repository
    }

    fun reportClick(actionType: ActionType) {
        val stateValue: ElementState? = resolveStatusRepository()?.generationStateFlow?.value
        val errorInfo: ErrorInfo? = resolveStatusRepository()?.errorInfo
        if (stateValue != null && errorInfo != null) {
            val enterFrom: EnterFromSource2 = baseVM.enterFromSource
            val isNewUser = baseVM.isNewUser
            val element: ElementType = ImagineStudioTracker.toElementType(stateValue)
            val errorType: ErrorType = errorInfo.type
            val errorDetail: ErrorDetail = errorInfo.detail
            val params = ParamBuilder()
            params.appendParam("enter_from", EnterFromConverter.convert(enterFrom).param)
            params.appendParam("is_new_user", if (isNewUser) "1" else "0")
            params.appendParam("element", element.param)
            params.appendParam("action_type", actionType.param)
            params.appendParam("error_type", errorType.param)
            params.appendParam("error_detail", errorDetail.param)
            EventTracker2.onEvent("imagine_studio_click_generation_failure_panel", params.map)
        }
    }
}
