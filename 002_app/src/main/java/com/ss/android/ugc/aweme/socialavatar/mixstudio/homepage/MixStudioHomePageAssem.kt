package com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage

import Y.ACListenerS102S0200000_21_I1
import Y.ACListenerS148S0100000_21_I1
import Y.ARunnableS117S0100000_21_I1
import Y.ARunnableS72S0200000_21_I1
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import clickguard.GuardedClickListener
import clicktrace.TracingClickListener
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.socialavatar.mixstudio.framework.MixStudioPageAssem
import com.ss.android.ugc.aweme.socialavatar.mixstudio.ids.IdAndElementViewModel
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioStatusRepository
import common.AssemArgs
import common.AssemHosts
import common.AssemLifecycleBinder
import common.AssemSubscriptions
import common.AssemViewModelLazy
import common.AttrResolver
import common.AutoCreateConfig
import common.AvatarProp
import common.AvatarStateProp
import common.AvatarView
import common.ClassRefs
import common.ClickDebounceConfig
import common.ClickInjectConfig
import common.ConstraintParams
import common.CoroutineBuilders
import app.ui.CoroutineJob
import common.DefaultSelection
import common.DialogHooks
import common.Dimens
import common.Disposable
import common.DropdownAction
import common.EditBadgeView
import common.ElementClickHandler
import common.ElementCountProp
import common.ElementGridView
import common.ElementListProp
import common.ElementSelectionProp
import common.ElementsProp
import common.ElementsStateProp
import common.EnterSource
import common.FirstRowProp
import common.GenerateButtonProp
import common.GenerateRequest
import common.GenerateTask
import common.GenerationProp
import common.GenerationStateProp
import common.HeaderGradientView
import common.HintProp
import common.HomeAction
import common.HomeStateObserver
import common.HomeViews
import common.IdElementsProp
import common.IdElementsStateProp
import common.IdInfo
import common.IdSelection
import common.ImServices
import common.LayoutParamsFactory
import common.Lazies
import common.LazyInitConfig
import common.LazyValue
import common.ListFactory
import common.ListHelpers
import common.ListSorter
import common.LoadState
import common.LoadedState
import common.LoadingDialog
import common.MissingAvatarState
import common.MixStudioExperiments
import common.MixStudioGridSwitch
import common.MixStudioHomeState
import common.MixStudioPageType
import common.MixStudioParams
import common.MixStudioTracker
import common.MultiIdSelection
import common.NoSelection
import common.PromptProp
import common.Rounding
import common.RoundedBackground
import common.RoundedColorDrawable
import common.ScreenUtils
import common.SecondRowProp
import common.SelectedIdProp
import common.SelectedIdStateProp
import common.SheetInsets
import common.SingleIdSelection
import common.SnackToast
import common.StateSubscription
import common.StatusBadgeView
import common.StatusDetailProp
import common.StatusObserver
import common.StatusProp
import common.SubscribeConfigs
import common.SupervisorLazy
import common.SupervisorParamsProvider
import common.SystemBars
import common.TemplateCategory
import common.TemplateInfo
import common.TemplateProp
import common.TemplateSelectionProp
import common.TemplateSource
import common.TemplateStateObserver
import common.TemplateStateProp
import common.TitleProp
import common.ToastBuilder
import common.TrackInfo
import common.TranslationHooks
import common.Typefaces
import common.ValueHolder
import common.ViewHooks
import common.ViewListenerInjector
import common.ViewModelKey
import common.ViewModelOwners
import common.ViewModelStoreConfig
import common.ViewUtils
import java.util.ArrayList
import kotlin.jvm.internal.AFwS142S0000000_21_I1
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AFwS236S0000000_21_I1
import kotlin.jvm.internal.AwS100S0400000_21_I1
import kotlin.jvm.internal.AwS473S0200000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1
import kotlin.jvm.internal.AwS616S0100000_21_I1
import kotlinx.coroutines.JobSupport
import online.lihon.tiktok.R
import app.listeners.AxS187S1100000_21_I1
import app.listeners.AxS500S0200000_21_I1
import app.listeners.AxS656S0100000_21_I1

class MixStudioHomePageAssem : MixStudioPageAssem() {

    @JvmField var actionLayoutBottomMarginCache: Int? = null
    @JvmField var hintHeightCache: Int? = null
    @JvmField var historyIconMarginStartCache: Int? = null
    @JvmField var historyIconSizeCache: Int? = null
    @JvmField var topBarHeightCache: Int? = null
    @JvmField var compactScreenWidthCache: Int? = null
    @JvmField var statusRepositoryCache: MixStudioStatusRepository? = null
    @JvmField var avatarRowBottomMarginCache: Int? = null
    @JvmField var titleHorizontalMarginCache: Int? = null
    @JvmField var reservedDimenCache: Int? = null
    @JvmField var generateButtonHeightCache: Int? = null
    @JvmField var sectionBottomMarginCache: Int? = null
    @JvmField var closeIconSizeCache: Int? = null
    @JvmField var hintWidthCache: Int? = null
    @JvmField var reservedSpacingCache: Int? = null
    @JvmField var generateButtonBottomMarginCache: Int? = null
    @JvmField var badgeOffsetYCache: Float? = null
    @JvmField var avatarSizeCache: Int? = null
    @JvmField var badgeOffsetXCache: Float? = null
    @JvmField var elementRowBottomMarginCache: Int? = null
    @JvmField var titleTopMarginCache: Int? = null
    @JvmField var plusIconMarginCache: Int? = null
    @JvmField var badgeSizeCache: Int? = null
    @JvmField var generateButtonWidthCache: Int? = null
    @JvmField var elementSizeCache: Int? = null
    @JvmField var hintBottomMarginCache: Int? = null
    @JvmField var closeIconMarginEndCache: Int? = null
    @JvmField var titleBottomMarginCache: Int? = null
    @JvmField var titleHeightCache: Int? = null
    @JvmField var plusIconSizeCache: Int? = null
    @JvmField var elementRowHorizontalMarginCache: Int? = null
    @JvmField var reservedMarginCache: Int? = null
    @JvmField var hintHorizontalPaddingCache: Int? = null
    @JvmField var elementRowMaxWidthCache: Int? = null
    @JvmField var titleView: TuxTextView? = null
    @JvmField var topBar: FrameLayout? = null
    @JvmField var historyIconView: TuxIconView? = null
    @JvmField var headerContainer: FrameLayout? = null
    @JvmField var avatarRow: ConstraintLayout? = null
    @JvmField var leftAvatarView: AvatarView? = null
    @JvmField var leftBadgeView: StatusBadgeView? = null
    @JvmField var reservedSubscription: StateSubscription? = null
    @JvmField var rightAvatarView: AvatarView? = null
    @JvmField var rightBadgeView: EditBadgeView? = null
    @JvmField var hintView: TuxTextView? = null
    @JvmField var generateButton: TuxTextView? = null
    @JvmField var elementGridView: ElementGridView? = null
    @JvmField var firstRowElements: List<AvatarView>? = null
    @JvmField var secondRowElements: List<AvatarView>? = null
    @JvmField var actionLayout: ConstraintLayout? = null
    @JvmField var promptBar: FrameLayout? = null
    @JvmField var promptEntry: LinearLayout? = null
    @JvmField var promptTextView: TuxTextView? = null
    @JvmField var generateEntry: ConstraintLayout? = null
    @JvmField var auxiliaryJob: CoroutineJob? = null
    @JvmField var backgroundJob: CoroutineJob? = null
    @JvmField var deferredJob: CoroutineJob? = null
    @JvmField var extraJob: CoroutineJob? = null
    @JvmField var stateDisposable: Disposable? = null
    @JvmField var selectionJob: CoroutineJob? = null
    @JvmField var statusDisposable: Disposable? = null
    @JvmField var refreshJob: CoroutineJob? = null
    @JvmField var generateJob: CoroutineJob? = null
    @JvmField var lastTemplate: TemplateInfo? = null

    // Below zero, dimensions come from the lazies; otherwise they are computed once and cached.
    @JvmField val lazyMode: Int = LazyInitConfig.mode

    @JvmField
    val homeViewModelLazy: AssemViewModelLazy<MixStudioHomePageViewModel> = AssemViewModelLazy(
        ClassRefs.of(MixStudioHomePageViewModel::class.java),
        null,
        ViewModelKey(),
        ViewModelOwners.of(this),
        AssemArgs.of(this),
        AFwS187S0000000_21_I1.`get$arr$`(276),
        AwS524S0100000_21_I1(this, 750),
        ViewModelStoreConfig(this, true, true),
        AssemLifecycleBinder(this),
    )

    @JvmField
    val idViewModelLazy: AssemViewModelLazy<IdAndElementViewModel> = AssemViewModelLazy(
        ClassRefs.of(IdAndElementViewModel::class.java),
        null,
        ViewModelKey(),
        ViewModelOwners.of(this),
        AssemArgs.of(this),
        AFwS187S0000000_21_I1.`get$arr$`(277),
        AwS524S0100000_21_I1(this, 751),
        ViewModelStoreConfig(this, true, true),
        AssemLifecycleBinder(this),
    )

    @JvmField
    val paramsLazy: SupervisorLazy<MixStudioParams> =
        SupervisorLazy(checkSupervisorPrepared(), SupervisorParamsProvider(this, MixStudioParams::class.java, null))

    @JvmField val reservedDimenLazy: LazyValue<*>? = if (lazyMode < 0) Lazies.lazyOf(AFwS142S0000000_21_I1.`get$arr$`(362)) else null
    @JvmField val compactScreenWidthLazy: LazyValue<*>? = if (lazyMode < 0) Lazies.lazyOf(AFwS142S0000000_21_I1.`get$arr$`(350)) else null
    @JvmField val titleHeightLazy: LazyValue<*>? = if (lazyMode < 0) Lazies.lazyOf(AFwS142S0000000_21_I1.`get$arr$`(337)) else null
    @JvmField val reservedSpacingLazy: LazyValue<*>? = if (lazyMode < 0) Lazies.lazyOf(AFwS142S0000000_21_I1.`get$arr$`(336)) else null
    @JvmField val titleTopMarginLazy: LazyValue<*>? = if (lazyMode < 0) Lazies.lazyOf(AFwS142S0000000_21_I1.`get$arr$`(339)) else null
    @JvmField val titleBottomMarginLazy: LazyValue<*>? = if (lazyMode < 0) Lazies.lazyOf(AFwS142S0000000_21_I1.`get$arr$`(335)) else null
    @JvmField val titleHorizontalMarginLazy: LazyValue<*>? = if (lazyMode < 0) Lazies.lazyOf(AFwS142S0000000_21_I1.`get$arr$`(338)) else null
    @JvmField val plusIconSizeLazy: LazyValue<*>? = if (lazyMode < 0) Lazies.lazyOf(AFwS142S0000000_21_I1.`get$arr$`(349)) else null
    @JvmField val plusIconMarginLazy: LazyValue<*>? = if (lazyMode < 0) Lazies.lazyOf(AFwS142S0000000_21_I1.`get$arr$`(347)) else null
    @JvmField val avatarSizeLazy: LazyValue<*>? = if (lazyMode < 0) Lazies.lazyOf(AFwS142S0000000_21_I1.`get$arr$`(357)) else null
    @JvmField val reservedMarginLazy: LazyValue<*>? = if (lazyMode < 0) Lazies.lazyOf(AFwS142S0000000_21_I1.`get$arr$`(355)) else null
    @JvmField val reservedPaddingLazy: LazyValue<*>? = if (lazyMode < 0) Lazies.lazyOf(AFwS142S0000000_21_I1.`get$arr$`(353)) else null
    @JvmField val avatarRowBottomMarginLazy: LazyValue<*>? = if (lazyMode < 0) Lazies.lazyOf(AFwS142S0000000_21_I1.`get$arr$`(351)) else null
    @JvmField val badgeSizeLazy: LazyValue<*>? = if (lazyMode < 0) Lazies.lazyOf(AFwS142S0000000_21_I1.`get$arr$`(341)) else null
    @JvmField val badgeOffsetXLazy: LazyValue<*>? = if (lazyMode < 0) Lazies.lazyOf(AFwS142S0000000_21_I1.`get$arr$`(343)) else null
    @JvmField val badgeOffsetYLazy: LazyValue<*>? = if (lazyMode < 0) Lazies.lazyOf(AFwS142S0000000_21_I1.`get$arr$`(345)) else null
    @JvmField val generateButtonWidthLazy: LazyValue<*>? = if (lazyMode < 0) Lazies.lazyOf(AFwS142S0000000_21_I1.`get$arr$`(348)) else null
    @JvmField val generateButtonHeightLazy: LazyValue<*>? = if (lazyMode < 0) Lazies.lazyOf(AFwS142S0000000_21_I1.`get$arr$`(346)) else null
    @JvmField val generateButtonBottomMarginLazy: LazyValue<*>? = if (lazyMode < 0) Lazies.lazyOf(AFwS142S0000000_21_I1.`get$arr$`(344)) else null
    @JvmField val hintWidthLazy: LazyValue<*>? = if (lazyMode < 0) Lazies.lazyOf(AFwS142S0000000_21_I1.`get$arr$`(368)) else null
    @JvmField val hintHeightLazy: LazyValue<*>? = if (lazyMode < 0) Lazies.lazyOf(AFwS142S0000000_21_I1.`get$arr$`(364)) else null
    @JvmField val hintHorizontalPaddingLazy: LazyValue<*>? = if (lazyMode < 0) Lazies.lazyOf(AFwS142S0000000_21_I1.`get$arr$`(366)) else null
    @JvmField val hintBottomMarginLazy: LazyValue<*>? = if (lazyMode < 0) Lazies.lazyOf(AFwS142S0000000_21_I1.`get$arr$`(363)) else null
    @JvmField val elementSizeLazy: LazyValue<*>? = if (lazyMode < 0) Lazies.lazyOf(AFwS142S0000000_21_I1.`get$arr$`(356)) else null
    @JvmField val elementRowMaxWidthLazy: LazyValue<*>? = if (lazyMode < 0) Lazies.lazyOf(AFwS142S0000000_21_I1.`get$arr$`(354)) else null
    @JvmField val elementRowHorizontalMarginLazy: LazyValue<*>? = if (lazyMode < 0) Lazies.lazyOf(AFwS142S0000000_21_I1.`get$arr$`(352)) else null
    @JvmField val elementRowBottomMarginLazy: LazyValue<*>? = if (lazyMode < 0) Lazies.lazyOf(AFwS142S0000000_21_I1.`get$arr$`(358)) else null
    @JvmField val sectionBottomMarginLazy: LazyValue<*>? = if (lazyMode < 0) Lazies.lazyOf(AFwS142S0000000_21_I1.`get$arr$`(367)) else null
    @JvmField val actionLayoutBottomMarginLazy: LazyValue<*>? = if (lazyMode < 0) Lazies.lazyOf(AFwS142S0000000_21_I1.`get$arr$`(359)) else null
    @JvmField val historyIconSizeLazy: LazyValue<*>? = if (lazyMode < 0) Lazies.lazyOf(AFwS142S0000000_21_I1.`get$arr$`(361)) else null
    @JvmField val closeIconSizeLazy: LazyValue<*>? = if (lazyMode < 0) Lazies.lazyOf(AFwS142S0000000_21_I1.`get$arr$`(342)) else null
    @JvmField val topBarHeightLazy: LazyValue<*>? = if (lazyMode < 0) Lazies.lazyOf(AFwS142S0000000_21_I1.`get$arr$`(369)) else null
    @JvmField val closeIconMarginEndLazy: LazyValue<*>? = if (lazyMode < 0) Lazies.lazyOf(AFwS142S0000000_21_I1.`get$arr$`(340)) else null
    @JvmField val historyIconMarginStartLazy: LazyValue<*>? = if (lazyMode < 0) Lazies.lazyOf(AFwS142S0000000_21_I1.`get$arr$`(360)) else null
    @JvmField val homePageType: MixStudioPageType = MixStudioPageType.HOME
    @JvmField val statusRepositoryLazy: LazyValue<*>? = if (lazyMode < 0) Lazies.lazyOf(AFwS142S0000000_21_I1.`get$arr$`(365)) else null

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun isIdSelected(selection: IdSelection<*>, state: LoadState<*>, info: IdInfo): Boolean {
            if (selection is DefaultSelection) {
                if (Texts.isNullOrEmpty(info.id) && state is LoadedState<*>) {
                    return true
                }
            } else {
                if (selection is SingleIdSelection) {
                    return selection.contains(info)
                }
                if (selection is MultiIdSelection) {
                    return selection.contains(info)
                }
            }
            return false
        }

        @JvmStatic
        fun isIdSelectable(selection: IdSelection<*>, state: LoadState<*>, info: IdInfo): Boolean {
            return !MixStudioExperiments.isMultiSelectEnabled() || selection is DefaultSelection ||
                selection is SingleIdSelection || selection !is MultiIdSelection ||
                selection.contains(info) || Texts.isNullOrEmpty(info.id) && state is MissingAvatarState
        }
    }

    fun createAvatar(context: Context, selection: IdSelection<out List<IdInfo>>) {
        val chatType = params()?.friendsIdInfo?.chatType
        MixStudioTracker.logDropdownAction(EnterSource.STUDIO_ID_DROPDOWN, DropdownAction.CREATE_AVATAR, chatType)
        val dialog = LoadingDialog(context)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        DialogHooks.show(dialog)
        ImServices.get().aiStickerService().queryAvatarStatus(AwS100S0400000_21_I1(dialog, selection, context, this, 2))
    }

    fun historyIconSize(): Int {
        if (lazyMode < 0) {
            return historyIconSizeLazy!!.value as Int
        }
        var size = historyIconSizeCache
        if (size == null) {
            size = Rounding.roundToInt(Dimens.dp(20))
            historyIconSizeCache = size
        }
        return size
    }

    fun homeViewModel(): MixStudioHomePageViewModel {
        return (homeViewModelLazy as LazyValue<*>).value as MixStudioHomePageViewModel
    }

    fun idViewModel(): IdAndElementViewModel {
        return (idViewModelLazy as LazyValue<*>).value as IdAndElementViewModel
    }

    override fun buildContentView() {
        val context = supervisor.hostContext
        if (context == null) {
            super.buildContentView()
            return
        }
        if (AssemHosts.activityOf(this) == null) {
            super.buildContentView()
            return
        }
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        if (MixStudioExperiments.isNewDesignEnabled()) {
            HandlerHook.viewPost(root, ARunnableS72S0200000_21_I1(context, root, 11))
        } else {
            val backgroundColor = AttrResolver.resolveColor(R.attr.a25, context)
            if (backgroundColor != null) {
                root.setBackgroundColor(backgroundColor)
            }
        }
        root.clipChildren = false
        setContentRoot(root)
        val topBarLayout = FrameLayout(context)
        val historyIcon = TuxIconView(context, null, 0, 6, null)
        historyIcon.setIconRes(R.raw.icon_watch_history)
        historyIcon.setIconHeight(historyIconSize())
        historyIcon.setIconWidth(historyIconSize())
        historyIcon.setTintColorRes(R.attr.a2a)
        val historyParams = FrameLayout.LayoutParams(-2, -2)
        historyParams.gravity = 8388627
        val historyMarginStart: Int
        if (lazyMode < 0) {
            historyMarginStart = historyIconMarginStartLazy!!.value as Int
        } else {
            var cached = historyIconMarginStartCache
            if (cached == null) {
                cached = Rounding.roundToInt(Dimens.dp(23))
                historyIconMarginStartCache = cached
            }
            historyMarginStart = cached
        }
        historyParams.marginStart = historyMarginStart
        ViewHooks.setLayoutParams(historyIcon, historyParams)
        ViewHooks.setOnClickListener(historyIcon, ACListenerS148S0100000_21_I1(this, 66))
        historyIconView = historyIcon
        val closeIcon = TuxIconView(context, null, 0, 6, null)
        closeIcon.setIconHeight(closeIconSize())
        closeIcon.setIconWidth(closeIconSize())
        closeIcon.setIconRes(R.raw.icon_x_mark)
        closeIcon.setTintColorRes(R.attr.a2a)
        val closeParams = FrameLayout.LayoutParams(-2, -2)
        closeParams.gravity = 8388629
        val closeMarginEnd: Int
        if (lazyMode < 0) {
            closeMarginEnd = closeIconMarginEndLazy!!.value as Int
        } else {
            var cached = closeIconMarginEndCache
            if (cached == null) {
                cached = Rounding.roundToInt(Dimens.dp(14))
                closeIconMarginEndCache = cached
            }
            closeMarginEnd = cached
        }
        closeParams.marginEnd = closeMarginEnd
        ViewHooks.setLayoutParams(closeIcon, closeParams)
        ViewHooks.setOnClickListener(closeIcon, ACListenerS148S0100000_21_I1(this, 67))
        topBarLayout.addView(historyIcon)
        topBarLayout.addView(closeIcon)
        if (!MixStudioExperiments.isNewDesignEnabled()) {
            root.addView(topBarLayout, LayoutParamsFactory.create(-1, topBarHeight(), 0, 0, 0, 252))
        }
        topBar = topBarLayout
        val title = TuxTextView(context, null, 6, 0)
        title.setText(homeViewModel().pageTitle())
        title.setTextColorRes(R.attr.a2a)
        title.gravity = 17
        title.setTypeface(Typefaces.create(0.0f, 800, 0.0f, 1.0f, null, 0.0f, 0, null, 245))
        title.setTextSizeSp(24.0f)
        if (!MixStudioExperiments.isNewDesignEnabled()) {
            val height = titleHeight()
            val titleParams = LinearLayout.LayoutParams(-1, height)
            titleParams.gravity = 1
            titleParams.topMargin = titleTopMargin()
            titleParams.bottomMargin = titleBottomMargin()
            val horizontalMargin = titleHorizontalMargin()
            titleParams.marginStart = horizontalMargin
            titleParams.marginEnd = horizontalMargin
            root.addView(title, titleParams)
        }
        titleView = title
        val row = ConstraintLayout(context)
        row.clipChildren = false
        avatarRow = row
        if (!MixStudioExperiments.isNewDesignEnabled()) {
            val rowParams = LinearLayout.LayoutParams(-2, -2)
            rowParams.gravity = 1
            rowParams.bottomMargin = avatarRowBottomMargin()
            root.addView(row, rowParams)
        }
        if (MixStudioExperiments.isNewDesignEnabled()) {
            val header = FrameLayout(context)
            header.clipChildren = false
            val gradient: View = HeaderGradientView(context)
            gradient.setPadding(
                Rounding.roundToInt(Dimens.dp(24)), Rounding.roundToInt(Dimens.dp(24)),
                Rounding.roundToInt(Dimens.dp(0)), Rounding.roundToInt(Dimens.dp(0)),
            )
            header.addView(gradient, FrameLayout.LayoutParams(-1, -1))
            val bar = topBar
            if (bar != null) {
                val height = topBarHeight()
                header.addView(bar, FrameLayout.LayoutParams(-1, height))
            }
            val headerTitle = titleView
            if (headerTitle != null) {
                val height = titleHeight()
                val titleParams = FrameLayout.LayoutParams(-1, height)
                titleParams.gravity = 49
                titleParams.topMargin = titleTopMargin() + topBarHeight()
                titleParams.bottomMargin = titleBottomMargin()
                val horizontalMargin = titleHorizontalMargin()
                titleParams.marginStart = horizontalMargin
                titleParams.marginEnd = horizontalMargin
                header.addView(headerTitle, titleParams)
            }
            val rowParams = FrameLayout.LayoutParams(-2, -2)
            rowParams.gravity = 81
            rowParams.bottomMargin = Rounding.roundToInt(Dimens.dp(42))
            header.addView(row, rowParams)
            val headerHeight = avatarSize() + titleBottomMargin() + titleHeight() + titleTopMargin() + topBarHeight() +
                Rounding.roundToInt(Dimens.dp(42))
            val headerParams = LinearLayout.LayoutParams(-1, headerHeight)
            headerParams.bottomMargin = avatarRowBottomMargin()
            root.addView(header, headerParams)
            headerContainer = header
        }
        val leftAvatarId = View.generateViewId()
        val leftBadgeId = View.generateViewId()
        val plusIconId = View.generateViewId()
        val rightAvatarId = View.generateViewId()
        val rightBadgeId = View.generateViewId()
        val leftAvatar = AvatarView(context)
        leftAvatar.id = leftAvatarId
        leftAvatar.dashedBorder = true
        leftAvatar.invalidate()
        ViewHooks.setOnClick(AxS656S0100000_21_I1(this, 3), leftAvatar)
        val leftAvatarParams = ConstraintParams(avatarSize(), avatarSize())
        leftAvatarParams.startToStart = 0
        leftAvatarParams.endToStart = plusIconId
        leftAvatarParams.horizontalChainStyle = 2
        row.addView(leftAvatar, leftAvatarParams)
        leftAvatarView = leftAvatar
        val leftBadge = StatusBadgeView(context)
        leftBadge.id = leftBadgeId
        ViewHooks.setVisibility(8, leftBadge)
        val leftBadgeTranslationX = if (ViewUtils.isRtl(context)) -badgeOffsetX() else badgeOffsetX()
        TranslationHooks.prepare(leftBadge)
        leftBadge.translationX = leftBadgeTranslationX
        val leftBadgeTranslationY = badgeOffsetY()
        TranslationHooks.prepare(leftBadge)
        leftBadge.translationY = leftBadgeTranslationY
        leftBadge.elevation = 3.0f
        ViewHooks.setOnClick(AxS656S0100000_21_I1(this, 4), leftBadge)
        val leftBadgeParams = ConstraintParams(badgeSize(), badgeSize())
        leftBadgeParams.startToEnd = leftAvatarId
        leftBadgeParams.topToTop = leftAvatarId
        row.addView(leftBadge, leftBadgeParams)
        leftBadgeView = leftBadge
        val plusIcon = TuxIconView(context, null, 0, 6, null)
        plusIcon.id = plusIconId
        plusIcon.setIconHeight(plusIconSize())
        plusIcon.setIconRes(R.raw.icon_plus_fill)
        plusIcon.setTintColorRes(if (MixStudioExperiments.isNewDesignEnabled()) R.attr.a2i else R.attr.a2d)
        val plusParams = ConstraintParams(plusIconSize(), plusIconSize())
        val plusMargin: Int
        if (lazyMode < 0) {
            plusMargin = plusIconMarginLazy!!.value as Int
        } else {
            var cached = plusIconMarginCache
            if (cached == null) {
                cached = Rounding.roundToInt(Dimens.dp(if (MixStudioExperiments.isNewDesignEnabled()) 14 else 16))
                plusIconMarginCache = cached
            }
            plusMargin = cached
        }
        plusParams.marginStart = plusMargin
        plusParams.marginEnd = plusMargin
        plusParams.startToEnd = leftAvatarId
        plusParams.topToTop = leftAvatarId
        plusParams.bottomToBottom = leftAvatarId
        plusParams.endToStart = rightAvatarId
        plusParams.horizontalChainStyle = 2
        row.addView(plusIcon, plusParams)
        val rightAvatar = AvatarView(context)
        rightAvatar.id = rightAvatarId
        rightAvatar.dashedBorder = true
        rightAvatar.invalidate()
        val avatarListener: View.OnClickListener = ACListenerS102S0200000_21_I1(rightAvatar, this, 19)
        val tracedAvatarListener: View.OnClickListener =
            if (ClickDebounceConfig.enabled) TracingClickListener(avatarListener) else avatarListener
        val guardedAvatarListener = GuardedClickListener(tracedAvatarListener)
        val injectConfig = ClickInjectConfig.instance
        if (injectConfig.isOffline()) {
            ViewListenerInjector.instance.injectViewListener(rightAvatar)
        }
        rightAvatar.setOnClickListener(guardedAvatarListener)
        val rightAvatarParams = ConstraintParams(avatarSize(), avatarSize())
        rightAvatarParams.startToEnd = plusIconId
        rightAvatarParams.endToEnd = 0
        rightAvatarParams.horizontalChainStyle = 2
        row.addView(rightAvatar, rightAvatarParams)
        rightAvatarView = rightAvatar
        val rightBadge = EditBadgeView(context)
        rightBadge.id = rightBadgeId
        ViewHooks.setVisibility(8, rightBadge)
        val rightBadgeTranslationX = if (ViewUtils.isRtl(context)) -badgeOffsetX() else badgeOffsetX()
        TranslationHooks.prepare(rightBadge)
        rightBadge.translationX = rightBadgeTranslationX
        val rightBadgeTranslationY = badgeOffsetY()
        TranslationHooks.prepare(rightBadge)
        rightBadge.translationY = rightBadgeTranslationY
        rightBadge.elevation = 3.0f
        val badgeListener: View.OnClickListener = ACListenerS148S0100000_21_I1(this, 65)
        val tracedBadgeListener: View.OnClickListener =
            if (ClickDebounceConfig.enabled) TracingClickListener(badgeListener) else badgeListener
        val guardedBadgeListener = GuardedClickListener(tracedBadgeListener)
        if (injectConfig.isOffline()) {
            ViewListenerInjector.instance.injectViewListener(rightBadge)
        }
        rightBadge.setOnClickListener(guardedBadgeListener)
        val rightBadgeParams = ConstraintParams(badgeSize(), badgeSize())
        rightBadgeParams.startToEnd = rightAvatarId
        rightBadgeParams.topToTop = rightAvatarId
        row.addView(rightBadge, rightBadgeParams)
        rightBadgeView = rightBadge
        val hint = TuxTextView(context, null, 6, 0)
        hint.setTuxFont(51)
        hint.setTextColorRes(R.attr.a2a)
        ViewHooks.setVisibility(8, hint)
        hint.gravity = 17
        hint.setPadding(hintHorizontalPadding(), 0, hintHorizontalPadding(), 0)
        val hintRadius = Dimens.dp(12)
        val hintColor = Color.argb(10, 0, 0, 0)
        hint.background = RoundedColorDrawable(hintRadius, hintColor)
        hint.ellipsize = TextUtils.TruncateAt.END
        hint.maxLines = 1
        val hintWidth: Int
        if (lazyMode < 0) {
            hintWidth = hintWidthLazy!!.value as Int
        } else {
            var cached = hintWidthCache
            if (cached == null) {
                cached = Rounding.roundToInt(Dimens.dp(235))
                hintWidthCache = cached
            }
            hintWidth = cached
        }
        val hintHeight: Int
        if (lazyMode < 0) {
            hintHeight = hintHeightLazy!!.value as Int
        } else {
            var cached = hintHeightCache
            if (cached == null) {
                cached = Rounding.roundToInt(Dimens.dp(32))
                hintHeightCache = cached
            }
            hintHeight = cached
        }
        val hintParams = LinearLayout.LayoutParams(hintWidth, hintHeight)
        hintParams.gravity = 1
        val hintBottomMargin: Int
        if (lazyMode < 0) {
            hintBottomMargin = hintBottomMarginLazy!!.value as Int
        } else {
            var cached = hintBottomMarginCache
            if (cached == null) {
                cached = Rounding.roundToInt(Dimens.dp(20))
                hintBottomMarginCache = cached
            }
            hintBottomMargin = cached
        }
        hintParams.bottomMargin = hintBottomMargin
        root.addView(hint, hintParams)
        hintView = hint
        val button = TuxTextView(context, null, 6, 0)
        button.setText(2131836776)
        button.setTuxFont(103)
        button.setTextColorRes(R.attr.zr)
        ViewHooks.setVisibility(8, button)
        button.background = HomeViews.roundedBackground(Dimens.dp(20), context)
        button.gravity = 17
        val buttonWidth: Int
        if (lazyMode < 0) {
            buttonWidth = generateButtonWidthLazy!!.value as Int
        } else {
            var cached = generateButtonWidthCache
            if (cached == null) {
                cached = Rounding.roundToInt(Dimens.dp(150))
                generateButtonWidthCache = cached
            }
            buttonWidth = cached
        }
        val buttonHeight: Int
        if (lazyMode < 0) {
            buttonHeight = generateButtonHeightLazy!!.value as Int
        } else {
            var cached = generateButtonHeightCache
            if (cached == null) {
                cached = Rounding.roundToInt(Dimens.dp(40))
                generateButtonHeightCache = cached
            }
            buttonHeight = cached
        }
        val buttonParams = LinearLayout.LayoutParams(buttonWidth, buttonHeight)
        buttonParams.gravity = 1
        val buttonBottomMargin: Int
        if (lazyMode < 0) {
            buttonBottomMargin = generateButtonBottomMarginLazy!!.value as Int
        } else {
            var cached = generateButtonBottomMarginCache
            if (cached == null) {
                cached = Rounding.roundToInt(Dimens.dp(49.5))
                generateButtonBottomMarginCache = cached
            }
            buttonBottomMargin = cached
        }
        buttonParams.bottomMargin = buttonBottomMargin
        if (MixStudioExperiments.isNewDesignEnabled()) {
            buttonParams.topMargin = Rounding.roundToInt(Dimens.dp(-42))
        }
        root.addView(button, buttonParams)
        generateButton = button
        val compactScreen = if (MixStudioExperiments.isNewDesignEnabled()) {
            ScreenUtils.screenWidth(context) < compactScreenWidth()
        } else {
            ScreenUtils.screenWidth(context) <= compactScreenWidth()
        }
        val elementsPerRow = if (compactScreen) 4 else 5
        if (MixStudioGridSwitch.isEnabled()) {
            val grid = ElementGridView(context)
            grid.setElementsPerRow(elementsPerRow)
            grid.setClickListener(ElementClickHandler(this))
            val gridParams = LinearLayout.LayoutParams(-1, -2)
            gridParams.bottomMargin = sectionBottomMargin()
            root.addView(grid, gridParams)
            elementGridView = grid
        }
        if (!MixStudioGridSwitch.isEnabled()) {
            val firstRow = ConstraintLayout(context)
            firstRow.clipChildren = false
            firstRow.maxWidth = elementRowMaxWidth()
            val firstRowParams = LinearLayout.LayoutParams(-1, -2)
            firstRowParams.gravity = 1
            val firstRowBottomMargin: Int
            if (lazyMode < 0) {
                firstRowBottomMargin = elementRowBottomMarginLazy!!.value as Int
            } else {
                var cached = elementRowBottomMarginCache
                if (cached == null) {
                    cached = Rounding.roundToInt(Dimens.dp(12))
                    elementRowBottomMarginCache = cached
                }
                firstRowBottomMargin = cached
            }
            firstRowParams.bottomMargin = firstRowBottomMargin
            val firstRowMargin = elementRowHorizontalMargin()
            firstRowParams.marginStart = firstRowMargin
            firstRowParams.marginEnd = firstRowMargin
            root.addView(firstRow, firstRowParams)
            firstRowElements = createElementRow(context, firstRow, elementsPerRow)
            val secondRow = ConstraintLayout(context)
            secondRow.clipChildren = false
            secondRow.maxWidth = elementRowMaxWidth()
            val secondRowParams = LinearLayout.LayoutParams(-1, -2)
            secondRowParams.gravity = 1
            secondRowParams.bottomMargin = sectionBottomMargin()
            val secondRowMargin = elementRowHorizontalMargin()
            secondRowParams.marginStart = secondRowMargin
            secondRowParams.marginEnd = secondRowMargin
            root.addView(secondRow, secondRowParams)
            secondRowElements = createElementRow(context, secondRow, elementsPerRow)
            if (MixStudioExperiments.isNewDesignEnabled()) {
                val bar = FrameLayout(context)
                ViewHooks.setVisibility(8, bar)
                val barHeight = Rounding.roundToInt(Dimens.dp(56))
                val barParams = LinearLayout.LayoutParams(-1, barHeight)
                barParams.bottomMargin = Rounding.roundToInt(Dimens.dp(12))
                root.addView(bar, barParams)
                promptBar = bar
                val promptKey = (homeViewModel().getState_2() as MixStudioHomeState).promptKey
                val promptText = promptKey?.let { HomeViews.promptText(context, it) } ?: ""
                val entry = LinearLayout(context)
                entry.orientation = LinearLayout.HORIZONTAL
                val entryBackground = RoundedBackground()
                entryBackground.colorAttr = R.attr.a23
                entryBackground.cornerRadius = Float.MAX_VALUE
                entry.background = entryBackground.build(context)
                ViewHooks.setOnClick(AxS187S1100000_21_I1(this, promptText, 0), entry)
                val entryWidth = ScreenUtils.screenWidth(context) - Rounding.roundToInt(Dimens.dp(48))
                val entryParent: ViewGroup? = promptBar
                if (entryParent != null) {
                    val entryParams = FrameLayout.LayoutParams(entryWidth, -1)
                    entryParams.marginStart = Rounding.roundToInt(Dimens.dp(24))
                    entryParams.gravity = 8388611
                    entryParent.addView(entry, entryParams)
                }
                promptEntry = entry
                val penIconId = View.generateViewId()
                val penIcon = TuxIconView(context, null, 0, 6, null)
                penIcon.id = penIconId
                penIcon.setIconRes(R.raw.icon_pen_star_fill)
                penIcon.setIconWidth(Rounding.roundToInt(Dimens.dp(24)))
                penIcon.setIconHeight(Rounding.roundToInt(Dimens.dp(24)))
                penIcon.setTintColorRes(R.attr.a2c)
                val penIconParent: ViewGroup? = promptEntry
                if (penIconParent != null) {
                    val penParams = LinearLayout.LayoutParams(-2, -2)
                    penParams.topMargin = Rounding.roundToInt(Dimens.dp(16))
                    penParams.bottomMargin = Rounding.roundToInt(Dimens.dp(16))
                    penParams.marginStart = Rounding.roundToInt(Dimens.dp(22))
                    penIconParent.addView(penIcon, penParams)
                }
                val promptTextId = View.generateViewId()
                val promptLabel = TuxTextView(context, null, 6, 0)
                promptLabel.id = promptTextId
                promptLabel.text = promptText
                promptLabel.setTuxFont(31)
                promptLabel.setTextColorRes(R.attr.a2d)
                val promptLabelParent: ViewGroup? = promptEntry
                if (promptLabelParent != null) {
                    val labelHeight = Rounding.roundToInt(Dimens.dp(24))
                    val labelParams = LinearLayout.LayoutParams(-2, labelHeight)
                    labelParams.gravity = 16
                    labelParams.marginStart = Rounding.roundToInt(Dimens.dp(7))
                    promptLabelParent.addView(promptLabel, labelParams)
                }
                promptTextView = promptLabel
                val generate = ConstraintLayout(context)
                generate.background = HomeViews.roundedBackground(Float.MAX_VALUE, context)
                val generateParent: ViewGroup? = promptBar
                if (generateParent != null) {
                    val generateParams = FrameLayout.LayoutParams(0, -1)
                    generateParams.marginStart = Rounding.roundToInt(Dimens.dp(12))
                    generateParams.marginEnd = Rounding.roundToInt(Dimens.dp(24))
                    generateParams.gravity = 8388613
                    generateParent.addView(generate, generateParams)
                }
                generateEntry = generate
                val starIconId = View.generateViewId()
                val generateLabelId = View.generateViewId()
                val starIcon = TuxIconView(context, null, 0, 6, null)
                starIcon.id = starIconId
                starIcon.setIconRes(R.raw.icon_twinkle_star_fill)
                starIcon.setIconWidth(Rounding.roundToInt(Dimens.dp(24)))
                starIcon.setIconHeight(Rounding.roundToInt(Dimens.dp(24)))
                starIcon.setTintColorRes(R.attr.zr)
                val starIconParent: ViewGroup? = generateEntry
                if (starIconParent != null) {
                    val starParams = ConstraintParams(-2, -2)
                    starParams.startToStart = 0
                    starParams.topToTop = 0
                    starParams.endToStart = generateLabelId
                    starParams.bottomToBottom = 0
                    starParams.horizontalChainStyle = 2
                    starIconParent.addView(starIcon, starParams)
                }
                val generateLabel = TuxTextView(context, null, 6, 0)
                generateLabel.id = generateLabelId
                generateLabel.setText(2131832236)
                generateLabel.setTuxFont(33)
                generateLabel.setTextColorRes(R.attr.zr)
                val generateLabelParent: ViewGroup? = generateEntry
                if (generateLabelParent != null) {
                    val labelHeight = Rounding.roundToInt(Dimens.dp(24))
                    val labelParams = ConstraintParams(-2, labelHeight)
                    labelParams.startToEnd = starIconId
                    labelParams.topToTop = 0
                    labelParams.endToEnd = 0
                    labelParams.bottomToBottom = 0
                    labelParams.horizontalChainStyle = 2
                    generateLabelParent.addView(generateLabel, labelParams)
                }
            } else {
                val actions = HomeViews.createActionLayout(context)
                val actionParams: ViewGroup.MarginLayoutParams = HomeViews.actionLayoutParams()
                val actionBottomMargin: Int
                if (lazyMode < 0) {
                    actionBottomMargin = actionLayoutBottomMarginLazy!!.value as Int
                } else {
                    var cached = actionLayoutBottomMarginCache
                    if (cached == null) {
                        cached = Rounding.roundToInt(Dimens.dp(12))
                        actionLayoutBottomMarginCache = cached
                    }
                    actionBottomMargin = cached
                }
                actionParams.bottomMargin = actionBottomMargin
                root.addView(actions, actionParams)
                actionLayout = actions
            }
        }
        if (MixStudioExperiments.isNewDesignEnabled() && Build.VERSION.SDK_INT >= 35) {
            HandlerHook.viewPost(root, ARunnableS117S0100000_21_I1(this, 26))
            val fragment = AssemHosts.fragmentOf(this)
            if (fragment != null) {
                SheetInsets.update(fragment)
            }
            ViewUtils.updatePadding(root, null, null, null, SystemBars.navigationBarHeight(context), 23)
        }
        super.buildContentView()
    }

    override fun onPageResume() {
        val firstHolder = ValueHolder()
        val secondHolder = ValueHolder()
        val thirdHolder = ValueHolder()
        val fourthHolder = ValueHolder()
        val model = homeViewModel()
        val observer = HomeStateObserver(this, firstHolder, secondHolder, thirdHolder, fourthHolder)
        stateDisposable = selectSubscribe(
            model, SelectedIdProp.instance, SelectedIdStateProp.instance,
            SubscribeConfigs.forScene(model.usedInReusedScene), null, observer,
        )
        val statusModel = homeViewModel()
        val statusObserver = StatusObserver(this)
        statusDisposable = selectSubscribe(
            statusModel, StatusProp.instance, StatusDetailProp.instance,
            SubscribeConfigs.forScene(statusModel.usedInReusedScene), null, statusObserver,
        )
        if ((homeViewModel().getState_2() as MixStudioHomeState).selfSelection.getState().value is MissingAvatarState) {
            if (AutoCreateConfig.isEnabled()) {
                homeViewModel().setNeedsAutoCreate(false)
                homeViewModel().updateSelection((homeViewModel().getState_2() as MixStudioHomeState).selfSelection)
                val resetModel = homeViewModel()
                resetModel.setState(AwS555S0100000_21_I1(null as TrackInfo?, 574))
            }
        }
    }

    fun params(): MixStudioParams? {
        return paramsLazy.value as MixStudioParams?
    }

    fun hintHorizontalPadding(): Int {
        if (lazyMode < 0) {
            return hintHorizontalPaddingLazy!!.value as Int
        }
        var padding = hintHorizontalPaddingCache
        if (padding == null) {
            padding = Rounding.roundToInt(Dimens.dp(5))
            hintHorizontalPaddingCache = padding
        }
        return padding
    }

    fun topBarHeight(): Int {
        if (lazyMode < 0) {
            return topBarHeightLazy!!.value as Int
        }
        var height = topBarHeightCache
        if (height == null) {
            height = Rounding.roundToInt(Dimens.dp(52))
            topBarHeightCache = height
        }
        return height
    }

    fun statusRepository(): MixStudioStatusRepository {
        if (lazyMode < 0) {
            return statusRepositoryLazy!!.value as MixStudioStatusRepository
        }
        var repository = statusRepositoryCache
        if (repository == null) {
            repository = pluggableSpi(MixStudioStatusRepository::class.java)
            statusRepositoryCache = repository
        }
        return repository
    }

    fun sectionBottomMargin(): Int {
        if (lazyMode < 0) {
            return sectionBottomMarginLazy!!.value as Int
        }
        var margin = sectionBottomMarginCache
        if (margin == null) {
            margin = Rounding.roundToInt(Dimens.dp(28))
            sectionBottomMarginCache = margin
        }
        return margin
    }

    fun titleBottomMargin(): Int {
        if (lazyMode < 0) {
            return titleBottomMarginLazy!!.value as Int
        }
        var margin = titleBottomMarginCache
        if (margin == null) {
            margin = Rounding.roundToInt(Dimens.dp(34))
            titleBottomMarginCache = margin
        }
        return margin
    }

    fun titleHeight(): Int {
        if (lazyMode < 0) {
            return titleHeightLazy!!.value as Int
        }
        var height = titleHeightCache
        if (height == null) {
            height = Rounding.roundToInt(Dimens.dp(60))
            titleHeightCache = height
        }
        return height
    }

    fun titleHorizontalMargin(): Int {
        if (lazyMode < 0) {
            return titleHorizontalMarginLazy!!.value as Int
        }
        var margin = titleHorizontalMarginCache
        if (margin == null) {
            margin = Rounding.roundToInt(Dimens.dp(50))
            titleHorizontalMarginCache = margin
        }
        return margin
    }

    fun titleTopMargin(): Int {
        if (lazyMode < 0) {
            return titleTopMarginLazy!!.value as Int
        }
        var margin = titleTopMarginCache
        if (margin == null) {
            margin = Rounding.roundToInt(Dimens.dp(-20))
            titleTopMarginCache = margin
        }
        return margin
    }

    fun badgeSize(): Int {
        if (lazyMode < 0) {
            return badgeSizeLazy!!.value as Int
        }
        var size = badgeSizeCache
        if (size == null) {
            size = Rounding.roundToInt(Dimens.dp(28))
            badgeSizeCache = size
        }
        return size
    }

    fun badgeOffsetX(): Float {
        if (lazyMode < 0) {
            return badgeOffsetXLazy!!.value as Float
        }
        var offset = badgeOffsetXCache
        if (offset == null) {
            offset = Dimens.dp(-22)
            badgeOffsetXCache = offset
        }
        return offset
    }

    fun badgeOffsetY(): Float {
        if (lazyMode < 0) {
            return badgeOffsetYLazy!!.value as Float
        }
        var offset = badgeOffsetYCache
        if (offset == null) {
            offset = Dimens.dp(-6)
            badgeOffsetYCache = offset
        }
        return offset
    }

    fun plusIconSize(): Int {
        if (lazyMode < 0) {
            return plusIconSizeLazy!!.value as Int
        }
        var size = plusIconSizeCache
        if (size == null) {
            size = Rounding.roundToInt(Dimens.dp(16))
            plusIconSizeCache = size
        }
        return size
    }

    fun avatarRowBottomMargin(): Int {
        if (lazyMode < 0) {
            return avatarRowBottomMarginLazy!!.value as Int
        }
        var margin = avatarRowBottomMarginCache
        if (margin == null) {
            margin = Rounding.roundToInt(Dimens.dp(if (MixStudioExperiments.isNewDesignEnabled()) 0 else 42))
            avatarRowBottomMarginCache = margin
        }
        return margin
    }

    override fun pageType(): MixStudioPageType {
        return homePageType
    }

    fun createElementRow(context: Context, layout: ConstraintLayout, count: Int): List<AvatarView> {
        val views = (0 until count).map {
            val view = AvatarView(context)
            view.id = View.generateViewId()
            ViewHooks.setOnClick(AxS500S0200000_21_I1(this, view, 4), view)
            val params = ConstraintParams(elementSize(), elementSize())
            params.startToStart = 0
            params.endToEnd = 0
            params.horizontalChainStyle = 1
            layout.addView(view, params)
            view
        }
        val ordered = ListHelpers.toMutableList(views)
        ListSorter.sortWith(ordered, AFwS236S0000000_21_I1.`get$arr$`(26))
        return ordered
    }

    fun startGeneration(request: GenerateRequest) {
        val selection = (homeViewModel().getState_2() as MixStudioHomeState).selection
        val selfSelection = (homeViewModel().getState_2() as MixStudioHomeState).selfSelection
        val friendSelection = (homeViewModel().getState_2() as MixStudioHomeState).friendSelection
        val elementSelection = (homeViewModel().getState_2() as MixStudioHomeState).elementSelection
        if (selection.getState().value !is LoadedState<*>) {
            MixStudioTracker.logGenerateBlocked(entryInfo().enterSource())
            val toast = SnackToast(contentView)
            toast.setMessage(2131836778)
            toast.show()
            return
        }
        CoroutineBuilders.launch(
            lifecycleScope, null, null,
            GenerateTask(this, request, selection, selfSelection, friendSelection, elementSelection, null), 3,
        )
    }

    override fun onPagePause() {
        val generate = generateJob as JobSupport?
        if (generate != null) {
            generate.cancel(null)
        }
        generateJob = null
        val state = stateDisposable
        if (state != null) {
            state.dispose()
        }
        val selection = selectionJob as JobSupport?
        if (selection != null) {
            selection.cancel(null)
        }
        val status = statusDisposable
        if (status != null) {
            status.dispose()
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        if (MixStudioGridSwitch.isEnabled()) {
            val grid = elementGridView
            if (grid != null) {
                grid.setElementDisplayProducer(elementDisplayProducer)
            }
            AssemSubscriptions.subscribe(this, idViewModel(), ElementListProp.instance, null, AwS586S0100000_21_I1(this, 142), 6)
            val model = idViewModel()
            selectSubscribe(
                model, ElementSelectionProp.instance, ElementCountProp.instance,
                SubscribeConfigs.forScene(model.usedInReusedScene), null, AwS616S0100000_21_I1(this, 9),
            )
        }
        if (!MixStudioGridSwitch.isEnabled()) {
            AssemSubscriptions.subscribe(this, homeViewModel(), FirstRowProp.instance, null, AwS586S0100000_21_I1(this, 144), 6)
            AssemSubscriptions.subscribe(this, homeViewModel(), SecondRowProp.instance, null, AwS586S0100000_21_I1(this, 145), 6)
        }
        AssemSubscriptions.subscribe(this, homeViewModel(), PromptProp.instance, SubscribeConfigs.unique(), AwS586S0100000_21_I1(this, 143), 4)
        if (!MixStudioGridSwitch.isEnabled()) {
            val model = homeViewModel()
            selectSubscribe(
                model, ElementsProp.instance, ElementsStateProp.instance,
                SubscribeConfigs.forScene(model.usedInReusedScene), null, AwS616S0100000_21_I1(this, 10),
            )
        }
        if (MixStudioGridSwitch.isEnabled()) {
            val model = idViewModel()
            selectSubscribe(
                model, IdElementsProp.instance, IdElementsStateProp.instance,
                SubscribeConfigs.forScene(model.usedInReusedScene), null, AwS616S0100000_21_I1(this, 11),
            )
        }
        if (!MixStudioGridSwitch.isEnabled()) {
            val model = homeViewModel()
            selectSubscribe(
                model, TemplateProp.instance, TemplateStateProp.instance, TemplateSelectionProp.instance,
                SubscribeConfigs.forScene(model.usedInReusedScene), null, TemplateStateObserver(this, 15),
            )
        }
        AssemSubscriptions.subscribe(this, homeViewModel(), TitleProp.instance, null, AwS586S0100000_21_I1(this, 139), 6)
        AssemSubscriptions.subscribe(this, homeViewModel(), HintProp.instance, SubscribeConfigs.unique(), AwS586S0100000_21_I1(this, 140), 4)
        AssemSubscriptions.subscribe(this, homeViewModel(), GenerateButtonProp.instance, null, AwS586S0100000_21_I1(this, 141), 6)
        val avatarModel = homeViewModel()
        selectSubscribe(
            avatarModel, AvatarProp.instance, AvatarStateProp.instance,
            SubscribeConfigs.forScene(avatarModel.usedInReusedScene), null, AwS616S0100000_21_I1(this, 8),
        )
        val generationModel = homeViewModel()
        selectSubscribe(
            generationModel, GenerationProp.instance, GenerationStateProp.instance,
            SubscribeConfigs.forScene(generationModel.usedInReusedScene), null, AwS473S0200000_21_I1(this, view, 0),
        )
    }

    fun avatarSize(): Int {
        if (lazyMode < 0) {
            return avatarSizeLazy!!.value as Int
        }
        var size = avatarSizeCache
        if (size == null) {
            size = Rounding.roundToInt(Dimens.dp(92))
            avatarSizeCache = size
        }
        return size
    }

    fun closeIconSize(): Int {
        if (lazyMode < 0) {
            return closeIconSizeLazy!!.value as Int
        }
        var size = closeIconSizeCache
        if (size == null) {
            size = Rounding.roundToInt(Dimens.dp(24))
            closeIconSizeCache = size
        }
        return size
    }

    fun selectId(
        context: Context,
        loadState: LoadState<out List<IdInfo>>,
        info: IdInfo,
        view: View,
        onSelectionChanged: (IdSelection<out List<IdInfo>>) -> Unit,
    ): Boolean {
        var result = true
        val next: IdSelection<out List<IdInfo>>
        val applied: Boolean
        if (MixStudioExperiments.isMultiSelectEnabled()) {
            var candidate: IdSelection<out List<IdInfo>>? = (homeViewModel().getState_2() as MixStudioHomeState).selection
            // Set when a further id may not be added to the current selection.
            var blocked = false
            if (candidate is DefaultSelection) {
                if (loadState is LoadedState<*>) {
                    val list = loadState.data as List<*>?
                    if (list != null) {
                        val first = ListHelpers.firstOrNull(list)
                        if (first != null) {
                            candidate = if (Texts.isNullOrEmpty(info.id)) {
                                NoSelection(0)
                            } else {
                                MultiIdSelection(homeViewModel().viewModelScope, ListFactory.listOf(arrayOf(first as IdInfo, info)), null)
                            }
                        }
                    }
                }
            } else if (candidate is SingleIdSelection) {
                val selected = candidate.selectedInfo
                if (selected != null) {
                    candidate = if (selected.id == info.id) {
                        NoSelection(0)
                    } else if (!Texts.isNullOrEmpty(info.id) || loadState !is MissingAvatarState) {
                        MultiIdSelection(homeViewModel().viewModelScope, ListFactory.listOf(arrayOf(selected, info)), null)
                    } else {
                        (homeViewModel().getState_2() as MixStudioHomeState).selfSelection
                    }
                }
            } else if (candidate is MultiIdSelection) {
                if (candidate.contains(info)) {
                    val infos = candidate.infos
                    val remaining: ArrayList<IdInfo> = if (infos != null) ArrayList(infos) else ArrayList()
                    remaining.remove(info)
                    if (remaining.size >= 2) {
                        candidate = MultiIdSelection(homeViewModel().viewModelScope, remaining, null)
                    } else if (remaining.size == 1) {
                        val last = ListHelpers.first(remaining)
                        candidate = if (!Texts.isNullOrEmpty(last.id)) {
                            SingleIdSelection(homeViewModel().viewModelScope, last, null)
                        } else {
                            (homeViewModel().getState_2() as MixStudioHomeState).selfSelection
                        }
                    }
                } else if (!Texts.isNullOrEmpty(info.id) || loadState !is MissingAvatarState) {
                    blocked = true
                } else {
                    candidate = (homeViewModel().getState_2() as MixStudioHomeState).selfSelection
                }
            } else if (candidate is NoSelection) {
                candidate = if (!Texts.isNullOrEmpty(info.id)) {
                    SingleIdSelection(homeViewModel().viewModelScope, info, null)
                } else {
                    (homeViewModel().getState_2() as MixStudioHomeState).selfSelection
                }
            }
            if (blocked || candidate == null) {
                val toast = ToastBuilder(view)
                toast.setMessage(2131832238)
                toast.show()
                return false
            }
            next = candidate
            applied = false
            onSelectionChanged(next)
        } else {
            val current = (homeViewModel().getState_2() as MixStudioHomeState).selection
            next = if (Texts.isNullOrEmpty(info.id)) {
                (homeViewModel().getState_2() as MixStudioHomeState).selfSelection
            } else if (current is SingleIdSelection && current.contains(info)) {
                current
            } else {
                SingleIdSelection(homeViewModel().viewModelScope, info, null)
            }
            applied = true
        }
        if (next !is NoSelection && next.getState().value is MissingAvatarState) {
            createAvatar(context, next)
        } else {
            homeViewModel().updateSelection(next)
            result = applied
        }
        trackAction(HomeAction.CHANGE_ID, next)
        return result
    }

    fun trackAction(action: HomeAction, selection: IdSelection<*>?) {
        var target = selection
        val trackInfo = (homeViewModel().getState_2() as MixStudioHomeState).trackInfo
        if (selection == null) {
            target = (homeViewModel().getState_2() as MixStudioHomeState).selection
        }
        var count: Int? = null
        val template = trackInfo?.template
        val selfSelection = (homeViewModel().getState_2() as MixStudioHomeState).selfSelection
        val friendSelection = (homeViewModel().getState_2() as MixStudioHomeState).friendSelection
        val elementSelection = (homeViewModel().getState_2() as MixStudioHomeState).elementSelection
        val enterSource = entryInfo().enterSource()
        val newUser = entryInfo().isNewUser()
        val regenerate = (homeViewModel().getState_2() as MixStudioHomeState).isRegenerate
        val category: TemplateCategory? = if (template != null) MixStudioTracker.categoryOf(template) else null
        val templateSource: TemplateSource?
        val position: Int?
        if (trackInfo != null) {
            templateSource = trackInfo.source
            position = trackInfo.position
        } else {
            templateSource = null
            position = null
        }
        val templateId: String? = if (template != null) MixStudioTracker.templateIdOf(template) else null
        val chatType = params()?.friendsIdInfo?.chatType
        val ids = target!!.idString()
        if (MixStudioGridSwitch.isEnabled()) {
            count = idViewModel().selectedCount()
        } else {
            val selfCount = selfSelection.count()
            if (selfCount != null) {
                val friendCount = friendSelection.count()
                count = selfCount + (friendCount ?: 0)
            }
        }
        MixStudioTracker.logAction(
            MixStudioTracker.instance, enterSource, newUser, action, regenerate, category, templateSource, position,
            templateId, chatType, ids, count, target.selectionType(),
            if (MixStudioGridSwitch.isEnabled()) idViewModel().selectedIdString() else elementSelection.idString(),
        )
    }

    fun compactScreenWidth(): Int {
        if (lazyMode < 0) {
            return compactScreenWidthLazy!!.value as Int
        }
        var width = compactScreenWidthCache
        if (width == null) {
            width = Rounding.roundToInt(Dimens.dp(if (MixStudioExperiments.isNewDesignEnabled()) 412 else 360))
            compactScreenWidthCache = width
        }
        return width
    }

    override fun layoutResId(): Int {
        return 0
    }

    fun elementRowHorizontalMargin(): Int {
        if (lazyMode < 0) {
            return elementRowHorizontalMarginLazy!!.value as Int
        }
        var margin = elementRowHorizontalMarginCache
        if (margin == null) {
            margin = Rounding.roundToInt(Dimens.dp(30))
            elementRowHorizontalMarginCache = margin
        }
        return margin
    }

    fun elementRowMaxWidth(): Int {
        if (lazyMode < 0) {
            return elementRowMaxWidthLazy!!.value as Int
        }
        var width = elementRowMaxWidthCache
        if (width == null) {
            width = Rounding.roundToInt(Dimens.dp(444))
            elementRowMaxWidthCache = width
        }
        return width
    }

    fun elementSize(): Int {
        if (lazyMode < 0) {
            return elementSizeLazy!!.value as Int
        }
        var size = elementSizeCache
        if (size == null) {
            size = Rounding.roundToInt(Dimens.dp(58))
            elementSizeCache = size
        }
        return size
    }

    fun updatePromptEntry(context: Context, collapsed: Boolean) {
        val entrySpacing: Int? = 60
        val collapsedWidth: Int? = 72
        var params: ViewGroup.LayoutParams? = null
        if (collapsed) {
            val promptLabel = promptTextView
            if (promptLabel != null) {
                ViewHooks.setVisibility(8, promptLabel)
            }
            val promptLabelAlpha = promptTextView
            if (promptLabelAlpha != null) {
                ViewHooks.setTextAlpha(promptLabelAlpha, 0.0f)
            }
            val entry = promptEntry
            if (entry != null) {
                var layoutParams: ViewGroup.LayoutParams? = entry.layoutParams
                if (layoutParams != null) {
                    layoutParams.width = Rounding.roundToInt(Dimens.dp(collapsedWidth))
                } else {
                    layoutParams = null
                }
                ViewHooks.setLinearLayoutParams(entry, layoutParams)
            }
            val generate = generateEntry
            if (generate != null) {
                val layoutParams: ViewGroup.LayoutParams? = generate.layoutParams
                if (layoutParams != null) {
                    layoutParams.width = ScreenUtils.screenWidth(context) - Rounding.roundToInt(Dimens.dp(entrySpacing)) -
                        Rounding.roundToInt(Dimens.dp(collapsedWidth))
                    params = layoutParams
                }
                ViewHooks.setConstraintLayoutParams(generate, params)
            }
            val generateAlpha = generateEntry
            if (generateAlpha != null) {
                ViewHooks.setAlpha(generateAlpha, 1.0f)
            }
            val generateVisibility = generateEntry
            if (generateVisibility != null) {
                ViewHooks.setVisibility(0, generateVisibility)
            }
            val generateScale = generateEntry
            if (generateScale != null) {
                ViewHooks.setScale(generateScale, 1.0f)
            }
        } else {
            val promptLabel = promptTextView
            if (promptLabel != null) {
                ViewHooks.setVisibility(0, promptLabel)
            }
            val promptLabelAlpha = promptTextView
            if (promptLabelAlpha != null) {
                ViewHooks.setTextAlpha(promptLabelAlpha, 1.0f)
            }
            val entry = promptEntry
            if (entry != null) {
                var layoutParams: ViewGroup.LayoutParams? = entry.layoutParams
                if (layoutParams != null) {
                    layoutParams.width = ScreenUtils.screenWidth(context) - Rounding.roundToInt(Dimens.dp(48))
                } else {
                    layoutParams = null
                }
                ViewHooks.setLinearLayoutParams(entry, layoutParams)
            }
            val generate = generateEntry
            if (generate != null) {
                val layoutParams: ViewGroup.LayoutParams? = generate.layoutParams
                if (layoutParams != null) {
                    layoutParams.width = ScreenUtils.screenWidth(context) - Rounding.roundToInt(Dimens.dp(entrySpacing)) -
                        Rounding.roundToInt(Dimens.dp(collapsedWidth))
                    params = layoutParams
                }
                ViewHooks.setConstraintLayoutParams(generate, params)
            }
            val generateAlpha = generateEntry
            if (generateAlpha != null) {
                ViewHooks.setAlpha(generateAlpha, 0.0f)
            }
            val generateVisibility = generateEntry
            if (generateVisibility != null) {
                ViewHooks.setVisibility(4, generateVisibility)
            }
            val generateScale = generateEntry
            if (generateScale != null) {
                ViewHooks.setScale(generateScale, 0.0f)
                return
            }
        }
    }
}
