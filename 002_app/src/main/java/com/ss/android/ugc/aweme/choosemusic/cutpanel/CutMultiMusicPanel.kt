/*
 * Shows a bottom sheet where several consecutive audio segments are trimmed in one horizontal row,
 * each drawn as a SegmentView with its own waveform. createView must run first: it builds the
 * themed context, the sheet and the labels that later calls read, and getView returns that
 * inflated layout. setSegments rebuilds the row from segment data, optionally in reverse order,
 * and pairs each view with wave data kept by setWaveData. selectSegment and updatePlaybackTime
 * then track one selected index, refresh the start-time, tip and waveform progress, and report
 * changes through onSegmentChange.
 */
package com.ss.android.ugc.aweme.choosemusic.cutpanel

import helpers.AppContextHolder2
import helpers.AppContextInitializer
import helpers.AudioSegment
import helpers.CutPanelCallback
import helpers.DensityUtils
import helpers.DimensionUtils
import helpers.ExperimentConfig
import helpers.ExperimentHelper
import helpers.HostActivity
import helpers.PanelCallback
import helpers.PanelDataListener
import helpers.PanelTheme
import helpers.SegmentClipListener
import helpers.SegmentView
import helpers.SheetBuilder
import helpers.SheetStateListener
import helpers.StateListener
import helpers.ThemedContext
import helpers.TimeFormatter3
import helpers.ViewUtils
import helpers.WaveUtils

import Y.ACListenerS165S0100000_38_I1
import Y.ADListenerS440S0100000_31_I1
import Y.ARunnableS134S0100000_38_I1

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.shortvideo.model.MusicWaveBean

import java.util.Locale

import kotlin.jvm.internal.AwS541S0100000_38_I1
import kotlin.math.roundToInt
import kotlin.math.roundToLong

import online.lihon.tiktok.R

class CutMultiMusicPanel : Fragment(), CutPanelCallback {

    /**
     * Caches the first ExperimentHelper result in isReversed; it is only used when
     * reverseOrderMode is not negative.
     */
    var cachedFeatureEnabled: Boolean? = null

    var diContainer: HorizontalScrollView? = null

    var avatarView: LinearLayout? = null

    var editPreviewApi: ThemedContext? = null

    var dialogApi: TuxSheet? = null

    var aiAlbumApi: SheetBuilder? = null

    var buttonApi: View? = null

    var buildFlag: TuxTextView? = null

    var creationVmLazy: TuxTextView? = null

    var debugMatcherView: TuxTextView? = null

    var debugMatchByView: TuxTextView? = null

    var debugScoreView: TuxTextView? = null

    var darkTextColors: View? = null

    /**
     * Position in segmentViews of the selected segment; selectSegment, updateStartTime and
     * updatePlaybackTime all read it.
     */
    var currentSelectedMusicIndex: Int = 0

    var panelCallback: PanelCallback? = null

    /**
     * Receives the segment index, its timeline start as Int, and either the full audio list (on
     * selection change) or null (when playback passes the segment end).
     */
    var onSegmentChange: ((Int, Int, List<AudioSegment>?) -> Unit)? = null

    var dialogShowing: Boolean = false

    var recordedTime: Long = 0L

    val reverseOrderMode: Int = ExperimentConfig.mode

    /**
     * Holds views in display order, which is the reversed input order when isReversed is true;
     * clip listeners and onSegmentChange use these positions.
     */
    val segmentViews: MutableList<SegmentView> = mutableListOf()

    /**
     * Kept so setSegments can give waves to views it builds after setWaveData ran; wave i always
     * goes to view position i.
     */
    var musicWaveBeans: List<MusicWaveBean> = emptyList()

    // a negative mode resolves the order lazily instead of per context
    val reverseOrderLazy: Lazy<Boolean>? = if (reverseOrderMode < 0) lazy(AwS541S0100000_38_I1(this, 138)) else null

    /**
     * Caches the lookup; because getView is overridden, `view` is the layout inflated in
     * createView, and onDestroyView clears the cache.
     */
    val scrollView: HorizontalScrollView? get() = diContainer ?: view?.findViewById<HorizontalScrollView?>(R.id.v6x).also {
        diContainer = it
    }

    /**
     * Decided by mode: a negative mode uses the lazy value, so the `!!` holds by construction.
     * Otherwise the first call's result is cached, including one computed while editPreviewApi is
     * still null before createView.
     */
    val isReversed: Boolean get() {
        if (reverseOrderMode < 0) {
            return reverseOrderLazy!!.value
        }
        return cachedFeatureEnabled ?: ExperimentHelper.isEnabled(editPreviewApi).also {
            cachedFeatureEnabled = it
        }
    }

    /**
     * Only the selected segment gets handles at the row's outer edges, and its neighbours lose the
     * handle facing it. With three views and index 1: view 0 keeps only its left handle, view 2
     * keeps only its right one.
     */
    fun selectSegment(index: Int) {
        segmentViews.forEachIndexed { i, view ->
            if (i == index) {
                view.selectFrameEnabled(
                    selected = true,
                    leftHandleEnabled = i == 0,
                    rightHandleEnabled = i == segmentViews.lastIndex
                )
                val audioData = view.getAudioData()
                // Integer division by 1000 truncates, so a clip from 2000 to 17999 shows 15.
                updateSelectedTips((audioData.clipEnd - audioData.clipStart) / 1000)
                // Compares against the previous index before it is overwritten below, so
                // reselecting the same segment does not notify the listener.
                if (currentSelectedMusicIndex != index) {
                    onSegmentChange?.invoke(index, audioData.timelineStart.toInt(), getAudioDataList())
                }
            } else {
                val leftHandleEnabled = i == 0 || i != index + 1
                val rightHandleEnabled = i == segmentViews.lastIndex || i != index - 1
                view.selectFrameEnabled(
                    selected = false,
                    leftHandleEnabled = leftHandleEnabled,
                    rightHandleEnabled = rightHandleEnabled
                )
            }
        }
        currentSelectedMusicIndex = index
        updateStartTime()
    }

    /**
     * Shows where the selected segment starts: the rounded select-frame lengths of all earlier
     * views added up, in milliseconds.
     */
    fun updateStartTime() {
        // sum of the segments before the selected one
        var selectedLength = 0
        for ((position, view) in segmentViews.withIndex()) {
            selectedLength += if (position < currentSelectedMusicIndex) {
                view.getSelectFrameEndTime().roundToInt()
            } else {
                0
            }
        }

        // Worked example: 125400 ms becomes 125 s and shows 02:05; 3725000 ms becomes 3725 s and
        // shows 01:02:05, the hour field appearing only when nonzero.
        val totalSeconds = (selectedLength / 1000.0F).roundToInt()
        val seconds = totalSeconds % 60
        val totalMinutes = totalSeconds / 60
        val hour = totalMinutes / 60
        val minute = totalMinutes % 60

        val timeString = if (hour == 0) {
            // A fixed locale keeps the digit format independent of the device locale.
            ViewUtils.format(Locale.CHINA, "%02d:%02d", minute, seconds)
        } else {
            ViewUtils.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, seconds)
        }

        buildFlag?.text = timeString
    }

    fun updateSelectedTips(seconds: Long) {
        // Does nothing until createView has found the tips label.
        val tipsView = debugMatcherView ?: return
        tipsView.text = editPreviewApi?.resources?.getString(2131850255, seconds)
    }

    override fun getView(): View? {
        return buttonApi
    }

    override fun createView(activity: HostActivity, inflater: LayoutInflater, container: ViewGroup, themeColor: PanelTheme) {
        // A WHITE theme picks one style and every other value picks the second; the same style is
        // applied to the sheet below.
        val theme = if (themeColor == PanelTheme.WHITE) R.style.xn else R.style.y1
        val themedContext = ThemedContext(activity, theme)
        editPreviewApi = themedContext
        val applicationContext = themedContext.applicationContext
        // Falls back to the holder's context only when the fallback flag is on and the themed
        // context has no application context.
        AppContextInitializer.init(
            if (AppContextHolder2.fallbackEnabled && applicationContext == null) AppContextHolder2.context else applicationContext
        )
        val view = ViewUtils.inflate(ViewUtils.getLayoutInflater(themedContext), R.layout.d7m, container, false)
        val sheetBuilder = SheetBuilder(false)
        val sheet = sheetBuilder.sheetDialog
        sheet.LLJLIL = view
        sheet.LLJLL = true
        sheetBuilder.setSheetMode(4)
        sheetBuilder.sheetDialog.LLLIIIL = false
        sheetBuilder.setTheme(theme, false)
        aiAlbumApi = sheetBuilder
        view.apply {
            buildFlag = findViewById(R.id.tv_cut_music_start_time)
            creationVmLazy = findViewById(R.id.tv_cut_music_total_time)
            findViewById<View>(R.id.vqh)
            debugMatcherView = findViewById(R.id.tv_selected_tips)
            debugMatchByView = findViewById(R.id.tv_cut_music_cancel_bottom)
            debugScoreView = findViewById(R.id.tv_cut_music_done_bottom)
            findViewById<View>(R.id.znu)
            darkTextColors = findViewById(R.id.fq3)
        }
        // getView returns this, so every `view?.findViewById` in the class searches this layout
        // and returns null before createView.
        buttonApi = view

        aiAlbumApi?.sheetDialog?.LL = SheetStateListener(this)

        // Click listeners are attached only if the done and cancel labels exist in the layout.
        debugScoreView?.let { ViewUtils.setOnClickListener(it, ACListenerS165S0100000_38_I1(this, 155)) }
        debugMatchByView?.let { ViewUtils.setOnClickListener(it, ACListenerS165S0100000_38_I1(this, 156)) }
    }

    override fun setStartIndex(index: Int) {
    }

    /**
     * zip stops at the shorter list, so surplus segments or views are left untouched; reversal
     * keeps the order consistent with setSegments.
     */
    override fun updateSegments(segments: List<AudioSegment>) {
        val data = if (isReversed) segments.reversed() else segments
        data.zip(segmentViews).forEach { (x, y) ->
            y.bind(DensityUtils.dp(6) / 1000, x)
        }
    }

    override fun onPanelResumed() {
    }

    override fun setMaxDurations(maxDurations: List<Int>) {
    }

    override fun setStateListener(listener: StateListener) {
    }

    override fun setCancelCallback(canCancel: (Boolean) -> Unit) {
    }

    override fun setStartTime(startTime: Float, loopTime: Int) {
    }

    override fun setTimeUnit(timeUnit: Float) {
    }

    override fun setMusicId(musicId: String) {
    }

    override fun onPanelShown() {
    }

    override fun onPanelDismissed() {
    }

    override fun onPanelPaused() {
    }

    override fun setDataListener(listener: PanelDataListener) {
    }

    override fun setWaveData(waveList: List<MusicWaveBean>) {
        // Only views that already exist are updated here; setSegments applies the stored list to
        // views built later.
        musicWaveBeans = waveList
        segmentViews.forEachIndexed { index, view ->
            val waves = musicWaveBeans.map { if (WaveUtils.isValid(it.musicWavePointArray)) it else WaveUtils.createEmptyWave(getMaxCountOnScreen()) }
            // Invalid waves and positions beyond the list both get an empty wave sized by the last
            // view's on-screen count.
            val wave = if (index < waves.size) ListProtector.get(waves, index) as MusicWaveBean else WaveUtils.createEmptyWave(getMaxCountOnScreen())
            view.waveView.setAudioWaveViewData(wave)
        }
    }

    override fun onWaveDataReceived(t: MusicWaveBean, segmentStart: Int, count: Int, clippedWaveLength: Int, fileLength: Int): Boolean {
        return true
    }

    override fun setSegments(totalDuration: Int, segments: List<AudioSegment>) {
        val segments = if (isReversed) segments.reversed() else segments
        // total duration of audio segments
        val sum = segments.fold(0L) { acc, segment -> acc + segment.duration }.toInt()

        segmentViews.clear()
        // The old row is removed before the context check, so without createView the row stays
        // empty.
        ViewUtils.removeAllViews(avatarView ?: view?.findViewById<LinearLayout?>(R.id.nel).also { avatarView = it })
        // Returns before building anything when createView has not stored a themed context.
        val themedContext = editPreviewApi ?: return
        segments.forEachIndexed { index, audioSegment ->
            val slide = SegmentView(themedContext)
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                if (index > 0) {
                    // A negative 2dp margin overlaps each view with the previous one.
                    it.marginStart = -DensityUtils.dp(2).roundToInt()
                }
            }

            // 30dp outer padding on the first and last views lets the row's ends scroll clear of
            // the screen edges.
            slide.setPadding(
                if (index == 0) {
                    DimensionUtils.dpToPx(30.0F, themedContext).toInt()
                } else 0,
                0,
                if (index == segments.lastIndex) {
                    DimensionUtils.dpToPx(30.0F, themedContext).toInt()
                } else 0,
                0
            )
            // getMaxCountOnScreen reads the last view added so far, so the first view's
            // placeholder uses the default 60.
            val waves = musicWaveBeans.map { if (WaveUtils.isValid(it.musicWavePointArray)) it else WaveUtils.createEmptyWave(getMaxCountOnScreen()) }
            val wave = if (index < waves.size) ListProtector.get(waves, index) as MusicWaveBean else WaveUtils.createEmptyWave(getMaxCountOnScreen())
            slide.waveView.setAudioWaveViewData(wave)
            // Added to the list before binding so that later lookups by index see it.
            segmentViews.add(slide)
            (avatarView ?: view?.findViewById<LinearLayout?>(R.id.nel).also { avatarView = it })!!.addView(slide, params)
            slide.bind(DensityUtils.dp(6) / 1000, audioSegment)
        }

        // select the first segment by default
        selectSegment(0)

        // Each listener keeps the index fixed when created, which matches segmentViews until the
        // next setSegments.
        segmentViews.forEachIndexed { index, view ->
            view.setAudioSelectFrameClipListener(SegmentClipListener(this, view, index))
        }

        // Example: segments of 30000 and 40000 with totalDuration 60000 show 60000, the smaller
        // value.
        val totalDuration = Math.min(sum, totalDuration)
        // render the total duration label
        creationVmLazy?.text = " / " + TimeFormatter3.format(totalDuration)
    }

    override fun onMusicChanged(musicId: String) {
    }

    override fun showPanel(manager: FragmentManager, maxDurations: List<Int>) {
        // dialogShowing is set before show, so repeated calls return early until something clears
        // it.
        if (dialogShowing) return
        dialogApi = dialogApi ?: aiAlbumApi?.sheetDialog

        // Reversed mode selects the last view instead of the first; the scroll runnable is
        // deferred through the view's queue rather than run inline.
        if (isReversed) {
            selectSegment(segmentViews.lastIndex)
            HandlerHook.viewPost(scrollView, ARunnableS134S0100000_38_I1(this, 64))
        } else {
            selectSegment(0)
            HandlerHook.viewPost(scrollView, ARunnableS134S0100000_38_I1(this, 65))
        }

        dialogShowing = true
        dialogApi?.show(manager, "cutMusicPanel")
    }

    override fun onDestroy() {
    }

    override fun getMaxCountsOnScreen(): List<Int> {
        return segmentViews.map { it.getMaxCntOnScreen() }
    }

    override fun getMaxCountOnScreen(): Int {
        // Falls back to 60 when no segment views exist yet.
        return segmentViews.lastOrNull()?.getMaxCntOnScreen() ?: 60
    }

    override fun setOnDismissListener(listener: ADListenerS440S0100000_31_I1) {
        // Silently dropped when called before createView, since aiAlbumApi is still null.
        aiAlbumApi?.sheetDialog?.LLJILLL = listener
    }

    override fun setOnSegmentChangeListener(listener: (Int, Int, List<AudioSegment>?) -> Unit) {
        onSegmentChange = listener
    }

    override fun hasClipChanged(): Boolean {
        return false
    }

    override fun setSelectAllCallback(all: (Boolean) -> Unit) {
    }

    override fun onResult(result: Boolean, confirmed: Boolean) {
    }

    override fun setPanelCallback(listener: PanelCallback) {
        panelCallback = listener
    }

    override fun resetPanel() {
    }

    override fun setActionCallback(action: (Boolean) -> Unit) {
    }

    /**
     * Moves the waveform progress of the selected segment and resets all others to zero.
     */
    override fun updatePlaybackTime(playbackTime: Float) {
        segmentViews.forEachIndexed { index, view ->
            if (index == currentSelectedMusicIndex) {
                // The return leaves updatePlaybackTime entirely, since forEachIndexed is inline,
                // so views after this one keep their previous progress.
                if (playbackTime >= view.getAudioData().timelineEnd) {
                    onSegmentChange?.invoke(index, view.getAudioData().timelineStart.toInt(), null)
                    return
                }
                // Example: timelineStart 10000, clip 5000 to 15000, playback 12500 gives 2500 /
                // 10000 = 0.25.
                val relativePosition = (playbackTime - view.getAudioData().timelineStart) / (view.getAudioData().clipEnd - view.getAudioData().clipStart)
                val waveView = view.waveView
                waveView.progress = relativePosition
                waveView.invalidate()
            } else {
                val waveView = view.waveView
                waveView.progress = 0.0F
                waveView.invalidate()
            }
        }
    }

    override fun setPanelEnabled(enabled: Boolean) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping cached views makes the next access look them up again in the current layout.
        diContainer = null
        avatarView = null
    }

    /**
     * Rewrites one segment's clip end and timeline span from its frame length, placing it after
     * the previous segment's clipEnd (0 for index 0). Example: previous clipEnd 20000, frame 8000,
     * clipStart 3000 gives clipEnd 11000 and a timeline span of 20000 to 28000.
     */
    fun updateSegmentAudioData(index: Int) {
        val selectedSegment = segmentViews.getOrNull(index) ?: return
        val prevEndTime = segmentViews.getOrNull(index - 1)?.getAudioData()?.clipEnd ?: 0L
        val selectedLength = selectedSegment.getSelectFrameEndTime().roundToLong()
        val currentAudio = selectedSegment.getAudioData()

        selectedSegment.setAudioData(
            currentAudio.copy(
                clipEnd = currentAudio.clipStart + selectedLength,
                timelineStart = prevEndTime,
                timelineEnd = prevEndTime + selectedLength
            )
        )
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYkJiAgLSg5HELIOSOiYwZiY5PT8yJiAgZwwmPAg5JTs6BTA/ICwDKSspJQ=="

        @JvmStatic
        fun isWidthWithinLimits(view: SegmentView, moveX: Float): Boolean {
            val width = view.getMusicSelectFrameViewFromXml().getSelectFrameRect().let { it.right - it.left }
            val moveValue = width + moveX
            val offsetRight = Math.max(moveValue - view.getMaxWidth(), Math.max(view.getMinWidth() - moveValue, 0F))
            return offsetRight <= 0
        }
    }

    /**
     * Returned in display order, which is reversed relative to the input when isReversed is true.
     */
    fun getAudioDataList(): List<AudioSegment> {
        return segmentViews.map { it.getAudioData() }
    }
}
