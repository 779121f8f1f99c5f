/*
 * Static click handlers that each cast the listener's shared target field to the type they need
 * and act on it: publishing a typed comment, hiding a keyboard, resetting presenters, dismissing
 * controllers, toggling playback, invoking a callback and turning off a live notice. Each handler
 * takes the listener and the clicked view, so target must already hold the matching type before
 * the click arrives, or the cast fails. The publish handler reads the input text, works out a feed
 * position, sends the comment, hides the keyboard, reports the publish, then clears the field and
 * restores its hint.
 */
package Y

import app.ui.AwemeDataHelper
import app.ui.ActionPresenter
import app.ui.ClickDebouncer
import app.ui.CommentKeyboardController
import app.ui.DismissController
import app.ui.DismissHandler
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.FragmentUtils3
import app.ui.KeyboardHiddenEvent
import app.ui.KeyboardVisibleState
import app.ui.MapUtils2
import app.ui.NowAnalyticsUtils
import app.ui.NowEventReporter
import app.ui.PlaybackEventReporter
import app.ui.StringBuilderUtils
import app.ui.VideoControlPresenter
import app.ui.ViewClickAction
import app.ui.ViewHider
import app.ui.ViewVisibility
import app.ui.EventTracker2
import android.view.View
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.ecommercelive.audience.common.playback.assem.ECLivePlaybackVideoControlAssem
import com.ss.android.ugc.aweme.feed.FeedCommonService
import com.ss.android.ugc.aweme.feed.assem.live.LiveNoticeCTAButtonAssem
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.now.interaction.assem.NowKeyboardInputAssem
import com.ss.android.ugc.now.interaction.ui.InteractionFragment
import kotlin.jvm.internal.AwS568S0100000_34_I1

// This file shows part of the class ACListenerS161S0100000_34_I1. This part holds the click
// handlers for the keyboard, the playback controls, the dismiss actions and the notify button.
open class ACListenerS161S0100000_34_I1 : android.view.View.OnClickListener {

    // The object a click handler acts on; its type depends on the handler.
    @JvmField
    var target: Any? = null

    companion object {

        /**
         * Publishes the comment typed into the NowKeyboardInputAssem target. The order matters:
         * the text is captured before the field is cleared at the end, so sendComment and the
         * publish report both receive what the user typed.
         */
        @JvmStatic
        fun `onClick$124`(listener: ACListenerS161S0100000_34_I1, view: View) {
            // toString makes a String copy of the current text, so clearing the field later does
            // not change the value that is sent and reported.
            val vm = (listener.target as NowKeyboardInputAssem).editText
            val comment = EditTextUtils.readText(
                vm,
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3Y2ayk6aP6tcZ7NyDus9jTyrBoGO/cwE6YeU4v41TZMm75o/bQ9rd8iuammshtIQt68vB8/JCluUJ3gtzR7KdcY9rrGIyUL2uz6",
                    null
                )
            ).toString()
            // Stays -1 unless mob data exists, enterFrom is non-null and enterFrom is not
            // "from_music". Only in that case is the feed service asked for an index. For example,
            // enterFrom "from_music" reports enterPosition -1.
            var enterPosition = -1
            val mobData = (listener.target as NowKeyboardInputAssem).panel.mobData
            val enterFrom: String? = mobData?.enterFrom
            if (mobData != null && enterFrom != null && !enterFrom.equals("from_music")) {
                val service = ServiceManager.get()
                    .getService(FeedCommonService::class.java)
                enterPosition = service.resolveIndex(
                    FragmentUtils3.findActivity(listener.target as NowKeyboardInputAssem),
                    (listener.target as NowKeyboardInputAssem).panel?.aweme
                )
            }
            // Logs the aid, or "0" when panel, aweme or aid is null. sendComment below uses the
            // same fallback.
            StringBuilderUtils.log(
                StringBuilderUtils.obtain().append("publish comment  ")
                    .append((listener.target as NowKeyboardInputAssem).panel?.aweme?.aid ?: "0")
            )
            (listener.target as NowKeyboardInputAssem).viewModel.sendComment(
                (listener.target as NowKeyboardInputAssem).comment,
                (listener.target as NowKeyboardInputAssem).panel?.aweme?.aid ?: "0",
                comment,
                (listener.target as NowKeyboardInputAssem).editText.textExtraStructList
            )

            (listener.target as NowKeyboardInputAssem).viewModel.setKeyboardHidden(KeyboardHiddenEvent.INSTANCE, false)
            (listener.target as NowKeyboardInputAssem).panel?.aweme?.run {
                val now_post_info = (this.nowPostInfo)
                // Runs only when panel?.aweme is non-null, because the run block sits behind a
                // safe call. isBlueVUser and isNewPage fall back to 0 when mob data is absent. The
                // report receives both the mob data's enterPosition and the locally computed one.
                NowEventReporter.reportPublish(
                    ((listener.target as NowKeyboardInputAssem).panel?.mobData?.enterFrom),
                    this.aid,
                    this.getAuthorUid(),
                    (this.author?.followStatus),
                    (now_post_info?.nowMediaType),
                    (listener.target as NowKeyboardInputAssem).comment,
                    comment,
                    (listener.target as NowKeyboardInputAssem).panel.sourceTag,
                    (listener.target as NowKeyboardInputAssem).editText.textExtraStructList?.map { struct -> struct.userId },
                    (listener.target as NowKeyboardInputAssem).editText.textExtraStructList?.size,
                    ((listener.target as NowKeyboardInputAssem).panel.mobData?.isBlueVUser
                        ?: 0),
                    AwemeDataHelper.getInstance()
                        .getUid((listener.target as NowKeyboardInputAssem).panel.aweme),
                    ((listener.target as NowKeyboardInputAssem).panel.mobData?.enterPosition),
                    enterPosition,
                    ((listener.target as NowKeyboardInputAssem).panel?.mobData?.isNowClear),
                    if ((listener.target as NowKeyboardInputAssem).panel?.aweme == null) 1 else NowAnalyticsUtils.getFeedType(
                        (listener.target as NowKeyboardInputAssem).panel?.aweme
                    ),
                    NowAnalyticsUtils.getNowType(
                        (listener.target as NowKeyboardInputAssem).panel.aweme
                    ),
                    ((listener.target as NowKeyboardInputAssem).panel?.mobData?.isNewPage ?: 0),
                    ((listener.target as NowKeyboardInputAssem).panel?.mobData?.previousPage),
                    ((listener.target as NowKeyboardInputAssem).panel?.mobData?.nowTabEnterMethod),
                    this
                )
            }
            // Clears the same field only after sending and reporting. If hostContext is null, the
            // safe call passes null to setHint.
            EditTextUtils.readText(
                (listener.target as NowKeyboardInputAssem).editText,
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3Y2ayk6aP6tcZ7NyDus9jTyrBoGO/cwE6YeU4v41TZMm75o/bQ9rd8iuammshtIQt68vB8/JCluUJ3gtzR7KdcY9rrGIyUL2uz6",
                    null
                )
            ).clear()
            (listener.target as NowKeyboardInputAssem).editText.setHint(
                (listener.target as NowKeyboardInputAssem).hostContext?.getString(
                    2131839475
                )
            )
        }

        /**
         * Hides the keyboard by pushing a not-visible state straight into the view model.
         */
        @JvmStatic
        fun `onClick$125`(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as NowKeyboardInputAssem).viewModel.setStateImmediate(KeyboardVisibleState(false))
        }

        /**
         * Calls resetState before refreshState, so the refresh starts from the reset state.
         */
        @JvmStatic
        fun `onClick$126`(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as VideoControlPresenter).resetState()
            (listener.target as VideoControlPresenter).refreshState()
        }

        /**
         * This handler and the next two share one body: each dismisses its DismissController
         * target.
         */
        @JvmStatic
        fun `onClick$127`(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as DismissController).dismiss()
        }

        @JvmStatic
        fun `onClick$128`(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as DismissController).dismiss()
        }

        @JvmStatic
        fun `onClick$129`(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as DismissController).dismiss()
        }

        // Toggles playback between pause and resume and reports the click.
        @JvmStatic
        fun `onClick$13`(listener: ACListenerS161S0100000_34_I1, view: View) {
            // If playbackController is null, the comparison with true is false, so the resume
            // branch runs. Its safe calls then do nothing, but a "play" click is still reported.
            if ((listener.target as ECLivePlaybackVideoControlAssem).playbackController?.isPlaying() == true) {
                (listener.target as ECLivePlaybackVideoControlAssem).playbackController?.player?.pause()
                (listener.target as ECLivePlaybackVideoControlAssem).playIcon?.let {
                    // 0 is View.VISIBLE, so the play icon is shown while the video is paused.
                    ViewVisibility.setVisibility(0, it)
                }
                val trackParams = (listener.target as ECLivePlaybackVideoControlAssem).playbackState().trackParams
                // A missing trackParams yields an empty map, so the report is still sent.
                val map = if (trackParams != null) trackParams.toMap() else MapUtils2.emptyMap()
                val clickParams = MapUtils2.mapOf(Pair("click_area", "other_area"), Pair("click_type", "pause"))
                val containerView = (listener.target as ECLivePlaybackVideoControlAssem).containerView()
                // After reporting the pause with code 1002, return keeps the resume code below
                // from running.
                PlaybackEventReporter.report(1002, map, clickParams, containerView)
                return
            }
            (listener.target as ECLivePlaybackVideoControlAssem).playbackController?.player?.resume()
            (listener.target as ECLivePlaybackVideoControlAssem).playIcon?.let {
                // Hides the play icon once playback resumes.
                ViewHider.hide(it)
            }
            val trackParams = (listener.target as ECLivePlaybackVideoControlAssem).playbackState().trackParams
            val map = if (trackParams != null) trackParams.toMap() else MapUtils2.emptyMap()
            val clickParams = MapUtils2.mapOf(Pair("click_area", "other_area"), Pair("click_type", "play"))
            val containerView = (listener.target as ECLivePlaybackVideoControlAssem).containerView()
            // Mirrors the pause report, with click_type "play" and code 1001.
            PlaybackEventReporter.report(1001, map, clickParams, containerView)
        }

        @JvmStatic
        fun `onClick$130`(listener: ACListenerS161S0100000_34_I1, view: View) {
            // The cast is to a nullable function type, so a null target is skipped without error.
            @Suppress("UNCHECKED_CAST")
            (listener.target as ((Boolean) -> Unit)?)?.let {
                // Always passes true to the stored callback.
                it.invoke(true)
            }
        }

        /**
         * Asks the fragment's keyboard controller to hide with reason "click_close". Nothing
         * happens if the controller is null.
         */
        @JvmStatic
        fun `onClick$131`(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as InteractionFragment).keyboardController?.hideKeyboard(
                "click_close",
                false,
                true
            )
        }

        /**
         * Sets noticeClicked before updating the notify status.
         */
        @JvmStatic
        fun `onClick$132`(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as LiveNoticeCTAButtonAssem).noticeClicked = true
            // Parses the author's uid string into a Long, falling back to -1L when aweme, author
            // or uid is null. params must be a VideoItemParams for the cast to succeed.
            val awemeId = (((listener.target as LiveNoticeCTAButtonAssem).paramsHolder?.params as VideoItemParams).aweme?.author?.uid?.let { CastLongProtector.parseLong(it) }
                ?: -1L)

            (listener.target as LiveNoticeCTAButtonAssem).updateNotifyStatus(
                false,
                awemeId,
                AwS568S0100000_34_I1(listener.target as LiveNoticeCTAButtonAssem, 431)
            )

            // Puts click_status "not_notify" into the map returned by notifyParams, then logs it
            // under "livesdk_notify_button_click".
            val map = (listener.target as LiveNoticeCTAButtonAssem).notifyParams()
            map.put("click_status", "not_notify")
            EventTracker2.logEvent("livesdk_notify_button_click", map)
        }

        /**
         * Same reset-then-refresh order as the video control handler, applied to an
         * ActionPresenter.
         */
        @JvmStatic
        fun `onClick$133`(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as ActionPresenter).resetState()
            (listener.target as ActionPresenter).refreshState()
        }

        /**
         * This handler and the next two share one body: each dismisses its DismissHandler target.
         */
        @JvmStatic
        fun `onClick$134`(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as DismissHandler).dismiss()
        }

        @JvmStatic
        fun `onClick$135`(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as DismissHandler).dismiss()
        }

        @JvmStatic
        fun `onClick$136`(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as DismissHandler).dismiss()
        }

        @JvmStatic
        fun `onClick$137`(listener: ACListenerS161S0100000_34_I1, view: View) {
            // When ClickDebouncer reports the view as debounced, the click is dropped and
            // clickAction is not run.
            if (ClickDebouncer.isDebounced(view)) {
                return
            }
            (listener.target as ViewClickAction).clickAction.invoke(view)
        }

        /**
         * Hides the comment keyboard with reason "click_empty" and the same flag values as the
         * close handler above.
         */
        @JvmStatic
        fun `onClick$138`(listener: ACListenerS161S0100000_34_I1, view: View) {
            (listener.target as CommentKeyboardController).hideKeyboard("click_empty", false, true)
        }
    }
}
