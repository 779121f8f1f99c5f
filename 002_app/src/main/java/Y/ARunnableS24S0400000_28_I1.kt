/*
 * Runs one of six deferred UI and reporting tasks, chosen by the integer tag given at
 * construction, on whatever thread executes this Runnable. The four payload fields are untyped,
 * and each branch casts them to the types it needs, so a caller must pair each tag with payloads
 * of matching types or the cast throws. Every branch opens a named trace section, runs its work in
 * a try block, swallows failures that ExceptionFilter.isIgnorable accepts and rethrows the rest.
 * Each end-of-section call sits after its try/catch, so it runs only when the task finishes or its
 * failure is ignored.
 */
package Y

import X.DataTypeKey
import X.DimenUtils
import X.DpConverter
import X.EditTextUtils
import X.EditTextView
import X.EncodedText
import X.ErrorHandler16
import X.ExceptionFilter
import X.ImpressionController
import X.InputViewController
import X.LinkDataPacket
import X.LiveMatchBasicScoreComponent
import X.Logger13
import X.PlaybookController2
import X.PlaybookStep
import X.RecommendCacheReporter
import X.ReportKey
import X.ResponseMapper
import X.ScoreData
import X.ScoreFormatter3
import X.SeaTagController
import X.SeaTagData
import X.SelectionState3
import X.ServiceLocator9
import X.StringBuilderUtils
import X.TraceLogger
import X.ViewUtils
import X.ViewUtils4
import android.view.View
import android.widget.FrameLayout
import com.bytedance.android.live.liveinteract.cohost.remote.api.CoHostApi
import com.bytedance.android.livesdk.chatroom.interact.model.ReportRivalsImpressionsParams
import com.bytedance.android.livesdk.hangout.HangoutRandomMatchPanelFragment
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchEnigmaAnimationTimingSettings
import com.ss.android.ugc.aweme.hangout.component.interact.view.HangoutInteractModuleV2Assem
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.AwS531S0100000_28_I1

/**
 * Holds the four payloads as mutable fields and the tag as a fixed value; payload3 is the only
 * nullable one, and only tags 2 and 3 read it as an optional callback that may be null.
 */
class ARunnableS24S0400000_28_I1(
    @JvmField var payload0: Any,
    @JvmField var payload1: Any,
    @JvmField var payload2: Any,
    @JvmField var payload3: Any?,
    @JvmField val tag: Int,
) : Runnable {
    // The tag picks the deferred task; each runs inside a trace section and
    // rethrows only failures that the filter does not treat as ignorable.
    override fun run() {
        // With no else branch, a tag outside 0 to 5 makes run a no-op, and no trace section is
        // opened.
        when (this.tag) {
            0 -> {
                TraceLogger.beginSection(
                    "LiveMatchBasicScoreComponent@a46c.playRollingAnimationForTeamMatchIfNeeded\$4"
                )
                try {
                    // Scores of at least 1,000,000 skip the rolling animation: 1,500,000 takes
                    // this branch and writes the formatted text at once, while 999,999 goes to the
                    // else branch and animates.
                    if ((this@ARunnableS24S0400000_28_I1.payload0 as ScoreData).score >= 1_000_000L) {
                        val tvRightMatchScore =
                            (this@ARunnableS24S0400000_28_I1.payload1 as LiveMatchBasicScoreComponent)
                                .tvRightMatchScoreTextFromXml
                        val component =
                            this@ARunnableS24S0400000_28_I1.payload1 as LiveMatchBasicScoreComponent
                        // The formatter receives payload0's score, payload2's score, a false flag,
                        // and the component's enigma state and match-ended flag; the text is set
                        // before the view is made transparent below.
                        tvRightMatchScore.setText(
                            ScoreFormatter3.formatScore(
                                component.enigmaScoreState,
                                (this@ARunnableS24S0400000_28_I1.payload0 as ScoreData).score,
                                (this@ARunnableS24S0400000_28_I1.payload2 as ScoreData).score,
                                false,
                                component.matchEnded
                            )
                        )
                        // Each optional decoration view is hidden only when the component
                        // currently holds it; a null field is skipped without error.
                        component.rightEnigmaHiddenScoreIcon?.let { ViewUtils.setVisibility(8, it) }
                        component.rivalAnimTarget?.let { ViewUtils.setTargetVisibility(it, 8) }
                        component.rightScoreBadge?.let { ViewUtils.setVisibility(8, it) }
                        component.rightPlusSign?.let { ViewUtils4.hideView(it) }
                        // Alpha 0 keeps the score view in the layout with its new text while it is
                        // not seen, unlike the else branch, which hides the view.
                        ViewUtils.setAlpha(tvRightMatchScore, 0.0f)
                        component.rivalSmokeFlag = true
                        component.updateBattleScore()
                    } else {
                        // For smaller scores the static text view is hidden, and the number is
                        // handed to animateScoreText instead.
                        ViewUtils4.hideView(
                            (this@ARunnableS24S0400000_28_I1.payload1 as LiveMatchBasicScoreComponent)
                                .tvRightMatchScoreTextFromXml
                        )
                        val component =
                            this@ARunnableS24S0400000_28_I1.payload1 as LiveMatchBasicScoreComponent
                        val updatedNumber =
                            (this@ARunnableS24S0400000_28_I1.payload0 as ScoreData).score
                        val packet =
                            this@ARunnableS24S0400000_28_I1.payload3 as LinkDataPacket
                        val delay = packet.delay
                        // The delay comes straight from the packet, while the duration is looked
                        // up from the settings by the packet's duration type; only this path needs
                        // payload3 to be a non-null LinkDataPacket.
                        val duration =
                            LiveMatchEnigmaAnimationTimingSettings.getScoreAnimationDuration(
                                packet.durationType
                            )
                        // The last argument wraps the same component with the selector 5 and is
                        // built fresh on each run.
                        val dialog =
                            AwS531S0100000_28_I1(
                                this@ARunnableS24S0400000_28_I1.payload1 as
                                LiveMatchBasicScoreComponent,
                                5
                            )
                        component.animateScoreText(false, updatedNumber, delay, duration, dialog)
                    }
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection(
                    "LiveMatchBasicScoreComponent@a46c.playRollingAnimationForTeamMatchIfNeeded\$4"
                )
            }
            1 -> {
                TraceLogger.beginSection("PlaybookDirector@b1f8.unDoDecorationPlaybook\$forceUndoLayoutRunnable\$1")
                try {
                    // compareAndSet flips the shared flag from false to true once, so
                    // undoDecoration runs at most once however many runnables share that
                    // AtomicBoolean; a run that finds it already true does nothing.
                    if ((this@ARunnableS24S0400000_28_I1.payload0 as AtomicBoolean).compareAndSet(
                            false,
                            true
                        )
                    ) {
                        (this@ARunnableS24S0400000_28_I1.payload1 as PlaybookController2).undoDecoration(
                            this@ARunnableS24S0400000_28_I1.payload3 as PlaybookStep,
                            this@ARunnableS24S0400000_28_I1.payload2 as List<Nothing>
                        )
                    }
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("PlaybookDirector@b1f8.unDoDecorationPlaybook\$forceUndoLayoutRunnable\$1")
            }
            2 -> {
                TraceLogger.beginSection(
                    "HangoutInteractModuleV2Assem@14fa.setHangoutCameraOpenFromPanel\$1"
                )
                try {
                    val assem =
                        this@ARunnableS24S0400000_28_I1.payload0 as HangoutInteractModuleV2Assem
                    val panelFragment =
                        this@ARunnableS24S0400000_28_I1.payload1 as HangoutRandomMatchPanelFragment
                    // Both checks must pass: the panel must still be active for the assem, and the
                    // assem's selectionState must be the very object in payload2 (identity via
                    // ===), so a runnable queued before that state object was replaced changes
                    // nothing.
                    if (assem.isPanelActive(panelFragment) &&
                        assem.selectionState === this@ARunnableS24S0400000_28_I1.payload2
                    ) {
                        // toggleSelection(true) returns the value then used for the camera-open
                        // flag, the panel's matching state and the optional callback, so all three
                        // agree.
                        val isSelected =
                            (this@ARunnableS24S0400000_28_I1.payload2 as SelectionState3).toggleSelection(
                                true
                            )
                        assem.cameraOpen = isSelected
                        // The mirrored flag is the second component of currentState read after the
                        // toggle, and notifyPreviewCameraState is called only after both assem
                        // fields are updated.
                        assem.previewMirrored =
                            (this@ARunnableS24S0400000_28_I1.payload2 as SelectionState3)
                                .currentState().second
                        assem.notifyPreviewCameraState()
                        (this@ARunnableS24S0400000_28_I1.payload1 as HangoutRandomMatchPanelFragment)
                            .setMatchingState(isSelected)
                        // payload3 may be null; then no callback runs, but the updates above have
                        // already happened.
                        val function =
                            this@ARunnableS24S0400000_28_I1.payload3 as ((Boolean) -> Unit)?
                        function?.invoke(isSelected)
                    }
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection(
                    "HangoutInteractModuleV2Assem@14fa.setHangoutCameraOpenFromPanel\$1"
                )
            }
            3 -> {
                TraceLogger.beginSection(
                    "TakoSubConversationRenameDialog@d39c.armSelectAllAfterSettled\$finish\$3"
                )
                try {
                    // payload0 is a guard lambda evaluated when the task runs; if it returns
                    // false, the focus, input and selection steps are all skipped.
                    if ((this@ARunnableS24S0400000_28_I1.payload0 as () -> Boolean).invoke()) {
                        val editTextViewRef =
                            this@ARunnableS24S0400000_28_I1.payload1 as EditTextView
                        val focusCallback =
                            this@ARunnableS24S0400000_28_I1.payload2 as () -> Unit
                        editTextViewRef.requestFocus()
                        InputViewController.showInput(editTextViewRef)
                        // The editable is read through EditTextUtils with an encoded argument; a
                        // null or empty result leaves the selection untouched.
                        val editable =
                            EditTextUtils.getEditable(
                                editTextViewRef,
                                EncodedText(
                                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6paJCA0SeIG7CHfh+PWg3D0GGFlB+ub0+BSlEOG/i1DG0g7BvzwE4zg+RKO/DbOBNpCvyFptaVxDUM1j7g4+vn6+9N+nuIH1Zso2Ew//Kg30oPt+vJqSHCUrm2ZjaxjzibowN+4AGvfag0eBRzaZSRkS1FG+6dNVbrpiy9/H91502t6+jvm+MWToiy/eg=",
                                    null
                                )
                            )
                        if (editable != null && editable.length > 0) {
                            // Selecting from 0 to the length highlights the whole text, e.g. a
                            // 7-character name gives setSelection(0, 7).
                            editTextViewRef.setSelection(0, editable.length)
                        }
                        // focusCallback runs after the selection step, whether or not any text was
                        // selected.
                        focusCallback.invoke()
                    }
                    // The finish callback sits outside the guard, so it runs whether or not the
                    // guard passed, unless an earlier step threw; a null payload3 skips it.
                    val finishCallback =
                        this@ARunnableS24S0400000_28_I1.payload3 as (() -> Unit)?
                    finishCallback?.invoke()
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection(
                    "TakoSubConversationRenameDialog@d39c.armSelectAllAfterSettled\$finish\$3"
                )
            }
            4 -> {
                TraceLogger.beginSection("SeaFlashSaleEnhancementTagController@6718.createStockContentView\$1\$1")
                try {
                    val view = this@ARunnableS24S0400000_28_I1.payload1 as View
                    // A container not yet laid out reports width 0; any width not greater than 0
                    // is replaced by a fallback derived from 90 through DpConverter and
                    // DimenUtils, so a width of 240 is used as is while 0 uses the fallback.
                    val width =
                        (this@ARunnableS24S0400000_28_I1.payload2 as FrameLayout).getWidth()
                    val resolvedWidth =
                        if (width > 0) width else DimenUtils.convert(DpConverter.convert(90))
                    val offset =
                        (this@ARunnableS24S0400000_28_I1.payload3 as SeaTagData).offset
                    // The view in payload1 is positioned from the tag data's offset against the
                    // resolved width.
                    SeaTagController.applyOffset(offset, resolvedWidth, view)
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection("SeaFlashSaleEnhancementTagController@6718.createStockContentView\$1\$1")
            }
            5 -> {
                TraceLogger.beginSection(
                    "MultiCoHostUpgradeListPresenter@7661.maybeReportRecommendCacheImpressions\$1"
                )
                try {
                    val region =
                        this@ARunnableS24S0400000_28_I1.payload0 as ReportKey
                    val reportKey =
                        this@ARunnableS24S0400000_28_I1.payload1 as DataTypeKey
                    val list = this@ARunnableS24S0400000_28_I1.payload2 as List<*>
                    // The params use scene 1 and a comma-joined room id string: a list of 101 and
                    // 202 gives "101,202", and an empty list gives an empty string.
                    val hostApRefEdge = ReportRivalsImpressionsParams().apply {
                        scene = 1
                        roomIds = list.joinToString(",")
                    }
                    // The log line records payload0, payload1 and the list size, e.g. count=2 for
                    // two ids, before any request is made.
                    Logger13.logInfo(
                        "MultiCoHostUpgradeListPresenter",
                        StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder()
                                .append("report recommend cache impressions, section=")
                                .append(region)
                                .append(", dataType=")
                                .append(reportKey)
                                .append(", count=")
                                .append(list.size)
                        )
                    )
                    // The CoHostApi service is created on each run; the response passes through
                    // ResponseMapper before subscribe, and the returned handle, when non-null, is
                    // added to payload3's disposables.
                    ServiceLocator9.getInstance()
                    (ServiceLocator9.createService(CoHostApi::class.java)
                        as CoHostApi?)?.reportRivalsImpressions(hostApRefEdge)
                        ?.transform(ResponseMapper())
                        .subscribe(RecommendCacheReporter.handler, ErrorHandler16.handler)
                        ?.let {
                            (this@ARunnableS24S0400000_28_I1.payload3 as ImpressionController).disposables
                                .add(it)
                        }
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th
                    }
                }
                TraceLogger.endSection(
                    "MultiCoHostUpgradeListPresenter@7661.maybeReportRecommendCacheImpressions\$1"
                )
            }
        }
    }

    /**
     * Prefixes the tag, e.g. tag 3 yields "3_" followed by the default Object string of class name
     * and hash, so logs show which task a runnable carries.
     */
    override fun toString(): String = this.tag.toString() + "_" + super.toString()
}
