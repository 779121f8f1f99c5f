/*
 * Routes each value a flow delivers to one handler, picked by the `kind` fixed at construction,
 * and that handler casts `target` to the receiver it expects: a captions fragment, a comment
 * translation binder or view model, an inbox widget container, an AI chat component, an action bar
 * assem, a downstream collector or a state flow. Kinds 5, 12 to 15, 17 and 19 filter or project
 * the value and forward it to a downstream `FlowCollector`, kind 29 mirrors it into a
 * `MutableStateFlow`, and the rest act on the receiver directly. Most handlers change fields or
 * call methods on `target`, so the collector shares state with its receiver for as long as
 * collection runs. Kind 28 is the largest: it turns a loaded list of button configs into action
 * bar entries and publishes them in a single assignment. A `kind` outside 0 to 29 makes `emit` do
 * nothing, while a `target` or value of the wrong type fails its cast and throws.
 */
package Y

import android.view.View
import app.ui.AccountServices
import app.ui.ActionBarClickHandler
import app.ui.ActionBarConfigLoaded
import app.ui.ActionBarConfigState
import app.ui.ActionBarEntry
import app.ui.ActionBarIcon
import app.ui.ActionBarItem
import app.ui.ActionBarItemKey
import app.ui.ActionBarItems
import app.ui.ActionBarLoadEmpty
import app.ui.ActionBarLoadFailed
import app.ui.ActionBarLoadResult
import app.ui.ActionBarLoaded
import app.ui.ActionBarLoading
import app.ui.ActionBarTapAction
import app.ui.ActionBarTitle
import app.ui.AgentCommandEvent
import app.ui.AgentCommandMobEvent
import app.ui.AiChatActionBarMonitor
import app.ui.AiChatActionBarViewModel
import app.ui.AiChatInputFeatureComponent
import app.ui.AiGenerationTracker
import app.ui.AiTheaterEvents
import app.ui.AiTheaterServices
import app.ui.AssemHosts
import app.ui.AssemItems
import app.ui.AuthorTranslationGate
import app.ui.AutoCaptionSettings
import app.ui.AutoDubbingServices
import app.ui.BuiltinIconActionItem
import app.ui.CaptionExpandRequest
import app.ui.CaptionShowReason
import app.ui.CaptionToastConfig
import app.ui.CaptionViewModels
import app.ui.CaptionsPanelConfig
import app.ui.ChatActionEvent
import app.ui.ChatLog
import app.ui.ChatRoomData
import app.ui.ChatroomAbilityHolder
import app.ui.CommentContentBinder
import app.ui.CommentKinds
import app.ui.CommentTextBuilder
import app.ui.CommentTranslationBinder
import app.ui.CommentTranslationFlags
import app.ui.CommentTranslationMob
import app.ui.CommentTranslationRequest
import app.ui.CommentTranslationResult
import app.ui.CommentTranslationToggleEvent
import app.ui.CommentTranslationViewModel
import app.ui.ContactApis
import app.ui.ContextUtils
import app.ui.ConversationInfoStore
import app.ui.DarkModeUtils
import app.ui.DurationUtils
import app.ui.EffectAction
import app.ui.EffectEntryReady
import app.ui.EffectEntryState
import app.ui.EmojiActionItem
import app.ui.EmojiSchemaAction
import app.ui.EmptyMixStudioEntry
import app.ui.EmptySelection
import app.ui.FeatureStatus
import app.ui.FortuneCookieAction
import app.ui.GoLiveAction
import app.ui.GreetingCardAction
import app.ui.GroupPollAction
import app.ui.GroupRoles
import app.ui.GroupShotAction
import app.ui.GroupShotSettings
import app.ui.IconDrawableSpec
import app.ui.InboxCountState
import app.ui.InboxLog
import app.ui.InputPanelEvent
import app.ui.InputTextMode
import app.ui.LabelEventAction
import app.ui.LightInteractionAction
import app.ui.LightInteractionServices
import app.ui.LiveHostState
import app.ui.MasterTranslationToggleEvent
import app.ui.MutualFeedScene
import app.ui.PanelExpandState
import app.ui.PhotoSwapAction
import app.ui.PhotoSwapTexts
import app.ui.PlayoffAction
import app.ui.PromptChipItem
import app.ui.Rounding
import app.ui.SchemaOpenAction
import app.ui.ServiceLookup
import app.ui.SharedFeedAction
import app.ui.SharedFeedActionItem
import app.ui.ShowOriginalEvent
import app.ui.ShowTranslationEvent
import app.ui.SingleChatSessionInfo
import app.ui.SocialFeatureState
import app.ui.StickerAiServices
import app.ui.StickerSendAction
import app.ui.StickerSendScene
import app.ui.StickerStoreAction
import app.ui.StreakPetAction
import app.ui.StreakPetServices
import app.ui.StringBuilderPool
import app.ui.ToastBuilder
import app.ui.TranslationLoading
import app.ui.TranslationLoadingHost
import app.ui.TranslationOriginal
import app.ui.TranslationOverride
import app.ui.TranslationOverrideEvent
import app.ui.TranslationState
import app.ui.TranslationTranslated
import app.ui.TranslationUiExperiment
import app.ui.UiUnits
import app.ui.UserServiceImpl
import app.ui.VibeEntranceServices
import app.ui.VibeEntranceState
import app.ui.VibeFeedConfig
import app.ui.VideoShareAction
import app.ui.VideoTranslationHelper
import app.ui.WatchLiveAction
import app.ui.WatchLiveActionItem
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC
import com.ss.android.ugc.aweme.autocaption.refactor.CLACaptionAssemV2
import com.ss.android.ugc.aweme.captionsheet.BaseCaptionSheetFragment
import com.ss.android.ugc.aweme.captionsheet.CaptionsPanelFragment
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenPrompt
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.actionbar.common.viewmodel.LiveEventActionBarViewModel
import com.ss.android.ugc.aweme.im.chatroom.api.actionbar.ActionBarButtonType
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.actionbar.SocialActionBarDataFetchAssem
import com.ss.android.ugc.aweme.inbox.followerv2.FollowerUserCardWidgetContainer
import com.ss.android.ugc.aweme.inbox.followerv2.FollowerWidgetContainer
import com.ss.android.ugc.aweme.inbox.widget.v2.InboxWidgetStatus
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.notification.v2.NotificationFragmentV2
import com.ss.android.ugc.aweme.notification.v2.widget.container.NotificationUserCardWidgetContainer
import com.ss.android.ugc.aweme.tako.aivideo.detail.vm.AiVideoViewModel
import com.ss.android.ugc.aweme.translation.ui.AutoDubbingConsumptionLabelAssemV1
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import online.lihon.tiktok.R

/**
 * `target` is the receiver the chosen handler casts to, and `kind` picks the handler. One instance
 * therefore serves a single purpose, and the pair must match: a kind 8 emitter needs a
 * `CommentTranslationBinder` target, for example, or every emit throws a ClassCastException.
 */
class MultiStepEmitter(
    var target: Any?,
    val kind: Int
) : FlowCollector<Any?> {
    /**
     * Runs once for each value the upstream flow emits. It is a suspend function because the
     * forwarding kinds call `emit` on a downstream collector, and that call can suspend until the
     * downstream has handled the value.
     */
    override suspend fun emit(value: Any?) {
        // Each `kind` from 0 to 29 has its own branch, and any other value falls into the empty
        // `else` branch, so the emitted value is dropped without error.
        when (kind) {
            0 -> {
                // Kind 0 handles a master translation switch change for the captions panel. A
                // value of any other type fails this cast and throws.
                val event = value as MasterTranslationToggleEvent
                val fragment = target as CaptionsPanelFragment
                // The master translation menu item may be absent; the safe call then skips the
                // check-state update, but the turn-on or turn-off and the toasts below still run.
                fragment.masterTranslationItem?.update { it.isChecked = event.enabled }
                // The text is assembled in a builder taken from `StringBuilderPool`, and the
                // result of `release` is what gets logged.
                fragment.logger().info(
                    StringBuilderPool.release(
                        StringBuilderPool.acquire().append("CaptionsPanelFragment onMasterTranslationToggleStatusChanged: ")
                            .append(event.enabled)
                    )
                )
                // The new switch state decides which branch runs: `true` turns master translation
                // on, `false` turns it off.
                val isOn = event.enabled
                // Suppression is read once and used by both branches, so at most one toast appears
                // for each toggle event.
                val toastSuppressed = CaptionToastConfig.isToastSuppressed()
                // The two branches mirror each other and differ only in the fragment method they
                // call and the string resource shown in the toast.
                if (isOn) {
                    // The fragment is switched over before the toast is built, so the toast
                    // follows a change that has already happened.
                    fragment.turnOnMasterTranslation()
                    if (!toastSuppressed) {
                        // A fresh `ToastBuilder` bound to the fragment is made for each toast; no
                        // builder is kept between events.
                        val toast = ToastBuilder(fragment)
                        toast.setText(2131829128)
                        toast.show()
                    }
                } else {
                    // Off path: the fragment turns translation off, then shows a toast with a
                    // different string resource unless toasts are suppressed.
                    fragment.turnOffMasterTranslation()
                    if (!toastSuppressed) {
                        val toast = ToastBuilder(fragment)
                        toast.setText(2131829127)
                        toast.show()
                    }
                }
                // Availability is computed from the item in the panel params. When `panelParams`,
                // its `item` or the aweme is null, the helper receives null.
                val translationAvailable =
                    VideoTranslationHelper.isTranslationAvailable(fragment.panelParams?.item?.getAweme())
                // The language row is enabled only when translation is available for the current
                // aweme, whatever the master switch now says.
                fragment.translationLanguageItem?.update { it.isEnabled = translationAvailable }
                // The current language is passed back to the fragment so the row's displayed value
                // is refreshed after the toggle.
                fragment.updateTranslationLanguage(fragment.translationLanguage)
                // When the language toggle config is on, the row is updated again: the enabled
                // state is read once more and the check state is set from whether translation is
                // enabled for this aweme.
                if (CaptionsPanelConfig.languageToggleEnabled) {
                    // Read again rather than reused from `translationAvailable`, so this block
                    // reflects the helper's state after `updateTranslationLanguage` has run.
                    val available =
                        VideoTranslationHelper.isTranslationAvailable(fragment.panelParams?.item?.getAweme())
                    val enabledForAweme =
                        VideoTranslationHelper.isTranslationEnabled(fragment.panelParams?.item?.getAweme())
                    // A single `update` call sets both flags, so the row gets its enabled and
                    // checked states together.
                    fragment.translationLanguageItem?.update {
                        it.isEnabled = available
                        it.isChecked = enabledForAweme
                    }
                }
            }

            // Kinds 1, 2 and 3 clear the loading indicator on a `TranslationLoadingHost` for any
            // value emitted; the value itself is not read.
            1 -> {
                (target as TranslationLoadingHost).setLoading(false)
            }

            // Same handling as kind 1: whatever value arrives, loading on the host is set to
            // false.
            2 -> {
                (target as TranslationLoadingHost).setLoading(false)
            }

            // Same handling as kinds 1 and 2; the host only needs to be a
            // `TranslationLoadingHost`.
            3 -> {
                (target as TranslationLoadingHost).setLoading(false)
            }

            // Kind 4 asks a caption assem to show its caption in response to an expand request.
            4 -> {
                // A null value returns early without touching the assem, while a non-null value of
                // another type still fails the cast.
                val request = value as CaptionExpandRequest? ?: return
                // The request's aweme id is compared with the id the caption view model holds, so
                // requests meant for another video are ignored.
                val awemeId = request.awemeId
                // The view model is fetched here for the id comparison; the panel check below
                // calls `captionViewModel()` on the assem again.
                val viewModel = (target as CLACaptionAssemV2).captionViewModel()
                // Both conditions must hold: the request is for the aweme the view model currently
                // shows, and the caption sheet is EXPANDED. With the same id but a collapsed
                // sheet, nothing happens.
                if (awemeId == CaptionViewModels.currentAwemeId(viewModel) &&
                    (target as CLACaptionAssemV2).captionViewModel().panelState().sheet.expandState == PanelExpandState.EXPANDED
                ) {
                    // Asks the caption settings whether the caption is already shown for this
                    // item's aweme, starting from the default visibility.
                    val captionShown = AutoCaptionSettings.isCaptionShown(
                        (AssemItems.itemOf(target as CLACaptionAssemV2) as VideoItemParams).getAweme(),
                        AutoCaptionSettings.defaultVisibility()
                    )
                    (target as CLACaptionAssemV2).showCaption(
                        if (captionShown) null else CaptionShowReason.LAND_ON_ITEM,
                        request.payload
                    )
                }
            }

            // Kind 5 acts as a filter placed in front of another collector held in `target`.
            5 -> {
                // Only chat action events are forwarded downstream.
                if (value is ChatActionEvent) {
                    (target as FlowCollector<Any?>).emit(value)
                }
            }

            // Kind 6 passes new caption text to a caption sheet fragment. The value must be a
            // non-null String, or the cast throws.
            6 -> {
                (target as BaseCaptionSheetFragment).onCaptionTextUpdated(value as String)
            }

            // Kind 7 only reflects the comment translation toggle in the panel and logs it; it
            // does not switch comment translation on or off.
            7 -> {
                // The event carries the new `enabled` flag and a `data` field, and both appear in
                // the log line below.
                val event = value as CommentTranslationToggleEvent
                val fragment = target as CaptionsPanelFragment
                // When the comment translation row is absent, only the log call runs.
                fragment.commentTranslationItem?.update { it.isChecked = event.enabled }

                (target as CaptionsPanelFragment).logger()
                    .info(
                        StringBuilderPool.release(
                            StringBuilderPool.acquire()
                                .append("CaptionsPanelFragment alwaysTranslateCommentToggle onCommentsTranslationToggleStatusChanged: ")
                                .append(event.enabled).append(" data: ").append(event.data)
                        )
                    )
            }

            // Kind 8 reacts to translation state changes for a single comment, through the binder
            // that shows the comment's translation label.
            8 -> {
                val state = value as TranslationState
                // The binder holds the aweme, the views and the callbacks this branch uses.
                val binder = target as CommentTranslationBinder

                // The user service is cast to `UserServiceImpl` to ask whether the aweme's author
                // is the current user; any other implementation fails the cast.
                val service = AccountServices.userService()
                val authorUid = binder.aweme?.getAuthorUid()
                // The gate's decision rests on whether the viewer is the author. When it
                // restricts, the binder shows only hints and clears the label state; otherwise the
                // full state is applied.
                if (AuthorTranslationGate.isRestricted((service as UserServiceImpl).isCurrentUser(authorUid))) {
                    // While translating under the restriction, a hint string is passed to
                    // `onHintChanged`. It is null when the translation view or its context is
                    // null.
                    if (state == TranslationLoading) {
                        binder.onHintChanged?.invoke(binder.translationView?.context?.getString(2131829609))
                    }
                    // An original state reached after an error clears the hint by passing null. An
                    // original state without `afterError` leaves any hint in place.
                    if (state is TranslationOriginal && state.afterError) {
                        binder.onHintChanged?.invoke(null)
                    }
                    // The label's state is always cleared on the restricted path, whatever the
                    // incoming state.
                    binder.translationLabel()?.setTranslationState(null)
                } else {
                    // When comment translation is switched off as a whole, null is applied in
                    // place of the state; otherwise the incoming state is passed through
                    // unchanged.
                    val shownState = if (!CommentTranslationFlags.isTranslationOff()) state else null
                    // The second argument is passed as `true` every time this branch applies a
                    // state.
                    binder.applyState(shownState, true)
                    // The spinner appears only when four conditions hold: the state is loading,
                    // the UI experiment is on, and translation is off neither for this aweme nor
                    // as a whole. In every other case, including a non-loading state,
                    // `hideLoading` runs.
                    if (state == TranslationLoading && TranslationUiExperiment.isEnabled() &&
                        !CommentTranslationFlags.isTranslationOffFor(binder.aweme) && !CommentTranslationFlags.isTranslationOff()
                    ) {
                        // The loading view may be absent, in which case nothing is shown.
                        binder.loadingView()?.setLoading(true)
                    } else {
                        binder.hideLoading()
                    }
                }
            }

            // Kind 9 applies a finished translation result to the comment the binder is currently
            // showing.
            9 -> {
                // The value must be a `CommentTranslationResult`; its `cid` identifies the comment
                // it belongs to.
                val result = value as CommentTranslationResult
                val comment = (target as CommentTranslationBinder).comment
                // Results for a different comment are dropped, which covers a binder that has been
                // reused for another comment before the result came back. When the ids match,
                // `replaceInPlace` is set back to false after all of the handling below.
                if (comment != null && result.cid == comment.getCid()) {
                    val binder = target as CommentTranslationBinder
                    // The result is stored on the binder whether it succeeded or failed.
                    binder.lastResult = result
                    // Success requires both the flag and a non-null translated text; a successful
                    // result with null text takes the restore path below.
                    if (result.success && result.translatedText != null) {
                        // The comment is read again from the binder rather than reused from the
                        // guard; a null here skips all translation rendering.
                        val translatedComment = binder.comment
                        if (translatedComment != null) {
                            // The comment model is marked as translated before any view work, so
                            // `onTranslated` and the listener see the updated flag.
                            translatedComment.setTranslated(true)
                            binder.onTranslated?.invoke()
                            // Under the experiment, a visible translation view that is not
                            // replacing in place is switched to the translated state without a
                            // refresh. The text itself is bound by the content binder below.
                            if (TranslationUiExperiment.isEnabled() && binder.isTranslationViewShown() && !binder.replaceInPlace) {
                                binder.translationView?.setTranslationStateWithoutRefresh(TranslationTranslated)
                            }
                            // True when the current user wrote the aweme. It feeds both the hint
                            // gate and `bindTranslated`.
                            val isAuthor = (AccountServices.userService() as UserServiceImpl)
                                .isCurrentUser(binder.aweme?.getAuthorUid())
                            // Example: the binder wants the author hint and the gate restricts for
                            // this viewer, so the hint is a string resource; if either is false
                            // the hint is null.
                            val hint =
                                if (binder.shouldShowAuthorHint() && AuthorTranslationGate.isRestricted(isAuthor)) {
                                    binder.context.getString(2131829608)
                                } else {
                                    null
                                }
                            // Without a content binder the translated text is not rendered, but
                            // the listener below is still notified.
                            val contentBinder = binder.contentBinder
                            if (contentBinder != null) {
                                // Both values must be non-null here; `requireNotNull` throws
                                // IllegalArgumentException if `textExtras` is missing from a
                                // successful result.
                                val translatedText = requireNotNull(result.translatedText)
                                val textExtras = requireNotNull(result.textExtras)
                                val context = binder.context
                                // `replaceInPlace` chooses the rendering: false binds the
                                // translation alongside the comment, true clears the current
                                // translation and replaces the content.
                                val animate = !binder.replaceInPlace
                                // Logging data for the comment's position, level, entry source,
                                // author and group id. The same fields are gathered again on the
                                // restore path.
                                val mob = CommentTranslationMob(
                                    binder.commentIndex,
                                    binder.commentLevel,
                                    binder.enterFrom,
                                    binder.aweme?.getAuthorUid(),
                                    binder.aweme?.getGroupId()
                                )
                                // The display text is built from the comment, the translated text
                                // and the extras, with the flag set to true for the translated
                                // variant.
                                val text = CommentTextBuilder.buildTranslatedText(
                                    translatedComment, translatedText, textExtras, true, context
                                )
                                // The text extras are built from the same inputs, with the flag
                                // set to true in the last position this time.
                                val extras = CommentTextBuilder.buildTextExtras(
                                    translatedComment, translatedText, textExtras, context, true
                                )
                                if (animate) {
                                    // Under the experiment the bind is posted to run later, after
                                    // the current work on the content binder; without it the bind
                                    // runs at once.
                                    if (TranslationUiExperiment.isEnabled()) {
                                        contentBinder.post {
                                            contentBinder.bindTranslated(translatedComment, text, extras, isAuthor, hint, mob)
                                        }
                                    } else {
                                        contentBinder.bindTranslated(translatedComment, text, extras, isAuthor, hint, mob)
                                    }
                                } else {
                                    // The old translated content is cleared before the replacement
                                    // is bound, so the two never show together.
                                    contentBinder.clearTranslated()
                                    contentBinder.bindReplaced(translatedComment, text, extras, hint, mob)
                                }
                            }
                            // The listener hears of the translation after the views have been
                            // bound or the bind has been posted.
                            binder.listener?.onCommentTranslated(translatedComment)
                        }
                    } else {
                        // Restore path: a failed result, or a success with no text, puts the
                        // comment back to its original text.
                        val restoredComment = binder.comment
                        if (restoredComment != null) {
                            // The translated flag is cleared first, and the listener is then told
                            // of the restore.
                            restoredComment.setTranslated(false)
                            binder.listener?.onCommentRestored(restoredComment)
                            // A full rebuild of the original text happens only under the
                            // experiment when not replacing in place; otherwise the else branch
                            // only requests a relayout and clears the hint.
                            if (TranslationUiExperiment.isEnabled() && !binder.replaceInPlace) {
                                val contentBinder = binder.contentBinder
                                if (contentBinder != null) {
                                    val mob = CommentTranslationMob(
                                        binder.commentIndex,
                                        binder.commentLevel,
                                        binder.enterFrom,
                                        binder.aweme?.getAuthorUid(),
                                        binder.aweme?.getGroupId()
                                    )
                                    // A missing content view skips the rebuild, although `mob` has
                                    // already been built.
                                    if (contentBinder.contentView != null) {
                                        // The original comment text, built without translated text
                                        // or extras.
                                        val originalText = CommentTextBuilder.originalText(restoredComment)
                                        // Extras are built with null translated text and extras
                                        // and the flag set to false, which selects the original
                                        // variant.
                                        val extras = CommentTextBuilder.buildTextExtras(
                                            restoredComment, null, null, contentBinder.context, false
                                        )
                                        // A comment that refers to an alias aweme shows that
                                        // aweme's description in place of its own text, when the
                                        // alias object is present.
                                        val hasAlias = CommentKinds.hasAliasAweme(restoredComment)
                                        // The experiment flag is read again here. When it reports
                                        // off, the content is reset, cleared and set at once;
                                        // otherwise the same `setContent` work is posted to the
                                        // content binder.
                                        if (!TranslationUiExperiment.isEnabled()) {
                                            // The content is reset and the translated part cleared
                                            // before `setContent`, so no earlier text remains.
                                            contentBinder.resetContent()
                                            contentBinder.clearTranslated()
                                            if (hasAlias) {
                                                // Alias case: the description of the alias aweme, or
                                                // the original text when there is no alias object,
                                                // is set with no extras and with the flag true.
                                                contentBinder.contentView.setContent(
                                                    if (restoredComment.getAliasAweme() != null) {
                                                        restoredComment.getAliasAweme().getDesc()
                                                    } else {
                                                        originalText
                                                    },
                                                    null,
                                                    null,
                                                    restoredComment,
                                                    true,
                                                    mob
                                                )
                                            } else {
                                                // Plain case: the original text is set with its
                                                // extras and with the flag false.
                                                contentBinder.contentView.setContent(
                                                    originalText, extras, null, restoredComment, false, mob
                                                )
                                            }
                                            // A relayout follows the content change, because the
                                            // length of the text may have changed.
                                            CommentContentBinder.requestRelayout(contentBinder.contentView)
                                        } else {
                                            // The posted variant skips the reset and clear calls
                                            // and only sets the content and relayouts.
                                            contentBinder.post {
                                                if (hasAlias) {
                                                    contentBinder.contentView.setContent(
                                                        if (restoredComment.getAliasAweme() != null) {
                                                            restoredComment.getAliasAweme().getDesc()
                                                        } else {
                                                            originalText
                                                        },
                                                        null,
                                                        null,
                                                        restoredComment,
                                                        true,
                                                        mob
                                                    )
                                                } else {
                                                    contentBinder.contentView.setContent(
                                                        originalText, extras, null, restoredComment, false, mob
                                                    )
                                                }
                                                // The relayout is inside the posted block, so it
                                                // runs after the posted content change.
                                                CommentContentBinder.requestRelayout(contentBinder.contentView)
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Outside the experiment, or when replacing in place, no text is
                                // rebuilt here: the content view is asked to relayout and the hint
                                // is cleared.
                                val contentBinder = binder.contentBinder
                                if (contentBinder != null) {
                                    CommentContentBinder.requestRelayout(contentBinder.contentView)
                                }
                                // Passing null removes any author or loading hint shown for this
                                // comment.
                                binder.onHintChanged?.invoke(null)
                            }
                        }
                    }
                    (target as CommentTranslationBinder).replaceInPlace = false
                }
            }

            // Kind 10 resets the translation label to an original state. The value is not read.
            10 -> {
                // Under the UI experiment this branch does nothing; the label is left to the other
                // translation paths.
                if (TranslationUiExperiment.isEnabled()) {
                    return
                }
                val binder = target as CommentTranslationBinder
                // The first argument is whether the cache holds this comment as translated, false
                // when there is no cache. The second is always false, and the third is the aweme's
                // id.
                binder.translationLabel()?.setTranslationState(
                    TranslationOriginal(
                        binder.translationCache?.isTranslated(binder.comment) ?: false,
                        false,
                        binder.aweme?.getAid()
                    )
                )
            }

            // Kind 11 tells the chatroom to close its input panel by dispatching
            // `InputPanelEvent(false)` on every emission. When the ability holder's value is null,
            // nothing is dispatched.
            11 -> {
                ((target as ChatroomAbilityHolder).chatroomEventAbility?.value as ChatroomEventAbility?)
                    ?.dispatchEvent(InputPanelEvent(false))
            }

            // Kinds 12 to 15 each forward one field of an `InboxCountState` to the downstream
            // collector: status, then the first, second and third count.
            12 -> {
                // The value must be an `InboxCountState`; the downstream only receives `status`.
                val counts = value as InboxCountState
                (target as FlowCollector<Any?>).emit(counts.status)
            }

            // Same projection as kind 12, but only `firstCount` is forwarded.
            13 -> {
                val counts = value as InboxCountState
                (target as FlowCollector<Any?>).emit(counts.firstCount)
            }

            // Same projection, forwarding `secondCount`.
            14 -> {
                val counts = value as InboxCountState
                (target as FlowCollector<Any?>).emit(counts.secondCount)
            }

            // Same projection, forwarding `thirdCount`.
            15 -> {
                val counts = value as InboxCountState
                (target as FlowCollector<Any?>).emit(counts.thirdCount)
            }

            // Kind 16 updates whether the follower user card may show, based on a numeric end
            // flag.
            16 -> {
                // Any `Number` is accepted and cut to an Int, so 1.0 becomes 1.
                val isToEnd = (value as Number).toInt()
                val container = target as FollowerUserCardWidgetContainer

                // The container's state before the change is logged, including its own and its
                // superclass's widget status.
                InboxLog.log(
                    StringBuilderPool.release(
                        StringBuilderPool.acquire().append("FollowerUserCardWidgetContainer, before, follower isToEnd: ")
                            .append(isToEnd).append(", canShow = ")
                            .append(container.canShow).append(", widgetStatus: ")
                            .append(container.widgetStatus())
                            .append(", super.widgetStatus: ")
                            .append(FollowerUserCardWidgetContainer.superWidgetStatus(container))
                    )
                )
                // Only 1 means the list has reached its end. For example 1 gives `canShow = true`,
                // while 0 or 2 give false.
                container.canShow = isToEnd == 1

                // The refresh runs only when the superclass status has completed. Otherwise
                // `canShow` is still stored, and a later refresh sees it.
                if (FollowerUserCardWidgetContainer.superWidgetStatus(container).isCompleted()) {
                    container.refreshWidget(container)
                }
            }

            // Kind 17 forwards every number except -1 to the downstream collector, unchanged.
            17 -> {
                // The value is checked as an Int after `toInt()`, so -1.0 is also dropped, but the
                // original object is what gets forwarded.
                if ((value as Number).toInt() != -1) {
                    (target as FlowCollector<Any?>).emit(value)
                }
            }

            // Kind 18 applies a pair of widget statuses to the follower widget container.
            18 -> {
                // Both halves must be `InboxWidgetStatus`; any other pair fails the casts.
                val status = value as Pair<*, *>
                val first = status.first as InboxWidgetStatus
                val second = status.second as InboxWidgetStatus
                InboxLog.log(
                    StringBuilderPool.release(
                        StringBuilderPool.acquire().append("FollowerWidgetContainer, user card status: ")
                            .append(status)
                    )
                )
                // A second status that is hidden hides the user card. A second status that is not
                // hidden leaves the card's visibility unchanged.
                if (second.isHide()) {
                    (target as FollowerWidgetContainer).setUserCardVisible(false)
                }

                // A first status that is shown marks the card as shown. Nothing here sets
                // `userCardShown` back to false.
                if (first.isShow()) {
                    (target as FollowerWidgetContainer).userCardShown = true
                }
            }

            // Kind 19 drops pairs whose first element is `EmptySelection` and forwards every other
            // pair unchanged.
            19 -> {
                // The value must be a `Pair`; only its first element is compared.
                if ((value as Pair<*, *>).first != EmptySelection) {
                    (target as FlowCollector<Any?>).emit(value)
                }
            }

            // Kind 20 stores whether the notification list has reached its end and refreshes the
            // user card when the widget is enabled.
            20 -> {
                // The value must be a non-null Boolean, or the cast throws.
                val notificationIsEnd = value as Boolean
                val message = StringBuilderPool.release(
                    StringBuilderPool.acquire().append("getEndStatusFlow() widgetStatus = ")
                        .append((target as NotificationUserCardWidgetContainer).widgetStatus())
                        .append(", notificationIsEnd = ")
                        .append(notificationIsEnd)
                )
                // Logged under the container's name before the field changes, so the log shows the
                // status that led to the update.
                NotificationFragmentV2.log("NotificationUserCardWidgetContainer", message)
                val container = target as NotificationUserCardWidgetContainer
                // The flag is stored before the enable check, so `updateUserCard` reads the new
                // value.
                container.notificationIsEnd = notificationIsEnd
                // The container's status is read afresh, and `onStatusChanged` receives it again
                // after the card update.
                if (container.widgetStatus().isEnable()) {
                    container.updateUserCard()
                    container.onStatusChanged(container.widgetStatus())
                }
            }

            // Kind 21 turns a finished agent command into a logging event built from the page
            // context of an AI video view model.
            21 -> {
                val event = value as AgentCommandEvent
                val aiVideoViewModel = target as AiVideoViewModel
                // The detail param supplies the event type, the process id and the nav arg model.
                val detailParam = aiVideoViewModel.pageContext.detailParam()
                val navArgModel = detailParam.getNavArgModel()
                // Missing fields turn into empty strings, so the event always gets non-null
                // strings for these fields.
                val eventType = detailParam.getEventType() ?: ""
                val pageSource = aiVideoViewModel.pageContext.pageSource()
                val processId = detailParam.getProcessId() ?: ""
                // Both session ids are empty strings when the nav arg model is null.
                val takoSessionId = navArgModel?.getTakoSessionId() ?: ""
                val takoVideoSessionId = navArgModel?.getTakoVideoSessionId() ?: ""
                val request = event.request
                // Success is true only when a result exists and reports success; a null result
                // counts as a failure.
                val success = event.result?.isSuccess() == true
                // The result message defaults to an empty string when there is no result or no
                // message.
                val resultMessage = event.result?.message() ?: ""
                // The duration is turned into milliseconds and cut to an Int.
                val durationMs = DurationUtils.toMillis(event.duration).toInt()
                // The event arguments follow a fixed order: page fields, then the request's aweme
                // id, id and command, then source, outcome, duration and error code.
                val mobEvent = AgentCommandMobEvent(
                    eventType,
                    pageSource,
                    processId,
                    takoSessionId,
                    takoVideoSessionId,
                    request.awemeId,
                    request.id,
                    request.command,
                    event.source,
                    success,
                    resultMessage,
                    durationMs,
                    event.errorCode
                )
                // The event's extra map is taken from the command event before posting.
                mobEvent.params.extra = event.extra
                // The event is built and posted within the same emission.
                mobEvent.post()
            }

            // Kind 22 maps an AI chat action bar load result to the items the view model shows.
            22 -> {
                val state = value as ActionBarLoadResult
                // The loading state is ignored, so the bar keeps its current items until a final
                // result arrives.
                if (state != ActionBarLoading) {
                    val viewModel = target as AiChatActionBarViewModel
                    // The remaining states are matched exhaustively; any other
                    // `ActionBarLoadResult` throws `NoWhenBranchMatchedException`.
                    when (state) {
                        is ActionBarLoadFailed -> {
                            // On failure the bar is emptied and the success metric is reported as
                            // false.
                            viewModel.actionBarItems.value = emptyList()
                            AiChatActionBarMonitor.reportSuccess("ai_chat_action_bar_success", false)
                        }

                        is ActionBarLoadEmpty -> {
                            // An empty result empties the bar but reports neither a metric nor a
                            // timing.
                            viewModel.actionBarItems.value = emptyList()
                        }

                        is ActionBarLoaded -> {
                            val itemsFlow = viewModel.actionBarItems
                            // Each prompt becomes one chip, and each prompt's text is added to the
                            // view model's `promptTexts` list as it is mapped.
                            val chips = state.prompts.map { prompt ->
                                val promptTexts = viewModel.promptTexts
                                promptTexts.add(prompt.promptText)
                                if (promptTexts.size > 1) {
                                    // The list is re-sorted by text length, longest first, after
                                    // every addition. For example, adding "hi" to ["hello"] keeps
                                    // ["hello", "hi"], and adding "greetings" then gives
                                    // ["greetings", "hello", "hi"].
                                    promptTexts.sortWith { a, b -> b.length - a.length }
                                }
                                // A chip is marked selected when its prompt id equals the id of
                                // the selected prompt; with no selected prompt, no chip is
                                // selected. The click and show lambdas call back into the view
                                // model with the prompt.
                                PromptChipItem(
                                    prompt.promptId,
                                    prompt.promptText,
                                    prompt.title,
                                    prompt.iconUrl,
                                    prompt.category,
                                    prompt.logExtra,
                                    prompt.promptId == viewModel.selectedPrompt.value?.getPromptId(),
                                    { viewModel.onPromptClick(prompt) },
                                    { viewModel.onPromptShow(prompt) }
                                )
                            }
                            // The chips replace the whole list in one assignment, so collectors
                            // never see a half-built list.
                            itemsFlow.value = chips
                            // The timing ends and success is reported only after the new items are
                            // published.
                            AiChatActionBarMonitor.endTiming("ai_chat_action_bar_ready_duration")
                            AiChatActionBarMonitor.reportSuccess("ai_chat_action_bar_success", true)
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }

            // Kind 23 syncs the input field with the selected AI chat prompt.
            23 -> {
                // A null value means no prompt is selected.
                val currentPrompt = value as AIChatGenPrompt?
                val component = target as AiChatInputFeatureComponent
                // The prompt draft is reset first, whatever the new value is.
                component.resetPromptDraft()

                // A prompt without an id is treated like no prompt at all and clears the input.
                if (currentPrompt != null && currentPrompt.getPromptId() != null) {
                    // Pending text, if any, overrides the prompt's text and is then cleared, so it
                    // is used only once.
                    val pendingText = component.pendingPromptText
                    if (pendingText != null) {
                        currentPrompt.setPromptText(pendingText)
                        component.pendingPromptText = null
                    }
                    component.inputState.selectedPrompt = currentPrompt
                    // The prompt text replaces the whole input, in REPLACE mode.
                    component.updateInputText(
                        currentPrompt.getPromptText(),
                        null,
                        InputTextMode.REPLACE
                    )
                } else {
                    // Deselection clears both the stored prompt and the input text.
                    component.inputState.selectedPrompt = null
                    component.clearPromptInput()
                }
            }

            // Kind 24 reads the generation state from the tracker itself; the emitted value only
            // triggers the read.
            24 -> {
                val state = AiGenerationTracker.get().isGenerating()

                ChatLog.log(
                    "AiChatInputFeatureComponent",
                    StringBuilderPool.release(
                        StringBuilderPool.acquire().append("Generation State: ").append(state)
                    )
                )
                val component = target as AiChatInputFeatureComponent
                // The input is refreshed only on a real change, so a repeated state with the same
                // value causes no extra refresh.
                if (component.isGenerating != state) {
                    component.isGenerating = state
                    component.refreshInputState()
                }
            }

            // Kind 25 passes a translation result to a request's callback, but only for the
            // comment that request holds.
            25 -> {
                val result = value as CommentTranslationResult
                // A request with no comment returns at once.
                val comment = (target as CommentTranslationRequest).comment ?: return
                // A result for another comment id is ignored.
                if (result.cid != comment.getCid()) {
                    return
                }
                (target as CommentTranslationRequest).onResult?.invoke(
                    comment, result.success, result.translatedText, result.textExtras
                )
            }

            // Kind 26 keeps several views of the same comment in step when one of them overrides
            // the translation display.
            26 -> {
                val event = value as TranslationOverrideEvent
                val viewModel = target as CommentTranslationViewModel
                // Events sent by this view model, where the sender id equals its instance id, are
                // ignored, as are events for other comments.
                if (event.senderId != viewModel.instanceId && event.cid == viewModel.comment?.getCid()) {
                    // Override to original applies only while the comment shows a translation, and
                    // override to translated only while it shows the original. Any other
                    // combination leaves the state as it is.
                    if (viewModel.overrideMode() == TranslationOverride.OVERRIDE_TO_ORIGINAL &&
                        viewModel.translationState.value is TranslationTranslated
                    ) {
                        viewModel.onEvent(ShowOriginalEvent)
                    } else if (viewModel.overrideMode() == TranslationOverride.OVERRIDE_TO_TRANSLATED &&
                        viewModel.translationState.value is TranslationOriginal
                    ) {
                        viewModel.onEvent(ShowTranslationEvent)
                    }
                }
            }

            // Kind 27 refreshes the auto dubbing label for the item bound to the label assem.
            27 -> {
                val labelAssem = target as AutoDubbingConsumptionLabelAssemV1
                val service = AutoDubbingServices.get()
                // The label is hidden when there is no dubbing service.
                labelAssem.setLabelVisible(
                    service?.shouldShowLabel((AssemItems.itemOf(labelAssem) as VideoItemParams).getAweme()) ?: false
                )
                val tag = labelAssem.tagView
                if (tag != null) {
                    val dubbingService = AutoDubbingServices.get()
                    // The info icon is set only when a service exists and reports one for this
                    // aweme; otherwise the icon is cleared with null.
                    tag.setTagIcon(
                        if (dubbingService != null &&
                            dubbingService.hasInfoIcon((AssemItems.itemOf(labelAssem) as VideoItemParams).getAweme())
                        ) R.raw.icon_info_circle else null
                    )
                }
                // The service is told that the label was bound, whether or not it is visible.
                AutoDubbingServices.get()?.onLabelBound((AssemItems.itemOf(labelAssem) as VideoItemParams).getAweme())
                // A show event is reported only when the label view is VISIBLE after the updates
                // above.
                if (labelAssem.labelView().getVisibility() == View.VISIBLE) {
                    AutoDubbingServices.get()?.reportLabelEvent(
                        (AssemItems.itemOf(labelAssem) as VideoItemParams).mEventType,
                        LabelEventAction.SHOW.getValue(),
                        (AssemItems.itemOf(labelAssem) as VideoItemParams).getAweme().getAid()
                    )
                }
            }

            // Kind 28 turns loaded social action bar button configs into action bar entries.
            28 -> {
                val configState = value as ActionBarConfigState
                // Config states other than loaded are ignored, so the current items stay in place.
                if (configState is ActionBarConfigLoaded) {
                    val buttonConfList = configState.buttons
                    val assem = target as SocialActionBarDataFetchAssem
                    // Each config maps to one entry or to null, and nulls are dropped. If the
                    // context, the chat data or the session info is missing, every button is
                    // dropped, because each config checks them.
                    val nodes = buttonConfList.mapNotNull { conf ->
                        val context = assem.contextOrNull() ?: return@mapNotNull null
                        val chatData = assem.chatData.value as ChatRoomData? ?: return@mapNotNull null
                        val info = assem.sessionInfo() ?: return@mapNotNull null
                        // Configs flagged as not shown produce no entry.
                        if (!conf.isShow()) return@mapNotNull null

                        // The numeric type is looked up in the type map. A null type or an
                        // unmapped value becomes UNKNOWN, which yields no entry.
                        val type = conf.type?.let { ActionBarButtonType.map[it] } ?: ActionBarButtonType.UNKNOWN
                        // Without a configured button id, the type name is used; for example a
                        // NUDGE config with no `buttonId` gets "NUDGE".
                        val buttonId = conf.buttonId ?: type.name
                        // The `when` lists every button type, so each config either builds an
                        // entry or yields null.
                        val entry: ActionBarEntry? = when (type) {
                            // Animated and normal emoji buttons need a title, and both open the
                            // action schema through an emoji action bound to this conversation.
                            ActionBarButtonType.ANIMATED_EMOJI -> {
                                val title = conf.title
                                if (title != null) {
                                    // This title model passes 2 as its second argument, while the
                                    // normal emoji title model below passes an empty lambda.
                                    val titleModel = ActionBarTitle(title, 2)
                                    chatData.sessionInfo.getConversationId()
                                    val actionSchema = conf.actionSchema
                                    val session = chatData.sessionInfo
                                    val conversationId = session.getConversationId()
                                    val action = EmojiSchemaAction(actionSchema, assem, session, context, conversationId)
                                    val handler = ActionBarClickHandler(context, action)
                                    val logParams = assem.buildLogParams(conf)
                                    EmojiActionItem(buttonId, title, titleModel, handler, logParams)
                                } else {
                                    null
                                }
                            }

                            ActionBarButtonType.NORMAL_EMOJI -> {
                                val title = conf.title
                                if (title != null) {
                                    val titleModel = ActionBarTitle(title, { })
                                    chatData.sessionInfo.getConversationId()
                                    val actionSchema = conf.actionSchema
                                    val session = chatData.sessionInfo
                                    val conversationId = session.getConversationId()
                                    val action = EmojiSchemaAction(actionSchema, assem, session, context, conversationId)
                                    val handler = ActionBarClickHandler(context, action)
                                    val logParams = assem.buildLogParams(conf)
                                    EmojiActionItem(buttonId, title, titleModel, handler, logParams)
                                } else {
                                    null
                                }
                            }

                            // The nudge and nudge back buttons differ in their item key and in the
                            // number passed to `ActionBarTapAction`: 1 for nudge, 2 for nudge
                            // back.
                            ActionBarButtonType.NUDGE -> {
                                val key = ActionBarItemKey.NUDGE.getValue()
                                val titleModel = ActionBarTitle(conf.title, 2)
                                val icon = ActionBarIcon(conf.icon, { }, { })
                                // The tap action takes the assem, the chat data and the number 1;
                                // the click and show lambdas report through the assem.
                                val tapAction = ActionBarTapAction(assem, chatData, 1)
                                val logParams = assem.buildLogParams(conf)
                                ActionBarItem(
                                    buttonId, key, icon, titleModel, tapAction,
                                    { assem.onItemClick(conf, chatData) }, { assem.onItemShow(conf) },
                                    logParams
                                )
                            }

                            // Same shape as the nudge button, with the NUDGE_BACK key and 2 passed
                            // to the tap action.
                            ActionBarButtonType.NUDGE_BACK -> {
                                val key = ActionBarItemKey.NUDGE_BACK.getValue()
                                val titleModel = ActionBarTitle(conf.title, 2)
                                val icon = ActionBarIcon(conf.icon, { }, { })
                                val tapAction = ActionBarTapAction(assem, chatData, 2)
                                val logParams = assem.buildLogParams(conf)
                                ActionBarItem(
                                    buttonId, key, icon, titleModel, tapAction,
                                    { assem.onItemClick(conf, chatData) }, { assem.onItemShow(conf) },
                                    logParams
                                )
                            }

                            // Streak buttons use the title, or an empty string, as the item's
                            // display name. The tap action number is 3 here and 4 for streak back.
                            ActionBarButtonType.STREAK -> {
                                val title = conf.title
                                val displayName = title ?: ""
                                val titleModel = ActionBarTitle(title, 2)
                                val icon = ActionBarIcon(conf.icon, { }, 2)
                                val tapAction = ActionBarTapAction(assem, chatData, 3)
                                val logParams = assem.buildLogParams(conf)
                                ActionBarItem(
                                    buttonId, displayName, icon, titleModel, tapAction,
                                    { assem.onItemClick(conf, chatData) }, { assem.onItemShow(conf) },
                                    logParams
                                )
                            }

                            // Streak back differs from streak in its icon arguments, null and 6,
                            // and in passing 4 to the tap action.
                            ActionBarButtonType.STREAK_BACK -> {
                                val title = conf.title
                                val displayName = title ?: ""
                                val titleModel = ActionBarTitle(title, 2)
                                val icon = ActionBarIcon(conf.icon, null, 6)
                                val tapAction = ActionBarTapAction(assem, chatData, 4)
                                val logParams = assem.buildLogParams(conf)
                                ActionBarItem(
                                    buttonId, displayName, icon, titleModel, tapAction,
                                    { assem.onItemClick(conf, chatData) }, { assem.onItemShow(conf) },
                                    logParams
                                )
                            }

                            // These types never produce an entry here.
                            ActionBarButtonType.STICKER,
                            ActionBarButtonType.SUGGESTED_QUERY,
                            ActionBarButtonType.FORM_CARD_ENTRANCE,
                            ActionBarButtonType.UNKNOWN -> null

                            // The display name falls back to "set_sticker", and the icon has a
                            // dark variant taken from `iconDark`.
                            ActionBarButtonType.SET_STICKER -> {
                                val displayName = conf.displayName ?: "set_sticker"
                                val titleModel = ActionBarTitle(conf.title, 2)
                                val icon = ActionBarIcon(conf.icon, { conf.iconDark }, { })
                                chatData.sessionInfo.getConversationId()
                                val session = chatData.sessionInfo
                                val conversationId = session.getConversationId()
                                // A sticker send action with no sticker and no scene, bound to
                                // this session and conversation.
                                val action = StickerSendAction(assem, conf, session, context, conversationId, null, null)
                                val handler = ActionBarClickHandler(context, action)
                                val logParams = assem.buildLogParams(conf)
                                ActionBarItem(buttonId, displayName, icon, titleModel, handler, logParams)
                            }

                            // Video share needs an action schema; without one the button is left
                            // out.
                            ActionBarButtonType.VIDEO_SHARE -> {
                                val actionSchema = conf.actionSchema
                                if (actionSchema != null) {
                                    val titleModel = ActionBarTitle(conf.title, 2)
                                    // A built-in play icon, 18dp rounded to whole pixels and
                                    // tinted through a theme attribute.
                                    val iconSpec = IconDrawableSpec().apply {
                                        iconRes = R.raw.icon_play_rectangle_fill
                                        width = Rounding.round(UiUnits.dp(18))
                                        height = Rounding.round(UiUnits.dp(18))
                                        tintAttr = R.attr.a3j
                                    }
                                    val action = VideoShareAction(context, chatData.sessionInfo, actionSchema)
                                    val logParams = assem.buildLogParams(conf)
                                    BuiltinIconActionItem(buttonId, "quick_share", iconSpec, titleModel, action, logParams)
                                } else {
                                    null
                                }
                            }

                            // The sticker store label comes from a string resource rather than the
                            // config title. Its built-in icon is 20dp and has no tint attribute.
                            ActionBarButtonType.STICKER_STORE -> {
                                val label = context.getString(2131850459)
                                val titleModel = ActionBarTitle(label, 2)
                                val iconSpec = IconDrawableSpec().apply {
                                    iconRes = R.raw.icon_color_sticker
                                    width = Rounding.round(UiUnits.dp(20))
                                    height = Rounding.round(UiUnits.dp(20))
                                }
                                val action = StickerStoreAction(context, chatData.sessionInfo)
                                val logParams = assem.buildLogParams(conf)
                                BuiltinIconActionItem(buttonId, "store", iconSpec, titleModel, action, logParams)
                            }

                            // The go live action gets whether the host is already live, false when
                            // the state is null.
                            ActionBarButtonType.GO_LIVE -> {
                                val titleModel = ActionBarTitle(conf.title, 2)
                                val icon = ActionBarIcon(conf.icon, null, 6)
                                val conversationId = chatData.sessionInfo.getConversationId()
                                val isLiving = (assem.liveHostState.value as LiveHostState?)?.isLiving() ?: false
                                val action = GoLiveAction(context, conversationId, isLiving, assem)
                                val logParams = assem.buildLogParams(conf)
                                ActionBarItem(
                                    buttonId, "go_live", icon, titleModel, action,
                                    { assem.onGoLiveClick() }, { assem.onGoLiveShow() },
                                    logParams
                                )
                            }

                            // Watch live needs a live cover URL; without one the button is left
                            // out.
                            ActionBarButtonType.WATCH_LIVE -> {
                                val coverUrl = assem.actionBarViewModel().liveCoverUrl
                                if (coverUrl != null) {
                                    // The schema keeps the literal `CONVERSATION_ID` text and
                                    // appends the host and room ids. For example, host "h1" and
                                    // room "r9" give
                                    // "//im/watch_live?conversation_id=CONVERSATION_ID&live_host_id=h1&room_id=r9".
                                    val schema = StringBuilderPool.release(
                                        StringBuilderPool.acquire()
                                            .append("//im/watch_live?conversation_id=CONVERSATION_ID&live_host_id=")
                                            .append(assem.actionBarViewModel().liveHostId)
                                            .append("&room_id=")
                                            .append(assem.actionBarViewModel().liveRoomId)
                                    )
                                    val titleModel = ActionBarTitle(conf.title, 2)
                                    val conversationId = chatData.sessionInfo.getConversationId()
                                    val action = WatchLiveAction(context, conversationId, schema)
                                    val logParams = assem.buildLogParams(conf)
                                    WatchLiveActionItem(
                                        buttonId, titleModel, coverUrl, action,
                                        { assem.onWatchLiveClick(conf) }, { assem.onItemShow(conf) },
                                        logParams
                                    )
                                } else {
                                    null
                                }
                            }

                            // The display name comes from the light interaction service, given the
                            // config's interaction name or an empty string. It is an empty string
                            // when the service is missing.
                            ActionBarButtonType.LIGHT_INTERACTION -> {
                                val displayName = LightInteractionServices.get()
                                    ?.displayNameOf(conf.lightInteractionName ?: "") ?: ""
                                val titleModel = ActionBarTitle(conf.title, 2)
                                val icon = ActionBarIcon(conf.icon, { conf.iconDark }, { })
                                val action = LightInteractionAction(conf, assem, chatData.sessionInfo)
                                val logParams = assem.buildLogParams(conf)
                                ActionBarItem(
                                    buttonId, displayName, icon, titleModel, action,
                                    { assem.onItemClick(conf, chatData) }, { assem.onItemShow(conf) },
                                    logParams
                                )
                            }

                            // Effects needs a ready entry state and an activity for the assem;
                            // otherwise the button is left out.
                            ActionBarButtonType.EFFECTS -> {
                                val entryState = assem.effectEntryViewModel().entryState.value as EffectEntryState?
                                if (entryState is EffectEntryReady) {
                                    val effect = entryState.effect
                                    val activity = AssemHosts.activityOf(assem)
                                    if (activity != null) {
                                        val iconSpec = IconDrawableSpec().apply {
                                            iconRes = R.raw.icon_anchor_effect
                                            width = Rounding.round(UiUnits.dp(18))
                                            height = Rounding.round(UiUnits.dp(18))
                                        }
                                        // A placeholder drawable is built from an 18dp built-in
                                        // icon; the icon's fallback lambda returns it.
                                        val placeholder = iconSpec.build(context)
                                        val titleModel = ActionBarTitle(conf.title, 2)
                                        // The first URL of the effect's icon, or null when the
                                        // list is empty.
                                        val iconUrl = effect.getIconUrl().getUrlList().firstOrNull()
                                        val icon = ActionBarIcon(iconUrl, { placeholder }, 2)
                                        val action = EffectAction(effect, info, activity)
                                        val logParams = assem.buildLogParams(conf)
                                        ActionBarItem(
                                            buttonId, "dm_camera_effect", icon, titleModel, action,
                                            { assem.onEffectClick(info, effect) }, { assem.onEffectShow(info, effect) },
                                            logParams
                                        )
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                            }

                            // Photo swap is shown only while its feature status is UNKNOWN or
                            // SHOW; any other status drops it.
                            ActionBarButtonType.PHOTO_SWAP -> {
                                val status = (assem.featureViewModel.value.currentState() as SocialFeatureState).photoSwapStatus
                                if (status != FeatureStatus.FEATURE_STATUS_UNKNOWN && status != FeatureStatus.FEATURE_STATUS_SHOW) {
                                    null
                                } else {
                                    val icon = ActionBarIcon(conf.icon, null, 6)
                                    // The title comes from `PhotoSwapTexts`, not from the config.
                                    val titleModel = ActionBarTitle(PhotoSwapTexts.title(context), 2)
                                    val action = PhotoSwapAction()
                                    val logParams = assem.buildLogParams(conf)
                                    ActionBarItem(
                                        buttonId, "photoswap", icon, titleModel, action,
                                        { assem.onPhotoSwapClick(info) }, { assem.onPhotoSwapShow(info) },
                                        logParams
                                    )
                                }
                            }

                            // Group shot needs an activity and the group shot setting switched on.
                            ActionBarButtonType.AI_GROUP_SHOT -> {
                                val activity = AssemHosts.activityOf(assem)
                                if (activity != null && GroupShotSettings.get().enableGroupShot) {
                                    val titleModel = ActionBarTitle(conf.title, 2)
                                    val icon = ActionBarIcon(conf.icon, null, 6)
                                    val action = GroupShotAction(activity, info)
                                    val logParams = assem.buildLogParams(conf)
                                    ActionBarItem(buttonId, "group_shot", icon, titleModel, action, logParams)
                                } else {
                                    null
                                }
                            }

                            ActionBarButtonType.STREAK_PET -> {
                                // The display name comes from the streak pet service for this
                                // conversation.
                                val petTitle = StreakPetServices.get().actionBarTitle(info.getConversationId())
                                val icon = ActionBarIcon(conf.icon, null, 6)
                                val titleModel = ActionBarTitle(conf.title, 2)
                                val action = StreakPetAction()
                                val onClick = { assem.onStreakPetClick(info) }
                                val onShow = { assem.onStreakPetShow(info) }
                                val logParams = assem.buildLogParams(conf)
                                ActionBarItem(buttonId, petTitle, icon, titleModel, action, onClick, onShow, logParams)
                            }

                            // Fortune cookie builds its action from the conversation id and the
                            // session's uuid, wrapped in a click handler.
                            ActionBarButtonType.FORTUNE_COOKIE -> {
                                val titleModel = ActionBarTitle(conf.title, 2)
                                val icon = ActionBarIcon(conf.icon, { }, 2)
                                chatData.sessionInfo.getConversationId()
                                assem.fortuneCookieState.value
                                val conversationId = chatData.sessionInfo.getConversationId()
                                val action = FortuneCookieAction(context, conversationId, info.getUuid())
                                val handler = ActionBarClickHandler(context, action)
                                val logParams = assem.buildLogParams(conf)
                                // Both lambdas given to the item call `onItemClick` with the
                                // config and chat data.
                                ActionBarItem(
                                    buttonId, "cookie", icon, titleModel, handler,
                                    { assem.onItemClick(conf, chatData) }, { assem.onItemClick(conf, chatData) },
                                    logParams
                                )
                            }

                            // Social avatar is shown only when the avatar service finds a sticker
                            // for the session and resource name.
                            ActionBarButtonType.SOCIAL_AVATAR -> {
                                val sticker = StickerAiServices.socialAvatarService()
                                    .findSticker(chatData.sessionInfo, conf.resourceName)
                                if (sticker != null) {
                                    val avatarService = StickerAiServices.socialAvatarService()
                                    val resourceName = conf.resourceName
                                    chatData.sessionInfo.getConversationId()
                                    val session = chatData.sessionInfo
                                    val conversationId = session.getConversationId()
                                    val scene = StickerSendScene.ACTION_BAR.getValue()
                                    // Unlike the set sticker button, this action carries the found
                                    // sticker and the action bar scene value.
                                    val action = StickerSendAction(assem, conf, session, context, conversationId, sticker, scene)
                                    // The avatar service builds the entry itself from the id, the
                                    // resource name, the sticker, the click handler and the log
                                    // params.
                                    avatarService.createActionItem(
                                        buttonId, resourceName, sticker, ActionBarClickHandler(context, action),
                                        assem.buildLogParams(conf)
                                    )
                                } else {
                                    null
                                }
                            }

                            // The universal button needs a click schema that the router reports it
                            // can open.
                            ActionBarButtonType.UNIVERSAL_BUTTON -> {
                                val clickActionSchema = conf.clickActionSchema
                                if (clickActionSchema != null && SmartRouter.canOpen(clickActionSchema)) {
                                    val openSchema = conf.clickActionSchema
                                    if (openSchema != null) {
                                        val title = conf.title
                                        val displayName = title ?: ""
                                        val titleModel = ActionBarTitle(title, 2)
                                        val icon = ActionBarIcon(conf.icon, { }, 2)
                                        val action = SchemaOpenAction(context, openSchema)
                                        val logParams = assem.buildLogParams(conf)
                                        // The display name is the title or an empty string, and
                                        // the action opens the schema.
                                        ActionBarItem(buttonId, displayName, icon, titleModel, action, logParams)
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                            }

                            // Playoff passes the session info to its click and show callbacks.
                            ActionBarButtonType.PLAYOFF -> {
                                val titleModel = ActionBarTitle(conf.title, 2)
                                val icon = ActionBarIcon(conf.icon, null, 6)
                                val action = PlayoffAction()
                                val logParams = assem.buildLogParams(conf)
                                ActionBarItem(
                                    buttonId, "game_battle", icon, titleModel, action,
                                    { assem.onPlayoffClick(info) }, { assem.onPlayoffShow(info) },
                                    logParams
                                )
                            }

                            ActionBarButtonType.SHARED_FEED -> {
                                // Group chats use the group scene and all other chats the private
                                // scene, and the choice goes to the click callback and the log
                                // params.
                                val scene = if (info.isGroupChat()) {
                                    MutualFeedScene.MUTUAL_FEED_SCENE_GROUP
                                } else {
                                    MutualFeedScene.MUTUAL_FEED_SCENE_PRIVATE
                                }
                                val label = context.getString(2131849568)
                                val icon = ActionBarIcon(conf.icon, null, 6)
                                val titleModel = ActionBarTitle(conf.title, 2)
                                val action = SharedFeedAction()
                                // The assem's log params are copied into a new ordered map, and
                                // `mutual_feed_scene` is added as the scene's numeric value in
                                // text form.
                                val logParams = LinkedHashMap<String, String>()
                                logParams.putAll(assem.buildLogParams(conf))
                                logParams["mutual_feed_scene"] = scene.getValue().toString()
                                SharedFeedActionItem(
                                    buttonId, label, icon, titleModel, action,
                                    { assem.onSharedFeedClick(info, scene, context) },
                                    { assem.onSharedFeedShow(chatData, info) },
                                    logParams
                                )
                            }

                            // The avatar duo invitation entry is built by its own service.
                            ActionBarButtonType.AVATAR_DUO_INVITATION -> {
                                val avatarDuoService = StickerAiServices.avatarDuoService()
                                // Dark mode takes `iconDark` and light mode `icon`; a null choice
                                // becomes an empty string, with no fallback to the other icon.
                                val iconUrl = (if (DarkModeUtils.isDarkMode(context)) conf.iconDark else conf.icon) ?: ""
                                val logParams = assem.buildLogParams(conf)
                                val session = chatData.sessionInfo
                                // The first lambda reports an avatar duo click with the config and
                                // info; the second calls `onItemClick`.
                                avatarDuoService.createInvitationItem(
                                    context, buttonId, iconUrl,
                                    { assem.onAvatarDuoClick(conf, info) },
                                    { assem.onItemClick(conf, chatData) },
                                    logParams, session
                                )
                            }

                            // The AI theater entry needs its service, an action bar config and
                            // that config enabled.
                            ActionBarButtonType.AI_THEATER -> {
                                val theaterConfig = AiTheaterServices.get()?.actionBarConfig()
                                if (theaterConfig != null && theaterConfig.isEnabled()) {
                                    val factory = AiTheaterServices.get()?.actionBarFactory()
                                    // The conversation info is looked up by id and is null when
                                    // the store or the entry is missing.
                                    val conversationInfo = ServiceLookup.find(ConversationInfoStore.Key)
                                        ?.infoOf(info.getConversationId())
                                    // The current user may be null; the user list and avatar list
                                    // are filled only for one-to-one chats.
                                    val curUser = (AccountServices.userService() as UserServiceImpl).getCurUser()
                                    val userIds = ArrayList<String?>()
                                    val avatarUrls = ArrayList<String?>()
                                    // In a group chat both lists stay empty. In a one-to-one chat
                                    // the avatars hold the current user first and then the peer.
                                    if (!info.isGroupChat()) {
                                        val singleInfo = info as SingleChatSessionInfo
                                        val fromUser = singleInfo.getFromUser()
                                        var peerAvatar = fromUser?.getAvatarMedium()?.getUrlList()?.firstOrNull()
                                        // Fall back to the contact cache when the session has no usable avatar.
                                        if (peerAvatar.isNullOrEmpty()) {
                                            // The contact cache is asked for the peer user with
                                            // the "im_chat" tag. The result is still null when the
                                            // API or the cache is missing.
                                            peerAvatar = ContactApis.get()?.userCache()
                                                ?.getUser(singleInfo.getSingleChatFromUserId(), null, "im_chat")
                                                ?.getAvatarMedium()?.getUrlList()?.firstOrNull()
                                        }
                                        // Only the peer's uid is added, and it may be null.
                                        userIds.add(fromUser?.getUid())
                                        avatarUrls.add(curUser?.getAvatarMedium()?.getUrlList()?.firstOrNull())
                                        avatarUrls.add(peerAvatar)
                                    }
                                    if (factory != null) {
                                        // The factory builds the entry. Its click lambda opens the
                                        // theater with the gathered users and conversation info.
                                        factory.createActionItem(
                                            buttonId,
                                            avatarUrls,
                                            { },
                                            {
                                                assem.openAiTheater(
                                                    factory, context, info, conversationInfo, curUser, userIds
                                                )
                                            },
                                            assem.buildLogParams(conf)
                                        )
                                    } else {
                                        null
                                    }
                                } else {
                                    // When the entry is disabled but the service exists, an
                                    // unavailable event is reported for the chat action bar sender
                                    // scene before the button is dropped.
                                    val theaterService = AiTheaterServices.get()
                                    if (theaterService != null) {
                                        AiTheaterEvents.onEntryUnavailable(
                                            theaterService,
                                            AIGC.AICreationSceneName.CHAT_ACTION_BAR_SENDER_AI_THEATER
                                        )
                                    }
                                    null
                                }
                            }

                            // Group live event buttons are always built, but the schema is empty
                            // when the feature is off or no schema is available.
                            ActionBarButtonType.GROUP_LIVE_EVENT -> {
                                val title = conf.title
                                val displayName = title ?: ""
                                val titleModel = ActionBarTitle(title, 2)
                                val icon = ActionBarIcon(conf.icon, null, 6)
                                assem.liveEventViewModel.value
                                val conversationId = info.getConversationId()
                                // The schema comes from the live event service and gets
                                // `conversation_id` and `enter_from=group_chat` added as query
                                // parameters.
                                val schema = if (LiveEventActionBarViewModel.isGroupLiveEventEnabled()) {
                                    pluggableSpiForReal(ILiveOuterService::class.java)
                                        ?.liveEventService()
                                        ?.getLiveEventSchemaInGroupChat()
                                        ?.let { baseSchema ->
                                            runCatching {
                                                // A parse or build failure is caught by
                                                // `runCatching` and becomes an empty schema rather
                                                // than an exception.
                                                UriProtector.parse(baseSchema).buildUpon()
                                                    .appendQueryParameter("conversation_id", conversationId)
                                                    .appendQueryParameter("enter_from", "group_chat").toString()
                                            }.getOrNull()
                                        } ?: ""
                                } else {
                                    ""
                                }
                                val action = SchemaOpenAction(context, schema)
                                val logParams = assem.buildLogParams(conf)
                                ActionBarItem(
                                    buttonId, displayName, icon, titleModel, action,
                                    { assem.onLiveEventClick(conf, info) }, { assem.onLiveEventShow(conf, info) },
                                    logParams
                                )
                            }

                            // Without a sticker AI API, `EmptyMixStudioEntry` creates the action.
                            ActionBarButtonType.MIX_STUDIO -> {
                                val titleModel = ActionBarTitle(conf.title, 2)
                                val icon = ActionBarIcon(conf.icon, null, 6)
                                val mixStudioEntry = StickerAiServices.stickerAiApi()?.mixStudioEntry()
                                    ?: EmptyMixStudioEntry
                                // The action is created from the activity the context resolves to
                                // and the session info.
                                val action = mixStudioEntry.createAction(ContextUtils.activityOf(context), chatData.sessionInfo)
                                val logParams = assem.buildLogParams(conf)
                                ActionBarItem(
                                    buttonId, "sa_mix_studio_holiday_entrance", icon, titleModel, action, logParams
                                )
                            }

                            ActionBarButtonType.GREETING_CARD -> {
                                // The greeting card name is read from the config's extra map and
                                // may be null.
                                val greetingCardName = conf.scpBizExtra?.get("greeting_card_name")
                                val baseParams = assem.buildLogParams(conf)
                                val logParams = LinkedHashMap<String, String>(baseParams)
                                // `button_id` in the copied log params is replaced by the card
                                // name, or by an empty string.
                                logParams["button_id"] = greetingCardName ?: ""
                                val icon = ActionBarIcon(conf.icon, null, 6)
                                val titleModel = ActionBarTitle(conf.title, 2)
                                val action = GreetingCardAction(greetingCardName, assem)
                                ActionBarItem(buttonId, "greeting_card", icon, titleModel, action, logParams.toMap())
                            }

                            ActionBarButtonType.GROUP_POLL -> {
                                val conversationId = chatData.sessionInfo.getConversationId()
                                // Poll log params are built here, not from the config: a fixed
                                // button id and the user's role in this group.
                                val logParams = mapOf(
                                    "button_id" to "poll",
                                    "group_role" to GroupRoles.roleOf(conversationId).toString()
                                )
                                val titleModel = ActionBarTitle(conf.title, 2)
                                val icon = ActionBarIcon(conf.icon, null, 6)
                                val action = GroupPollAction(context, conversationId)
                                ActionBarItem(buttonId, "poll", icon, titleModel, action, logParams)
                            }
                        }
                        // A null entry is dropped by `mapNotNull`.
                        entry
                    }
                    // The entries replace the bar's items in one assignment, including an empty
                    // list when every config was dropped.
                    assem.actionBarViewModel().actionBarItems.value = ActionBarItems(nodes)

                    // Report the vibe feed entrance once when no shared feed button is configured.
                    val session = (target as SocialActionBarDataFetchAssem).sessionInfo()
                    // The vibe report applies only when the session exists and no config has the
                    // SHARED_FEED type value; a config with a null type does not count as shared
                    // feed.
                    if (session != null && buttonConfList.none {
                            val buttonType = it.type
                            buttonType != null && buttonType.toInt() == ActionBarButtonType.SHARED_FEED.getValue()
                        }
                    ) {
                        // The entrance flag is checked twice, once before the view model is
                        // fetched and once in the combined condition with visibility and the
                        // reported flag.
                        if (VibeFeedConfig.isEntranceEnabled()) {
                            val model = assem.vibeEntranceViewModel()
                            if (VibeFeedConfig.isEntranceEnabled() &&
                                (model.currentState() as VibeEntranceState).entranceVisible == true &&
                                !model.showReported.get()
                            ) {
                                // A pending skip is consumed without reporting, so the next
                                // emission that passes the checks reports instead.
                                if (model.skipNextReport) {
                                    model.skipNextReport = false
                                } else if (assem.vibeEntranceViewModel().showReported.compareAndSet(false, true)) {
                                    // Group chats are reported as "group" and all others as
                                    // "private".
                                    val conversationType = if (session.isGroupChat()) "group" else "private"
                                    VibeEntranceServices.get()?.reportEntranceShow(
                                        false,
                                        0.0f,
                                        session.getConversationId(),
                                        conversationType
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Kind 29 copies each value into the target state flow. Equal values do not notify its
            // collectors again, because a state flow only emits on change.
            29 -> {
                (target as MutableStateFlow<Any?>).value = value
            }

            else -> {}
        }
    }
}
