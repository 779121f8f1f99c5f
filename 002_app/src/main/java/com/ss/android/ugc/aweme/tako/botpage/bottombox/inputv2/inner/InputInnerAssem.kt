/*
 * Runs the chat page's bottom input bar. It wires an edit text, a send button, a
 * photo-picker/voice button, and stop and trailing views, and keeps them in step with
 * BottomInputViewModel through selector subscriptions. It turns the typed text plus any selected
 * or reference images into text, text-image or image messages sent through MessageSender.
 * onViewCreated must run first: it sets viewCreated, finds the views and replays any onShow,
 * onHide or compact inflation that arrived earlier via the pending flags. The send paths share
 * pendingStartTime and the paste fields, which they read into analytics parameters and then reset.
 */
package com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.inner

import android.os.Build
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.Ability
import app.AbilityHost
import app.AbilityLazyConfig
import app.AbilityLocator
import app.AppDispatchers
import app.AssemConfig
import app.AssemEventBinder
import app.AssemLazyConfig
import app.AssemLoader
import app.AssemScopes
import app.AssemViewModelFactory
import app.BackgroundBuilder
import app.BotSessionInfo
import app.ui.BottomInputState
import app.BottomInputVMInit
import app.CompactInputBarView
import app.CoroutineLauncher
import app.CoroutineScopeFactory
import app.DensityUtils
import app.DimensionUtils
import app.EditAskHelper
import app.EncodedText
import app.EventParamsMap
import app.FragmentFinder
import app.FragmentStateSelector
import app.FragmentVMInit
import app.IconDrawableBuilder
import app.ImageBarParser
import app.ImageListUtils
import app.ImageOnlySendSetting
import app.InputEditorActionListener
import app.InputFocusChangeListener
import app.InputFocusConfig
import app.InputFocusSelector
import app.InputHintSelector
import app.InputLayoutSelector
import app.InputLengthFilter
import app.InputMarginSetting
import app.InputTextSelector
import app.InputTextWatcher
import app.LayoutConstraints
import app.ListUtils2
import app.MapUtils2
import app.MessageSender
import app.ui.MessageSourceType
import app.MessageVMInit
import app.PendingInputConfig
import app.PendingInputStore
import app.PrivacyTextAccess
import app.SendEnabledSelector
import app.SessionReportConfig
import app.SkillCardConfig
import app.SkillLabelVMInit
import app.SkillMode
import app.TakoInputEditText
import app.TemplateUnchangedSetting
import app.TextViewHelper
import app.ThemeConfig
import app.ToastUtils
import app.TouchUtil
import app.ViewUtils
import app.VoiceDurationReportTask
import app.VoiceInputSetting
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoEditAskInfo
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoInputViewUIAbility
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.IBottomInputHostAbility
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.photo.IPhotoPickerAbility
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.shortcuts.IImageShortcutsAbility
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.skilllabel.ISkillLabelAbilityV2
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.voice.IVoiceInputAbility
import com.ss.android.ugc.aweme.tako.botpage.bottombox.skilllabel.TakoInputSkillLabelViewModel
import com.ss.android.ugc.aweme.tako.botpage.bottombox.vm.BottomInputViewModel
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoScreenTypeAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import com.ss.android.ugc.aweme.tako.ccl.model.request.ExtraRequestInfo
import com.ss.android.ugc.aweme.tako.model.AIBotInfo
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility
import com.ss.android.ugc.aweme.tako.vm.TakoFragmentViewModel
import online.lihon.tiktok.R
import java.util.Collections

/**
 * Registers itself with AbilityLocator in onParentSet, and provideAbility hands itself out for one
 * ability id. Peer abilities are either cached in the nullable fields below or, when
 * abilityLazyMode is below zero, resolved once through the matching lazies.
 */
class InputInnerAssem : UISlotAssem(), IInputInnerAbility, AbilityHost {

    /**
     * Cache for screenTypeAbility2, used only when abilityLazyMode is zero or above; stays null
     * until a lookup finds something.
     */
    var screenTypeAbility: ITakoScreenTypeAbility? = null

    /**
     * Cache for hostAbility2; a failed lookup leaves it null, so the next access looks it up
     * again.
     */
    var hostAbility: IBottomInputHostAbility? = null

    /**
     * Cache behind messageAbility2, the ability every send path needs and checks with
     * canSendMessage first.
     */
    var messageAbility: IMessageAbility? = null

    /**
     * Cache behind inputViewUIAbility2, filled by the same find-then-store pattern.
     */
    var inputViewUIAbility: TakoInputViewUIAbility? = null

    /**
     * Cache behind chatUIAbility2, filled by the same find-then-store pattern.
     */
    var chatUIAbility: TakoChatUIAbility? = null

    /**
     * Cache behind contextAbility2, which supplies common params and the bot and session state.
     */
    var contextAbility: ITakoContextAbility? = null

    /**
     * Cache filled inline by onVoiceInputStop when not in lazy mode.
     */
    var voiceInputAbility: IVoiceInputAbility? = null
    /**
     * Bound from R.id.h5f in onViewCreated and null before then, so every use is null-guarded.
     */
    var inputView: TakoInputEditText? = null
    /**
     * Kept so onDestroy can remove the same watcher instance it added.
     */
    var textWatcher: InputTextWatcher? = null
    var sendButton: TuxIconView? = null
    /**
     * Clicking it calls onVoiceInputStop, and touching it stamps voiceStartTime. It is hidden
     * while a send is in progress.
     */
    var photoPickerView: View? = null

    var stopButton: TuxIconView? = null
    /**
     * Shown while a send is running and hidden when it ends; clicking it hides the keyboard.
     */
    var trailingView: View? = null
    var moreView: View? = null
    /**
     * Used by the non-InputFocusConfig paths of requestFocusDelayed and hideKeyboard. It stays
     * null if the context was missing in onViewCreated.
     */
    var inputMethodManager: InputMethodManager? = null
    /**
     * Container R.id.e0e whose visibility onShow and onHide toggle once the loader is ready.
     */
    var compactContainer: View? = null
    /**
     * Epoch millis of the last touch on photoPickerView. Zero means no touch was recorded, and it
     * is reset to zero after every onVoiceInputStop.
     */
    var voiceStartTime = 0L
    var showRequested = false
    /**
     * Filled by the paste listener and reported as paste_type/paste_content by
     * sendMessageWithImages, which then resets it to 0 and pasteContent to null.
     */
    var pasteType = 0
    var pasteContent: String? = null
    var isPasteRecorded = false
    var focusRequested = false
    /**
     * Typing start time. When positive, a send reports now minus this value as input_duration and
     * sets it back to 0.
     */
    var pendingStartTime = 0L
    /**
     * Built in onViewCreated: the compact set is cloned from the inflated root and the expanded
     * set from R.layout.frq.
     */
    var constraintSetCompact: LayoutConstraints? = null
    var constraintSetExpanded: LayoutConstraints? = null
    /**
     * Makes inflateCompactLayout run its inflation at most once.
     */
    var compactBarInflated = false
    /**
     * Set the first time onHide gets past the view check and never cleared here, so later onHide
     * calls return at once.
     */
    var hiddenFlag = false
    /**
     * Same one-shot latch for onShow.
     */
    var pendingFlag = false
    /**
     * Set at the start of onViewCreated; until then, show, hide and compact requests are parked in
     * the pending flags.
     */
    var viewCreated = false
    /**
     * Requests made before the view existed; onViewCreated replays them in the order compact,
     * hide, show.
     */
    var pendingHide = false
    var pendingShow = false
    var pendingCompact = false
    var lastText: String? = null

    // Below zero, abilities are resolved through the lazies below instead of the cached fields.
    val abilityLazyMode: Int = AbilityLazyConfig.MODE
    /**
     * Last string handed to insertText.
     */
    var lastInsertedText = ""
    var autoFocus = true

    /**
     * Shared input state: selected and reference images, edit-ask and reference-ask info, skill
     * info and mode, text, hint and layout. It is built through AssemViewModelFactory and keyed by
     * the class name.
     */
    val bottomInputViewModel: BottomInputViewModel by run {
        val vmClass = BottomInputViewModel::class
        AssemViewModelFactory.create(
            this, AssemViewModelFactory.ownerOf(this, vmClass), AssemConfig.DEFAULT,
            AssemLazyConfig.of { it }, { vmClass.java.name }, BottomInputVMInit.INSTANCE, null, true
        )
    }
    /**
     * Supplies the skill label's mob and trace params, preselect type and template info to both
     * send paths.
     */
    val skillLabelViewModel: TakoInputSkillLabelViewModel by run {
        val vmClass = TakoInputSkillLabelViewModel::class
        AssemViewModelFactory.create(
            this, AssemViewModelFactory.ownerOf(this, vmClass), AssemConfig.DEFAULT,
            AssemLazyConfig.of { it }, { vmClass.java.name }, SkillLabelVMInit.INSTANCE, null, true
        )
    }
    /**
     * Fragment-level state; onViewCreated listens to its compact mode and its state to swap
     * layouts and hide the keyboard.
     */
    val fragmentVM: TakoFragmentViewModel by run {
        val vmClass = TakoFragmentViewModel::class
        AssemViewModelFactory.create(
            this, AssemViewModelFactory.ownerOf(this, vmClass), AssemConfig.DEFAULT,
            AssemLazyConfig.of { it }, { vmClass.java.name }, FragmentVMInit.INSTANCE, null, true
        )
    }
    /**
     * Read only for enterParams, whose chatMobParams may carry origin_text for outgoing messages.
     */
    val messageViewModel: MessageViewModel by run {
        val vmClass = MessageViewModel::class
        AssemViewModelFactory.create(
            this, AssemViewModelFactory.ownerOf(this, vmClass), AssemConfig.DEFAULT,
            AssemLazyConfig.of { it }, { vmClass.java.name }, MessageVMInit.INSTANCE, null, true
        )
    }
    /**
     * These lazies exist only when abilityLazyMode is below zero and are null otherwise. The
     * getters dereference them with !! only in that mode, and each lazy looks up its ability once,
     * keeping even a null result.
     */
    val voiceAbilityLazy: Lazy<IVoiceInputAbility?>? = if (abilityLazyMode < 0) lazy { AbilityLocator.find(AbilityLocator.scopeOf(this), IVoiceInputAbility::class.java, null) } else null
    val messageAbilityLazy: Lazy<IMessageAbility?>? = if (abilityLazyMode < 0) lazy { AbilityLocator.find(AbilityLocator.scopeOf(this), IMessageAbility::class.java, null) } else null
    val hostAbilityLazy: Lazy<IBottomInputHostAbility?>? = if (abilityLazyMode < 0) lazy { AbilityLocator.find(AbilityLocator.scopeOf(this), IBottomInputHostAbility::class.java, null) } else null
    val inputViewUIAbilityLazy: Lazy<TakoInputViewUIAbility?>? = if (abilityLazyMode < 0) lazy { AbilityLocator.find(AbilityLocator.scopeOf(this), TakoInputViewUIAbility::class.java, null) } else null
    val contextAbilityLazy: Lazy<ITakoContextAbility?>? = if (abilityLazyMode < 0) lazy { AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null) } else null
    val chatUIAbilityLazy: Lazy<TakoChatUIAbility?>? = if (abilityLazyMode < 0) lazy { AbilityLocator.find(AbilityLocator.scopeOf(this), TakoChatUIAbility::class.java, null) } else null
    val screenTypeAbilityLazy: Lazy<ITakoScreenTypeAbility?>? = if (abilityLazyMode < 0) lazy { AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoScreenTypeAbility::class.java, null) } else null

    companion object {
        @JvmStatic
        fun copyImageList(list: List<BaseImage>, editAskInfo: TakoEditAskInfo?): List<BaseImage> {
            if (!EditAskHelper.isEditAsk(editAskInfo)) {
                return list
            }
            return ImageListUtils.toImages(list).map { image ->
                image.copy(
                    image.imageId, image.innerUrlList, image.urlList, image.thumbnailUrlList, image.width,
                    image.height, image.uri, image.uploadProgress, image.localCachePath, image.compressedFilePath,
                    image.compressedFileSize, image.imageSource, image.uploadStatus, image.originalFileSize,
                    image.imageUuid, image.stdSize, 0, null
                )
            }
        }
    }

    /**
     * Answers only for an id whose hashCode equals the constant, returning this instance; every
     * other id gets null.
     */
    override fun provideAbility(abilityID: String): Ability? {
        if (abilityID.hashCode() != -1346407788) {
            return null
        }
        return this
    }

    /**
     * Exposes the edit text, which is null before onViewCreated and may be null afterwards if the
     * id is missing.
     */
    override fun getInput(): View? {
        return inputView
    }

    /**
     * Takes effect once. Before the view exists, the request is parked in pendingShow. Otherwise
     * it ensures the compact bar is inflated and then, once the loader is ready, makes
     * compactContainer visible.
     */
    override fun onShow() {
        if (pendingFlag) {
            return
        }
        if (!viewCreated) {
            pendingShow = true
            return
        }
        pendingFlag = true
        inflateCompactLayout()
        AssemLoader.runWhenReady(this) {
            compactContainer?.visibility = View.VISIBLE
        }
    }

    /**
     * In lazy mode this returns the lazy's value. Otherwise it returns the cached field or looks
     * the ability up and stores the result, so a null result is retried on the next access.
     */
    val hostAbility2: IBottomInputHostAbility?
        get() {
            if (abilityLazyMode < 0) {
                return hostAbilityLazy!!.value
            }
            return hostAbility ?: AbilityLocator.find(AbilityLocator.scopeOf(this), IBottomInputHostAbility::class.java, null).also { hostAbility = it }
        }

    /**
     * Same lookup pattern as hostAbility2, for the message ability that sends and reports
     * canSendMessage.
     */
    val messageAbility2: IMessageAbility?
        get() {
            if (abilityLazyMode < 0) {
                return messageAbilityLazy!!.value
            }
            return messageAbility ?: AbilityLocator.find(AbilityLocator.scopeOf(this), IMessageAbility::class.java, null).also { messageAbility = it }
        }

    /**
     * Same lookup pattern for the input view UI ability.
     */
    val inputViewUIAbility2: TakoInputViewUIAbility?
        get() {
            if (abilityLazyMode < 0) {
                return inputViewUIAbilityLazy!!.value
            }
            return inputViewUIAbility ?: AbilityLocator.find(AbilityLocator.scopeOf(this), TakoInputViewUIAbility::class.java, null).also {
                inputViewUIAbility = it
            }
        }

    /**
     * Same lookup pattern for the context ability, the source of bot and session state.
     */
    val contextAbility2: ITakoContextAbility?
        get() {
            if (abilityLazyMode < 0) {
                return contextAbilityLazy!!.value
            }
            return contextAbility ?: AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null).also {
                contextAbility = it
            }
        }

    /**
     * Falls back to an empty map when no context ability is found, so callers always get a map.
     */
    fun getCommonParams(): Map<String, String> {
        return contextAbility2?.getCommonParams() ?: MapUtils2.emptyMap()
    }

    /**
     * Sends the selected images with no typed text, or hands off to sendTextMessage. With
     * SkillCardConfig on and images present, it goes on only if the text is empty. Otherwise it
     * needs a current bot with botType 1 and botId 1, ImageOnlySendSetting on, empty text, at
     * least one image and no selected skill label. Example: skill card off, one image, typed "hi"
     * → sendTextMessage.
     */
    fun sendImageMessage() {
        // Stays empty unless the selected skill card's style prompt replaces it below; the typed
        // content only decides the gate.
        var inputStr = ""
        val content = inputView?.let {
            PrivacyTextAccess.getText(
                it,
                EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6paJCA3j3HeX53NP4YQVHzG8nd3cZ6nhLYGh1vUIPO0iKHwjLa9X/q/FNbF5CsFbvlvZm73ttowLXXVCw56G1af9j5gKTvqA==", null)
            )
        }?.toString() ?: ""
        // Only the picker selection counts for the gate; the reference image is added after it.
        val images = ListUtils2.toList(bottomInputViewModel.getSelectedImages())

        if (SkillCardConfig.isEnabled() && images.isNotEmpty()) {
            if (!TextUtils.isEmpty(content)) {
                sendTextMessage()
                return
            }
        } else {
            val contextAbility = contextAbility2
            if (contextAbility == null) {
                sendTextMessage()
                return
            }
            val session = contextAbility.botSessionState()
            if (session == null) {
                sendTextMessage()
                return
            }
            val traceContext = session.current()
            if (traceContext == null || traceContext.botType != 1 ||
                traceContext.botId != 1L || !ImageOnlySendSetting.enabled.value ||
                !TextUtils.isEmpty(content) || images.isEmpty()) {
                sendTextMessage()
                return
            }
            if (skillLabelAbilityV2?.selectedSkillLabel() != null) {
                sendTextMessage()
                return
            }
        }

        // The reference image goes in front: selected [A, B] with reference R gives [R, A, B].
        var allImages = ListUtils2.toList(bottomInputViewModel.getSelectedImages())
        val referenceImage = (bottomInputViewModel.getState_2() as BottomInputState).referenceImage
        if (referenceImage != null) {
            allImages = ListUtils2.plus(Collections.singletonList(referenceImage), allImages)
        }

        // With no message ability, or one that refuses to send, a toast is shown and the images
        // and reference image are left in place.
        val messageType = messageAbility2
        if (messageType == null || !messageType.canSendMessage()) {
            showBotPage()
            return
        }

        val model = bottomInputViewModel
        // The reference image is cleared only once the send is allowed, so a refused send keeps
        // it.
        if ((model.getState_2() as BottomInputState).referenceImage != null) {
            model.setState { copy(referenceImage = null) }
        }
        // Elapsed typing time is computed only for a positive start. Example: start 1000, now 1600
        // gives input_duration "600". The start is then zeroed.
        val startTime = pendingStartTime
        val typingDuration = if (startTime > 0L) System.currentTimeMillis() - startTime else null
        pendingStartTime = 0L
        // This path always reports paste_type "0" and a null paste_content, and it leaves
        // pasteType and pasteContent untouched.
        val mobParams = EventParamsMap<String, String?>().apply {
            put("is_resend", "0")
            put("interaction_type", (bottomInputViewModel.getState_2() as BottomInputState).interactionType)
            put("paste_type", "0")
            put("paste_content", null)
            if (typingDuration != null && typingDuration > 0L) {
                put("input_duration", typingDuration.toString())
            }
            put("message_type", "image")
            if (SessionReportConfig.isEnabled()) {
                val session = contextAbility2?.sessionState()?.current()
                if (session != null) {
                    put("tako_session_id", session.sessionId)
                    put("session_source", session.sessionSource)
                }
            }
        }
        // Insertion-ordered map for trace fields; the skill label's params go in first, and
        // edit-ask fields may be added after.
        val traceParams: HashMap<String, Any?> = LinkedHashMap()
        mobParams.putAll(skillLabelViewModel.getMobParams())
        traceParams.putAll(skillLabelViewModel.getTraceParams(allImages.isNotEmpty()))
        val preselectType = skillLabelViewModel.getPreselectType()
        // With a preselect type and no template id from the skill label, an empty
        // image_template_id is added so the key is always present.
        if (preselectType != null && !traceParams.containsKey("image_template_id")) {
            traceParams["image_template_id"] = ""
        }
        val editAskInfo = (bottomInputViewModel.getState_2() as BottomInputState).editAskInfo
        EditAskHelper.fillParams(editAskInfo, traceParams, mobParams)
        val sessionSource = (bottomInputViewModel.getState_2() as BottomInputState).skillInfo
        // The skill id from skillInfo, or 0 when no skill is set, is what MessageSender receives
        // as this id argument.
        val sessionId = sessionSource?.skillId ?: 0
        val skillMode = (bottomInputViewModel.getState_2() as BottomInputState).skillMode ?: SkillMode.NONE
        val selectedSkillCardMode = (bottomInputViewModel.getState_2() as BottomInputState).convertStyleItem
        val messageSubType: Int
        // A chosen style item counts only with SkillCardConfig on and skill mode EDIT_IMAGE or
        // IMAGE_TO_VIDEO. Its non-null stylePromptContent becomes the text, and the subtype is
        // 6001 for IMAGE_TO_VIDEO and 3002 for EDIT_IMAGE.
        if (selectedSkillCardMode != null && SkillCardConfig.isEnabled() &&
            listOf(SkillMode.EDIT_IMAGE, SkillMode.IMAGE_TO_VIDEO).contains(skillMode)) {
            val stylePromptContent = selectedSkillCardMode.stylePromptContent
            if (stylePromptContent != null) {
                inputStr = stylePromptContent
            }
            messageSubType = if (selectedSkillCardMode != null) {
                if (skillMode == SkillMode.IMAGE_TO_VIDEO) 6001 else 3002
            } else {
                ImageBarParser.messageTypeOf(messageAbility2?.currentMessage())
            }
        } else {
            // Without that skill card case, the subtype comes from parsing the current message.
            messageSubType = ImageBarParser.messageTypeOf(messageAbility2?.currentMessage())
        }
        // The picker is told about the send before the copy is made and before clearImages(true)
        // empties its selection.
        photoPickerAbility?.onImagesSent(allImages)
        val sendImages = copyImageList(allImages, editAskInfo)
        photoPickerAbility?.clearImages(true)
        val msgAbility = messageAbility2
        if (msgAbility != null) {
            val commonParams = getCommonParams()
            val referenceAskInfo = (bottomInputViewModel.getState_2() as BottomInputState).referenceAskInfo
            // The edit-ask-adjusted copies are sent, not allImages, together with the trace map
            // wrapped in ExtraRequestInfo.
            MessageSender.sendImages(
                msgAbility, inputStr, sendImages, true, MessageSourceType.CUSTOM, sessionId,
                preselectType, messageSubType, commonParams, mobParams, false,
                ExtraRequestInfo(traceParamsIn = traceParams), null, null, null,
                referenceAskInfo, editAskInfo, 119556
            )
        }
    }

    /**
     * Builds the final text and image list and sends them, or returns without sending. Order: read
     * the text, add the reference image, append the skill label's style prompt, substitute a
     * placeholder when only images exist, then check for emptiness and send permission.
     */
    override fun sendTextMessage() {
        // Read through PrivacyTextAccess; a missing view or null text yields "".
        var inputStr = inputView?.let {
            PrivacyTextAccess.getText(
                it,
                EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6paJCA3j3HeX53NP4YQVHzG8nd3cZ6nhLYGh1vUIPO0iKHwjLa9X/q/FNbF5CsFbvlvZm71t2dGXs3Z6JpIGtIqYREPmNtow==", null)
            )
        }?.toString() ?: ""
        var allImages = ListUtils2.toList(bottomInputViewModel.getSelectedImages())
        val referenceImage = (bottomInputViewModel.getState_2() as BottomInputState).referenceImage
        if (referenceImage != null) {
            allImages = ListUtils2.plus(Collections.singletonList(referenceImage), allImages)
        }
        val skillLabelInfoV2 = skillLabelAbilityV2?.selectedSkillLabel()
        val skillLabel = skillLabelInfoV2?.styleItem
        val extraTextPrompt = skillLabel?.stylePromptContent?.takeIf { it.isNotEmpty() }
        if (extraTextPrompt != null) {
            // The prompt is joined with one space. Example: "hi" plus prompt "x" gives "hi x",
            // while empty input gives just "x".
            inputStr = if (inputStr.isNotEmpty()) "${inputStr} ${extraTextPrompt}" else extraTextPrompt
        }
        val hasText: Boolean
        // Blank text with images is replaced by the label's non-blank hint, else the label's
        // defaultPrompt, else the plural image hint for the image count with "..." stripped, else
        // "". hasText=false records that the text is a placeholder.
        if (inputStr.isBlank() && allImages.isNotEmpty()) {
            val hint = skillLabelInfoV2?.hint
            inputStr = if (hint != null && !hint.isBlank()) {
                hint
            } else {
                skillLabelInfoV2?.meta?.defaultPrompt
                    ?: getContext_2()?.resources?.getQuantityString(R.plurals.tako_tb_default_input_image_hint, allImages.size)
                        ?.replace("...", "") ?: ""
            }
            hasText = false
        } else {
            hasText = true
        }

        val hasImages = allImages.isNotEmpty()
        // The emptiness check applies only when there are no images or the text is non-empty. It
        // returns when the trimmed text is empty, the model is not editing (or shouldBlockSend
        // says block), and canSendEmpty is false. Example: no images, "  ", not editing → nothing
        // is sent.
        if (!hasImages || inputStr.isNotEmpty()) {
            if (TextUtils.isEmpty(inputStr.trim()) &&
                (!bottomInputViewModel.isEditing() || bottomInputViewModel.shouldBlockSend(inputStr, hasImages)) &&
                !bottomInputViewModel.canSendEmpty()) {
                return
            }
        }
        val messageType = messageAbility2
        if (messageType == null || !messageType.canSendMessage()) {
            showBotPage()
            return
        }

        // As in sendImageMessage, the reference image is cleared only after canSendMessage passes.
        val model = bottomInputViewModel
        if ((model.getState_2() as BottomInputState).referenceImage != null) {
            model.setState { copy(referenceImage = null) }
        }
        // hasText is passed as sendMessageWithImages' second argument, which picks "text_image"
        // over "image" for message_type when images are present.
        sendMessageWithImages(inputStr, hasText, allImages)
        bottomInputViewModel.setInputText("")
    }

    /**
     * Looked up on every access and not cached.
     */
    val photoPickerAbility: IPhotoPickerAbility?
        get() = AbilityLocator.find(AbilityLocator.scopeOf(this), IPhotoPickerAbility::class.java, null)

    /**
     * Only marks the button activated and sets its alpha to 1.0 or 0.4; the background is rebuilt
     * on each call with attribute a0r.
     */
    fun updateSendButton(enabled: Boolean) {
        val btn = sendButton ?: return
        btn.isActivated = enabled
        btn.background = BackgroundBuilder().apply {
            pullDxSize = DensityUtils.dp(500)
            bgColorAttr = R.attr.a0r
        }.build(btn.context)
        ViewUtils.setAlpha(btn, if (enabled) 1.0f else 0.4f)
    }

    /**
     * Inflates R.layout.fuz into R.id.e0e at most once, and is deferred through pendingCompact
     * until the view exists. The latch is set before the root and container lookups, so if either
     * is missing, inflation is not tried again.
     */
    fun inflateCompactLayout() {
        if (compactBarInflated) {
            return
        }
        if (!viewCreated) {
            pendingCompact = true
            return
        }
        compactBarInflated = true
        val root = LJJIZ() ?: return
        val container = root.findViewById<ViewGroup>(R.id.e0e) ?: return
        ViewUtils.inflateInto(ViewUtils.layoutInflater(getContext_2()), R.layout.fuz, container, true)
        val compactBar = container.findViewById<CompactInputBarView>(R.id.e0d)
        // Any compact change reported by the bar hides the keyboard.
        compactBar?.setOnCompactChange { hideKeyboard() }
    }

    /**
     * Shows a toast through ToastUtils with the current bot's id, type and user id, defaulting to
     * 0, 0 and "" when no session is found. Nothing is shown without an activity.
     */
    fun showBotPage() {
        val activity = FragmentFinder.findActivity(this) ?: return
        val view = LJJIZ()
        val commonParams = getCommonParams()
        val botId = contextAbility2?.botSessionState()?.current()?.botId ?: 0L
        val botType = contextAbility2?.botSessionState()?.current()?.botType ?: 0
        val botUserId = contextAbility2?.botSessionState()?.current()?.botUserId ?: ""

        ToastUtils.INSTANCE.show(
            activity, view, commonParams,
            AIBotInfo(botId = botId, botUserId = botUserId, botType = botType)
        )
    }

    /**
     * Marks the keyboard as requested even when there is no input view. The filters are removed
     * during the append so the inserted text bypasses InputLengthFilter, then the same filters are
     * restored.
     */
    override fun insertText(text: String) {
        bottomInputViewModel.setKeyboardRequested(true)
        val input: TextView = inputView ?: return
        val currentFilters = input.filters
        input.filters = arrayOf()
        lastInsertedText = text
        input.append(text)
        input.filters = currentFilters
    }

    override fun ur(): Int = R.layout.frr

    /**
     * Sends the given text (null becomes "") with the picker's images only. No reference image is
     * added and there is no emptiness check. Passing false makes any image send report
     * message_type "image".
     */
    override fun onSubmitText(text: String?) {
        val inputStr = text ?: ""
        val images = ListUtils2.toList(bottomInputViewModel.getSelectedImages())

        val messageType = messageAbility2
        if (messageType == null || !messageType.canSendMessage()) {
            showBotPage()
            return
        }

        sendMessageWithImages(inputStr, false, images)
        bottomInputViewModel.setInputText("")
    }

    /**
     * A tap goes through the same path as the photo button's click.
     */
    override fun onVoiceInputTap() {
        onVoiceInputStop()
    }

    /**
     * Does nothing while a recording is in progress. With VoiceInputSetting off, it reports the
     * time since the last touch (touch at 1000, click at 1450 → 450) when one was stamped, then
     * tries sendImageMessage. With the setting on, it only reports a zero duration. Either way, it
     * clears voiceStartTime.
     */
    fun onVoiceInputStop() {
        val voiceAbility = if (abilityLazyMode < 0) voiceAbilityLazy!!.value else (voiceInputAbility ?: AbilityLocator.find(AbilityLocator.scopeOf(this), IVoiceInputAbility::class.java, null).also { voiceInputAbility = it })
        if (voiceAbility != null && voiceAbility.isRecording()) {
            return
        }
        if (!VoiceInputSetting.enabled.value) {
            if (voiceStartTime != 0L) {
                reportVoiceDuration(System.currentTimeMillis() - voiceStartTime, false)
            }
            sendImageMessage()
        } else {
            reportVoiceDuration(0L, false)
        }
        voiceStartTime = 0L
    }

    /**
     * Fire-and-forget: the report task runs on a new background-dispatcher scope and holds a
     * reference to this assem.
     */
    fun reportVoiceDuration(duration: Long?, isError: Boolean) {
        CoroutineLauncher.launch(
            CoroutineScopeFactory.create(AppDispatchers.background), null, null,
            VoiceDurationReportTask(this, isError, duration, null), 3
        )
    }

    /**
     * Mirror of onShow: it runs once, is deferred via pendingHide before the view exists, and
     * hides compactContainer once the loader is ready.
     */
    override fun onHide() {
        if (hiddenFlag) {
            return
        }
        if (!viewCreated) {
            pendingHide = true
            return
        }
        hiddenFlag = true
        inflateCompactLayout()

        AssemLoader.runWhenReady(this) {
            compactContainer?.visibility = View.GONE
        }
    }

    /**
     * Shared final step of the text paths. It builds mob and trace params, sends either a text
     * message or an image message depending on whether images is null or empty, and then resets
     * the bar. hasImages here only chooses between "text_image" and "image" for message_type.
     */
    fun sendMessageWithImages(text: String, hasImages: Boolean, images: List<BaseImage>?) {
        val startTime = pendingStartTime
        val typingDuration = if (startTime > 0L) System.currentTimeMillis() - startTime else null
        pendingStartTime = 0L
        val mobParams = EventParamsMap<String, String?>().apply {
            put("is_resend", "0")
            put("interaction_type", (bottomInputViewModel.getState_2() as BottomInputState).interactionType)
            // Paste details are reported once and then cleared, so a later message reports type 0
            // and a null content.
            put("paste_type", pasteType.toString())
            put("paste_content", pasteContent.toString())
            pasteType = 0
            pasteContent = null
            if (typingDuration != null && typingDuration > 0L) {
                put("input_duration", typingDuration.toString())
            }
            if (SessionReportConfig.isEnabled()) {
                val session = contextAbility2?.sessionState()?.current()
                if (session != null) {
                    put("tako_session_id", session.sessionId)
                    put("session_source", session.sessionSource)
                }
            }
        }
        val traceParams: HashMap<String, Any?> = LinkedHashMap()
        mobParams.putAll(skillLabelViewModel.getMobParams())
        traceParams.putAll(skillLabelViewModel.getTraceParams(images != null && !images.isEmpty()))
        val templateInfo = skillLabelViewModel.templateInfo
        val originInput = templateInfo?.originalPrompt
        val templateId = templateInfo?.templateId ?: ""
        // Without a template, the content always counts as unchanged (hasChanged=false). With one,
        // the trimmed original prompt is compared to the trimmed text: " cat " against "cat" →
        // unchanged, so is_unchanged_tako_template is true.
        val hasChanged = if (templateId.isBlank()) {
            // 未选模板的情况, 模板内容一直是 未改变
            false
        } else {
            // 选中模板的情况, 检测是否做内容修改
            val userOriginInput = originInput?.trim()?.toString() ?: ""
            userOriginInput != text.trim().toString()
        }
        // Always written, as "" when no template is chosen, so it replaces any image_template_id
        // that getTraceParams put in.
        traceParams["image_template_id"] = templateId
        if (TemplateUnchangedSetting.enabled.value && !templateId.isBlank()) {
            traceParams["is_unchanged_tako_template"] = !hasChanged
        }
        val extraRequestInfo = (bottomInputViewModel.getState_2() as BottomInputState).editAskInfo
        EditAskHelper.fillParams(extraRequestInfo, traceParams, mobParams)
        val preselectType = skillLabelViewModel.getPreselectType()
        val sessionSource = (bottomInputViewModel.getState_2() as BottomInputState).skillInfo
        val sessionId = sessionSource?.skillId ?: 0

        // origin_text from the page's enter params is forwarded only when it is non-empty; both
        // branches add it to originParams.
        val takoEnterParams = messageViewModel.enterParams
        val behaviorCollectData = takoEnterParams?.behaviorCollectData
        val miniAppParams = behaviorCollectData?.chatMobParams
        val contentBeforInterception = miniAppParams?.get("origin_text")

        // With no images, message_type is "text" and the trace map goes in as ExtraRequestInfo.
        if (images == null || images.isEmpty()) {
            mobParams["message_type"] = "text"
            val msgAbility = messageAbility2
            if (msgAbility != null) {
                val commonParams = getCommonParams()
                val referenceAskInfo = (bottomInputViewModel.getState_2() as BottomInputState).referenceAskInfo
                val messageType = ImageBarParser.messageTypeOf(messageAbility2?.currentMessage())
                val extraInfo = ExtraRequestInfo(traceParamsIn = traceParams)
                val originParams: HashMap<String, String> = LinkedHashMap()
                if (contentBeforInterception != null && contentBeforInterception.isNotEmpty()) {
                    originParams["origin_text"] = contentBeforInterception
                }
                MessageSender.sendText(
                    msgAbility, text, true, MessageSourceType.CUSTOM, commonParams, mobParams, originParams,
                    null, null, sessionId, preselectType, messageType, 205, extraInfo, null, null,
                    referenceAskInfo, extraRequestInfo, null, 311744
                )
            }
        } else {
            // Same order as sendImageMessage: notify the picker, copy for edit-ask, then clear the
            // picker.
            photoPickerAbility?.onImagesSent(images)
            val sendImages = copyImageList(images, extraRequestInfo)
            photoPickerAbility?.clearImages(true)
            mobParams["message_type"] = if (hasImages) "text_image" else "image"
            val msgAbility = messageAbility2
            if (msgAbility != null) {
                val messageType = ImageBarParser.messageTypeOf(messageAbility2?.currentMessage())
                val commonParams = getCommonParams()
                val referenceAskInfo = (bottomInputViewModel.getState_2() as BottomInputState).referenceAskInfo
                val extraInfo = ExtraRequestInfo(traceParamsIn = traceParams)
                val originParams: HashMap<String, String> = LinkedHashMap()
                if (contentBeforInterception != null && contentBeforInterception.isNotEmpty()) {
                    originParams["origin_text"] = contentBeforInterception
                }
                MessageSender.sendImages(
                    msgAbility, text, sendImages, true, MessageSourceType.CUSTOM, sessionId, preselectType,
                    messageType, commonParams, mobParams, false, extraInfo, null, originParams, null,
                    referenceAskInfo, extraRequestInfo, 86788
                )
            }
        }
        // The bar is reset only if the message ability now has a current message. The reset clears
        // images again, drops skill info and the skill card, hides image shortcuts, restores the
        // host's hint and empties the text.
        val msgAbility = messageAbility2
        if (msgAbility != null && msgAbility.currentMessage() != null) {
            photoPickerAbility?.clearImages(true)
            val model = bottomInputViewModel
            model.setState { copy(skillInfo = null) }
            model.resetSkillCard()
            AbilityLocator.find(AbilityLocator.scopeOf(this), IImageShortcutsAbility::class.java, null)?.setShortcutsVisible(false)
            bottomInputViewModel.setInputHint(hostAbility2?.getInputHint())
            bottomInputViewModel.setInputText("")
        }
    }

    /**
     * Clears focusRequested even if there is no input view. With InputFocusConfig off, after the
     * delay it focuses and, when asked, shows the keyboard via the cached manager. With it on, it
     * focuses only when showKeyboard is true and never calls showSoftInput itself.
     */
    override fun requestFocusDelayed(delay: Long, showKeyboard: Boolean) {
        focusRequested = false
        val input = inputView ?: return
        if (!InputFocusConfig.isEnabled()) {
            HandlerHook.viewPostDelay(input, Runnable {
                input.requestFocus()
                if (showKeyboard) {
                    inputMethodManager?.showSoftInput(input, 0)
                }
            }, delay)
            return
        }
        HandlerHook.viewPostDelay(input, Runnable {
            if (showKeyboard) {
                input.requestFocus()
            }
        }, delay)
    }

    /**
     * Both branches clear focus first. With InputFocusConfig on, the manager is fetched from the
     * input's own context each time; otherwise the cached manager is used, and nothing is hidden
     * if it is null.
     */
    override fun hideKeyboard() {
        inputView?.let { input ->
            if (InputFocusConfig.isEnabled()) {
                input.clearFocus()
                val imm = ViewUtils.getSystemService(input.context, "input_method")
                if (imm is InputMethodManager) {
                    imm.hideSoftInputFromWindow(input.windowToken, 0)
                }
            } else {
                input.clearFocus()
                inputMethodManager?.hideSoftInputFromWindow(input.windowToken, 0)
            }
        }
    }

    /**
     * Looked up on every access; both send paths read the selected label from it.
     */
    val skillLabelAbilityV2: ISkillLabelAbilityV2?
        get() = AbilityLocator.find(AbilityLocator.scopeOf(this), ISkillLabelAbilityV2::class.java, null)

    /**
     * Detaches every listener and the filters set in onViewCreated from the still-referenced input
     * before the base teardown runs.
     */
    override fun onDestroy() {
        inputView?.let { input ->
            textWatcher?.let { watcher -> input.removeTextChangedListener(watcher) }
            input.onFocusChangeListener = null
            input.setOnTouchListener(null)
            input.setOnEditorActionListener(null)
            input.keyPreImeListener = null
            input.filters = arrayOf<InputFilter>()
        }
        textWatcher = null
        super.onDestroy()
    }

    /**
     * Registration happens after the base class has attached the parent, so the scope used by
     * AbilityLocator is available.
     */
    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.register(this)
    }

    /**
     * Same lookup pattern as hostAbility2, for the screen type ability.
     */
    val screenTypeAbility2: ITakoScreenTypeAbility?
        get() {
            if (abilityLazyMode < 0) {
                return screenTypeAbilityLazy!!.value
            }
            return screenTypeAbility ?: AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoScreenTypeAbility::class.java, null).also { screenTypeAbility = it }
        }

    /**
     * Same lookup pattern, for the chat UI ability.
     */
    val chatUIAbility2: TakoChatUIAbility?
        get() {
            if (abilityLazyMode < 0) {
                return chatUIAbilityLazy!!.value
            }
            return chatUIAbility ?: AbilityLocator.find(AbilityLocator.scopeOf(this), TakoChatUIAbility::class.java, null).also { chatUIAbility = it }
        }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    /**
     * Sets viewCreated first so replayed requests take effect. It then builds and subscribes the
     * two constraint sets, binds the views, styles the input and buttons, attaches listeners and
     * selectors, and finally loads an initial query. An early return there only skips the initial
     * text.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        viewCreated = true
        val root = view as? ConstraintLayout
        if (root != null) {
            // When InputMarginSetting is off, the content view R.id.lem gets a 14dp start margin,
            // but only if its params support margins.
            if (!InputMarginSetting.isEnabled()) {
                val editContent = view.findViewById<View>(R.id.lem)
                if (editContent != null) {
                    val layoutParams = editContent.layoutParams
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        layoutParams.marginStart = DimensionUtils.toPx(DensityUtils.dp(14))
                        ViewUtils.setLayoutParams(editContent, layoutParams)
                    }
                }
            }
            // The expanded set is cloned from a freshly inflated R.layout.frq and not from the
            // live root; it then gets 14dp margins on three of R.id.lem's sides and 5dp on the
            // fourth.
            constraintSetCompact = LayoutConstraints().apply { cloneFrom(root) }
            constraintSetExpanded = (ViewUtils.inflate(R.layout.frq, ViewUtils.layoutInflater(view.context), null) as ConstraintLayout).run {
                val expandedClone = LayoutConstraints()
                expandedClone.cloneFrom(this)
                expandedClone.setMargin(R.id.lem, 6, DimensionUtils.toPx(DensityUtils.dp(14)))
                expandedClone.setMargin(R.id.lem, 3, DimensionUtils.toPx(DensityUtils.dp(14)))
                expandedClone.setMargin(R.id.lem, 7, DimensionUtils.toPx(DensityUtils.dp(14)))
                expandedClone.setMargin(R.id.lem, 4, DimensionUtils.toPx(DensityUtils.dp(5)))
                expandedClone
            }
            // R.id.ahx is 50x50dp in both sets; only its margin for side id 4 differs, 0 in
            // compact and 3dp in expanded.
            constraintSetCompact?.constrainHeight(R.id.ahx, DimensionUtils.toPx(DensityUtils.dp(50)))
            constraintSetCompact?.constrainWidth(R.id.ahx, DimensionUtils.toPx(DensityUtils.dp(50)))
            constraintSetCompact?.setMargin(R.id.ahx, 4, 0)
            constraintSetExpanded?.constrainHeight(R.id.ahx, DimensionUtils.toPx(DensityUtils.dp(50)))
            constraintSetExpanded?.constrainWidth(R.id.ahx, DimensionUtils.toPx(DensityUtils.dp(50)))
            constraintSetExpanded?.setMargin(R.id.ahx, 4, DimensionUtils.toPx(DensityUtils.dp(3)))
            // The compact set is applied first as the starting layout.
            constraintSetCompact?.applyTo(root)
            // Two sources swap layouts, fragment compact mode and the model's layout selector;
            // whichever emits last decides which set is applied.
            fragmentVM.observeCompactMode { compact ->
                (if (compact == true) constraintSetCompact else constraintSetExpanded)?.applyTo(root)
            }
            AssemEventBinder.selectSubscribe(this, bottomInputViewModel, InputLayoutSelector.INSTANCE, null, { expanded ->
                (if (expanded == true) constraintSetExpanded else constraintSetCompact)?.applyTo(root)
            }, 6)
            // Subscribed on the immediate scope so a focus request reaches the input without
            // delay; false emissions are ignored.
            AssemEventBinder.selectSubscribe(this, bottomInputViewModel, InputFocusSelector.INSTANCE, AssemScopes.immediate(), { focused ->
                if (focused == true) {
                    inputView?.requestFocus()
                }
            }, 4)
        }
        // The send button starts disabled until SendEnabledSelector reports otherwise.
        AssemLoader.runWhenReady(this) {
            updateSendButton(false)
        }
        // During a send, the photo button gives way to the trailing view; when the send ends, they
        // swap back.
        messageAbility2?.addOnSendStartListener {
            photoPickerView?.visibility = View.GONE
            trailingView?.visibility = View.VISIBLE
        }
        messageAbility2?.addOnSendEndListener {
            trailingView?.visibility = View.GONE
            photoPickerView?.visibility = View.VISIBLE
        }
        // Any emission of the fragment state hides the keyboard, whatever the value.
        AssemEventBinder.selectSubscribe(this, fragmentVM, FragmentStateSelector.INSTANCE, null, {
            hideKeyboard()
        }, 6)

        // Replays requests parked before the view existed, in the order compact inflation, hide,
        // show.
        if (pendingCompact) {
            pendingCompact = false
            inflateCompactLayout()
        }
        if (pendingHide) {
            pendingHide = false
            onHide()
        }
        if (pendingShow) {
            pendingShow = false
            onShow()
        }

        inputView = view.findViewById(R.id.h5f)
        sendButton = view.findViewById(R.id.vt1)
        photoPickerView = view.findViewById(R.id.vt2)
        stopButton = view.findViewById(R.id.xck)
        trailingView = view.findViewById(R.id.xcl)
        moreView = view.findViewById(R.id.vtj)
        compactContainer = view.findViewById(R.id.e0e)

        // Without a context, no manager is cached, and the non-config keyboard paths become
        // no-ops.
        val context = getContext_2()
        val service = if (context != null) ViewUtils.getSystemService(context, "input_method") else null
        inputMethodManager = service as? InputMethodManager

        // The send button becomes a 56x36dp pill with a 20dp up-arrow icon; its background
        // attribute depends on ThemeConfig.isNewStyle.
        sendButton?.let { button ->
            val sendParam = button.layoutParams as ViewGroup.LayoutParams
            sendParam.width = DimensionUtils.toPx(DensityUtils.dp(56))
            sendParam.height = DimensionUtils.toPx(DensityUtils.dp(36))
            ViewUtils.setLayoutParams(button, sendParam)
            button.setTuxIcon(
                IconDrawableBuilder().apply {
                    iconId = R.raw.icon_arrow_up_fill
                    colorAttr = R.attr.a1e
                    iconWidthDp = DimensionUtils.toPx(DensityUtils.dp(20))
                    iconHeightDp = DimensionUtils.toPx(DensityUtils.dp(20))
                }
            )
            button.background = BackgroundBuilder().apply {
                pullDxSize = DensityUtils.dp(500)
                bgColorAttr = if (ThemeConfig.isNewStyle()) R.attr.a0r else R.attr.d7
            }.build(button.context)
        }

        photoPickerView?.let { btn ->
            val photoParam = btn.layoutParams as ViewGroup.LayoutParams
            photoParam.width = DimensionUtils.toPx(DensityUtils.dp(56))
            photoParam.height = DimensionUtils.toPx(DensityUtils.dp(36))
            ViewUtils.setLayoutParams(btn, photoParam)
        }

        trailingView?.let { btn ->
            val trailingParam = btn.layoutParams as ViewGroup.LayoutParams
            trailingParam.width = DimensionUtils.toPx(DensityUtils.dp(36))
            trailingParam.height = DimensionUtils.toPx(DensityUtils.dp(36))
            ViewUtils.setLayoutParams(btn, trailingParam)
        }

        stopButton?.let { btn ->
            val stopParam = btn.layoutParams as ViewGroup.LayoutParams
            stopParam.width = DimensionUtils.toPx(DensityUtils.dp(36))
            stopParam.height = DimensionUtils.toPx(DensityUtils.dp(36))
            ViewUtils.setLayoutParams(btn, stopParam)
            btn.setTuxIcon(
                IconDrawableBuilder().apply {
                    iconId = R.raw.icon_stop_circle_fill
                    colorAttr = R.attr.a2b
                }
            )
        }

        // Focus is requested in a posted runnable, so it runs on a later message-loop turn rather
        // than during view creation.
        inputView?.let { v -> HandlerHook.viewPost(v, Runnable { inputView?.requestFocus() }) }

        inputView?.let { input ->
            TextViewHelper.setLineHeight(DimensionUtils.toPx(DensityUtils.dp(24)), input)
            input.setTuxFont(111)
            // setTextCursorDrawable only exists from API 29, so older devices keep the default
            // cursor.
            if (Build.VERSION.SDK_INT >= 29) {
                input.setTextCursorDrawable(
                    if (ThemeConfig.isNewStyle()) R.drawable.dil else R.drawable.dik
                )
            }
            input.setMinimumHeight(DimensionUtils.toPx(DensityUtils.dp(24)))
            input.setRawInputType(InputType.TYPE_CLASS_TEXT)
            // Clears any existing IME action bits before adding Send, so the keyboard shows a send
            // action without the fullscreen extract UI.
            input.imeOptions = input.imeOptions and EditorInfo.IME_MASK_ACTION.inv() or
                EditorInfo.IME_ACTION_SEND or EditorInfo.IME_FLAG_NO_EXTRACT_UI
            // Replaces all filters with InputLengthFilter; insertText temporarily removes them.
            input.filters = arrayOf<InputFilter>(InputLengthFilter(this))
        }

        // Touch stamps the start time and click runs onVoiceInputStop, which uses that stamp for
        // the duration report.
        photoPickerView?.let { btn ->
            ViewUtils.setOnClickListener(View.OnClickListener { onVoiceInputStop() }, btn)
            TouchUtil.bind(btn) {
                voiceStartTime = System.currentTimeMillis()
            }
        }

        trailingView?.let { btn ->
            ViewUtils.setOnClickListener(View.OnClickListener { hideKeyboard() }, btn)
        }

        val watchedInput: TextView? = inputView
        // The watcher is stored so onDestroy can detach it; with no input view, none is created.
        textWatcher = if (watchedInput != null) {
            InputTextWatcher(this).also { watchedInput.addTextChangedListener(it) }
        } else {
            null
        }
        AssemEventBinder.selectSubscribe(this, bottomInputViewModel, SendEnabledSelector.INSTANCE, null, { enabled ->
            updateSendButton(enabled == true)
        }, 6)

        inputView?.onFocusChangeListener = InputFocusChangeListener(this)

        // Returning false leaves normal touch handling (focus, cursor placement) in place while
        // still recording the keyboard request.
        inputView?.setOnTouchListener { _, _ ->
            bottomInputViewModel.setKeyboardRequested(true)
            false
        }
        inputView?.setOnPasteListener { type: Int, content: String? ->
            pasteType = type
            pasteContent = content
            isPasteRecorded = true
        }
        inputView?.setOnEditorActionListener(InputEditorActionListener(this))

        AssemEventBinder.selectSubscribe(this, bottomInputViewModel, InputHintSelector.INSTANCE, null, { hint ->
            inputView?.hint = hint as? CharSequence
        }, 6)

        // setText runs only when the shown text differs, so an unchanged value does not replace
        // the text and move the cursor.
        AssemEventBinder.selectSubscribe(this, bottomInputViewModel, InputTextSelector.INSTANCE, null, { text ->
            val input = inputView
            if (input != null && input.text?.toString() != text) {
                input.setText(text as? CharSequence)
            }
        }, 6)

        //加载初始值
        val contextAbility = contextAbility2
        var botInfo: BotSessionInfo? = null
        val sessionState = contextAbility?.botSessionState()
        if (sessionState != null) {
            botInfo = sessionState.current()
        }
        val query: String?
        if (botInfo != null && botInfo.drawCreateInfo?.valid == true) {
            val drawCreateInfo = botInfo.drawCreateInfo ?: return
            query = drawCreateInfo.query
        } else if (PendingInputConfig.isEnabled() && PendingInputStore.hasPendingInput()) {
            if (PendingInputConfig.isEnabled() && SessionReportConfig.isEnabled() && PendingInputStore.hasPendingInput()) {
                PendingInputStore.current.autoFocus?.let { originContent ->
                    bottomInputViewModel.setKeyboardRequested(originContent)
                }
            }
            query = PendingInputStore.current.query ?: ""
        } else {
            if (botInfo == null) {
                return
            }
            query = botInfo.defaultQuery
        }
        if (query == null) {
            return
        }
        if (query.isNotEmpty()) {
            bottomInputViewModel.setInputText(query)
        }
    }
}
