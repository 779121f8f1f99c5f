package com.ss.android.ugc.aweme.im.sdk.chat.ui.slots

import X.AbilityLazy
import X.AbilityLookup
import X.AbilityScope
import X.AbilityScopeOwner
import X.AbilityScopeUtils
import X.AbilityTreeNode
import X.AppRuntime
import X.AssemViewModels
import X.AvatarBadgeView
import X.AvatarBinding
import X.AvatarExperiments
import X.AvatarGestureView
import X.AvatarLoadCallback
import X.AvatarModelMapper
import X.AvatarSlotContainer
import X.AvatarSlotSpec
import X.AvatarViewModelDefaults
import X.BadgeStyle
import X.BubbleContentHolder
import X.ChatMessage
import X.ClickWrapConfig
import X.ConversationAvatarTask
import X.ConversationIdParser
import X.ConversationUtils
import X.DefaultArgsProvider
import X.DisposableContainer
import X.DoubleTapAvatarHitAreaFlag
import X.DoubleTapTipHelper
import X.DoubleTapTipRules
import X.DpConverter
import X.GestureMode
import X.ImageLoader
import X.LazyInitExperiment
import X.MathUtils
import X.MessageLayoutAbility
import X.MessageListState
import X.ScopedViewModelFactory
import X.SessionHolder
import X.SlotHiddenState
import X.TouchAreaHelper
import X.UserAvatarTask
import X.UserUtils
import X.ViewListenerInjector
import X.ViewModelScopes
import X.VisibilityHooks
import X._03Sq
import X._03XA
import X._03XZ
import X.getService
import X.submit
import Y.ACListenerS110S0200000_29_I1
import Y.AObjectS53S0000000_29_I1
import Y.AObjectS94S0100000_29_I1
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader
import com.ss.android.ugc.aweme.im.avatarloader.api.IMAvatarLoaderApi
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.messagelist.api.viewmodel.IIMessageListViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.AvatarState
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.assem.ReusedSkeletonUISlotAssem
import com.ss.android.ugc.aweme.mention.IMentionService
import listenerproxy.ClickListenerProxy
import listenerwrap.WrappedClickListener
import kotlin.jvm.internal.AFwS154S0000000_29_I1
import kotlin.jvm.internal.AwS425S0200000_29_I1
import kotlin.jvm.internal.AwS532S0100000_29_I1
import online.lihon.tiktok.R

class AvatarReusedSkeletonUIContent : ReusedSkeletonUISlotAssem<AvatarState>(AvatarSlotSpec), AbilityScopeOwner {
    var cachedSlotSize: Int? = null
    var avatarLoader: IDMAvatarLoader? = null
    var loadJob: _03XZ? = null
    var lastBinding: AvatarBinding? = null

    @Volatile
    var roomAbilityCache: MessageLayoutAbility? = null
    var viewModelFactoryCache: ScopedViewModelFactory? = null
    var abilityHost: AbilityTreeNode? = null
    var abilityBinder: AbilityScope? = null

    // A negative value switches the avatar loader and the slot size to lazy delegates instead of the manual caches.
    val featureFlag: Int = LazyInitExperiment.MODE
    val sessionLazy = AbilityLazy<SessionHolder>(checkSupervisorPrepared(), AbilityLookup(this, SessionHolder::class.java, null))
    val bubbleLazy = AbilityLazy<BubbleContentHolder>(checkSupervisorPrepared(), AbilityLookup(this, BubbleContentHolder::class.java, null))
    val messageListViewModel = run {
        val vmClass = IIMessageListViewModel::class
        AssemViewModels.createLazy(
            this,
            AssemViewModels.viewModelKey(this, vmClass),
            DefaultArgsProvider,
            ViewModelScopes.DEFAULT,
            AObjectS94S0100000_29_I1(vmClass, 204),
            AvatarViewModelDefaults.DEFAULT,
            null,
            true
        )
    }
    val badgeViewLazy: Lazy<Any?> = lazy(AwS532S0100000_29_I1(this, 579))
    val messageViewLazy: Lazy<Any?> = lazy(AwS532S0100000_29_I1(this, 578))
    val disposables = DisposableContainer()
    val tipHelper = DoubleTapTipHelper()
    val avatarLoaderLazy: Lazy<Any?>? = if (featureFlag < 0) lazy(AwS532S0100000_29_I1(this, 580)) else null
    val sizeLazy: Lazy<Any?>? = if (featureFlag < 0) lazy(AFwS154S0000000_29_I1.`get$arr$`(188)) else null

    private fun getSession(): SessionHolder? {
        return sessionLazy.value
    }

    override fun checkParentScope() {
        AbilityScopeUtils.requireParentScope(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    override fun getLayoutId(): Int {
        return R.layout.cw1
    }

    fun getBadgeView(): AvatarBadgeView {
        return badgeViewLazy.value as AvatarBadgeView
    }

    fun findParentContainer(): AvatarSlotContainer? {
        val messageView = getMessageView()
        val it = messageView.parent
        return it as? AvatarSlotContainer
    }

    fun getAvatarLoader(): IDMAvatarLoader? {
        if (featureFlag >= 0) {
            var loader = avatarLoader
            if (loader == null) {
                loader = IMAvatarLoaderApi.getService().createLoader(getBadgeView().innerAvatarView, "chat_list")
                avatarLoader = loader
            }
            return loader
        } else {
            return avatarLoaderLazy!!.value as IDMAvatarLoader?
        }
    }

    fun getSlotSize(): Int {
        if (featureFlag >= 0) {
            var size = cachedSlotSize
            if (size == null) {
                size = MathUtils.roundToInt(DpConverter.toPx(if (AvatarExperiments.isTabletLayout()) 32 else 28))
                cachedSlotSize = size
            }
            return size
        } else {
            return sizeLazy!!.value as Int
        }
    }

    fun getMessageView(): AvatarGestureView {
        return messageViewLazy.value as AvatarGestureView
    }

    // Resolves the ability once from the enclosing chat room scope and caches it.
    fun getRoomAbility(): MessageLayoutAbility? {
        val cached = roomAbilityCache
        if (cached != null) {
            return cached
        }
        synchronized(this) {
            val roomAbility = roomAbilityCache
            if (roomAbility != null) {
                return roomAbility
            }
            val binder = abilityBinder
            val ability: MessageLayoutAbility?
            if (binder == null) {
                var host = abilityHost
                if (host == null) {
                    host = AbilityScopeUtils.getTreeNode(this)
                    abilityHost = host
                }
                val newBinder = AbilityScopeUtils.findScope(host, arrayOf<Class<*>>(ChatRoomScope::class.java))
                abilityBinder = newBinder
                ability = if (newBinder == null) null else newBinder.getAbility(MessageLayoutAbility::class.java) as MessageLayoutAbility?
            } else {
                ability = binder.getAbility(MessageLayoutAbility::class.java) as MessageLayoutAbility?
            }
            roomAbilityCache = ability
            return ability
        }
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val factory = super.getDefaultViewModelProviderFactory()
        val cacheFactory = viewModelFactoryCache
        if (cacheFactory != null) {
            return cacheFactory
        }
        synchronized(this) {
            val lockedFactory = viewModelFactoryCache
            if (lockedFactory != null) {
                return lockedFactory
            }
            val pairs = arrayOf<Any>(IIMessageListViewModel::class.java, AObjectS53S0000000_29_I1(this, 12))
            val created = ScopedViewModelFactory(pairs, factory)
            viewModelFactoryCache = created
            return created
        }
    }

    override fun getParentScopes(): List<Class<*>> {
        val scopes = ArrayList<Class<*>>()
        scopes.add(ChatRoomScope::class.java)
        return scopes
    }

    override fun onBindContent(driver: ChatMessage, content: AvatarState) {
        lastBinding = null
        resetAvatar()
        val container = findParentContainer()
        if (container != null) {
            container.updateSlotSize(
                MathUtils.roundToInt(DpConverter.toPx(content.slotSize.widthDp)),
                MathUtils.roundToInt(DpConverter.toPx(content.slotSize.heightDp))
            )
        }
        if (!content.avatarVisibility) {
            val messageView = getMessageView()
            val oldVisibility = messageView.visibility
            messageView.setVisibility(4)
            VisibilityHooks.notifyChanged(oldVisibility, 4, messageView)
            val roomAbility = getRoomAbility()
            if (roomAbility != null) {
                roomAbility.onSlotStateChanged(driver.uuid, SlotHiddenState)
            }
            return
        }
        val binding = AvatarLoadCallback(this, driver, content)
        val oldJob = loadJob
        if (oldJob != null) {
            oldJob.LIZ(null)
        }
        val sessionComp = getSession()
        if (sessionComp != null) {
            val session = sessionComp.sessionInfo
            if (session != null) {
                val scope: LifecycleCoroutineScope = lifecycleScope
                val chatUserId = driver.sender.toString()
                if (ConversationUtils.isConversationWith(session.conversationId, chatUserId)) {
                    val netJob = _03XA.LIZLLL(scope, _03Sq.LIZJ, null, ConversationAvatarTask(chatUserId, binding, null), 2)
                    loadJob = netJob
                } else {
                    var targetUser: IMUser? = null
                    var localHit = false
                    val userStore = IMContactApi.getService()?.getUserStore()
                    if (userStore != null) {
                        targetUser = userStore.findUser(chatUserId, null)
                        if (targetUser != null) {
                            binding.onLoaded(AvatarModelMapper.fromUser(targetUser))
                            localHit = true
                        }
                    }
                    if (!localHit) {
                        val job = _03XA.LIZLLL(scope, _03Sq.LIZJ, null, UserAvatarTask(chatUserId, driver, session, binding, scope, null), 2)
                        loadJob = job
                    } else {
                        loadJob = null
                    }
                }
                val messageView = getMessageView()
                val oldVisibility = messageView.visibility
                messageView.setVisibility(0)
                VisibilityHooks.notifyChanged(oldVisibility, 0, messageView)
                getMessageView().setTag(R.id.ktk, driver.sender.toString())
                val messageView2 = getMessageView()
                val listenerUnit: View.OnClickListener = ACListenerS110S0200000_29_I1(driver, this, 55)
                val unwrapListener: View.OnClickListener = if (ClickWrapConfig.ENABLED) WrappedClickListener(listenerUnit) else listenerUnit
                val avatarClickListener = ClickListenerProxy(unwrapListener)
                if (AppRuntime.current.isOffline()) {
                    ViewListenerInjector.injectViewListener(messageView2)
                }
                messageView2.setOnClickListener(avatarClickListener)
                getMessageView().setDefaultOnLongPressAction(null)
                val enableMention = IMentionService.getService()?.isMentionEnabled(driver.conversationId) == true
                if (enableMention) {
                    getMessageView().setDefaultOnLongPressAction(AwS425S0200000_29_I1(driver, this, 100))
                }
                val avatarUserTipEnabled = AvatarExperiments.isDoubleTapTipEnabled()
                if (!avatarUserTipEnabled || UserUtils.isSelf(driver.sender)) {
                    return
                }
                val sessionComp2 = getSession()
                if (sessionComp2 == null) {
                    return
                }
                val currentSession = sessionComp2.sessionInfo
                if (currentSession == null) {
                    return
                }
                val currentUserId = ConversationIdParser.getPeerUid(driver.conversationId).toString()
                val canMentionCurrentUser = (messageListViewModel.value.state_2 as MessageListState).doubleTapEnabled
                val senderId = driver.sender.toString()
                if (!canMentionCurrentUser || !DoubleTapTipRules.canShowTip(currentSession, currentUserId, senderId) || DoubleTapTipHelper.PREFERENCES.value.getBoolean("try_double_tap_shown", false)) {
                    return
                }
                val viewAnchor = getMessageView()
                val anchorCtx = viewAnchor.context
                val tipText = anchorCtx.getString(2131831697)
                val tipKey = "try_double_tap_shown"
                val cid = currentSession.uuid
                tipHelper.show(viewAnchor, tipText, tipKey, cid)
            }
        }
    }

    override fun unBind() {
        val oldJob = loadJob
        if (oldJob != null) {
            oldJob.LIZ(null)
        }
        resetAvatar()
        getMessageView().setDefaultOnLongPressAction(null)
        disposables.clear()
        tipHelper.dismiss()
    }

    fun showDefaultAvatar() {
        val b = ImageLoader.load(R.drawable.c85)
        val imageView = getBadgeView().innerAvatarView
        b.into(imageView)
        b.submit("AvatarReusedSkeletonDefaultAvatar")
    }

    fun resetAvatar() {
        val avatarLoader = getAvatarLoader()
        if (avatarLoader != null) {
            avatarLoader.reset()
        }
        val container = findParentContainer()
        if (container != null) {
            container.updateSlotSize(getSlotSize(), getSlotSize())
        }
        showDefaultAvatar()
        getBadgeView().setBadgeDrawable(null)
    }

    override fun bindView(view: View) {
        val sessionComp = getSession()
        if (sessionComp == null) {
            return
        }
        val messageView = getMessageView()
        messageView.gestureMode = GestureMode.REFACTOR
        val action = AwS425S0200000_29_I1(sessionComp, this, 36)
        getMessageView().setDefaultOnDoubleTapAction(action)
        getBadgeView().setBadgeStyle(BadgeStyle(12.0f, -1.0f, 2.0f))
        if (DoubleTapAvatarHitAreaFlag.isDoubleTapAvatarHitAreaEnabled()) {
            var contentView: View? = null
            val bubbleComp = bubbleLazy.value
            if (bubbleComp != null) {
                contentView = bubbleComp.contentView
            }

            val hitAreaParent = contentView as? ViewGroup
            if (hitAreaParent != null) {
                val isTablet = AvatarExperiments.isTabletLayout()
                val messageView2 = getMessageView()
                val marginTop = MathUtils.roundToInt(DpConverter.toPx(12))
                val marginEnd = MathUtils.roundToInt(DpConverter.toPx(if (isTablet) 8 else 14))
                val marginBottom = MathUtils.roundToInt(DpConverter.toPx(if (isTablet) 12 else 18))
                val marginStart = MathUtils.roundToInt(DpConverter.toPx(8))
                TouchAreaHelper.expandHitArea(marginTop, marginEnd, marginBottom, marginStart, messageView2, hitAreaParent)
            }
        }
    }
}
