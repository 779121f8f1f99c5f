/*
 * Runs one of eight deferred UI actions chosen by an integer kind: toggling or starting music
 * playback, shrinking a share panel and installing a cancel listener, showing either of two
 * anchored tooltips, scaling a follow icon, animating a discovery entry's width, and sizing a
 * relation label. Callers build the runnable with four untyped values whose meaning depends on
 * kind, then post it. run picks a companion wrapper, which brackets the action with trace begin
 * and end calls and swallows any throwable the exception filter reports as handled. Each action
 * casts the four values back to the types it expects, so a mismatched kind and payload throws a
 * cast exception inside that wrapper.
 */
package runnable

import android.app.Activity
import android.content.Context
import android.text.Layout
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.music.ui.MusicDownloadPlayHelper
import com.ss.android.ugc.aweme.music.vm.MusicPlayViewModel
import com.ss.android.ugc.aweme.series.innerfeed.fragment.SeriesInnerFeedDetailPageFragment
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import common.CommonCellFeedState
import app.ui.ContainerHolder
import app.ui.ContextUtils
import common.DimenUtils
import app.ui.DpConverter
import app.ui.DspClickEvent
import app.ui.DspTooltipRequest
import common.ErrorReporter
import common.ExceptionFilter
import app.ui.Label2
import common.LabelLayoutParams
import common.LabelWidthMode
import common.LabelWidthUpdater
import app.ui.MusicCellItem
import app.ui.PopupBuilder3
import app.ui.PopupConfig
import app.ui.PopupDialog
import app.ui.PopupPosition
import common.RelationLabelTextView
import common.ShareCancelListener
import app.ui.ShowDecider
import app.ui.StringResolver2
import app.ui.TextInfo2
import common.TooltipHolder
import common.TraceLogger
import app.ui.ViewModelHolder5
import app.ui.ViewStateHolder4
import common.ViewUtils
import app.ui.ViewVisibility
import java.util.Arrays
import kotlin.jvm.internal.AwS246S0300000_24_I1
import kotlin.jvm.internal.AwS420S0200000_24_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1

/**
 * One runnable shared by several call sites; [kind] selects which action [run] performs
 * on the four captured values.
 */
open class DispatchingRunnable(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?,
    @JvmField var fourth: Any?,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Expects first as ViewStateHolder4, second as the requested MusicModel, third as
     * MusicPlayViewModel and fourth as the MusicCellItem to show. If the holder's current item
     * already has the requested music id, playback is toggled instead of restarted. A missing
     * current item gives a null id, which matches only when the requested id is also null.
     */
    fun playMusic() {
        val item: MusicCellItem? = (first as ViewStateHolder4).currentItem
        val musicId: String? = item?.musicModel?.musicId
        if (musicId == (second as MusicModel).musicId) {
            (third as MusicPlayViewModel).toggleCurrentMusic()
            return
        }
        // Any running download-and-play helper is stopped before the new state is set and
        // startPlay is called.
        val helper: MusicDownloadPlayHelper? = (third as MusicPlayViewModel).downloadPlayHelper
        helper?.stop()
        (third as MusicPlayViewModel).setState(AwS558S0100000_24_I1(fourth as MusicCellItem?, 255))
        (third as MusicPlayViewModel).feedState = CommonCellFeedState.DEFAULT
        (third as MusicPlayViewModel).startPlay(second as MusicModel?)
    }

    /**
     * Follows the same flow as playMusic, but records the requested id in reportedMusicIds and
     * builds the state with 256 instead of 255.
     */
    fun playMusicFromReport() {
        val item: MusicCellItem? = (first as ViewStateHolder4).currentItem
        val musicId: String? = item?.musicModel?.musicId
        // The toggle path returns before the id is recorded, so only switching to a different
        // track adds to reportedMusicIds.
        if (musicId == (second as MusicModel).musicId) {
            (third as MusicPlayViewModel).toggleCurrentMusic()
            return
        }
        (third as MusicPlayViewModel).reportedMusicIds.add((second as MusicModel).musicId)
        val helper: MusicDownloadPlayHelper? = (third as MusicPlayViewModel).downloadPlayHelper
        helper?.stop()
        (third as MusicPlayViewModel).setState(AwS558S0100000_24_I1(fourth as MusicCellItem?, 256))
        (third as MusicPlayViewModel).feedState = CommonCellFeedState.DEFAULT
        (third as MusicPlayViewModel).startPlay(second as MusicModel?)
    }

    /**
     * first is a TooltipHolder that keeps the popup between calls, second the Context, third the
     * anchor view, and fourth an optional callback passed to the dismiss listener. A popup that is
     * still showing makes this return early, so repeated posts do not stack tooltips.
     */
    fun showGoLiveTooltip() {
        val current: PopupDialog? = (first as TooltipHolder).popup
        if (current != null && current.isShowing) {
            return
        }
        val decider: ShowDecider = first as TooltipHolder
        val builder = PopupBuilder3(second as Context?)
        builder.setTextRes(2131837748)
        val config: PopupConfig = builder.config
        // The tooltip stays for 3000 ms above the anchor view.
        config.duration = 3000L
        config.anchorView = third as View?
        config.position = PopupPosition.TOP
        builder.setOnDismiss(AwS420S0200000_24_I1(first as TooltipHolder?, fourth as Function0<*>?, 23))
        // The popup is stored on the holder even when it is not shown below, so the next isShowing
        // check sees this new instance.
        decider.popup = builder.build()
        // Showing is skipped when the context resolves to no activity or to one that is finishing.
        val activity: Activity? = ContextUtils.findActivity(second as Context?)
        if (activity != null && !activity.isFinishing) {
            val popup: PopupDialog? = (first as TooltipHolder).popup
            popup?.show()
        }
    }

    /**
     * Uses the same pattern as the go-live tooltip, but the text comes from the request's click
     * event, and a null event returns before anything is built. The build-and-show sequence is
     * wrapped so that any Exception goes to ErrorReporter instead of reaching the trace wrapper.
     */
    fun showAddToDspTooltip() {
        val request = first as DspTooltipRequest
        val clickEvent: DspClickEvent = request.clickEvent ?: return
        val current: PopupDialog? = request.popup
        if (current != null && current.isShowing) {
            return
        }
        try {
            val decider: ShowDecider = first as DspTooltipRequest
            val builder = PopupBuilder3(second as Context?)
            builder.content = clickEvent.tooltipText
            val anchor = third as View?
            val config: PopupConfig = builder.config
            config.anchorView = anchor
            // The tooltip sits below the anchor, offset by 8 dp converted through DpConverter and
            // DimenUtils.
            config.position = PopupPosition.BOTTOM
            val offset = DimenUtils.toPx(DpConverter.dp(8))
            builder.config.offset = offset
            builder.setOnDismiss(
                AwS246S0300000_24_I1(first as DspTooltipRequest?, clickEvent, fourth as Function0<*>?, 14)
            )
            decider.popup = builder.build()
            val activity: Activity? = ContextUtils.findActivity(second as Context?)
            if (activity != null && !activity.isFinishing) {
                val popup: PopupDialog? = (first as DspTooltipRequest).popup
                popup?.show()
            }
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }

    /**
     * first is the fragment, second the entry layout, third its title, and fourth the params that
     * supply the delay and duration. Two widths are measured, with the flag false and then true.
     * If the collapsed width is not positive or expanding would not widen the entry, the reset
     * width is kept and nothing animates. For example, 120 and 120 returns early, while 120 and
     * 200 pins the width at 120 and schedules growth toward 200.
     */
    fun applyDiscoverEntryStyle() {
        val fragment = first as SeriesInnerFeedDetailPageFragment
        val entry: View? = second as LinearLayout?
        val title = third as TuxTextView?
        val params = fourth as LabelLayoutParams
        val delay = params.delay
        val duration = params.duration
        if (entry != null && title != null) {
            fragment.bindDiscoverEntry(entry, title)
            // 8 is View.GONE, so the title is hidden before the widths are measured.
            ViewUtils.setVisibility(title, 8)
            SeriesInnerFeedDetailPageFragment.resetEntryWidth(entry)
            val collapsedWidth = SeriesInnerFeedDetailPageFragment.measureEntryWidth(entry, title, false)
            val expandedWidth = SeriesInnerFeedDetailPageFragment.measureEntryWidth(entry, title, true)
            if (collapsedWidth <= 0 || expandedWidth <= collapsedWidth) {
                SeriesInnerFeedDetailPageFragment.resetEntryWidth(entry)
                return
            }
            // Without layout params there is nothing to pin, so no animation is scheduled.
            val layoutParams: ViewGroup.LayoutParams? = entry.layoutParams
            if (layoutParams != null) {
                layoutParams.width = collapsedWidth
                ViewUtils.updateLayoutParams(entry, layoutParams)
                // Start from the collapsed width and let the updater grow the entry after the delay
                HandlerHook.viewPostDelay(
                    entry,
                    LabelWidthUpdater(entry, fragment, title, collapsedWidth, expandedWidth, duration),
                    delay
                )
            }
        }
    }

    /**
     * first is the label, second its layout params, third the width mode, and fourth the Label2
     * data. Ellipsis is detected by scanning every line of the current Layout. A null layout
     * counts as not ellipsized.
     */
    fun bindRelationLabel() {
        val label: TextView = first as RelationLabelTextView
        val layout: Layout? = label.layout
        var ellipsized = false
        if (layout != null) {
            for (line in 0 until layout.lineCount) {
                if (layout.getEllipsisCount(line) > 0) {
                    ellipsized = true
                    break
                }
            }
        }
        if (ellipsized) {
            // Text does not fit on one line: use a fixed width and allow two lines
            val params = second as ViewGroup.LayoutParams
            // The width depends on the mode: 210, 232 or 260 dp, each converted through
            // DpConverter and DimenUtils.
            params.width = when (third as LabelWidthMode) {
                LabelWidthMode.NARROW -> DimenUtils.toPx(DpConverter.dp(210))
                LabelWidthMode.NORMAL -> DimenUtils.toPx(DpConverter.dp(232))
                LabelWidthMode.WIDE -> DimenUtils.toPx(DpConverter.dp(260))
            }
            (first as RelationLabelTextView).maxLines = 2
            (first as RelationLabelTextView).ellipsize = TextUtils.TruncateAt.END
            ViewUtils.applyLayoutParams(first as RelationLabelTextView?, second as ViewGroup.LayoutParams?)
            // The ellipsized path returns here, so this pass does not rewrite the text from the
            // label data.
            return
        }
        // The single-line path caps maxWidth with the same per-mode values, while the layout width
        // becomes -2, which is WRAP_CONTENT.
        val singleLineLabel: TextView = first as RelationLabelTextView
        singleLineLabel.maxWidth = when (third as LabelWidthMode) {
            LabelWidthMode.NARROW -> DimenUtils.toPx(DpConverter.dp(210))
            LabelWidthMode.NORMAL -> DimenUtils.toPx(DpConverter.dp(232))
            LabelWidthMode.WIDE -> DimenUtils.toPx(DpConverter.dp(260))
        }
        (first as RelationLabelTextView).ellipsize = TextUtils.TruncateAt.END
        (second as ViewGroup.LayoutParams).width = -2
        ViewUtils.applyLayoutParams(first as RelationLabelTextView?, second as ViewGroup.LayoutParams?)
        val labelData = fourth as Label2
        val textView: TextView = first as RelationLabelTextView
        val info: TextInfo2? = labelData.textInfo
        // Template arguments come from textInfo, or are empty. The template falls back to a string
        // resource when textInfo or its template is null.
        val args: Array<String> = info?.args?.toTypedArray() ?: arrayOf()
        val template: String = labelData.textInfo?.template ?: StringResolver2.getString(2131847056)
        // Arrays.copyOf hands a copy of the args to the vararg formatter.
        textView.text = ViewUtils.format(template, *Arrays.copyOf(args, args.size))
    }

    /**
     * Kinds 0 to 7 each map to one companion wrapper; any other kind returns without doing
     * anything.
     */
    override fun run() {
        when (kind) {
            0 -> runPlayMusic(this)
            1 -> runPlayMusicFromReport(this)
            2 -> runShowShareCancel(this)
            3 -> runShowGoLiveTooltip(this)
            4 -> runShowAddToDspTooltip(this)
            5 -> runTakeFollowIconAnimation(this)
            6 -> runApplyDiscoverEntryStyle(this)
            7 -> runBindRelationLabel(this)
            else -> return
        }
    }

    /**
     * Puts the kind in front of the default object string; kind 3 gives "3_" followed by it, so
     * logs show which action a runnable carries.
     */
    override fun toString(): String {
        return "${kind}_" + super.toString()
    }

    /**
     * Each wrapper opens a trace section with a fixed label and runs its action. It rethrows only
     * throwables that ExceptionFilter does not report as handled; handled ones are swallowed and
     * the section is then closed.
     */
    companion object {
        @JvmStatic
        fun runPlayMusic(runnable: DispatchingRunnable) {
            TraceLogger.begin("MusicPlayViewModel@8b09.playMusic\$2\$1")
            try {
                runnable.playMusic()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("MusicPlayViewModel@8b09.playMusic\$2\$1")
        }

        @JvmStatic
        fun runPlayMusicFromReport(runnable: DispatchingRunnable) {
            TraceLogger.begin("MusicPlayViewModel@8b09.playMusicFromReport\$1\$1")
            try {
                runnable.playMusicFromReport()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("MusicPlayViewModel@8b09.playMusicFromReport\$1\$1")
        }

        /**
         * first is a Context, second an Aweme, third a SharePackage and fourth the container. Only
         * a container that is showing is changed: its content is hidden, the panel height is set
         * to 240 dp converted with the context, and a ShareCancelListener holding all four values
         * is installed.
         */
        @JvmStatic
        fun runShowShareCancel(runnable: DispatchingRunnable) {
            TraceLogger.begin("AwemeShareHelper\$Companion@b6f8.showShareCancel\$1")
            try {
                val context = runnable.first as Context?
                val aweme = runnable.second as Aweme?
                val sharePackage = runnable.third as SharePackage?
                val container = runnable.fourth as ContainerHolder?
                if (container != null && container.isShowing) {
                    container.hideContent()
                    container.setPanelHeight(ViewVisibility.dpToPx(240.0f, context).toInt(), context)
                    container.cancelListener = ShareCancelListener(context, aweme, sharePackage, container)
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("AwemeShareHelper\$Companion@b6f8.showShareCancel\$1")
        }

        @JvmStatic
        fun runShowGoLiveTooltip(runnable: DispatchingRunnable) {
            TraceLogger.begin("GoLiveTooltip@ef06.show\$1\$1")
            try {
                runnable.showGoLiveTooltip()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("GoLiveTooltip@ef06.show\$1\$1")
        }

        @JvmStatic
        fun runShowAddToDspTooltip(runnable: DispatchingRunnable) {
            TraceLogger.begin("MusicDetailAddToDspTooltip@ef5c.show\$1\$1")
            try {
                runnable.showAddToDspTooltip()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("MusicDetailAddToDspTooltip@ef5c.show\$1\$1")
        }

        /**
         * Uses only second, third and fourth. The icon is reset, then scaled to 1.06 on both axes
         * over 150 ms with the given interpolator, and fourth runs as the end action, so a caller
         * can chain the next step there.
         */
        @JvmStatic
        fun runTakeFollowIconAnimation(runnable: DispatchingRunnable) {
            TraceLogger.begin("FriendsShareInviteContentView@6be9.takeFollowIconAnimation\$thirdStep\$1")
            try {
                val icon = runnable.second as TuxIconView?
                ViewModelHolder5.resetIcon(icon)
                (runnable.second as TuxIconView).animate().scaleX(1.06f).scaleY(1.06f).setDuration(150L)
                    .setInterpolator(runnable.third as Interpolator?).withEndAction(runnable.fourth as Runnable?).start()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("FriendsShareInviteContentView@6be9.takeFollowIconAnimation\$thirdStep\$1")
        }

        /**
         * Wraps the discovery entry width setup, whose only deferred part is the LabelWidthUpdater
         * it posts.
         */
        @JvmStatic
        fun runApplyDiscoverEntryStyle(runnable: DispatchingRunnable) {
            TraceLogger.begin("SeriesInnerFeedDetailPageFragment@f879.onViewCreated\$applyDiscoverEntryStyle\$2")
            try {
                runnable.applyDiscoverEntryStyle()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("SeriesInnerFeedDetailPageFragment@f879.onViewCreated\$applyDiscoverEntryStyle\$2")
        }

        /**
         * Wraps the relation label sizing, which reads the label's current Layout to decide
         * between one and two lines.
         */
        @JvmStatic
        fun runBindRelationLabel(runnable: DispatchingRunnable) {
            TraceLogger.begin("BigCardRelationLabelTextView@af95.bind\$4")
            try {
                runnable.bindRelationLabel()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("BigCardRelationLabelTextView@af95.bind\$4")
        }
    }
}
