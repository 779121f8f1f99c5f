package com.ss.android.ugc.profile.business.ur.socialavatar.review

import app.ui.ActionButtonView
import app.ui.AppDispatchers
import app.ui.ApplyBackgroundTask
import app.ui.AssemAbilityProvider
import app.ui.AssemActivityUtils
import app.ui.AssemScopes
import app.ui.AssemVMFactories
import app.ui.AssemViewModels
import app.ui.AvatarPageState
import app.ui.BackgroundItem
import app.ui.CollectionHelper
import app.ui.CoroutineLauncher
import app.ui.DefaultVMScope
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.LazyInitConfig
import app.ui.NetworkStatusManager
import app.ui.PageStateKey
import app.ui.PageUiStateKey
import app.ui.PageViewModelKey
import app.ui.SubscribeHelper
import app.ui.SupervisorLazy
import app.ui.ViewUtils

import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarService

import kotlin.jvm.internal.AFwS142S0000000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS548S0100000_14_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1

import online.lihon.tiktok.R

class SocialAvatarPageAssem : UIContentAssem() {
    var avatarService: ISocialAvatarService? = null
    val lazyMode: Int = LazyInitConfig.MODE
    val avatarViewModel: SocialAvatarEditViewModel by run {
        val vmClass = SocialAvatarEditViewModel::class
        AssemViewModels.lazyViewModel(
            this,
            AssemViewModels.defaultOwner(this, vmClass),
            DefaultVMScope,
            AssemVMFactories.DEFAULT,
            { vmClass.java.name },
            PageViewModelKey,
            null,
            true
        )
    }
    private val userState: AvatarPageState? by SupervisorLazy<AvatarPageState?>(
        checkSupervisorPrepared(),
        AssemAbilityProvider(this, AvatarPageState::class.java, null)
    )
    private val overlayViewLazy = lazy(AwS524S0100000_21_I1(this, 940))
    private val gradientViewLazy = lazy(AwS524S0100000_21_I1(this, 944))
    private val subtitleViewLazy = lazy(AwS524S0100000_21_I1(this, 945))
    private val backIconLazy = lazy(AwS524S0100000_21_I1(this, 938))
    private val iconViewLazy = lazy(AwS524S0100000_21_I1(this, 936))
    private val actionButtonLazy = lazy(AwS524S0100000_21_I1(this, 946))
    private val hintViewLazy = lazy(AwS524S0100000_21_I1(this, 937))
    private val titleViewLazy = lazy(AwS524S0100000_21_I1(this, 943))
    private val backgroundMediaLazy = lazy(AwS524S0100000_21_I1(this, 942))
    private val guideViewLazy = lazy(AwS524S0100000_21_I1(this, 934))
    private val guideBackgroundLazy = lazy(AwS524S0100000_21_I1(this, 932))
    private val fullscreenContainerLazy = lazy(AwS524S0100000_21_I1(this, 933))
    private val bottomBarLazy = lazy(AwS524S0100000_21_I1(this, 935))
    private val bannerTextLazy = lazy(AwS524S0100000_21_I1(this, 939))
    private val footerViewLazy = lazy(AwS524S0100000_21_I1(this, 941))
    private val optionalSpaceLazy =
        if (lazyMode < 0) lazy(AFwS142S0000000_21_I1.`get$arr$`(484)) else null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        (actionButtonLazy.value as ActionButtonView).setOnActionClickListener(AwS548S0100000_14_I1(this, 12))
        (titleViewLazy.value as TuxTextView).setTuxFont(102)
        (subtitleViewLazy.value as TuxTextView).setTuxFont(102)
        CollectionHelper.lastOrNull(avatarViewModel.backgroundOptions)?.colors?.colorList
            ?.let { CollectionHelper.firstOrNull(it) }
            ?.let { requireContainerView().setBackgroundColor(it) }

        ViewUtils.applyVisibility(0, guideViewLazy.value as View)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AssemActivityUtils.findActivity(this)?.window?.setNavigationBarContrastEnforced(false)
        }

        updateTitleView(null)
        SubscribeHelper.selectSubscribe(this, avatarViewModel, PageStateKey, null, AwS586S0100000_21_I1(this, 30))
        SubscribeHelper.selectSubscribe(
            this,
            avatarViewModel,
            PageUiStateKey,
            AssemScopes.mainConfig(),
            AwS586S0100000_21_I1(this, 31)
        )
    }

    fun updateTitleView(color: Int?) {
        if (userState?.hasContent == true) {
            val title = context?.getString(2131850188)
            title?.let {
                (bannerTextLazy.value as TuxTextView).apply {
                    ViewUtils.setVisibility(this, View.VISIBLE)
                    text = it
                    maxLines = 3
                    textAlignment = TextView.TEXT_ALIGNMENT_CENTER
                    minWidth = DimenUtils.toIntPx(DpConverter.toPx(100))
                    maxWidth = DimenUtils.toIntPx(DpConverter.toPx(220))
                    setMaxFontSize(28.0f)
                    // Use the given color if provided
                    color?.let { setTextColor(it) }
                }
            }
            ViewUtils.setVisibility(hintViewLazy.value as TuxTextView, View.GONE)
            if (NetworkStatusManager.isNetworkAvailable()) {
                ViewUtils.setIconVisibility(iconViewLazy.value as TuxIconView, View.VISIBLE)
            } else {
                ViewUtils.setIconVisibility(iconViewLazy.value as TuxIconView, View.GONE)
            }

        } else {
            // Use the chevron as back icon when there is no content
            (backIconLazy.value as TuxIconView).setIconRes(R.raw.icon_chevron_left_offset_ltr)
        }
    }

    fun applyGradientBackground(background: BackgroundItem) {
        // 应用背景渐变
        val containerView = requireContainerView()
        val colorList = background.colors.colorList

        // Update container background
        containerView.background = GradientDrawable().apply {
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            shape = GradientDrawable.RECTANGLE
            setColors(CollectionHelper.toIntArray(colorList))
        }

        // Fade out the guide view
        (guideViewLazy.value as View).animate().alpha(0f).setDuration(50).start()

        val activity = AssemActivityUtils.findActivity(this)
        if (activity != null) {
            val immersionBar = ImmersionBar.LJIIZILJ(activity)
            val tuxImmersionBar = TuxImmersionBar(activity, immersionBar)
            tuxImmersionBar.setDarkFont(false)
            immersionBar.LJIILIIL(true)
            immersionBar.LJIIIIZZ(true)
            tuxImmersionBar.transparentNavigationBar()
            tuxImmersionBar.init()
        }
        CoroutineLauncher.launch(
            lifecycleScope,
            AppDispatchers.DEFAULT,
            block = ApplyBackgroundTask(this, background, null)
        )
    }
}
