/*
 * Routes view clicks to actions on one object held in a shared, untyped target field. Each static
 * handler gets the listener and the clicked view, casts target to the type it expects, and calls
 * into that object: a live sheet, recording panel, nearby page, invite presenter, stream card,
 * playbook presenter or view, search fragment, co-host holder, or replay player. The caller must
 * store the right object in target before any click arrives, because every handler casts it
 * without a type check. Playbook handlers start reactive requests and hand each subscription to
 * the presenter's disposables.
 */
package Y

import X.AlertDialogBuilder
import X.CatchBeansTracker
import X.CoHostManageHolder
import X.DebugLogger2
import X.EventCodes
import X.EventTracker13
import X.FeatureFlags79
import X.FragmentNavigator2
import X.GoLivePlaybookConsumer
import X.GoLivePlaybookErrorConsumer
import X.InteractSource
import X.InvitePresenter2
import X.NextLivePlaybookConsumer
import X.NextLivePlaybookErrorConsumer
import X.PlaybookDetailAction
import X.PlaybookDetailPresenter
import X.PlaybookDetailView
import X.PlaybookHelper
import X.PlaybookStartConsumer
import X.PlaybookStartErrorConsumer
import X.RecordingPanel
import X.RedDotType
import X.ServiceLocator7
import X.SpriteImageUtils
import X.ToastUtils
import X.ViewUtils
import X.ViewUtils4
import android.view.View
import com.bytedance.android.feed.api.TopLiveSkylightVisibilityChannel
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.multihost.trymode.TryModeCoHostManageSheet
import com.bytedance.android.live.settings.LiveHostReplayEnableUseSprites
import com.bytedance.android.live.uikit.reddot.dismissRedDot
import com.bytedance.android.livesdk.feed.drawerfeed.search.LiveSearchResultFragment
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.LiveReplayVideoPlayerDialogFragment
import com.ss.android.ugc.aweme.live.root.tab.nearby.LiveNearbyPageFragment
import com.ss.android.ugc.aweme.live.toplives.watchlater.StreamCardCell
import java.util.ArrayList
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS562S0100000_28_I1

// Click handlers for sheet, catch-beans, stream card, playbook detail and replay views;
// each handler casts [target] to the object it acts on.
class ClickListener : View.OnClickListener {
    /**
     * Holds the object the handlers act on. Each handler casts it to one fixed type, so a null or
     * mismatched value fails at the cast with an exception instead of being skipped.
     */
    @JvmField
    var target: Any? = null

    /**
     * The handlers are static and take the listener as an explicit argument, so each one reads
     * target from the instance it is given.
     */
    companion object {
        /**
         * Hides the keyboard before collapsing the sheet.
         */
        @JvmStatic
        fun collapseSheet(listener: ClickListener, view: View) {
            val sheetFragment = listener.target as LiveSheetFragment
            sheetFragment.setKeyboardVisible(false)
            // 4 = collapsed state of the bottom sheet behavior
            sheetFragment.behavior.setState(4)
        }

        /**
         * An open keyboard takes priority: the tap only hides it. The sheet is dismissed only when
         * no keyboard is showing, a prompt exists, the sheet is outside-cancelable and its options
         * either are missing or allow cancel on outside touch; a null options object counts as
         * cancelable.
         */
        @JvmStatic
        fun onSheetOutsideClick(listener: ClickListener, view: View) {
            val sheetFragment = listener.target as LiveSheetFragment
            if (sheetFragment.keyboardHeight > 0) {
                sheetFragment.setKeyboardVisible(false)
            } else if (sheetFragment.promptText != null && sheetFragment.outsideCancelable) {
                val options = sheetFragment.sheetOptions
                if (options == null || options.canceledOnTouchOutside) {
                    sheetFragment.dismissSheet()
                    return
                }
            }
        }

        /**
         * Passes a fixed argument of 1 to the prompt's show call and changes no other sheet state.
         */
        @JvmStatic
        fun showSheetPrompt(listener: ClickListener, view: View) {
            (listener.target as LiveSheetFragment).promptText.show(1)
        }

        @JvmStatic
        fun dismissSheetPrompt(listener: ClickListener, view: View) {
            (listener.target as LiveSheetFragment).promptText.dismiss()
        }

        /**
         * Works as a toggle on isRecording. Stopping shows the average of the collected samples;
         * starting clears the totals so the next average covers only the new run.
         */
        @JvmStatic
        fun toggleRecording(listener: ClickListener, view: View) {
            val panel = listener.target as RecordingPanel
            if (panel.isRecording) {
                panel.isRecording = false
                val statsView = panel.statsView
                // The average is totalMs times 1000 divided by count, printed with three decimals;
                // for example totalMs 12 and count 4 give 12 * 1000 / 4, shown as "3000.000".
                statsView.valueText.setText(
                    ViewUtils.format("%.3f", statsView.totalMs * 1000.0f / statsView.count)
                )
                statsView.labelText.setText("Average")
                return
            }
            panel.isRecording = true
            val statsView = panel.statsView
            statsView.valueText.setText("-")
            statsView.labelText.setText("recording")
            // Both counters go back to zero, so samples from an earlier run never mix into the
            // next average.
            statsView.totalMs = 0L
            statsView.count = 0L
        }

        /**
         * The page controller may be null, in which case nothing is closed, but the skylight
         * channel still always receives true.
         */
        @JvmStatic
        fun onNearbyPageClick(listener: ClickListener, view: View) {
            (listener.target as LiveNearbyPageFragment).pageController?.close()
            DataChannelGlobal.instance.post(TopLiveSkylightVisibilityChannel::class.java, true)
        }

        /**
         * Logs the guidance-scrolling click, then opens catch beans with the same
         * "catch_beans_top_bar" source the top bar and title handlers use.
         */
        @JvmStatic
        fun onCatchBeansGuidanceClick(listener: ClickListener, view: View) {
            (listener.target as InvitePresenter2).logClick("catchBeansGuidanceScrolling click")
            CatchBeansTracker.open(view.context, "catch_beans_top_bar", (listener.target as InvitePresenter2).enterParams)
        }

        /**
         * The stream card handlers below each forward to one StreamCardCell method, so several
         * views share the same behavior, such as entering the room or subscribing.
         */
        @JvmStatic
        fun openAnchorProfile(listener: ClickListener, view: View) {
            (listener.target as StreamCardCell).openAnchorProfile()
        }

        @JvmStatic
        fun enterLiveRoom(listener: ClickListener, view: View) {
            (listener.target as StreamCardCell).enterLiveRoom()
        }

        @JvmStatic
        fun subscribeLiveEvent(listener: ClickListener, view: View) {
            (listener.target as StreamCardCell).subscribeLiveEvent()
        }

        @JvmStatic
        fun enterLiveRoomFromCard(listener: ClickListener, view: View) {
            (listener.target as StreamCardCell).enterLiveRoom()
        }

        @JvmStatic
        fun subscribeLiveEventFromCard(listener: ClickListener, view: View) {
            (listener.target as StreamCardCell).subscribeLiveEvent()
        }

        @JvmStatic
        fun followAnchor(listener: ClickListener, view: View) {
            (listener.target as StreamCardCell).followAnchor()
        }

        @JvmStatic
        fun onCardMoreClick(listener: ClickListener, view: View) {
            (listener.target as StreamCardCell).onMoreClick()
        }

        @JvmStatic
        fun openAnchorProfileFromCard(listener: ClickListener, view: View) {
            (listener.target as StreamCardCell).openAnchorProfile()
        }

        @JvmStatic
        fun onCardDismissClick(listener: ClickListener, view: View) {
            (listener.target as StreamCardCell).onDismissClick()
        }

        /**
         * Dismisses the AI commentary red dot before running the target callback, so the dot is
         * cleared even if the callback opens another screen.
         */
        @JvmStatic
        fun onAiCommentarySettingClick(listener: ClickListener, view: View) {
            dismissRedDot(RedDotType.MATCH_SETTING_AI_COMMENTARY_REDDOT)
            (listener.target as Function0<*>).invoke()
        }

        /**
         * Unlike the guidance and title handlers, this one opens catch beans without logging a
         * click first.
         */
        @JvmStatic
        fun onCatchBeansTopBarClick(listener: ClickListener, view: View) {
            CatchBeansTracker.open(view.context, "catch_beans_top_bar", (listener.target as InvitePresenter2).enterParams)
        }

        /**
         * Checks that the content may be used, reports the session's current playbook, then asks
         * the session to use this playbook and content. For example, content status 3 goes ahead;
         * status 1 with the switch off shows a toast and stops.
         */
        @JvmStatic
        fun usePlaybookForNextLive(listener: ClickListener, view: View) {
            val presenter = listener.target as PlaybookDetailPresenter
            val playbook = presenter.playbook
            // Content status 3 or 0 may always be used; anything else needs the feature switch
            val contentUsable = playbook != null &&
                (playbook.content?.contentStatus == 3 || playbook.content?.contentStatus == 0)
            if (!contentUsable && !FeatureFlags79.enabled) {
                ToastUtils.show(2131856150)
                return
            }
            // The playbook id comes from the local copy, but the content id is read again from
            // presenter.playbook. The request is made only when both are non-null.
            val playbookId = playbook?.playbookId
            val contentId = presenter.playbook?.content?.playbookContentId
            if (playbookId != null && contentId != null) {
                val session = ServiceLocator7.getService(IInteractService::class.java).getPlaybookSession(presenter.dataChannel)
                if (session != null) {
                    // The report is sent only when the session has a current playbook, and it
                    // carries that current playbook, not the one shown in the detail view.
                    val currentPlaybook = session.getCurrentPlaybook()
                    if (currentPlaybook != null) {
                        ServiceLocator7.getService(IInteractService::class.java).getPlaybookSession(presenter.dataChannel)
                            ?.reportPlaybookEvent("use_for_next_live", currentPlaybook)
                    }
                }
                val session1 = ServiceLocator7.getService(IInteractService::class.java).getPlaybookSession(presenter.dataChannel)
                if (session1 != null) {
                    val observable = session1.usePlaybook(playbookId, contentId)
                    if (observable != null) {
                        // onErrorComplete turns an error into completion after the error consumer
                        // has run, so the bare subscribe never receives an error. Adding the
                        // disposable to the presenter ties the request to the presenter's
                        // lifetime.
                        val disposable = observable.doOnNext(NextLivePlaybookConsumer(presenter))
                            .doOnError(NextLivePlaybookErrorConsumer.INSTANCE)
                            .onErrorComplete()
                            .subscribe()
                        presenter.disposables.add(disposable)
                    }
                }
            }
        }

        /**
         * Reads the playbook from the view model's current state, logs a view-more event with its
         * id and premium flag (null when there is no state), opens the playbook panel through the
         * anchor service, then closes the detail sheet.
         */
        @JvmStatic
        fun onViewMorePlaybooksClick(listener: ClickListener, view: View) {
            val model = (listener.target as PlaybookDetailPresenter).viewModel
            val value = if (model != null) model.playbookState.value else null
            val playbook = value?.playbook
            EventTracker13.trackPlaybookEvent(
                "playbook_detail", "view_more_playbooks",
                playbook?.playbookId, "",
                ViewUtils4.toFlag(playbook?.isPremium()), null, null
            )
            val channel = (listener.target as PlaybookDetailPresenter).dataChannel
            // With no data channel the panel is not opened, but the sheet is still closed.
            if (channel != null) {
                PlaybookHelper.getAnchorService(channel)?.openPlaybookPanel(InteractSource.INTERACT)
            }
            (listener.target as PlaybookDetailPresenter).sheetFragment?.close()
        }

        /**
         * Starts the session's current playbook with no event report. A missing session or a null
         * observable makes the click do nothing.
         */
        @JvmStatic
        fun startPlaybook(listener: ClickListener, view: View) {
            val presenter = listener.target as PlaybookDetailPresenter
            val session = ServiceLocator7.getService(IInteractService::class.java).getPlaybookSession(presenter.dataChannel)
            if (session != null) {
                val observable = session.startPlaybook()
                if (observable != null) {
                    val disposable = observable.doOnNext(PlaybookStartConsumer(presenter))
                        .doOnError(PlaybookStartErrorConsumer.INSTANCE)
                        .onErrorComplete()
                        .subscribe()
                    presenter.disposables.add(disposable)
                }
            }
        }

        /**
         * Same request as startPlaybook, but it first reports a go-live event with
         * presenter.playbook and handles the result with the go-live consumers.
         */
        @JvmStatic
        fun goLiveWithPlaybook(listener: ClickListener, view: View) {
            val presenter = listener.target as PlaybookDetailPresenter
            ServiceLocator7.getService(IInteractService::class.java).getPlaybookSession(presenter.dataChannel)
                ?.reportPlaybookEvent("go_live_with_playbook", presenter.playbook)
            val session = ServiceLocator7.getService(IInteractService::class.java).getPlaybookSession(presenter.dataChannel)
            if (session != null) {
                val observable = session.startPlaybook()
                if (observable != null) {
                    val disposable = observable.doOnNext(GoLivePlaybookConsumer(presenter))
                        .doOnError(GoLivePlaybookErrorConsumer.INSTANCE)
                        .onErrorComplete()
                        .subscribe()
                    presenter.disposables.add(disposable)
                }
            }
        }

        /**
         * Follows the same steps as onViewMorePlaybooksClick: track the event, open the panel when
         * a data channel exists, then close the sheet.
         */
        @JvmStatic
        fun onViewMorePlaybooksEntryClick(listener: ClickListener, view: View) {
            val model = (listener.target as PlaybookDetailPresenter).viewModel
            val value = if (model != null) model.playbookState.value else null
            val playbook = value?.playbook
            EventTracker13.trackPlaybookEvent(
                "playbook_detail", "view_more_playbooks",
                playbook?.playbookId, "",
                ViewUtils4.toFlag(playbook?.isPremium()), null, null
            )
            val channel = (listener.target as PlaybookDetailPresenter).dataChannel
            if (channel != null) {
                PlaybookHelper.getAnchorService(channel)?.openPlaybookPanel(InteractSource.INTERACT)
            }
            (listener.target as PlaybookDetailPresenter).sheetFragment?.close()
        }

        /**
         * Logs the tap, tracks a "use" event, then asks the view to navigate with the START
         * action.
         */
        @JvmStatic
        fun onStartClick(listener: ClickListener, view: View) {
            val tag = EventCodes.buildTag(289, "PlaybookDetailView")
            DebugLogger2.log(12, tag, "btnStart onClick", null, null)
            val detailView = listener.target as PlaybookDetailView
            val pageName = detailView.getPageName()
            val initDetailPlaybook = detailView.getInitDetailPlaybook()
            val playbook = initDetailPlaybook?.playbook
            // Prefers the playbook the view was opened with and falls back to the view model's
            // state. If both are missing, the id is null and is tracked as null.
            val playbookId: Long? = if (playbook == null) {
                detailView.viewModel?.playbookState?.value?.playbook?.playbookId
            } else {
                playbook.playbookId
            }
            val enterMethod = detailView.getEnterMethod()
            val initDetailPlaybook1 = detailView.getInitDetailPlaybook()
            val playbook1 = initDetailPlaybook1?.playbook
            // The premium flag is resolved with the same fallback order as the id, then converted
            // by toFlag before tracking.
            val premium: Boolean? = if (playbook1 == null) {
                detailView.viewModel?.playbookState?.value?.playbook?.isPremium()
            } else {
                playbook1.isPremium()
            }
            EventTracker13.trackPlaybookEvent(pageName, "use", playbookId, enterMethod, ViewUtils4.toFlag(premium), null, null)
            detailView.handleNavigation(PlaybookDetailAction.START, AwS562S0100000_28_I1(detailView, 724))
        }

        /**
         * Logs the tap and asks the view to navigate with the END action.
         */
        @JvmStatic
        fun onRemoveClick(listener: ClickListener, view: View) {
            DebugLogger2.log(12, EventCodes.buildTag(293, "PlaybookDetailView"), "btnRemove onClick", null, null)
            val detailView = listener.target as PlaybookDetailView
            detailView.handleNavigation(PlaybookDetailAction.END, AwS562S0100000_28_I1(detailView, 725))
        }

        /**
         * Logs the tap and asks the view to navigate with the BACK action.
         */
        @JvmStatic
        fun onBackClick(listener: ClickListener, view: View) {
            DebugLogger2.log(12, EventCodes.buildTag(297, "PlaybookDetailView"), "btnBack onClick", null, null)
            val detailView = listener.target as PlaybookDetailView
            detailView.handleNavigation(PlaybookDetailAction.BACK, AwS562S0100000_28_I1(detailView, 726))
        }

        /**
         * Resets the fragment first and then notifies the reset listener, if one is set, so the
         * listener sees the state after the reset.
         */
        @JvmStatic
        fun resetSearch(listener: ClickListener, view: View) {
            (listener.target as LiveSearchResultFragment).reset()
            (listener.target as LiveSearchResultFragment).resetListener?.onReset()
        }

        /**
         * Derives the activity from the holder's context and shows the try-mode co-host manage
         * sheet under its fixed tag.
         */
        @JvmStatic
        fun openCoHostManageSheet(listener: ClickListener, view: View) {
            FragmentNavigator2.showSheet(
                ViewUtils4.getActivity((listener.target as CoHostManageHolder).context),
                TryModeCoHostManageSheet::class.java,
                "try_mode_co_host_anchor_manage_dialog", null, null
            )
        }

        /**
         * Logs the title click, then opens catch beans with the shared top-bar source.
         */
        @JvmStatic
        fun onCatchBeansTitleClick(listener: ClickListener, view: View) {
            (listener.target as InvitePresenter2).logClick("catchBeansTitleWhenStartAnimationShows click")
            CatchBeansTracker.open(view.context, "catch_beans_top_bar", (listener.target as InvitePresenter2).enterParams)
        }

        /**
         * Shows a confirmation dialog and tracks a delete click. The dialog can't be cancelled by
         * back or an outside touch, so one of its two buttons must be pressed.
         */
        @JvmStatic
        fun onReplayDeleteClick(listener: ClickListener, view: View) {
            val fragment = listener.target as LiveReplayVideoPlayerDialogFragment
            // While the controls are hidden a tap only brings them back
            if (fragment.getRootView().alpha < 0.99) {
                fragment.playerMaskView?.showControls()
                return
            }
            val builder = AlertDialogBuilder(fragment.context)
            builder.setTitle(2131845148)
            builder.setMessage(2131843865)
            builder.setPositiveButton(2131845145, DialogClickListener2(fragment, 25))
            builder.setNegativeButton(2131845146, DialogClickListener2(fragment, 26))
            builder.cancelable = false
            builder.canceledOnTouchOutside = false
            ViewUtils.showDialog(builder.create())
            // The click is tracked as soon as the dialog is shown, before the user picks either
            // button.
            fragment.trackEvent("livesdk_live_replay_click", "delete")
        }

        /**
         * Opens the clip screen for this replay when clipping goes ahead, passing video, position,
         * sprite and user details as route parameters.
         */
        @JvmStatic
        fun onReplayClipClick(listener: ClickListener, view: View) {
            val fragment = listener.target as LiveReplayVideoPlayerDialogFragment
            // While the controls are hidden a tap only brings them back
            if (fragment.getRootView().alpha < 0.99) {
                fragment.playerMaskView?.showControls()
                return
            }
            // Only an explicit false goes on to the length check; null and true both track "other"
            // and return.
            val clipAllowed = fragment.clipAllowed
            if (clipAllowed == null) {
                fragment.trackClick("click", "1", "other")
                return
            }
            if (clipAllowed == true) {
                fragment.trackClick("click", "1", "other")
                return
            }
            // The minimum is in seconds and the duration in milliseconds; for example,
            // minClipSeconds 3 gives 3000, so a 2500 ms video shows a toast and is tracked as
            // "short".
            if (fragment.durationMs < fragment.minClipSeconds * 1000) {
                fragment.showToast(2131845261)
                fragment.trackClick("click", "1", "short")
                return
            }
            fragment.trackClick("click", "0", null)
            fragment.trackEvent("livesdk_live_replay_click", "clip")
            val route = SmartRouter.buildRoute(fragment, "//live/ReplayVideoClipActivity")
            route.withParam("videoUrl", fragment.videoUrl)
            val durationMs = fragment.durationMs
            // A zero duration is replaced by fallbackLength seconds in milliseconds; for example,
            // 90 becomes 90000.
            route.withParam("videoLengthMS", if (durationMs == 0L) fragment.fallbackLength * 1000L else durationMs)
            route.withParam("videoId", fragment.videoId)
            route.withParam("fileId", fragment.fileId)
            val playerHolder = fragment.playerHolder
            // initialTimeMS is null when there is no player holder, and 0 when there is a holder
            // but no player.
            val initialTimeMs: Long? = if (playerHolder != null) {
                playerHolder.player?.currentPosition ?: 0L
            } else {
                null
            }
            route.withParam("initialTimeMS", initialTimeMs)
            route.withParam("lastPage", "video_page")
            route.withParam("enterFromPage", fragment.enterFromPage)
            route.withParam("enterFrom", "video_page")
            route.withParam("videoWidth", fragment.videoWidth)
            route.withParam("videoHeight", fragment.videoHeight)
            // Sprites are added only when the setting is on and the sprite list converts to a
            // non-null image list; they are copied into an ArrayList before being passed.
            if (LiveHostReplayEnableUseSprites.getValue()) {
                val replay = fragment.roomReplay
                val sprites = SpriteImageUtils.toImageList(replay?.spriteList)
                if (sprites != null) {
                    route.withParam("spriteImage", ArrayList(sprites))
                }
            }
            route.withParam("click_position", "view_all/clip_cover")
            // user_type is passed as a string, while anchor_id keeps its own type.
            route.withParam("user_type", fragment.userType.toString())
            route.withParam("anchor_id", fragment.anchorId)
            route.open()
        }
    }
}
