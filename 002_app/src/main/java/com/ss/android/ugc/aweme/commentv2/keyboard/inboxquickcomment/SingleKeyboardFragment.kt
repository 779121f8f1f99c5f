/*
 * Runs one comment input keyboard inside a fragment: outside calls drive a KeyboardVMV2 state
 * machine, and changes in that state are passed back to callers through the callback fields.
 * onCreate reads the arguments and registers a CommentContextSource in the assem scope.
 * onViewCreated then calls updateSource to load the saved draft and keyboard model into the view
 * model, and subscribes to publish and keyboard state. Later openKeyboard calls point the same
 * fragment at another video or reply target. A child PollCreateFragment tagged
 * "comment_poll_create" sits in layoutContainer; hidePollCreate, hidePollContainer and submitPoll
 * remove it, and the shared hasPollCreate flag tells visibility checks whether it is shown.
 */
package com.ss.android.ugc.aweme.commentv2.keyboard.inboxquickcomment

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.uikit.base.AbsFragment
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.IKeyboardEditAbility
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.IKeyboardInputPanelAssemAbility
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.IKeyboardV2Ability
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.KeyboardVMV2
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentCommonModel
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.CommentInputContent
import com.ss.android.ugc.aweme.comment.model.CommentKeyboardModel
import com.ss.android.ugc.aweme.comment.model.OptionCount
import com.ss.android.ugc.aweme.comment.model.PollInfo
import com.ss.android.ugc.aweme.comment.model.PollStyle
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.poll.CommentPollCreateViewModel
import com.ss.android.ugc.aweme.comment.poll.CommentPollViewModel
import com.ss.android.ugc.aweme.comment.poll.PollCreateFragment
import com.ss.android.ugc.aweme.comment.poll.repository.CreatePollRequest
import com.ss.android.ugc.aweme.comment.poll.repository.PollOption
import com.ss.android.ugc.aweme.comment.services.CommentService
import com.ss.android.ugc.aweme.comment.services.IAIPhotoCommentService
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishState
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel
import com.ss.android.ugc.aweme.experiment.CommentWithStickerExp
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlinx.coroutines.launch
import online.lihon.tiktok.R
import java.lang.ref.WeakReference
import X.AbilityFinder
import X.AbilityLoadListener
import X.AccountProxy
import X.ActivityAttachHelper
import X.ActivityStackManager
import X.ActivityUtils
import X.AssemScopes
import X.AssemViewModelLazy
import X.AssemViewModels
import X.AttachableActivity
import X.BooleanUtils
import X.CommentContextSourceHolder
import X.CommentEventReporter
import X.CommentLogTags
import X.CommentLogger
import X.CommentPerfMonitor
import X.CommentStickerType
import X.DefaultStateArgs
import X.DimensionUtils
import X.EventParamsBuilder
import X.FeedCommentKeyboardConfig
import X.FeedCommentKeyboardServiceType
import X.FeedCommentKeyboardType
import X.FragmentBackPressHelper
import X.FragmentUtils
import X.GlobalRecordCache
import X.HideEditCursorCacheApi
import X.HostProvider
import X.IAbilityOwner
import X.IAccountUserService
import X.IAssemScopeOwner
import X.IAssemSubscriber
import X.ILifecycleOwnerHolder
import X.IPollCreateHost
import X.IReceiver
import X.IReceiverHolder
import X.ISingleKeyboardFragment
import X.KeyboardEmojiState
import X.KeyboardExpandedState
import X.KeyboardFoldedState
import X.KeyboardGiftState
import X.KeyboardHiddenState
import X.KeyboardState
import X.KeyboardStateHelper
import X.KeyboardTextState
import X.LayoutInflateHelper
import X.LifecycleOwnerProvider
import X.LogUtils
import X.MultiWindowFixSetting
import X.NumberUtils
import X.PendingPollRequest
import X.PollCreateContext
import X.PollCreateFragmentCallbacks
import X.PollDuration
import X.PollKey
import X.PrivacyCert
import X.PrivacyHooks
import X.ReceiverProvider
import X.RefactorKeyboardFinder
import X.ResUtils
import X.ResetKeyboardStateReducer
import X.ScopeChecker
import X.ScopeObjects
import X.SingleKeyboardInsetsListener
import X.SubscribeConfigs
import X.ViewModelArgsFactory
import X.ViewModelFactories
import X.ViewModelKeyFactory
import X.ViewModelStoreOwners
import X.ViewPaddingHelper
import X.ViewVisibilityHelper
import X.WindowInsetsHelper

/**
 * 单评论键盘
 */
class SingleKeyboardFragment : AbsFragment(),
    IAbilityOwner, ISingleKeyboardFragment, IPollCreateHost, IAssemScopeOwner, IAssemSubscriber {

    /**
     * Target video of the keyboard; openKeyboard compares its aid with the incoming one to decide
     * whether the video changed, and updateSource builds the draft key and common model from it.
     */
    @JvmField
    var aweme: Aweme? = null

    /**
     * Comment being replied to, or null for a top-level comment; a change in its cid makes
     * openKeyboard clear the typed content and input flags.
     */
    @JvmField
    var comment: Comment? = null

    @JvmField
    var enterFrom: String? = null

    @JvmField
    var enterMethod: String? = null

    @JvmField
    var fromPage: String? = null

    /**
     * Single input listener, called with each inputContent emitted by the keyboard view model once
     * onViewCreated has subscribed; setting a new one replaces the old.
     */
    @JvmField
    var inputListener: ((CommentInputContent) -> Unit)? = null

    /**
     * Called whenever the keyboard state changes to anything other than hidden; the subscription
     * uses uniqueOnly, so repeated equal states do not fire it again.
     */
    @JvmField
    var showCallback: (() -> Unit)? = null

    /**
     * Called from handleDismiss after the view is set to GONE and before the input is dismissed in
     * the view model.
     */
    @JvmField
    var dismissCallback: (() -> Unit)? = null

    /**
     * Receives each newly published comment from CommentPublishViewModel; a null publishedComment
     * is not forwarded.
     */
    @JvmField
    var commentCallback: ((Comment) -> Unit)? = null

    @JvmField
    var commentResultCallback: ((Comment) -> Unit)? = null

    /**
     * Container R.id.ser that holds the poll-creation panel and carries the keyboard bottom inset
     * as padding; it is null before onViewCreated and after onDestroyView.
     */
    @JvmField
    var layoutContainer: FrameLayout? = null

    /**
     * Requested selection start; focusInput clamps it to the current text length before applying
     * it.
     */
    @JvmField
    var selectionStart: Int = 0

    /**
     * Requested selection end; focusInput clamps it between the clamped start and the text length.
     */
    @JvmField
    var selectionEnd: Int = 0

    /**
     * True while a poll-creation panel is shown. isKeyboardVisible then reports visible even in
     * the hidden keyboard state, and toggleKeyboard closes the poll panel first.
     */
    @JvmField
    var hasPollCreate: Boolean = false

    /**
     * Set from the "is_pre_create" argument. When true, onViewCreated hides the view without
     * opening any keyboard type, updateSource leaves the common model alone and configuration
     * changes are ignored. openKeyboard clears it.
     */
    @JvmField
    var isPreCreate: Boolean = false

    /**
     * Multi-window mode last seen on API 24 and above; while it is null, the first configuration
     * change only records the mode.
     */
    @JvmField
    var isInMultiWindow: Boolean? = null

    /**
     * Cached ISingleCommentKeyboardAbility, set by bindAbility, cleared by unbindAbility and
     * handed out by getAbility.
     */
    @JvmField
    var singleKeyboardAbility: ISingleCommentKeyboardAbility? = null

    /**
     * Context source read through CommentContextSourceHolder; updateSource does nothing beyond its
     * checks when this yields null.
     */
    private val contextSource: CommentContextSource? by CommentContextSourceHolder()

    /**
     * Default configuration with the TEXT keyboard type, used until an argument or openKeyboard
     * supplies another.
     */
    @JvmField
    var keyboardConfig: FeedCommentKeyboardConfig = FeedCommentKeyboardConfig(
        false, false, false, false, false, false, null, 0, FeedCommentKeyboardType.TEXT, false, null, false
    )

    @JvmField
    val keyboardVmLazy: Lazy<KeyboardVMV2>

    @JvmField
    val publishVmLazy: Lazy<CommentPublishViewModel>

    @JvmField
    val pollCreateVmLazy: Lazy<CommentPollCreateViewModel>

    @JvmField
    val pollVmDelegate: AssemViewModelLazy<CommentPollViewModel>

    @JvmField
    val fragmentCallback: PollCreateFragmentCallbacks

    /**
     * All three view models share one args factory and a key built per class, and each one is
     * created only when its lazy is first read. The poll view model is instead resolved through
     * this fragment's store, factory, lifecycle owner and receiver providers.
     */
    init {
        val keyboardVmClass = KeyboardVMV2::class
        val keyboardVmKey = ViewModelKeyFactory(keyboardVmClass)
        val argsFactory = ViewModelArgsFactory()
        keyboardVmLazy = lazy { AssemViewModels.create(this, keyboardVmClass, keyboardVmKey, argsFactory, null) }
        val publishVmClass = CommentPublishViewModel::class
        val publishVmKey = ViewModelKeyFactory(publishVmClass)
        publishVmLazy = lazy { AssemViewModels.create(this, publishVmClass, publishVmKey, argsFactory, null) }
        val pollCreateVmClass = CommentPollCreateViewModel::class
        val pollCreateVmKey = ViewModelKeyFactory(pollCreateVmClass)
        pollCreateVmLazy = lazy { AssemViewModels.create(this, pollCreateVmClass, pollCreateVmKey, argsFactory, null) }
        pollVmDelegate = AssemViewModelLazy(
            CommentPollViewModel::class,
            null,
            DefaultStateArgs(),
            ViewModelStoreOwners.of(this),
            ViewModelFactories.of(this),
            { it },
            LifecycleOwnerProvider(this, false),
            ReceiverProvider(this, true),
            HostProvider(this)
        )
        // Registered on the parent fragment manager in onViewCreated and unregistered in
        // onDestroyView, so each view lifetime has one registration.
        fragmentCallback = PollCreateFragmentCallbacks(this)
    }

    /**
     * The first call creates the keyboard view model; every later call returns the same instance.
     */
    fun getKeyboardVM(): KeyboardVMV2 = keyboardVmLazy.value

    /**
     * Returns false only when three things hold: the state is hidden, no poll panel is shown, and
     * the view is missing or not VISIBLE. For example, the hidden state with a VISIBLE view still
     * counts as visible.
     */
    fun isKeyboardVisible(): Boolean {
        if (getKeyboardVM().getState().currentState == KeyboardHiddenState && !hasPollCreate) {
            val view = view
            if (view == null || view.visibility != View.VISIBLE) {
                return false
            }
        }
        return true
    }

    /**
     * Points the keyboard at a new video or reply target and then opens the configured keyboard
     * type.
     */
    fun openKeyboard(
        aweme: Aweme?,
        comment: Comment?,
        enterFrom: String?,
        enterMethod: String?,
        fromPage: String?,
        keyboardConfig: FeedCommentKeyboardConfig
    ) {
        // Cleared before the null and view checks, so even an ignored call ends pre-create mode.
        isPreCreate = false
        if (aweme == null) return
        if (!isViewValid) return
        // Any poll panel is removed at once, without animation or refocus, before the keyboard
        // switches target.
        hidePollCreate(null, false, false)
        // Both change flags are worked out before the fields are overwritten below. A change in
        // the input service type counts as a video change even when the aid stays the same.
        val awemeChanged = this.aweme?.aid != aweme.aid || keyboardConfig.inputServiceType != this.keyboardConfig.inputServiceType
        // Moving from a reply to a top-level comment counts as a change (cid to null); null to
        // null does not.
        val commentChanged = this.comment?.cid != comment?.cid
        getKeyboardVM().abilityScope = AssemScopes.getScope(this, null)
        getKeyboardVM().eventDelegate = WeakReference(this)
        this.comment = comment
        this.keyboardConfig = keyboardConfig
        this.enterFrom = enterFrom
        this.enterMethod = enterMethod
        this.fromPage = fromPage
        this.aweme = aweme
        // Only a new reply target wipes the typed text, the state, the cached cursor (set to -1)
        // and the mention, hashtag and edit markers, so reopening on the same comment keeps the
        // draft.
        if (commentChanged) {
            LogUtils.i("single_keyboard_input", "reset keyboard content")
            getKeyboardVM().resetInputContent()
            // 重置键盘状态与输入标记
            val vm = getKeyboardVM()
            vm.setState(ResetKeyboardStateReducer())
            vm.inputCache.setCursorPosition(-1)
            vm.isMentionTriggered = false
            vm.isHashtagTriggered = false
            vm.lastInputText = ""
            vm.hasEdited = false
        }
        // Runs after the fields are assigned, because updateSource reads this.aweme, the
        // configuration and the page strings.
        updateSource(aweme, awemeChanged)
        // The keyboard ability is enabled only when the video or service type changed; the call is
        // skipped if no ability is found in the scope.
        AbilityFinder.find(AssemScopes.getScope(this, null), ISingleCommentKeyboardAbility::class.java, null)
            ?.setKeyboardEnabled(awemeChanged)
        applyKeyboardType(keyboardConfig.initKeyboardType)
    }

    /**
     * Expanded state: only makes the R.id.rpc panel visible and does not take focus. Otherwise it
     * focuses the edit text with a clamped selection. For example, with text length 5, start 8 and
     * end 3, the selection becomes 5..5. It then reports a panel click and moves a hidden keyboard
     * to text state.
     */
    fun focusInput() {
        if (getKeyboardVM().getState().currentState is KeyboardExpandedState) {
            val panelView = view?.findViewById<View>(R.id.rpc)
            if (panelView != null) {
                ViewVisibilityHelper.setVisibility(View.VISIBLE, panelView)
            }
            return
        }
        // Returns without any focus change when no edit ability is registered in the scope.
        val editText = AbilityFinder.find(AssemScopes.getScope(this, null), IKeyboardEditAbility::class.java, null)
            ?.getEditText() ?: return
        // The text is read through the privacy hook with its certificate token rather than
        // straight from the view; a null result is treated as length 0.
        val text = PrivacyHooks.getText(
            editText,
            PrivacyCert(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iYCcP3Pbyg+2OqomiKMn1bUgrxffM1dVwbpARlKislA5nNM6F6h6tm+bLuLA3JF4CuWtEcXQLgLYNlXPvaO3DDDakYUpb3zifZo/UwSv7BABHw=",
                null
            )
        )
        val inputLength = text?.length ?: 0
        val selectStart = selectionStart.coerceIn(0, inputLength)
        val selectEnd = selectionEnd.coerceIn(selectStart, inputLength)
        editText.requestFocus()
        editText.setSelection(selectStart, selectEnd)
        AbilityFinder.find(AssemScopes.getScope(this, null), IKeyboardInputPanelAssemAbility::class.java, null)
            ?.onInputPanelClick()
        if (getKeyboardVM().getState().currentState is KeyboardHiddenState) {
            getKeyboardVM().updateKeyboardState(KeyboardTextState, false)
        }
    }

    /**
     * Does nothing if the view is gone. Otherwise, in order: removes the poll panel, hides the
     * view, notifies the dismiss callback, hides the AI photo send page, dismisses the input under
     * the configured service type (COMMENT_PANEL when unset) and hides the edit cursor.
     */
    fun handleDismiss() {
        val view = view ?: return
        hidePollCreate(null, false, false)
        ViewVisibilityHelper.setVisibility(View.GONE, view)
        dismissCallback?.invoke()

        // 隐藏 AIPhotoView
        pluggableSpi(IAIPhotoCommentService::class.java)?.hideSendCommentPage()

        getKeyboardVM().dismissInput(
            keyboardConfig.inputServiceType ?: FeedCommentKeyboardServiceType.COMMENT_PANEL,
            false
        )
        // 关闭光标
        HideEditCursorCacheApi.hideCursor(this, false, comment)
        LogUtils.i("CustomAction", "setupSingleKeyboardFragmentIfNeed SingleKeyboardFragment.onKeyboardDismiss")
    }

    /**
     * Opens the panel for the requested type. TEXT, GIFT and EMOJI return early if the state
     * already matches, while MENTION, PHOTO and CREATE_IMAGE always call into the view model.
     * Types not listed are ignored.
     */
    fun applyKeyboardType(initKeyboardType: FeedCommentKeyboardType) {
        when (initKeyboardType) {
            FeedCommentKeyboardType.TEXT -> {
                if (getKeyboardVM().getState().currentState == KeyboardTextState) return
                getKeyboardVM().openTextInput(comment, enterMethod)
            }

            FeedCommentKeyboardType.GIFT -> {
                if (getKeyboardVM().getState().currentState == KeyboardGiftState) return
                // Any extra panel is closed before the gift panel opens; a missing enter method is
                // passed as an empty string.
                AbilityFinder.find(AssemScopes.getScope(this, null), IKeyboardV2Ability::class.java, null)
                    ?.closeExtraPanel()
                getKeyboardVM().openGiftPanel(enterMethod ?: "", "comment_panel_outer")
            }

            FeedCommentKeyboardType.EMOJI -> {
                // Pin emoji are preloaded before the state check, so the preload runs even when
                // the emoji panel is already open.
                if (CommentWithStickerExp.isEnabled() && CommentWithStickerExp.getPanelType() == CommentStickerType.PIN_EMOJI.type) {
                    CommentService.get().preloadPinEmoji()
                }
                if (getKeyboardVM().getState().currentState == KeyboardEmojiState) return
                val vm = getKeyboardVM()
                val method = enterMethod
                vm.withState { vm.openEmojiPanel(method) }
                val photoVm = getKeyboardVM()
                val replyComment = comment
                val commonModel = photoVm.findContextSource()?.commonModel
                // In the photo comment detail page, the reply comment is also stored in the
                // keyboard state after the emoji panel opens.
                if (commonModel != null && commonModel.isInPhotoCommentDetailPage) {
                    photoVm.setState { copy(replyComment = replyComment) }
                    return
                }
            }

            FeedCommentKeyboardType.MENTION -> {
                AbilityFinder.find(AssemScopes.getScope(this, null), IKeyboardV2Ability::class.java, null)
                    ?.closeExtraPanel()
                getKeyboardVM().openMentionPanel(true)
            }

            FeedCommentKeyboardType.PHOTO -> {
                val vm = getKeyboardVM()
                vm.withState { vm.openPhotoPanel() }
            }

            FeedCommentKeyboardType.CREATE_IMAGE -> {
                val vm = getKeyboardVM()
                vm.withState { vm.openImageCreator() }
            }

            else -> {}
        }
    }

    /**
     * Loads configuration, context and saved draft into the view model. It throws on a null video
     * before any view check and returns quietly if the view is invalid or the fragment is
     * destroyed.
     */
    fun updateSource(aweme: Aweme?, awemeChanged: Boolean) {
        if (aweme == null) {
            throw NullPointerException(" SingleKeyboard updateSource aweme is null")
        }
        if (!isViewValid) return
        if (mStatusDestroyed) return
        val source = contextSource
        if (source != null) {
            // The keyboard model copies the configuration flags now; extra fields are added below,
            // and the model reaches the source only at the end.
            val keyboardModel = CommentKeyboardModel().apply {
                forceDisableCommentPhoto = keyboardConfig.forceDisableCommentPhoto
                isLandscapeMode = keyboardConfig.isLandScapeMode()
                forceDisableReplyWithVideo = keyboardConfig.forceDisableReplyWithVideo
                forceEnableReplyWithVideo = keyboardConfig.forceEnableReplyWithVideo
                forceDisableExposedEmoji = keyboardConfig.forceDisableExposedEmoji
                forceDisableMention = keyboardConfig.forceDisableMention
                inputServiceType = keyboardConfig.inputServiceType
                isFromGuideReplyUser = keyboardConfig.isClickFromGuideReplyUser()
                postMethod = keyboardConfig.postMethod
                initKeyboardTypeName = keyboardConfig.initKeyboardType.name
            }
            // The common model is rebuilt from the current page strings for every service type
            // except COMMENT_PANEL and POST_MODE_FULL_PAGE, including a null type. For those two
            // types, only the aweme is swapped, and only when it changed. Nothing happens in
            // pre-create mode.
            if (!isPreCreate) {
                val inputServiceType = keyboardConfig.inputServiceType
                if (inputServiceType != FeedCommentKeyboardServiceType.COMMENT_PANEL
                    && inputServiceType != FeedCommentKeyboardServiceType.POST_MODE_FULL_PAGE
                ) {
                    val feedParam = source.commonModel.feedParam
                    val extra = keyboardConfig.extra
                    source.commonModel = CommentCommonModel(
                        this.aweme, null, enterFrom, null, enterMethod, null, fromPage, false, null, null,
                        feedParam?.tabName, null, 0, extra?.accountType, false, false, true, false, 0, -1, -1, -1,
                        false, false, false, false, false, false, false, null, null, 1, true, false, null, null,
                        null, null, "", false, false, "", null, null, feedParam, extra?.noticeId, null, false,
                        false, false, false, false, null, null, -1, null, null, null, "", false, false, false,
                        extra?.friendsV3TrackScene ?: "", null, null, false, 0, true, false, false, null, null,
                        null, null, null, false
                    )
                    // The from-page is also recorded globally, only when the model is rebuilt
                    // here.
                    GlobalRecordCache.currentFromPage = fromPage
                } else if (awemeChanged) {
                    // 入口评论 common model 沿用上次内容，只更新 aweme
                    source.commonModel = source.commonModel.copy(aweme = this.aweme)
                }
            }
            val inputType = keyboardConfig.inputServiceType ?: FeedCommentKeyboardServiceType.COMMENT_PANEL
            val vm = getKeyboardVM()
            // The draft key depends on both the video and the service type; an empty key skips the
            // cache lookup, so the saved content holds no text, images, sticker or audio.
            val draftKey = KeyboardVMV2.buildDraftKey(this.aweme, inputType)
            val cachedContent = if (draftKey.isNotEmpty()) vm.inputCache.getContent(draftKey) else null
            val cachedText = cachedContent?.text
            val savedContent = CommentInputContent(
                draftKey,
                if (cachedText != null) Editable.Factory.getInstance().newEditable(cachedText) else null,
                cachedContent?.imageList,
                cachedContent?.stickerStruct,
                cachedContent?.audioList
            )
            val imageList = savedContent.imageList
            vm.cachedImageList = imageList
            val text = savedContent.text
            // 草稿中残留的图片/贴纸占位文本
            vm.shouldTriggerMissAt = if (!imageList.isNullOrEmpty()) {
                KeyboardVMV2.imagePlaceholders().any { text != null && text.contains(it) }
            } else {
                savedContent.stickerStruct != null && text != null
                        && text.contains("${ResUtils.getString(R.string.j1l)} ")
            }
            val audioList = savedContent.audioList
            // Set only when the draft has audio and the text still holds the R.string.j1j string
            // followed by a space.
            vm.shouldTriggerMissAudio = !audioList.isNullOrEmpty() && text != null
                    && text.contains("${ResUtils.getString(R.string.j1j)} ")
            // The edit marker and last selection are reset before the draft is pushed, so loading
            // a draft does not count as editing.
            vm.hasEdited = false
            vm.lastSelection = 0
            vm.setState { copy(inputContent = savedContent) }

            // 传入扩展数据
            if (keyboardConfig.extra?.initEditTextContent?.isNotEmpty() == true) {
                getKeyboardVM().setInitialText(
                    this.aweme,
                    Editable.Factory.getInstance().newEditable(keyboardConfig.extra?.initEditTextContent),
                    inputType
                )
                keyboardModel.initEditTextContent = keyboardConfig.extra?.initEditTextContent
            }

            if (keyboardConfig.extra?.initSticker != null) {
                getKeyboardVM().setInitialSticker(this.aweme, keyboardConfig.extra?.initSticker, inputType)
            }

            if (keyboardConfig.extra?.quickCommentActionType?.isNotEmpty() == true) {
                keyboardModel.quickCommentActionType = keyboardConfig.extra?.quickCommentActionType
            }

            keyboardModel.quickCommentExpandCandidate = keyboardConfig.extra?.quickCommentExpandCandidate == true

            keyboardModel.quickCommentExpandOwner = keyboardConfig.extra?.quickCommentExpandOwner

            keyboardModel.quickCommentExpandBindToken = keyboardConfig.extra?.quickCommentExpandBindToken

            if (keyboardConfig.extra?.quickCommentEmojiString?.isNotEmpty() == true) {
                keyboardModel.quickCommentEmojiString = keyboardConfig.extra?.quickCommentEmojiString
            }
            if (keyboardConfig.extra?.quickCommentShowType?.isNotEmpty() == true) {
                keyboardModel.quickCommentShowType = keyboardConfig.extra?.quickCommentShowType
            }
            // The source receives the keyboard model only after all extra fields have been filled
            // in.
            source.initKeyboardModel(keyboardModel)
        }

        "updateSource ${contextSource?.hashCode()} ${contextSource?.aweme()?.aid}"
    }

    override fun setDismissCallback(callback: (() -> Unit)?) {
        dismissCallback = callback
    }

    /**
     * Clears the listener and returns true only when the given function is the one currently held;
     * otherwise it changes nothing.
     */
    override fun removeInputListener(callback: (CommentInputContent) -> Unit): Boolean {
        if (callback == inputListener) {
            inputListener = null
            return true
        }
        return false
    }

    override fun isPostEnabled(): Boolean {
        return KeyboardStateHelper.canPost(getKeyboardVM().getState().currentState)
    }

    /**
     * Always queries content under FEED_QUICK_COMMENT, whatever service type is configured, and
     * publishes it with no further arguments.
     */
    override fun publishQuickComment() {
        publishVmLazy.value.publishComment(
            getKeyboardVM().queryPublishContent(FeedCommentKeyboardServiceType.FEED_QUICK_COMMENT, null),
            null,
            null
        )
    }

    override fun setShowCallback(callback: (() -> Unit)?) {
        showCallback = callback
    }

    /**
     * Reports the poll-post event, then inserts a local placeholder poll and starts the server
     * request. It returns early when there is no video id.
     */
    override fun submitPoll(ctx: PollCreateContext) {
        val aweme = this.aweme ?: return
        val awemeId = aweme.aid ?: return

        val expiredTime = when (ctx.duration) {
            PollDuration.ONE_DAY -> "1d"
            PollDuration.THREE_DAYS -> "3d"
            PollDuration.SEVEN_DAYS -> "7d"
            PollDuration.NO_LIMIT -> "no_limit"
        }
        val question = ctx.title.trim()
        // Blank options are dropped for the event. For example, "A", " ", "B" gives option_cnt 2
        // and option "A,B", where the untrimmed texts are joined.
        val optionCount = ctx.filteredOptions.count { it.trim().isNotEmpty() }
        val options = ctx.filteredOptions
            .filter { it.trim().isNotEmpty() }
            .joinToString(",")
        val authorId = this.aweme?.author?.uid ?: ""
        val awemeType = this.aweme?.awemeType ?: 0
        val params = EventParamsBuilder()
        params.appendParam("question", question)
        params.appendIntParam(optionCount, "option_cnt")
        params.appendParam("option", options)
        params.appendParam("valid_period", expiredTime)
        params.appendParam("author_id", authorId)
        params.appendParam("group_id", awemeId)
        params.appendIntParam(awemeType, "aweme_type")
        CommentEventReporter.report(params, "ttinter_comment_poll_post")

        val myUserId = (AccountProxy.get() as IAccountUserService).curUserId.toLongOrNull()
        val pollVm = pollVmDelegate.value
        val backgroundUrl = this.aweme?.commentConfig?.pollBackgroundUrl
        val title = ctx.title.trim()
        val validOptions = ctx.filteredOptions.map { it.trim() }.filter { it.isNotEmpty() }
        // Creation stops when the trimmed title is empty or fewer than two non-blank options
        // remain; the event above has already been reported by then.
        if (title.isEmpty() || validOptions.size < 2) {
            return
        }

        // 先在本地插入一个客户端投票，等待服务端返回
        val pollOptions = validOptions.mapIndexed { index, text -> PollOption(index, text) }
        val postRequest = CreatePollRequest(awemeId, title, pollOptions, ctx.duration.expireSeconds.toLong())
        // Each call takes the current client id and lowers the shared counter, so client poll ids
        // differ and decrease from call to call.
        val pollClientId = CommentPollViewModel.clientPollIdGenerator.getAndDecrement()
        val timeCreated = System.currentTimeMillis() / 1000L
        // Valid period is the request's expiry in seconds when positive, otherwise 0; the creation
        // time is in whole seconds.
        var validPeriod = 0L
        val expireTime = postRequest.expireTime
        if (expireTime != null && expireTime > 0L) {
            validPeriod = expireTime
        }
        // A poll style is attached only when the video's comment config has a non-empty background
        // URL.
        val style = if (!backgroundUrl.isNullOrEmpty()) PollStyle(backgroundUrl, null) else null
        val optionCounts = (postRequest.pollOptionList ?: emptyList()).map { option ->
            OptionCount(option.index ?: 0, 0, option.text ?: "")
        }
        val pollInfo = PollInfo(
            pollClientId, postRequest.title, optionCounts, 0, 0, validPeriod, -1, style, myUserId, timeCreated
        )
        // The pending request is stored under the client id before the local poll goes into state,
        // so createPoll can find it through pollKey.
        pollVm.pendingRequests[pollClientId] = PendingPollRequest(awemeId, postRequest)
        val pollKey = PollKey(awemeId, clientPollId = pollClientId)
        pollVm.setStateImmediate { addLocalPoll(awemeId, pollInfo, pollKey) }

        // Failures while updating the poll id on the comment config are swallowed, so the panel
        // still closes and the request still runs.
        try {
            this.aweme?.commentConfig?.setPollId(myUserId)
        } catch (_: Exception) {
        }

        pollCreateVmLazy.value.setStateImmediate { copy(showCreatePanel = false) }
        // The panel closes with animation, and the container is then hidden without refocusing the
        // input.
        hidePollCreate({ hidePollContainer(false) }, true, false)

        // Runs in the fragment's lifecycleScope, so the request is cancelled if the fragment's
        // lifecycle is destroyed.
        lifecycleScope.launch {
            pollVmDelegate.value.createPoll(awemeId, pollKey)
        }
    }

    override fun getKeyboardFragment(): SingleKeyboardFragment = this

    /**
     * Only the single-keyboard ability is cached locally; every binding is still passed to the
     * superclass.
     */
    override fun bindAbility(ability: Any, clazz: Class<*>) {
        if (clazz == ISingleCommentKeyboardAbility::class.java) {
            singleKeyboardAbility = ability as ISingleCommentKeyboardAbility
        }
        super.bindAbility(ability, clazz)
    }

    override fun setInputListener(callback: ((CommentInputContent) -> Unit)?) {
        inputListener = callback
    }

    override fun checkParentScope() {
        ScopeChecker.checkParentScope(
            this,
            arrayOf(SingleCommentKeyboardVScope::class.java, SingleCommentKeyboardVScope::class.java)
        )
    }

    /**
     * Answers only for ISingleCommentKeyboardAbility and returns null for every other class.
     */
    override fun getAbility(clazz: Class<*>): Any? {
        if (clazz == ISingleCommentKeyboardAbility::class.java) {
            return singleKeyboardAbility
        }
        return null
    }

    /**
     * The fragment acts as its own lifecycle owner, holder, receiver and receiver holder; it
     * reports no host lifecycle owner and no receiver for host view models.
     */
    override fun getActualLifecycleOwner(): LifecycleOwner = this

    override fun getActualLifecycleOwnerHolder(): ILifecycleOwnerHolder = this

    override fun getActualReceiver(): IReceiver = this

    override fun getActualReceiverHolder(): IReceiverHolder<IReceiver> = this

    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getOwnLifecycleOwner(): LifecycleOwner = this

    override fun getParentScopes(): List<Class<*>> {
        return arrayListOf(SingleCommentKeyboardVScope::class.java, SingleCommentKeyboardVScope::class.java)
    }

    override fun getReceiverForHostVM(): IReceiver? = null

    override fun getScopes(): List<Class<*>> {
        return arrayListOf(SingleCommentKeyboardVScope::class.java)
    }

    override fun getUniqueOnlyDefault(): Boolean = true

    /**
     * Back presses call this with false. If a poll panel is shown, it is removed first, animated
     * and refocused only when showing, and a true call ends there. A folded keyboard is left as
     * is. A visible one is hidden and set to hidden state. An already hidden one gets the full
     * handleDismiss, so a second back press dismisses.
     */
    override fun toggleKeyboard(isShowing: Boolean) {
        if (hasPollCreate) {
            hidePollCreate(null, isShowing, isShowing)
            if (isShowing) return
        }

        if (getKeyboardVM().getState().currentState == KeyboardFoldedState) return
        if (getKeyboardVM().getState().currentState !is KeyboardHiddenState) {
            view?.let { ViewVisibilityHelper.setVisibility(View.GONE, it) }
            getKeyboardVM().updateKeyboardState(KeyboardHiddenState, false)
            return
        }
        handleDismiss()
    }

    override fun onKeyboardShown() {
        RefactorKeyboardFinder.find(this, AssemScopes.getScope(this, null))?.onKeyboardShown()
    }

    override fun setCommentCallback(callback: ((Comment) -> Unit)?) {
        commentCallback = callback
    }

    /**
     * Hides the keyboard when multi-window mode flips. It needs the setting, no pre-create and API
     * 24 or above. For example, previous null records the mode only, while previous false and now
     * true calls toggleKeyboard(false) if the keyboard is visible.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (!MultiWindowFixSetting.enabled.value) return
        // 预创建评论页不处理布局
        if (isPreCreate) return
        if (Build.VERSION.SDK_INT < 24) return
        val activity = activity ?: return
        val inMultiWindowMode = activity.isInMultiWindowMode
        val previous = isInMultiWindow
        val windowModeChanged = previous != null && previous != inMultiWindowMode
        isInMultiWindow = inMultiWindowMode
        if (!windowModeChanged) return
        if (isKeyboardVisible()) {
            toggleKeyboard(false)
        }
    }

    /**
     * Missing string arguments become empty strings. A missing or wrongly typed configuration
     * keeps the default.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        var source: CommentContextSource? = null
        if (arguments != null) {
            aweme = arguments.getSerializable("aweme_args") as? Aweme
            comment = arguments.getSerializable("comment_args") as? Comment
            enterFrom = arguments.getString("enter_from") ?: ""
            enterMethod = arguments.getString("enter_method") ?: ""
            fromPage = arguments.getString("from_page") ?: ""
            val config = arguments.getSerializable("keyboard_config") as? FeedCommentKeyboardConfig
            if (config != null) {
                keyboardConfig = config
            }
            source = arguments.getSerializable("keyboard_source") as? CommentContextSource
            isPreCreate = arguments.getBoolean("is_pre_create", false)
        }
        val scope = AssemScopes.getScope(this, null)
        // Without a source argument, a fresh source is built from the argument values. Either way,
        // it is put into this fragment's scope under "source_default_key".
        if (source == null) {
            source = CommentContextSource()
            val extra = keyboardConfig.extra
            source.commonModel = CommentCommonModel(
                aweme, null, enterFrom, null, enterMethod, null, fromPage, false, null, null, null, null, 0,
                extra?.accountType, false, false, true, false, 0, -1, -1, -1, false, false, false, false, false,
                false, false, null, null, 1, true, false, null, null, null, null, "", false, false, "", null, null,
                null, extra?.noticeId, null, false, false, false, false, false, null, null, -1, null, null, null,
                "", false, false, false, "", null, null, false, 0, true, false, false, null, null, null, null,
                null, false
            )
        }
        ScopeObjects.put(scope, source, CommentContextSource::class.java, "source_default_key")
        GlobalRecordCache.currentFromPage = fromPage
        // Records the starting window mode, so the first configuration change can be compared with
        // it.
        if (Build.VERSION.SDK_INT >= 24) {
            isInMultiWindow = activity?.isInMultiWindowMode
        }
    }

    /**
     * Inflates with a wrapped context. runCatching keeps failures in the view-tree owner setup and
     * activity attach from stopping view creation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = LayoutInflateHelper.inflate(
            GlobalRecordCache.wrapContext(requireContext()),
            R.layout.a4o,
            container,
            false
        )
        runCatching {
            ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(view, this)
            view.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityAttachHelper.attach(activity as? AttachableActivity)
        }
        return view
    }

    /**
     * Logs the top host activity's simple name, then ends any running performance session with the
     * reason "comment_fragment_destroy".
     */
    override fun onDestroy() {
        super.onDestroy()
        val topActivityName = ActivityStackManager.getTopActivityProvider()
            ?.getTopActivity()
            ?.let { ActivityUtils.getHostActivity(it) }
            ?.javaClass
            ?.simpleName
        CommentLogger.info(
            CommentLogTags.commentTag,
            "DefaultCommentPageContainerFragment destroy; top activity is $topActivityName"
        )
        val session = CommentPerfMonitor.currentSession
        if (session != null) {
            session.endReason = "comment_fragment_destroy"
            CommentPerfMonitor.finish(session)
        }
    }

    /**
     * The container reference and poll flag are cleared before the superclass runs; lifecycle
     * callbacks are unregistered after it.
     */
    override fun onDestroyView() {
        layoutContainer = null
        hasPollCreate = false
        super.onDestroyView()
        FragmentUtils.findFragmentManager(this)?.unregisterFragmentLifecycleCallbacks(fragmentCallback)
    }

    /**
     * Restores poll panel visibility from a child fragment that may still exist and applies the
     * current bottom inset to the container. On API 35 and above, outside "graphic_detail", it
     * installs the insets listener. It then loads the source, hooks back press to
     * toggleKeyboard(false), adds the subscriptions and opens the initial keyboard type unless
     * pre-creating.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutContainer = view.findViewById(R.id.ser)

        hasPollCreate = childFragmentManager.findFragmentByTag("comment_poll_create") != null
        layoutContainer?.let {
            ViewVisibilityHelper.setContainerVisibility(if (hasPollCreate) View.VISIBLE else View.GONE, it)
        }

        // padding bottom 加在 layoutContainer 上，不影响收起动画
        val bottomInset = getKeyboardVM().getState().bottomInset
        layoutContainer?.let {
            if (it.paddingBottom != bottomInset) {
                it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, bottomInset)
            }
        }

        if (fromPage != "graphic_detail" && Build.VERSION.SDK_INT >= 35) {
            WindowInsetsHelper.setOnApplyWindowInsetsListener(view, SingleKeyboardInsetsListener)
        }

        // Called with awemeChanged false, so for COMMENT_PANEL and POST_MODE_FULL_PAGE the
        // existing common model is kept as it is.
        updateSource(aweme, false)

        FragmentBackPressHelper.addCallback(this) {
            toggleKeyboard(false)
        }

        // In landscape mode the view gets a 44dp end padding.
        if (BooleanUtils.isTrue(contextSource?.keyboardModel?.isLandscapeMode)) {
            ViewPaddingHelper.setEndPadding(NumberUtils.roundToInt(DimensionUtils.dp2px(44)), view)
        }

        selectSubscribe(publishVmLazy.value, CommentPublishState::publishedComment, SubscribeConfigs.uniqueOnly()) { publishedComment ->
            publishedComment?.let { commentCallback?.invoke(it) }
        }

        selectSubscribe(getKeyboardVM(), KeyboardState::currentState, SubscribeConfigs.uniqueOnly()) { state ->
            if (state !is KeyboardHiddenState) {
                showCallback?.invoke()
            }
        }

        selectSubscribe(getKeyboardVM(), KeyboardState::inputContent) { content ->
            content?.let { inputListener?.invoke(it) }
        }

        // Keeps the container padding in step with each new bottom inset, and writes it only when
        // it differs.
        selectSubscribe(getKeyboardVM(), KeyboardState::bottomInset) { inset ->
            val container = view.findViewById<View>(R.id.ser)
            if (container != null && container.paddingBottom != inset) {
                container.setPadding(container.paddingLeft, container.paddingTop, container.paddingRight, inset)
            }
        }

        if (isPreCreate) {
            ViewVisibilityHelper.setVisibility(View.GONE, view)
        } else {
            applyKeyboardType(keyboardConfig.initKeyboardType)
        }
        FragmentUtils.findFragmentManager(this)?.registerFragmentLifecycleCallbacks(fragmentCallback, false)
    }

    /**
     * Only removes the poll panel, with animation, and then refocuses the input.
     */
    override fun dismissKeyboard() {
        hidePollCreate(null, true, true)
    }

    override fun setCommentResultCallback(callback: ((Comment) -> Unit)?) {
        commentResultCallback = callback
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {
    }

    override fun unbindAbility(ability: Any, clazz: Class<*>) {
        if (clazz == ISingleCommentKeyboardAbility::class.java) {
            singleKeyboardAbility = null
        }
        super.unbindAbility(ability, clazz)
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {
    }

    /**
     * With a PollCreateFragment present, it can focus first, then removes the fragment with
     * commitAllowingStateLoss, hides the container and runs the action. Animation fades the
     * add-option view first, or finishes at once if that view is null. Without the fragment, it
     * only hides the container and runs the action.
     */
    fun hidePollCreate(action: (() -> Unit)?, animate: Boolean, focus: Boolean) {
        val pollCreateFragment = childFragmentManager.findFragmentByTag("comment_poll_create")

        if (pollCreateFragment is PollCreateFragment) {
            if (focus) {
                focusInput()
            }
            val finallyAction = {
                childFragmentManager.beginTransaction().remove(pollCreateFragment).commitAllowingStateLoss()
                hidePollContainer(focus)
                action?.invoke()
            }
            if (animate) {
                val addOptionView = pollCreateFragment.addOptionView
                if (addOptionView == null) {
                    finallyAction.invoke()
                    return
                }
                // Any running fade is cancelled before the new one is posted. If the fragment is
                // detached by the time the post runs, it finishes without animating.
                addOptionView.animate().cancel()
                HandlerHook.viewPost(addOptionView, Runnable {
                    if (pollCreateFragment.isAdded) {
                        addOptionView.animate()
                            .alpha(0f)
                            .withEndAction { finallyAction() }
                            .start()
                    } else {
                        finallyAction()
                    }
                })
                return
            }
            finallyAction.invoke()
            return
        }
        hidePollContainer(focus)
        action?.invoke()
    }

    override fun onKeyboardHidden() {
        RefactorKeyboardFinder.find(this, AssemScopes.getScope(this, null))?.onKeyboardHidden()
    }

    /**
     * Clears the poll flag and hides the container; when focus is requested it refocuses the
     * input, which runs again after the earlier focus in hidePollCreate.
     */
    fun hidePollContainer(focus: Boolean) {
        hasPollCreate = false
        layoutContainer?.let { ViewVisibilityHelper.setContainerVisibility(View.GONE, it) }
        if (focus) {
            focusInput()
        }
    }

    companion object {
        @JvmField
        val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJCI2JjE6e2E4LTwuJi4hHELIOSLGslJy08MDQ5ICw4KyohJCo9PGsfICE0JCAHLDYxJyQ+LQkhKSIhLCEn"
    }
}
