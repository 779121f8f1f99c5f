/*
 * Drives the comment input bar: it binds the bar's views, shows or hides the avatar, gift, author
 * and emoji entries, and keeps the hint and the keyboard panel's state in step with the typed text
 * and attachments. Two view models, one for keyboard state and one for publishing, are created
 * lazily and read through getKeyboardVm and getPublishVm. onCreate registers them, and this object
 * as the edit ability, in ability scopes so other parts can find them. onViewCreated then binds
 * views and makes the first updateSendButtonState, updateAuthorView and updateGiftView calls,
 * which onPageReused repeats when the page is reused. State changes flow out through
 * KeyboardPanelController.updateState or collapse.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor

import X.AbilityLocator
import X.AbilityLookupChecker
import X.AbilityLookupMode
import X.AccountServiceHolder
import X.ActivityAbilityScopes
import X.AppContextHolder
import X.AssemHostUtils
import X.AssemVmSources
import X.AttrResolver
import X.AvatarImageView
import X.BooleanUtils
import X.ClassNameKeyFactory
import X.CollectionUtils
import X.CommentEditText
import X.CommentPermission
import X.CommentPhotoTracker
import X.CommentTracker
import X.CommentUtils
import X.ConstraintLayoutParams
import X.ContextSourceDelegate
import X.DimensionUtils
import X.EditTextUtils
import X.EmojiEntryStyleSetting
import X.EmptyArgumentsFactory
import X.EncodedText
import X.GiftSceneExp
import X.GradientDrawableBuilder
import X.HintConfig
import X.HintTextBuilder
import X.ImageLoader
import X.InputLimitConfig
import X.InputPageFlag
import X.InputServiceType
import X.InputViewHolderSupplier
import X.KeyboardAbilityInitializer
import X.KeyboardPanelController
import X.KeyboardVmInitializer
import X.LogHelper
import X.PublishVmInitializer
import X.QuickInputIconGroupSetting
import X.ScopeLookup
import X.StickerIconHelper
import X.StringBuilderPool
import X.TextContentUtils
import X.UrlModelConverter
import X.UserService
import X.ViewUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.comment.api.ICommentPageReusedProtocol
import com.ss.android.ugc.aweme.comment.detailpage.bottombarv2.CommentDetailBottomEmojiExp
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.CommentKeyboardScope
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.model.enterFrom
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.ICommentPublishViewModelAbility
import com.ss.android.ugc.aweme.experiment.CommentWithStickerExp
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.setting.services.VideoGiftService
import online.lihon.tiktok.R

/**
 * Base class for the input bar; subclasses can override the emoji-entry rule, the service type,
 * the gift view, the hint text and the hint update.
 */
open class BaseInputAssem : UISlotAssem(), ICommentPageReusedProtocol, IKeyboardEditAbility {

    /**
     * Cache for the scope-based lookup in getKeyboardAbility; it stays null until a lookup returns
     * an ability.
     */
    @JvmField
    var keyboardAbility: IKeyboardV2Ability? = null

    /**
     * Read once when the object is built; a negative value sends getKeyboardAbility to
     * keyboardAbilityLazy instead of the scope lookup.
     */
    val featureFlag: Int = AbilityLookupMode.value

    val keyboardControllerLazy: Lazy<KeyboardPanelController> = lazy(InputViewHolderSupplier(this))

    val contextSource: CommentContextSource? by ContextSourceDelegate()

    /**
     * Both view model lazies are built in init with class-name keys and empty arguments, so each
     * resolves to the instance keyed by its class name.
     */
    val keyboardVmLazy: Lazy<KeyboardVMV2>

    val publishVmLazy: Lazy<CommentPublishViewModel>

    /**
     * Non-null only when featureFlag is negative, which is the only case in which
     * getKeyboardAbility dereferences it.
     */
    val keyboardAbilityLazy: Lazy<IKeyboardV2Ability>?

    init {
        val keyboardVmClass = KeyboardVMV2::class
        val vmSource = AssemVmSources.DEFAULT
        val keyboardKeyFactory = ClassNameKeyFactory(keyboardVmClass)
        val argumentsFactory = EmptyArgumentsFactory()
        keyboardVmLazy = lazy(
            KeyboardVmInitializer(this, keyboardVmClass, vmSource, keyboardKeyFactory, argumentsFactory, null)
        )
        val publishVmClass = CommentPublishViewModel::class
        val publishKeyFactory = ClassNameKeyFactory(publishVmClass)
        publishVmLazy = lazy(
            PublishVmInitializer(this, publishVmClass, vmSource, publishKeyFactory, argumentsFactory, null)
        )
        // Paired with the featureFlag check in getKeyboardAbility so the !! there never meets
        // null.
        keyboardAbilityLazy = if (featureFlag < 0) lazy(KeyboardAbilityInitializer(this)) else null
    }

    companion object {
        @JvmStatic
        fun applyEndConstraint(editText: CommentEditText, layoutParams: ConstraintLayoutParams) {
            layoutParams.endToStart = -1
            layoutParams.endToEnd = R.id.emz
            layoutParams.marginEnd = DimensionUtils.dp(editText, 14)
        }
    }

    /**
     * A missing context source or keyboard model counts as portrait, since the comparison with
     * true fails on null.
     */
    fun isLandscape(): Boolean = contextSource?.keyboardModel?.isLandscapeMode == true

    fun isPortrait(): Boolean = !isLandscape()

    var editText: CommentEditText? = null
    var containerLayout: LinearLayout? = null

    var authorIcon: TuxIconView? = null
    var giftIcon: TuxIconView? = null
    var emojiIcon: TuxIconView? = null
    var stickerIcon: TuxIconView? = null
    var bottomSpacer: View? = null
    var bottomContainer: View? = null
    var emojiEntry: View? = null
    var imageIcon: ImageView? = null
    var stickerHelper: StickerIconHelper? = null
    var avatarView: AvatarImageView? = null

    /**
     * Does nothing before onViewCreated has bound avatarView; otherwise it loads the current
     * user's avatar thumbnail into it.
     */
    fun loadAvatar() {
        val avatar = avatarView ?: return
        val data = AccountServiceHolder.getUserService().getCurUser().avatarThumb
        val request = ImageLoader.load(UrlModelConverter.convert(data))
        request.into(avatar)
        request.display()
    }

    /**
     * All three must hold: the aweme's control allows comments, comments are enabled, and comments
     * are not limited; a null aweme makes the first check false.
     */
    fun canComment(): Boolean {
        val aweme = contextSource.aweme()
        return aweme?.awemeControl?.canComment() == true && CommentPermission.isCommentEnabled(contextSource.aweme()) &&
                !CommentPermission.isCommentLimited(contextSource.aweme())
    }

    /**
     * Returns true only when all of these hold: the aweme id is non-empty, the author looked up by
     * that id is not a friend, the quick input setting is 1, this is a DetailBottomFakeInput, and
     * canComment passes. When the follow-emoji experiment is on for the looked-up aweme, it also
     * needs the page flag to equal 2 and the aid experiment to be off. For example, with the
     * experiment on and the flag at 1, the result is false.
     */
    fun shouldShowEmojiForNonFriend(): Boolean {
        val aid = contextSource?.aweme()?.aid
        if (aid.isNullOrEmpty()) return false
        val awemeById = ServiceManager.get().getService(IAwemeService::class.java).getAwemeById(aid)
        if (CommentUtils.isFriend(awemeById?.author)) {
            return false
        }

        val followEmojiExp = if (awemeById != null) {
            CommentDetailBottomEmojiExp.isEnabledForAweme(awemeById)
        } else {
            false
        }

        if (QuickInputIconGroupSetting.config.value.enableInNotFriendOtherFeedPage == 1) {
            if (followEmojiExp) {
                if (InputPageFlag.flag.value != 2) return false
                if (CommentDetailBottomEmojiExp.isEnabledForAid(contextSource?.aweme()?.aid)) return false
            }

            if (this is DetailBottomFakeInput && canComment()) return true
        }

        return false
    }

    /**
     * Only DetailBottomFakeInput can show the entry; because it requires
     * shouldShowEmojiForNonFriend to be false, the two flags passed to updateState are never both
     * true.
     */
    open fun shouldShowEmojiEntry(): Boolean {
        return if (this is DetailBottomFakeInput) {
            CommentDetailBottomEmojiExp.isEnabledForAid(contextSource?.aweme()?.aid)
                    && canComment() && !shouldShowEmojiForNonFriend()
        } else {
            false
        }
    }

    fun getKeyboardController(): KeyboardPanelController = keyboardControllerLazy.value

    /**
     * Falls back to COMMENT_PANEL when there is no context source, keyboard model or service type.
     */
    open fun getInputServiceType(): InputServiceType {
        return contextSource
            ?.keyboardModel
            ?.inputServiceType ?: InputServiceType.COMMENT_PANEL
    }

    /**
     * A null result is not kept as a value, so the scope lookup runs again on each call until an
     * ability is found.
     */
    fun getKeyboardAbility(): IKeyboardV2Ability? {
        if (featureFlag < 0) {
            return keyboardAbilityLazy!!.value
        }
        var ability = keyboardAbility
        if (ability == null) {
            val scope = AbilityLocator.scopeOf(this)
            // Local test builds compare the plain lookup with the keyboard-scope lookup
            if (AppContextHolder.channel == "local_test") {
                val foundAbility = AbilityLocator.find(scope, IKeyboardV2Ability::class.java, null)
                val scopedAbility = ScopeLookup.findScope(scope, CommentKeyboardScope::class.java)
                    ?.getAbility(IKeyboardV2Ability::class.java)
                AbilityLookupChecker.check(
                    foundAbility,
                    IKeyboardV2Ability::class.simpleName ?: "null",
                    scopedAbility as? IKeyboardV2Ability
                )
            }
            // The checker picks the lookup: the keyboard-scope path, where a value that is not an
            // IKeyboardV2Ability becomes null, or the plain locator path.
            val resolved = if (AbilityLookupChecker.useScopedLookup()) {
                ScopeLookup.findScope(scope, CommentKeyboardScope::class.java)
                    ?.getAbility(IKeyboardV2Ability::class.java) as? IKeyboardV2Ability
            } else {
                AbilityLocator.find(scope, IKeyboardV2Ability::class.java, null)
            }
            ability = resolved as IKeyboardV2Ability?
            keyboardAbility = ability
        }
        return ability
    }

    fun getKeyboardVm(): KeyboardVMV2 = keyboardVmLazy.value

    fun getPublishVm(): CommentPublishViewModel = publishVmLazy.value

    override fun getEditPanelHolder(): CommentEditText? {
        return editText
    }

    /**
     * Registration runs in onCreate, so the abilities are findable before onViewCreated calls the
     * update methods.
     */
    override fun onCreate() {
        super.onCreate()

        val scope = AbilityLocator.scopeOf(this)
        AbilityLocator.register(scope, this, IKeyboardEditAbility::class.java, null, null)

        // Nothing else is registered when no page scope is found, and usedInGlobal keeps its
        // previous value.
        CommentUtils.getPageScope(this)?.let {
            AbilityLocator.register(
                it,
                getKeyboardVm(),
                IKeyboardVMAbility::class.java,
                null,
                null
            )
            AbilityLocator.register(
                it,
                getPublishVm(),
                ICommentPublishViewModelAbility::class.java,
                null,
                null
            )
            // True only when the page scope is the activity-level scope; with no activity the
            // comparison is against null and gives false.
            getKeyboardVm().usedInGlobal =
                it == AssemHostUtils.getActivity(this)?.let { activity -> ActivityAbilityScopes.getScope(activity, null) }
            getPublishVm().usedInGlobal =
                it == AssemHostUtils.getActivity(this)?.let { activity -> ActivityAbilityScopes.getScope(activity, null) }
        }
    }

    /**
     * Refreshes gift, author and send state for the new aweme; the aweme argument itself is not
     * read, as the update methods use contextSource.
     */
    override fun onPageReused(aweme: Aweme?) {
        LogHelper.info("FakeKeyboardPlaceholder", "reused keyboard")
        updateGiftView()
        updateAuthorView()
        updateSendButtonState()
    }

    override fun getLayoutId(): Int {
        return R.layout.a1h
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        avatarView = view.findViewById(R.id.ei9)
        editText = view.findViewById<CommentEditText>(R.id.ejc)?.apply {
            isVerticalScrollBarEnabled = false
        }
        emojiIcon = view.findViewById(R.id.m3t)

        // Under the sticker experiment the helper wraps the emoji icon and the edit text; in
        // portrait its visibility formatting is called with false.
        if (CommentWithStickerExp.isEnabled()) {
            stickerHelper = StickerIconHelper(emojiIcon, editText)
            if (!isLandscape()) {
                stickerHelper?.let { StickerIconHelper.fomartVisibilityUnexpected(it, false) }
            }
        }

        containerLayout = view.findViewById(R.id.kjb)
        bottomContainer = view.findViewById(R.id.eip)
        // Orientation picks which of the two emoji entry views is bound.
        emojiEntry = if (!isLandscape()) {
            view.findViewById(R.id.emy)
        } else {
            view.findViewById(R.id.emz)
        }
        // The condition holds only when the emoji entry style value equals 3, and it then resizes
        // the entry to 52x32dp with 5.5dp bottom and end margins.
        if (1.takeIf { EmojiEntryStyleSetting.style.value == 3 } != null) {
            val params = (emojiEntry?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                height = DimensionUtils.dp(view, 32)
                width = DimensionUtils.dp(view, 52)
                bottomMargin = DimensionUtils.dpExact(view, 5.5)
                marginEnd = DimensionUtils.dpExact(view, 5.5)
            }
            // Layout params that are not MarginLayoutParams come through as null here.
            emojiEntry?.let { ViewUtils.setLayoutParams(it, params) }
        }
        imageIcon = view.findViewById(R.id.u_k)
        authorIcon = view.findViewById(R.id.m9i)
        stickerIcon = view.findViewById(R.id.lw8)
        giftIcon = view.findViewById(R.id.m6n)
        view.findViewById<View>(R.id.mn1)
        bottomSpacer = view.findViewById(R.id.mzd)
        // Local test builds tag the input bar with a "New" label
        if (AppContextHolder.channel == "local_test") {
            val view2 = TuxTextView(view.context, null, 6, 0)
            view2.setBackground(
                GradientDrawableBuilder().apply {
                    // Falls back to a fixed color when the theme attribute does not resolve.
                    color = AttrResolver.resolveColor(R.attr.oa, view.context) ?: -16777216
                }.build(view.context)
            )
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            view2.setText("New")
            val container = bottomContainer
            // The label is added only when the bottom container is a ViewGroup.
            if (container is ViewGroup) {
                container.addView(view2, params)
            }
        }
        updateSendButtonState()
        updateAuthorView()
        val isLogin: Boolean = (AccountServiceHolder.getUserService() as UserService).isLogin()
        isLandscape()
        // The avatar can be hidden only for PortraitInputKeyboard; other subclasses show it
        // whenever the user is logged in.
        val hideAvatar = HintConfig.isAvatarHidden() && this is PortraitInputKeyboard
        if (isLogin && !hideAvatar) {
            // 0 and 8 are View.VISIBLE and View.GONE; with the avatar shown, the spacer starts
            // 58dp in to make room for it, and with it gone, 12dp in.
            avatarView?.let { ViewUtils.applyVisibility(it, 0) }
            loadAvatar()
            bottomSpacer?.apply {
                (layoutParams as? ConstraintLayoutParams)?.let { params ->
                    params.marginStart = DimensionUtils.dp(this, 58)
                    ViewUtils.setLayoutParams(this, params)
                }
            }
        } else {
            avatarView?.let { ViewUtils.applyVisibility(it, 8) }
            bottomSpacer?.apply {
                (layoutParams as? ConstraintLayoutParams)?.let { params ->
                    params.marginStart = DimensionUtils.dp(this, 12)
                    ViewUtils.setLayoutParams(this, params)
                }
            }
        }
        updateGiftView()
    }

    /**
     * Shows the gift icon only when the gift service allows it, the gift experiment and scene are
     * on, the reply target has no comment, the mode is not landscape, and the panel was not opened
     * from the recommendation click. A null enableGiftScene or isLandscapeMode counts as false.
     */
    open fun updateGiftView() {
        val showGiftIcon = VideoGiftService.get()
            .canShowGift(contextSource?.aweme())
                && GiftSceneExp.instance.isEnabled()
                && BooleanUtils.isTrue(contextSource?.keyboardModel?.enableGiftScene)
                && (getKeyboardVm().state.replyInfo.let { it == null || it.comment == null })
                && !BooleanUtils.isTrue(contextSource?.keyboardModel?.isLandscapeMode)
                && contextSource?.keyboardModel?.clickFrom != "click_add_recommendation"
        giftIcon?.let { ViewUtils.setVisibility(if (showGiftIcon) 0 else 8, it) }
        // Alpha and enabled are reset on every call, whether or not the icon is shown.
        giftIcon?.let { ViewUtils.setAlpha(it, 1.0f) }
        giftIcon?.isEnabled = true
    }

    fun updateAuthorView() {
        // Visibility follows whether the context source's user is the author.
        authorIcon?.let { ViewUtils.setVisibility(if (CommentUtils.isAuthor(contextSource)) 0 else 8, it) }
        authorIcon?.let { ViewUtils.setAlpha(it, 1.0f) }
        authorIcon?.isEnabled = true
        // 到了可见时再发 Tracker
        if (authorIcon?.visibility == View.VISIBLE) {
            // Logs once per call while visible, so onViewCreated and each onPageReused can each
            // log a show.
            CommentTracker.logAuthorIconShow(
                contextSource.enterFrom(),
                contextSource.aweme(),
                false,
                contextSource.aweme()?.let { CommentPhotoTracker.getTrackParams(it) })
        }
    }

    /**
     * Sets the panel's resting state: the first three flags and the input-limit flag are false,
     * while the emoji flags and the attachment flag are computed. The attachment flag is true when
     * there are images, a sticker or audio.
     */
    fun updateSendButtonState() {
        getKeyboardController().updateState(
            false,
            false,
            false,
            shouldShowEmojiEntry(),
            shouldShowEmojiForNonFriend(),
            false,
            CollectionUtils.isNotNullOrEmpty(getKeyboardVm().getImageList())
                    || getKeyboardVm().getStickerModel() != null
                    || CollectionUtils.isNotNullOrEmpty(getKeyboardVm().getAudioList()),
        )
    }

    /**
     * Returns null when the host activity is gone; otherwise the builder gets the reply target's
     * comment and which attachments are present.
     */
    open fun getHintText(isLandscape: Boolean): String? {
        val hasImage = !getKeyboardVm().getImageList().isNullOrEmpty()
        val hasSticker = getKeyboardVm().getStickerModel() != null
        val hasAudio = !getKeyboardVm().getAudioList().isNullOrEmpty()
        val activity = AssemHostUtils.getActivity(this) ?: return null

        val source = contextSource
        val replyTo = getKeyboardVm().state.replyInfo?.comment
        return HintTextBuilder.build(
            activity,
            source,
            replyTo,
            hasImage,
            isLandscape,
            hasSticker,
            hasAudio,
            false
        )
    }

    /**
     * Does nothing before the edit text is bound.
     */
    fun updateInputState(showText: Boolean, showHint: Boolean, showIcons: Boolean) {
        val input = editText ?: return
        val richContent = EditTextUtils.getText(
            input,
            EncodedText(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaKbbdaD49xe/0lWmck1vanN0SfY25hH5gUcEME/B+h6KN8IKwYL0E98r5UjCbpmXiC7FSLQDCWWoVgqzwKOu8pK2NH9OeAkxglQ==",
                null
            )
        )
        val keyboardVM = getKeyboardVm()
        val hasFaceStickerSetting = keyboardVM.hasFaceSticker()
        // Counts as active when the text is non-blank, the image, sticker or audio value is
        // non-null, or there is a face sticker.
        val isInputToolsAnimatingOrShowing = (richContent != null && !TextContentUtils.isBlank(richContent)) ||
                keyboardVM.getImageList() != null ||
                keyboardVM.getStickerModel() != null ||
                keyboardVM.getAudioList() != null ||
                hasFaceStickerSetting
        // Icons in landscape or a hint in portrait reset and collapse the panel, and no
        // updateState runs.
        if (showIcons && isLandscape() || showHint && isPortrait()) {
            getKeyboardController().reset()
            getKeyboardController().collapse(
                input,
                true,
                CollectionUtils.isNotNullOrEmpty(getKeyboardVm().getImageList())
                        || getKeyboardVm().getStickerModel() != null
                        || CollectionUtils.isNotNullOrEmpty(getKeyboardVm().getAudioList())
            )
            return
        }

        if (isInputToolsAnimatingOrShowing) {
            val oldEmojiVisible = emojiEntry?.visibility == View.VISIBLE
            // With the length limit off, only a face sticker flags the limit; with it on, text
            // over the maximum also does. For example, a maximum of 150 and 151 characters gives
            // true.
            val isInputLimit = if (!HintConfig.isInputLengthLimitEnabled()) {
                hasFaceStickerSetting
            } else {
                val inputLimit = InputLimitConfig.getMaxLength()
                val str = richContent?.toString()
                val inputLength = str?.length ?: 0
                inputLength > inputLimit || hasFaceStickerSetting
            }
            // While active, the text flag is passed only if the emoji entry was not visible
            // before, and a face sticker alone also sets the attachment flag.
            getKeyboardController().updateState(
                true,
                showText && !oldEmojiVisible,
                showHint,
                shouldShowEmojiEntry(),
                shouldShowEmojiForNonFriend(),
                isInputLimit,
                hasFaceStickerSetting
                        || CollectionUtils.isNotNullOrEmpty(getKeyboardVm().getImageList())
                        || getKeyboardVm().getStickerModel() != null
                        || CollectionUtils.isNotNullOrEmpty(getKeyboardVm().getAudioList()),
            )
        } else {
            // With nothing active, the first flag is false, the text flag is always true and the
            // limit flag is false.
            getKeyboardController().updateState(
                false,
                true,
                showHint,
                shouldShowEmojiEntry(),
                shouldShowEmojiForNonFriend(),
                false,
                CollectionUtils.isNotNullOrEmpty(getKeyboardVm().getImageList())
                        || getKeyboardVm().getStickerModel() != null
                        || CollectionUtils.isNotNullOrEmpty(getKeyboardVm().getAudioList()),
            )
        }
    }

    /**
     * Any text in the edit text clears the hint; an empty field takes newHint, or getHintText when
     * newHint is null.
     */
    open fun tryUpdateHint(newHint: String?, isLandscape: Boolean) {
        val input = editText
        if (input != null && !EditTextUtils.getText(
                input,
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaKbbdaD49xe/0lWmck1vanN0SfY25hH5gUcEME/B+h6KN8IKwYL0E98r5UjCapHgXZ3B+haVMP+hgrdLvCTfdXeV60e8Fkue5zGoUPHiSS68=",
                    null
                )
            ).isNullOrEmpty()
        ) {
            editText?.setHint("")
        } else {
            editText?.setHint(newHint ?: getHintText(isLandscape))
        }
        // Builds the trace message for the updated hint
        StringBuilderPool.release(
            StringBuilderPool.obtain().append("tryUpdateHint to ").append(editText?.hint as Any?)
        )
    }
}
