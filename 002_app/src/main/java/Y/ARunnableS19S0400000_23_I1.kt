/*
 * Runs one of eight editor UI jobs, chosen by the integer kind, with the job's inputs cast out of
 * the untyped slots l0 to l3. Each job has a run wrapper that opens a TraceLogger section under a
 * fixed label, calls the job, swallows any Throwable that ExceptionFilter.isIgnorable accepts and
 * closes the section. The jobs measure views to size panels, bind a player surface, lay out a
 * sticker text view, report visible bottom-bar items and prepare a text sticker preview. Results
 * go back through the objects passed in the slots: _02y1 holders, callback lambdas, panel
 * components and a background task.
 */
package Y

import android.view.SurfaceView
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import X._02y1
import X._04r6

import app.ui.AbTestKey
import app.ui.BackgroundExecutor
import app.ui.BottomItem
import app.ui.ConfigFetcher
import app.ui.EditPageUtils
import app.ui.EditorHost
import app.ui.EditorSession
import app.ui.EditorState
import app.ui.ExceptionFilter
import app.ui.FilterPresenter
import app.ui.InteractStickerListConverter
import app.ui.MainHandler
import app.ui.PanelHeightComponent
import app.ui.PanelView
import app.ui.ScrollListener
import app.ui.ScrollListenerHolder
import app.ui.SeekDoneHandler
import app.ui.SeekDoneListener
import app.ui.SegmentUpdateTask
import app.ui.StickerTextView
import app.ui.SurfaceStatusListener
import app.ui.TextStickerPlayer
import app.ui.TraceLogger
import app.ui.ViewUtils

import com.bytedance.ies.nle.editor_jni.INLEPlayer
import com.bytedance.ies.nle.editor_jni.NLESeekFlag
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerTextWrap
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishHelper
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.gamora.editorpro.framework.panel.legacy.fragment.TTResourcePanelFragment
import com.ss.android.ugc.gamora.recorder.ttsreuse.TtsReuseController

import java.util.ArrayList

import kotlin.Pair
import kotlin.jvm.internal.AwS131S0400000_23_I1
import kotlin.jvm.internal.AwS419S0200000_23_I1

// Runs one of several editor UI tasks; [kind] selects the task and l0..l3 hold its captured values.
class ARunnableS19S0400000_23_I1(@JvmField var l0: Any?, @JvmField var l1: Any?, @JvmField var l2: Any?, @JvmField var l3: Any?, @JvmField val kind: Int) :
    Runnable {

    override fun run() {
        // Each kind from 0 to 7 maps to one job, and any other value makes run do nothing, so the
        // value given at construction must match the types stored in l0 to l3.
        when (kind) {
            0 -> runUpdateSurfaceSize()
            1 -> runRefreshPausedStill()
            2 -> runSetPanelTopToConsoleBarBottom()
            3 -> runSetFragmentPanelTopToConsoleBarBottom()
            4 -> runSetFragmentPanelTopToConsoleBarTop()
            5 -> runMockViewToSplitText()
            6 -> runMobFuncBarShowEvent()
            7 -> runShowSticker()
        }
    }

    /**
     * Puts kind before the default identity string, for example
     * "5_Y.ARunnableS19S0400000_23_I1@1a2b", so traces show which job an instance carries.
     */
    override fun toString(): String {
        return "${kind}_${super.toString()}"
    }

    fun runUpdateSurfaceSize() {
        TraceLogger.begin("EPSceneLegacySurfaceResultHandlerKt@a988.updateSurfaceSizeInternal\$1")
        try {
            updateSurfaceSize()
        } catch (t: Throwable) {
            // An exception that isIgnorable accepts is dropped here and the job is left partly
            // done. Any other exception is thrown on to the caller.
            if (!ExceptionFilter.isIgnorable(t)) throw t
        }
        TraceLogger.end("EPSceneLegacySurfaceResultHandlerKt@a988.updateSurfaceSizeInternal\$1")
    }

    fun updateSurfaceSize() {
        // A content view with no parent is not attached, so its height would not be valid and the
        // job returns without touching the holders or calling the callback.
        if ((this.l0 as EditorHost).changeAvatarApi.contentView.parent == null) return
        (this.l1 as _02y1).element =
            (this.l0 as EditorHost).editorHost.surfaceView?.width ?: 0
        (this.l2 as _02y1).element =
            (this.l0 as EditorHost).changeAvatarApi.contentView.height
        (this.l3 as (Int, Int) -> Unit).invoke(
            (this.l1 as _02y1).element,
            (this.l2 as _02y1).element
        )
    }

    fun runRefreshPausedStill() {
        TraceLogger.begin("ImageEditItemScene@e4f8.refreshPausedStill\$1")
        try {
            refreshPausedStill()
        } catch (t: Throwable) {
            if (!ExceptionFilter.isIgnorable(t)) throw t
        }
        TraceLogger.end("ImageEditItemScene@e4f8.refreshPausedStill\$1")
    }

    fun refreshPausedStill() {
        // The one callback made here is shared by the surface listener and the direct call below,
        // and both get the same readyFlag.
        val readyFlag = _04r6()
        val onSurfaceReadyCallback = AwS131S0400000_23_I1(
            readyFlag, this.l1 as EditorState, this.l0 as INLEPlayer,
            this.l3 as FilterPresenter, 0
        )

        (this.l0 as INLEPlayer).setSurfaceStatusListener(
            SurfaceStatusListener(
                this.l3 as FilterPresenter,
                this.l0 as INLEPlayer,
                onSurfaceReadyCallback,
            )
        )
        (this.l1 as EditorState).updateSurfaceView(this.l2 as SurfaceView)
        (this.l3 as FilterPresenter).setBusy(true)
        // When the holder already has a valid surface, the callback runs now instead of only
        // through the listener. surfaceReady is set first so the presenter sees the ready state
        // before the callback runs.
        val surface = (this.l2 as SurfaceView).holder.surface
        if (surface != null && surface.isValid) {
            (this.l3 as FilterPresenter).surfaceReady = true
            onSurfaceReadyCallback.invoke()
        }
    }

    fun runSetPanelTopToConsoleBarBottom() {
        TraceLogger.begin(
            "EPPanelHeightLogicComponent@4285" +
                ".setResourcePanelTopToConsoleBarBottom\$1"
        )
        try {
            setPanelTopToConsoleBarBottom()
        } catch (t: Throwable) {
            if (!ExceptionFilter.isIgnorable(t)) throw t
        }
        TraceLogger.end(
            "EPPanelHeightLogicComponent@4285" +
                ".setResourcePanelTopToConsoleBarBottom\$1"
        )
    }

    fun setPanelTopToConsoleBarBottom() {
        // A view with no parent is not attached, and its measured height cannot be used.
        if ((this.l0 as View).parent == null) return
        val containerHeight = (this.l1 as View).measuredHeight
        val viewHeight = (this.l0 as View).measuredHeight
        // Returns while either view is unmeasured (height 0), or when the holder in l2 already has
        // the view's height. That repeated height applies no change.
        if (containerHeight == 0 || viewHeight == 0 || (this.l2 as _02y1).element == viewHeight) return
        // Example: container 300 and view 120 give a panel height of 420.
        val panelHeight = containerHeight + viewHeight
        (this.l3 as PanelHeightComponent).applyPanelHeight(panelHeight)
    }

    fun runSetFragmentPanelTopToConsoleBarBottom() {
        TraceLogger.begin(
            "TTResourcePanelFragment@2539" +
                ".setResourcePanelTopToConsoleBarBottom\$1"
        )
        try {
            setFragmentPanelTopToConsoleBarBottom()
        } catch (t: Throwable) {
            if (!ExceptionFilter.isIgnorable(t)) throw t
        }
        TraceLogger.end(
            "TTResourcePanelFragment@2539" +
                ".setResourcePanelTopToConsoleBarBottom\$1"
        )
    }

    fun setFragmentPanelTopToConsoleBarBottom() {
        // Same checks and sum as kind 2, but the height goes to a TTResourcePanelFragment instead
        // of a PanelHeightComponent.
        if ((this.l0 as View).parent == null) return
        val containerHeight = (this.l1 as View).measuredHeight
        val viewHeight = (this.l0 as View).measuredHeight
        if (containerHeight == 0 || viewHeight == 0 || (this.l2 as _02y1).element == viewHeight) return
        val panelHeight = containerHeight + viewHeight
        (this.l3 as TTResourcePanelFragment).setPanelHeight(panelHeight)
    }

    fun runSetFragmentPanelTopToConsoleBarTop() {
        TraceLogger.begin(
            "TTResourcePanelFragment@2539" +
                ".setResourcePanelTopToConsoleBarTop\$1"
        )
        try {
            // All three views must be measured. Example: heights 100, 50 and 200 set the panel to
            // 350. If any height is 0, no height is set.
            if ((this.l0 as View).measuredHeight != 0 &&
                (this.l1 as View).measuredHeight != 0 &&
                (this.l2 as View).measuredHeight != 0
            ) {
                (this.l3 as TTResourcePanelFragment).setPanelHeight(
                    (this.l0 as View).measuredHeight +
                        (this.l1 as View).measuredHeight +
                        (this.l2 as View).measuredHeight
                )
            }
        } catch (t: Throwable) {
            if (!ExceptionFilter.isIgnorable(t)) throw t
        }
        TraceLogger.end(
            "TTResourcePanelFragment@2539" +
                ".setResourcePanelTopToConsoleBarTop\$1"
        )
    }

    fun runMockViewToSplitText() {
        TraceLogger.begin("RecordTtsReuseLogicComponent@a8c0.mockViewToSplitText\$1")
        try {
            mockViewToSplitText()
        } catch (t: Throwable) {
            if (!ExceptionFilter.isIgnorable(t)) throw t
        }
        TraceLogger.end("RecordTtsReuseLogicComponent@a8c0.mockViewToSplitText\$1")
    }

    fun mockViewToSplitText() {
        // lineCount is read before the view is converted and attached, so the callback gets the
        // count from the view's current layout.
        val lineCount = (this.l0 as StickerTextView).lineCount
        val textWrap = InteractStickerListConverter.convert(this.l0 as StickerTextView, ArrayList())
        (this.l1 as TextStickerData).setTextWrapList(mutableListOf(textWrap))
        ((this.l2 as TtsReuseController).stickerContainer)?.let {
            // The view is attached only when the controller has a sticker container. The callback
            // below runs either way.
            ViewUtils.attachTo(this.l0 as StickerTextView, it)
        }
        (this.l3 as (TextStickerTextWrap, Int) -> Unit).invoke(textWrap, lineCount)
    }

    fun runMobFuncBarShowEvent() {
        TraceLogger.begin("EditorProMobHelperKt__EPBasicMobHelperKt@6a62.mobFuncBarShowEvent\$1\$1")
        try {
            mobFuncBarShowEvent()
        } catch (t: Throwable) {
            if (!ExceptionFilter.isIgnorable(t)) throw t
        }
        TraceLogger.end("EditorProMobHelperKt__EPBasicMobHelperKt@6a62.mobFuncBarShowEvent\$1\$1")
    }

    fun mobFuncBarShowEvent() {
        // Nothing is reported while the bar is detached or the session is not loaded. A null
        // panel, edit model or inner RecyclerView also ends the job.
        if ((this.l0 as RecyclerView).parent == null || !(this.l1 as EditorSession).isLoaded) return
        val panelView = this.l2 as PanelView? ?: return
        val editModel = this.l3 as VideoPublishEditModel? ?: return
        val session = this.l1 as EditorSession
        val recyclerView = panelView.recyclerView ?: return
        // Both positions start at -1. They keep that value when the layout manager is not a
        // LinearLayoutManager, and the scroll listener then gets -1 for both.
        val firstVisible = _02y1()
        firstVisible.element = -1
        val lastVisible = _02y1()
        lastVisible.element = -1
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            layoutManager.also {
                // LinearLayoutManager returns -1 (NO_POSITION) when no item is visible, and the
                // range -1..-1 then matches no index.
                firstVisible.element = it.findFirstVisibleItemPosition()
                lastVisible.element = it.findLastVisibleItemPosition()
            }
            // Example: first 2 and last 5 select the labels of items 2, 3, 4 and 5. The range
            // includes both ends.
            val visibleRange = firstVisible.element..lastVisible.element
            val visibleLabels = ArrayList<String>()
            panelView.items?.forEachIndexed { index, item ->
                (item as BottomItem).run {
                    if (visibleRange.contains(index)) {
                        visibleLabels.add(label)
                    }
                }
            }
            // The same flag is read twice. When it is off, the task gets -1 for the position and
            // (-1, -1) for the pair instead of session data.
            val playerPosition = if (ConfigFetcher.getValue(
                    AbTestKey.ENABLE_MULTITHREADED_OPT,
                    false
                )
            ) {
                session.player.position
            } else {
                -1L
            }

            val editPair = if (ConfigFetcher.getValue(
                    AbTestKey.ENABLE_MULTITHREADED_OPT,
                    false
                )
            ) {
                VideoPublishHelper.resolveEditPair(
                    EditPageUtils.getPageInfo(session),
                    false
                )
            } else {
                Pair(-1, -1)
            }

            // The labels and values collected here on the calling thread are passed to
            // SegmentUpdateTask on the IO executor.
            BackgroundExecutor.getIoExecutor()
                .execute(SegmentUpdateTask(visibleLabels, editModel, session, playerPosition, editPair))
        }
        // The listener from an earlier call is removed first, so one ScrollListener is kept in the
        // holder. The new one gets the same position holders and is registered whether or not a
        // task was submitted.
        ScrollListenerHolder.listener?.let { recyclerView.removeOnScrollListener(it) }
        ScrollListener(recyclerView, lastVisible, firstVisible, panelView, editModel, session)
            .apply { recyclerView.addOnScrollListener(this) }
            .also {
                ScrollListenerHolder.listener = it
            }
    }

    fun runShowSticker() {
        TraceLogger.begin("TextStickerPlayer@58de.showSticker\$1")
        try {
            showSticker()
        } catch (t: Throwable) {
            if (!ExceptionFilter.isIgnorable(t)) throw t
        }
        TraceLogger.end("TextStickerPlayer@58de.showSticker\$1")
    }

    fun showSticker() {
        val stickerPlayer = this.l0 as TextStickerPlayer
        // A null node from updateStickerSlot ends the job before the preview model, player or
        // callback is used.
        val node = stickerPlayer.updateStickerSlot(this.l1 as TextStickerModel) ?: return
        // Example: start 1000 and end 4000 give 3000. The video file, the clip end, the slot end
        // and lastSeekTime all receive this value.
        val duration = node.measuredEndTime - node.measuredStartTime
        // Uses 0.5625f as the canvas ratio when l2 is null.
        stickerPlayer.previewEditor.model?.canvasRatio = this.l2 as Float? ?: 0.5625f
        // getOrNull(0) skips the update when the main track has no slots. dynamicCast skips it
        // when the first segment is not a video segment.
        stickerPlayer.previewEditor.model?.mainTrack?.slots?.getOrNull(0)?.let { slot ->
            NLESegmentVideo.dynamicCast(slot.mainSegment)?.let { segment ->
                segment.avFile.setDuration(duration)
                segment.timeClipEnd = duration
                slot.endTime = duration
            }
        }

        stickerPlayer.lastSeekTime = duration
        stickerPlayer.findStickerTrackSlot()?.setEnable(true)
        // The edits are committed before the l3 callback runs and before the player is prepared
        // and seeked.
        stickerPlayer.previewEditor.commit()
        (this.l3 as () -> Unit).invoke()
        stickerPlayer.mediaPlayer?.playerApi?.prepare()
        // The seek listener and the delayed task get the same seekDone and onSeekDone instances.
        val seekDone = _04r6()
        val onSeekDone = SeekDoneHandler(stickerPlayer, 18)
        val seekListener = SeekDoneListener(seekDone, onSeekDone, 10)
        stickerPlayer.mediaPlayer?.playerApi?.seekTime(
            0,
            NLESeekFlag.EDITOR_SEEK_FLAG_LastSeek,
            seekListener
        )
        // Posted 2000 ms after the seek request, whether or not the seek listener has already been
        // called.
        MainHandler.postDelayed(
            2000L,
            AwS419S0200000_23_I1(seekDone, onSeekDone, 147)
        )
    }
}
