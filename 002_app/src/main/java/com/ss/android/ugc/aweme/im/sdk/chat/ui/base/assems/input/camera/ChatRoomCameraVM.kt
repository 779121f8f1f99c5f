/*
 * Decides whether camera-related chat features are offered (group shot, media, camera, game
 * challenge) from experiment flags, the scope's feature config and the session's chat type, and
 * tracks the conversation's camera status. onPrepared seeds cameraStatusFlow2 and the view state
 * from the stored conversation, then subscribes to repository updates that keep the status and
 * disabled tips current. The subscription goes into a DisposableBag that onCleared disposes.
 * delegateMode selects whether the repository and the bag come from lazy values or from fields
 * filled on demand, and both methods must follow the same mode.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera

import app.ui.ActiveConversationFilter
import app.ui.AvatarDuoBizMapper
import app.ui.B2CRequestBody
import app.ui.CameraEnabledFlag
import app.ui.CameraFeatureHost
import app.ui.ChatContext
import app.ui.ChatFeatureGate
import app.ui.ConversationGuard
import app.ui.ConversationIdState
import app.ui.ConversationRepositoryProvider
import app.ui.DelegateMode
import app.ui.DisposableBag
import app.ui.EventBinder
import app.ui.FeatureListWrapper
import app.ui.FeatureState2
import app.ui.FeatureStatus
import app.ui.GameChallengeConfigHolder
import app.ui.GroupShotChecker
import app.ui.GroupShotConfigs
import app.ui.ImMessageStore
import app.ui.IoScheduler
import app.ui.LazyFactory
import app.ui.LazyLookup
import app.ui.LazyValue
import app.ui.MutableStateFlow2
import app.ui.SchedulerProvider
import app.ui.ScopedLookup
import app.ui.ServiceLocator
import app.ui.SocialFeature
import app.ui.StateFlow2
import app.ui.StateFlowFactory
import app.ui.ValidConversationFilter
import app.ui.ViewState
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.exp.game.GameChallengeConfig
import com.ss.android.ugc.aweme.im.messagelist.api.data.ConversationRepository
import com.ss.android.ugc.aweme.im.saas.host.api.feature.camera.DMCameraFeature
import kotlinx.coroutines.CoroutineExceptionHandler

class ChatRoomCameraVM : AssemViewModel<ViewState>(), CameraFeatureHost, GroupShotChecker {

    var conversationRepository: ConversationRepository? = null
    var disposables: DisposableBag? = null

    var cameraDisabledTips: String? = null

    /**
     * When true, every status update writes FEATURE_STATUS_HIDE instead of the conversation's
     * status; a change only shows on the next update.
     */
    var cameraHidden = false

    /**
     * Volatile because onPrepared fills it through double-checked locking.
     */
    @Volatile
    var repositoryProvider: ConversationRepositoryProvider? = null

    // Below zero the repository and the disposables come from the lazy values instead of the fields
    val delegateMode: Int = DelegateMode.current

    val conversationIdState = LazyLookup<ConversationIdState>(
        true,
        ScopedLookup(this, ConversationIdState::class.java, null)
    )

    val chatInfoState = LazyLookup<ChatContext>(
        true,
        ScopedLookup(this, ChatContext::class.java, null)
    )

    val featureListState = LazyLookup<FeatureListWrapper>(
        true,
        ScopedLookup(this, FeatureListWrapper::class.java, null)
    )

    /**
     * Non-null exactly when delegateMode is below zero; the non-null assertions in onCleared and
     * onPrepared rely on this, and delegateMode is a val so the pairing cannot drift.
     */
    val disposablesLazy: LazyValue<DisposableBag>? =
        if (delegateMode < 0) LazyFactory.create { DisposableBag() } else null

    /**
     * Only seeds the flow; later updates write cameraStatusFlow2 and leave this field unchanged.
     */
    var cameraStatus: FeatureStatus? = FeatureStatus.FEATURE_STATUS_UNKNOWN
    val cameraStatusFlow2: MutableStateFlow2<FeatureStatus?> = StateFlowFactory.create(cameraStatus)
    /**
     * Exposes the same flow read-only to CameraFeatureHost callers.
     */
    override val cameraStatusFlow: StateFlow2<FeatureStatus?> = cameraStatusFlow2

    val repositoryLazy: LazyValue<ConversationRepository>? =
        if (delegateMode < 0) LazyFactory.create { ConversationRepositoryProvider().getRepository() } else null

    init {
        CoroutineExceptionHandler { _, _ -> }
    }

    override fun defaultState(): ViewState {
        return FeatureState2(0)
    }

    /**
     * Each gate returns false on failure, in order: experiment flag, conversation id, explicit
     * component disable, chat type, then the per-type checks.
     */
    override fun isEnabledForUser(): Boolean {
        val enableGroupShotExp = GroupShotConfigs.getConfig().enableGroupShot
        if (!enableGroupShotExp) return false
        val conversationId = getSessionState()?.sessionInfo?.conversationId ?: return false
        val conf = featureListState.value?.conf
        // A missing config does not block; only a config that disables the group-shot component
        // does.
        if (conf != null && !conf.componentEnable(SocialFeature.SOCIAL_AI_GROUP_SHOT.strRep)) return false
        val chatType = getSessionState()?.sessionInfo?.chatType ?: return false
        return when (chatType) {
            3 -> {
                val bridge = IMMediaServiceInternalBridge.provider.initialize()
                if (bridge == null || !bridge.isMediaAllowed(chatType, conversationId, true)) return false
                true
            }

            0 -> {
                // A null camera preparation result or a failed local-file check rejects chat type
                // 0.
                val enableLocalRecord = DMCameraFeature.instance.prepareCamera() ?: return false
                val canRecordVideo = enableLocalRecord.isLocalFile(conversationId)

                if (!canRecordVideo) return false
                // Chat type 0 also needs the session info to be a B2CRequestBody, whose sender is
                // passed to the permission check.
                val b2cController = getSessionState()?.sessionInfo as? B2CRequestBody ?: return false
                val fakeUser = b2cController.singleChatFromUser
                val bridge = IMMediaServiceInternalBridge.provider.initialize()
                if (bridge == null || !bridge.checkRecordPermission(conversationId, chatType, fakeUser, true)) {
                    return false
                }
                true
            }

            else -> false
        }
    }

    /**
     * Example: gate on with chat type 0 gives true; gate on with chat type 3 needs
     * ConversationGuard.check() too; a null or other chat type gives false.
     */
    override fun isMediaEnabled(): Boolean {
        val enableGroupShotExp =
            ChatFeatureGate.isEnabled()
        val chatType = getSessionState()?.sessionInfo?.chatType
        val groupAllowed = chatType == 3 && ConversationGuard.check()
        return enableGroupShotExp && (chatType == 0 || groupAllowed)
    }

    /**
     * A null chat type gives false even with the flag on.
     */
    override fun isCameraEnabled(): Boolean {
        val cameraEnabled: Boolean = CameraEnabledFlag.instance.value
        val chatType = getSessionState()?.sessionInfo?.chatType
        return cameraEnabled && chatType == 0
    }

    /**
     * Follows the same gate order as isEnabledForUser with the game-challenge flag and component;
     * chat type 3 passes a null user to the camera check.
     */
    override fun isSupported(): Boolean {
        val enableGameChallengeExp =
            (GameChallengeConfigHolder.instance.value as GameChallengeConfig).enableGameChallenge
        if (!enableGameChallengeExp) return false
        val conversationId = getSessionState()?.sessionInfo?.conversationId ?: return false
        val conf = featureListState.value?.conf
        if (conf != null && !conf.componentEnable(SocialFeature.SOCIAL_GAME_CHALLENGE.strRep)) return false

        val chatType = getSessionState()?.sessionInfo?.chatType ?: return false
        return when (chatType) {
            3 -> {
                val bridge = IMMediaServiceInternalBridge.provider.initialize()
                if (bridge == null || !bridge.isCameraAllowed(chatType, null, conversationId)) return false
                true
            }

            0 -> {
                val b2cController =
                    getSessionState()?.sessionInfo as? B2CRequestBody ?: return false
                val fakeUser = b2cController.singleChatFromUser
                val bridge = IMMediaServiceInternalBridge.provider.initialize()
                if (bridge == null || !bridge.isCameraAllowed(chatType, fakeUser, conversationId)) return false
                true
            }

            else -> false
        }
    }

    /**
     * Prefers the scoped ConversationIdState, then the session's id, which may itself be null;
     * only with neither source present does it return the empty constant.
     */
    fun getConversationId(): String? {
        conversationIdState.value?.conversationId?.let { return it }
        getSessionState()?.sessionInfo?.let { return it.conversationId }
        return ""
    }

    fun getSessionState(): ChatContext? {
        return chatInfoState.value
    }

    /**
     * In field mode a bag is created if none exists, so this never depends on onPrepared having
     * run.
     */
    override fun onCleared() {
        super.onCleared()
        val bag = if (delegateMode < 0) {
            disposablesLazy!!.value
        } else {
            disposables ?: DisposableBag().also { disposables = it }
        }
        bag.dispose()
    }

    override fun onPrepared() {
        super.onPrepared()
        // Seeds status and tips from the store's snapshot so the flow does not wait for the first
        // stream emission; only this seed also copies bizExt into the view state.
        ServiceLocator.get(ImMessageStore.instance)?.getConversation(getConversationId())?.let { conv ->
            AvatarDuoBizMapper.map(conv)?.let { bizExt ->
                cameraStatusFlow2.value =
                    if (cameraHidden) {
                        FeatureStatus.FEATURE_STATUS_HIDE
                    } else
                        bizExt.camera_status ?: FeatureStatus.FEATURE_STATUS_UNKNOWN
                setState { (this as FeatureState2).copy(bizExt = bizExt) }
                cameraDisabledTips = bizExt.camera_disabled_tips
            }
        }
        // In field mode the repository is built once and cached in conversationRepository; the
        // provider is created under the lock so concurrent callers share one.
        val repository = if (delegateMode < 0) {
            repositoryLazy!!.value
        } else {
            conversationRepository ?: run {
                val provider = repositoryProvider ?: synchronized(this) {
                    repositoryProvider ?: ConversationRepositoryProvider().also { repositoryProvider = it }
                }
                provider.getRepository().also { conversationRepository = it }
            }
        }
        // Subscribes on the provider's scheduler and delivers on IO; only conversations passing
        // both filters update the status flow and tips.
        val disposable = repository
            .observeConversation(getConversationId())
            .subscribeOn(SchedulerProvider.get())
            .filter(ValidConversationFilter.instance)
            .filter(ActiveConversationFilter.instance)
            .doOnError { }
            .observeOn(IoScheduler.get())
            .let { o ->
                EventBinder.bind(
                    o,
                    EventBinder.successHandler,
                    EventBinder.errorHandler
                ) { conversation ->
                    AvatarDuoBizMapper.map(conversation)?.let { bizExt ->
                        cameraStatusFlow2.value =
                            if (cameraHidden) {
                                FeatureStatus.FEATURE_STATUS_HIDE
                            } else
                                bizExt.camera_status ?: FeatureStatus.FEATURE_STATUS_UNKNOWN
                        cameraDisabledTips = bizExt.camera_disabled_tips
                    }
                }
            }
        // The subscription stays in the bag until onCleared disposes it.
        val bag = if (delegateMode < 0) {
            disposablesLazy!!.value
        } else {
            disposables ?: DisposableBag().also { disposables = it }
        }
        bag.add(disposable)
    }
}
