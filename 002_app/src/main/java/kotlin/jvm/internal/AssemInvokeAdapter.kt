/*
 * Holds two untyped captured values and a set of static handlers that each take an adapter
 * instance plus one argument, cast the captured values to the types that handler expects, and act
 * on them. The handlers cover ad landing page timing, audio and camera permission prompts, the AI
 * image edit appearance, comment keyboard binding and sticker selection, a chat game center entry,
 * repost replies, a promotional bubble, a remix banner and visual image search. Several handlers
 * build new AssemInvokeAdapter, TaggedLambda6, CapturedClickListener or CapturedRunnable objects
 * from their captured values plus an integer tag, so one handler wires up the next. Every handler
 * returns Unit except attachCaptionsVideoStartListener, which returns a copied state. Each handler
 * relies on its caller storing the right types in the right slots; a mismatch throws
 * ClassCastException at the cast.
 */
package kotlin.jvm.internal

import app.ui.ViewUtils
import app.ui.AuthorUtils
import app.ui.SettingsManager2
import app.ui.AssemBinding
import app.ui.FragmentUtils3
import app.ui.VisualSearchServiceHolder
import app.ui.ToastBuilder
import app.ui.LocationPermissionHelper
import app.ui.PermissionHelper
import app.ui.BubbleStateManager
import app.ui.UpvoteCache
import app.ui.BubbleConfigProvider
import app.ui.FeatureFlags17
import app.ui.CommentActionEvent
import app.ui.EventParams3
import app.ui.ImServiceHolder
import app.ui.KeyboardState
import app.ui.KeyboardHiddenEvent
import app.ui.StickerInfoParser
import app.ui.Dismissable
import app.ui.DialogBuilder4
import app.ui.BubblePrefs
import app.ui.KeyboardEventArgs
import app.ui.InputEventArgs
import app.ui.B2CRequestBody
import app.ui.ImageEditAiHostHolder
import app.ui.ImageEditPresenter
import app.ui.ActionTypeHolder
import app.ui.MediaPublishController
import app.ui.DarkModeItem
import app.ui.ActionVisitor
import app.ui.BubbleParams
import app.ui.AutoRotationState
import app.ui.FeatureToggle15
import app.ui.IconHolder2
import app.ui.IconDefaults
import app.ui.CommentInputSource
import app.ui.ReplyKeyProvider
import app.ui.AiChatPayloadBuilder
import app.ui.AiChatHost
import app.ui.AppearanceBundle
import app.ui.IconConfig3
import app.ui.PostButtonBuilder
import app.ui.InputAreaBuilder
import app.ui.BubbleSource
import app.ui.DisappearEvent
import app.ui.BannerPlacement
import app.ui.RemixPresenter
import app.ui.AdContext4
import app.ui.ModeSelectedEvent
import app.ui.AdLandingState
import X._02pH
import X._02qW
import X._04r6
import adapters.CapturedClickListener
import adapters.CapturedRunnable
import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.lynx.hybrid.webkit.WebKitView
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ad.model.AdLandingPageConfig
import com.ss.android.ugc.aweme.captionsheet.CaptionsPanelFragment
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.CommonCommentKeyboard
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.KeyboardIconGroupAssem
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.PortraitInputKeyboard
import com.ss.android.ugc.aweme.comment.model.enterFrom
import com.ss.android.ugc.aweme.comment.photocomment.CommentInnerPhotoPageCellAssem
import com.ss.android.ugc.aweme.comment.photocomment.CommentVisualSearchEntryAssem
import com.ss.android.ugc.aweme.creatoredit.CreatorCaptionEditActivity
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.actionbar.SocialActionBarDataFetchAssem
import com.ss.android.ugc.aweme.interactive.task.minigames.GameEffectSelectionConfig
import com.ss.android.ugc.aweme.interactive.task.minigames.GamesCenterEventParams
import com.ss.android.ugc.aweme.upvote.detail.replypanel.list.RepostInteractPanel
import com.ss.android.ugc.tools.data.AIChatPayload
import com.ss.android.ugc.tools.data.GuideAppearance
import com.ss.android.ugc.tools.data.InputAreaAppearance
import com.ss.android.ugc.tools.data.PostButtonAppearance
import com.ss.android.ugc.tools.data.RawIcon
import com.ss.android.ugc.tools.data.TitleBarAppearance
import online.lihon.tiktok.R

/**
 * Function1 adapter whose lambda bodies each read the two captured values.
 */
open class AssemInvokeAdapter : _02pH, Function1<Any?, Any?> {
    /**
     * First captured value, typed only by the handler that reads it, for example a WebKitView, a
     * Context, an AdContext4 or a keyboard.
     */
    @JvmField
    var captured0: Any? = null

    /**
     * Second captured value; slot order differs between handlers, for example the AdContext4 sits
     * here for the audio handlers but in captured0 for onCameraPermissionDeclined.
     */
    @JvmField
    var captured1: Any? = null

    /**
     * Each function receives the adapter explicitly as capture rather than using this, so it reads
     * captured0 and captured1 through that parameter.
     */
    companion object {
        /**
         * Copies two fields from an AdLandingPageConfig: autoJumpInterval, widened to Long,
         * becomes the WebKitView's time interval, and pauseList is stored in the AdLandingState's
         * FLAG_BITS.
         */
        @JvmStatic
        fun applyLandingPageConfig(capture: AssemInvokeAdapter, p1: Any?): Any? {
            var captured0 = capture.captured0
            var captured1 = capture.captured1
            // Casting to the non-null type throws when p1 is null, so neither target is touched in
            // that case.
            val config = p1 as AdLandingPageConfig
            (captured0 as WebKitView).setTimeInterval(config.autoJumpInterval.toLong())
            (captured1 as AdLandingState).FLAG_BITS = config.pauseList
            return Unit
        }

        /**
         * Sends a ModeSelectedEvent for audio with willStartRecord true to the captured callback,
         * then logs with arguments 1 and 1 against the captured ad context.
         */
        @JvmStatic
        fun selectAudioModeAccepted(capture: AssemInvokeAdapter, p1: Any?): Any? {
            var captured0 = capture.captured0
            var captured1 = capture.captured1
            (captured0 as Function1<Any?, Any?>).invoke(ModeSelectedEvent(willStartRecord = true, "audio"))
            LocationPermissionHelper.logEvent(1, 1, captured1 as AdContext4, "audio")
            return Unit
        }

        /**
         * Mirrors the accepted handler but builds the event with willStartRecord false and an
         * extra argument 2, and logs 1 and 0 instead of 1 and 1.
         */
        @JvmStatic
        fun selectAudioModeDeclined(capture: AssemInvokeAdapter, p1: Any?): Any? {
            var captured0 = capture.captured0
            var captured1 = capture.captured1
            (captured0 as Function1<Any?, Any?>).invoke(ModeSelectedEvent(willStartRecord = false, "audio", 2))
            LocationPermissionHelper.logEvent(
                1,
                0,
                captured1 as AdContext4,
                "audio"
            )
            return Unit
        }

        /**
         * Starts a RECORD_AUDIO request through the captured Context and then logs 2 and 1; the
         * request call comes first, so the log is written after it returns.
         */
        @JvmStatic
        fun requestRecordAudioPermission(capture: AssemInvokeAdapter, p1: Any?): Any? {
            var captured0 = capture.captured0
            var captured1 = capture.captured1
            PermissionHelper.requestPermission(
                captured0 as Context,
                "android.permission.RECORD_AUDIO"
            )
            LocationPermissionHelper.logEvent(
                2,
                1,
                captured1 as AdContext4,
                "audio"
            )
            return Unit
        }

        /**
         * Wires both dialog buttons from this adapter's slots: the positive button gets a new
         * adapter holding the same Context and AdContext4 with tag 17, the negative a
         * TaggedLambda6 holding only the AdContext4 with tag 23.
         */
        @JvmStatic
        fun setupAudioPermissionDialogButtons(capture: AssemInvokeAdapter, p1: Any?): Any? {
            val dialog = p1 as DialogBuilder4
            dialog.setPositiveButton(R.string.dof, AssemInvokeAdapter(capture.captured0 as Context, capture.captured1 as AdContext4, 17))
            dialog.setNegativeButton(R.string.dob, TaggedLambda6(capture.captured1 as AdContext4, 23))
            return Unit
        }

        /**
         * Logs 2 and 0 for the camera and resets the icon to IconDefaults.defaultIcon; captured1
         * is nullable, so with no IconHolder2 only the log happens.
         */
        @JvmStatic
        fun onCameraPermissionDeclined(capture: AssemInvokeAdapter, p1: Any?): Any? {
            LocationPermissionHelper.logEvent(
                2,
                0,
                capture.captured0 as AdContext4,
                "camera"
            )
            (capture.captured1 as IconHolder2?)?.setDefaultIcon(IconDefaults.defaultIcon)
            return Unit
        }

        /**
         * Returns a copy of the incoming state whose onVideoStart is a new click listener holding
         * the dark mode item and captions fragment; the input is not changed, so the caller must
         * use the returned value.
         */
        @JvmStatic
        fun attachCaptionsVideoStartListener(capture: AssemInvokeAdapter, p1: Any?): Any? {
            return (p1 as AutoRotationState).copyWith(
                onVideoStart = CapturedClickListener(capture.captured0 as DarkModeItem, capture.captured1 as CaptionsPanelFragment, 15)
            )
        }

        /**
         * Fills the title bar, input area, post button and guide of the bundle and sets the AI
         * chat payload on the captured host; each configurable part is built as a mutable config,
         * passed to a dispatched lambda, then read into an appearance object.
         */
        @JvmStatic
        fun buildAiImagineAppearance(capture: AssemInvokeAdapter, p1: Any?): Any? {
            val bundle = p1 as AppearanceBundle
            // When no AI host exists or it reports null, the value falls back to R.string.fu0, the
            // same resource the guide text uses below.
            val aiCount = ImageEditAiHostHolder.getAiHost()?.getAiEditCount() ?: R.string.fu0

            // title bar
            val titleConfig = IconConfig3(aiCount)
            // The lambda runs before icon, showClose and showTitle are read, so anything it sets
            // on titleConfig reaches the title bar; reordering would use the config's defaults.
            LambdaDispatcher4.getArr(84).invoke(titleConfig)
            bundle.titleBar = TitleBarAppearance(
                aiImagineEditNumber = aiCount,
                icon = titleConfig.icon,
                showClose = titleConfig.showClose,
                showTitle = titleConfig.showTitle
            )

            // input area
            val inputConfig = InputAreaBuilder()
            // Only the placeholder is taken from the input config; blockedText is always null.
            LambdaDispatcher4.getArr(85).invoke(inputConfig)
            bundle.inputArea = InputAreaAppearance(
                placeholder = inputConfig.placeholder,
                blockedText = null
            )

            val p = (capture.captured0 as AiChatHost)
            val payloadBuilder = AiChatPayloadBuilder()
            // The presenter-backed lambda fills prompt and images on the builder before they are
            // copied into the payload.
            TaggedLambda6(capture.captured1 as ImageEditPresenter, 49).invoke(payloadBuilder)
            // An empty image list becomes null, so the payload carries either at least one image
            // or none at all.
            p.payload = AIChatPayload(
                messagePrompt = payloadBuilder.prompt,
                images = payloadBuilder.images
                    .ifEmpty { null }
            )

            // post button
            val postTitle: Int? = R.string.fft
            // The same title resource is passed to the builder and reused as titleRes, so the
            // dispatched lambda contributes only bgRes to the post button.
            val postConfig = PostButtonBuilder(postTitle)
            LambdaDispatcher4.getArr(86).invoke(postConfig)
            bundle.postButton = PostButtonAppearance(
                titleRes = postTitle,
                bgRes = postConfig.bgRes
            )

            // guide
            bundle.guide = GuideAppearance(
                text = R.string.fu0,
                actionText = R.string.fdb,
                icon = RawIcon(
                    lightRes = R.raw.icon_bitmap_ai_imagine_light_fill,
                    darkRes = R.raw.icon_bitmap_ai_imagine_dark_fill
                ),
                false,
                false
            )
            return Unit
        }

        /**
         * Binds the captured comment keyboard into the incoming Assembler using the dispatched
         * lambda for slot 401.
         */
        @JvmStatic
        fun bindCommentKeyboard(capture: AssemInvokeAdapter, p1: Any?): Any? {
            (p1 as Assembler).bind(capture.captured0 as CommonCommentKeyboard, LambdaDispatcher4.getArr(401))
            return Unit
        }

        /**
         * Sets the shared boolean holder to true when the keyboard reports empty callbacks or the
         * state is anything other than hidden; it never writes false, so an earlier true stays.
         */
        @JvmStatic
        fun checkKeyboardState(capture: AssemInvokeAdapter, p1: Any?): Any? {
            val keyboardState = p1 as KeyboardState
            // Example: non-empty callbacks with a hidden state match neither branch and leave the
            // holder as it was.
            if ((capture.captured0 as CommonCommentKeyboard).emptyCallbacks) {
                (capture.captured1 as _04r6).element = true
            } else if (keyboardState.state != KeyboardHiddenEvent) {
                (capture.captured1 as _04r6).element = true
            }
            return Unit
        }

        /**
         * Does nothing unless a host activity is found for the action bar assem; otherwise a
         * setting value of exactly 1 opens the game center route, and any other value, including
         * the default 0, opens group shot instead.
         */
        @JvmStatic
        fun openGameCenterEntry(capture: AssemInvokeAdapter, p1: Any?): Any? {
            val activity = FragmentUtils3.findHostActivity(capture.captured0 as SocialActionBarDataFetchAssem)
            activity?.let {
                val session = capture.captured1 as SessionInfo
                if (SettingsManager2.getInstance().getIntValue(
                        31744,
                        0,
                        "im_enable_game_center_entrance",
                        true
                    ) == 1
                ) {
                    val conversationId = session.getConversationId()
                    val chatType = session.getChatType()
                    // uid and followStatus are null when the session is not a B2CRequestBody or
                    // has no from user; they are passed on as null.
                    val uid = (session as? B2CRequestBody)?.getFromUser()?.getUid()
                    val followStatus = (session as? B2CRequestBody)?.getFromUser()?.getFollowStatus()
                    // The selection panel config is attached before open is called, so the opened
                    // page receives conversation, chat type, uid and event parameters together.
                    val route: SmartRoute = SmartRouter.buildRoute(it, "//im/game/gamescenter")
                    route.withParam(
                        "game_effect_template_selection_panel_config",
                        GameEffectSelectionConfig(
                            conversationId,
                            chatType,
                            uid,
                            GamesCenterEventParams("chat_game_center", "game_battle_action_bar", followStatus)
                        )
                    )
                    route.open()
                } else {
                    // The group shot path passes the from user itself as well as its uid, with the
                    // action bar as placement.
                    ImServiceHolder.service.getGroupShotService().let { mediaPublish: MediaPublishController ->
                        mediaPublish.openGroupShot(
                            it,
                            session.getConversationId(),
                            (session as? B2CRequestBody)?.getFromUser()?.getUid(),
                            (session as? B2CRequestBody)?.getFromUser(),
                            session.getChatType(),
                            BannerPlacement.ACTION_BAR
                        )
                    }
                }
            }
            return Unit
        }

        /**
         * Acts only when the feature flag is on and the event carries an upvote; action types 0
         * and 1 open the reply, 2 checks for a matching author upvote, 3 replies to the upvote's
         * user, and any other type does nothing.
         */
        @JvmStatic
        fun handleRepostInteraction(capture: AssemInvokeAdapter, p1: Any?): Any? {
            val event = p1 as CommentActionEvent
            val model = (capture.captured0 as RepostInteractPanel).getListViewModel()
            val actionType = (capture.captured1 as ActionTypeHolder).type
            val struct = event.upvote
            if (FeatureFlags17.isEnabled()) {
                when (actionType) {
                    0, 1 -> {
                        struct?.let {
                            model.openReply(it)
                        }
                    }
                    2 -> {
                        struct?.let { upvote: UpvoteStruct ->
                            val aid = model.aweme?.getAid()
                            /**
                             * The filtered upvotes are looked up by the current aweme id, which
                             * may be null when the model has no aweme.
                             */
                            val upvoteAogList = UpvoteCache.getFilteredUpvotes(aid)
                            // An author's upvote with the same key opens the existing reply
                            val hasAuthor = upvoteAogList?.commentUpvotes.orEmpty().any {
                                // Matches need both an author user and an equal reply key; a null
                                // or empty cached list yields false, which leads to replyTo below.
                                AuthorUtils.isAuthorUser(it.user) && ReplyKeyProvider.keyOf(it) == ReplyKeyProvider.keyOf(upvote)
                            }
                            if (hasAuthor) {
                                model.openReply(upvote)
                            } else {
                                // The uid passed is null when the upvote has no user.
                                model.replyTo(upvote, upvote.user?.getUid())
                            }
                        }
                    }
                    3 -> {
                        struct?.let {
                            model.replyTo(it, it.user?.getUid())
                        }
                    }
                }
            }
            return Unit
        }

        /**
         * Both buttons carry the caption edit activity; the positive one also carries the captured
         * Function0 in a new adapter with tag 34, while the negative uses TaggedLambda6 with tag
         * 108.
         */
        @JvmStatic
        fun setupCaptionEditDialogButtons(capture: AssemInvokeAdapter, p1: Any?): Any? {
            val dialog = p1 as DialogBuilder4
            dialog.setPositiveButton(R.string.fux, AssemInvokeAdapter(capture.captured0 as CreatorCaptionEditActivity, capture.captured1 as Function0<*>, 34))
            dialog.setNegativeButton(R.string.fuw, TaggedLambda6(capture.captured0 as CreatorCaptionEditActivity, 108))
            return Unit
        }

        /**
         * Builds bubble parameters and hands them to the visitor; icon and icon tint are set only
         * while the bubble state is enabled, while text, text color and click listener are always
         * set.
         */
        @JvmStatic
        fun buildBubbleParams(capture: AssemInvokeAdapter, p1: Any?): Any? {
            val visitor = p1 as ActionVisitor
            val params = BubbleParams()
            val clickedRef = capture.captured0 as _04r6
            val source = capture.captured1 as BubbleSource
            if (BubbleStateManager.state.enabled) {
                // The feature toggle picks between the upward arrow icon and the fire icon.
                params.iconRes = if (FeatureToggle15.enabled) {
                    R.raw.icon_arrow_broken_line_up
                } else {
                    R.raw.icon_fire_3_fill
                }
                params.iconTint = R.attr.ed
            }
            params.text = BubbleStateManager.state.text
            params.textColor = R.attr.ed
            // The click listener is built from the same _04r6 holder that onBubbleDismissed reads
            // as the clicked flag, plus the bubble source.
            params.listener = CapturedClickListener(clickedRef, source, 86)
            visitor.show(params)
            return Unit
        }

        /**
         * Records why the bubble went away, with reason "1" when clicked and "3" otherwise, stamps
         * hiddenAt, sends a disappear event and finally dismisses the captured Dismissable.
         */
        @JvmStatic
        fun onBubbleDismissed(capture: AssemInvokeAdapter, p1: Any?): Any? {
            val clicked = (capture.captured0 as _04r6).element
            // Track consecutive unclicked (restored from storage on first use)
            val reason = if (clicked) {
                "1"
            } else {
                run {
                    val timesKey = BubblePrefs.formatKey("bubble_consecutive_unclicked_times_%s")
                    // A count of -1 marks the in-memory value as not yet loaded; it is then read
                    // once from the store, defaulting to 0.
                    if (BubblePrefs.consecutiveUnclicked == -1) {
                        BubblePrefs.consecutiveUnclicked = BubblePrefs.store.getInt(timesKey, 0)
                    }
                    BubblePrefs.consecutiveUnclicked++
                    if (BubblePrefs.consecutiveUnclicked >= BubbleConfigProvider.config().bubbleMaxConsecutiveUnclicked) {
                        // Example: with a maximum of 3 and a stored count of 2, this dismissal
                        // makes it 3, so the exit time is saved and the count resets to 0, which
                        // is what gets persisted.
                        val exitTs = BubblePrefs.nowMillis()
                        val exitKey = BubblePrefs.formatKey("bubble_exit_time_%s")
                        BubblePrefs.lastExitTime = exitTs
                        BubblePrefs.consecutiveUnclicked = 0
                        BubblePrefs.store.storeLong(exitKey, exitTs)
                    }
                    // Persist the consecutive unclicked count
                    BubblePrefs.store.storeInt(timesKey, BubblePrefs.consecutiveUnclicked)
                }
                "3"
            }
            // hiddenAt is written before the duration is computed, so the check below sees this
            // dismissal's time.
            BubbleStateManager.state = BubbleStateManager.state.copy(
                hiddenAt = BubbleStateManager.currentTimestamp(),
                reason = reason
            )
            // Track: disappear
            val state = BubbleStateManager.state
            // A duration is sent only when both timestamps are positive and hidden is later than
            // shown, for example shown 1000 and hidden 1500 gives "500"; otherwise the field is
            // left blank.
            val errorCode = if (state.shownAt > 0 && state.hiddenAt > 0 && state.hiddenAt > state.shownAt) {
                (state.hiddenAt - state.shownAt).toString()
            } else {
                ""
            }
            val event = DisappearEvent()
            event.put("disappear_duration", errorCode)
            event.put("disappear_reason", state.reason)
            // The event is sent before dismiss runs.
            event.send()
            (capture.captured1 as Dismissable).dismiss()
            return Unit
        }

        /**
         * Tracks a close click only when the numeric argument equals 2; the captured Dismissable
         * is dismissed for every value, and a non-Number argument throws before that.
         */
        @JvmStatic
        fun onRemixBannerClosed(capture: AssemInvokeAdapter, p1: Any?): Any? {
            if ((p1 as Number).toInt() == 2) {
                val presenter = capture.captured0 as RemixPresenter
                val params = EventParams3()
                params.put("action_type", "close")
                presenter.getEventTracker()?.track(
                    params,
                    "ttcrt_remix_inform_banner_click"
                )
            }
            (capture.captured1 as Dismissable).dismiss()
            return Unit
        }

        /**
         * Passes the parsed sticker, keyword and index to the keyboard; then either posts the
         * keyboard runnable tagged 13 on the main looper after 300 ms, when the source is
         * dm_sticker_search or the flag is true, or resets the input source to CommentInputSource.
         */
        @JvmStatic
        fun applyStickerSelection(capture: AssemInvokeAdapter, p1: Any?): Any? {
            val it = p1 as Boolean
            (capture.captured0 as PortraitInputKeyboard).onStickerSelected(StickerInfoParser.parseSticker(capture.captured1 as KeyboardEventArgs), (capture.captured1 as KeyboardEventArgs).keyword, (capture.captured1 as KeyboardEventArgs).index)
            if ((capture.captured1 as KeyboardEventArgs).inputSource.getValue() == "dm_sticker_search" || it) {
                ViewUtils.postDelayed(300L, BPEAHandler(Looper.getMainLooper()), CapturedRunnable(capture.captured0 as PortraitInputKeyboard, 13))
            } else {
                (capture.captured0 as PortraitInputKeyboard).keyboardVm.setInputSource(CommentInputSource, false)
            }
            return Unit
        }

        @JvmStatic
        fun applyInputStickerSelection(capture: AssemInvokeAdapter, p1: Any?): Any? {
            // Same flow for input events but with no index, and only the boolean flag chooses
            // between the delayed runnable tagged 14 and resetting the input source.
            val it = p1 as Boolean
            (capture.captured0 as PortraitInputKeyboard).onStickerSelected(StickerInfoParser.parseInputSticker(capture.captured1 as InputEventArgs), (capture.captured1 as InputEventArgs).keyword, null)
            if (it) {
                ViewUtils.postDelayed(300L, BPEAHandler(Looper.getMainLooper()), CapturedRunnable(capture.captured0 as PortraitInputKeyboard, 14))
            } else {
                (capture.captured0 as PortraitInputKeyboard).keyboardVm.setInputSource(CommentInputSource, false)
            }
            return Unit
        }

        /**
         * Registers the keyboard with the captured Assembler first, then points the binding at
         * KeyboardIconGroupAssem and the keyboard's container layout.
         */
        @JvmStatic
        fun registerKeyboardIconGroup(capture: AssemInvokeAdapter, p1: Any?): Any? {
            val binding = p1 as AssemBinding
            (capture.captured0 as Assembler).register(capture.captured1 as PortraitInputKeyboard, LambdaDispatcher4.getArr(93))
            binding.assemClass = _02qW.LIZ(KeyboardIconGroupAssem::class.java)
            binding.container = (capture.captured1 as PortraitInputKeyboard).containerLayout
            return Unit
        }

        /**
         * Attaches the photo page cell assem with a TaggedLambda6 holding the captured view.
         */
        @JvmStatic
        fun attachPhotoPageCell(capture: AssemInvokeAdapter, p1: Any?): Any? {
            (p1 as Assembler).attach(capture.captured0 as CommentInnerPhotoPageCellAssem, TaggedLambda6(capture.captured1 as View, 86))
            return Unit
        }

        /**
         * Clears loading and restores the search view to enabled at full alpha in both outcomes; a
         * bitmap starts an image search, a null bitmap shows a toast, and each needs a host
         * activity to do more than the reset.
         */
        @JvmStatic
        fun onVisualSearchBitmapReady(capture: AssemInvokeAdapter, p1: Any?): Any? {
            val bitmap = p1 as Bitmap?
            val assem = capture.captured0 as CommentVisualSearchEntryAssem
            assem.loading = false
            assem.searchView?.isEnabled = true
            assem.searchView?.let { view: View ->
                ViewUtils.setAlpha(view, 1.0f)
            }
            if (bitmap != null) {
                FragmentUtils3.findHostActivity(assem)?.let {
                    val service = VisualSearchServiceHolder.getService()
                    // Fall back to the comment context source when the search params carry no enter-from
                    val enterFrom = assem.getSearchViewModel()?.getEnterFrom()?.takeIf { from -> from.isNotEmpty() }
                        ?: assem.contextSourceDelegate.getValue(assem).enterFrom()
                    service.onImageSearched(it, bitmap, capture.captured1 as Aweme, enterFrom)
                }
            } else {
                FragmentUtils3.findHostActivity(assem)?.let {
                    val toast = ToastBuilder(it)
                    toast.setText(R.string.glk)
                    toast.show()
                }
            }
            return Unit
        }
    }

}
