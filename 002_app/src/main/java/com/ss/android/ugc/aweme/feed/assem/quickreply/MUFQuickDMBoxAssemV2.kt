/*
 * Shows a quick direct-message reply box inside a feed video cell and reveals it with a
 * fade-and-grow animation when a source ability reports a trigger. onBind resolves
 * IMUFQuickDMBoxSourceAbility, either lazily or through a lookup cached on bind depending on
 * sourceAbilityMode. For FRIENDS_STABLE_SHOW, or when the quick-reply model says the message box
 * was exposed, it launches showWithAnimation on the lifecycle scope. onViewCreated registers the
 * component as an ability and subscribes to view-model properties: a user change fills the input
 * with a saved draft, and a comment-exposed id is passed on to the exposed-comment view model.
 * animatorSet is shared state that keeps show animations from overlapping.
 */
package com.ss.android.ugc.aweme.feed.assem.quickreply

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.AbilityLocator
import app.ui.AbilityRegistry
import app.ui.AssemArgsProvider
import app.ui.AssemFactories
import app.ui.AssemLifecycle
import app.ui.AssemOwners
import app.ui.AssemStoreOwnerProvider
import app.ui.AssemViewModelDelegates
import app.ui.AssemViewModelLazy
import app.ui.CommentExposedProperty
import app.ui.DensityUtils
import app.ui.DmGate
import app.ui.HomepageHotUtils
import app.ui.HostViewModelScope
import app.ui.InterpolatorFactory
import app.ui.MessageBoxExposedProperty
import app.ui.ParentViewModelScope
import app.ui.QuickDMBoxSettings
import app.ui.QuickDMDraftInputProperty
import app.ui.QuickDMExposeProperty
import app.ui.QuickDMUserProperty
import app.ui.SubscribeConfigs
import app.ui.SubscribeHelper
import app.ui.TriggerType
import app.ui.VideoItemProperty
import app.ui.ViewModelFactoryCache
import app.ui.ViewModelKeyFactory
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.feed.adapter.FypExposedCommentAvoidViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.assem.StatePassingVM
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.im.service.reply.MessageDraftViewModel
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class MUFQuickDMBoxAssemV2 : BaseCellSlotComponent<VideoItemParams>() {

    /**
     * Used only when sourceAbilityMode is zero or positive; onBind stores each lookup result here,
     * so a null result is looked up again on the next bind.
     */
    var sourceAbility: IMUFQuickDMBoxSourceAbility? = null

    /**
     * Non-null only while a show animation is set up or running; both the end and cancel listeners
     * reset it to null.
     */
    var animatorSet: AnimatorSet? = null

    var viewModelFactory: ViewModelFactoryCache? = null

    /**
     * Read once at construction: a negative value selects the lazySourceAbility path, while zero
     * or positive selects the cached lookup in onBind.
     */
    val sourceAbilityMode: Int = QuickDMBoxSettings.sourceAbilityMode

    val quickReplyViewModel: MUFQuickReplyViewModel by AssemViewModelDelegates.lazyViewModel(
        this, MUFQuickReplyViewModel::class
    ) { it }

    /**
     * Host-scoped, so comment-exposed ids published by other components in the same host reach
     * this one through the subscription in onViewCreated.
     */
    private val statePassingVM: StatePassingVM by AssemViewModelDelegates.viewModel(
        this,
        AssemOwners.ownerFor(this, StatePassingVM::class),
        HostViewModelScope,
        AssemFactories.DEFAULT,
        { StatePassingVM::class.java.name },
        null,
        { it }
    )

    val quickDMViewModel: QuickDMViewModel by AssemViewModelDelegates.viewModel(
        this,
        AssemOwners.ownerFor(this, QuickDMViewModel::class),
        null,
        AssemFactories.DEFAULT,
        { QuickDMViewModel::class.java.name },
        null,
        { it }
    )

    private val videoViewModel: VideoViewModel by AssemViewModelDelegates.lazyViewModel(
        this, VideoViewModel::class
    ) { it }

    private val messageDraftViewModel: MessageDraftViewModel by AssemViewModelLazy(
        MessageDraftViewModel::class,
        null,
        ViewModelKeyFactory(),
        AssemOwners.storeOwnerOf(this),
        AssemLifecycle.ownerOf(this),
        { it },
        { this },
        AssemStoreOwnerProvider(this, true, true),
        AssemArgsProvider(this)
    )

    // A negative mode resolves the source ability lazily; otherwise it is looked up on bind and cached.
    val lazySourceAbility: Lazy<IMUFQuickDMBoxSourceAbility?>? =
        if (sourceAbilityMode < 0) lazy {
            AbilityLocator.getAbility(
                AbilityLocator.contextOf(this), IMUFQuickDMBoxSourceAbility::class.java, null
            )
        } else null

    /**
     * Parent-scoped, so marks made here are seen by components sharing the parent scope.
     */
    private val exposedCommentAvoidVM: FypExposedCommentAvoidViewModel by AssemViewModelDelegates.viewModel(
        this,
        AssemOwners.ownerFor(this, FypExposedCommentAvoidViewModel::class),
        ParentViewModelScope,
        AssemFactories.DEFAULT,
        { FypExposedCommentAvoidViewModel::class.java.name },
        null,
        { it }
    )

    fun showWithAnimation(triggerType: TriggerType) {
        // Returning when already visible or animating keeps repeated binds from resetting the
        // height to zero and restarting the reveal.
        if (getSlotView().visibility == View.VISIBLE || animatorSet?.isRunning == true) {
            return
        }

        val view = getSlotView()
        // Height starts at zero and alpha is transparent while the view is already VISIBLE, so the
        // box grows into the layout instead of popping in.
        view.layoutParams = view.layoutParams.apply { height = 0 }
        view.alpha = 0f
        view.visibility = View.VISIBLE

        // The 200 ms delay plus the 100 ms duration ends the fade at 300 ms, the same time as the
        // height animation, so the box fades in only during the last third of its growth.
        val alphaAnimator = ObjectAnimator.ofFloat(getSlotView(), View.ALPHA, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 100
            startDelay = 200
        }

        // Each frame writes the animated int into the layout height, from 0 up to maxHeight, for
        // example 0 to 132 px at density 3.
        val heightAnimator = ValueAnimator.ofInt(0, maxHeight).apply {
            interpolator = InterpolatorFactory.standard()
            duration = 300
            addUpdateListener { animator ->
                val height = animator.animatedValue as Int
                getSlotView().updateLayoutParams {
                    this.height = height
                }
            }
        }

        animatorSet = AnimatorSet().apply {
            playTogether(alphaAnimator, heightAnimator)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {}
                override fun onAnimationEnd(animation: Animator?) {}
                override fun onAnimationCancel(animation: Animator?) {}
                override fun onAnimationRepeat(animation: Animator?) {}
            })
            // Clearing the field on both end and cancel lets a later call pass the isRunning
            // guard.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {}
                override fun onAnimationEnd(animation: Animator?) {
                    animatorSet = null
                }
                override fun onAnimationCancel(animation: Animator?) {
                    animatorSet = null
                }
                override fun onAnimationRepeat(animation: Animator?) {}
            })
        }
        animatorSet?.start()
    }

    /**
     * Returns the draft saved for the user's uid only when the draft gate is on; a null result
     * makes the user subscription skip bindDraft.
     */
    fun getMessageDraft(user: User): String? {
        if (DmGate.isDraftEnabled()) {
            return messageDraftViewModel.getDraft(user.uid)
        }
        return null
    }

    override fun getLayoutId() = R.layout.b89

    /**
     * The draft is written when the input TextView property is delivered; a null TextView leaves
     * nothing to fill.
     */
    fun bindDraft(draft: String) {
        SubscribeHelper.selectSubscribe(
            this, quickDMViewModel, QuickDMDraftInputProperty, SubscribeConfigs.uniqueOnly(),
            { input: TextView? -> input?.text = draft }, 4
        )
    }

    fun onCommentExposed(id: String) {
        if (HomepageHotUtils.isEnabled()) {
            // A comment id is recorded only when the feature is enabled, the item's event type is
            // homepage_hot and the message box was exposed; otherwise it is dropped.
            if ((cellItem?.data as VideoItemParams).mEventType == "homepage_hot" &&
                quickReplyViewModel.messageBoxExposed
            ) {
                exposedCommentAvoidVM.markCommentExposed(id)
            }
        }
    }

    /**
     * Uses double-checked locking, so concurrent first calls build a single ViewModelFactoryCache.
     * That cache pairs MessageDraftViewModel with a constructor lambda and wraps the superclass
     * factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val superFactory = super.defaultViewModelProviderFactory
            viewModelFactory?.let { return it }
            synchronized(this) {
                viewModelFactory?.let { return it }
                return ViewModelFactoryCache(
                    arrayOf<Any>(MessageDraftViewModel::class.java, { MessageDraftViewModel() }),
                    superFactory
                ).also { viewModelFactory = it }
            }
        }

    override fun onBind(params: VideoItemParams) {
        // A null ability or a null triggerType ends the bind without showing anything.
        val ability = if (sourceAbilityMode < 0) {
            lazySourceAbility?.value
        } else {
            sourceAbility ?: AbilityLocator.getAbility(
                AbilityLocator.contextOf(this), IMUFQuickDMBoxSourceAbility::class.java, null
            ).also { sourceAbility = it }
        } ?: return
        val triggerType = ability.triggerType ?: return
        val isFriendsStableShow = triggerType == TriggerType.FRIENDS_STABLE_SHOW
        // Example: FRIENDS_STABLE_SHOW shows the box even when messageBoxExposed is false, while
        // any other trigger needs messageBoxExposed to be true.
        if (isFriendsStableShow || quickReplyViewModel.messageBoxExposed) {
            // Launched in lifecycleScope, so the show is tied to this component's lifecycle.
            lifecycleScope.launch {
                showWithAnimation(triggerType)
            }
        }
    }

    override fun onViewCreated(view: View) {
        val traced = MethodIDManager.LJI(202356)
        // Registers this component so other code can locate it through the ability lookup.
        AbilityRegistry.register(this, null) { this }
        SubscribeHelper.selectSubscribe(
            this, videoViewModel, VideoItemProperty, SubscribeConfigs.uniqueOnly(), { }, 4
        )
        SubscribeHelper.selectSubscribe(
            this, quickReplyViewModel, MessageBoxExposedProperty, null, { }, 6
        )
        // A null user or a missing draft stops the chain, and the input keeps its current text.
        SubscribeHelper.selectSubscribe(
            this, quickDMViewModel, QuickDMUserProperty, SubscribeConfigs.uniqueOnly(),
            { user: User? -> user?.let { getMessageDraft(it) }?.let { bindDraft(it) } }, 4
        )
        SubscribeHelper.selectSubscribe(
            this, quickDMViewModel, QuickDMExposeProperty, SubscribeConfigs.uniqueOnly(), { }, 4
        )
        // Routes ids from the host-scoped StatePassingVM into onCommentExposed, which applies the
        // homepage_hot filter.
        SubscribeHelper.selectSubscribe(
            this, statePassingVM, CommentExposedProperty, null,
            { id: String -> onCommentExposed(id) }, 6
        )
        if (traced) {
            MethodIDManager.LJ()
        }
    }

    companion object {
        /**
         * Computed once from 44 dp at class initialisation and used as the target height of the
         * reveal animation.
         */
        @JvmField
        val maxHeight = DensityUtils.dp2px(44)
    }
}
