package com.ss.android.ugc.aweme.inbox.bulletin.assem.preview

import app.ui.FloatValue
import app.ui.AnimationProperty
import app.ui.AnimationType
import app.ui.SpringAnimator
import app.ui.AnimationConfig2
import helpers.ViewUtils
import app.ui.FloatRange
import app.ui.FromToValues
import app.ui.PopInterpolator
import helpers.LazyValue
import helpers.Disposable2
import helpers.AbilityHost
import helpers.AssemHost
import helpers.Ability2
import helpers.AbilityHost2
import helpers.Job
import helpers.DimensionUtils
import helpers.AssemLazyValue
import helpers.BoardParamKey
import helpers.AssemConfig
import helpers.AssemLazyConfig
import helpers.AssemViewModelFactory
import helpers.EmptyCallback
import helpers.ConsumeBinding
import helpers.AttrResolver
import helpers.AbilityLocator
import helpers.DensityUtils
import helpers.ScreenUtils2
import helpers.ViewUtils2
import helpers.AssemEventBinder
import helpers.ViewModelDelegate
import helpers.AssemContextProvider
import helpers.ContactSelectionCallback
import app.ui.DraftFeatureFlag
import helpers.ViewHider
import app.ui.StateCallbacks
import app.ui.ActionPhase2
import app.ui.TransitionArgs
import app.ui.EditParamKey
import app.ui.ScreenMode
import app.ui.BackgroundScene
import app.ui.StateEvent2
import app.ui.PreviewLinkProperty
import helpers.BulletinBoardParam
import app.ui.AssemLifecycleHooks
import helpers.AssemHelper
import helpers.NullConfig

import lambdas.BoardQueryLambda

import android.graphics.drawable.GradientDrawable
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.skeleton.TuxSkeletonLayout
import com.ss.android.ugc.aweme.inbox.bulletin.editvscope.BulletinEditInputAbility
import com.ss.android.ugc.aweme.inbox.bulletin.editvscope.BulletinEditPreviewAbility
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEditViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinInputStateViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinAnimationCoordinatorAbility

import app.listeners.ViewClickDispatcher

import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1

import kotlinx.coroutines.JobSupport

import online.lihon.tiktok.R

/**
 * Preview card shown while a bulletin is being edited.
 */
class BulletinEditPreviewAssem : UISlotAssem(),
    BulletinEditPreviewAbility, AssemLifecycleHooks, AbilityHost2 {

    // region state

    @JvmField
    var skeletonLayout: TuxSkeletonLayout? = null

    @JvmField
    var iconView: TuxIconView? = null

    @JvmField
    var imageView: SmartImageView? = null

    @JvmField
    var titleView: TuxTextView? = null

    @JvmField
    var subtitleView: TuxTextView? = null

    @JvmField
    var job: Job? = null

    @JvmField
    var tag: String? = null

    @JvmField
    var disposable: Disposable2? = null

    @JvmField
    var ready = false

    // endregion

    @JvmField
    val slotKind: BackgroundScene = BackgroundScene.EDIT_PREVIEW

    // region param delegates

    @JvmField
    val editParamProvider = AssemLazyValue(
        checkSupervisorPrepared(),
        BoardParamKey(this, EditParamKey::class.java, "bulletin_board_edit_param")
    )

    @JvmField
    val boardParamProvider = AssemLazyValue(
        checkSupervisorPrepared(),
        BoardParamKey(this, BulletinBoardParam::class.java, "bulletin_board_param")
    )

    // endregion

    // region viewmodel

    @JvmField
    val editVmLazy = ViewModelDelegate(
        BulletinEditViewModel::class,
        AwS518S0100000_15_I1(this, 458),
        EmptyCallback(),
        AssemViewModelFactory.storeOwnerProvider(this),
        AssemContextProvider.from(this),
        AFwS177S0000000_15_I1.`get$arr$`(180),
        AwS518S0100000_15_I1(this as AssemHost, 460),
        ConsumeBinding(this, true, true),
        ContactSelectionCallback(this),
    )

    private val inputStateVm: BulletinInputStateViewModel by AssemViewModelFactory.createVMLazy(
        this,
        AssemViewModelFactory.vmKey(this, BulletinInputStateViewModel::class),
        AssemConfig,
        AssemLazyConfig.DEFAULT,
        BoardQueryLambda(BulletinInputStateViewModel::class, 157),
        NullConfig,
        null,
        true,
    )

    // endregion

    @JvmField
    val assemHelper = AssemHelper(this)

    // region visibility

    fun updateVisibility(full: ScreenMode?, b: TransitionArgs?) {
        if (b == TransitionArgs.HIDE && full != ScreenMode.FULL_SCREEN || !ready) {
            if (LJJIZ().visibility != View.GONE) {
                ViewHider.hide(LJJIZ())
            }
        } else if (LJJIZ().visibility != View.VISIBLE) {
            ScreenUtils2.setVisibility(View.VISIBLE, LJJIZ())
            animateShow()
            AbilityLocator.findAbility(
                AbilityLocator.abilityHost(this),
                BulletinEditInputAbility::class.java,
                null
            )?.onPreviewShown()
        }
    }

    override fun onTransitionPhase(stateEvent: StateEvent2, actionPhase: ActionPhase2, callbacks: StateCallbacks?) {
        if (actionPhase != ActionPhase2.COMPLETE) {
            return
        }
        val transitionArgs = stateEvent.transitionArgs
        updateVisibility(stateEvent.screenMode, transitionArgs)
    }

    override fun participantKind(): BackgroundScene = slotKind

    override fun animatedView(): View = LJJIZ()

    // endregion

    // region design tokens

    override fun applyTheme(themeResId: Int) {
        val ctx = getContext_2() ?: return
        val themed = ContextThemeWrapper(ctx, themeResId)

        AttrResolver.resolveColor(R.attr.a2b, themed)?.let { color ->
            iconView?.setTintColor(color)
            titleView?.setTextColor(color)
        }
        AttrResolver.resolveColor(R.attr.a2d, themed)?.let { color ->
            subtitleView?.setTextColor(color)
        }
        AttrResolver.resolveColor(R.attr.a0q, themed)?.let { color ->
            val bg = ctx.getDrawable(R.drawable.ah3)
            if (bg is GradientDrawable) {
                bg.setColor(color)
            }
        }
    }

    // endregion

    override fun animatorsFor(full: ScreenMode, event: TransitionArgs): List<Any> = emptyList()

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun sharedAnimatorsFor(full: ScreenMode, event: TransitionArgs): List<Any> = emptyList()

    override fun onDestroy() {
        super.onDestroy()
        val support: JobSupport? = job
        support?.cancel(null)
        disposable?.dispose()
        AbilityLocator.findAbility(
            AbilityLocator.abilityHost(this),
            BulletinAnimationCoordinatorAbility::class.java,
            null
        )?.unregisterParticipant(slotKind)
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.register(this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        ViewHider.hide(LJJIZ())
        val host: AbilityHost = AbilityLocator.abilityHost(this)
        AbilityLocator.findAbility(host, BulletinAnimationCoordinatorAbility::class.java, null)?.registerParticipant(this)

        skeletonLayout = view.findViewById(R.id.sqs)
        iconView = view.findViewById(R.id.ssj)
        imageView = view.findViewById(R.id.sqt)
        titleView = view.findViewById(R.id.sqv)
        subtitleView = view.findViewById(R.id.squ)

        // Margins depend on the feature flag.
        val lp = skeletonLayout?.layoutParams
        if (lp is ViewGroup.MarginLayoutParams) {
            if (DraftFeatureFlag.isEnabled()) {
                lp.leftMargin = 0
                lp.topMargin = DensityUtils.roundToPx(DimensionUtils.dpToPx(4))
                lp.rightMargin = 0
                lp.bottomMargin = DensityUtils.roundToPx(DimensionUtils.dpToPx(12))
            } else {
                lp.leftMargin = DensityUtils.roundToPx(DimensionUtils.dpToPx(16))
                lp.topMargin = DensityUtils.roundToPx(DimensionUtils.dpToPx(8))
                lp.rightMargin = DensityUtils.roundToPx(DimensionUtils.dpToPx(16))
                lp.bottomMargin = DensityUtils.roundToPx(DimensionUtils.dpToPx(8))
            }
            skeletonLayout?.also {
                ViewUtils2.prepareForLayout(it)
                it.layoutParams = lp
            }
        }

        skeletonLayout?.let {
            ViewUtils.setClickListener(ViewClickDispatcher(this, 3), it)
        }
        AssemEventBinder.selectSubscribeWithDefaults(
            this,
            (editVmLazy as LazyValue<*>).value as AssemViewModel<*>,
            PreviewLinkProperty,
            null,
            AwS580S0100000_15_I1(this, 67),
            6
        )
    }

    // Only answers for the ability key whose hash matches.
    override fun provideAbility(name: String): Ability2? {
        if (name.hashCode() != -1755292354) {
            return null
        }
        return this
    }

    override fun ur(): Int = R.layout.a8x

    // region animation

    fun animateShow() {
        val ctx = LJJIZ().context ?: return
        val multipliers = PopInterpolator(FloatValue(8.0f), FloatValue(10.0f))
        val properties = listOf(
            AnimationProperty("translationY", FromToValues(-28f, 0f)),
            AnimationProperty("alpha", FloatRange(0f, 1f)),
        )

        SpringAnimator(
            ctx, LJJIZ(), AnimationConfig2(AnimationType.POP, multipliers, properties),
            false
        ).start(true)
    }

    // endregion
}
