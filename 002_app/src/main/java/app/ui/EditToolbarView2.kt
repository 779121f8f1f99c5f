/*
 * Renders the trim toolbar's duration label and forwards seek requests to the video editor, driven
 * by state from a StateStore of LayoutState4 and from a VideoEditViewModel. observeViewModels
 * wires slices of the store and the view model's LiveData to callbacks on this view, scoped to
 * lifecycleOwner. updateDurationText reads the start time, end time and title flag from the
 * current store state and writes the result into durationText. seekEditor passes a time through
 * the editor controller's conversion before seeking. stateHolder, lifecycleOwner, videoEditView,
 * durationText and editorHost are force-unwrapped, so each must be assigned before the method that
 * uses it runs.
 */
package app.ui

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.lambdas.ViewModelObserver
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.cut.CutMultiVideoViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel
import com.ss.android.vesdk.VEEditor
import kotlin.jvm.internal.AwS570S0100000_36_I1
import kotlin.jvm.internal.AwS601S0100000_36_I1
import online.lihon.tiktok.R
import java.util.Locale

class EditToolbarView2(context: Context) : FrameLayout(context, null, 0) {
    @JvmField
    var stateHolder: StateStore<LayoutState4>? = null

    @JvmField
    var lifecycleOwner: LifecycleOwner? = null

    @JvmField
    var editorHost: EditorHost? = null

    @JvmField
    var toolbarCallback: EditToolbarCallback? = null

    @JvmField
    var durationText: TuxTextView? = null

    var videoEditView: VideoEditView? = null

    var playButton: TuxIconView? = null

    var saveButton: ImageView? = null

    var cancelButton: ImageView? = null

    var multiVideoVideoModel: CutMultiVideoViewModel? = null

    @JvmField
    var toolbarConfig: EditToolbarConfig? = null

    /**
     * Registers all observers in one pass. Store selections deliver only while the owner is at
     * least STARTED, and the LiveData observers follow the owner's lifecycle the standard LiveData
     * way.
     */
    fun observeViewModels() {
        stateHolder!!.select(PlayingSelector.INSTANCE)
            .subscribe(lifecycleOwner!!, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 1214))

        // Start and end time are observed together as one combined state
        val startTimeState = stateHolder!!.select(StartTimeSelector.INSTANCE)
        val endTimeState = stateHolder!!.select(EndTimeSelector.INSTANCE)
        val timeRange = LiveStatePair(startTimeState, endTimeState)
        val owner = lifecycleOwner!!
        val timeRangeCallback = AwS601S0100000_36_I1(this, 100)
        timeRange.merged.subscribe(owner, Lifecycle.State.STARTED, ObserverAdapter(timeRangeCallback, 97))

        stateHolder!!.select(SaveEnabledSelector.INSTANCE)
            .subscribe(lifecycleOwner!!, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 1215))
        stateHolder!!.select(CancelEnabledSelector.INSTANCE)
            .subscribe(lifecycleOwner!!, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 1216))
        stateHolder!!.select(ProgressSelector.INSTANCE)
            .subscribe(lifecycleOwner!!, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 1212))
        stateHolder!!.select(TitleSelector.INSTANCE)
            .subscribe(lifecycleOwner!!, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 1213))

        val videoEditViewModel: VideoEditViewModel = videoEditView!!.getVideoEditViewModel()
        videoEditViewModel.playingState.observe(lifecycleOwner!!, ViewModelObserver(this, 240))
        videoEditViewModel.playProgress.observe(lifecycleOwner!!, ViewModelObserver(this, 241))
        videoEditViewModel.seekRequest.observe(lifecycleOwner!!, ViewModelObserver(this, 242))
        videoEditViewModel.trimRange.observe(lifecycleOwner!!, ViewModelObserver(this, 243))
        videoEditViewModel.selectedSegment.observe(lifecycleOwner!!, ViewModelObserver(this, 244))
        videoEditViewModel.segmentList.observe(lifecycleOwner!!, ViewModelObserver(this, 245))
        videoEditViewModel.previewState.observe(lifecycleOwner!!, ViewModelObserver(this, 246))
        videoEditViewModel.editFinished.observe(lifecycleOwner!!, ViewModelObserver(this, 247))
    }

    fun updateDurationText() {
        val store = stateHolder!!
        val startTime = (store.state as LayoutState4).startTime
        val endTime = (store.state as LayoutState4).endTime
        val duration: CharSequence
        // Comparing with true makes a null flag fall through to the computed duration, the same as
        // false.
        if ((store.state as LayoutState4).useDefaultTitle == true) {
            duration = context.resources.getString(2131851595)
        } else {
            // seconds is the clip length divided by 1000, so a span from 2000 to 7000 gives 5,
            // which is then formatted with one decimal for the current locale.
            val seconds = (endTime - startTime) / 1000
            var spanStart = 0
            // Very short clips get the duration highlighted
            val highlight = 0.99f * seconds < 0.1
            val formatted = StringFormatUtils.format(Locale.getDefault(), "%.1f", arrayOf<Any?>(seconds))
            val durationString = context.resources.getString(2131837080, formatted)
            if (highlight) {
                val spannable = SpannableString(durationString)
                duration = spannable
                // If formatted is not found, index is -1 and spanStart stays 0, so the span is
                // measured from the start of the string.
                val index = durationString.indexOf(formatted)
                val spanEnd = durationString.indexOf(formatted) + formatted.length
                val color = ThemeColors.resolveColor(R.attr.a0r, context)
                if (index > 0) {
                    spanStart = index
                }
                // These checks keep the span inside the text before setSpan is called. Any failure
                // from setSpan is caught and dropped, so the label still shows but without the
                // color.
                if (!TextUtils.isEmpty(duration) && spanStart <= spanEnd && spanStart < spannable.length && spanEnd <= spannable.length) {
                    val span = ForegroundColorSpan(color)
                    try {
                        spannable.setSpan(span, spanStart, spanEnd, 17)
                    } catch (e: Throwable) {
                    }
                }
            } else {
                duration = durationString
            }
        }
        durationText!!.text = duration
    }

    /**
     * time is used unchanged unless a controller is present and returns a non-null converted
     * value.
     */
    fun seekEditor(time: Int) {
        var seekTime = time
        // Let the editor controller adjust the requested time first
        val editorContext = editorHost!!.getEditorContext()
        if (editorContext != null) {
            val controller = editorContext.getEditorController()
            if (controller != null) {
                val adjusted = controller.convertSeekTime(seekTime)
                if (adjusted != null) {
                    seekTime = adjusted
                }
            }
        }
        // The editor context is looked up again for the seek itself. With no context or no
        // controller the call does nothing; otherwise it seeks with the OnGoing flag.
        val seekContext = editorHost!!.getEditorContext()
        if (seekContext != null) {
            val controller = seekContext.getEditorController()
            controller?.seek(seekTime, VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_OnGoing)
        }
    }
}
