/*
 * Runs deferred editor UI actions: one Runnable type carries an integer, an owner object and a
 * dispatch index, and run() hands the instance to one of sixteen static handlers chosen by that
 * index. Each handler casts owner to the type it needs and reads position as whatever integer that
 * action wants: a list position, a pixel height, a tab index, a beat index or a value passed on.
 * Every handler wraps its work in a TraceLogger section and rethrows a Throwable only when
 * ExceptionFilter does not classify it as ignorable. The two merge handlers post a fresh
 * DispatchRunnable onto the adapter's RecyclerView, so their focus step runs as a second, later
 * task.
 */
package runnables

import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.CaptionAdapter
import editor.CaptionEditAdapter
import app.ui.EditModelUtils
import app.ui.EditProTransitionFragment
import editor.EditTextStickerScene
import app.ui.EditUgcTemplateComponent
import editor.EditorLog
import editor.ExceptionFilter
import editor.OnThisDayDialog
import app.ui.ReadTextPanelView
import editor.ResourceTabLayout
import editor.StringBuilderUtils
import editor.SubtitleEditAdapter
import editor.SubtitleEditHolder
import editor.SubtitleHolder
import app.ui.TextStickerPresenter3
import editor.TraceLogger
import editor.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.gamora.editorpro.capabilities.audio.beats.ui.AudioBeatsPanelFragment
import com.ss.android.ugc.gamora.editorpro.capabilities.text.tts.EditRepeatMusicPlayer
import kotlin.jvm.internal.AwS388S0200000_23_I1
import kotlin.jvm.internal.AwS92S0201000_23_I1
import online.lihon.tiktok.R

/**
 * One instance describes one pending action. position is the single integer argument, owner is the
 * object the chosen handler casts and acts on, and dispatchIndex picks the handler in run(). The
 * creator must pair an index with an owner of the type that handler casts to, or the cast throws
 * ClassCastException, which then goes through ExceptionFilter like any other error.
 */
class DispatchRunnable(
    var position: Int,
    var owner: Any?,
    val dispatchIndex:Int)
    : Runnable {
    companion object{

        /**
         * Index 4. Finds the SubtitleEditAdapter row at position, gives its edit text focus and
         * asks the adapter host's InputMethodManager to show the soft keyboard for it.
         * subtitleMergeSentences queues this step with position minus one.
         */
        @JvmStatic
        fun subtitleEditRequestFocusAtPos(runnable:DispatchRunnable) {
            TraceLogger.beginSection("SubtitleEditAdapter@f76b.requestFocusAtPos$1")
            try {
                val recyclerView = (runnable.owner as SubtitleEditAdapter).recyclerView
                // findViewHolderForAdapterPosition returns null when no holder is laid out at that
                // position, and the `is` check below then fails, so an offscreen row is skipped
                // without error.
                val holder = recyclerView?.findViewHolderForAdapterPosition(runnable.position)
                if (holder is SubtitleEditHolder) {
                    holder.editText?.apply {
                        val adapter = runnable.owner as SubtitleEditAdapter
                        this@apply.requestFocus()
                        adapter.host.inputMethodManager.showSoftInput(this@apply, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
            } catch (e: Throwable) {
                // Ignorable errors are swallowed so the end of the trace section below still runs.
                // Any other error is rethrown. The same pattern repeats in every handler.
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("SubtitleEditAdapter@f76b.requestFocusAtPos$1")
        }

        /**
         * Index 3. Runs after two subtitles merge. It clears the merge animation flag and scrolls
         * so the row before position is fully visible. It then posts index 4 to focus that row.
         * Example: position 5 with rows 0..3 fully visible targets row 4, scrolls to it, and posts
         * DispatchRunnable(4, adapter, 4).
         */
        @JvmStatic
        fun subtitleMergeSentences(runnable:DispatchRunnable) {
            TraceLogger.beginSection("SubtitleEditAdapter@f76b.mergeSentences$2")
            try {
                val adapter = runnable.owner as SubtitleEditAdapter
                adapter.showSubtitleMergeAnim = false
                val layoutManager = adapter.layoutManager
                layoutManager?.run {
                    val pos = runnable.position
                    val visibleStart = layoutManager.findFirstCompletelyVisibleItemPosition()
                    val visibleEnd = layoutManager.findLastCompletelyVisibleItemPosition()
                    // Example: position 5 with rows 2..6 fully visible puts row 4 inside the
                    // range, so no scroll happens. If no row is fully visible, both finders return
                    // RecyclerView.NO_POSITION (-1).
                    if (pos - 1 !in visibleStart..visibleEnd) { // scroll only if the item is not fully visible
                        scrollToPosition(pos - 1)
                    }
                }
                adapter.recyclerView?.let {
                    // The focus step is posted instead of run here, so it runs after this task. It
                    // then looks up the holder from the current layout state rather than the one
                    // from before the scroll.
                    HandlerHook.viewPost(it, DispatchRunnable(
                        runnable.position-1,
                        adapter,
                        4
                    ))
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("SubtitleEditAdapter@f76b.mergeSentences$2")
        }

        /**
         * Index 2. The CaptionAdapter counterpart of focusing a row: it only focuses the
         * SubtitleHolder's content view and does not ask for the soft keyboard.
         */
        @JvmStatic
        fun subtitleRequestFocusAtPos(runnable:DispatchRunnable) {
            TraceLogger.beginSection("SubtitleAdapter@e35a.requestFocusAtPos$1")
            try {
                val recyclerView = (runnable.owner as CaptionAdapter).recyclerView
                val holder = recyclerView?.findViewHolderForAdapterPosition(runnable.position)
                if (holder is SubtitleHolder) {
                    holder.contentView?.requestFocus()
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("SubtitleAdapter@e35a.requestFocusAtPos$1")
        }

        /**
         * Index 5. Here position is a height in pixels. It is written into the existing layout
         * params of ReadTextPanelView's content layout, and those params are then reapplied
         * through ViewUtils. A null contentLayout throws NullPointerException at the `!!`.
         */
        @JvmStatic
        fun setContentLayoutHeight(runnable:DispatchRunnable) {
            TraceLogger.beginSection("TTSPanelColumnView@49d6.setContentLayoutHeight$1")
            try {
                val layoutParams = (runnable.owner as ReadTextPanelView).contentLayout!!.layoutParams
                layoutParams.height = runnable.position
                ViewUtils.setLayoutParams((runnable.owner as ReadTextPanelView).contentLayout, layoutParams)
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("TTSPanelColumnView@49d6.setContentLayoutHeight$1")
        }

        /**
         * Index 8. Calls retryNewEngineCheckpoint with position plus one. A runnable built with 2
         * therefore passes 3, so repeated scheduling moves the value forward by one each time.
         */
        @JvmStatic
        fun saveNewEngineCheckpoint(runnable:DispatchRunnable) {
            TraceLogger.beginSection("EditUgcTemplateComponent@d3f8.waitForNewEngineTextNleSyncThenSaveCheckpoint$3")
            try {
                (runnable.owner as EditUgcTemplateComponent).retryNewEngineCheckpoint(runnable.position + 1)
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("EditUgcTemplateComponent@d3f8.waitForNewEngineTextNleSyncThenSaveCheckpoint$3")
        }

        /**
         * Index 0. owner must be a function taking an Int. It is invoked with position through an
         * unchecked cast, so a wrong function type fails only when the function runs.
         */
        @JvmStatic
        fun optimizeScrollFrequencyA(runnable:DispatchRunnable) {
            TraceLogger.beginSection("ScrollFrequencyOptimizer@6bb7.optimizeScrollFrequency$1")
            try {
                (runnable.owner as Function1<Int?, Unit?>).invoke(runnable.position)
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("ScrollFrequencyOptimizer@6bb7.optimizeScrollFrequency$1")
        }

        /**
         * Index 1. It behaves like index 0; only the trace label differs, which tells the two
         * schedule points apart in traces.
         */
        @JvmStatic
        fun optimizeScrollFrequencyB(runnable:DispatchRunnable) {
            TraceLogger.beginSection("ScrollFrequencyOptimizer@6bb7.optimizeScrollFrequency$2")
            try {
                (runnable.owner as Function1<Int?, Unit?>).invoke(runnable.position)
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("ScrollFrequencyOptimizer@6bb7.optimizeScrollFrequency$2")
        }

        /**
         * Index 13. It mirrors index 3 for CaptionEditAdapter: same flag clearing and same scroll
         * rule. The follow-up it posts is index 14, which routes to requestFocusAtPos on the
         * caption adapter.
         */
        @JvmStatic
        fun captionMergeSentences(runnable:DispatchRunnable) {
            TraceLogger.beginSection("CaptionEditAdapter@a1b9.mergeSentences$2")
            try {
                val adapter = runnable.owner as CaptionEditAdapter
                adapter.showSubtitleMergeAnim = false
                val layoutManager = adapter.layoutManager
                layoutManager?.run {
                    val pos = runnable.position
                    val visibleStart = layoutManager.findFirstCompletelyVisibleItemPosition()
                    val visibleEnd = layoutManager.findLastCompletelyVisibleItemPosition()
                    if (pos - 1 !in visibleStart..visibleEnd) { // scroll only if the item is not fully visible
                        scrollToPosition(pos - 1)
                    }
                }
                adapter.recyclerView?.let {
                    HandlerHook.viewPost(it, DispatchRunnable(
                        runnable.position-1,
                        adapter,
                        14
                    ))
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("CaptionEditAdapter@a1b9.mergeSentences$2")
        }

        /**
         * Index 14. The work lives in the instance method requestFocusAtPos. This wrapper only
         * adds tracing and the exception filter.
         */
        @JvmStatic
        fun captionRequestFocusAtPos(runnable:DispatchRunnable) {
            TraceLogger.beginSection("CaptionEditAdapter@a1b9.requestFocusAtPos$1")
            try {
                runnable.requestFocusAtPos()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("CaptionEditAdapter@a1b9.requestFocusAtPos$1")
        }

        /**
         * Index 15. If the EditRepeatMusicPlayer has a player, it pauses a running playback and
         * then calls restart with position. If there is no player, nothing happens.
         */
        @JvmStatic
        fun buildRepeatRunnable(runnable: DispatchRunnable) {
            TraceLogger.beginSection("EditRepeatMusicPlayer@b430.buildRepeatRunnable$1")
            try {
                val player = (runnable.owner as EditRepeatMusicPlayer).player
                // Pausing comes first and only when isPlaying is true. A stopped player goes
                // straight to restart.
                if (null != player) {
                    if (player.isPlaying) {
                        (runnable.owner as EditRepeatMusicPlayer).player.pause()
                    }
                    (runnable.owner as EditRepeatMusicPlayer).restart(runnable.position)
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("EditRepeatMusicPlayer@b430.buildRepeatRunnable$1")
        }

        /**
         * Index 7. owner is the RecyclerView itself, and the click is simulated on the item view
         * at position. If that row has no laid-out holder, the safe-call chain does nothing.
         */
        @JvmStatic
        fun performBottomBarItemClick(runnable: DispatchRunnable) {
            TraceLogger.beginSection("BottomBarUIManager@58c3.performItemClick$1$1$1$1$1")
            try {
                val viewHolder = (runnable.owner as RecyclerView).findViewHolderForAdapterPosition(runnable.position)
                viewHolder?.itemView?.performClick()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("BottomBarUIManager@58c3.performItemClick$1$1$1$1$1")
        }

        /**
         * Index 12. Delegates to loadOnThisDay inside the trace section and the exception filter.
         */
        @JvmStatic
        fun loadOnThisDayRunnable(runnable: DispatchRunnable) {
            TraceLogger.beginSection("EditTextStickerScene@bc67.loadOnThisDay$1")
            try {
                runnable.loadOnThisDay()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("EditTextStickerScene@bc67.loadOnThisDay$1")
        }

        /**
         * Index 11. Passes the TextStickerPresenter3 owner and position to its static
         * onKeyboardShown.
         */
        @JvmStatic
        fun keyBoardShow(runnable: DispatchRunnable) {
            TraceLogger.beginSection("TextModeEditStickerController@5d9d.keyBoardShow\$action$1")
            try {
                TextStickerPresenter3.onKeyboardShown((runnable.owner as TextStickerPresenter3), runnable.position)
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("TextModeEditStickerController@5d9d.keyBoardShow\$action$1")
        }

        /**
         * Index 10. Calls onKeyboardHidden with position, and after that posts Unit on the sticker
         * controller's event bus. Listeners on that bus therefore run after the hidden-keyboard
         * handling.
         */
        @JvmStatic
        fun keyBoardHide(runnable: DispatchRunnable) {
            TraceLogger.beginSection("TextModeEditStickerController@5d9d.keyBoardHide\$action$1")
            try {
                TextStickerPresenter3.onKeyboardHidden((runnable.owner as TextStickerPresenter3), runnable.position)
                (runnable.owner as TextStickerPresenter3).stickerController.eventBus.post(Unit)
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("TextModeEditStickerController@5d9d.keyBoardHide\$action$1")
        }

        /**
         * Index 9. Uses position as the beat index passed to the fragment's beats controller.
         */
        @JvmStatic
        fun initAudioBeatsView(runnable: DispatchRunnable) {
            TraceLogger.beginSection("AudioBeatsPanelFragment@8e62.initView$10$1$1")
            try {
                (runnable.owner as AudioBeatsPanelFragment).beatsController().selectBeat(runnable.position)
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("AudioBeatsPanelFragment@8e62.initView$10$1$1")
        }

        /**
         * Index 6. Selects the transition tab at position. It acts only while the effect tab host
         * exists, is attached to a parent, and the fragment is visible. If any of these is false,
         * the call does nothing.
         */
        @JvmStatic
        fun selectVideoTransitionIndex(runnable: DispatchRunnable) {
            TraceLogger.beginSection("VideoTransitionPanelScene@6369.selectIndex$1")
            try {
                val fragment = runnable.owner as EditProTransitionFragment
                val tabHostView = fragment.effectTabHost
                if (tabHostView != null && tabHostView.parent != null && fragment.isVisible()) {
                    val resourceMultiTab = fragment.effectTabHost?.resourceMultiTab
                    if (resourceMultiTab != null) {
                        // The ResourceTabLayout is looked up inside the multi-tab view by id. If
                        // it is absent, the safe call skips the selection.
                        val tabLayout = resourceMultiTab.findViewById<ResourceTabLayout>(R.id.pg3)
                        tabLayout?.selectTab(tabLayout.getTabAt(runnable.position))
                    }
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("VideoTransitionPanelScene@6369.selectIndex$1")
        }
    }

    /**
     * Used by index 12. Builds an OnThisDayDialog from the edit model's creation time, the scene's
     * activity and a preview API, and shows it. Three cases pick the callback object passed to
     * show: an on-this-day model, any forwardType other than 2 or 3, and forwardType 2 or 3. Only
     * the first case passes position on.
     */
    fun loadOnThisDay() {
        val scene = owner as EditTextStickerScene
        if (EditModelUtils.isOnThisDay(scene.editModel)) {
            val time =
                scene.editModel.creativeModel.onThisDayData.createTime
            val onThisDayDialog =
                OnThisDayDialog(time, requireNotNull(scene.mActivity), scene.createPreviewApi())
            // The first branch is the only one that forwards position into the dialog callback.
            // The other two pass just the scene and the dialog.
            onThisDayDialog.show(AwS92S0201000_23_I1(owner as EditTextStickerScene, position, onThisDayDialog, 12))
        } else if (scene.editModel.creativeModel.onThisDayData.forwardType != 3
            && scene.editModel.creativeModel.onThisDayData.forwardType != 2) {
            val time =
                scene.editModel.creativeModel.onThisDayData.createTime
            val onThisDayDialog =
                OnThisDayDialog(time, requireNotNull(scene.mActivity), scene.createPreviewApi())
            // Reached when the model is not on-this-day and forwardType is neither 3 nor 2.
            onThisDayDialog.show(AwS388S0200000_23_I1(owner as EditTextStickerScene, onThisDayDialog, 345))
        } else {
            val time =
                scene.editModel.creativeModel.onThisDayData.createTime
            val onThisDayDialog =
                OnThisDayDialog(time, requireNotNull(scene.mActivity), scene.createPreviewApi())
            // Reached when forwardType is 2 or 3.
            onThisDayDialog.show(AwS388S0200000_23_I1(owner as EditTextStickerScene, onThisDayDialog, 344))
        }
    }
    /**
     * Used by index 14. Focuses the caption edit text at position and then registers it with the
     * adapter's focusHelper. Unlike index 4, the soft keyboard is not requested directly here.
     * Rows whose holder is missing or not a SubtitleEditHolder are skipped.
     */
    fun requestFocusAtPos() {
        val recyclerView = (owner as CaptionEditAdapter).recyclerView
        val viewHolder = recyclerView?.findViewHolderForAdapterPosition(position)
        if (viewHolder is SubtitleEditHolder) {
            val editText = viewHolder.editText
            if (editText != null) {
                val position=position
                val adapter = owner as CaptionEditAdapter
                // The message is built on a builder from StringBuilderUtils.obtain, and the result
                // of release on that filled builder is what EditorLog.log receives.
                EditorLog.log(StringBuilderUtils.release(StringBuilderUtils.obtain()
                    .append("InlineCaptionTextFragment -> CaptionEditAdapter -> requestFocusAtPos: requestFocus fmc pos ")
                    .append(position)))
                // Focus is requested before focusHelper.focusOn, so the helper sees the view after
                // it has taken focus.
                editText.requestFocus()
                adapter.focusHelper.focusOn(editText)
            }
        }
    }

    /**
     * Maps dispatchIndex to a handler. Example: DispatchRunnable(4, adapter, 3) runs
     * subtitleMergeSentences. An index outside 0..15 matches no branch, because the `when` has no
     * else, so run() then does nothing.
     */
    override fun run() {
        when(dispatchIndex){
            0->{
                optimizeScrollFrequencyA(this)
            }
            1->{
                optimizeScrollFrequencyB(this)
            }
            2->{
                subtitleRequestFocusAtPos(this)
            }
            3->{
                subtitleMergeSentences(this)
            }
            4->{
                subtitleEditRequestFocusAtPos(this)
            }
            5->{
                setContentLayoutHeight(this)
            }
            6->{
                selectVideoTransitionIndex(this)
            }
            7->{
                performBottomBarItemClick(this)
            }
            8->{
                saveNewEngineCheckpoint(this)
            }
            9->{
                initAudioBeatsView(this)
            }
            10->{
                keyBoardHide(this)
            }
            11->{
                keyBoardShow(this)
            }
            12->{
                loadOnThisDayRunnable(this)
            }
            13->{
                captionMergeSentences(this)
            }
            14->{
                captionRequestFocusAtPos(this)
            }
            15->{
                buildRepeatRunnable(this)
            }
        }
    }

    /**
     * Prefixes the dispatch index to the default Object string, for example
     * "3_runnables.DispatchRunnable@1b2c3d". Queued runnables in logs or traces then show which
     * action they carry.
     */
    override fun toString(): String = "${dispatchIndex}_${super.toString()}"
}
