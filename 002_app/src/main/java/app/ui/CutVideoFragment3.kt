package app.ui

import callbacks.ClickListener
import callbacks.ObserverCallback
import android.animation.AnimatorSet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.shortvideo.cut.CutMultiVideoViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.VECutVideoPresenter
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoBottomBarViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoEditViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoListViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoPreviewViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoSpeedViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoTitleBarViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.viewmodel.VEVideoCutterViewModel
import kotlin.jvm.internal.AFwS204S0000000_31_I1
import kotlin.jvm.internal.AwS29S0010000_31_I1
import kotlin.jvm.internal.AwS596S0100000_31_I1
import online.lihon.tiktok.R

class CutVideoFragment3 : JediBaseFragment2(), JediSubscriberView {

    var segmentAdapter: CutVideoTimelineController? = null
    lateinit var presenter: VECutVideoPresenter
    lateinit var videoRecyclerView: RecyclerView
    var videoPlayerState: CutVideoPlayerState? = null
    lateinit var segmentDescView: TextView
    lateinit var anchorView: View
    lateinit var overlayLayout: FrameLayout
    lateinit var leftImageView: ImageView
    lateinit var rightImageView: ImageView
    lateinit var titleTextView: TextView
    lateinit var toolbarLayout: FrameLayout

    // ViewModels
    lateinit var multiVideoViewModel: CutMultiVideoViewModel
    lateinit var videoEditViewModel: VideoEditViewModel
    lateinit var cutViewModel: CutVideoViewModel
    lateinit var cutterViewModel: VEVideoCutterViewModel
    lateinit var speedViewModel: CutVideoSpeedViewModel
    lateinit var bottomBarViewModel: CutVideoBottomBarViewModel
    lateinit var titleBarViewModel: CutVideoTitleBarViewModel
    lateinit var editViewModel: CutVideoEditViewModel
    lateinit var previewViewModel: CutVideoPreviewViewModel
    lateinit var listViewModel: CutVideoListViewModel

    var isSpeedEnabled = false
    var isTrimming = false
    var previewView: View? = null
    var extensionPair: ExtensionPair<Int, Int>? = null
    var animatorSet: AnimatorSet? = null
    var isPending = false
    var retryCount = 0
    var isExiting = false
    var transitionController: SegmentTransitionController? = null

    var iSSupportFreeReadMode = true
    val isLocked = true

    override fun onDestroyView() {
        super.onDestroyView()
        animatorSet?.cancel()

        transitionController?.let { controller ->
            controller.animator?.removeAllUpdateListeners()
            controller.animator?.cancel()
        }
    }

    fun updateTitleState(hidden: Boolean) {
        if (isExiting) return
        editViewModel.setState(AwS29S0010000_31_I1(!hidden, 25))
        titleBarViewModel.updateEnabled(!hidden)
        titleBarViewModel.setState(AwS29S0010000_31_I1(!hidden, 27))
        previewViewModel.setState(AwS29S0010000_31_I1(!hidden, 11))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        videoEditViewModel.titleBarCallback = CutVideoDeleteHelper(this)
        videoEditViewModel.overlayLiveData.observe(this, ObserverCallback(this, 50))
        videoEditViewModel.leftLiveData.observe(this, ObserverCallback(this, 52))
        videoEditViewModel.rightLiveData.observe(this, ObserverCallback(this, 53))
        videoEditViewModel.titleLiveData.observe(this, ObserverCallback(this, 54))
        multiVideoViewModel.progressLiveData.observe(this, ObserverCallback(this, 55))

        subscribeEvent(listViewModel, ClipEventSource, SelectorConfig(), AwS596S0100000_31_I1(this, 53))
        subscribeEvent(listViewModel, PlaybackEventSource, SelectorConfig(), AwS596S0100000_31_I1(this, 32))
        selectNonNullSubscribe(listViewModel, SelectionEventSource, SelectorConfig(), AwS596S0100000_31_I1(this, 36))
        selectNonNullSubscribe(listViewModel, ProgressEventSource, SelectorConfig(), AwS596S0100000_31_I1(this, 40))

        ViewUtils.setOnClickListener(leftImageView, ClickListener(this, 23))
        ViewUtils.setOnClickListener(rightImageView, ClickListener(this, 24))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        segmentDescView = requireViewById(R.id.tvVideoSegmentDes) as TextView
        videoRecyclerView = requireViewById(R.id.videoRecyclerView) as RecyclerView
        anchorView = requireViewById(R.id.b6l)
        overlayLayout = requireViewById(R.id.wfu) as FrameLayout
        leftImageView = requireViewById(R.id.lu9) as ImageView
        rightImageView = requireViewById(R.id.lsi) as ImageView
        titleTextView = requireViewById(R.id.wg5) as TextView
        toolbarLayout = requireViewById(R.id.cmc) as FrameLayout

        segmentDescView.setShadowLayer(2.0f, 0.0f, 0.0f, view.context.getColor(R.color.d1))
        // Pin the whole panel to the bottom of its parent
        val params = view.layoutParams as FrameLayout.LayoutParams
        params.gravity = 80
        ViewUtils.setLayoutParams(view, params)

        multiVideoViewModel = ViewModelProviders.of(mActivity as HostActivity).get(
            CutMultiVideoViewModel::class.java
        )

        videoEditViewModel = ViewModelProviders.of(mActivity as HostActivity).get(
            VideoEditViewModel::class.java
        )

        cutViewModel = ViewModelProviders2.of(mActivity as HostActivity).get(
            CutVideoViewModel::class.java
        )

        cutterViewModel = ViewModelProviders.of(mActivity as HostActivity).get(
            VEVideoCutterViewModel::class.java
        )

        speedViewModel = ViewModelProviders2.of(mActivity as HostActivity).get(
            CutVideoSpeedViewModel::class.java
        )

        bottomBarViewModel = ViewModelProviders2.of(mActivity as HostActivity).get(
            CutVideoBottomBarViewModel::class.java
        )

        titleBarViewModel = ViewModelProviders2.of(mActivity as HostActivity).get(
            CutVideoTitleBarViewModel::class.java
        )

        editViewModel = ViewModelProviders2.of(mActivity as HostActivity).get(
            CutVideoEditViewModel::class.java
        )

        previewViewModel = ViewModelProviders2.of(mActivity as HostActivity).get(
            CutVideoPreviewViewModel::class.java
        )

        listViewModel = ViewModelProviders2.of(mActivity as HostActivity).get(
            CutVideoListViewModel::class.java
        )

        ViewUtils.setFrameLayoutVisibility(0, toolbarLayout)
        val controller = SegmentTransitionController(
            requireActivity(),
            this,
            videoEditViewModel,
            multiVideoViewModel
        )
        transitionController = controller
        controller.attach(
            videoRecyclerView,
            anchorView,
            TransitionConfig3(false, true, true),
            SegmentTransitionCallback(this)
        )
        segmentAdapter = videoRecyclerView.adapter as? CutVideoTimelineController
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ViewUtils.inflate(inflater, R.layout.eu5, container, false)
    }

    fun refreshEditState(canBeSelectedMusic: Boolean, isFromUndo: Boolean) {
        if (isFromUndo && (segmentAdapter?.getSegments()?.size == 0)) {
            cutViewModel.close()
            return
        }

        titleBarViewModel.setState(AwS29S0010000_31_I1(true, 28))
        titleBarViewModel.setState(AwS29S0010000_31_I1(true, 14))
        bottomBarViewModel.setState(AwS29S0010000_31_I1(false, 17))
        bottomBarViewModel.setState(AwS29S0010000_31_I1(false, 15))
        bottomBarViewModel.setState(AwS29S0010000_31_I1(false, 24))
        bottomBarViewModel.setState(AwS29S0010000_31_I1(isSpeedEnabled, 19))
        speedViewModel.setState(AwS29S0010000_31_I1(false, 26))

        speedViewModel.setVisible(isSpeedEnabled)
        if (isSpeedEnabled) {
            speedViewModel.selectSpeed(Dimens2.toSpeedIndex(videoEditViewModel.getCurrentSpeed()))
        }

        // Write the edited segment back into the timeline params and re-apply them
        val timelineEditor = presenter.timelineEditor
        val timeSegments = presenter.videoEditViewModel.getSegments()
        val session = timelineEditor.session
        if (session != null) {
            val segment = session.segment
            if (segment != null) {
                val params = session.params
                val index = session.index
                params.speed[index] = segment.getSpeed()
                params.vTrimIn[index] = segment.getTrimStart().toInt()
                params.vTrimOut[index] = segment.getTrimEnd().toInt()
                params.rotate[index] = RotationUtils.normalize(segment.rotate)
                timeSegments?.forEachIndexed { i, videoSegment ->
                    params.enable[i] = !videoSegment.isDeleted
                }
                session.editor.updateTimeline(session.params, true, -1, false)
                session.applyState(0.0f, 1.0f, 1.0f, 0, 0)
            }
        }

        editViewModel.setState(AFwS204S0000000_31_I1.`get$arr$`(205))

        if (isFromUndo) {
            multiVideoViewModel.segmentRangeLiveData.value = ExtensionPair(0, 0)
        }

        ViewUtils.setImageViewVisibility(8, leftImageView)
        ViewUtils.setImageViewVisibility(8, rightImageView)
        ViewUtils.setFrameLayoutVisibility(8, overlayLayout)
        ViewUtils.setTextViewVisibility(0, segmentDescView)
        ViewUtils.setRecyclerViewVisibility(videoRecyclerView, 0)
        ViewUtils.setTextViewVisibility(4, titleTextView)

        if (previewView != null && extensionPair != null) {
            ViewUtils.addOnGlobalLayoutListener(
                videoRecyclerView.rootView.viewTreeObserver,
                SegmentLayoutListener(this, isFromUndo)
            )
        }

        previewViewModel.setState(AFwS204S0000000_31_I1.`get$arr$`(206))
        CutPropertyReporter.reportEditMode(false, canBeSelectedMusic, !canBeSelectedMusic, isFromUndo, false)
    }
}
