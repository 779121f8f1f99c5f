/*
 * Serves as the shared base for chat-room message cells: it inflates each cell's layout from its
 * assem, binds the cell into ChatRoomScope so abilities can be found, and on every bind tags the
 * item view, registers highlight config, starts a scroll coroutine and notifies optional
 * abilities. The tracker, light-interaction, easter-egg and ScopeHelper objects come either from
 * Kotlin lazy delegates or from nullable cached fields, chosen by the sign of a feature flag.
 * Order matters: onBindItemView(T) resets the ScopeHelper before launching a new scroll job, and
 * unBind and onDestroy destroy that same helper. Attach, detach and bind also report tracker and
 * send-status events for the current item.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell

import shared.AbilityFinder
import shared.AbilityHost
import shared.AbilityHosts
import shared.AbilityOwner
import shared.AbilityScopes
import shared.AssemOwner
import shared.ChatContentType
import shared.CustomVMScope
import app.ui.DefaultVMScope
import shared.EmptyStateInitializer
import shared.ExperimentGate
import app.ui.ExtensionMapper
import shared.FeatureFlags
import shared.HostVMScope
import shared.ListItem
import shared.ListUtils
import shared.MessageEvent
import app.ui.MessageScrollController
import shared.MessageSideType
import app.ui.MessageUtils
import shared.MessageWrapper
import shared.PlatformCallProxy
import shared.ScopeHelper
import shared.ScrollCoroutine
import shared.SharedVMScope
import app.ui.SourceGroup
import shared.StubLayoutInflater
import app.ui.ViewInflater

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.messagelist.api.ability.EasterEggShareMessageAnimatorAbility
import com.ss.android.ugc.aweme.im.messagelist.api.lightinteraction.IMessageListLightInteractionAbility
import com.ss.android.ugc.aweme.im.messagelist.api.tracker.MessageListTracker
import com.ss.android.ugc.aweme.im.saas.host.api.im.IIMSendMsgUxAnalytics
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.ability.ScrollToMessageViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.ui.gif.GifReceivePowerCell

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

/**
 * 聊天室中消息Cell的基类
 */
abstract class IMSkeletonLayoutPowerCell<ASSEM : AbsSkeletonLayoutReusedUISlotAssem<out ChatContentType>, T : MessageWrapper> :
    AbsSkeletonLayoutPowerCell() {
    companion object {

        //为了让item中的layoutInflater为StubInflater，来保证itemView中直接套ViewStub的layout能够正常inflate
        @JvmStatic
        fun applyStubInflater(cell: IMSkeletonLayoutPowerCell<out AbsSkeletonLayoutReusedUISlotAssem<out ChatContentType>, out MessageWrapper>, v: View?) {
            // Walks the view tree depth first: each ViewStub gets a StubLayoutInflater built from
            // the cell's contentView context, each ViewGroup's children are visited in turn, and
            // other views or null are left alone. contentView must already be assigned, as
            // onCreateItemView does before calling this.
            if (v is ViewStub) {
                v.setLayoutInflater(StubLayoutInflater(cell.contentView.context))
            } else if (v is ViewGroup) {
                val childCount = v.childCount
                for (i in 0 until childCount) {
                    applyStubInflater(cell, v.getChildAt(i))
                }
            }
        }

    }


    final override fun checkParentScope() {
        AbilityScopes.bindToScopes(this, ChatRoomScope::class.java)//确保ChatRoom作用域存在，这样才能调用Ability
    }

    /**
     * Views added here follow the R.id.f4d view in the list handed to each new ScrollCoroutine;
     * the list is never cleared, and adding the same view twice keeps both entries.
     */
    fun trackView(view: View) {
        attachedViews.add(view)
    }
    private var lifecycleScopeHelper: ScopeHelper? = null
    private var messageListTracker: MessageListTracker? = null
    private var lightInteractionAbility: IMessageListLightInteractionAbility? = null
    private var easterEggAbility: EasterEggShareMessageAnimatorAbility? = null

    /**
     * Copies super's scopes into a new ArrayList before appending ChatRoomScope, so the list super
     * returns is not modified.
     */
    final override fun getParentScopes(): MutableList<Class<*>> {
        return ArrayList(super.getParentScopes()).apply {
            add(ChatRoomScope::class.java)
        }
    }

    /**
     * With lazyMode below zero the lazy delegate answers and keeps its first result, even null;
     * otherwise a non-null result is cached in easterEggAbility and a null result is looked up
     * again on the next call.
     */
    fun getEasterEggAbility(): EasterEggShareMessageAnimatorAbility? {
        if (lazyMode < 0) {
            return easterEggLazy!!.value
        }
        return easterEggAbility ?: AbilityFinder.find(
            AbilityHosts.of(this),
            EasterEggShareMessageAnimatorAbility::class.java,
            null
        ).also { easterEggAbility = it }
    }

    /**
     * Subclasses return a non-null group to have the message uuid registered with the
     * MessageScrollController on bind; unBind later unregisters that uuid.
     */
    open fun getHighlightConfig(): SourceGroup? {
        return null
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindItemView(item: ListItem) {
        // T erases to its bound, so only MessageWrapper is checked by this cast; any other
        // ListItem throws ClassCastException here.
        onBindItemView(item as T)
    }

    @Suppress("UNCHECKED_CAST")
    final override fun onBindItemView(item: ListItem, payloads: MutableList<Any>) {
        super.onBindItemView(item as T, payloads)
        if (ExperimentGate.isBStyle()) {
            val view = contentView
            val color = view.context.getColor(android.R.color.holo_red_light)
            view.foreground = ColorDrawable(color)
            val animator = ObjectAnimator.ofInt(view.foreground, "alpha", 0, 255)
            animator.duration = 20L
            animator.setEvaluator(ArgbEvaluator())
            animator.repeatCount = 10
            animator.repeatMode = ValueAnimator.REVERSE
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.foreground = null
                }
            })
            PlatformCallProxy.startAnimator(animator)
        }
        // Send status is reported on every bind, including payload binds, and again on each attach
        // to the window.
        reportSendAnalytics()
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        // The assem must be a ReusedUISlotAssem; any other type throws ClassCastException here.
        val assem = assem as ReusedUISlotAssem<*>
        contentView = ViewInflater.inflate(
            parent.context,
            assem.dr(),
            parent,
            false,
            parent.id,
            false
        )

        // Runs after contentView is assigned because applyStubInflater reads contentView's
        // context.
        applyStubInflater(this, contentView)
        bindAssem(contentView, this)
        return contentView
    }

    final override fun onDestroy() {
        super.onDestroy()
        // On the non-lazy path with no earlier call, getLifecycleScopeHelper first creates a
        // helper and then destroys it.
        getLifecycleScopeHelper().destroy()
    }

    /**
     * The flag's sign picks the lookup strategy: below zero, the nullable Lazy fields below are
     * created and every getter reads them with !!; otherwise those fields stay null and the
     * getters cache into plain var fields. It sits above those fields so its value is set when
     * their initializers test it.
     */
    private val lazyMode = FeatureFlags.IM_DISABLE_CHAT_MAIN_THREAD_LAZY
    /**
     * Volatile so the unlocked first read in getChatRoomAbility sees a controller stored inside
     * the synchronized block.
     */
    @Volatile
    private var scrollController: MessageScrollController? = null
    private val attachedViews = mutableListOf<View>()
    private val trackerLazy: Lazy<MessageListTracker?>? = if (lazyMode < 0) {
        lazy { AbilityFinder.find(AbilityHosts.of(this), MessageListTracker::class.java, null) }
    } else {
        null
    }
    private val lightInteractionLazy: Lazy<IMessageListLightInteractionAbility?>? = if (lazyMode < 0) {
        lazy { AbilityFinder.find(AbilityHosts.of(this), IMessageListLightInteractionAbility::class.java, null) }
    } else {
        null
    }
    private val easterEggLazy: Lazy<EasterEggShareMessageAnimatorAbility?>? = if (lazyMode < 0) {
        lazy { AbilityFinder.find(AbilityHosts.of(this), EasterEggShareMessageAnimatorAbility::class.java, null) }
    } else {
        null
    }
    private val viewModelLazy: AssemVMLazy<ScrollToMessageViewModel> = run {
        val scope: Any = DefaultVMScope
        val viewModelClass = ScrollToMessageViewModel::class
        // The view model is keyed by the fully qualified class name of ScrollToMessageViewModel.
        val keyFactory = { viewModelClass.java.name }
        val argumentsFactory = { }
        val owner = this as AssemOwner
        when {
            scope == HostVMScope -> AssemVMLazy<ScrollToMessageViewModel>(
                { viewModelClass },
                keyFactory,
                { },
                { owner },
                { owner },
                { this },
                argumentsFactory,
                { owner },
                null,
                { owner }
            )
            scope is CustomVMScope -> {
                val ownerProvider = { owner }
                val cellProvider = { this }
                // 自定义作用域的宿主只解析一次
                val host = lazy { scope.resolve(ownerProvider()) }
                AssemVMLazy<ScrollToMessageViewModel>(
                    { viewModelClass },
                    keyFactory,
                    EmptyStateInitializer(),
                    { host.value },
                    { host.value },
                    cellProvider,
                    argumentsFactory,
                    { host.value },
                    { host.value },
                    { host.value }
                )
            }
            // This branch is taken because scope is DefaultVMScope; the owner supplies the store
            // and lifecycle factories and the cell itself is passed as the sixth argument.
            scope == DefaultVMScope -> AssemVMLazy<ScrollToMessageViewModel>(
                { viewModelClass },
                keyFactory,
                { },
                { owner },
                { owner },
                { this },
                argumentsFactory,
                { owner },
                null,
                { owner }
            )
            else -> {
                if (scope != SharedVMScope) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                AssemVMLazy<ScrollToMessageViewModel>(
                    { viewModelClass },
                    keyFactory,
                    { },
                    { owner },
                    { owner },
                    { owner },
                    argumentsFactory,
                    null,
                    null,
                    { owner }
                )
            }
        }
    }
    private val scopeHelperLazy: Lazy<ScopeHelper>? = if (lazyMode < 0) {
        lazy { ScopeHelper(lifecycleScope) }
    } else {
        null
    }

    final override fun onItemViewCreated() {
        if (ExperimentGate.isBStyle()) {
            // Only a TextView result is labelled, with the runtime subclass's simple name.
            val inflated = PlatformCallProxy.inflateStub(contentView.findViewById<ViewStub>(R.id.kvt))
            (inflated as? TextView)?.text = this::class.simpleName.toString()
        }
    }

    final override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // Returns early when no item is bound; otherwise the tracker gets the message and the
        // current layoutPosition, the same event shape detach sends.
        val item = item as MessageWrapper? ?: return
        getMessageListTracker()?.track(
            MessageEvent(
                item.cellData().content.message,
                layoutPosition
            )
        )
        reportSendAnalytics()
    }

    final override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        val item = item as MessageWrapper? ?: return
        getMessageListTracker()?.track(
            MessageEvent(
                item.cellData().content.message,
                layoutPosition
            )
        )
    }

    fun getChatRoomAbility(): MessageScrollController? {
        // Double-checked: the volatile field is read without the lock, then again inside it. The
        // owner and ChatRoomScope are cached once found, so if the scope exists but has no
        // controller yet, a later call skips findScope and only retries getAbility; a null
        // controller is never stored, so lookups repeat until one is found.
        return scrollController ?: synchronized(this) {
            scrollController ?: (_parentChatRoomScope ?: AbilityScopes.findScope(
                abilityHost ?: AbilityScopes.ownerOf(this).also { abilityHost = it },
                ChatRoomScope::class.java
            ).also {
                _parentChatRoomScope = it
            })?.getAbility(MessageScrollController::class.java).also {
                scrollController = it
            }
        }
    }

    /**
     * Same two strategies as getEasterEggAbility: a null tracker is looked up again only on the
     * non-lazy path.
     */
    fun getMessageListTracker(): MessageListTracker? {
        if (lazyMode < 0) {
            return trackerLazy!!.value
        }
        return messageListTracker ?: AbilityFinder.find(
            AbilityHosts.of(this),
            MessageListTracker::class.java,
            null
        ).also { messageListTracker = it }
    }

    fun getLifecycleScopeHelper(): ScopeHelper {
        if (lazyMode < 0) {
            return scopeHelperLazy!!.value
        }
        // The helper is created once on the cell's lifecycleScope; destroy does not drop the
        // instance, so binds after unBind reuse the same helper.
        return lifecycleScopeHelper ?: ScopeHelper(lifecycleScope).also {
            lifecycleScopeHelper = it
        }
    }

    open fun isGifReceiveCell(): Boolean {
        // Gates the light-interaction binding below; true only for GifReceivePowerCell and its
        // subclasses unless overridden.
        return this is GifReceivePowerCell
    }

    open fun onBindItemView(item: T) {
        getHighlightConfig()?.let {
            getChatRoomAbility()?.register(item.cellData().content.message.uuid, it)
        }
        val bag = item.cellData().content.message
        val itemView = itemView
        // The message is read null-safely here, so a null message writes null into all three tags.
        itemView.setTag(R.id.kx0, bag?.uuid)
        itemView.setTag(R.id.kwz, bag?.scene)
        itemView.setTag(R.id.kwy, bag?.msgType)

        if (isGifReceiveCell()) {
            // Same lazy-or-cached lookup as the other abilities, done inline and only for GIF
            // receive cells.
            val lightInteraction = if (lazyMode < 0) {
                lightInteractionLazy!!.value
            } else {
                lightInteractionAbility ?: AbilityFinder.find(
                    AbilityHosts.of(this),
                    IMessageListLightInteractionAbility::class.java,
                    null
                ).also { lightInteractionAbility = it }
            }
            lightInteraction?.onBindMessage(item.cellData().content.message)
        }

        val helper = getLifecycleScopeHelper()
        val viewModel = viewModelLazy.value
        // The R.id.f4d view comes first, then every view registered through trackView.
        val views = ListUtils.prepend(contentView.findViewById<View>(R.id.f4d), attachedViews)
        // Reads this.item when invoked, so the coroutine sees the item the cell holds at that
        // moment rather than the one bound now.
        val itemProvider = { this.item }
        // The helper is reset before each launch, so a rebind of a recycled cell goes through the
        // same teardown as unBind before scrollJob is replaced.
        helper.destroy()
        helper.scrollJob = helper.scope.launch(block = ScrollCoroutine(viewModel, itemProvider, helper, views))
        super.onBindItemView(item)
        // The side passed on bind is SELF when MessageUtils.isSelf says the message is the user's
        // own, otherwise PAIR.
        getEasterEggAbility()?.run {
            onBind(
                contentView,
                if (MessageUtils.isSelf(item.cellData().content.message)) {
                    MessageSideType.SELF
                } else {
                    MessageSideType.PAIR
                }
            )
        }
    }

    final override fun unBind() {
        super.unBind()
        (item as MessageWrapper?)?.let { it.cellData().content.message }?.uuid?.let {
            getChatRoomAbility()?.unregister(it)
        }
        getLifecycleScopeHelper().destroy()
        getEasterEggAbility()?.onUnbind(
            contentView.findViewById<View>(R.id.f4d),
            (item as MessageWrapper?).let {
                // A null item falls through to PAIR, so onUnbind still receives a side.
                if (it != null && MessageUtils.isSelf(it.cellData().content.message)) {
                    MessageSideType.SELF
                } else {
                    MessageSideType.PAIR
                }
            }
        )
    }

    /**
     * Nothing is reported when no item is bound, the message is null, or
     * IIMSendMsgUxAnalytics.get() returns null; otherwise the message's status is sent with an
     * uptime timestamp and params from ExtensionMapper.
     */
    fun reportSendAnalytics() {
        (item as MessageWrapper? ?: return).let { msgWrapper ->
            msgWrapper.cellData().content.message
        }?.let { msg ->
            IIMSendMsgUxAnalytics.get()?.run {
                val params = ExtensionMapper.toParams(msg)
                val msgStatus = msg.msgStatus
                trackMsgStatus(
                    SystemClock.uptimeMillis(),
                    msgStatus,
                    params
                )
            }
        }
    }

    /**
     * Both are filled by getChatRoomAbility inside its lock and are not reset on unBind.
     */
    private var abilityHost: AbilityOwner? = null
    private var _parentChatRoomScope: AbilityHost? = null

}
