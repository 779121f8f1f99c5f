/*
 * Routes LiveData change notifications to many unrelated screens and widgets through one Observer
 * implementation. Each instance holds an owner object and an integer selector. onChanged switches
 * on the selector, casts the owner and the emitted value to the types that branch expects, then
 * updates views, view-model fields or shared static state on that owner. Branches share no state
 * with each other; each touches only its own owner, a few singletons and the emitted value. The
 * casts are checked only at run time, so the selector used at registration must match the owner's
 * type, or the first emission throws ClassCastException.
 */
package lambdas

import common.ArchiveActionResult
import common.ArchiveLeaveTask
import common.AssemItems
import common.BubbleLogger
import common.BubbleSettings
import common.BubbleUiState
import common.BulletinArchiveLogger
import common.ButtonState
import common.CaptionActionButton
import common.CaptionEditPlayListener
import common.CaptionEditRecord
import common.CaptionViewHolder
import common.CommentDiggEvent
import common.CommentItem
import common.CountFormatter
import common.DefaultDismissAction
import common.DiggAction
import common.Dimens
import common.EndAlignedView
import common.EntranceParams
import common.EventDispatcher
import common.EventLogger
import common.FollowButtonController
import common.FollowStates
import common.FollowUserEvent
import common.GroupFilterBar
import common.ImageLoader
import common.JobLauncher
import common.LanguageConsentAssem
import common.LanguageItem
import common.LanguageListAdapter
import common.LanguagePanelMode
import common.LanguagePreviewAssem
import common.ListHost
import common.LoadState
import common.LoadStateError
import common.LoadStateIdle
import common.LoadStateLoading
import common.LoadStateSuccess
import common.LoadStatus
import app.ui.LoadingView
import common.PipControlPanel
import common.PipFeedController
import common.PipStatus
import common.PipWindowController
import common.PipWindowLayout
import common.PipWindowMode
import common.PipWindowSize
import common.RepostEntranceHelper
import common.RepostExperiment
import common.RepostItemCell
import common.RepostSyncEvent
import common.RepostTitleState
import common.RepostUpvoteItem
import common.ResStrings
import common.Rounding
import common.ScreenUtils
import common.SheetDismisser
import common.StateToggleView
import common.StatusConfig
import common.StatusNone
import common.StatusTitleBar
import common.SubtitleSwitch
import Y.ThemeAttrs
import common.ThemeModes
import common.ThemedContext
import common.ToastBuilder
import common.TuxIconConfig
import common.TuxToastBuilder
import common.UndoArchiveClickListener
import common.UnexpectedStateException
import common.UnitConverter
import common.UnreadBubble
import common.UpdateIcon
import common.UserChecks
import common.ValueHolder
import common.ViewCorners
import common.ViewLayoutHook
import common.ViewOutlines
import common.WindowConfigs

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.bytedance.bddatefmt.BDDateFormat
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ad.feed.card.FeedAdLynxCard
import com.ss.android.ugc.aweme.comment.photocomment.CommentInnerDiggAssem
import com.ss.android.ugc.aweme.comment.photocomment.CommentInnerDiggAssemV2
import com.ss.android.ugc.aweme.commercialize.advideo.InvitationInfo
import com.ss.android.ugc.aweme.commercialize.advideo.InvitationStatus
import com.ss.android.ugc.aweme.creatoredit.CreatorCaptionEditActivity
import com.ss.android.ugc.aweme.creatoredit.NewCreatorCaptionEditItem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteList
import com.ss.android.ugc.aweme.history.AdWebHistoryFragment
import com.ss.android.ugc.aweme.inbox.bulletin.archive.BulletinArchiveFragment
import com.ss.android.ugc.aweme.live.smoothhost.LiveMultiTabRootScene
import com.ss.android.ugc.aweme.newcreatoredit.NewCreatorCaptionEditActivity
import com.ss.android.ugc.aweme.newcreatoredit.NewCreatorCaptionEditFragment
import com.ss.android.ugc.aweme.newcreatoredit.translation.TranslationLanguagePanelFragment
import com.ss.android.ugc.aweme.notice.api.services.BulletinArchiveAction
import com.ss.android.ugc.aweme.notice.repo.list.bean.GroupFilterStruct
import com.ss.android.ugc.aweme.notification.adapter.GroupFilterViewHolder
import com.ss.android.ugc.aweme.notification.vh.MTTemplateNotificationHolder
import com.ss.android.ugc.aweme.pipfeed.vm.PipFeedWindowVM
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.background.ui.SearchTop1BackgroundAssem
import com.ss.android.ugc.aweme.setting.ui.VideoAuthorizationActivity
import com.ss.android.ugc.aweme.share.systemshare.SystemShareFragment
import com.ss.android.ugc.aweme.tablet.impl.business.feed.bottombar.TabletBottomControlBarViewModel
import com.ss.android.ugc.aweme.ui.view.PostModeTextSelectionHelper
import com.ss.android.ugc.aweme.upvote.detail.panel.RepostPanelTitleAssem
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelButtonAssem
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelFragment
import com.ss.android.ugc.trill.setting.PreferredLanguageSettingFragment

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlin.jvm.internal.AwS34S0010000_36_I1
import kotlin.jvm.internal.AwS35S0010000_37_I1
import kotlin.jvm.internal.AwS402S0200000_37_I1
import kotlin.jvm.internal.AwS571S0100000_37_I1

import online.lihon.tiktok.R

// One observer class shared by many owners; `kind` selects the handler and `target` is its owner.
public open class ChangedObserver(@JvmField var target: Any?, @JvmField val kind: Int) : Observer<Any?> {
    /**
     * LiveData calls this on each emission, normally on the main thread, and these branches touch
     * views directly. A selector with no branch reaches the empty else and ignores the value.
     */
    final override fun onChanged(value: Any?) {
        when (kind) {
            // Selectors 0 and 1 run the same follow-status update on the ad card. A null status is
            // passed through unchanged.
            0 -> {
                (target as FeedAdLynxCard).onFollowStatusChanged(value as FollowStatus?)
            }

            1 -> {
                (target as FeedAdLynxCard).onFollowStatusChanged(value as FollowStatus?)
            }

            2 -> {
                // The comment is re-read from the assem's current item, not from the emitted
                // value, so the digg icon and count follow the item model. The value only carries
                // an outcome string and any error.
                val _enclosing = (target as CommentInnerDiggAssem)
                val vdiff = (value as UpdateIcon?)
                val userDigged = (AssemItems.getItem(_enclosing) as CommentItem).comment?.isUserDigged
                val diggCount = (AssemItems.getItem(_enclosing) as CommentItem).comment?.diggCount
                val authorDigged = (AssemItems.getItem(_enclosing) as CommentItem).comment?.isAuthorDigged
                // The state is redrawn before the outcome is checked, so even a failed like
                // redraws from the item's current flags. Outcome strings other than the four
                // listed leave only this redraw in effect. A null value fails at the !! below,
                // after this update has already run.
                _enclosing.updateDiggState(userDigged, authorDigged, diggCount, true, true)
                when (vdiff!!.status) {
                    "unlike failed" -> {
                        _enclosing.showDiggFailure(DiggAction.DISLIKE, vdiff.error)
                    }
                    "unlike success" -> {
                        // Success posts a bus event with the item's comment so other listeners can
                        // sync. The failure branches instead show an error tagged with the LIKE or
                        // DISLIKE action.
                        EventDispatcher.post(CommentDiggEvent((_enclosing.itemHolder?.item as CommentItem).comment))
                    }
                    "like failed" -> {
                        _enclosing.showDiggFailure(DiggAction.LIKE, vdiff.error)
                    }
                    "like success" -> {
                        EventDispatcher.post(CommentDiggEvent((_enclosing.itemHolder?.item as CommentItem).comment))
                    }
                }
            }

            // Same flow as selector 2, but the V2 assem exposes its comment directly. Success
            // posts an event only when that comment is non-null.
            3 -> {
                val _enclosing = (target as CommentInnerDiggAssemV2)
                val vdiff = (value as UpdateIcon?)
                val userDigged = _enclosing.comment?.isUserDigged
                val diggCount = _enclosing.comment?.diggCount
                _enclosing.updateDiggState(userDigged, _enclosing.comment?.isAuthorDigged, diggCount, true, true)
                when (vdiff!!.status) {
                    "unlike failed" -> {
                        _enclosing.showDiggFailure(DiggAction.DISLIKE, vdiff.error)
                    }
                    "unlike success" -> {
                        _enclosing.comment?.let { EventDispatcher.post(CommentDiggEvent(it)) }
                    }
                    "like failed" -> {
                        _enclosing.showDiggFailure(DiggAction.LIKE, vdiff.error)
                    }
                    "like success" -> {
                        _enclosing.comment?.let { EventDispatcher.post(CommentDiggEvent(it)) }
                    }
                }
            }

            // Sizes the preview area from the screen and the video's own size, then sets up the
            // player once. Example at density 3 with a 1080x2000 screen and a 720x1280 video:
            // paddings are 24 and 36 px, the container is 1120 px tall and the usable height is
            // 1060. Width = min(1080, 720*1060/1280 = 596) = 596, and height = min(1060,
            // 1080*1280/720 = 1920) = 1060.
            4 -> {
                val _enclosing = (target as CreatorCaptionEditActivity)
                val aweme = (value as Aweme?)
                if (aweme == null) return
                val screenHeight = ScreenUtils.getScreenHeight(_enclosing)
                val screenWidth = ScreenUtils.getScreenWidth(_enclosing)
                val topPadding = Rounding.roundToInt(UnitConverter.dpToPx(8))
                val bottomPadding = Rounding.roundToInt(UnitConverter.dpToPx(12))
                // 56% of the screen height goes to the video container. The top and bottom
                // paddings are taken out of that height, not added on top of it.
                val containerHeight = (screenHeight * 0.56F).toInt()
                val maxHeight = containerHeight - topPadding - bottomPadding
                // Both fits use integer arithmetic, so results are truncated. Each side is clamped
                // so the video stays within the screen width and the padded container height.
                val videoWidth = Math.min(screenWidth, aweme.video.width * maxHeight / aweme.video.height)
                val videoHeight = Math.min(maxHeight, screenWidth * aweme.video.height / aweme.video.width)
                (_enclosing.videoContainer.value as View).setPadding(0, topPadding, 0, bottomPadding)
                val containerParams = (_enclosing.videoContainer.value as View).layoutParams
                containerParams.height = containerHeight
                ViewOutlines.setFrameLayoutParams(_enclosing.videoContainer.value as FrameLayout, containerParams)
                val videoParams = (_enclosing.videoView.value as View).layoutParams
                videoParams.width = videoWidth
                videoParams.height = videoHeight
                val videoView = _enclosing.videoView.value as View
                // The layout hook is notified before each layoutParams assignment, here and in the
                // other branches. Keep that pairing when adding layout changes.
                ViewLayoutHook.onSetLayoutParams(videoView)
                videoView.layoutParams = videoParams
                (_enclosing.videoView.value as View).invalidate()
                // The aweme and video are stored on the activity before player setup, so later
                // callbacks on the activity find them.
                _enclosing.aweme = aweme
                _enclosing.video = aweme.video

                // The flag makes player setup run once per activity even when the aweme is emitted
                // again. It is set only after the play listener is attached, so an aweme without
                // video leaves it false and a later emission can try again.
                if (!_enclosing.playerInitialized) {
                    ViewOutlines.setFrameLayoutVisibility(0, _enclosing.playerContainer.value as FrameLayout)
                    if (aweme.video != null) {
                        _enclosing.getPlayerHelper().attachContainer(_enclosing.playerContainer.value as ViewGroup)
                        _enclosing.getPlayerHelper().bindActivity(_enclosing)
                        _enclosing.getPlayerHelper().prepare()

                        _enclosing.getPlayerHelper().player.addPlayListener(CaptionEditPlayListener(_enclosing))
                        _enclosing.playerInitialized = true
                    }
                }
                // Captions are rebuilt and the list is redrawn on every emission. The list is then
                // shown; 0 is View.VISIBLE.
                _enclosing.refreshCaptions()
                _enclosing.captionAdapter!!.notifyDataSetChanged()
                ViewOutlines.setRecyclerViewVisibility(_enclosing.getCaptionListView(), 0)
            }

            // Save is enabled when editing is allowed and the emitted flag is true. It is also
            // enabled whenever forceSaveEnabled is true, because && binds tighter than ||, so a
            // forced save bypasses the review and editable checks.
            5 -> {
                val _enclosing = (target as CreatorCaptionEditActivity)
                val edit = (value as Boolean?)
                val canEdit = !_enclosing.getEditViewModel().hasPendingReview() && _enclosing.getEditViewModel().isEditable()
                (_enclosing.saveButton.value as CaptionActionButton)
                    .setActionEnabled(canEdit && edit!! || _enclosing.forceSaveEnabled == true)
            }

            // A new edit record updates the remaining edit count, then re-evaluates the save
            // button, the edit button and adapter editability together. This keeps all three in
            // line with the pending-review and editable flags.
            6 -> {
                val _enclosing = (target as CreatorCaptionEditActivity)
                val editRecord = (value as CaptionEditRecord?)
                val pendingReview = _enclosing.getEditViewModel().hasPendingReview()
                val canEdit = !pendingReview && _enclosing.getEditViewModel().isEditable()
                if (editRecord != null) {
                    val editedTimes = editRecord.editedTimes
                    val editInfo = _enclosing.getEditInfo()
                    SettingsManager.getInstance()
                    // Remaining edits are the configured maximum (2 when the setting is absent)
                    // minus edits already used; one prior edit leaves 1. The result goes negative
                    // if editedTimes exceeds the maximum.
                    editInfo.remainingEditTimes =
                        SettingsManager.getIntValue("creator_caption_max_edit_times", 2) - editedTimes
                }
                (_enclosing.saveButton.value as CaptionActionButton).setActionEnabled(
                    canEdit && _enclosing.getEditViewModel().getCaptionChanged().value == true
                        || _enclosing.forceSaveEnabled == true
                )
                (_enclosing.editButton.value as CaptionActionButton).setActionEnabled(canEdit)
                _enclosing.captionAdapter!!.editable = canEdit
            }

            // Handles the result of an action on a list of bulletins. It marks data as changed,
            // applies the change, offers an undo toast, reports failures, and closes the sheet
            // when everything succeeded.
            7 -> {
                val _enclosing = (target as BulletinArchiveFragment)
                val actionResult = (value as ArchiveActionResult)
                // Results are ordered by timestamp, and one at or before the last handled
                // timestamp is dropped, so a re-delivered value is not applied twice. The
                // timestamp is recorded before the view check, so a result that arrives while
                // there is no view is consumed and not retried.
                if (actionResult.timestamp > _enclosing.lastActionTimestamp && _enclosing.canHandleResult("actionResult")) {
                    _enclosing.lastActionTimestamp = actionResult.timestamp
                    val innerView = (_enclosing.view)
                    if (innerView != null) {
                        // This is computed before any side effects. An empty item list never
                        // counts as success, so the sheet stays open for it.
                        val allSucceeded =
                            !actionResult.items.isEmpty() && actionResult.failedCount == 0 && !actionResult.failed
                        // Data is marked changed when any items were acted on or an update was
                        // reported. The archive logger is told only when the fragment syncs on
                        // change and an update was reported.
                        if (!actionResult.items.isEmpty() || actionResult.hasUpdate) {
                            _enclosing.dataChanged = true
                            if (_enclosing.syncOnChange && actionResult.hasUpdate) {
                                BulletinArchiveLogger.markUpdated(true)
                            }
                        }
                        if (!actionResult.items.isEmpty()) {
                            // Only LEAVE gets a token, built as nanoTime, a colon, then the result
                            // timestamp; for example "123456789:42". The same token goes to the
                            // applied action, the undo listener and the launched task, so all
                            // three refer to one pending leave.
                            val leaveToken = if (actionResult.action == BulletinArchiveAction.LEAVE)
                                "${System.nanoTime()}:${actionResult.timestamp}" else null
                            // The action is applied to the list before the toast is built, so the
                            // undo offered matches what is already on screen.
                            _enclosing.applyArchiveAction(actionResult.action, actionResult.items, leaveToken)
                            val activity = _enclosing.activity
                            if (activity != null) {
                                // These holders let the undo click listener reach the toast and
                                // the job, which are created only after the listener.
                                val toastRef = ValueHolder<Any?>()
                                val jobRef = ValueHolder<Any?>()
                                val undoView = TuxTextView(activity, null, 6, 0)
                                undoView.setText(2131821345)
                                val textColor = ThemeAttrs.resolveColor(R.attr.a2g, ThemedContext(activity, R.style.y1))
                                // An unresolved colour attribute falls back to 0.
                                undoView.setTextColor(textColor ?: 0)
                                undoView.setTuxFont(42)
                                ViewOutlines.setTuxTextClickListener(
                                    undoView,
                                    UndoArchiveClickListener(_enclosing, toastRef, jobRef, actionResult, activity, leaveToken)
                                )
                                // The message is a plural resource picked by action and formatted
                                // with the item count. Three items pass 3 both as the quantity and
                                // as the format argument.
                                val messageRes =
                                    if (actionResult.action == BulletinArchiveAction.LEAVE) 2131755030 else 2131755028
                                val toast = TuxToastBuilder(activity)
                                toast.setStyle(R.style.y1)
                                toast.params.iconRes = 0
                                toast.setMessage(
                                    _enclosing.resources.getQuantityString(
                                        messageRes, actionResult.items.size, actionResult.items.size
                                    )
                                )
                                toast.params.actionGravity = 3
                                // The undo text view reaches the toast through a factory object.
                                // The toast stays up for 3000 ms.
                                toast.params.actionViewFactory = AwS571S0100000_37_I1(undoView, 142)
                                toast.setDuration(3000L)
                                // The toast is stored before show(), so an undo tap that comes
                                // right away can already find it.
                                toastRef.element = toast
                                toast.show()
                                // For LEAVE, a task holding the token is launched in the
                                // activity's lifecycle scope after the toast is shown, and jobRef
                                // keeps it for the undo listener. Nothing is launched when the
                                // fragment has no activity.
                                if (leaveToken != null) {
                                    jobRef.element = JobLauncher.launch(
                                        activity.lifecycleScope, null, null,
                                        ArchiveLeaveTask(leaveToken, _enclosing, null), 3
                                    )
                                }
                            }
                        }
                        // Partial or total failure shows a separate error toast on the fragment's
                        // view. When some items succeeded, it can appear alongside the undo toast.
                        if (actionResult.failedCount > 0 || actionResult.failed) {
                            val toast = ToastBuilder(innerView)
                            toast.setTextRes(2131821344)
                            toast.setDuration(3000L)
                            toast.show()
                        }
                        // isClosing is set first, so it is already true while the dismiss runs.
                        if (allSucceeded) {
                            _enclosing.isClosing = true
                            TuxSheet._pnsPageId
                            SheetDismisser.dismiss(_enclosing, DefaultDismissAction.INSTANCE)
                        }
                    }
                }
            }

            // Forwards the selected tab id, which may be null, to the scene.
            8 -> {
                val _enclosing = (target as LiveMultiTabRootScene)
                val tabId = (value as Int?)
                _enclosing.onTabSelected(tabId)
            }

            // The flag is stored before the fragment redraws its translation entrance, so the
            // redraw reads the new value.
            9 -> {
                val _enclosing = (target as NewCreatorCaptionEditFragment)
                val show = (value as Boolean?)
                _enclosing.translationEnabled = show
                _enclosing.updateTranslationEntrance()
            }

            // Switches between showing only the original captions and the editing layout. Nothing
            // happens unless the fragment is resumed, so an emission while paused is lost, not
            // deferred. 8 is View.GONE and 0 is View.VISIBLE.
            10 -> {
                val _enclosing = (target as NewCreatorCaptionEditFragment)
                val justOriginal = (value as Boolean?)
                if (_enclosing.isResumed) {
                    val captionLayout = _enclosing.captionLayout
                    if (captionLayout != null) {
                        ViewOutlines.setFrameLayoutVisibility(if (justOriginal!!) 8 else 0, captionLayout)
                    }
                    val bottomBar = _enclosing.bottomBar
                    if (bottomBar != null) {
                        ViewOutlines.setViewGroupVisibility(if (!justOriginal!!) 0 else 8, bottomBar)
                    }
                    // Entering original-only mode saves the current caption texts into the
                    // original or the translated slot, by mode. It then posts follow-up work to
                    // the view, which runs on a later main-thread pass after this handler returns.
                    if (justOriginal!!) {
                        val viewModel = _enclosing.editViewModel
                        if (viewModel != null) {
                            val originalMode = _enclosing.isOriginalMode()
                            // The snapshot is a new list of the subtitle texts, or null when there
                            // is no caption item or it has no subtitles.
                            val targetPos = viewModel.getCaptionItem(originalMode)?.transSubtitleItem
                                ?.mapTo(ArrayList<String>()) { it.text }
                            if (originalMode) {
                                viewModel.originalTextSnapshot = targetPos
                            } else {
                                viewModel.translatedTextSnapshot = targetPos
                            }
                        }
                        val view = _enclosing.view
                        if (view != null) {
                            HandlerHook.viewPost(view, TaggedLambda10(_enclosing, 54))
                        }
                    } else {
                        // Leaving original-only mode finds the caption at the playback position
                        // and ends editing unless the adapter keeps it. It then clears focus in
                        // that row's text field, hides the keyboard, and scrolls to the focused
                        // row, falling back to the playback row.
                        val curPosition = _enclosing.findCaptionPosition(_enclosing.getPlaybackController().getCurrentPosition())
                        _enclosing.captionAdapter?.run {
                            if (!keepEditing) {
                                setEditing(false)
                            }
                            // findViewHolderForAdapterPosition returns null for rows not currently
                            // bound, and then no focus is cleared.
                            recyclerView?.findViewHolderForAdapterPosition(curPosition)
                                ?.let { (it as CaptionViewHolder).editText.clearFocus() }
                        }
                        _enclosing.captionAdapter?.hideKeyboard()
                        _enclosing.scrollToCaption(_enclosing.captionAdapter?.focusedPosition ?: curPosition, true)
                    }
                    // The list is redrawn only in translated mode, after either path above.
                    if (!_enclosing.isOriginalMode()) {
                        _enclosing.captionAdapter?.notifyDataSetChanged()
                    }
                }
            }

            // Maps the caption loading state to the visibility of the list, status and error
            // views. The current item is taken from whatever data the state carries, possibly
            // null, before the views change. Any state other than the four known ones throws.
            11 -> {
                val _enclosing = (target as NewCreatorCaptionEditFragment)
                val eventType = (value as LoadState<*>)
                _enclosing.currentItem = eventType.getData() as NewCreatorCaptionEditItem?

                if (eventType == LoadStateIdle.INSTANCE) {
                    _enclosing.captionListView?.let { ViewOutlines.setRecyclerViewVisibility(it, 8) }
                    _enclosing.statusView?.let { ViewOutlines.setStatusViewVisibility(it, 8) }
                } else if (eventType == LoadStateLoading.INSTANCE) { // 加载中
                    // Loading hides the error and the list, shows the spinner and redraws the
                    // adapter.
                    _enclosing.errorView?.let { ViewOutlines.setViewVisibility(8, it) }
                    _enclosing.captionListView?.let { ViewOutlines.setRecyclerViewVisibility(it, 8) }
                    _enclosing.statusView?.let { ViewOutlines.setStatusViewVisibility(it, 0) }
                    _enclosing.statusView?.showLoading()
                    _enclosing.captionAdapter?.notifyDataSetChanged()
                } else if (eventType is LoadStateError) {
                    // Error shows the error state and hides the list and bottom bar. It also hides
                    // the spinner and resets its status so the spinner does not come back.
                    _enclosing.showErrorState(true)
                    _enclosing.statusView?.let {
                        it.currentStatus = StatusNone.INSTANCE
                        ViewOutlines.setStatusViewVisibility(it, 8)
                    }
                    _enclosing.errorView?.let { ViewOutlines.setViewVisibility(0, it) }
                    _enclosing.captionListView?.let { ViewOutlines.setRecyclerViewVisibility(it, 8) }
                    _enclosing.bottomBar?.let { ViewOutlines.setViewGroupVisibility(8, it) }
                } else if (eventType is LoadStateSuccess) {
                    // Success hides the error and status views, shows the list, and notifies the
                    // fragment only after the list is visible.
                    _enclosing.errorView?.let { ViewOutlines.setViewVisibility(8, it) }
                    _enclosing.statusView?.let {
                        it.currentStatus = StatusNone.INSTANCE
                        ViewOutlines.setStatusViewVisibility(it, 8)
                    }
                    _enclosing.captionListView?.let { ViewOutlines.setRecyclerViewVisibility(it, 0) }
                    _enclosing.onCaptionsLoaded()
                } else {
                    throw UnexpectedStateException()
                }
            }

            // Same state mapping for the language panel, but the value may be null. Null matches
            // none of the branches and throws. Idle resets the panel instead of hiding views.
            12 -> {
                val _enclosing = (target as TranslationLanguagePanelFragment)
                val eventType = (value as LoadState<*>?)
                if (eventType is LoadStateError) {
                    _enclosing.statusView?.let {
                        it.currentStatus = StatusNone.INSTANCE
                        ViewOutlines.setStatusViewVisibility(it, 8)
                    }
                } else if (eventType is LoadStateSuccess) {
                    _enclosing.statusView?.let {
                        it.currentStatus = StatusNone.INSTANCE
                        ViewOutlines.setStatusViewVisibility(it, 8)
                    }
                    _enclosing.languageAdapter?.run {
                        // The loaded list is assigned to the adapter before the redraw, and the
                        // list view is shown last.
                        storeIcon = eventType.result as List<Nothing>?
                        notifyDataSetChanged()
                    }
                    _enclosing.languageListView?.let { ViewOutlines.setRecyclerViewVisibility(it, 0) }
                } else if (eventType == LoadStateLoading.INSTANCE) {
                    _enclosing.statusView?.let { ViewOutlines.setStatusViewVisibility(it, 0) }
                    _enclosing.statusView?.showLoading()
                } else if (eventType == LoadStateIdle.INSTANCE) {
                    _enclosing.resetPanel()
                } else {
                    throw UnexpectedStateException()
                }
            }

            // Rebinds the filter chip with a new unread count, possibly null. Items without
            // channel info use the generic binder; items with channel info use the channel binder.
            // A holder with no item ignores the count.
            13 -> {
                val _enclosing = (target as GroupFilterViewHolder)
                val unreadCount = (value as Int?)
                val groupFilterStruct = (_enclosing.item as GroupFilterStruct?)
                if (groupFilterStruct == null) return
                val noticeChannelInfo = (groupFilterStruct.channelInfo)
                if (noticeChannelInfo == null) {
                    _enclosing.bindGroupFilter(groupFilterStruct, unreadCount)
                } else {
                    _enclosing.bindChannelInfo(noticeChannelInfo, unreadCount)
                }
            }

            // Submits the emitted list, possibly null, to the host's adapter, with null as the
            // second argument.
            14 -> {
                val _enclosing = (target as ListHost)
                val streamList = (value as Collection<Nothing>?)

                _enclosing.listAdapter.submitItems(streamList, null)
            }

            // Keeps the unread bubble in line with its UI state. A count of 5 with both hide flags
            // false updates the text and keeps the bubble. A count of 0, or any count with
            // shouldHideBubble true, dismisses it with reason "no_more_unreads".
            15 -> {
                val _enclosing = (target as UnreadBubble)
                val bubbleUIState = (value as BubbleUiState)
                BubbleLogger.log(
                    "bubbleUIStateChange, unreadCount: ${bubbleUIState.unreadCount}" +
                        ", shouldHideBubble: ${bubbleUIState.shouldHideBubble}" +
                        ", shouldHideAvatar: ${bubbleUIState.shouldHideAvatar}"
                )
                val unreadCount = (bubbleUIState.unreadCount)
                // The text is updated only for positive counts. The count goes through the count
                // formatter and a plural resource.
                if (unreadCount > 0) {
                    (_enclosing.countView.value as TextView).text =
                        _enclosing.bubbleView.context.resources
                            .getQuantityString(2131756119, Math.max(unreadCount, 1), CountFormatter.format(unreadCount))
                }
                // A negative count is not 0, so it keeps the bubble shown without updating its
                // text. The avatar is hidden only when both the remote setting and the state ask
                // for it, and the return skips the dismiss.
                if (unreadCount != 0 && !bubbleUIState.shouldHideBubble) {
                    if ((BubbleSettings.hideAvatarEnabled.value as Boolean) && bubbleUIState.shouldHideAvatar) {
                        _enclosing.hideAvatar()
                    }
                    return
                }
                _enclosing.dismiss("no_more_unreads")
            }

            // Rebinds a template notification when the followed user is among the notice's title
            // users. It returns early when there are no title users, when the event's user is not
            // among them, or when no earlier bind recorded an entry source.
            16 -> {
                val _enclosing = (target as MTTemplateNotificationHolder)
                val userClicked = (value as FollowUserEvent?)
                val fromUsers = _enclosing.notice?.templateNotice?.uiTemplate?.titleTemplate?.fromUsers ?: return
                // A null event fails the !! only when fromUsers is non-empty, because find never
                // calls the predicate on an empty list.
                if (fromUsers.find { it.uid == userClicked!!.uid } == null) return
                val notice = _enclosing.notice
                if (notice != null) {
                    val enterFrom = _enclosing.lastEnterFrom
                    if (enterFrom != null) {
                        // Replays the last bind with the stored arguments. The literal false, the
                        // nulls and the final number are passed as they stand, so keep them in
                        // step with the holder's bind signature.
                        MTTemplateNotificationHolder.bindNotice(
                            _enclosing, notice, _enclosing.lastPosition, _enclosing.lastIsRead,
                            _enclosing.lastTabName, enterFrom, _enclosing.lastChannel, _enclosing.lastPageType,
                            false, _enclosing.lastLogPb, _enclosing.lastGroupKey, _enclosing.lastExtra,
                            null, null, 12544
                        )
                    }
                }
            }

            // The badge shows for a positive count; null or 0 hides it. The state is copied and
            // written back only when the flag changes, so onUiStateChanged runs only on
            // transitions.
            17 -> {
                val _enclosing = (target as TabletBottomControlBarViewModel)
                val unreadCount = (value as Int?)
                val hasUnread = unreadCount != null && unreadCount > 0
                val state = _enclosing.uiState.value
                if (state.showBadge != hasUnread) {
                    _enclosing.uiState.value = state.copy(showBadge = hasUnread)
                    _enclosing.onUiStateChanged()
                }
            }

            // Selectors 18 to 25 all drive the same text-selection helper from different sources.
            // 18 and 19 clear the selection only when no handle is being dragged, so a drag in
            // progress is kept.
            18 -> {
                val _enclosing = (target as PostModeTextSelectionHelper)
                if (!_enclosing.isDragging()) {
                    _enclosing.clearSelection()
                }
            }

            19 -> {
                val _enclosing = (target as PostModeTextSelectionHelper)
                if (!_enclosing.isDragging()) {
                    _enclosing.clearSelection()
                }
            }

            // Clears the selection whatever the emitted value is.
            20 -> {
                val _enclosing = (target as PostModeTextSelectionHelper)
                _enclosing.clearSelection()
            }

            // Clears only on true. A null value fails the cast to a non-null Boolean.
            21 -> {
                val _enclosing = (target as PostModeTextSelectionHelper)
                val cleared = (value as Boolean)
                if (cleared) {
                    _enclosing.clearSelection()
                }
            }

            // Repositions the handles on each emission and ignores the value.
            22 -> {
                val _enclosing = (target as PostModeTextSelectionHelper)
                _enclosing.updateHandles()
            }

            23 -> {
                val _enclosing = (target as PostModeTextSelectionHelper)
                _enclosing.hideActionMenu()
            }

            // Hides the action menu unless the emitted visibility is exactly View.VISIBLE. Null
            // counts as not visible.
            24 -> {
                val _enclosing = (target as PostModeTextSelectionHelper)
                val visible = (value as Int?)
                if (visible == null || visible != View.VISIBLE) {
                    _enclosing.hideActionMenu()
                }
            }

            // Hides the menu while the emitted flag is true; false leaves the menu alone.
            25 -> {
                val _enclosing = (target as PostModeTextSelectionHelper)
                val isRunning = (value as Boolean)
                if (isRunning) {
                    _enclosing.hideActionMenu()
                }
            }

            // A repost sync event is applied only by the cell whose item has the same unique id;
            // all other cells ignore it. A matching cell updates its own count first, then relays
            // the change to the sync view model. It passes the upvote id (empty when absent), and
            // the unique id only for repost upvote items.
            26 -> {
                val _enclosing = (target as RepostItemCell)
                val notifyData = (value as RepostSyncEvent)
                if (notifyData.uniqueId == _enclosing.item?.uniqueId) {
                    _enclosing.updateRepostCount(notifyData.likeCount, notifyData.isReposted)
                    val syncViewModel = _enclosing.syncViewModel
                    if (syncViewModel != null) {
                        _enclosing.aweme?.aid
                        val item = _enclosing.item
                        val upvoteId = item?.upvote?.upvoteId ?: ""
                        syncViewModel.notifyRepostChanged(
                            notifyData.likeCount, upvoteId,
                            if (item is RepostUpvoteItem) item.uniqueId else null, notifyData.isReposted
                        )
                    }
                }
            }

            // Passes the title state, possibly null, straight to the assem.
            27 -> {
                val _enclosing = (target as RepostPanelTitleAssem)
                val title = (value as RepostTitleState?)
                _enclosing.updateTitle(title)
            }

            // Shows or hides the panel button based on the list view model's action status. It
            // does nothing while the list is dismissing, when the list or its entries are missing
            // or empty, or during a fake delete that leaves one entry owned by the current user.
            28 -> {
                val _enclosing = (target as UpvotePanelButtonAssem)
                val upvoteList = (value as UpvoteList?)
                val listViewModel = _enclosing.listViewModel
                if ((listViewModel != null && listViewModel.isDismissing) || upvoteList == null) return
                val upvotes = upvoteList.upvotes ?: return
                val size = upvotes.size
                if (size == 0) return
                if (size == 1 && _enclosing.listViewModel?.actionStatus == "fake_delete_upvote") {
                    if (upvoteList.upvotes.any { UserChecks.isCurrentUser(it.user) })
                        return
                }
                // The assignment after this when records each handled status, so the delete branch
                // can see the previous one. The early returns above skip that assignment.
                when (_enclosing.listViewModel?.actionStatus) {
                    "publish_fail", "publish_success" -> {
                        // After a publish attempt the button toggles. A running show animation is
                        // cancelled, and unless a hide animation is running, a visible button is
                        // hidden while a hidden or missing one is shown.
                        if (_enclosing.showAnimator?.isRunning == true) _enclosing.showAnimator?.cancel()
                        val hideAnimator = _enclosing.hideAnimator
                        if (hideAnimator == null || !hideAnimator.isRunning) {
                            val buttonView = _enclosing.buttonView
                            if (buttonView != null && buttonView.visibility == View.VISIBLE) {
                                _enclosing.showButton(false)
                            } else {
                                _enclosing.showButton(true)
                            }
                        }
                    }
                    "fake_publish" -> {
                        // A fake publish cancels both animations and fades the button from full to
                        // zero alpha over 150 ms. The set is stored as hideAnimator, so the
                        // publish branch sees a hide running, and three listeners on the assem are
                        // added to it.
                        if (_enclosing.hideAnimator?.isRunning == true) _enclosing.hideAnimator?.cancel()
                        if (_enclosing.showAnimator?.isRunning == true) _enclosing.showAnimator?.cancel()
                        val fadeOut = ObjectAnimator.ofFloat(_enclosing.buttonView, View.ALPHA, 1.0F, 0.0F)
                        fadeOut.duration = 150L
                        val animatorSet = AnimatorSet()
                        animatorSet.playTogether(fadeOut)
                        animatorSet.addListener(TaggedAnimatorListener(_enclosing, 42))
                        animatorSet.addListener(TaggedAnimatorListener(_enclosing, 40))
                        animatorSet.addListener(TaggedAnimatorListener(_enclosing, 41))
                        _enclosing.hideAnimator = animatorSet
                        animatorSet.start()
                    }
                    "delete_success", "delete_cache_success" -> {
                        // A delete status that follows delete_cache_success does not refresh the
                        // button a second time.
                        if (_enclosing.lastActionStatus == "delete_cache_success") return
                        _enclosing.refreshButton()
                    }
                    "delete_fail" -> {
                        // A failed delete cancels any running animation and forces the button
                        // visible.
                        if (_enclosing.hideAnimator?.isRunning == true) _enclosing.hideAnimator?.cancel()
                        if (_enclosing.showAnimator?.isRunning == true) _enclosing.showAnimator?.cancel()
                        _enclosing.showButton(true)
                    }
                }
                _enclosing.lastActionStatus = _enclosing.listViewModel?.actionStatus
            }

            // Updates the upvote panel for a new list. An empty list dismisses the sheet, and the
            // title still shows the count unless hidden. A null list or null entries skips the
            // title work, but the entrance check below still runs.
            29 -> {
                val _enclosing = (target as UpvotePanelFragment)
                val upvoteList = (value as UpvoteList?)
                val upvotes = upvoteList?.upvotes
                if (upvotes != null) {
                    val size = upvotes.size
                    if (size == 0) {
                        TuxSheet._pnsPageId
                        SheetDismisser.dismiss(_enclosing, DefaultDismissAction.INSTANCE)
                    }
                    if (!_enclosing.hideTitleCount()) {
                        val quantity = size.toLong()
                        // Negative counts are clamped to 0 before formatting. With ",###" and the
                        // default locale's symbols, 12345 becomes "12,345" in an English locale.
                        val params = if (quantity < 0L) 0L else quantity
                        val dFS = DecimalFormatSymbols(Locale.getDefault())
                        val format: String = DecimalFormat(",###", dFS).format(params)
                        // When the repost experiment is on, a fixed string replaces the counted
                        // plural title.
                        val title =
                            if (RepostExperiment.isEnabled()) _enclosing.resources.getString(2131835130)
                            else _enclosing.resources.getQuantityString(2131755713, size, format)
                        val navBar = _enclosing.navBar
                        if (navBar != null) {
                            val navTitle = app.ui.NavTitle()
                            navTitle.title = title
                            navBar.setTitle(navTitle)
                        }
                    }
                    // -1 means no count has been seen yet. After each list the field holds that
                    // list's size.
                    if (_enclosing.lastUpvoteCount == -1) {
                        _enclosing.lastUpvoteCount = size
                    }
                    if (_enclosing.lastUpvoteCount != size) {
                        _enclosing.lastUpvoteCount = size
                    }
                }
                // The entrance fields are filled only when the helper accepts the event type and
                // page type. Otherwise the entrance view model keeps its earlier values.
                if (RepostEntranceHelper.INSTANCE.shouldShowEntrance(_enclosing.videoItemParams?.mEventType, _enclosing.pageType)) {
                    _enclosing.getEntranceViewModel().entranceParams = EntranceParams.fromFragment(_enclosing, null)
                    _enclosing.getEntranceViewModel().aweme = _enclosing.aweme
                    _enclosing.getEntranceViewModel().eventType = _enclosing.videoItemParams?.mEventType
                    _enclosing.getEntranceViewModel().pageType = _enclosing.pageType
                }
            }

            // The emitted mode is compared with HALF_SHEET; any other value, null included, counts
            // as full screen. The adapter is updated only when it is a LanguageListAdapter, and
            // the description is hidden in half-sheet mode.
            30 -> {
                val _enclosing = (target as PreferredLanguageSettingFragment)
                val halfScreen = (value == LanguagePanelMode.HALF_SHEET)
                val adapter = _enclosing.getLanguageListView()?.adapter
                if (adapter is LanguageListAdapter) {
                    adapter.isHalfScreen = halfScreen
                    adapter.notifyDataSetChanged()
                }
                (_enclosing.descriptionView.value as TextView?)?.setText(2131837444)
                (_enclosing.descriptionView.value as TuxTextView?)?.let {
                    ViewOutlines.setTextViewVisibility(it, if (halfScreen) 8 else 0)
                }
            }

            // Pushes the new language list to the adapter. In multi-select mode the done action
            // and button are enabled when any item is selected; one selected item out of ten
            // enables them, and an empty list disables them.
            31 -> {
                val _enclosing = (target as PreferredLanguageSettingFragment)
                val langItems = (value as List<*>?)
                val adapter = _enclosing.getLanguageListView()?.adapter
                if (adapter is LanguageListAdapter) {
                    adapter.items = langItems as List<Nothing>?
                    adapter.notifyDataSetChanged()
                }
                if (_enclosing.isMultiSelect()) {
                    // In multi-select mode the list must be non-null by this point; the adapter
                    // has already received it.
                    val hasSelect = langItems!!.any { (it as LanguageItem).selected }
                    _enclosing.getNavBar()?.setEndAction(AwS34S0010000_36_I1(hasSelect, 56), "nav_end")
                    (_enclosing.doneButton.value as View?)?.isEnabled = hasSelect
                }
            }

            // The error flag, possibly null, goes to the adapter, which is then fully redrawn.
            32 -> {
                val _enclosing = (target as PreferredLanguageSettingFragment)
                val hasError = (value as Boolean?)
                val adapter = _enclosing.getLanguageListView()?.adapter
                if (adapter is LanguageListAdapter) {
                    adapter.error = hasError
                    adapter.notifyDataSetChanged()
                }
            }

            // In single-select mode the emitted flag alone drives the done action and button.
            // Multi-select ignores it, because selector 31 derives that state from the list.
            33 -> {
                val _enclosing = (target as PreferredLanguageSettingFragment)
                val selected = (value as Boolean?)
                if (!_enclosing.isMultiSelect()) {
                    val hasSelect: Boolean = selected!!
                    _enclosing.getNavBar()?.setEndAction(AwS34S0010000_36_I1(hasSelect, 56), "nav_end")
                    (_enclosing.doneButton.value as View?)?.isEnabled = hasSelect
                }
            }

            // Wraps the non-null consent flag in a state-update object passed to the assem.
            34 -> {
                val consentChanged = (value as Boolean)
                (target as LanguageConsentAssem).updateState(AwS35S0010000_37_I1(consentChanged, 5))
            }

            // Passes the raw value and the assem into a state-update object, with no cast here.
            35 -> {
                val _enclosing = (target as LanguagePreviewAssem)
                _enclosing.updateState(AwS402S0200000_37_I1(value, _enclosing, 69))
            }

            // Enables the toggle view on true and disables it on false. A null value fails the
            // cast.
            36 -> {
                val trigger = (value as Boolean)

                if (trigger) {
                    (target as StateToggleView).enable()
                } else {
                    (target as StateToggleView).disable()
                }
            }

            // Switches the picture-in-picture window between its default and small modes. A mode
            // equal to the current one is logged and ignored. Only DEFAULT and SMALL are accepted;
            // any other value, null included, throws after logging. currentSize must already be
            // set or the !! fails.
            37 -> {
                val _enclosing = (target as PipWindowController)
                val windowMode = (value as PipWindowMode?)

                _enclosing.getLogger().info("[onUpdateWindowMode]: $windowMode")

                if (_enclosing.currentSize!!.config.mode == windowMode) {
                    _enclosing.getLogger().info("new windowMode duplicated with ${_enclosing.currentSize}")
                    return
                }

                _enclosing.reportZoom(
                    when (windowMode) {
                        PipWindowMode.DEFAULT -> "zoom_in"
                        PipWindowMode.SMALL -> "zoom_out"
                        else -> throw UnexpectedStateException()
                    }
                )

                // The new layout keeps the current aspect ratio and orientation and replaces only
                // the mode's config.
                val currentLayout = _enclosing.windowLayout
                val config = WindowConfigs.forMode(windowMode)
                val targetConfig = PipWindowLayout(currentLayout.aspectRatio, currentLayout.vertical, config)
                _enclosing.windowLayout = targetConfig

                // The new size object is stored before computeWidth runs, so the computeHeight
                // call that follows reads the same new size. The window is then resized and the
                // size applied.
                val targetSize = PipWindowSize(_enclosing, targetConfig).also {
                    _enclosing.currentSize = it
                }.computeWidth()
                _enclosing.resizeWindow(targetSize, _enclosing.currentSize!!.computeHeight())
                _enclosing.applyWindowSize()
            }

            // A new layout is applied only when the size built from it differs from the current
            // size by equals. Otherwise the handler only logs.
            38 -> {
                val _enclosing = (target as PipWindowController)
                val targetConfig = (value as PipWindowLayout)

                val newSize = PipWindowSize(_enclosing, targetConfig)
                _enclosing.getLogger().info("[onUpdateWindowSize]: $newSize")
                if (_enclosing.currentSize!! != newSize) {
                    _enclosing.windowLayout = targetConfig
                    _enclosing.currentSize = newSize
                    _enclosing.resizeWindow(newSize.computeWidth(), _enclosing.currentSize!!.computeHeight())
                    _enclosing.applyWindowSize()
                }
            }

            // The network state is a static shared by every title bar, and it is written before
            // the title is rebuilt. A "loading" state clears the subtitle and resets the static to
            // "safe", so a later rebuild no longer sees "loading".
            39 -> {
                StatusTitleBar.networkState = value as String?
                val _enclosing = (target as StatusTitleBar)

                _enclosing.setTitle(_enclosing.buildTitle())

                if (StatusTitleBar.networkState == "loading") {
                    _enclosing.setSubTitle("")
                    StatusTitleBar.networkState = "safe"
                }
            }

            // The subtitle is applied only while the switch is enabled; emissions are dropped
            // otherwise.
            40 -> {
                val subtitle = (value as String?)

                if (SubtitleSwitch.isEnabled()) {
                    (target as StatusTitleBar).setSubTitle(subtitle)
                }
            }

            // A null channel list is ignored. Otherwise the channels are shown with the current
            // keyword, which may be null.
            41 -> {
                val channels = (value as List<*>?)
                if (channels != null) {
                    val _enclosing = (target as SystemShareFragment)
                    val keyword = _enclosing.shareViewModel?.getKeyword()?.value as String?
                    _enclosing.showChannels(keyword, channels as List<Nothing>)
                }
            }

            // An empty or null text calls onCleared on the share view model; any other text is
            // ignored.
            42 -> {
                val newContent = (value as String?)

                if (newContent.isNullOrEmpty()) {
                    (target as SystemShareFragment).shareViewModel?.onCleared()
                }
            }

            // Selectors 43 and 44 both pass loaded history to the fragment and differ only in the
            // boolean flag.
            43 -> {
                val items = (value as List<Nothing>?)
                (target as AdWebHistoryFragment).onHistoryLoaded(items, true)
            }

            44 -> {
                val items = (value as List<Nothing>?)
                (target as AdWebHistoryFragment).onHistoryLoaded(items, false)
            }

            // Handles a load-more page, which must be non-null. An empty page sets the load-more
            // state to -1 and posts a follow-up to the list for a later main-thread pass. A
            // non-empty page resets the load-more state and appends the items.
            45 -> {
                val nData = (value as List<*>)
                val _enclosing = (target as AdWebHistoryFragment)

                if (nData.isEmpty()) {
                    val recyclerView = _enclosing.recyclerView
                    if (recyclerView != null) {
                        val adapter = _enclosing.historyAdapter
                        if (adapter != null) {
                            adapter.mmLoadMoreState.state = -1
                            HandlerHook.viewPost(recyclerView, TaggedPairRunnable(adapter, recyclerView, 63))
                        }
                    }
                } else {
                    _enclosing.historyAdapter?.resetLoadMoreState()
                    _enclosing.historyAdapter?.setDataAfterLoadMore(nData as List<Nothing>)
                }
            }

            // Only a true value is handled. When the adapter is missing or empty, refreshing
            // stops, the empty status is shown, and the page state is set to 2 with 0L.
            46 -> {
                if (value == true) {
                    val _enclosing = (target as AdWebHistoryFragment)
                    val adapter = _enclosing.historyAdapter
                    if (adapter == null || adapter.itemCount == 0) {
                        _enclosing.stopRefreshing()
                        _enclosing.statusView?.let { ViewOutlines.setStatusViewVisibility(it, 0) }
                        _enclosing.statusView?.setStatus(_enclosing.emptyStatus.value as StatusConfig)
                        _enclosing.updatePageState(2, 0L)
                    }
                }
            }

            // Drives the loading indicator and both buttons together. True shows and starts the
            // loading view and puts both buttons into a disabled loading state; false undoes each
            // step. The loading view is found by id only on first use and then cached.
            47 -> {
                val showLoading = (value as Boolean)

                if (showLoading) {
                    val _enclosing = (target as VideoAuthorizationActivity)
                    var loadingView = _enclosing.loadingView
                    if (loadingView == null) {
                        loadingView = _enclosing.findViewById<View>(R.id.oar) as LoadingView?
                        _enclosing.loadingView = loadingView
                    }
                    if (loadingView != null) {
                        ViewOutlines.setLoadingViewVisibility(loadingView, 0)
                        loadingView.startLoading()
                    }
                    _enclosing.getAcceptButton().isEnabled = false
                    _enclosing.getAcceptButton().setLoading(true)
                    _enclosing.getDeclineButton().isEnabled = false
                    _enclosing.getDeclineButton().setLoading(true)
                    return
                }
                val _enclosing = (target as VideoAuthorizationActivity)
                var loadingView = _enclosing.loadingView
                if (loadingView == null) {
                    loadingView = _enclosing.findViewById<View>(R.id.oar) as LoadingView?
                    _enclosing.loadingView = loadingView
                }
                if (loadingView != null) {
                    loadingView.stopLoading()
                    ViewOutlines.setLoadingViewVisibility(loadingView, 8)
                }
                _enclosing.getAcceptButton().isEnabled = true
                _enclosing.getAcceptButton().setLoading(false)
                _enclosing.getDeclineButton().isEnabled = true
                _enclosing.getDeclineButton().setLoading(false)
            }

            // Fills the authorization page from the invitation info. On null info it hides the
            // content and buttons, and shows a toast unless the page is closing.
            48 -> {
                val data = (value as InvitationInfo?)
                val _enclosing = (target as VideoAuthorizationActivity)

                if (data != null) {
                    // Views are looked up once and cached on the activity
                    var scrollView = _enclosing.contentScrollView
                    if (scrollView == null) {
                        scrollView = _enclosing.findViewById<View>(R.id.f5_) as ScrollView?
                        _enclosing.contentScrollView = scrollView
                    }
                    ViewOutlines.setScrollViewVisibility(scrollView, 0)
                    ViewOutlines.setContainerVisibility(0, _enclosing.getButtonContainer())

                    var iconView = _enclosing.statusIconView
                    if (iconView == null) {
                        iconView = _enclosing.findViewById<View>(R.id.x66) as TuxIconView?
                        _enclosing.statusIconView = iconView
                    }
                    val iconConfig = TuxIconConfig()
                    // Accepted and denied invitations get a tick or a cross icon; every other
                    // status, pending included, gets a clock. Only accepted uses the first tint
                    // attribute. The icon is 48 dp square.
                    iconConfig.iconRes = when (data.invitationStatus) {
                        InvitationStatus.INVITATION_STATUS_ACCEPT -> R.raw.icon_tick_circle_fill
                        InvitationStatus.INVITATION_STATUS_DENY -> R.raw.icon_x_mark_circle_fill
                        else -> R.raw.icon_clock_fill
                    }
                    iconConfig.tintColorAttr =
                        if (data.invitationStatus == InvitationStatus.INVITATION_STATUS_ACCEPT) R.attr.a16 else R.attr.nr
                    iconConfig.width = Rounding.roundToInt(UnitConverter.dpToPx(48))
                    iconConfig.height = Rounding.roundToInt(UnitConverter.dpToPx(48))
                    iconView!!.setTuxIcon(iconConfig)

                    // Page types 1 and 2 pick different title and description strings; any other
                    // page type leaves both unchanged. Statuses other than accept and deny keep
                    // the default title.
                    val pageType = _enclosing.getPageType()
                    var titleRes = 2131851250
                    if (pageType != 1) {
                        if (pageType == 2) {
                            var titleView = _enclosing.titleView
                            if (titleView == null) {
                                titleView = _enclosing.findViewById<View>(R.id.x72) as TuxTextView?
                                _enclosing.titleView = titleView
                            }
                            when (data.invitationStatus) {
                                InvitationStatus.INVITATION_STATUS_ACCEPT -> titleRes = 2131851261
                                InvitationStatus.INVITATION_STATUS_DENY -> titleRes = 2131851263
                                else -> {}
                            }
                            titleView!!.text = _enclosing.getString(titleRes)
                            var descriptionView = _enclosing.descriptionView
                            if (descriptionView == null) {
                                descriptionView = _enclosing.findViewById<View>(R.id.x5z) as TuxTextView?
                                _enclosing.descriptionView = descriptionView
                            }
                            val descriptionRes = when (data.invitationStatus) {
                                InvitationStatus.INVITATION_STATUS_ACCEPT -> 2131851260
                                InvitationStatus.INVITATION_STATUS_DENY -> 2131851262
                                else -> 2131851243
                            }
                            val string = _enclosing.getString(descriptionRes)
                            val baUserName = data.baUserName
                            // The {Brand} placeholder takes the invitation's user name, or the
                            // default brand name when that name is null or empty. The false
                            // argument makes the replacement case-sensitive.
                            descriptionView!!.text = string.replace(
                                "{Brand}",
                                if (baUserName == null || baUserName.length == 0) _enclosing.getDefaultBrandName() else baUserName,
                                false
                            )
                        }
                    } else {
                        var titleView = _enclosing.titleView
                        if (titleView == null) {
                            titleView = _enclosing.findViewById<View>(R.id.x72) as TuxTextView?
                            _enclosing.titleView = titleView
                        }
                        when (data.invitationStatus) {
                            InvitationStatus.INVITATION_STATUS_ACCEPT -> titleRes = 2131851229
                            InvitationStatus.INVITATION_STATUS_DENY -> titleRes = 2131851232
                            else -> {}
                        }
                        titleView!!.text = _enclosing.getString(titleRes)
                        var descriptionView = _enclosing.descriptionView
                        if (descriptionView == null) {
                            descriptionView = _enclosing.findViewById<View>(R.id.x5z) as TuxTextView?
                            _enclosing.descriptionView = descriptionView
                        }
                        val descriptionRes = when (data.invitationStatus) {
                            InvitationStatus.INVITATION_STATUS_ACCEPT -> 2131851227
                            InvitationStatus.INVITATION_STATUS_DENY -> 2131851230
                            else -> 2131851248
                        }
                        val string = _enclosing.getString(descriptionRes)
                        val baUserName = data.baUserName
                        descriptionView!!.text = string.replace(
                            "{Brand}",
                            if (baUserName == null || baUserName.length == 0) _enclosing.getDefaultBrandName() else baUserName,
                            false
                        )
                    }

                    // The video card is filled only when video info exists. The title line also
                    // needs a description, while date, time and cover are set whenever the info is
                    // present.
                    val videoInfo = data.videoInfo
                    if (videoInfo != null) {
                        val desc = videoInfo.desc
                        if (desc != null) {
                            var videoTitleView = _enclosing.videoTitleView
                            if (videoTitleView == null) {
                                videoTitleView = _enclosing.findViewById<View>(R.id.video_title) as TuxTextView?
                                _enclosing.videoTitleView = videoTitleView
                            }
                            videoTitleView!!.text =
                                _enclosing.getString(2131851253).replace("{Placeholder_ofVideoTitle}", desc, false)
                        }
                        var postTimeView = _enclosing.videoPostTimeView
                        if (postTimeView == null) {
                            postTimeView = _enclosing.findViewById<View>(R.id.video_post_time) as TuxTextView?
                            _enclosing.videoPostTimeView = postTimeView
                        }
                        // createTime is treated as seconds and multiplied by 1000 for the time
                        // formatter. {Date} is filled first, then {Time} in that result.
                        val dateText = _enclosing.getString(2131851252)
                            .replace("{Date}", VideoAuthorizationActivity.formatDate(videoInfo.createTime), false)
                        val createTime = videoInfo.createTime
                        postTimeView!!.text = dateText.replace(
                            "{Time}", BDDateFormat("lt").format(createTime * 1000, Locale.getDefault()), false
                        )
                        val posterUrl = videoInfo.poster_url
                        // A missing poster URL loads an empty string rather than skipping the
                        // load. The cover gets 2 dp rounded corners before the request is bound to
                        // it.
                        val request = ImageLoader.load(posterUrl ?: "")
                        request.autoPlayAnimation = true
                        var coverView = _enclosing.videoCoverView
                        if (coverView == null) {
                            coverView = _enclosing.findViewById<View>(R.id.video_image_view) as SmartImageView?
                            _enclosing.videoCoverView = coverView
                        }
                        ViewCorners.applyRoundCorner(coverView, UnitConverter.dpToPx(2), null, null, null, null, 30)
                        request.into(coverView)
                        ViewOutlines.display(request)
                        var videoCard = _enclosing.videoCardLayout
                        if (videoCard == null) {
                            videoCard = _enclosing.findViewById<View>(R.id.ykt) as ConstraintLayout?
                            _enclosing.videoCardLayout = videoCard
                        }
                        ViewOutlines.setConstraintLayoutClickListener(videoCard, TaggedClickListener(_enclosing, 208))
                    }

                    // The period section also splits by page type. Page 2 hides the label, shows a
                    // fixed value and hides the extension note. Page 1 shows a status label and
                    // the applied start and end dates.
                    val periodPageType = _enclosing.getPageType()
                    if (periodPageType != 1) {
                        if (periodPageType == 2) {
                            var periodLabelView = _enclosing.periodLabelView
                            if (periodLabelView == null) {
                                periodLabelView = _enclosing.findViewById<View>(R.id.r0t) as TuxTextView?
                                _enclosing.periodLabelView = periodLabelView
                            }
                            ViewOutlines.setTextViewVisibility(periodLabelView, 8)
                            var periodValueView = _enclosing.periodValueView
                            if (periodValueView == null) {
                                periodValueView = _enclosing.findViewById<View>(R.id.r0u) as TuxTextView?
                                _enclosing.periodValueView = periodValueView
                            }
                            periodValueView!!.text = _enclosing.getString(2131851244)
                            ViewOutlines.setTextViewVisibility(_enclosing.getExtensionNoteView(), 8)
                        }
                    } else {
                        var periodLabelView = _enclosing.periodLabelView
                        if (periodLabelView == null) {
                            periodLabelView = _enclosing.findViewById<View>(R.id.r0t) as TuxTextView?
                            _enclosing.periodLabelView = periodLabelView
                        }
                        val periodLabelRes = when (data.invitationStatus) {
                            InvitationStatus.INVITATION_STATUS_ACCEPT -> 2131851228
                            InvitationStatus.INVITATION_STATUS_DENY -> 2131851231
                            else -> 2131851249
                        }
                        periodLabelView!!.text = _enclosing.getString(periodLabelRes)
                        var periodValueView = _enclosing.periodValueView
                        if (periodValueView == null) {
                            periodValueView = _enclosing.findViewById<View>(R.id.r0u) as TuxTextView?
                            _enclosing.periodValueView = periodValueView
                        }
                        val appliedStartTime = data.appliedStartTime
                        val appliedEndTime = data.appliedEndTime
                        periodValueView!!.text = "${VideoAuthorizationActivity.formatDate(appliedStartTime)}" +
                            " - ${VideoAuthorizationActivity.formatDate(appliedEndTime)}"
                        ViewOutlines.setTextViewVisibility(_enclosing.getExtensionNoteView(), 8)
                        // The extension note shows only for a pending invitation that asks to end
                        // later than the current end. Times are in seconds: endTime 1000000 and
                        // appliedEndTime 1172800 differ by 172800, and 172800*1000/86400000 = 2
                        // days, which picks the plural form and fills {num}. A day count too large
                        // for Int falls back to 0 for the plural choice, while {num} still shows
                        // the full value.
                        if (data.invitationStatus == InvitationStatus.INVITATION_STATUS_PENDING
                            && data.endTime < data.appliedEndTime
                        ) {
                            ViewOutlines.setTextViewVisibility(_enclosing.getExtensionNoteView(), 0)
                            val endTime = data.endTime
                            val extension = data.appliedEndTime - endTime
                            val millisPerSecond = 1000L
                            val millisPerDay = 86400000L
                            val days = (extension * millisPerSecond / millisPerDay).toString().toIntOrNull()
                            val noteView = _enclosing.getExtensionNoteView()
                            val template = ResStrings.quantityString(2131755796, days ?: 0)
                            val baUserName = data.baUserName
                            val noteText = template
                                .replace("{Brand}", baUserName ?: "", false)
                                .replace("{end_date}", VideoAuthorizationActivity.formatDate(data.endTime), false)
                                .replace("{start_date}", VideoAuthorizationActivity.formatDate(data.startTime), false)
                            val currentEndTime = data.endTime
                            noteView.text = noteText.replace(
                                "{num}",
                                ((data.appliedEndTime - currentEndTime) * millisPerSecond / millisPerDay).toString(),
                                false
                            )
                        }
                    }

                    // Only pending invitations keep the buttons; any decided status hides the
                    // container and returns here.
                    if (data.invitationStatus != InvitationStatus.INVITATION_STATUS_PENDING) {
                        ViewOutlines.setContainerVisibility(8, _enclosing.getButtonContainer())
                        return
                    }
                    // Accept and decline get click listeners that depend on page type 1 or 2.
                    // Other page types keep any listeners already set. The container is shown
                    // last.
                    val acceptButton = _enclosing.getAcceptButton()
                    acceptButton.setText(_enclosing.getString(2131851254))
                    val acceptPageType = _enclosing.getPageType()
                    if (acceptPageType != 1) {
                        if (acceptPageType == 2) {
                            ViewOutlines.setButtonClickListener(acceptButton, TaggedPairClickListener(acceptButton, _enclosing, 48))
                        }
                    } else {
                        ViewOutlines.setButtonClickListener(acceptButton, TaggedPairClickListener(acceptButton, _enclosing, 47))
                    }
                    val declineButton = _enclosing.getDeclineButton()
                    declineButton.setText(_enclosing.getString(2131851255))
                    val declinePageType = _enclosing.getPageType()
                    if (declinePageType != 1) {
                        if (declinePageType == 2) {
                            ViewOutlines.setButtonClickListener(declineButton, TaggedPairClickListener(declineButton, _enclosing, 50))
                        }
                    } else {
                        ViewOutlines.setButtonClickListener(declineButton, TaggedPairClickListener(declineButton, _enclosing, 49))
                    }
                    ViewOutlines.setContainerVisibility(0, _enclosing.getButtonContainer())
                    return
                }
                // With no invitation info, the error toast is skipped once the page is closing,
                // but the content and buttons are hidden either way.
                if (_enclosing.getAuthViewModel().pageClosing.value != true) {
                    val toast = ToastBuilder(_enclosing)
                    toast.setText(_enclosing.getString(2131839080))
                    toast.show()
                }
                var scrollView = _enclosing.contentScrollView
                if (scrollView == null) {
                    scrollView = _enclosing.findViewById<View>(R.id.f5_) as ScrollView?
                    _enclosing.contentScrollView = scrollView
                }
                ViewOutlines.setScrollViewVisibility(scrollView, 8)
                ViewOutlines.setContainerVisibility(8, _enclosing.getButtonContainer())
            }

            // A follow status is applied only when its user id matches the controller's user. The
            // user's status is updated first, so the callback and the refresh both see it.
            49 -> {
                val _enclosing = (target as FollowButtonController)
                val followStatus = (value as FollowStatus)

                if (followStatus.userId == _enclosing.getUser()?.uid) {
                    _enclosing.getUser()?.followStatus = followStatus.followStatus
                    _enclosing.onFollowStatusChanged?.invoke(FollowStates.from(followStatus.followStatus))
                    _enclosing.refresh()
                }
            }

            // While the flag is true the pager's top margin is 0, and 40 dp otherwise. Swiping and
            // tab clicks are disabled, and any guide popup is dismissed and cleared. The flag must
            // be non-null.
            50 -> {
                val _enclosing = (target as NewCreatorCaptionEditActivity)
                val show = (value as Boolean?)

                val layoutParams = _enclosing.viewPager?.layoutParams
                val params: ViewGroup.MarginLayoutParams?
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    params = layoutParams
                    params.topMargin = Dimens.dpToPx(if (show!!) 0.0 else 40.0)
                    val pager = _enclosing.viewPager
                    if (pager != null) {
                        ViewLayoutHook.onSetLayoutParams(pager)
                        pager.layoutParams = params
                    }
                } else {
                    params = null
                }
                val viewPager = _enclosing.viewPager
                if (viewPager != null) {
                    ViewLayoutHook.onSetLayoutParams(viewPager)
                    viewPager.layoutParams = params
                }

                val enable = !show!!
                _enclosing.viewPager?.setSwipeEnabled(enable)
                _enclosing.tabLayout?.setTabClickEnabled(enable)
                if (show) {
                    _enclosing.guideHelper?.run { popup?.dismiss(); popup = null }
                }
            }

            // Same enablement rule as selector 50, without touching margins or the guide.
            51 -> {
                val _enclosing = (target as NewCreatorCaptionEditActivity)
                val show = (value as Boolean)

                val enable = !show
                _enclosing.viewPager?.setSwipeEnabled(enable)
                _enclosing.tabLayout?.setTabClickEnabled(enable)
            }

            // A null margin counts as 0, and nothing happens unless it differs from the stored
            // margin. Layout params are reassigned only when their end margin also differs, but
            // position and content refresh whenever the stored margin changed.
            52 -> {
                val _enclosing = (target as EndAlignedView)
                val margin = (value as Int?) ?: 0

                if (_enclosing.endMargin != margin) {
                    _enclosing.endMargin = margin
                    val layoutParams = _enclosing.layoutParams
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        if (layoutParams.marginEnd != margin) {
                            layoutParams.marginEnd = margin
                            ViewLayoutHook.onSetLayoutParams(_enclosing)
                            _enclosing.layoutParams = layoutParams
                        }
                    }
                    _enclosing.refreshPosition()
                    _enclosing.refreshContent()
                }
            }

            // Selectors 53, 54 and 56 apply a button state to the move, zoom and play buttons
            // through the same helper.
            53 -> {
                PipControlPanel.applyButtonState(value as ButtonState?, (target as PipControlPanel).moveButton)
            }

            54 -> {
                PipControlPanel.applyButtonState(value as ButtonState?, (target as PipControlPanel).zoomButton)
            }

            // Switches the play button between the pause and play icons. A missing button is
            // skipped, and a null flag fails the !!.
            55 -> {
                val playing = (value as Boolean?)
                val playButton = (target as PipControlPanel).playButton

                if (playButton != null) {
                    playButton.setIconRes(if (playing!!) R.raw.icon_pause_fill else R.raw.icon_play_fill)
                }
            }

            56 -> {
                PipControlPanel.applyButtonState(value as ButtonState?, (target as PipControlPanel).playButton)
            }

            // Only true activates the feed, after marking that the user started it; false does
            // nothing.
            57 -> {
                val isActivated = (value as Boolean)
                if (isActivated) {
                    val _enclosing = (target as PipFeedController)
                    _enclosing.activatedByUser = true
                    _enclosing.activate()
                }
            }

            // Selectors 58 and 59 map true to VISIBLE and false to DISABLED for the move and zoom
            // buttons.
            58 -> {
                val show = (value as Boolean)

                (target as PipFeedController).getControlViewModel().moveButtonState.value =
                    if (show) ButtonState.VISIBLE else ButtonState.DISABLED
            }

            59 -> {
                val show = (value as Boolean)

                (target as PipFeedController).getControlViewModel().zoomButtonState.value =
                    if (show) ButtonState.VISIBLE else ButtonState.DISABLED
            }

            // A new aweme recomputes the window layout from the video size, then is bound. An
            // aweme with the current aid returns before binding and before the log line. A
            // 1080x1920 video gives aspect ratio 0.5625 and vertical true; a square video also
            // counts as vertical.
            60 -> {
                val aweme = (value as Aweme?)
                if (aweme != null) {
                    val _enclosing = (target as PipFeedController)
                    if (_enclosing.currentAid == aweme.aid) return

                    val video = (aweme.video)
                    // A video with a missing or non-positive size keeps the old layout but is
                    // still bound below.
                    if (video != null && video.height > 0 && video.width > 0) {
                        val width = video.width
                        val height = video.height
                        val aspectRatio = width.toFloat() / height
                        val vertical = width <= height
                        // An unset window mode falls back to DEFAULT. postValue hands the layout
                        // to the main thread instead of setting it at once.
                        val wm = (_enclosing.windowViewModel.value as PipFeedWindowVM).windowMode.value
                            ?: PipWindowMode.DEFAULT
                        val layout = PipWindowLayout(aspectRatio, vertical, WindowConfigs.forMode(wm))
                        (_enclosing.windowViewModel.value as PipFeedWindowVM).windowLayout.postValue(layout)
                    }

                    // The log line after this block also runs for a null aweme.
                    _enclosing.bindAweme(aweme)
                }
                (target as PipFeedController).getLogger().logWithData("[onAwemeUpdate]", aweme)
            }

            // Loading and error map to status screens, success leaves the status as it is, and
            // null throws.
            61 -> {
                when (value as LoadStatus?) {
                    LoadStatus.LOADING -> (target as PipFeedController).getStatusViewModel().showStatus(PipStatus.LOADING_BLACKOUT)
                    LoadStatus.LOAD_ERROR -> (target as PipFeedController).getStatusViewModel().showStatus(PipStatus.NET_ERROR)
                    LoadStatus.SUCCEED -> {}
                    else -> throw UnexpectedStateException()
                }
            }

            // Logs a window-move event with its method; a null method is ignored. Each pair holds
            // the value first and the parameter key second. Group and author ids may be null when
            // there is no current aweme.
            62 -> {
                val method = value ?: return
                val _enclosing = (target as PipFeedController)
                val enterFrom = _enclosing.getEnterInfo().enterFrom
                val groupId = _enclosing.getFeedViewModel().currentAweme.value?.groupId
                val authorId = _enclosing.getFeedViewModel().currentAweme.value?.authorUid
                EventLogger.logEvent(
                    "move_floating_window",
                    Pair(enterFrom, "enter_from"),
                    Pair(groupId, "group_id"),
                    Pair(authorId, "author_id"),
                    Pair(method, "enter_method")
                )
            }

            // The emitted theme is compared with the dark-mode constant, and null counts as not
            // dark. The flag is stored before the background is updated.
            63 -> {
                val darkMode = (value as Int?) == ThemeModes.getDarkMode()
                val _enclosing = (target as SearchTop1BackgroundAssem)
                if (darkMode) {
                    _enclosing.darkBackground = true
                    _enclosing.updateBackground(true)
                } else {
                    _enclosing.darkBackground = false
                    _enclosing.updateBackground(false)
                }
            }

            // Forwards the selected filter, possibly null, to the bar's listener.
            64 -> {
                val item = (value as GroupFilterStruct?)
                (target as GroupFilterBar).listener.onFilterSelected(item)
            }

            else -> {}
        }
    }

}
