/*
 * Runs the row of icons beside a comment input (photo, emoji, mention, poll, gift, audio, group
 * chat, link product, a "more" plus-panel entry) and the send button. onViewCreated binds the
 * views and click handlers, can reorder and re-space the row, and subscribes to the keyboard,
 * icon-group and poll view models so visibility and the send button follow their state.
 * resetIconGroup recomputes the per-icon state; reply-target changes, keyboard resets and the
 * callback handed to the keyboard view model all call it. Guide bubbles are shown after layout
 * through runnables or global-layout listeners kept in fields, which the dismiss methods clear and
 * onDestroy runs. Plus-panel callbacks log events and route clicks to the poll, group chat,
 * link-product and gift flows.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor

import X.AbilityRegistry
import X.AccessibilityDelegates
import X.AccessibilityHelper
import X.AccountProxyService
import X.AiPhotoDialogs
import X.AiPhotoUtils
import X.AlertBuilder
import X.AlertButtons
import X.AlertDialogWrapper
import X.AssemContextLazy
import X.AssemContextProvider
import X.AssemHost
import X.AssemInitMode
import X.AssemSubscriptions
import X.AssemVMFactory
import X.AssemViewModelLazy
import X.AwemeEventHelper
import X.AwemeTypeUtils
import X.BooleanUtils
import X.CapabilityConflicts
import X.CapabilityScopes
import X.CapabilityToast
import X.CommentAbilities
import X.CommentGiftSettings
import X.CommentGroupChatHelper
import X.CommentInputExp
import X.CommentLengthConfig
import X.CommentMobHelper
import X.CommentParams
import X.CommentPollPublishSettings
import X.CommentPollState
import X.CommentSourceUtils
import X.ContextUtils
import X.ConversationUtils
import X.DebugToolsSwitch
import X.DefaultOpenSource
import X.DelayedOpenSource
import X.DeviceCapability
import X.DpUtils
import X.EntranceParams
import X.EntranceType
import X.EventParams
import X.EventReporter
import X.GroupChatEnterFrom
import X.GroupChatEntry
import X.GroupConversation
import X.GroupCreateListener
import X.GroupEntranceActions
import X.GroupEntranceScene
import X.GroupEntranceStore
import X.GroupLinkUtils
import X.GroupPickedListener
import X.GroupSelectListener
import X.GuideBubble
import X.GuideQueue
import X.IconClickHandler
import X.IconOrderConfig
import X.IconVisibility
import X.InputServiceType
import X.KeyboardAbilities
import X.KeyboardBizContext
import X.KeyboardIconGroupState
import X.KeyboardLog
import X.KeyboardOpenSource
import X.KeyboardSpacingExp
import X.KeyboardState
import X.KeyboardStateListener
import X.LifecycleAwareConfig
import X.LinkProductChecker
import X.MathUtils
import X.ObserverHook
import X.PermissionRequester
import X.PermissionResultCallback
import X.PermissionUtils
import X.PhotoGroupAccessibilityDelegate
import X.PlusBubbleLayoutListener
import X.PlusPanelFunction
import X.PlusPanelGuideStore
import X.PlusPanelGuideTask
import X.PlusPanelPreloader
import X.PlusPanelSettings
import X.PollEntranceState
import X.PollGuideExp
import X.PollGuideLayoutListener
import X.PollGuideSettings
import X.PressEffect
import X.PressEffectType
import X.ReplyCommentUIOpt
import X.SendButton
import X.SendButtonExp
import X.StickerEntranceHelper
import X.SubscribeConfigs
import X.TextUtil
import X.ToastBuilder
import X.TopActivityTracker
import X.UiThreadUtils
import X.UserChecks
import X.ViewMargins
import X.ViewModelArgs
import X.ViewModelCleaner
import X.ViewModelFactories
import X.ViewModelHolderStrategy
import X.ViewModelKey
import X.ViewModelScopes
import X.ViewModelStoreProducer
import X.ViewStateUtils
import X.ViewUtils
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProviders
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.basics.findCert
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.IMGroupChatApi
import com.ss.android.ugc.aweme.comment.gift.model.GiftViewModel
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.CommentKeyboardScope
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.groupchat.ICommentGroupChatAssemAbility
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.CommentImageModel
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.model.enterFrom
import com.ss.android.ugc.aweme.comment.model.enterMethod
import com.ss.android.ugc.aweme.comment.poll.CommentPollViewModel
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel
import com.ss.android.ugc.aweme.commentv2.keyboard.inboxquickcomment.ISingleCommentKeyboardAbility
import com.ss.android.ugc.aweme.experiment.CommentWithStickerExp
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.isProhibited
import com.ss.android.ugc.aweme.feed.model.reviewStatus
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import online.lihon.tiktok.R
import u4.AccessibilityCompat

/**
 * Registered in onParentSet both as an IKeyboardIconGroupAssemAbility and as an IKeyboardProtocol,
 * so other keyboard parts find this instance through the ability locator rather than holding a
 * direct reference.
 */
class KeyboardIconGroupAssem : UIContentAssem(), IKeyboardIconGroupAssemAbility,
    IKeyboardProtocol {
    /**
     * Cache for the group chat ability. It is used only when featureFlag is zero or more, and
     * onGroupChatSelected fills it the first time it resolves a non-null ability.
     */
    var groupChatAbility: ICommentGroupChatAssemAbility? = null
    /**
     * Cache behind the giftViewModel getter for the featureFlag >= 0 path. It stays null until an
     * activity is attached, so the lookup is retried on later reads.
     */
    var giftModel: GiftViewModel? = null
    /**
     * The lateinit views are assigned in onViewCreated. Reading one earlier throws
     * UninitializedPropertyAccessException, so every method that touches them must run after the
     * view exists.
     */
    lateinit var photoIcon: TuxIconView
    lateinit var emojiIcon: TuxIconView
    /**
     * The nullable icons may be missing from the inflated layout. Every use checks them for null,
     * and in the reorder step in onViewCreated a missing icon is simply not added.
     */
    var linkProductIcon: TuxIconView? = null
    var groupChatIcon: TuxIconView? = null
    lateinit var mentionIcon: TuxIconView
    var pollIcon: TuxIconView? = null
    lateinit var giftIcon: TuxIconView
    lateinit var debugIcon: TuxIconView
    var audioIcon: TuxIconView? = null
    var moreIcon: TuxIconView? = null
    /**
     * The photo entry is toggled through this container rather than through photoIcon, so the
     * visibility subscription and updateFunctionVisibility both act on the group.
     */
    var photoGroup: ViewGroup? = null
    lateinit var sendButton: SendButton
    var spacer: View? = null
    /**
     * For inbox quick comment, updateSendButton does nothing while this is false. openAlbum also
     * passes its negation to the upload-click event.
     */
    var sendEnabled: Boolean = false
    /**
     * Layout listener for the audio guide. removeAudioGuideListeners detaches it only while the
     * observer is alive and then clears it.
     */
    var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Pending audio-guide task, posted on audioIcon and cancelled in removeAudioGuideListeners.
     */
    var audioRunnable: Runnable? = null
    var pollGuide: GuideBubble? = null
    var audioBubble: GuideBubble? = null
    var plusPanelBubble: GuideBubble? = null
    /**
     * These fields pair with plusPanelBubble. The runnable covers the already-laid-out case and
     * the listener covers the not-yet-laid-out case in showPlusPanelBubble. dismissPlusPanelBubble
     * clears both.
     */
    var bubbleLayoutListener: PlusBubbleLayoutListener? = null
    var bubbleRunnable: Runnable? = null
    /**
     * These fields pair with pollGuide in the same way, for showPollGuide and dismissPollGuide.
     */
    var pollLayoutListener: PollGuideLayoutListener? = null
    var pollRunnable: Runnable? = null
    /**
     * showPollGuide sets this to true as soon as it schedules a guide, and dismissPollGuide sets
     * it back to false. While it is true, canShowPollGuide refuses a non-forced request, so a
     * repeated call cannot stack a second bubble.
     */
    var pollGuideShown: Boolean = false
    /**
     * One-shot flag for the poll "function show" event in updatePollIcon. Nothing here resets it,
     * so the event is sent at most once per assem instance.
     */
    var pollRecorded: Boolean = false
    /**
     * resetIconGroup sets this back to false.
     */
    var plusPanelBubbleShown: Boolean = false
    /**
     * Created only when the sticker experiment is on, around the emoji icon.
     */
    var stickerHelper: StickerEntranceHelper? = null

    /**
     * Read once at construction. A negative value switches the group chat ability and the gift
     * view model to the lazy delegates below. Otherwise the manual cache fields are used.
     */
    val featureFlag: Int = AssemInitMode.mode
    /**
     * Lazily locates the group chat ability. It is null when featureFlag is zero or more, and
     * onGroupChatSelected then goes through groupChatAbility instead.
     */
    val groupChatStateCallback: Lazy<ICommentGroupChatAssemAbility?>? =
        if (featureFlag < 0) {
            lazy { KeyboardAbilities.groupChat(AbilityRegistry.locatorOf(this)) }
        } else null
    val keyboardVMLazy: Lazy<KeyboardVMV2>
    val contextSourceHolder: CommentContextSourceDelegate
    val iconGroupVMLazy: AssemVMLazy<KeyboardIconGroupVM>
    val publishVMLazy: Lazy<CommentPublishViewModel>
    val pollVMLazy: AssemViewModelLazy<CommentPollViewModel>
    /**
     * Tint attribute applied to the plain (uncoloured) gift icon in updateGiftIcon.
     */
    val colorAttr: Int
    /**
     * Added to the keyboard view model in onViewCreated and removed in onDestroy.
     */
    val keyboardListener: KeyboardStateListener
    /**
     * Updated from the openSource subscription.
     */
    var sourceType: KeyboardOpenSource
    /**
     * Stored as one lambda instance so that onDestroy can compare it by identity with the callback
     * the keyboard view model holds, and clear it only if it is still this assem's.
     */
    val stateCallback: () -> Unit
    /**
     * Lazily yields the activity-scoped GiftViewModel when featureFlag is negative. A Kotlin lazy
     * computes once, so whatever the first read returns is what every later read gets, including
     * null if no activity was attached yet.
     */
    val pollStateLazy: Lazy<GiftViewModel?>?
    val bizConfigLazy: AssemContextLazy<KeyboardBizContext>

    /**
     * Only builds the lazy holders. No view model is resolved until one of the getters below is
     * first read.
     */
    init {
        val keyboardVMClass = KeyboardVMV2::class
        val keyboardVMKey = ViewModelKey(keyboardVMClass)
        // The keyboard and publish view model lookups share this single ViewModelArgs instance.
        val sharedArgs = ViewModelArgs()
        keyboardVMLazy = lazy {
            AssemVMFactory.resolve(this, keyboardVMClass, ViewModelScopes.DEFAULT, keyboardVMKey, sharedArgs, null)
        }
        contextSourceHolder = CommentContextSourceDelegate()
        val iconGroupVMClass = KeyboardIconGroupVM::class
        // The icon-group view model is keyed by its class name and built with this assem as both
        // the owner source and the argument provider.
        iconGroupVMLazy = AssemVMFactory.create(
            this,
            AssemVMFactory.ownerProvider(this, iconGroupVMClass),
            ViewModelHolderStrategy.DEFAULT,
            ViewModelScopes.DEFAULT,
            { iconGroupVMClass.java.name },
            { this },
            null,
            true
        )
        val publishVMClass = CommentPublishViewModel::class
        val publishVMKey = ViewModelKey(publishVMClass)
        publishVMLazy = lazy {
            AssemVMFactory.resolve(this, publishVMClass, ViewModelScopes.DEFAULT, publishVMKey, sharedArgs, null)
        }
        // The poll view model gets this assem's contextSource through the supplier lambda, and its
        // lifecycle is tied to this assem through LifecycleAwareConfig and ViewModelCleaner.
        pollVMLazy = AssemViewModelLazy(
            CommentPollViewModel::class,
            null,
            ViewModelStoreProducer(),
            AssemVMFactory.storeOwner(this),
            ViewModelFactories.of(this),
            { it },
            { contextSource },
            LifecycleAwareConfig(this, true, true),
            ViewModelCleaner(this)
        )
        colorAttr = R.attr.a2a
        keyboardListener = KeyboardStateListener(this)
        sourceType = DefaultOpenSource.instance
        stateCallback = { resetIconGroup() }
        // Same lookup as the giftViewModel getter: the activity-scoped model, with aweme copied
        // from the current context source when it is first created.
        pollStateLazy = if (featureFlag < 0) {
            lazy {
                val activity = AssemHost.fragmentOf(this)?.activity
                if (activity != null) {
                    val model = ViewModelProviders.of(activity).get(GiftViewModel::class.java)
                    model.aweme = contextSource?.commonModel?.aweme
                    model
                } else {
                    null
                }
            }
        } else null
        // The biz context is read in onParentSet for the ability key and in onViewCreated to
        // decide whether icon spacing and send-button styling apply.
        bizConfigLazy = AssemContextLazy(
            checkSupervisorPrepared(),
            AssemContextProvider(this, KeyboardBizContext::class.java, null)
        )
    }

    /**
     * Resolved through the delegate on every read and possibly null, which is why callers use safe
     * calls and re-read it instead of caching it.
     */
    val contextSource: CommentContextSource?
        get() = contextSourceHolder.get(this)

    val keyboardIconGroupVM: KeyboardIconGroupVM
        get() = iconGroupVMLazy.value

    val keyboardVM: KeyboardVMV2
        get() = keyboardVMLazy.value

    /**
     * ViewModelProviders.of(activity).get returns the model scoped to the host activity, so other
     * users in the same activity share this instance. The aweme is assigned only when this code
     * first obtains it.
     */
    val giftViewModel: GiftViewModel?
        get() {
            if (featureFlag < 0) {
                return pollStateLazy?.value
            }
            var model = giftModel
            if (model == null) {
                val activity = AssemHost.fragmentOf(this)?.activity
                if (activity != null) {
                    model = ViewModelProviders.of(activity).get(GiftViewModel::class.java)
                    model.aweme = contextSource?.commonModel?.aweme
                } else {
                    model = null
                }
                giftModel = model
            }
            return model
        }

    /**
     * Cancels the pending audio-guide task, then detaches the layout listener and clears the VM's
     * audioGuideShowing flag. It returns without doing anything when audioIcon is null.
     */
    fun removeAudioGuideListeners() {
        val view = audioIcon ?: return
        HandlerHook.viewRemoveCallbacks(view, audioRunnable)
        audioRunnable = null
        val listener = globalLayoutListener
        // Removing a listener from a ViewTreeObserver that is no longer alive throws
        // IllegalStateException, so removal is attempted only after isAlive is checked.
        if (listener != null) {
            val observer = audioIcon?.viewTreeObserver
            if (observer != null && observer.isAlive) {
                val liveObserver = audioIcon?.viewTreeObserver
                if (liveObserver != null) {
                    liveObserver.removeOnGlobalLayoutListener(listener)
                    // The hook is told about the removal after the platform call, with the
                    // listener's interface type.
                    ObserverHook.onListenerRemoved(
                        liveObserver, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java
                    )
                }
            }
        }
        // Cleared even when the observer was dead, so a later dismissal does not try again with a
        // stale listener.
        globalLayoutListener = null
        keyboardVM.audioGuideShowing = false
    }

    /**
     * When microphone permission is already held, the method checks for capability conflicts,
     * starts recording through IKeyboardV2Ability, notifies the VM and logs success. Without the
     * permission it suspends the keyboard and then shows either a settings dialog or the runtime
     * permission request. The granted callback calls this method again, which then takes the first
     * branch.
     */
    fun startVoiceRecord() {
        val activity = AssemHost.activityOf(this) ?: return
        if (PermissionUtils.hasPermission(activity, "android.permission.RECORD_AUDIO")) {
            val capabilities = setOf(DeviceCapability.MICROPHONE, DeviceCapability.AUDIO_FOCUS)
            // Another business already holds the microphone or audio focus
            if (CapabilityConflicts.isOccupied(CapabilityScopes.current(), capabilities)) {
                val fragment = AssemHost.fragmentOf(this)
                if (fragment != null) {
                    val toast = CapabilityToast(fragment)
                    toast.setMessage(R.string.z24)
                    toast.show()
                }
                return
            }
            // The ability is asked to start recording before the VM receives its audio-entry
            // click, with the current state.
            AbilityRegistry.find(AbilityRegistry.locatorOf(this), IKeyboardV2Ability::class.java, null)
                ?.startAudioRecord()
            val vm = keyboardVM
            vm.withState { vm.onAudioEntryClick(it) }
            reportAudioResult("success", null)
            return
        }
        // The failure event is logged only when the permission is reported as denied. A first-time
        // request still goes through the steps below without this event.
        val currentActivity = AssemHost.activityOf(this)
        if (currentActivity != null) {
            if (PermissionUtils.isPermissionDenied(currentActivity, "android.permission.RECORD_AUDIO", false)) {
                reportAudioResult("fail", "no_microphone_permission")
            }
        }
        // The soft keyboard and panels are closed and the keyboard is marked suspended before any
        // dialog appears. The settings-dialog negative action and the permission-denied callback
        // each lift the suspension.
        KeyboardAbilities.inputPanel(AbilityRegistry.locatorOf(this))?.hideKeyboard()
        KeyboardAbilities.inputPanel(AbilityRegistry.locatorOf(this))?.collapsePanels()
        KeyboardVMV2.setKeyboardSuspended(keyboardVM, true)
        val onSettingsDismiss = { KeyboardVMV2.setKeyboardSuspended(keyboardVM, false) }
        val onGranted = { startVoiceRecord() }
        val onDenied = { KeyboardVMV2.setKeyboardSuspended(keyboardVM, false) }
        // The dialog uses the context of the top activity holder rather than this assem's own view
        // context.
        val holder = TopActivityTracker.getTopHolder() ?: return
        val dialogContext = holder.getContext() ?: return
        val dialogActivity = ContextUtils.findActivity(dialogContext)
        if (dialogActivity != null) {
            // Permission was denied before: guide the user to the system settings instead
            if (PermissionUtils.isPermissionDenied(dialogActivity, "android.permission.RECORD_AUDIO", false)) {
                val builder = AlertBuilder(dialogContext)
                builder.setTitle(dialogContext.getString(R.string.u4r))
                builder.setMessage(dialogContext.getString(R.string.khh))
                // Not cancelable, so the dialog closes only through its buttons. The negative one
                // also lifts the keyboard suspension.
                builder.cancelable = false
                AlertButtons.addPositive(builder) {
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", dialogContext.packageName, null)
                    )
                    // FLAG_ACTIVITY_NEW_TASK is required when startActivity is called from a
                    // context that may not be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    dialogContext.startActivity(intent)
                }
                builder.setNegativeAction { onSettingsDismiss() }
                AlertDialogWrapper(builder).show()
                return
            }
        }
        val requestActivity = ContextUtils.findActivity(dialogContext) ?: return
        // Runtime request for RECORD_AUDIO, made with a certificate obtained from findCert.
        // PermissionResultCallback routes the outcome to onGranted or onDenied.
        PermissionRequester.instance
            .with(requestActivity, findCert("bpea-comment_voice_comment", 1476788505))
            .permissions("android.permission.RECORD_AUDIO")
            .request(PermissionResultCallback(onGranted, onDenied))
    }

    /**
     * Logs a "replace" action and sets the VM's photosReplaced flag only when the list is
     * non-empty. The original list, which may be null, is still passed on to the AI photo dialogs,
     * and the photo preview is then cleared.
     */
    fun replacePhotos(list: List<CommentImageModel>?) {
        val images: List<CommentImageModel> = list ?: emptyList()
        if (images.isNotEmpty()) {
            val enterFrom = contextSource.enterFrom()
            var fromInnerPage = false
            val source = contextSource
            if (source != null) {
                val commonModel = source.commonModel
                // fromInnerPage is true only when the common model exists and reports that photos
                // were chosen from the inner page.
                if (commonModel != null && commonModel.choosePhotoFromInnerPage) {
                    fromInnerPage = true
                }
            }
            CommentMobHelper.logPhotoAction(
                enterFrom, "replace", 0, fromInnerPage, CommentParams.photoSources("", images)
            )
            keyboardVM.photosReplaced = true
        }
        AiPhotoDialogs.onPhotosReplaced(list)
        KeyboardAbilities.inputPanel(AbilityRegistry.locatorOf(this))?.setPhotoPreview(null)
    }

    /**
     * The checks run in order: a hidden icon group, then disabled gift settings, then the visible
     * flag, and any of them hides the icon with View.GONE (8). A visible coloured icon uses the
     * coloured resource and returns before the tint and alpha steps. The plain icon takes
     * colorAttr as its tint and full alpha.
     */
    fun updateGiftIcon(visible: Boolean, colored: Boolean) {
        if (isIconGroupHidden()) {
            ViewUtils.setVisibility(giftIcon, 8)
            return
        }
        if (!CommentGiftSettings.instance.isEnabled()) {
            ViewUtils.setVisibility(giftIcon, 8)
            return
        }
        if (visible) {
            ViewUtils.setVisibility(giftIcon, 0)
            if (colored) {
                giftIcon.LIZ()
                giftIcon.setIconRes(R.raw.icon_color_gift)
                return
            }
            giftIcon.setIconRes(R.raw.icon_gift)
            giftIcon.setTintColorRes(colorAttr)
            ViewUtils.setAlpha(giftIcon, 1.0f)
            return
        }
        ViewUtils.setVisibility(giftIcon, 8)
    }

    /**
     * Rebuilds every icon's state from the current reply status and context source. It sets the
     * icon-group VM state for more/photo/audio and then refreshes mention, poll, group chat and
     * plus panel. Last, it logs a link-product entrance show when the checker allows it.
     */
    override fun resetIconGroup() {
        KeyboardLog.info("KeyboardIconGroupAssem", "resetIconGroup")
        plusPanelBubbleShown = false
        // The second argument is passed as false for every reset.
        keyboardIconGroupVM.updateIconState(keyboardVM.isReplying(), false)
        val photoVM = keyboardIconGroupVM
        val photoCommentEnabled = CommentSourceUtils.isPhotoCommentEnabled(photoVM.contextSource())
        // The photo flag is recomputed from the context source on each reset. The photoEnabled
        // subscription then updates photoGroup's visibility.
        photoVM.setStateImmediate { copy(photoEnabled = photoCommentEnabled) }
        keyboardIconGroupVM.updateMoreIcon(keyboardVM.isReplying())
        updateMentionVisibility()
        updatePollIcon()
        refreshGroupChatIcon()
        val audioVM = keyboardIconGroupVM
        val audioCommentEnabled = CommentSourceUtils.isAudioCommentEnabled(audioVM.contextSource())
        audioVM.setStateImmediate { copy(audioEnabled = audioCommentEnabled) }
        // Runs after reply status has been pushed to the VM, because isFunctionAvailable reads
        // keyboardVM.isReplying for the gift and link-product checks.
        updatePlusPanelState()
        val awemeForCheck = contextSource?.aweme()
        // canShow stays null when there is no aweme, and BooleanUtils.isTrue treats that as false,
        // so no event is logged.
        val canShow = if (awemeForCheck != null) LinkProductChecker.canShow(awemeForCheck, false) else null
        if (BooleanUtils.isTrue(canShow)) {
            val enterFrom = contextSource?.enterFrom() ?: ""
            val currentAweme = contextSource?.aweme()
            // Entrance params are built only when an aweme exists. When they are, they carry the
            // current reply comment, which is null if not replying.
            var params: EntranceParams? = null
            val sourceAweme = contextSource?.aweme()
            if (sourceAweme != null) {
                params = CommentParams.entranceParams(sourceAweme)
                params.replyComment = currentReplyComment()
            }
            CommentMobHelper.logEntranceShow(enterFrom, currentAweme, false, params)
        }
    }

    /**
     * Picks one of three routes before the album opens. If the selection already holds AI photos,
     * a replace dialog appears. If AiPhotoDialogs.needsUpgradeAlert approves for the current
     * input, an upgrade alert appears. Otherwise the album opens directly.
     */
    fun showPhotoEntry() {
        val imageList = keyboardVM.selectedImages()
        if (AiPhotoUtils.containsAiPhoto(imageList)) {
            // When the selection is null, nothing happens beyond the early return.
            if (imageList != null) {
                val photoCount = imageList.size
                // Count and source label are captured once, so the "show", "replace" and "cancel"
                // events share them even if the selection changes while the dialog is open.
                val sourceLabel = getPhotoSourceLabel(imageList)
                val enterFrom = contextSource.enterFrom()
                CommentMobHelper.logAiPhotoReplace(
                    photoCount, contextSource.aweme(), "show", "photos_replace_ai", sourceLabel, enterFrom
                )
                // Audio editing, the soft keyboard and open panels are all closed before the
                // dialog is shown.
                KeyboardAbilities.audioEdit(AbilityRegistry.locatorOf(this))?.stopAudioEdit()
                KeyboardAbilities.inputPanel(AbilityRegistry.locatorOf(this))?.hideKeyboard()
                KeyboardAbilities.inputPanel(AbilityRegistry.locatorOf(this))?.collapsePanels()
                // The lambdas open the album, log a replace event and call replacePhotos with the
                // captured list, log a cancel event, and refresh the send button.
                AiPhotoDialogs.showReplaceDialog(
                    LJJIZ(),
                    LJJIZ().context.getString(R.string.w6o),
                    LJJIZ().context.getString(R.string.w6n),
                    { openAlbum() },
                    {
                        CommentMobHelper.logAiPhotoReplace(
                            photoCount, contextSource.aweme(), "replace", "photos_replace_ai", sourceLabel,
                            contextSource.enterFrom()
                        )
                        replacePhotos(imageList)
                    },
                    {
                        CommentMobHelper.logAiPhotoReplace(
                            photoCount, contextSource.aweme(), "cancel", "photos_replace_ai", sourceLabel,
                            contextSource.enterFrom()
                        )
                    },
                    { updateSendButton() }
                )
            }
            return
        }
        val inputContent = keyboardVM.state.inputContent.value
        if (AiPhotoDialogs.needsUpgradeAlert(2, inputContent)) {
            KeyboardAbilities.audioEdit(AbilityRegistry.locatorOf(this))?.stopAudioEdit()
            KeyboardAbilities.inputPanel(AbilityRegistry.locatorOf(this))?.hideKeyboard()
            KeyboardAbilities.inputPanel(AbilityRegistry.locatorOf(this))?.collapsePanels()
            // The upgrade alert receives the same current input content plus lambdas that open the
            // album, refresh the send button or reset the icon group.
            AiPhotoDialogs.showUpgradeAlert(
                2,
                LJJIZ(),
                keyboardVM.state.inputContent.value,
                { openAlbum() },
                { updateSendButton() },
                { resetIconGroup() },
                { updateSendButton() }
            )
            return
        }
        openAlbum()
    }

    /**
     * Returns "unfold" whenever the keyboard was opened by anything other than the default open
     * source, and "fold" otherwise. Several events below use it for input_box_status.
     */
    fun getInputBoxStatus(): String {
        if (keyboardVM.openSource() != DefaultOpenSource.instance) {
            return "unfold"
        }
        return "fold"
    }

    /**
     * Enables the send button at full alpha only when there is content and the text is within the
     * limit. Otherwise it sets alpha 0.4 and disables the button. For inbox quick comment the
     * button is left untouched unless sendEnabled is true.
     */
    fun updateSendButton() {
        if (!CommentSourceUtils.isInboxQuickComment(contextSource) || sendEnabled) {
            val text = keyboardVM.state.inputContent?.value?.text
            // Content is non-blank text or any selected images, audio or sticker, so a photo alone
            // with empty text still enables sending.
            val hasContent = text != null && !TextUtil.isBlank(text) ||
                keyboardVM.selectedImages() != null ||
                keyboardVM.selectedAudio() != null ||
                keyboardVM.selectedSticker() != null
            // Text over the length limit keeps the button disabled
            val overLimit = if (CommentInputExp.isLengthLimitEnabled()) {
                val maxLength = CommentLengthConfig.maxLength()
                // Counts UTF-16 chars of the text. With a maximum of 150, for example, 150
                // characters still pass and 151 disable the button. Null text counts as 0.
                val length = text?.toString()?.length ?: 0
                length > maxLength
            } else {
                false
            }
            if (!overLimit && hasContent) {
                ViewUtils.setAlphaCompat(sendButton, 1.0f)
                sendButton.isEnabled = true
                return
            }
            ViewUtils.setAlphaCompat(sendButton, 0.4f)
            sendButton.isEnabled = false
        }
    }

    /**
     * Listeners and the pending task are removed first, so a queued runnable cannot show a bubble
     * after this call. Only when markDone is true is the "audio_record_guide" entry finished in
     * GuideQueue.
     */
    fun dismissAudioGuide(markDone: Boolean) {
        removeAudioGuideListeners()
        val bubble = audioBubble
        if (bubble != null && bubble.isShowing()) {
            bubble.dismiss()
        }
        audioBubble = null
        if (markDone) {
            GuideQueue.finish("audio_record_guide")
        }
    }

    /**
     * Same teardown order as the other guides: the posted runnable, then the layout listener (only
     * while the observer is alive), then the bubble itself. GuideQueue is not touched here;
     * onDestroy finishes the plus-panel entry separately.
     */
    fun dismissPlusPanelBubble() {
        val runnable = bubbleRunnable
        if (runnable != null) {
            val view = moreIcon
            if (view != null) {
                HandlerHook.viewRemoveCallbacks(view, runnable)
            }
        }
        bubbleRunnable = null
        val listener = bubbleLayoutListener
        if (listener != null) {
            val observer = moreIcon?.viewTreeObserver
            if (observer != null && observer.isAlive) {
                val liveObserver = moreIcon?.viewTreeObserver
                if (liveObserver != null) {
                    liveObserver.removeOnGlobalLayoutListener(listener)
                    ObserverHook.onListenerRemoved(
                        liveObserver, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java
                    )
                }
            }
        }
        bubbleLayoutListener = null
        val bubble = plusPanelBubble
        if (bubble != null && bubble.isShowing()) {
            bubble.dismiss()
        }
        plusPanelBubble = null
    }

    /**
     * Sends the plus-panel show event only when an aweme exists.
     */
    override fun onPlusPanelShow() {
        val aweme = contextSource?.aweme()
        val enterFrom = contextSource?.enterFrom()
        val enterMethod = contextSource?.enterMethod()
        val inputBoxStatus = getInputBoxStatus()
        if (aweme != null) {
            val params = EventParams()
            params.put("event_page", enterFrom)
            params.put("enter_from", enterFrom)
            params.put("enter_method", enterMethod)
            params.put("group_id", aweme.aid)
            params.put("author_id", aweme.author?.uid)
            params.putInt(AwemeEventHelper.followStatus(aweme.author), "follow_status")
            params.put("story_type", if (AwemeTypeUtils.isStory(aweme)) "story" else "post")
            val statistics = aweme.statistics
            // is_zero_comment is 1 when statistics are missing or the count is not positive. A
            // count of 0 gives 1, and a count of 3 gives 0.
            params.putInt(if (statistics != null && statistics.commentCount > 0L) 0 else 1, "is_zero_comment")
            params.put("input_box_status", inputBoxStatus)
            AwemeEventHelper.appendAwemeParams(aweme, params)
            CommentMobHelper.logEvent(params, "ttinter_comment_plus_panel_show")
        }
    }

    /**
     * Cancels the pending poll-guide task and layout listener and resets pollGuideShown. If a
     * bubble is showing, it is dismissed and the field keeps its reference. Otherwise the field is
     * cleared and the guide is recorded as shown only when markShown is true.
     */
    fun dismissPollGuide(markShown: Boolean) {
        val view = pollIcon
        if (view != null) {
            HandlerHook.viewRemoveCallbacks(view, pollRunnable)
        }
        pollRunnable = null
        val listener = pollLayoutListener
        if (listener != null) {
            val observer = pollIcon?.viewTreeObserver
            if (observer != null && observer.isAlive) {
                val liveObserver = pollIcon?.viewTreeObserver
                if (liveObserver != null) {
                    liveObserver.removeOnGlobalLayoutListener(listener)
                    ObserverHook.onListenerRemoved(
                        liveObserver, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java
                    )
                }
            }
        }
        pollLayoutListener = null
        pollGuideShown = false
        val guide = pollGuide
        if (guide != null && guide.isShowing()) {
            guide.dismiss()
        } else {
            pollGuide = null
            if (markShown) {
                GuideQueue.markShown("poll_guide")
            }
        }
    }

    /**
     * Logs the per-function show event, with the element name from functionElementName and the
     * greyed-out flag. For POLL and GROUP_CHAT only, a second generic function-show event with
     * position "plus_panel" follows, and it is sent even when aweme is null.
     */
    override fun onPlusPanelFunctionShow(function: PlusPanelFunction) {
        val element = functionElementName(function)
        val aweme = contextSource?.aweme()
        val enterFrom = contextSource?.enterFrom()
        val enterMethod = contextSource?.enterMethod()
        val greyedOut = greyedOutFlag(function)
        val inputBoxStatus = getInputBoxStatus()
        if (aweme != null) {
            val params = EventParams()
            params.put("event_element", element)
            params.put("event_page", enterFrom)
            params.put("enter_from", enterFrom)
            params.put("enter_method", enterMethod)
            params.put("group_id", aweme.aid)
            params.put("author_id", aweme.author?.uid)
            params.putInt(AwemeEventHelper.followStatus(aweme.author), "follow_status")
            params.put("story_type", if (AwemeTypeUtils.isStory(aweme)) "story" else "post")
            val statistics = aweme.statistics
            params.putInt(if (statistics != null && statistics.commentCount > 0L) 0 else 1, "is_zero_comment")
            params.put("is_greyed_out", greyedOut)
            params.put("input_box_status", inputBoxStatus)
            AwemeEventHelper.appendAwemeParams(aweme, params)
            CommentMobHelper.logEvent(params, "ttinter_comment_plus_panel_function_show")
        }
        if (function == PlusPanelFunction.POLL || function == PlusPanelFunction.GROUP_CHAT) {
            val showAweme = contextSource?.aweme()
            val showEnterFrom = contextSource?.enterFrom()
            val showEnterMethod = contextSource?.enterMethod()
            val showInputBoxStatus = getInputBoxStatus()
            CommentMobHelper.logFunctionShow(
                showAweme, element, showEnterFrom, showEnterMethod, showInputBoxStatus, "plus_panel", null, null
            )
        }
    }

    /**
     * Returns the comment being replied to, or null when no reply target is set in the keyboard
     * state.
     */
    fun currentReplyComment(): Comment? {
        val replyTarget = keyboardVM.state.replyTarget
        if (replyTarget != null) {
            return replyTarget.comment
        }
        return null
    }

    override fun onPlusPanelHide() {
    }

    /**
     * Reads the hidden flag from the icon-group VM. updateGiftIcon and updatePollIcon check it
     * before anything else.
     */
    fun isIconGroupHidden(): Boolean {
        return keyboardIconGroupVM.state.hiddenState.hidden
    }

    /**
     * Notifies the keyboard VM of the photo click, then sends two events: an upload click with the
     * current photo count and comment type, and "click_upload_entrance" with shoot_way
     * photo_comment.
     */
    fun openAlbum() {
        val vm = keyboardVM
        vm.withState { vm.onPhotoEntryClick(it) }
        CommentMobHelper.logUploadClick(
            contextSource.enterFrom(), contextSource.aweme(), !sendEnabled, keyboardVM.photoCount(),
            false, CommentParams.commentType(currentReplyComment())
        )
        val params = EventParams()
        params.put("shoot_way", "photo_comment")
        CommentParams.appendAwemeInfo(params, contextSource?.aweme())
        EventReporter.report("click_upload_entrance", params.map)
    }

    /**
     * Uses the group icon's context, falls back to the assem's context, and does nothing if
     * neither exists. With one or more current groups it opens the group selector; otherwise it
     * opens group creation. Both routes build the same pair of create and select actions,
     * differing in the source label, the flag passed to createGroupAction and the listener types.
     */
    fun onGroupChatClick(clickPosition: String) {
        val groupContext = groupChatIcon?.context ?: this.context ?: return
        val entranceCommon = GroupEntranceStore.get(GroupEntranceScene.instance).entranceCommon
        // A missing entrance record counts as zero groups, which leads to the create-group route.
        val groupCount = entranceCommon?.totalCurrentGroupCnt ?: 0L
        var selectEnterFrom = ""
        if (groupCount > 0L) {
            val launcher = GroupChatEntry.create(IMGroupChatApi.instance, "comment", "comment_keyboard")
            val source = contextSource
            val enterFrom = contextSource?.commonModel?.enterFrom ?: ""
            val createAction = CommentGroupChatHelper.createGroupAction(
                groupContext, source, enterFrom, "add_group_to_comment",
                { conversation: GroupConversation? -> onGroupChatSelected(conversation) }, true, null
            )
            val selectSource = contextSource
            val selectFrom = contextSource?.commonModel?.enterFrom
            if (selectFrom != null) {
                selectEnterFrom = selectFrom
            }
            val selectAction = CommentGroupChatHelper.selectGroupAction(
                groupContext, selectSource, selectEnterFrom, { resetIconGroup() }, GroupPickedListener(this)
            )
            launcher.showGroupSelector(groupContext, GroupEntranceActions(createAction, selectAction))
        } else {
            val launcher = GroupChatEntry.create(IMGroupChatApi.instance, "comment", "comment_keyboard")
            val source = contextSource
            val enterFrom = contextSource?.commonModel?.enterFrom ?: ""
            val createAction = CommentGroupChatHelper.createGroupAction(
                groupContext, source, enterFrom, "comment_panel_group_icon",
                { conversation: GroupConversation? -> onGroupChatSelected(conversation) }, false,
                GroupCreateListener(this)
            )
            val selectSource = contextSource
            val selectFrom = contextSource?.commonModel?.enterFrom
            if (selectFrom != null) {
                selectEnterFrom = selectFrom
            }
            val selectAction = CommentGroupChatHelper.selectGroupAction(
                groupContext, selectSource, selectEnterFrom, { resetIconGroup() }, GroupSelectListener(this)
            )
            launcher.showCreateGroup(groupContext, GroupEntranceActions(createAction, selectAction))
        }
        val entranceValue = EntranceType.GROUP.value
        val source = contextSource
        // hasLinkedGroup is read on the calling thread before the coroutine starts, so the logged
        // value matches the click moment.
        val hasLinkedGroup = GroupLinkUtils.hasLinkedGroup(keyboardVM.state.linkedGroups)
        if (source != null) {
            // The entrance-click event is sent on Dispatchers.IO from a fresh CoroutineScope that
            // is not tied to this assem's lifecycle. It is skipped when the context source is
            // null.
            CoroutineScope(Dispatchers.IO).launch {
                CommentMobHelper.logGroupEntranceClick(source, entranceValue, clickPosition, hasLinkedGroup)
            }
        }
    }

    /**
     * Dismisses any poll guide first, recording it as shown only when the guide experiment is on.
     * It then acts on the entrance state: HIDDEN does nothing, ENABLED opens the poll panel
     * through ISingleCommentKeyboardAbility and logs success, DISABLED shows a toast and logs a
     * "poll_already_created" failure.
     */
    fun onPollClick(clickPosition: String) {
        dismissPollGuide(PollGuideExp.isEnabled())
        when (pollEntranceState()) {
            PollEntranceState.HIDDEN -> {
            }
            PollEntranceState.ENABLED -> {
                AbilityRegistry.find(
                    AbilityRegistry.locatorOf(this), ISingleCommentKeyboardAbility::class.java, null
                )?.openPollPanel()
                val aweme = contextSource?.aweme()
                val enterFrom = contextSource?.enterFrom()
                val enterMethod = contextSource?.enterMethod()
                CommentMobHelper.logFunctionClick(
                    aweme, "comment_poll", enterFrom, enterMethod, "unfold", "success", null, clickPosition,
                    null, null
                )
            }
            PollEntranceState.DISABLED -> {
                val fragment = AssemHost.fragmentOf(this)
                if (fragment != null) {
                    val toast = ToastBuilder(fragment)
                    toast.setMessage(2131829448)
                    toast.show()
                }
                val aweme = contextSource?.aweme()
                val enterFrom = contextSource?.enterFrom()
                val enterMethod = contextSource?.enterMethod()
                CommentMobHelper.logFunctionClick(
                    aweme, "comment_poll", enterFrom, enterMethod, "unfold", "fail", "poll_already_created",
                    clickPosition, null, null
                )
            }
        }
    }

    /**
     * Only a poll whose entrance state is DISABLED counts as greyed out. Every other function
     * returns false.
     */
    override fun isFunctionGreyedOut(function: PlusPanelFunction): Boolean {
        return greyedOutFlag(function) == "1"
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    /**
     * String form of the greyed-out check, "1" or "0", used as the is_greyed_out event value.
     */
    fun greyedOutFlag(function: PlusPanelFunction): String {
        if (function == PlusPanelFunction.POLL && pollEntranceState() == PollEntranceState.DISABLED) {
            return "1"
        }
        return "0"
    }

    /**
     * Called from the keyboard's unfolded state. It does nothing unless the plus panel is enabled
     * and this is not an inbox quick comment. The fold or unfold list of raw names is mapped to
     * functions, and unknown names are dropped. For example, if only PHOTO and MENTION result and
     * photoEnabled is true, photo and mention show while emoji and audio are gone.
     */
    fun updateFunctionVisibility(unfold: Boolean) {
        val config = PlusPanelSettings.config()
        if (config.enable && !CommentSourceUtils.isInboxQuickComment(contextSource)) {
            val rawButtons = if (unfold) config.unfoldButtons else config.foldButtons
            val functions = ArrayList<PlusPanelFunction>()
            for (raw in rawButtons) {
                val function = PlusPanelFunction.byRaw[raw]
                if (function != null) {
                    functions.add(function)
                }
            }
            val visibleTypes = functions.toSet()
            val iconState = keyboardIconGroupVM.state
            val group = photoGroup
            if (group != null) {
                ViewUtils.applyVisibility(
                    if (visibleTypes.contains(PlusPanelFunction.PHOTO) && iconState.photoEnabled) 0 else 8, group
                )
            }
            // Emoji is shown when either STICKER or EMOJI is listed.
            ViewUtils.applyVisibility(
                if (!visibleTypes.contains(PlusPanelFunction.STICKER) && !visibleTypes.contains(PlusPanelFunction.EMOJI)) 8 else 0,
                emojiIcon
            )
            ViewUtils.applyVisibility(if (visibleTypes.contains(PlusPanelFunction.MENTION)) 0 else 8, mentionIcon)
            val audio = audioIcon
            if (audio != null) {
                ViewUtils.applyVisibility(
                    if (visibleTypes.contains(PlusPanelFunction.AUDIO) && iconState.audioEnabled) 0 else 8, audio
                )
            }
            // In this mode link product, group chat, poll and gift are hidden from the row and the
            // "more" entry is shown.
            linkProductIcon?.let { ViewUtils.setVisibility(it, 8) }
            groupChatIcon?.let { ViewUtils.setVisibility(it, 8) }
            pollIcon?.let { ViewUtils.setVisibility(it, 8) }
            ViewUtils.setVisibility(giftIcon, 8)
            moreIcon?.let { ViewUtils.setVisibility(it, 0) }
        }
    }

    /**
     * Logs an audio function click with the "unfold" status and the given result and code.
     */
    fun reportAudioResult(actionResult: String, resultCode: String?) {
        val aweme = contextSource?.aweme()
        val enterFrom = contextSource?.enterFrom()
        val enterMethod = contextSource?.enterMethod()
        CommentMobHelper.logFunctionClick(
            aweme, "audio", enterFrom, enterMethod, "unfold", actionResult, resultCode, null, null, null
        )
    }

    /**
     * Every path returns HIDDEN except the one for the video's author on a portrait,
     * non-photo-detail screen with polls enabled and an aweme that is neither prohibited nor at
     * reviewStatus 1. On that path the result is DISABLED if the poll VM already holds a poll for
     * the aweme's id, and ENABLED otherwise.
     */
    fun pollEntranceState(): PollEntranceState {
        if (keyboardVM.isReplying()) {
            return PollEntranceState.HIDDEN
        }
        // A missing keyboard model is treated as COMMENT_PANEL, so only an explicit
        // FEED_QUICK_COMMENT hides the poll here.
        val inputServiceType = contextSource?.keyboardModel?.inputServiceType ?: InputServiceType.COMMENT_PANEL
        if (inputServiceType == InputServiceType.FEED_QUICK_COMMENT) {
            return PollEntranceState.HIDDEN
        }
        val keyboardModel = contextSource?.keyboardModel
        if (keyboardModel == null || !keyboardModel.isLandscapeMode) {
            val commonModel = contextSource?.commonModel
            if (commonModel == null || !commonModel.isInPhotoCommentDetailPage) {
                // When the lazy config is null, the default config is used.
                val config = CommentPollPublishSettings.configLazy.value ?: CommentPollPublishSettings.defaultConfig
                if (config.enable) {
                    val authorUid = contextSource?.aweme()?.authorUid
                    // Only the author of the video may create a poll
                    if (UserChecks.isCurrentUser(authorUid)) {
                        val aweme = contextSource?.aweme()
                        // A null aweme skips the prohibition and review check.
                        if (aweme == null || !aweme.isProhibited() && aweme.reviewStatus != 1) {
                            val pollVM = pollVMLazy.value
                            val aid = contextSource?.aweme()?.aid
                            // DISABLED requires a non-empty aid. For example, aid "123" present as
                            // a key in createdPolls gives DISABLED, and the same aid absent gives
                            // ENABLED.
                            if (aid != null && aid.length != 0 && pollVM.state.createdPolls.containsKey(aid)) {
                                return PollEntranceState.DISABLED
                            }
                            return PollEntranceState.ENABLED
                        }
                    }
                }
                return PollEntranceState.HIDDEN
            }
        }
        return PollEntranceState.HIDDEN
    }

    /**
     * Only POLL, LINK_PRODUCT, GROUP_CHAT and GIFT can report true; every other function returns
     * false. updatePlusPanelState therefore shows the plus entry only if at least one of these
     * four is available.
     */
    override fun isFunctionAvailable(function: PlusPanelFunction): Boolean {
        when (function) {
            PlusPanelFunction.POLL -> {
                return pollEntranceState() != PollEntranceState.HIDDEN
            }
            PlusPanelFunction.LINK_PRODUCT -> {
                // Link product is available only while productLinkEnabled is set and the user is
                // replying.
                return keyboardVM.state.productLinkEnabled && keyboardVM.isReplying()
            }
            PlusPanelFunction.GROUP_CHAT -> {
                return CommentGroupChatHelper.isGroupChatAvailable(contextSource)
            }
            PlusPanelFunction.GIFT -> {
                if (CommentGiftSettings.instance.isEnabled()) {
                    val giftState = keyboardIconGroupVM.state.giftState
                    // Gift requires the gift setting, an enabled gift state in the icon-group VM,
                    // and not replying.
                    if (giftState != null && giftState.enabled && !keyboardVM.isReplying()) {
                        return true
                    }
                }
                return false
            }
            else -> return false
        }
    }

    /**
     * The visibility update goes through UiThreadUtils.runDelayed with zero delay, and
     * availability is read when the task runs rather than when this method is called.
     */
    fun refreshGroupChatIcon() {
        UiThreadUtils.runDelayed(0L) {
            groupChatIcon?.let {
                ViewUtils.setVisibility(it, if (isFunctionAvailable(PlusPanelFunction.GROUP_CHAT)) 0 else 8)
            }
        }
    }

    /**
     * The result pair is computed before dispatching, so a click on a poll that already exists is
     * logged as a "poll_already_created" failure. The click event is sent only when an aweme
     * exists, and the function is then routed to its own handler.
     */
    override fun onPlusPanelFunctionClick(function: PlusPanelFunction) {
        val result: Pair<String, String?> =
            if (function == PlusPanelFunction.POLL && pollEntranceState() == PollEntranceState.DISABLED) {
                Pair("fail", "poll_already_created")
            } else {
                Pair("success", null)
            }
        val actionResult = result.first
        val resultCode = result.second
        val aweme = contextSource?.aweme()
        val element = functionElementName(function)
        val enterFrom = contextSource?.enterFrom()
        val enterMethod = contextSource?.enterMethod()
        val greyedOut = greyedOutFlag(function)
        val inputBoxStatus = getInputBoxStatus()
        if (aweme != null) {
            val params = EventParams()
            params.put("event_element", element)
            params.put("event_page", enterFrom)
            params.put("enter_from", enterFrom)
            params.put("enter_method", enterMethod)
            params.put("group_id", aweme.aid)
            params.put("author_id", aweme.author?.uid)
            params.putInt(AwemeEventHelper.followStatus(aweme.author), "follow_status")
            val statistics = aweme.statistics
            params.putInt(if (statistics != null && statistics.commentCount > 0L) 0 else 1, "is_zero_comment")
            params.put("is_greyed_out", greyedOut)
            params.put("input_box_status", inputBoxStatus)
            params.put("action_result", actionResult)
            params.put("result_code", resultCode)
            AwemeEventHelper.appendAwemeParams(aweme, params)
            CommentMobHelper.logEvent(params, "ttinter_comment_plus_panel_function_click")
        }
        when (function) {
            PlusPanelFunction.POLL -> onPollClick("plus_panel")
            PlusPanelFunction.LINK_PRODUCT -> {
                // Link product opens only when the assem has a context.
                if (this.context != null) {
                    AbilityRegistry.find(
                        AbilityRegistry.locatorOf(this), ICommentLinkProductAssemAbility::class.java, null
                    )?.openProductLink(null, false)
                }
            }
            PlusPanelFunction.GROUP_CHAT -> onGroupChatClick("plus_panel")
            PlusPanelFunction.GIFT -> {
                // The gift VM's enterMethod is set before the panel opens, so the gift flow sees
                // "plus_panel" as the entry method.
                val model = giftViewModel
                if (model != null) {
                    model.enterMethod = "plus_panel"
                }
                val vm = keyboardVM
                vm.withState { vm.openGiftPanel(it, "plus_panel") }
            }
            else -> {
            }
        }
    }

    /**
     * Removes the keyboard listener and dismisses the poll, audio and plus-panel guides. Guides
     * are marked done in GuideQueue only when the guide experiment is on; the plus-panel entry is
     * finished in every case.
     */
    override fun onDestroy() {
        super.onDestroy()
        keyboardVM.removeKeyboardListener(keyboardListener)
        if (PollGuideExp.isEnabled()) {
            dismissPollGuide(true)
            dismissAudioGuide(true)
            GuideQueue.finish("poll_guide")
        } else {
            dismissPollGuide(false)
            dismissAudioGuide(false)
        }
        dismissPlusPanelBubble()
        GuideQueue.finish("plus_panel_bubble_guide")
        val vm = keyboardVM
        // Lambdas compare by identity, so the callback is cleared only if the VM still holds this
        // assem's instance and not one installed later by another owner.
        if (vm.stateCallback == stateCallback) {
            vm.stateCallback = null
        }
    }

    /**
     * Registers this assem as the keyboard protocol and as the icon-group ability. The ability key
     * is the biz context's keyboardStyle as a string, or an empty string when there is no biz
     * context. The locator is then given to the icon-group VM.
     */
    override fun onParentSet() {
        super.onParentSet()
        ProtocolRegistry.register(
            AbilityRegistry.locatorOf(this), IKeyboardProtocol::class.java, listOf<IKeyboardProtocol>(this)
        )
        val bizContext = bizConfigLazy.value
        val abilityKey: Any = if (bizContext != null) bizContext.keyboardStyle else ""
        AbilityRegistry.register(
            this, CommentKeyboardScope::class.java, this, IKeyboardIconGroupAssemAbility::class.java,
            this, abilityKey.toString()
        )
        keyboardIconGroupVM.abilityLocator = AbilityRegistry.locatorOf(this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The edit ability is told the icon group is ready before any view lookups here.
        KeyboardAbilities.edit(AbilityRegistry.locatorOf(this))?.onIconGroupReady()
        photoIcon = view.findViewById(R.id.mn1)
        emojiIcon = view.findViewById(R.id.m3t)
        linkProductIcon = view.findViewById(R.id.m_x)
        groupChatIcon = view.findViewById(R.id.m71)
        mentionIcon = view.findViewById(R.id.lw8)
        pollIcon = view.findViewById(R.id.mf1)
        giftIcon = view.findViewById(R.id.m6n)
        debugIcon = view.findViewById(R.id.m9i)
        photoGroup = view.findViewById(R.id.l0d)
        audioIcon = view.findViewById(R.id.mn_)
        val more = view.findViewById<TuxIconView>(R.id.mew)
        moreIcon = more
        if (more != null) {
            more.setScaleType(ImageView.ScaleType.CENTER)
            // 24 dp is converted with the display density and truncated, so density 2.75 gives 66
            // px for both icon width and height.
            val dp24 = (more.resources.displayMetrics.density * 24).toInt()
            more.setIconWidth(dp24)
            more.setIconHeight(dp24)
        }
        val group = photoGroup
        if (group != null) {
            AccessibilityCompat.setDelegate(group, PhotoGroupAccessibilityDelegate())
        }
        sendButton = view.findViewById(R.id.d1u)
        spacer = view.findViewById(R.id.v_spacer)
        // The send button is made visible except for inbox quick comment.
        if (!CommentSourceUtils.isInboxQuickComment(contextSource)) {
            ViewUtils.setVisibilityIfNeeded(sendButton, 0)
        }
        if (CommentWithStickerExp.isEnabled()) {
            stickerHelper = StickerEntranceHelper(emojiIcon, null)
        }
        // Photo uses a plain click listener. The other icons get debounced IconClickHandler
        // instances, each built with a different integer.
        ViewUtils.bindClick(photoIcon, View.OnClickListener { showPhotoEntry() })
        ViewUtils.bindDebouncedClick(IconClickHandler(this, 0), emojiIcon)
        ViewUtils.bindDebouncedClick(IconClickHandler(this, 1), giftIcon)
        val linkProduct = linkProductIcon
        if (linkProduct != null) {
            ViewUtils.bindDebouncedClick(IconClickHandler(this, 2), linkProduct)
        }
        val groupChat = groupChatIcon
        if (groupChat != null) {
            // The group chat icon's visibility is refreshed before its click handler is bound.
            refreshGroupChatIcon()
            ViewUtils.bindDebouncedClick(IconClickHandler(this, 15), groupChat)
        }
        ViewUtils.bindDebouncedClick(IconClickHandler(this, 3), mentionIcon)
        val poll = pollIcon
        if (poll != null) {
            ViewUtils.bindDebouncedClick(IconClickHandler(this, 4), poll)
        }
        if (DebugToolsSwitch.isEnabled()) {
            ViewUtils.bindClick(debugIcon, View.OnClickListener { keyboardVM.onDebugIconClick() })
            val service = pluggableSpi(IToolsDebugGpService::class.java)
            service?.isOpen()
        }
        AccessibilityHelper.setDelegate(audioIcon, AccessibilityDelegates.buttonDelegate.value)
        val audio = audioIcon
        if (audio != null) {
            ViewUtils.bindDebouncedClick(IconClickHandler(this, 5), audio)
        }
        ViewUtils.bindSendClick(sendButton, View.OnClickListener { keyboardVM.publishComment() })
        // Optionally rebuild the icon row in the configured order
        if (view is ViewGroup && IconOrderConfig.enabled) {
            // Every child is removed and re-added in the configured order, with spacer and send
            // button appended last. Names not handled by the when are skipped, and debugIcon has
            // no entry, so it is not re-added. A name listed twice would add the same child again,
            // and addView throws IllegalStateException for a view that already has a parent.
            val order = IconOrderConfig.order
            if (order != null) {
                ViewUtils.removeAllChildViews(view)
                for (name in order) {
                    when (name) {
                        "link_product" -> linkProductIcon?.let { view.addView(it) }
                        "gift" -> view.addView(giftIcon)
                        "more" -> moreIcon?.let { view.addView(it) }
                        "poll" -> pollIcon?.let { view.addView(it) }
                        "audio" -> audioIcon?.let { view.addView(it) }
                        "emoji" -> view.addView(emojiIcon)
                        "photo" -> photoGroup?.let { view.addView(it) }
                        "mention" -> view.addView(mentionIcon)
                        "group_chat" -> groupChatIcon?.let { view.addView(it) }
                    }
                }
                spacer?.let { view.addView(it) }
                view.addView(sendButton)
            }
        }
        val bizContext = bizConfigLazy.value
        // Spacing and send-button styling apply unless the biz context sets keyboardStyle 1.
        if (!(bizContext != null && bizContext.keyboardStyle == 1)) {
            // The margin is 8 dp with wide spacing and 4 dp otherwise. At density 3, 4 dp becomes
            // 12 px.
            val margin = MathUtils.roundToInt(DpUtils.dp(if (KeyboardSpacingExp.isWide()) 8 else 4))
            ViewMargins.updateMargins(photoIcon, margin)
            ViewMargins.updateMargins(emojiIcon, margin)
            ViewMargins.updateMargins(mentionIcon, margin)
            pollIcon?.let { ViewMargins.updateMargins(it, margin) }
            ViewMargins.updateMargins(giftIcon, margin)
            ViewMargins.updateMargins(debugIcon, margin)
            groupChatIcon?.let { ViewMargins.updateMargins(it, margin) }
            audioIcon?.let { ViewMargins.updateMargins(it, margin) }
            moreIcon?.let { ViewMargins.updateMargins(it, margin) }
            if (!CommentSourceUtils.isInboxQuickComment(contextSource)) {
                val uiOptConfig = ReplyCommentUIOpt.configLazy
                // Style 2 replaces the send icon with a text label.
                if (uiOptConfig.value.sendBtnStyle == 2) {
                    sendButton.setIconDrawables(null, null)
                    sendButton.setText(R.string.u2j)
                }
                // Compact sizing sets a 32 dp height, zero top margin and a 52 dp minimum width;
                // at density 2 that is 64 px and 104 px. Variant 3 also triggers the same sizing
                // again below, outside the inbox check.
                if (uiOptConfig.value.sendBtnStyle > 0 || SendButtonExp.variant.value.toInt() == 3) {
                    val params = sendButton.layoutParams as? ViewGroup.MarginLayoutParams
                    if (params != null) {
                        params.height = MathUtils.roundToInt(DpUtils.dp(32))
                        params.topMargin = MathUtils.roundToInt(DpUtils.dp(0))
                    }
                    sendButton.minWidth = MathUtils.roundToInt(DpUtils.dp(52))
                    ViewUtils.applyLayoutParams(sendButton, params)
                }
                // Unless either config asks for the rearranged layout, the send button gets a 14
                // dp margin. Otherwise the spacer gets weight 1, and in a LinearLayout it then
                // takes the leftover space, pushing the send button to the far end.
                if (CommentInputExp.config().buttonGroupReArrange != 1 &&
                    uiOptConfig.value.buttonGroupReArrange != 1
                ) {
                    ViewMargins.updateMargins(sendButton, MathUtils.roundToInt(DpUtils.dp(14)))
                } else {
                    val params = spacer?.layoutParams as? LinearLayout.LayoutParams
                    if (params != null) {
                        params.weight = 1.0f
                        spacer?.let { ViewUtils.setLayoutParamsCompat(it, params) }
                    }
                }
            }
            if (SendButtonExp.variant.value.toInt() == 3) {
                val params = sendButton.layoutParams as? ViewGroup.MarginLayoutParams
                if (params != null) {
                    params.height = MathUtils.roundToInt(DpUtils.dp(32))
                    params.topMargin = MathUtils.roundToInt(DpUtils.dp(0))
                }
                sendButton.minWidth = MathUtils.roundToInt(DpUtils.dp(52))
                ViewUtils.applyLayoutParams(sendButton, params)
            }
        }
        // These subscriptions keep the views in step with VM state. Photo and audio visibility
        // follow their flags, and the hidden state and created polls both re-run updatePollIcon.
        AssemSubscriptions.selectSubscribe(this, keyboardIconGroupVM, KeyboardIconGroupState::photoEnabled) { enabled ->
            photoGroup?.let { ViewUtils.applyVisibility(if (enabled) 0 else 8, it) }
        }
        AssemSubscriptions.selectSubscribe(this, keyboardIconGroupVM, KeyboardIconGroupState::audioEnabled) { enabled ->
            audioIcon?.let { ViewUtils.applyVisibility(if (enabled) 0 else 8, it) }
        }
        AssemSubscriptions.selectSubscribe(this, keyboardIconGroupVM, KeyboardIconGroupState::hiddenState) {
            updatePollIcon()
        }
        AssemSubscriptions.selectSubscribe(this, keyboardVM, KeyboardState::unfolded) { unfolded ->
            updateFunctionVisibility(unfolded)
        }
        AssemSubscriptions.selectSubscribe(this, pollVMLazy.value, CommentPollState::createdPolls) {
            updatePollIcon()
        }
        // Text, images and, below, audio, sticker and text length all re-check the send button's
        // enabled state.
        AssemSubscriptions.selectSubscribe(this, keyboardVM, KeyboardState::inputContent) {
            updateSendButton()
        }
        AssemSubscriptions.selectSubscribe(this, keyboardVM, KeyboardState::imageList) {
            updateSendButton()
        }
        // Delivered on the main-thread config. Each open-source change stores the source and tries
        // to show the poll guide without marking it as shown.
        AssemSubscriptions.selectSubscribe(
            this, keyboardVM, KeyboardState::openSource, SubscribeConfigs.main()
        ) { openSource ->
            sourceType = openSource
            showPollGuide(openSource, false)
        }
        AssemSubscriptions.selectSubscribe(this, keyboardVM, KeyboardState::replyTarget) {
            resetIconGroup()
        }
        // Inbox quick comment skips the audio, sticker and length subscriptions.
        if (!CommentSourceUtils.isInboxQuickComment(contextSource)) {
            AssemSubscriptions.selectSubscribe(this, keyboardVM, KeyboardState::audioInfo) {
                updateSendButton()
            }
            AssemSubscriptions.selectSubscribe(this, keyboardVM, KeyboardState::stickerInfo) {
                updateSendButton()
            }
            if (CommentInputExp.isLengthLimitEnabled()) {
                AssemSubscriptions.selectSubscribe(this, keyboardVM, KeyboardState::textLength) {
                    updateSendButton()
                }
            }
        }
        AssemSubscriptions.selectSubscribe(this, keyboardVM, KeyboardState::productLinkEnabled) {
            updatePlusPanelState()
        }
        // The gift model is handed to the icon-group VM before giftState is subscribed. Each
        // giftState change then shows or hides the plain gift icon.
        keyboardIconGroupVM.giftViewModel = giftViewModel
        AssemSubscriptions.selectSubscribe(this, keyboardIconGroupVM, KeyboardIconGroupState::giftState) { giftState ->
            updateGiftIcon(giftState?.enabled == true, false)
        }
        keyboardVM.addKeyboardListener(keyboardListener)
        // Paired with the identity check in onDestroy.
        keyboardVM.stateCallback = stateCallback
        // With the plus panel enabled, the panel is preloaded, the click is bound and a guide task
        // is queued with show, dismiss and predicate lambdas. A plusPanelEnabled value of true
        // then tries the bubble. With the panel disabled, the entry is hidden.
        val plusIcon = moreIcon
        if (plusIcon != null) {
            if (PlusPanelSettings.config().enable) {
                PlusPanelPreloader.preload()
                ViewUtils.bindDebouncedClick(IconClickHandler(this, 16), plusIcon)
                GuideQueue.enqueue(
                    PlusPanelGuideTask(
                        { showPlusPanelBubble() },
                        { dismissPlusPanelBubble() },
                        { shouldShowPlusPanelBubble() }
                    )
                )
                AssemSubscriptions.selectSubscribe(
                    this, keyboardIconGroupVM, KeyboardIconGroupState::plusPanelEnabled
                ) { enabled ->
                    if (enabled) {
                        showPlusPanelBubble()
                    }
                }
                updatePlusPanelState()
            } else {
                ViewUtils.setVisibility(plusIcon, 8)
            }
        }
        // Alpha press feedback goes on every icon, while the send button uses the BUTTON effect.
        // The nullable icons are passed as they are.
        val alphaButton = PressEffectType.ALPHA_BUTTON
        PressEffect.apply(photoIcon, alphaButton)
        PressEffect.apply(mentionIcon, alphaButton)
        PressEffect.apply(emojiIcon, alphaButton)
        PressEffect.apply(giftIcon, alphaButton)
        PressEffect.apply(debugIcon, alphaButton)
        PressEffect.apply(sendButton, PressEffectType.BUTTON)
        PressEffect.apply(linkProductIcon, alphaButton)
        PressEffect.apply(groupChatIcon, alphaButton)
        PressEffect.apply(pollIcon, alphaButton)
        PressEffect.apply(audioIcon, alphaButton)
        // Photo and audio flags are set before resetIconGroup, which sets them again. The send
        // button state is computed last, once all subscriptions are in place.
        val photoVM = keyboardIconGroupVM
        val photoCommentEnabled = CommentSourceUtils.isPhotoCommentEnabled(photoVM.contextSource())
        photoVM.setStateImmediate { copy(photoEnabled = photoCommentEnabled) }
        val audioVM = keyboardIconGroupVM
        val audioCommentEnabled = CommentSourceUtils.isAudioCommentEnabled(audioVM.contextSource())
        audioVM.setStateImmediate { copy(audioEnabled = audioCommentEnabled) }
        resetIconGroup()
        updateSendButton()
    }

    /**
     * The icon is shown when mention is not force-disabled and the screen is portrait or has no
     * context source. Otherwise it is hidden only when a common model exists and the screen is not
     * the photo comment detail page. For example, landscape with isInPhotoCommentDetailPage false
     * gives GONE, and true gives VISIBLE.
     */
    fun updateMentionVisibility() {
        val forceDisable = contextSource?.keyboardModel?.forceDisableMention == true
        if (!forceDisable) {
            val source = contextSource
            if (source == null) {
                ViewUtils.setVisibility(mentionIcon, 0)
                return
            }
            val keyboardModel = source.keyboardModel
            if (keyboardModel == null || !keyboardModel.isLandscapeMode) {
                ViewUtils.setVisibility(mentionIcon, 0)
                return
            }
        }
        val source = contextSource
        if (source != null) {
            val commonModel = source.commonModel
            if (commonModel != null && !commonModel.isInPhotoCommentDetailPage) {
                ViewUtils.setVisibility(mentionIcon, 8)
                return
            }
        }
        ViewUtils.setVisibility(mentionIcon, 0)
    }

    /**
     * A keyboard reset rebuilds the whole icon group.
     */
    override fun onKeyboardReset() {
        resetIconGroup()
    }

    /**
     * The plus entry is visible only when the panel is enabled, the keyboard is not in landscape,
     * and at least one configured button maps to an available function. For example, a config
     * whose buttons map only to GIFT, with gift disabled, gives false. The result goes to
     * plusPanelEnabled, whose subscription shows the bubble when it is true.
     */
    fun updatePlusPanelState() {
        val vm = keyboardIconGroupVM
        val plusPanelButtons = PlusPanelSettings.config().plusPanelButtons
        var hasAvailableFunction = false
        for (raw in plusPanelButtons) {
            val function = PlusPanelFunction.byRaw[raw]
            if (function != null && isFunctionAvailable(function)) {
                hasAvailableFunction = true
                break
            }
        }
        var plusVisible = true
        if (PlusPanelSettings.config().enable) {
            val landscape = vm.contextSource()?.keyboardModel?.isLandscapeMode
            // BooleanUtils.isTrue treats a missing landscape flag as portrait.
            if (BooleanUtils.isTrue(landscape) || !hasAvailableFunction) {
                plusVisible = false
            }
        } else {
            plusVisible = false
        }
        vm.setStateImmediate { copy(plusPanelEnabled = plusVisible) }
    }

    /**
     * A null conversation is ignored. When featureFlag is negative, the ability comes from the
     * lazy delegate. Otherwise a cached ability is used at once, or the lookup result is cached,
     * and a null result is left uncached so the next selection retries.
     */
    fun onGroupChatSelected(conversation: GroupConversation?) {
        if (conversation == null) {
            return
        }
        val displayName = ConversationUtils.instance.displayName(conversation)
        val ability: ICommentGroupChatAssemAbility?
        if (featureFlag < 0) {
            ability = groupChatStateCallback?.value
        } else {
            val cached = groupChatAbility
            if (cached != null) {
                cached.openGroupChat(
                    displayName, conversation.conversationShortId,
                    GroupChatEnterFrom.CLICK_COMMENT_PANEL_GROUP_ICON
                )
                return
            }
            ability = KeyboardAbilities.groupChat(AbilityRegistry.locatorOf(this))
            groupChatAbility = ability
        }
        if (ability == null) {
            return
        }
        ability.openGroupChat(
            displayName, conversation.conversationShortId, GroupChatEnterFrom.CLICK_COMMENT_PANEL_GROUP_ICON
        )
    }

    /**
     * A hidden group hides the poll icon and returns without touching the guide. In the DISABLED
     * state the icon stays visible and enabled at alpha 0.34, so taps still reach onPollClick's
     * toast branch, and the guide is dismissed.
     */
    fun updatePollIcon() {
        if (isIconGroupHidden()) {
            val view = pollIcon
            if (view != null) {
                IconVisibility.hide(view)
            }
            return
        }
        val view = pollIcon ?: return
        when (pollEntranceState()) {
            PollEntranceState.HIDDEN -> {
                IconVisibility.hide(view)
                dismissPollGuide(PollGuideExp.isEnabled())
            }
            PollEntranceState.DISABLED -> {
                ViewStateUtils.updateVisibility(0, view)
                ViewUtils.setAlpha(view, 0.34f)
                view.isEnabled = true
                dismissPollGuide(PollGuideExp.isEnabled())
            }
            PollEntranceState.ENABLED -> {
                ViewStateUtils.updateVisibility(0, view)
                ViewUtils.setAlpha(view, 1.0f)
                view.isEnabled = true
                // Report the poll entrance show only once
                if (!pollRecorded) {
                    pollRecorded = true
                    val aweme = contextSource?.aweme()
                    val enterFrom = contextSource?.enterFrom()
                    val enterMethod = contextSource?.enterMethod()
                    val inputBoxStatus = getInputBoxStatus()
                    CommentMobHelper.logFunctionShow(
                        aweme, "comment_poll", enterFrom, enterMethod, inputBoxStatus, "comment_panel_outer",
                        null, null
                    )
                }
            }
        }
    }

    /**
     * True only when the plus panel is enabled, the per-user "shown" key for the current user id
     * is not set in the store, and this is not an inbox quick comment.
     */
    fun shouldShowPlusPanelBubble(): Boolean {
        val curUserId = AccountProxyService.userService().curUserId
        return PlusPanelSettings.configLazy.value.enable &&
            !PlusPanelGuideStore.keva.value.getBoolean(PlusPanelGuideStore.keyFor(curUserId), false) &&
            !CommentSourceUtils.isInboxQuickComment(contextSource)
    }

    /**
     * Any earlier bubble is torn down first. A return of true means a bubble was scheduled, not
     * that it is visible yet. If the view is laid out, the bubble is posted 350 ms later;
     * otherwise a PlusBubbleLayoutListener holding the view and this assem is registered and kept
     * for dismissal.
     */
    fun showPlusPanelBubble(): Boolean {
        val view = moreIcon ?: return false
        dismissPlusPanelBubble()
        if (!shouldShowPlusPanelBubble()) {
            return false
        }
        bubbleRunnable = Runnable {
            plusPanelBubble = GuideBubble.forPlusPanel(view).also { it.show() }
        }
        if (view.isLaidOut && !view.isLayoutRequested) {
            HandlerHook.viewPostDelay(view, bubbleRunnable, 350L)
        } else {
            val listener = PlusBubbleLayoutListener(view, this)
            bubbleLayoutListener = listener
            ViewUtils.addOnGlobalLayoutListener(view.viewTreeObserver, listener)
        }
        return true
    }

    /**
     * Clears any earlier guide, marking it as shown according to markShown, then re-checks the
     * conditions. pollGuideShown is set before scheduling, so repeated calls return false until a
     * dismissal. The delay is 350 ms for a DelayedOpenSource and 0 otherwise.
     */
    fun showPollGuide(openSource: KeyboardOpenSource?, markShown: Boolean): Boolean {
        val view = pollIcon ?: return false
        dismissPollGuide(markShown)
        if (!canShowPollGuide(false)) {
            return false
        }
        pollGuideShown = true
        val delay = if (openSource is DelayedOpenSource) 350L else 0L
        pollRunnable = Runnable {
            pollGuide = GuideBubble.forPoll(view).also { it.show() }
            if (markShown) {
                GuideQueue.markShown("poll_guide")
            }
        }
        // With the view laid out and no delay, the bubble is created synchronously in this call.
        // Without layout, PollGuideLayoutListener receives the view, this assem and the delay.
        if (view.isLaidOut && !view.isLayoutRequested) {
            if (delay > 0L) {
                HandlerHook.viewPostDelay(view, pollRunnable, delay)
            } else {
                val runnable = pollRunnable
                if (runnable != null) {
                    runnable.run()
                    return true
                }
            }
            return true
        }
        val listener = PollGuideLayoutListener(view, this, delay)
        pollLayoutListener = listener
        ViewUtils.addOnGlobalLayoutListener(view.viewTreeObserver, listener)
        return true
    }

    /**
     * Requires the guide setting and an ENABLED poll state on a visible (View.VISIBLE, 0), enabled
     * icon. force skips only the already-scheduled and already-showing checks. When the guide
     * experiment is off, a showing fake input also blocks the guide.
     */
    fun canShowPollGuide(force: Boolean): Boolean {
        if (!PollGuideSettings.config().guideEnabled) {
            return false
        }
        if (!force) {
            if (pollGuideShown) {
                return false
            }
            val guide = pollGuide
            if (guide != null && guide.isShowing()) {
                return false
            }
        }
        if (pollEntranceState() != PollEntranceState.ENABLED) {
            return false
        }
        val view = pollIcon
        if (view != null && view.visibility == 0) {
            val enabledView = pollIcon
            if (enabledView != null && enabledView.isEnabled) {
                if (!PollGuideExp.isEnabled()) {
                    val locator = AbilityRegistry.locatorOf(this)
                    val fakeInput = CommentAbilities.fakeInput(AssemHost.fragmentOf(this), locator)
                    if (fakeInput != null && fakeInput.isFakeInputShowing()) {
                        return false
                    }
                }
                return true
            }
        }
        return false
    }

    companion object {
        @JvmStatic
        fun functionElementName(function: PlusPanelFunction): String {
            return when (function) {
                PlusPanelFunction.POLL -> "comment_poll"
                PlusPanelFunction.LINK_PRODUCT -> "product"
                PlusPanelFunction.GROUP_CHAT -> "group"
                PlusPanelFunction.GIFT -> "gift"
                else -> function.raw
            }
        }

        @JvmStatic
        fun getPhotoSourceLabel(list: List<CommentImageModel>): String {
            var label = "album"
            if (list.isEmpty()) {
                return "album"
            }
            val hasAiPhoto = AiPhotoUtils.containsAiPhoto(list)
            val hasAlbumPhoto = AiPhotoUtils.containsAlbumPhoto(list)
            if (hasAiPhoto) {
                if (!hasAlbumPhoto) {
                    return "ai"
                }
                label = "mixed"
            }
            return label
        }
    }
}
