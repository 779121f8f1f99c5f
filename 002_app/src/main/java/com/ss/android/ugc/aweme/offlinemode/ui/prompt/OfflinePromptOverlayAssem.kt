package com.ss.android.ugc.aweme.offlinemode.ui.prompt

import Y.ClickListener
import Y.MainThreadRunnable
import Y.SwitchStateObserver
import Y.VmFactoryLambda
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Looper
import android.text.Layout
import android.view.View
import X.Ability2
import X.AbilityProvider
import X.ActionButton2
import X.AssemVMFactory
import X.AbilityLocator
import X.AttrResolver
import X.BottomBarController
import X.DensityUtils
import X.DpConverter
import X.FragmentFinder
import X.FragmentParentFinder
import X.NoopComponentMarkerB
import X.OverlayAction
import X.OverlayBusinessInfo
import X.OverlayController
import X.OverlayDismissType
import X.PageInfo2
import X.ScreenUtils
import X.StringBuilderUtils
import X.SubscribeHelper
import X.TextLayoutBuilder
import X.TextLayoutView
import X.ColdCacheModeTag
import X.ViewUtils
import X.ResultWrapper2
import X.OverlayShaderFactory
import X.ViewPagerCallback
import X.LazyFactory
import X.LazyValue
import X.FeatureFlags52
import X.DefaultViewModelStore
import X.DefaultStateAcceptor
import X.ShowEvent
import X.HideEvent
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.detail.ability.DetailLegacyAbility
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.homepage.api.interaction.ScrollSwitchStateManager
import com.ss.android.ugc.aweme.offlinemode.IOfflinePromptGestureAbility
import com.ss.android.ugc.aweme.offlinemode.viewmodel.OfflinePromptOverlayVM
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility
import kotlin.jvm.internal.AFwS175S0000000_14_I1
import kotlin.jvm.internal.AFwS239S0000000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import online.lihon.tiktok.R

class OfflinePromptOverlayAssem() : BaseCellSlotComponent(), IOfflinePromptGestureAbility, AbilityProvider {
    companion object {
        @JvmStatic
        fun setTextWithLayout(
            textView: TextLayoutView,
            text: CharSequence,
            style: Int,
            horizontalPaddingDp: Int
        ) {
            val context = textView.getContext()
            val availableWidth = ScreenUtils.getScreenWidth(context) -
                DensityUtils.toPx(DpConverter.toDp(horizontalPaddingDp)) * 2
            val width =
                if (availableWidth >= 0) {
                    availableWidth
                } else {
                    0
                }
            val builder =
                TextLayoutBuilder().apply {
                    setText(text)
                    setStyle(style)
                    params.maxWidth = width
                    params.alignment = Layout.Alignment.ALIGN_CENTER
                    AttrResolver.resolveColor(R.attr.a00, textView.getContext()).let { color ->
                        if (color != null) {
                            setTextColor(color)
                        }
                    }
                }
            textView.setTextLayout(
                TextLayoutBuilder.build(builder, 0.6f, false, null, 30)
            )
        }
    }

    private val featureFlag: Int = FeatureFlags52.mode

    private val promptVMDelegate: AssemVMLazy =
        AssemVMFactory.create(
            this,
            AssemVMFactory.keyOf(this, OfflinePromptOverlayVM::class),
            NoopComponentMarkerB,
            DefaultViewModelStore.instance,
            VmFactoryLambda(OfflinePromptOverlayVM::class, 407),
            DefaultStateAcceptor,
            null,
            true,
        )

    private val detailLazy: LazyValue? =
        if (featureFlag < 0) LazyFactory.create(AwS527S0100000_24_I1(this, 518)) else null
    private val viewPagerLazy: LazyValue? =
        if (featureFlag < 0) LazyFactory.create(AwS527S0100000_24_I1(this, 520)) else null
    private val cellHolderLazy: LazyValue? =
        if (featureFlag < 0) LazyFactory.create(AwS527S0100000_24_I1(this, 517)) else null

    private val tokenLock: Any = Any()
    private val logger: ColdCacheModeTag = ColdCacheModeTag("OfflinePromptOverlayAssem")

    var isActive: Boolean = false
    var rootView: View? = null
    var backgroundView: View? = null
    var clipView: View? = null
    var iconView: View? = null
    var actionButton: ActionButton2? = null
    var titleView: TuxTextView? = null
    var badgeView: View? = null
    var subtitleView: TextLayoutView? = null
    var detailTextView: TextLayoutView? = null
    var animator: OverlayController? = null
    var isExiting: Boolean = false
    var hasExited: Boolean = false
    var businessInfo: OverlayBusinessInfo? = null
    var holdPending: Boolean = false
    var cleanMode: Boolean = false
    var viewPagerBound: Boolean = false
    var observersRegistered: Boolean = false

    private var detailAbility: DetailLegacyAbility? = null
    private var viewPagerAbility: IViewPagerComponentAbility? = null
    private var cellHolder: PageInfo2? = null

    private val scrollStateObserver: SwitchStateObserver =
        SwitchStateObserver(this, 13)

    private val pageStateObserver: SwitchStateObserver =
        SwitchStateObserver(this, 12)

    private val viewPagerCallback: ViewPagerCallback =
        ViewPagerCallback(this, 4)

    private val detail: DetailLegacyAbility?
        get() {
            if (featureFlag < 0) {
                return (detailLazy!!.getValue()) as DetailLegacyAbility?
            }
            var ability = detailAbility
            if (ability == null) {
                val businessScene = hierarchyData.getSceneInfo()?.businessScene
                if (businessScene == "SCENE_DETAIL_OFFLINE_MODE") {
                    ability =
                        AbilityLocator.locate(
                            AbilityLocator.hostOf(this),
                            DetailLegacyAbility::class.java,
                            null,
                        )
                }
                detailAbility = ability
            }
            return ability
        }

    private val promptVM: OfflinePromptOverlayVM
        get() {
            val vm: AssemVMLazy = promptVMDelegate
            return (vm.getValue()) as OfflinePromptOverlayVM
        }

    fun isSwiping(): Boolean {
        val pageType = getViewPagerAbility()?.currentPageType()
        if ((pageType == null || pageType != 1) && (pageType == null || pageType != 2)) {
            val manager =
                getScrollSwitchStateManager()
            if (manager != null && manager.scrollState.getValue() != null) {
                if (manager.scrollState.getValue() == 1) {
                    return true
                }
                if (manager.scrollState.getValue() == 2) {
                    return true
                }
            }
        } else {
            return true
        }
        return false
    }

    override fun isMatchingAweme(): Boolean {
        if (!isActive && !hasExited) {
            return false
        }
        val promptId = businessInfo?.promptId ?: return false
        val videoItemParams = apiComponent?.params as VideoItemParams
        return promptId == videoItemParams.aweme.aid
    }

    private fun getViewPagerAbility(): IViewPagerComponentAbility? {
        if (featureFlag < 0) {
            return (viewPagerLazy!!.getValue()) as IViewPagerComponentAbility?
        }
        var cachedVp = viewPagerAbility
        if (cachedVp == null) {
            val feedAbility = ResultWrapper2.resolve(AbilityLocator.hostOf(this))
            val vpNow = feedAbility?.viewPager()
            viewPagerAbility = vpNow
            cachedVp = vpNow
        }
        return cachedVp
    }

    private fun getScrollSwitchStateManager(): ScrollSwitchStateManager? {
        val activity = FragmentFinder.find(this) ?: return null
        val fragment = FragmentFinder.findFragment(this)
        if (fragment != null) {
            val parentFragment = FragmentParentFinder.findParent(fragment)
            if (parentFragment != null) {
                return BottomBarController.create(parentFragment)
            }
        }
        return BottomBarController.createForHost(activity)
    }

    private fun resetState() {
        isActive = false
        hasExited = false
        holdPending = false
        animator?.cancel()
        animator = null
        businessInfo = null

        rootView?.let { v -> ViewUtils.setVisibility(8, v) }
        if (hasView()) {
            ViewUtils.setVisibility(8, view)
        }
        if (hasContentView()) {
            ViewUtils.setVisibility(8, contentView)
        }
        setCleanMode(false)
        detail?.setSwipeEnabled(true)

        if (viewPagerBound) {
            viewPagerBound = false
            getViewPagerAbility()?.removeCallback(viewPagerCallback)
        }
        if (observersRegistered) {
            observersRegistered = false
            val manager = getScrollSwitchStateManager()
            if (manager != null) {
                manager.scrollState.removeObserver(scrollStateObserver)
                manager.pageState.removeObserver(pageStateObserver)
            }
        }
    }

    override fun onSwipe() {
        if (isActive && !hasExited) {
            dismiss(OverlayDismissType.SWIPE)
        }
    }

    fun flushHold() {
        holdPending = false
        val anim = animator
        if (anim != null && anim.pending) {
            anim.pending = false
            val progress = anim.progress
            if (progress >= 0.999f) {
                anim.onFinish.invoke()
                return
            }
            val remaining = (anim.duration * (1f - progress)).toLong()
            anim.animateTo(progress, if (remaining < 0L) 0L else remaining)
        }
    }

    override fun onBind(params: Any?) {}

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.register(this)
    }

    override fun unBind() {
        val snapshot = businessInfo
        if (hasExited || isActive) {
            resetState()
            if (snapshot != null) {
                promptVM.release(snapshot, tokenLock, true)
            }
        }
    }

    override fun onSlotAttached() {
        if (!isActive || hasExited) {
            return
        }
        val checkHoldAndDismiss = AwS527S0100000_24_I1(this, 519)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            checkHoldAndDismiss.invoke()
            return
        }
        ViewUtils.postToHandler(
            BPEAHandler(Looper.getMainLooper()),
            MainThreadRunnable(checkHoldAndDismiss, 57),
        )
    }

    // Abilities are matched by the hash of the requested key only.
    override fun provideAbility(abilityId: String): Ability2? {
        if (abilityId.hashCode() != 119573707) {
            return null
        }
        return this
    }

    fun dismiss(dismissType: OverlayDismissType) {
        if (!isActive || hasExited) {
            return
        }
        val snapshot = businessInfo
        animator?.cancel()
        if (snapshot != null) {
            promptVM.dispatchAction(OverlayAction(dismissType, snapshot, false), tokenLock)
        }
        resetState()
        if (snapshot != null) {
            promptVM.release(snapshot, tokenLock, false)
        }
    }

    fun exitWithAction(dismissType: OverlayDismissType) {
        if (isExiting) {
            return
        }
        val snapshot = businessInfo ?: return
        isExiting = true
        animator?.cancel()

        if (snapshot.config.exitAnimated) {
            val dispatched = promptVM.dispatchAction(OverlayAction(dismissType, snapshot, true), tokenLock)
            if (!dispatched) {
                resetState()
                return
            }

            hasExited = true

            if (viewPagerBound) {
                viewPagerBound = false
                getViewPagerAbility()?.removeCallback(viewPagerCallback)
            }
            if (observersRegistered) {
                observersRegistered = false
                val manager = getScrollSwitchStateManager()
                if (manager != null) {
                    manager.scrollState.removeObserver(scrollStateObserver)
                    manager.pageState.removeObserver(pageStateObserver)
                }
            }

            logger.log(
                StringBuilderUtils.build(
                    StringBuilderUtils.create()
                        .append("primary holdUi for exit anim action=")
                        .append(dismissType)
                )
            )
            return
        }

        promptVM.dispatchAction(OverlayAction(dismissType, snapshot, false), tokenLock)
        resetState()
        promptVM.release(snapshot, tokenLock, false)
    }

    fun setCleanMode(enable: Boolean) {
        if (cleanMode == enable) {
            return
        }
        cleanMode = enable
        val holder =
            if (featureFlag < 0) {
                (cellHolderLazy!!.getValue()) as PageInfo2?
            } else {
                val cached = cellHolder
                if (cached != null) {
                    cached.openCleanMode(enable)
                    return
                }
                val located =
                    AbilityLocator.locate(
                        AbilityLocator.hostOf(this),
                        IVideoCellAbility::class.java,
                        null,
                    ) as? PageInfo2
                cellHolder = located
                located
            }
        if (holder == null) {
            logger.log(
                StringBuilderUtils.build(
                    StringBuilderUtils.create()
                        .append("openCleanMode skip null cell holder enabled=")
                        .append(enable)
                )
            )
            return
        }
        holder.openCleanMode(enable)
    }

    override fun getLayoutId(): Int {
        return R.layout.dzu
    }

    override fun onViewCreated(root: View) {
        super.onViewCreated(root)
        rootView = root

        backgroundView = root.findViewById(R.id.qas)
        backgroundView?.let { bg ->
            val shapeDrawable = PaintDrawable()
            shapeDrawable.setShape(RectShape())
            shapeDrawable.setShaderFactory(OverlayShaderFactory())
            bg.setBackground(shapeDrawable)
        }

        clipView = root.findViewById(R.id.qat)
        clipView?.let { clip ->
            clip.setClipToOutline(true)
        }

        iconView = root.findViewById(R.id.qau)

        actionButton = root.findViewById(R.id.qav)
        actionButton?.let { btn ->
            btn.setClickable(false)
            btn.setFocusable(false)
            btn.setButtonVariant(-1)
            btn.setTextBold(true)
            btn.setMinTextSize(12f)
            val context = btn.getContext()
            btn.setMinWidth(DensityUtils.toPx(DpConverter.toDp(50)))
            val maxWidth = ScreenUtils.getScreenWidth(context) - DensityUtils.toPx(DpConverter.toDp(64))
            val minMaxWidth = DensityUtils.toPx(DpConverter.toDp(100))
            btn.setMaxWidth(if (maxWidth < minMaxWidth) minMaxWidth else maxWidth)
            btn.setIconRes(AFwS175S0000000_14_I1.`get$arr$`(254))
        }

        titleView = root.findViewById(R.id.qax)
        badgeView = root.findViewById(R.id.qar)
        subtitleView = root.findViewById(R.id.qaz)
        detailTextView = root.findViewById(R.id.qay)

        ViewUtils.setVisibility(8, root)
        clipView?.let { clip ->
            ViewUtils.bindClickListener(
                ClickListener(this, 66),
                clip,
            )
        }
        titleView?.let { title ->
            ViewUtils.bindTouchListener(title, ClickListener(this, 67))
        }
        backgroundView?.setClickable(true)
        root.setClickable(true)
        ViewUtils.bindClickListener(ClickListener(this, 68), root)

        SubscribeHelper.bind(this, promptVM, ShowEvent, null, AFwS239S0000000_24_I1.`get$arr$`(18), 6)
        SubscribeHelper.bind(this, promptVM, HideEvent, null, AFwS239S0000000_24_I1.`get$arr$`(19), 6)
    }
}
