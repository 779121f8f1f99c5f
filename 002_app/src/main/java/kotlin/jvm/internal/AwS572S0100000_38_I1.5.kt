/*
 * Holds the bodies of many unrelated one-argument callbacks that all read one captured object from
 * `target`. Each is a static function that casts `target`, and usually `arg`, to the type it
 * needs, then returns Unit, or a new PanelItemState in one case. The callbacks cover several
 * areas: they dismiss a rank list, drive an AI theme dialog, forward workflow failures and prepare
 * a page context. They also build feed bottom-banner configs, decide goody-bag participation from
 * fans club, chat and comment events, lay out a frame preview, and relay music player state to a
 * listener. The goody-bag callbacks read and write the same presenter flags, so the order in which
 * events arrive decides which branch a later event takes.
 */
package kotlin.jvm.internal

import app.ui.AIGCWorkflowException
import app.ui.AiThemeIdle
import app.ui.AiThemeQueryAction
import app.ui.AiThemeRefreshAction
import app.ui.AiThemeSelected
import app.ui.AiThemeStatus
import app.ui.AppCoroutineScope
import app.ui.ChatMessageEvent
import app.ui.ClickActionHolder
import app.ui.ContextUtils
import app.ui.CoroutineLauncher
import app.ui.DensityUtils
import app.ui.FansClubEvent
import app.ui.FansClubJoinEvent
import app.ui.FansClubLevelEvent
import app.ui.FramePreviewFragment
import app.ui.FramePreviewState
import app.ui.GoodyBagCommentTask
import app.ui.GoodyBagParticipateTask
import app.ui.GoodyBagPresenter
import app.ui.LambdaBase
import app.ui.LocalFile
import app.ui.MusicPlayerSession
import app.ui.PanelItem
import app.ui.PanelItemState
import app.ui.PlaybackListener
import app.ui.RoomAccessChecker
import app.ui.ServiceManager
import app.ui.SparkPageHost
import app.ui.SparkPageLifecycleCallback
import app.ui.TextLayoutUtils
import app.ui.ToastBuilder
import app.ui.UnknownStateException
import app.ui.ViewUtils
import app.ui.WorkflowCallbackHolder
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.ViewGroup

import com.bytedance.android.live.design.widget.SimpleLiveTextView
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.aitheme.anchor.view.panel.AiThemeListDialog
import com.bytedance.android.live.rank.impl.list.RankListDialog
import com.bytedance.android.livesdk.livesetting.goodybag.GoodyBagFansClubSetting
import com.bytedance.android.livesdk.livesetting.level.FansClubPanelV2Settings
import com.bytedance.android.livesdk.model.message.ChatMessage
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.commercialize.model.HintsConfig
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.StandardFeedBottomBannerConfig
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.style.StandardFeedBottomBannerStyleForm
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.template.ConfigBannerTemplate
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.template.StandardFeedBottomBannerTemplate
import com.ss.android.ugc.aweme.model.AnoleAiAgentData
import kotlin.jvm.functions.Function1

// Holds one captured target for many small lambdas; each invoke$N body runs one of them.
open class AwS572S0100000_38_I1 : LambdaBase, Function1<Any?, Any?> {
    /**
     * The single object every function reads; its expected type differs per function, and a wrong
     * type fails with ClassCastException at that function's first non-null cast.
     */
    @JvmField
    var target: Any? = null

    /**
     * The bodies are static and receive the instance as `self`, so they depend only on
     * `self.target` and `arg`.
     */
    companion object {
        @JvmStatic
        fun `invoke$279`(self: AwS572S0100000_38_I1, arg: Any?): Any? {
            // The argument is ignored; all input comes from the dialog's current theme state.
            val dialog = self.target as AiThemeListDialog
            val state = dialog.themeState
            // Only a selected theme acts: GENERATING and REVIEWING re-query the theme by id,
            // FAILED retries it, and any other status does nothing.
            if (state is AiThemeSelected) {
                when (state.theme.status) {
                    AiThemeStatus.GENERATING, AiThemeStatus.REVIEWING ->
                        dialog.viewModel().sendAction(AiThemeQueryAction(state.theme.id))
                    AiThemeStatus.FAILED -> {
                        val view = dialog.retryButton
                        // The try_again click is logged only when the retry button exists and is
                        // enabled, but the retry below runs in either case.
                        if (view != null && view.isEnabled) {
                            dialog.logButtonClick("try_again", state.theme.id)
                        }
                        dialog.retryTheme(state.theme)
                    }
                    else -> {}
                }
            } else if (state != AiThemeIdle) {
                throw UnknownStateException()
            }
            return Unit
        }

        /**
         * Dismisses the captured rank list dialog and ignores the argument; invoke$29 and
         * invoke$30 have the same body.
         */
        @JvmStatic
        fun `invoke$28`(self: AwS572S0100000_38_I1, arg: Any?): Any? {
            (self.target as RankListDialog).dismiss()
            return Unit
        }

        /**
         * Ignores the argument and asks the dialog's view model to refresh its themes.
         */
        @JvmStatic
        fun `invoke$280`(self: AwS572S0100000_38_I1, arg: Any?): Any? {
            (self.target as AiThemeListDialog).viewModel().sendAction(AiThemeRefreshAction)
            return Unit
        }

        @JvmStatic
        fun `invoke$281`(self: AwS572S0100000_38_I1, arg: Any?): Any? {
            // The argument must be an AIGCWorkflowException; both its error code and the exception
            // itself go to the holder's failure callback.
            val error = arg as AIGCWorkflowException
            (self.target as WorkflowCallbackHolder).callback.onFailure(error.errorCode, error)
            return Unit
        }

        @JvmStatic
        fun `invoke$282`(self: AwS572S0100000_38_I1, arg: Any?): Any? {
            val context = arg as SparkContext
            // Both the init data and the load callback come from the same captured host, so the
            // page starts with that host's data and reports loading back to it.
            context.setInitData((self.target as SparkPageHost).initData)
            val host = self.target as SparkPageHost
            context.setLoadCallback(SparkPageLifecycleCallback(host))
            return Unit
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun `invoke$283`(self: AwS572S0100000_38_I1, arg: Any?): Any? {
            val template = arg as StandardFeedBottomBannerTemplate
            // Only ConfigBannerTemplate instances are updated; any other template passes through
            // untouched. The captured hints may be null because the cast is nullable.
            if (template is ConfigBannerTemplate) {
                // The update callback is a new instance of this class built from the same hints
                // and the number 285.
                template.updateConfig(
                    AwS572S0100000_38_I1(self.target as HintsConfig?, 285)
                        as (StandardFeedBottomBannerConfig.Builder) -> Unit
                )
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$284`(self: AwS572S0100000_38_I1, arg: Any?): Any? {
            // A null hints object or a null title both yield an empty title.
            val builder = arg as StandardFeedBottomBannerConfig.TitleBuilder
            val hints = self.target as HintsConfig?
            val title = hints?.title ?: ""
            builder.setContent(title, false)
            return Unit
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun `invoke$285`(self: AwS572S0100000_38_I1, arg: Any?): Any? {
            (arg as StandardFeedBottomBannerConfig.Builder).title(
                AwS572S0100000_38_I1(self.target as HintsConfig?, 284)
                    as (StandardFeedBottomBannerConfig.TitleBuilder) -> Unit
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$286`(self: AwS572S0100000_38_I1, arg: Any?): Any? {
            val builder = arg as StandardFeedBottomBannerConfig.TitleBuilder
            // Same title rule as for hints: null data or a null title gives an empty string, and
            // here the title is also capped at one line.
            val agentData = self.target as AnoleAiAgentData?
            val title = agentData?.title ?: ""
            builder.setContent(title, false)
            builder.setMaxLine(1)
            return Unit
        }

        @JvmStatic
        fun `invoke$287`(self: AwS572S0100000_38_I1, arg: Any?): Any? {
            val builder = arg as StandardFeedBottomBannerConfig.StyleBuilder
            // Applies the named bottom-banner style using the captured Context, then sets a
            // ColorDrawable of 0, which is fully transparent. Because it comes after applyStyle,
            // it replaces any background the style set.
            StandardFeedBottomBannerStyleForm.applyStyle(self.target as Context, "bottom_banner_anole_aiagent", builder, null)
            builder.setBackgroundDrawable(ColorDrawable(0))
            return Unit
        }

        @JvmStatic
        fun `invoke$288`(self: AwS572S0100000_38_I1, arg: Any?): Any? {
            (self.target as ClickActionHolder).onClick.invoke()
            return Unit
        }

        @JvmStatic
        fun `invoke$289`(self: AwS572S0100000_38_I1, arg: Any?): Any? {
            // Keeps only isEnabled from the incoming state and pairs it with the captured item in
            // a new state object, which is returned instead of Unit.
            val state = arg as PanelItemState
            val item = self.target as PanelItem
            val enabled = state.isEnabled
            return PanelItemState(item, enabled)
        }

        @JvmStatic
        fun `invoke$29`(self: AwS572S0100000_38_I1, arg: Any?): Any? {
            (self.target as RankListDialog).dismiss()
            return Unit
        }

        @JvmStatic
        fun `invoke$290`(self: AwS572S0100000_38_I1, arg: Any?): Any? {
            val event = arg as FansClubEvent
            // Proceeds only when the fans club goody-bag setting is on and the room allows showing
            // the bag. The event must be a join or level event, the viewer must not be the anchor,
            // the bag must be unfinished with participate type 2 and a non-null participate
            // method, and the condition must not yet be met.
            if (GoodyBagFansClubSetting.getValue()) {
                val presenter = self.target as GoodyBagPresenter
                val room = presenter.room
                if (RoomAccessChecker.canShowGoodyBag(presenter.isAnchor, room)) {
                    val isJoinEvent = event is FansClubJoinEvent
                    if (isJoinEvent || event is FansClubLevelEvent) {
                        if (!presenter.isFinished && !presenter.isAnchor) {
                            val participateType = presenter.participateType()
                            val requiredLevel = presenter.requiredFansLevel()
                            if (participateType == 2) {
                                val info = presenter.goodyBagInfo
                                if (info != null) {
                                    val commonDetail = info.commonDetail
                                    if (commonDetail != null) {
                                        val method = commonDetail.participateMethod
                                        if (method != null) {
                                            if (!presenter.conditionMet) {
                                                if (presenter.fansTaskStarted) {
                                                    // Once the fans task has started, every later join
                                                    // or level event is forwarded directly to the
                                                    // presenter with the required level.
                                                    presenter.onFansClubEvent(event, requiredLevel, 2131854460, true)
                                                } else {
                                                    // Only participate method 3 marks the task as
                                                    // started, so for that method the next fans club
                                                    // event takes the branch above.
                                                    if (method == 3) {
                                                        presenter.fansTaskStarted = true
                                                    }
                                                    // Example: with required level 1, a join event whose
                                                    // isJoin is true meets the condition at once and
                                                    // shows a hint, with no coroutine launched. A
                                                    // non-join event, isJoin false, or a required level
                                                    // of 3 all fall through to the participate task.
                                                    if (isJoinEvent && (event as FansClubJoinEvent).isJoin && requiredLevel == 1L) {
                                                        presenter.conditionMet = true
                                                        // Which hint is shown depends on whether the V2 fans
                                                        // club panel setting is enabled.
                                                        presenter.showHint(
                                                            if (FansClubPanelV2Settings.enableFansClubPanelV2()) 2131854154 else 2131854463
                                                        )
                                                    } else {
                                                        // The participate task receives the presenter, the
                                                        // event and the required level, and runs on the
                                                        // default app scope.
                                                        CoroutineLauncher.launch(
                                                            AppCoroutineScope.DEFAULT, null, null,
                                                            GoodyBagParticipateTask(presenter, event, requiredLevel, null), 3
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$291`(self: AwS572S0100000_38_I1, arg: Any?): Any? {
            val event = arg as ChatMessageEvent
            val presenter = self.target as GoodyBagPresenter
            // Comments count only for a viewer who is not the anchor, on a bag that is not
            // finished. Participate type 0 or 1 uses a keyword match, type 2 uses the fans club
            // level, and any other type does nothing.
            if (!presenter.isFinished && !presenter.isAnchor) {
                val participateType = presenter.participateType()
                val requiredLevel = presenter.requiredFansLevel()
                if (participateType != 0 && participateType != 1) {
                    if (participateType == 2) {
                        // With no fans club info the user level is -1. Example: required level 1
                        // gives -1 < 1, so the comment fails unless the condition was already met.
                        val fansInfo = ServiceManager.getService(IFansClubService::class.java).getFansClubInfo()
                        val userLevel = if (fansInfo != null) fansInfo.level else -1L
                        // Fans club status 2 always leads to the failing comment branch in the
                        // else below, whatever the level.
                        if (fansInfo == null || fansInfo.status != 2) {
                            // Example: level 5 against required 3 passes, and conditionMet is set
                            // so later comments pass without checking the level again.
                            if (presenter.conditionMet || userLevel >= requiredLevel) {
                                presenter.conditionMet = true
                                presenter.onComment(2131854460, (event.message as ChatMessage).content, true)
                            } else {
                                presenter.onComment(2131854461, (event.message as ChatMessage).content, false)
                            }
                        } else {
                            presenter.onComment(2131854461, (event.message as ChatMessage).content, false)
                        }
                    }
                } else {
                    val info = presenter.goodyBagInfo
                    if (info != null) {
                        val commonDetail = info.commonDetail
                        // The chat text must equal the configured participate content under ==, so
                        // the match is exact, and only for participate method 1.
                        if (commonDetail != null && commonDetail.participateMethod == 1
                            && commonDetail.participateMethodContent == (event.message as ChatMessage).content
                        ) {
                            val viewProvider = presenter.viewProvider
                            if (viewProvider != null) {
                                val viewContext = viewProvider.viewContext
                                if (viewContext != null) {
                                    // The success toast needs an activity resolved from the view
                                    // context; without one the toast is skipped silently.
                                    val activity = ContextUtils.getActivity(viewContext)
                                    if (activity != null) {
                                        val toast = ToastBuilder(activity)
                                        toast.setIcon(online.lihon.tiktok.R.raw.icon_tick_fill_small)
                                        toast.setIconTint(online.lihon.tiktok.R.attr.eyq)
                                        toast.setText(2131854460)
                                        toast.show()
                                    }
                                }
                            }
                            // Participation is recorded even when no activity was found for the
                            // toast.
                            presenter.setParticipated(true)
                        }
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$292`(self: AwS572S0100000_38_I1, arg: Any?): Any? {
            // The argument is the comment text; it is acted on only for participate method 2, an
            // unfinished bag and a viewer who is not the anchor.
            val comment = arg as String
            val presenter = self.target as GoodyBagPresenter
            val info = presenter.goodyBagInfo
            if (info != null) {
                val commonDetail = info.commonDetail
                if (commonDetail != null && !presenter.isFinished && !presenter.isAnchor && commonDetail.participateMethod == 2) {
                    // Stored on the presenter before the launch, since the comment task receives
                    // the presenter but not the text; it is stored even if no activity is found
                    // below.
                    presenter.pendingComment = comment
                    val viewProvider = presenter.viewProvider
                    if (viewProvider != null) {
                        val viewContext = viewProvider.viewContext
                        if (viewContext != null && ContextUtils.getActivity(viewContext) != null) {
                            // The comment task runs only when an activity can be resolved from the
                            // view context.
                            CoroutineLauncher.launch(AppCoroutineScope.DEFAULT, null, null, GoodyBagCommentTask(presenter, null), 3)
                        }
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$293`(self: AwS572S0100000_38_I1, arg: Any?): Any? {
            // A false argument does nothing; all work happens only on true.
            if (arg as Boolean) {
                val presenter = self.target as GoodyBagPresenter
                val participateType = presenter.participateType()
                val requiredLevel = presenter.requiredFansLevel()
                // Unlike the chat path, this function does not check isAnchor, and for type 2 it
                // checks isFinished inside the fans branch.
                if (participateType != 0 && participateType != 1) {
                    if (participateType == 2) {
                        val fansInfo = ServiceManager.getService(IFansClubService::class.java).getFansClubInfo()
                        val userLevel = if (fansInfo != null) fansInfo.level else -1L
                        // Blocked means fans club status 2; a blocked user fails even when
                        // conditionMet is already true.
                        val isBlocked = fansInfo != null && fansInfo.status == 2
                        // Nothing happens while the fans task is running or after the bag is
                        // finished, so fans club events stay in control once the task starts.
                        if (!presenter.fansTaskStarted && !presenter.isFinished) {
                            // Example: level 5 and status 1 against required 3 passes, so the
                            // condition is met and participation is recorded. Both outcomes
                            // re-enable the participate button and differ only in the participated
                            // flag and the hint.
                            if (!isBlocked && (presenter.conditionMet || userLevel >= requiredLevel)) {
                                presenter.conditionMet = true
                                presenter.setParticipateButtonEnabled(true)
                                presenter.setParticipated(true)
                                presenter.showHint(2131854460)
                            } else {
                                presenter.setParticipateButtonEnabled(true)
                                presenter.setParticipated(false)
                                presenter.showHint(2131854462)
                            }
                        }
                    }
                } else {
                    // Types 0 and 1 record participation at once, with the same toast rule as the
                    // chat path.
                    if (!presenter.isFinished) {
                        val viewProvider = presenter.viewProvider
                        if (viewProvider != null) {
                            val viewContext = viewProvider.viewContext
                            if (viewContext != null) {
                                val activity = ContextUtils.getActivity(viewContext)
                                if (activity != null) {
                                    val toast = ToastBuilder(activity)
                                    toast.setIcon(online.lihon.tiktok.R.raw.icon_tick_fill_small)
                                    toast.setIconTint(online.lihon.tiktok.R.attr.eyq)
                                    toast.setText(2131854460)
                                    toast.show()
                                }
                            }
                        }
                        presenter.setParticipated(true)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$294`(self: AwS572S0100000_38_I1, arg: Any?): Any? {
            val state = arg as FramePreviewState
            val fragment = self.target as FramePreviewFragment
            // Visibility 0 is View.VISIBLE and 8 is View.GONE. With a preview, the container and
            // overlay are shown and loading is hidden.
            if (state.hasPreview) {
                val container = fragment.previewContainer.value
                if (container != null) {
                    ViewUtils.setVisibility(0, container)
                }
                val loadingView = fragment.loadingView.value
                if (loadingView != null) {
                    ViewUtils.setVisibility(8, loadingView)
                }
                val overlay = fragment.previewOverlay.value
                if (overlay != null) {
                    ViewUtils.setVisibility(0, overlay)
                }
                val mediaInfo = state.mediaInfo
                if (mediaInfo != null) {
                    val path = mediaInfo.filePath
                    // A cover is loaded from the media file only when the path is non-null and
                    // non-empty.
                    if (path != null && path.length != 0) {
                        val coverView = fragment.coverImageView()
                        if (coverView != null) {
                            coverView.setImageURI(Uri.fromFile(LocalFile(path)))
                        }
                        val coverView1 = fragment.coverImageView()
                        if (coverView1 != null) {
                            ViewUtils.updateVisibility(coverView1, 0)
                        }
                    }
                }
            } else {
                val container = fragment.previewContainer.value
                if (container != null) {
                    ViewUtils.setVisibility(8, container)
                }
                // Without a preview, loading shows only the loading view and leaves the overlay as
                // it is; otherwise both loading and overlay are hidden.
                if (state.isLoading) {
                    val loadingView = fragment.loadingView.value
                    if (loadingView != null) {
                        ViewUtils.setVisibility(0, loadingView)
                    }
                } else {
                    val loadingView = fragment.loadingView.value
                    if (loadingView != null) {
                        ViewUtils.setVisibility(8, loadingView)
                    }
                    val overlay = fragment.previewOverlay.value
                    if (overlay != null) {
                        ViewUtils.setVisibility(8, overlay)
                    }
                }
            }
            val mediaInfo = state.mediaInfo
            if (mediaInfo != null) {
                val width = mediaInfo.width
                val height = mediaInfo.height
                val params = fragment.coverImageView()?.layoutParams
                // Layout changes apply only when the cover view exists and has margin layout
                // params.
                if (params is ViewGroup.MarginLayoutParams) {
                    // Example: a 2000 px tall screen gives coverHeight 800, so a portrait cover is
                    // 800 * 9 / 16 = 450 px wide. Square media (width equal to height) takes the
                    // non-portrait branch.
                    val coverHeight = (DensityUtils.getScreenHeight(fragment.mView.context) * 0.4f).toInt()
                    // Portrait media keeps a 9:16 cover; otherwise the cover fills the width between side margins.
                    if (width < height) {
                        params.width = coverHeight * 9 / 16
                        params.marginStart = 0
                        params.marginEnd = 0
                    } else {
                        params.width = 0
                        val margin = DensityUtils.dpToPx(16.0f).toInt()
                        params.marginStart = margin
                        params.marginEnd = margin
                    }
                    val coverView = fragment.coverImageView()
                    if (coverView != null) {
                        ViewUtils.setLayoutParams(coverView, params)
                    }
                }
            }
            // Runs after the file URI step, so in the same update a cover frame bitmap replaces an
            // image loaded from the file path. It is also passed to the video preview.
            val coverFrame = state.coverFrame
            if (coverFrame != null) {
                val coverView = fragment.coverImageView()
                if (coverView != null) {
                    coverView.setImageBitmap(coverFrame)
                }
                val coverView1 = fragment.coverImageView()
                if (coverView1 != null) {
                    ViewUtils.updateVisibility(coverView1, 0)
                }
                val previewView = fragment.videoPreviewView()
                if (previewView != null) {
                    previewView.setVideoCoverFrameView(coverFrame)
                }
                fragment.videoPreviewView()
            }
            // Frames and duration are rebound on every state update, whether or not a preview
            // exists.
            fragment.bindFrames(state.frames, state.duration)
            if (state.transformChanged) {
                val transform = state.transform
                // The transform is applied only when the state flags a change and the value
                // differs from the current one. currentTransform is updated first, so a repeated
                // equal state is skipped.
                if (transform != null && transform != fragment.currentTransform) {
                    fragment.currentTransform = transform
                    fragment.applyTransform(transform, state.duration)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$295`(self: AwS572S0100000_38_I1, arg: Any?): Any? {
            val listener = arg as PlaybackListener
            val playId = (self.target as MusicPlayerSession).playId()
            // Reports the session's duration and play id to the listener as prepared.
            listener.onPlayPrepared((self.target as MusicPlayerSession).duration, playId)
            return Unit
        }

        @JvmStatic
        fun `invoke$296`(self: AwS572S0100000_38_I1, arg: Any?): Any? {
            val listener = arg as PlaybackListener
            val session = self.target as MusicPlayerSession
            // playState is set to 1 before notifying, so a listener that reads the session sees
            // the new state.
            session.playState = 1
            listener.onResumePlay(session.playId())
            return Unit
        }

        @JvmStatic
        fun `invoke$297`(self: AwS572S0100000_38_I1, arg: Any?): Any? {
            val listener = arg as PlaybackListener
            val session = self.target as MusicPlayerSession
            // playState is set to 3 before the pause is reported, in the same order as resume.
            session.playState = 3
            listener.onPausePlay(session.playId())
            return Unit
        }

        @JvmStatic
        fun `invoke$298`(self: AwS572S0100000_38_I1, arg: Any?): Any? {
            (arg as PlaybackListener).onPlayCompleted((self.target as MusicPlayerSession).playId())
            return Unit
        }

        @JvmStatic
        fun `invoke$299`(self: AwS572S0100000_38_I1, arg: Any?): Any? {
            val listener = arg as PlaybackListener
            val playId = (self.target as MusicPlayerSession).playId()
            val session = self.target as MusicPlayerSession
            // Progress is reported as play id, current position and duration, all read from the
            // same captured session.
            listener.onPlayProgressChange(playId, session.currentPosition, session.duration)
            return Unit
        }

        @JvmStatic
        fun `invoke$3`(self: AwS572S0100000_38_I1, arg: Any?): Any? {
            (arg as Number).toInt()
            // Re-applies the text view's direction heuristic to its default layout builder; the
            // argument must be a Number, or the cast fails.
            TextLayoutUtils.applyTextDirection(
                (self.target as SimpleLiveTextView).defaultBuilder,
                (self.target as SimpleLiveTextView).textDirectionHeuristicFromView
            )
            return Unit
        }

        /**
         * Dismisses the captured rank list dialog and ignores the argument.
         */
        @JvmStatic
        fun `invoke$30`(self: AwS572S0100000_38_I1, arg: Any?): Any? {
            (self.target as RankListDialog).dismiss()
            return Unit
        }
    }
}
