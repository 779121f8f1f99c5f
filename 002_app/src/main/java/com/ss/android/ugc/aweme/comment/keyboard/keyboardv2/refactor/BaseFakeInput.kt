/*
 * Implements a comment input bar whose taps open a separate keyboard dialog through
 * openCommentInput. openCommentInput builds a KeyboardConfig from the subclass's createInputSpec,
 * then records the returned CommentDialog and its SessionListener. onViewCreated wires the views,
 * click and touch listeners, a text watcher and state subscriptions on keyboardVm and publishVm.
 * It then applies the current ban reason and, after fragment re-creation, restores a saved draft.
 * updateInputViewStatus switches the bar between enabled, disabled and tip-text states, while
 * syncPrefixText keeps label strings at the start of the text in line with the photo, sticker and
 * audio lists in keyboardVm. Photo entry points ask for confirmation first when they would replace
 * existing AI or album photos.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor

import common.AbilityLocator
import common.AiPhotoCommentCallback
import common.AiReplacePhotosCancelAction
import common.AiReplacePhotosConfirmAction
import common.AiReplacePhotosDismissAction
import common.AssemEventBinder
import common.AssemScopes
import common.AuthorIconClickListener
import app.ui.AwemeMixChecker
import common.BottomLayoutRunnable
import common.ClearFocusTouchListener
import common.ColorResolver
import app.ui.CommentBanChecker
import common.CommentBanClickListener
import app.ui.CommentBanReason
import common.CommentBanSpan
import app.ui.CommentDialog
import app.ui.CommentInputParams
import common.CommentListAbilityResolver
import common.CommentListEvent
import app.ui.CommentPhotoLauncher
import app.ui.CommentPhotoTracker
import app.ui.CommentServiceProvider
import app.ui.CommentTracker
import app.ui.CommentUtils
import common.ConstraintLayoutParams
import common.ContainerClickListener
import common.ContainerTouchListener
import common.ContentStateObserver
import common.ContentStateProperty
import app.ui.DimensionUtils
import app.ui.EditTextUtils
import common.EmojiClickListener
import common.EncodedText
import common.EventTracker
import common.FakeInputTextWatcher
import common.FragmentUtils
import common.GiftClickListener
import common.ImageSourceUtils
import common.InputClickListener
import common.InputRefactorExp
import common.InputStateObserver
import common.InputStateProperty
import common.KeyboardConfig
import common.KeyboardIdleState
import common.KeyboardType
import app.ui.ListUtils
import app.ui.Logger15
import app.ui.LoginChecker
import common.MentionClickListener
import common.PanelStateObserver
import common.PanelStateProperty
import app.ui.ParamBuilder
import common.PhotoReplaceDialog
import common.PhotosReplaceAiCancelAction
import common.PhotosReplaceAiConfirmAction
import common.PhotosReplaceAiDismissAction
import app.ui.ProtocolRegistry
import common.PublishStateObserver
import common.PublishStateProperty
import app.ui.ReplyPopupHelper
import common.SessionListener
import common.SessionStateCallback
import common.StickerClickListener
import common.StringBuilderUtils
import common.StringResolver
import common.TextEmptyChecker
import app.ui.ThemeTextBuilder
import common.ViewUtils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.comment.api.ICommentPageReusedProtocol
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentContextSourceKt
import com.ss.android.ugc.aweme.comment.model.CommentImageModel
import com.ss.android.ugc.aweme.comment.model.CommentInputContent
import com.ss.android.ugc.aweme.comment.model.CommentStickerStruct
import com.ss.android.ugc.aweme.comment.services.IAIPhotoCommentService
import com.ss.android.ugc.aweme.experiment.CommentWithStickerExp
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService

import online.lihon.tiktok.R

import java.lang.ref.WeakReference
import java.util.Objects

import kotlin.Pair
import kotlin.text.b0

abstract class BaseFakeInput : BaseInputAssem() {
    /**
     * Subclasses build the dialog configuration here; openCommentInput calls it with the requested
     * keyboard type and optional sticker, and may then override the post method on the result.
     */
    abstract fun createInputSpec(keyboardType: KeyboardType, stickerStruct: CommentStickerStruct?): KeyboardConfig

    /**
     * Text view for ban and limit messages; updateInputViewStatus hides it at the start of each
     * change and showBanText shows it again.
     */
    @JvmField
    var tipView: TuxTextView? = null
    /**
     * Dialog returned by the last openCommentInput that passed the login check, or null when that
     * call got no dialog; onDestroy removes sessionListener from it.
     */
    @JvmField
    var commentSession: CommentDialog? = null
    /**
     * Passed unchanged to the keyboard dialog, to the AI photo panel params and to the photo
     * tracking params.
     */
    @JvmField
    var comment: Comment? = null

    /**
     * Shown at the start of updateInputViewStatus and hidden by showBanText, so it and tipView
     * take turns being visible.
     */
    @JvmField
    var tipContainer: View? = null
    /**
     * Last ban reason applied; updateInputViewStatus returns at once when the same reason arrives
     * again. It starts as null and the parameter type is non-null, so the first call always runs.
     */
    @JvmField
    var inputState: CommentBanReason? = null

    /**
     * Receives CommentBanClickListener only in the AU16_COMMENT_BAN branch of
     * updateInputViewStatus.
     */
    @JvmField
    var tipClickTarget: View? = null

    /**
     * Kept so that onViewCreated can detach an older watcher before adding a new one, which avoids
     * two watchers on editText if the view is created again, and so that onDestroy can remove it.
     */
    @JvmField
    var textWatcher: FakeInputTextWatcher? = null
    /**
     * Listener added to the dialog in openCommentInput; stored so onDestroy can remove it from
     * commentSession.
     */
    @JvmField
    var sessionListener: SessionListener? = null

    /**
     * An aweme that AwemeMixChecker accepts gets the AI photo panel, through
     * IAIPhotoCommentService when that service is found. Every other aweme, and a null one, goes
     * to showAiReplaceDialog, which may open the upload keyboard.
     */
    open fun handlePhotoClick() {
        val aweme = CommentContextSourceKt.aweme(contextSource)
        if (aweme != null && AwemeMixChecker.isMixAweme(aweme)) {
            val enterFrom = CommentContextSourceKt.enterFrom(contextSource)
            val aweme2 = CommentContextSourceKt.aweme(contextSource)
            val aiSource = keyboardVm.aiSource
            // Tracking params here come from the outer-panel builder, unlike the upload-panel
            // builder used in openPhotoUpload.
            val params = CommentPhotoTracker.createOuterPanelParams(comment)
            CommentTracker.trackUploadClick(enterFrom, aweme2, true, aiSource, false, params)
            val service = pluggableSpi(IAIPhotoCommentService::class.java)
            if (service != null) {
                // AiPhotoCommentCallback holds this instance, so results from the panel can reach
                // this input.
                service.openAiPhotoPanel(
                    context,
                    authorIcon,
                    CommentInputParams(CommentContextSourceKt.enterFrom(contextSource), CommentContextSourceKt.aweme(contextSource), false, comment, 4),
                    AiPhotoCommentCallback(this)
                )
            }
            // Returning here skips showAiReplaceDialog even when the service is missing, so
            // nothing opens in that case apart from the tracked click.
            return
        }
        showAiReplaceDialog()
    }

    /**
     * Sends two events, the tracked upload click and click_upload_entrance with shoot_way set to
     * photo_comment plus the aweme params, and then opens the keyboard in PHOTO mode. The login
     * check only happens inside openCommentInput, so both events fire even when login intercepts.
     */
    fun openPhotoUpload() {
        val enterFrom = CommentContextSourceKt.enterFrom(contextSource)
        val aweme = CommentContextSourceKt.aweme(contextSource)
        val aiSource = keyboardVm.aiSource
        val params = CommentPhotoTracker.createUploadPanelParams(comment)
        CommentTracker.trackUploadClick(enterFrom, aweme, true, aiSource, false, params)
        val paramBuilder = ParamBuilder()
        paramBuilder.putString("shoot_way", "photo_comment")
        val source = contextSource
        CommentPhotoTracker.putAwemeParams(paramBuilder, source?.let { CommentContextSourceKt.aweme(it) })
        EventTracker.onEvent("click_upload_entrance", paramBuilder.values)
        openCommentInput(KeyboardType.PHOTO)
    }

    override fun getLayoutId(): Int {
        return R.layout.a1h
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The pending keyboard configuration is applied only once.
        val controller = keyboardController
        // The flag lives on keyboardController rather than on this view, so a second onViewCreated
        // for the same controller skips the pending config.
        val firstApply = !controller.configApplied
        controller.configApplied = true
        if (firstApply) {
            controller.applyConfig(controller.pendingConfig)
        }
        // The fragment is held through a WeakReference, so keyboardVm does not keep it reachable
        // after it is gone.
        keyboardVm.abilityHost = AbilityLocator.sceneRootOf(this)
        keyboardVm.fragmentRef = WeakReference(FragmentUtils.getFragment(this))
        publishVm.aiLivePhotoApi = AbilityLocator.sceneRootOf(this)
        publishVm.editStickerScene = FragmentUtils.getFragment(this)
        contextSource?.keyboardModel?.setInputServiceType(inputServiceType)
        tipView = view.findViewById(R.id.eid)
        tipClickTarget = view.findViewById(R.id.azs)
        tipContainer = view.findViewById(R.id.eja)
        val container = bottomSpacer
        // The spacer and the field both drop focus first and get a touch listener plus a click
        // listener, so taps on them are handled by the listeners set here.
        if (container != null) {
            container.clearFocus()
            container.setOnTouchListener(ContainerTouchListener(container))
        }
        bottomSpacer?.let { ViewUtils.setClickListener(ContainerClickListener(this), it) }
        val input = editText
        if (input != null) {
            input.clearFocus()
            input.setOnTouchListener(ClearFocusTouchListener(input))
        }
        editText?.let { ViewUtils.setClickListener(InputClickListener(this), it) }
        emojiIcon?.let { ViewUtils.setClickListener(EmojiClickListener(this), it) }
        stickerIcon?.let { ViewUtils.setClickListener(StickerClickListener(this), it) }
        giftIcon?.let { ViewUtils.setClickListener(GiftClickListener(this), it) }
        mentionIcon?.let { ViewUtils.setClickListener(MentionClickListener(this), it) }
        authorIcon?.let { ViewUtils.bindClick(it, AuthorIconClickListener(this)) }
        val gpService = pluggableSpi(IToolsDebugGpService::class.java)
        gpService?.isOpen()
        // Each subscription uses the default AssemScopes config, and its observer receives this
        // instance.
        AssemEventBinder.subscribe(this, keyboardVm, InputStateProperty.INSTANCE, AssemScopes.defaultConfig(), InputStateObserver(this), 4)
        AssemEventBinder.subscribe(this, keyboardVm, PanelStateProperty.INSTANCE, AssemScopes.defaultConfig(), PanelStateObserver(this), 4)
        // Removing the previous watcher before adding the new one keeps at most one
        // FakeInputTextWatcher from this class on editText.
        val oldWatcher = textWatcher
        if (oldWatcher != null) {
            editText?.removeTextChangedListener(oldWatcher)
        }
        val watcher = FakeInputTextWatcher(this)
        textWatcher = watcher
        editText?.addTextChangedListener(watcher)
        val contextSource1 = contextSource
        val contextSource2 = contextSource
        // The ban reason is applied before the content and publish subscriptions and before
        // keyboardController binds its observers, so the view state is already set when those
        // start.
        updateInputViewStatus(CommentBanChecker.getBanReason(contextSource1, contextSource2?.let { CommentContextSourceKt.aweme(it) }))
        AssemEventBinder.subscribe(this, keyboardVm, ContentStateProperty.INSTANCE, AssemScopes.defaultConfig(), ContentStateObserver(this), 4)
        AssemEventBinder.subscribe(this, publishVm, PublishStateProperty.INSTANCE, AssemScopes.defaultConfig(), PublishStateObserver(this), 4)
        keyboardController.bindObservers()
        keyboardController.refresh()
        // Drafts are read back only after fragment re-creation. The draft is looked up by aweme
        // and inputServiceType, and one whose text TextEmptyChecker reports as empty is not
        // restored.
        if (contextSource?.commonModel?.fragmentReCreated == true) {
            val source = contextSource
            val content = keyboardVm.getDraft(source?.let { CommentContextSourceKt.aweme(it) }, inputServiceType)
            if (TextEmptyChecker.isNotEmpty(content?.text)) {
                restoreInputContent(content)
            }
        }
    }

    /**
     * Registers this instance under ICommentPageReusedProtocol in the scene root and provides it
     * as IKeyboardEditAbility, so other components can look it up by those interfaces.
     */
    override fun onCreate() {
        super.onCreate()

        ProtocolRegistry.register(AbilityLocator.sceneRootOf(this), ICommentPageReusedProtocol::class.java, ListUtils.asList(arrayOf<ICommentPageReusedProtocol>(this)))
        AbilityLocator.provideByContextInner(AbilityLocator.sceneRootOf(this), this, IKeyboardEditAbility::class.java, null, null)
    }

    /**
     * Full cleanup runs only when InputRefactorExp is enabled or the context source is a refactor
     * title panel. Otherwise only the two fields are nulled before returning, and the watcher, the
     * session listener and the keyboardVm data are left as they are.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (!InputRefactorExp.isEnabled()) {
            val source = contextSource
            if (source == null || !source.isRefactorTitlePanel()) {
                textWatcher = null
                sessionListener = null
                return
            }
        }
        editText?.removeTextChangedListener(textWatcher)
        val listener = sessionListener
        if (listener != null) {
            commentSession?.removeSessionListener(listener)
        }
        val source = contextSource
        // clearData is keyed by the current aweme and inputServiceType, the same pair that
        // getDraft and updateDraft use.
        keyboardVm.clearData(source?.let { CommentContextSourceKt.aweme(it) }, null, inputServiceType)
    }

    // Keeps the photo, sticker and audio labels at the start of the input in line with the attachments.
    fun syncPrefixText() {
        // Each label is a resource string followed by one space, so the length used by replace(0,
        // length, ...) covers that space too.
        val photoReplace = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append(StringResolver.getString(2131827067)).append(
                ' '
            )
        )
        val aiPhotoReplace: String = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append(
                StringResolver.getString(
                    2131838727
                )
            ).append(' ')
        )
        val mentionUser = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append(
                StringResolver.getString(
                    2131827068
                )
            ).append(' ')
        )
        val albumMixTitle: String = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append(
                StringResolver.getString(
                    2131827066
                )
            ).append(' ')
        )

        val photoList = keyboardVm.photoList
        // A null photo list counts as zero photos.
        val size = (photoList ?: emptyList()).size

        // More than one photo picks aiPhotoReplace, otherwise photoReplace; for example, 2 photos
        // give aiPhotoReplace, while 1 or 0 give photoReplace.
        val prefixStr = if (size > 1) aiPhotoReplace else photoReplace
        val input = editText
        val inputText = if (input != null) EditTextUtils.getEditable(
            input,
            EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaKbbdaD49xe/0lWmck1vanN0SfY25hH5gUcEME/B+h6KN/42rcIAr9MzoHGecr1VSjJHrN9zBhiec1KWsF7yUo6Fv6W/PgwN8u8I=", null)
        ) else null
        // scanTitle records which photo label the text carries according to the b0.LJJLIL check,
        // testing aiPhotoReplace first; it is null when neither matches or when editText is
        // absent.
        val scanTitle: String? = if (inputText != null && b0.LJJLIL(inputText, aiPhotoReplace)) {
            aiPhotoReplace
        } else {
            val input1 = editText
            if (input1 != null) {
                val inputText1 = EditTextUtils.getEditable(
                    input1,
                    EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaKbbdaD49xe/0lWmck1vanN0SfY25hH5gUcEME/B+h6KN/42rcIAr9MzoHGecr1VSjJHrN9zBhiec1KWsF7yUo6Fv6W/PgwN8u8I=", null)
                )
                if (inputText1 == null || !b0.LJJLIL(inputText1, photoReplace)) null else photoReplace
            } else {
                null
            }
        }
        // debugScoreView is set to true below whenever a photo or mention label is inserted, and
        // to false whenever one is removed, so this block only removes or swaps a label that is
        // already marked.
        if (keyboardVm.debugScoreView) {
            // With no photos left, the photo label is cut from the front; for example, a label of
            // length 5 removes characters 0 to 4.
            if (scanTitle != null && size == 0) {
                editText?.let {
                    EditTextUtils.getEditable(
                        it,
                        EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaKbbdaD49xe/0lWmck1vanN0SfY25hH5gUcEME/B+h6KN/42rcIAr9MzoHGecr1VSjJHrN9zBhiec1KWsF7yUo6Fv6W/PgwN8u8I=", null)
                    )?.replace(0, scanTitle.length, "")
                }
                keyboardVm.debugScoreView = false
            } else if (scanTitle != null && scanTitle != prefixStr) {
                editText?.let {
                    EditTextUtils.getEditable(
                        it,
                        EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaKbbdaD49xe/0lWmck1vanN0SfY25hH5gUcEME/B+h6KN/42rcIAr9MzoHGecr1VSjJHrN9zBhiec1KWsF7yUo6Fv6W/PgwN8u8I=", null)
                    )?.replace(0, scanTitle.length, prefixStr)
                }
            } else {
                val input1 = editText
                if (input1 != null) {
                    val inputText1 = EditTextUtils.getEditable(
                        input1,
                        EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaKbbdaD49xe/0lWmck1vanN0SfY25hH5gUcEME/B+h6KN/42rcIAr9MzoHGecr1VSjJHrN9zBhiec1KWsF7yUo6Fv6W/PgwN8u8I=", null)
                    )
                    // The mention label is removed only once no sticker is selected; while a
                    // sticker stays selected, the label stays.
                    if (inputText1 != null && b0.LJJLIL(inputText1, mentionUser) && keyboardVm.selectedSticker == null) {
                        editText?.let {
                            EditTextUtils.getEditable(
                                it,
                                EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaKbbdaD49xe/0lWmck1vanN0SfY25hH5gUcEME/B+h6KN/42rcIAr9MzoHGecr1VSjJHrN9zBhiec1KWsF7yUo6Fv6W/PgwN8u8I=", null)
                            )?.replace(0, mentionUser.length, "")
                        }
                        keyboardVm.debugScoreView = false
                    }
                }
            }
        }

        // d5FromAlbumTitleText plays the same role for albumMixTitle, which follows the audio
        // list: the label is cut only when that list is null or empty.
        if (keyboardVm.d5FromAlbumTitleText) {
            val input1 = editText
            if (input1 != null) {
                val inputText1 = EditTextUtils.getEditable(
                    input1,
                    EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaKbbdaD49xe/0lWmck1vanN0SfY25hH5gUcEME/B+h6KN/42rcIAr9MzoHGecr1VSjJHrN9zBhiec1KWsF7yUo6Fv6W/PgwN8u8I=", null)
                )
                if (inputText1 != null && b0.LJJLIL(inputText1, albumMixTitle)) {
                    val audioList = keyboardVm.audioList
                    if (audioList == null || audioList.isEmpty()) {
                        editText?.let {
                            EditTextUtils.getEditable(
                                it,
                                EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaKbbdaD49xe/0lWmck1vanN0SfY25hH5gUcEME/B+h6KN/42rcIAr9MzoHGecr1VSjJHrN9zBhiec1KWsF7yUo6Fv6W/PgwN8u8I=", null)
                            )?.replace(0, albumMixTitle.length, "")
                        }
                        keyboardVm.d5FromAlbumTitleText = false
                    }
                }
            }
        }

        // Insertion happens only while no label is marked. Photos win over a selected sticker
        // because the sticker check sits in the else branch.
        if (!keyboardVm.debugScoreView) {
            if (size > 0) {
                val aweme = contextSource?.commonModel?.aweme
                if (!CommentPhotoLauncher.isEligibleForPhotoComment(aweme, false)) {
                    // This return also skips the audio label step and the cursor move at the end
                    // of the method.
                    return
                }
                if (scanTitle == null) {
                    editText?.let {
                        EditTextUtils.getEditable(
                            it,
                            EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaKbbdaD49xe/0lWmck1vanN0SfY25hH5gUcEME/B+h6KN/42rcIAr9MzoHGecr1VSjJHrN9zBhiec1KWsF7yUo6Fv6W/PgwN8u8I=", null)
                        )?.insert(0, prefixStr)
                    }
                    keyboardVm.debugScoreView = true
                }
            } else if (keyboardVm.selectedSticker != null) {
                // With no photos and a selected sticker, mentionUser is inserted only when
                // CommentWithStickerExp is on; the return also skips the audio step and the cursor
                // move.
                if (!CommentWithStickerExp.isEnabled()) {
                    return
                }
                val input1 = editText
                if (input1 != null) {
                    val inputText1 = EditTextUtils.getEditable(
                        input1,
                        EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaKbbdaD49xe/0lWmck1vanN0SfY25hH5gUcEME/B+h6KN/42rcIAr9MzoHGecr1VSjJHrN9zBhiec1KWsF7yUo6Fv6W/PgwN8u8I=", null)
                    )
                    // mentionUser is inserted only when the b0.LJJLIL check against it fails on
                    // the current text.
                    if (inputText1 != null && !b0.LJJLIL(inputText1, mentionUser)) {
                        editText?.let {
                            EditTextUtils.getEditable(
                                it,
                                EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaKbbdaD49xe/0lWmck1vanN0SfY25hH5gUcEME/B+h6KN/42rcIAr9MzoHGecr1VSjJHrN9zBhiec1KWsF7yUo6Fv6W/PgwN8u8I=", null)
                            )?.insert(0, mentionUser)
                        }
                        keyboardVm.debugScoreView = true
                    }
                }
            }
        }

        if (!keyboardVm.d5FromAlbumTitleText) {
            val audioList = keyboardVm.audioList
            if (audioList != null && !audioList.isEmpty()) {
                // A non-empty audio list adds albumMixTitle only when audio comments are enabled;
                // the return otherwise skips the cursor move.
                if (!CommentUtils.isAudioCommentEnabled(contextSource)) {
                    return
                }
                val input1 = editText
                if (input1 != null) {
                    val inputText1 = EditTextUtils.getEditable(
                        input1,
                        EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaKbbdaD49xe/0lWmck1vanN0SfY25hH5gUcEME/B+h6KN/42rcIAr9MzoHGecr1VSjJHrN9zBhiec1KWsF7yUo6Fv6W/PgwN8u8I=", null)
                    )
                    if (inputText1 != null && !b0.LJJLIL(inputText1, albumMixTitle)) {
                        editText?.let {
                            EditTextUtils.getEditable(
                                it,
                                EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaKbbdaD49xe/0lWmck1vanN0SfY25hH5gUcEME/B+h6KN/42rcIAr9MzoHGecr1VSjJHrN9zBhiec1KWsF7yUo6Fv6W/PgwN8u8I=", null)
                            )?.insert(0, albumMixTitle)
                        }
                        keyboardVm.d5FromAlbumTitleText = true
                    }
                }
            }
        }
        // The cursor moves to the end after the label changes, so typed text follows any label.
        editText?.let { it.setSelection(it.length()) }
    }

    /**
     * Writes a draft's text back into editText, refreshes the hint and the input state, and in one
     * layout case moves editText between constraint anchors. The anchor depends on whether the
     * draft has attachments or whether the text overflows the free width.
     */
    open fun restoreInputContent(content: CommentInputContent?) {
        val aweme = contextSource?.let { CommentContextSourceKt.aweme(it) }
        if (aweme != null) {
            aweme.getAid()
        }
        Objects.toString(editText?.let {
            EditTextUtils.getEditable(
                it,
                EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaKbbdaD49xe/0lWmck1vanN0SfY25hH5gUcEME/B+h6KN/42rcIAr9MzoHHqApnQeuIoW1aqP6dh0zZbcz/ddLdGHjhnJdP9uDIP6yQKJUnE0P/Ffr67Poa/bipFNQ9mIU4UETJurn6c56l/XLVuxSdcSCBuY49NFxp0OphA=", null)
            )
        })
        Objects.toString(content)
        val text = content?.text
        val input = editText
        val currentText = if (input != null) EditTextUtils.getEditable(
            input,
            EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaKbbdaD49xe/0lWmck1vanN0SfY25hH5gUcEME/B+h6KN/42rcIAr9MzoHHqApnQeuIoW1aqP6dh0zZbcz/ddLdGHjhnJdP9uDIP6yQKJUnE0P/Ffr67Poa/bipFNQ9mIU4UETJurn6c56l/XLVuxSdcSCBuY49NFxp0OphA=", null)
        ) else null
        // Text is replaced only when it differs from the current content. Both label flags are
        // then cleared, so the next syncPrefixText treats the new text as having no labels.
        if (text != currentText) {
            editText?.setText(content?.text)
            keyboardVm.debugScoreView = false
            keyboardVm.d5FromAlbumTitleText = false
        }
        updateHint(null, false)

        val list = content?.imageList
        // True when the draft has at least one image or a sticker; for example, 0 images plus a
        // sticker gives true.
        val allowShowMeme = (list != null && list.isNotEmpty()) || (content != null && content.stickerStruct != null)
        var mLayoutParams: ConstraintLayoutParams? = null
        if (isPortrait() && isLandscape()) {
            val editor = editText
            if (editor != null) {
                val mEditorParams = editor.layoutParams
                if (mEditorParams is ConstraintLayoutParams) {
                    // Attachments put editText in the end-constrained layout above R.id.emz.
                    if (allowShowMeme) {
                        applyEndConstraint(editor, mEditorParams)
                        mEditorParams.bottomToTop = R.id.emz
                    } else {
                        var wrapped = false
                        val editable = EditTextUtils.getEditable(
                            editor,
                            EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaKbbdaD49xe/0lWmck1vanN0SfY25hH5gUcEME/B+h6KN/42rcIAr9MzoHGaesmB0rGeVx3vF3Ffy1GkDLEj/GQFXbw==", null)
                        )
                        if (editable != null && editable.length != 0) {
                            // w0 is the pixel width of the current text measured with the editor's
                            // paint.
                            val w0 = editor.paint.measureText(
                                EditTextUtils.getEditable(
                                    editor,
                                    EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaKbbdaD49xe/0lWmck1vanN0SfY25hH5gUcEME/B+h6KN/42rcIAr9MzoHGaesmB0rGeVx3vF3Ffy1GkDLEj/GQFXbw==", null)
                                ).toString()
                            )
                            val parent = bottomSpacer
                            val editorEdit = editText
                            val editorLayout = containerLayout
                            val editorEmoji = mentionIcon
                            val w0Bounds: Int
                            // w0Bounds is the spacer width minus editText's start and end margins,
                            // minus containerLayout's width and margins, minus mentionIcon's width
                            // and margins; for example, 360 - (16+16) - (40+4+4) - (24+4+4) = 248.
                            // If any of the four views is missing, it is 0, so any text width
                            // counts as overflow.
                            if (parent != null && editorEdit != null && editorLayout != null && editorEmoji != null) {
                                val parentWidth = parent.width
                                val editParams = editorEdit.layoutParams
                                val editStart = if (editParams is ViewGroup.MarginLayoutParams) editParams.marginStart else 0
                                val editParams1 = editorEdit.layoutParams
                                val freeWidth = parentWidth - (editStart + (if (editParams1 is ViewGroup.MarginLayoutParams) editParams1.marginEnd else 0))
                                val layoutWidth = editorLayout.width
                                val layoutParams1 = editorLayout.layoutParams
                                val layoutStart = layoutWidth + (if (layoutParams1 is ViewGroup.MarginLayoutParams) layoutParams1.marginStart else 0)
                                val layoutParams2 = editorLayout.layoutParams
                                val freeWidth1 = freeWidth - (layoutStart + (if (layoutParams2 is ViewGroup.MarginLayoutParams) layoutParams2.marginEnd else 0))
                                val emojiWidth = editorEmoji.width
                                val emojiParams = editorEmoji.layoutParams
                                val emojiStart = emojiWidth + (if (emojiParams is ViewGroup.MarginLayoutParams) emojiParams.marginStart else 0)
                                val emojiParams1 = editorEmoji.layoutParams
                                w0Bounds = freeWidth1 - (emojiStart + (if (emojiParams1 is ViewGroup.MarginLayoutParams) emojiParams1.marginEnd else 0))
                            } else {
                                w0Bounds = 0
                            }
                            // Text that reaches the free width, or that already spans more than
                            // one line, gets the same layout as attachments.
                            if (w0 >= w0Bounds || editor.lineCount > 1) {
                                applyEndConstraint(editor, mEditorParams)
                                mEditorParams.bottomToTop = R.id.emz
                                wrapped = true
                            }
                        }
                        // Single-line text that fits sits before R.id.kjb with a 4dp end margin
                        // and above R.id.el5; endToEnd is set to -1 before endToStart is set.
                        if (!wrapped) {
                            mEditorParams.endToEnd = -1
                            mEditorParams.endToStart = R.id.kjb
                            mEditorParams.marginEnd = DimensionUtils.dp(editor, 4)
                            mEditorParams.bottomToTop = R.id.el5
                        }
                    }
                    mLayoutParams = mEditorParams
                }
                // mLayoutParams stays null when the editor's params are not
                // ConstraintLayoutParams, and it is passed on as null in that case.
                ViewUtils.applyLayoutParams(editor, mLayoutParams)
            }
        }

        // Runs even for a null draft, after the hint refresh and any layout change.
        refreshInputState(false, false, false)
    }

    /**
     * Nothing happens until viewReady. After that, the ban reason is re-evaluated for the new
     * aweme and keyboardVm is reset to idle with no selection, no panel index, no open AI or photo
     * panel and an empty prompt, so none of that carries over from the previous aweme.
     */
    override fun onAwemeChanged(aweme: Aweme?) {
        super.onAwemeChanged(aweme)
        if (!viewReady) {
            return
        }
        updateInputViewStatus(CommentBanChecker.getBanReason(contextSource, aweme))
        keyboardVm.clearSelection()
        val vm = keyboardVm
        vm.setState(KeyboardIdleState())
        vm.panelIndex.update(-1)
        vm.aiPanelShown = false
        vm.photoPanelShown = false
        vm.aiPrompt = ""
        vm.creationVmLazy = false
    }

    /**
     * Each change first resets the bar: tipView goes GONE, tipContainer VISIBLE, the hint is
     * refreshed and containerLayout goes GONE. The branch for the reason then sets only what
     * differs from that base.
     */
    open fun updateInputViewStatus(banReason: CommentBanReason) {
        if (inputState == banReason) {
            return
        }
        inputState = banReason
        tipView?.let { ViewUtils.setViewVisibility(it, 8) }
        tipContainer?.let { ViewUtils.setVisibilityOf(0, it) }
        editText?.setHint(getHintText(false))
        containerLayout?.let { ViewUtils.updateVisibility(8, it) }
        Logger15.info("CommentInputCheck", "base updateInputViewStatus  $banReason")
        when (banReason) {
            // The clickable, colored, bold spans cover only the resource text after the prefix and
            // its space; for example, a prefix plus space of length 2 puts the spans from index 2
            // to the end. A failing setSpan is caught, so the text still shows without that span.
            CommentBanReason.FUNCTION_BAN -> {
                val sb: SpannableStringBuilder
                if (ReplyPopupHelper.isEnabled()) {
                    val context = avatarContainer.context
                    val end: String = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(ReplyPopupHelper.getPrefixText(context)).append(' '))
                    val strRes: String = context.getString(2131829378)
                    sb = SpannableStringBuilder(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(end).append(strRes)))
                    val clickSpan = CommentBanSpan(context)
                    try {
                        sb.setSpan(clickSpan, end.length, sb.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    } catch (e: Throwable) {
                    }
                    val colorSpan = ForegroundColorSpan(ColorResolver.resolve(R.attr.a2g, context))
                    try {
                        sb.setSpan(colorSpan, end.length, sb.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    } catch (e: Throwable) {
                    }
                    val styleSpan = StyleSpan(Typeface.BOLD)
                    try {
                        sb.setSpan(styleSpan, end.length, sb.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    } catch (e: Throwable) {
                    }
                } else {
                    val context = avatarContainer.context
                    // Detail bottom inputs build the ban text from a different theme attribute.
                    val res = if (this is DetailBottomFakeInput) R.attr.a03 else R.attr.a2d
                    sb = ThemeTextBuilder.buildBanText(res, context)
                }
                // Passing true lets showBanText use its multi-line centered layout, or hide the
                // tip on detail bottom inputs, when ReplyPopupHelper is enabled.
                showBanText(sb, true)
                EventTracker.onEvent("tns_ags_float_comment_ban", ParamBuilder().values)
            }

            // This is the only branch that makes containerLayout visible again, though disabled,
            // and that sets a click listener on tipClickTarget; it also clears focusability,
            // unlike COMMENT_CLOSE.
            CommentBanReason.AU16_COMMENT_BAN -> {
                editText?.isEnabled = false
                editText?.isFocusable = false
                editText?.isClickable = false
                containerLayout?.let { ViewUtils.updateVisibility(0, it) }
                containerLayout?.isEnabled = false
                containerLayout?.isClickable = false
                bottomSpacer?.isEnabled = false
                bottomSpacer?.isClickable = false
                bottomSpacer?.isFocusable = false
                tipClickTarget?.let { ViewUtils.setClickListener(CommentBanClickListener.INSTANCE, it) }
            }
            CommentBanReason.COMMENT_LIMIT -> {
                // Shows the tip without failure mode and leaves editText's enabled state as it
                // was.
                showBanText(avatarContainer.context.getString(2131829522), false)
            }
            CommentBanReason.COMMENT_CLOSE -> {
                editText?.isEnabled = false
                editText?.isClickable = false
                bottomSpacer?.isEnabled = false
                bottomSpacer?.isClickable = false
            }
            // Re-enables the field and spacer and schedules a bottom layout update through
            // updateBottomLayout.
            CommentBanReason.AVAILABLE -> {
                editText?.isEnabled = true
                editText?.isClickable = true
                updateBottomLayout()
                bottomSpacer?.isEnabled = true
                bottomSpacer?.isClickable = true
            }
            else -> {
                editText?.isEnabled = false
                editText?.isClickable = false
                bottomSpacer?.isEnabled = false
                bottomSpacer?.isClickable = false
            }
        }
    }

    open fun updateBottomLayout() {
        val container = containerLayout
        if (container != null) {
            // viewPost defers BottomLayoutRunnable to a later turn of the container's message
            // queue; without containerLayout nothing is scheduled.
            HandlerHook.viewPost(container, BottomLayoutRunnable(this))
        }
    }

    /**
     * Tracking and creationVmLazy apply only to a non-empty list. applyPhotos and the draft update
     * run for a null or empty list too, so the stored draft follows the new photos.
     */
    fun replacePhotos(list: List<CommentImageModel>?) {
        val photos: List<CommentImageModel> = list ?: emptyList()
        if (photos.isNotEmpty()) {
            val enterFrom = CommentContextSourceKt.enterFrom(contextSource)
            val fromInnerPage = contextSource?.commonModel?.choosePhotoFromInnerPage == true
            CommentTracker.trackReplacePhotos(enterFrom, "replace", 0, fromInnerPage, CommentPhotoTracker.buildImageParams("", photos))
            keyboardVm.creationVmLazy = true
        }
        PhotoReplaceDialog.applyPhotos(list)
        val source = contextSource
        keyboardVm.updateDraft(source?.let { CommentContextSourceKt.aweme(it) }, null, inputServiceType)
    }

    fun showAiReplaceDialog() {
        val photoList = keyboardVm.photoList
        // When the current photos include AI photos, the user is asked before they are replaced,
        // and the dialog show is tracked. Cancel, confirm and dismiss go to action objects that
        // carry the count, the source label and this input.
        if (ImageSourceUtils.containsAiPhoto(photoList)) {
            if (photoList != null) {
                val size = photoList.size
                val photoSource = getPhotoSource(photoList)
                val enterFrom = CommentContextSourceKt.enterFrom(contextSource)
                CommentTracker.trackPhotoEntry(size, CommentContextSourceKt.aweme(contextSource), "show", "photos_replace_ai", photoSource, enterFrom)
                PhotoReplaceDialog.showPhotoReplaceDialog(
                    avatarContainer,
                    avatarContainer.context.getString(2131838737),
                    avatarContainer.context.getString(2131838736),
                    PhotosReplaceAiCancelAction(this),
                    PhotosReplaceAiConfirmAction(size, photoSource, this, photoList),
                    PhotosReplaceAiDismissAction(size, photoSource, this),
                    null
                )
            }
            return
        }
        // Without AI photos, the upload keyboard opens at once.
        openPhotoUpload()
    }

    /**
     * Mirrors showAiReplaceDialog for album photos: their presence triggers a confirmation dialog,
     * and otherwise the CREATE_IMAGE keyboard opens.
     */
    fun showCreateImageDialog() {
        val photoList = keyboardVm.photoList
        if (ImageSourceUtils.containsAlbumPhoto(photoList)) {
            if (photoList != null) {
                val size = photoList.size
                val photoSource = getPhotoSource(photoList)
                val enterFrom = CommentContextSourceKt.enterFrom(contextSource)
                CommentTracker.trackPhotoEntry(size, CommentContextSourceKt.aweme(contextSource), "show", "ai_replace_photos", photoSource, enterFrom)
                PhotoReplaceDialog.showPhotoReplaceDialog(
                    avatarContainer,
                    avatarContainer.context.getString(2131838735),
                    avatarContainer.context.getString(2131838733),
                    AiReplacePhotosCancelAction(this),
                    AiReplacePhotosConfirmAction(size, photoSource, this, photoList),
                    AiReplacePhotosDismissAction(size, photoSource, this),
                    null
                )
            }
            return
        }
        openCommentInput(KeyboardType.CREATE_IMAGE)
    }

    /**
     * Opens the keyboard dialog in the requested mode unless LoginChecker intercepts. The event
     * name derived from the mode is what the login check receives.
     */
    fun openCommentInput(
        keyboardType: KeyboardType = KeyboardType.TEXT,
        enterMethod: String? = "",
        postMethod: String? = "",
        stickerStruct: CommentStickerStruct? = null
    ) {
        var session: CommentDialog? = null
        // Only CommentPanelFakeInput instances notify the comment list with SHOW_KEYBOARD, and
        // they do so before the login check, so the event fires even when login intercepts.
        if (this is CommentPanelFakeInput) {
            val host = AbilityLocator.sceneRootOf(this)
            val ability = CommentListAbilityResolver.find(FragmentUtils.getFragment(this), host)
            ability?.notifyEvent(CommentListEvent.SHOW_KEYBOARD)
        }
        // Only the event name is used below; keyboard types outside the five listed get an empty
        // name.
        val pair = when (keyboardType) {
            KeyboardType.TEXT -> Pair(0, "click_type_comment")
            KeyboardType.EMOJI -> Pair(3, "click_comment_emotion")
            KeyboardType.GIFT -> Pair(2, "click_gift")
            KeyboardType.PHOTO -> Pair(6, "click_comment_photo")
            KeyboardType.MENTION -> Pair(4, "click_comment_at")
            else -> Pair(0, "")
        }
        val eventName = pair.second
        val activity = CommentUtils.findActivity(this)
        val aweme = contextSource?.commonModel?.aweme
        val enterFrom = contextSource?.commonModel?.enterFrom
        if (!LoginChecker.shouldIntercept(activity, aweme, enterFrom, eventName, contextSource)) {
            val config = createInputSpec(keyboardType, stickerStruct)
            // A null or empty postMethod leaves the config's own post method in place.
            if (postMethod != null && postMethod.length > 0) {
                config.setPostMethod(postMethod)
            }
            val service = CommentServiceProvider.get()
            val hostActivity = FragmentUtils.getActivity(this)
            val fragment = FragmentUtils.getFragment(this)
            val source = contextSource
            val dialog = service.showKeyboardDialog(
                hostActivity,
                fragment,
                source?.let { CommentContextSourceKt.aweme(it) },
                comment,
                CommentContextSourceKt.enterFrom(contextSource),
                enterMethod,
                null,
                config,
                contextSource
            )
            // Each dialog gets a new SessionListener and a SessionStateCallback, and the listener
            // is stored so onDestroy can remove it.
            if (dialog != null) {
                val listener = SessionListener(this)
                dialog.addSessionListener(listener)
                sessionListener = listener
                dialog.setStateCallback(SessionStateCallback())
                session = dialog
            }
            commentSession = session
        }
    }

    /**
     * With failureMode and ReplyPopupHelper enabled, a detail bottom input shows no tip at all.
     * Other inputs then get a centered block of up to three lines with 12dp side, 20dp top and
     * 37dp bottom margins; without failureMode, the tip gets a 16dp start margin and start,
     * center-vertical gravity. LinkMovementMethod lets clickable spans in the text receive taps.
     */
    fun showBanText(ban: CharSequence?, failureMode: Boolean) {
        tipContainer?.let { ViewUtils.setVisibilityOf(8, it) }
        if (failureMode && ReplyPopupHelper.isEnabled() && this is DetailBottomFakeInput) {
            tipView?.let { ViewUtils.setViewVisibility(it, 8) }
            return
        }
        tipView?.run {
            movementMethod = LinkMovementMethod()
            val l0 = this.layoutParams as? FrameLayout.LayoutParams
            if (failureMode && ReplyPopupHelper.isEnabled()) {
                maxLines = 3
                minHeight = 0
                minimumHeight = 0
                setTuxFont(61)
                l0?.apply {
                    marginStart = DimensionUtils.dp(this@run, 12)
                    marginEnd = DimensionUtils.dp(this@run, 12)
                    topMargin = DimensionUtils.dp(this@run, 20)
                    bottomMargin = DimensionUtils.dp(this@run, 37)
                }
                ViewUtils.updateLayoutParams(this, l0)
                gravity = Gravity.CENTER
            } else {
                l0?.marginStart = DimensionUtils.dp(this@run, 16)
                ViewUtils.updateLayoutParams(this, l0)
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
            ViewUtils.setViewVisibility(this, 0)
            // An empty or null ban keeps the previous text while the view is still shown.
            if (!TextUtils.isEmpty(ban)) {
                text = ban
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun getPhotoSource(others: List<CommentImageModel>): String {
            return if (!others.isEmpty()) {
                val containsAiPhoto = ImageSourceUtils.containsAiPhoto(others)
                val containsAlbumPhoto = ImageSourceUtils.containsAlbumPhoto(others)
                when {
                    containsAiPhoto && containsAlbumPhoto -> "mixed"
                    containsAiPhoto -> "ai"
                    else -> "album"
                }
            } else {
                "album"
            }
        }
    }

}
