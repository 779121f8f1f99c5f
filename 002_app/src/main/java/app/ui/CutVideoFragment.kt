/*
 * Hosts the video preview of a cut-video screen: it inflates the layout, finds the surface, cover
 * image and containers, then connects them to several activity-scoped view models. onViewCreated
 * must run before onActivityCreated, because the latter dereferences cutVideoViewModel, which only
 * onViewCreated assigns. Preview events from previewViewModel reach their callbacks through the
 * subscribe overrides, each of which passes this fragment as owner to StateSubscriber or
 * SubscribeHelper. buildLayoutParams and computeTopOffset turn a video size and margins into pixel
 * positions inside videoLayout, and onDestroyView cancels any pending run of updateRunnable on
 * handler.
 */
package app.ui

import adapters.CutVideoClickListener
import adapters.CutVideoObserver
import adapters.CutVideoRunnable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.cut.CutMultiVideoViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.VECutVideoPresenter
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoMultiBottomViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoPreviewViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoSpeedViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.viewmodel.VEVideoCutterViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS596S0100000_31_I1
import online.lihon.tiktok.R

/**
 * Acts as its own lifecycle owner, receiver and receiver holder for the state subscriptions, as
 * the property overrides at the end all return this.
 */
class CutVideoFragment : JediBaseFragment2(), ReceiverOwner {

    @JvmField
    var videoSurface: SurfaceView? = null
    fun getVideoSurface(): SurfaceView? = videoSurface
    @JvmField
    var ltsImage: ImageView? = null
    @JvmField
    var videoLayout: FrameLayout? = null


    @JvmField
    var videoControlLayout: FrameLayout? = null
    /**
     * View models looked up from the host activity in onActivityCreated; they stay null until
     * then, and the !! uses below depend on that call order.
     */
    @JvmField
    var cutterViewModel: VEVideoCutterViewModel? = null
    @JvmField
    var multiVideoViewModel: CutMultiVideoViewModel? = null
    @JvmField
    var videoEditViewModel: VideoEditViewModel? = null

    /**
     * Unlike the other view models, this one is assigned in onViewCreated, so it is already set
     * when onActivityCreated checks isCompactPreview and the pipeline flag.
     */
    @JvmField
    var cutVideoViewModel: CutVideoViewModel? = null
    @JvmField
    var previewViewModel: CutVideoPreviewViewModel? = null
    @JvmField
    var speedViewModel: CutVideoSpeedViewModel? = null
    @JvmField
    var presenter: VECutVideoPresenter? = null


    @JvmField
    var cachedWidth: Int = 0
    @JvmField
    var cachedHeight: Int = 0
    @JvmField
    val handler = BPEAHandler()

    /**
     * Kept as one field instance because removeCallbacks matches by reference; onDestroyView can
     * only cancel it if this same object was posted.
     */
    @JvmField
    val updateRunnable = CutVideoRunnable(this, 66)
    override fun onDestroyView() {
        super.onDestroyView()

        // Drops a queued run so it does not touch views such as videoLayout after they are
        // destroyed.
        handler.removeCallbacks(updateRunnable)

    }

    fun computeTopOffset(bottomMargin: Int): Float {
        val sLayout = videoLayout!!
        // The subtraction and halving are integer operations done before toFloat, so fractions are
        // lost: with bottomMargin 300 and a 32dp conversion of 96px, (300 - 96) / 2 = 102, plus
        // the R.dimen.af2 size.
        return ((bottomMargin - DimenUtils7.dpToPx(32F, sLayout.context).toInt()) / 2 +
                sLayout.context.resources.getDimensionPixelSize(R.dimen.af2)).toFloat()
    }


    // Fits the video into the layout area between the given margins, keeping its aspect ratio.
    fun buildLayoutParams(
        videoWidth: Int,
        videoHeight: Int,
        topMargin: Int,
        bottomMargin: Int
    ): FrameLayout.LayoutParams {
        // Available height excludes both margins: a 1080x1920 layout with margins 100 and 300
        // leaves 1520 pixels.
        val layoutHeight = videoLayout!!.height - topMargin - bottomMargin
        val layoutWidth = videoLayout!!.width
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // When AspectRatioChecker.shouldFitHeight returns true, the video takes the full available
        // height and its width is scaled to match; otherwise it takes the full width.
        if (AspectRatioChecker.shouldFitHeight(videoWidth, videoHeight)) {
            params.height = layoutHeight
            params.topMargin = topMargin
            params.width = videoWidth * layoutHeight / videoHeight
            // Centers against the screen width, not layoutWidth: a 720x1280 video in 1520 pixels
            // of height gets width 720 * 1520 / 1280 = 855 and, on a 1080-pixel screen, leftMargin
            // (1080 - 855) / 2 = 112.
            params.leftMargin = (ScreenUtils.getScreenWidth(mView.context) - params.width) / 2
        } else {
            params.width = layoutWidth
            // A 1920x1080 video in a 1080-wide layout gets height 1080 * 1080 / 1920 = 607 after
            // integer division.
            params.height = videoHeight * layoutWidth / videoWidth
            // Centers vertically within the available band: with topMargin 100 and 1520 pixels,
            // 100 + (1520 - 607) / 2 = 556.
            val margin = topMargin + (layoutHeight - params.height) / 2
            // A video taller than the band gives a negative margin, for example 100 + (1520 -
            // 2400) / 2 = -340, which is clamped to 0 so the video starts at the top instead.
            params.topMargin = if (margin < 0) 0 else margin
            params.leftMargin = 0
        }
        // marginStart gets the same value so the horizontal offset is the same whichever side
        // start resolves to.
        params.marginStart = params.leftMargin
        return params
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        multiVideoViewModel =
            ViewModelProviders.of(mActivity as HostActivity).get(CutMultiVideoViewModel::class.java)
        videoEditViewModel =
            ViewModelProviders.of(mActivity as HostActivity).get(VideoEditViewModel::class.java)
        cutterViewModel =
            ViewModelProviders.of(mActivity as HostActivity).get(VEVideoCutterViewModel::class.java)
        previewViewModel =
            ViewModelProviders2.of(mActivity as HostActivity).get(CutVideoPreviewViewModel::class.java)
        ViewModelProviders2.of(mActivity as HostActivity).get(CutVideoMultiBottomViewModel::class.java)
        speedViewModel =
            ViewModelProviders2.of(mActivity as HostActivity).get(CutVideoSpeedViewModel::class.java)
        // Observing with this as the lifecycle owner ties the observer to the fragment's
        // lifecycle, so LiveData stops delivering when the fragment is destroyed.
        cutterViewModel!!.cutterLiveData().observe(this, CutVideoObserver(this, 49))

        subscribeEvent(previewViewModel!!, PreviewReadyEvent.INSTANCE, SelectorConfig(), AwS596S0100000_31_I1(this, 42))
        selectNonNullSubscribe(previewViewModel!!, PreviewSeekEvent.INSTANCE, SelectorConfig(), AwS596S0100000_31_I1(this, 46))
        subscribeEvent(previewViewModel!!, PreviewPlayEvent.INSTANCE, SelectorConfig(), AwS596S0100000_31_I1(this, 49))
        subscribeEvent(previewViewModel!!, PreviewErrorEvent.INSTANCE, SelectorConfig(), AwS596S0100000_31_I1(this, 52))
        // The flag is read once here, so enabling the new pipeline later does not add this
        // subscription.
        if (cutVideoViewModel!!.cutVideoState().editConfig.newVideoPipelineExtraModel.isNewVideoPipelineEnabled)
            subscribeEvent(previewViewModel!!, PreviewPipelineEvent.INSTANCE, SelectorConfig(), AwS596S0100000_31_I1(this, 37))

        if (!cutVideoViewModel!!.isCompactPreview()) {
            // Guards the ListProtector.get at index 0, which needs at least one segment.
            if (videoEditViewModel!!.hasVideoSegments()) {
                val musicSegment: VideoSegment = ListProtector.get(videoEditViewModel!!.videoSegments(), 0)
                // Sorting width and height makes orientation irrelevant: a 1920x1080 segment and a
                // 1080x1920 segment both pass 1080 and 1920 to applySize.
                val min = Math.min(musicSegment.width, musicSegment.height)
                val max = Math.max(musicSegment.width, musicSegment.height)
                SurfaceSizer.INSTANCE.applySize(min, max, getVideoSurface())
            }
        } else {
            // In compact preview the surface is not sized from the first segment; a
            // CutVideoRunnable is handed to HandlerHook.viewPost on videoLayout instead.
            HandlerHook.viewPost(videoLayout, CutVideoRunnable(this, 65))
        }

        ViewUtils.setOnClickListener(getVideoSurface(), CutVideoClickListener(this, 26))


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        videoSurface = requireViewById(R.id.videoSurface) as SurfaceView

        ltsImage = requireViewById(R.id.lts) as ImageView
        videoLayout = requireViewById(R.id.video_layout) as FrameLayout
        videoControlLayout = requireViewById(R.id.video_control_layout) as FrameLayout
        cutVideoViewModel =
            ViewModelProviders2.of(mActivity as HostActivity).get(CutVideoViewModel::class.java)

        // Compact preview pushes the whole fragment view down below a 56dp bar plus the status bar
        // and leaves 270dp free at the bottom; the cast requires the parent to give
        // MarginLayoutParams.
        if (cutVideoViewModel!!.isCompactPreview()) {
            val margin =
                view.layoutParams as ViewGroup.MarginLayoutParams
            margin.topMargin = DimenUtils7.dpToPx(56F, this.requireActivity())
                .toInt() + ScreenUtils.getStatusBarHeight(mActivity)
            margin.bottomMargin = DimenUtils7.dpToPx(270F, this.requireActivity()).toInt()
            ViewUtils.setLayoutParams(view, margin)
        }


    }



    override fun <VM1 : JediViewModel<S1>, S1 : PanelState2, R> withState(
        model: VM1,
        block: Function1<S1, R>
    ): R {
        // Hands the block whatever model.y53() returns and returns the block's result unchanged.
        return block(model.y53())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ViewUtils.inflate(inflater, R.layout.eu7, container, false)
    }

    /**
     * This and every subscribe override after it delegate to StateSubscriber or SubscribeHelper,
     * passing this fragment as the owner the subscription is bound to.
     */
    override fun <S : PanelState2> subscribe(
        model: JediViewModel<S>,
        config: SelectorConfig<S>,
        subscriber: Function2<ChildStateScope, S, Unit>
    ) = StateSubscriber.subscribe(this, model, config, subscriber)

    override fun <S : PanelState2, A> selectNonNullSubscribe(
        model: JediViewModel<S>,
        flow: FlowScope<S, A?>,
        config: SelectorConfig<Selected<A>>,
        subscriber: Function2<ReceiverOwner, A, Unit>
    ) {
        SubscribeHelper.selectNonNullSubscribe(this, model, flow, config, subscriber)
    }

    override fun <S : PanelState2, A> selectSubscribe(
        model: JediViewModel<S>,
        flow: FlowScope<S, A>,
        config: SelectorConfig<Selected<A>>,
        subscriber: Function2<ChildStateScope, A, Unit>
    ) = StateSubscriber.selectSubscribe(this, model, flow, config, subscriber)

    override fun <S : PanelState2, A> subscribeEvent(
        model: JediViewModel<S>,
        flow: FlowScope<S, ClickListenerWrapper<A>?>,
        config: SelectorConfig<Selected<ClickListenerWrapper<A>>>,
        subscriber: Function2<ReceiverOwner, A, Unit>
    ) {
        SubscribeHelper.subscribeEvent(this, model, flow, config, subscriber)
    }

    override fun <S : PanelState2, A, B> selectSubscribe(
        model: JediViewModel<S>,
        flow1: FlowScope<S, A>,
        flow2: FlowScope<S, B>,
        config: SelectorConfig<Tuple2<A, B>>,
        subscriber: Combiner2<ChildStateScope, A, B, Unit>
    ) = StateSubscriber.selectSubscribePair(this, model, flow1, flow2, config, subscriber)

    override fun <S : PanelState2, T> asyncSubscribe(
        model: JediViewModel<S>,
        flow: FlowScope<S, Async<T?>?>,
        config: SelectorConfig<Selected<Async<T?>?>>,
        onFail: Function2<ChildStateScope, Throwable, Unit>,
        onUnintialized: Function1<ChildStateScope, Unit>,
        subscriber: Function2<ChildStateScope, T, Unit>
    ) = StateSubscriber.asyncSubscribe(this, model, flow, config, onFail, onUnintialized, subscriber)

    override fun <S : PanelState2, A, B, C> selectSubscribe(
        model: JediViewModel<S>,
        flow1: FlowScope<S, A>,
        flow2: FlowScope<S, B>,
        flow3: FlowScope<S, C>,
        config: SelectorConfig<Tuple3<A, B, C>>,
        subscriber: Combiner3<ChildStateScope, A, B, C, Unit>
    ) = StateSubscriber.selectSubscribeTriple(this, model, flow1, flow2, flow3, config, subscriber)

    override fun <S : PanelState2, A, B, C, D> selectSubscribe(
        model: JediViewModel<S>,
        flow1: FlowScope<S, A>,
        flow2: FlowScope<S, B>,
        flow3: FlowScope<S, C>,
        flow4: FlowScope<S, D>,
        config: SelectorConfig<Tuple4<A, B, C, D>>,
        subscriber: Combiner4<ChildStateScope, A, B, C, D, Unit>
    ) = StateSubscriber.selectSubscribeQuad(this, model, flow1, flow2, flow3, flow4, config, subscriber)

    override fun <S : PanelState2, A, B, C, D, E> selectSubscribe(
        model: JediViewModel<S>,
        flow1: FlowScope<S, A>,
        flow2: FlowScope<S, B>,
        flow3: FlowScope<S, C>,
        flow4: FlowScope<S, D>,
        flow5: FlowScope<S, E>,
        config: SelectorConfig<Tuple5<A, B, C, D, E>>,
        subscriber: Combiner5<ChildStateScope, A, B, C, D, E, Unit>
    ) = StateSubscriber.selectSubscribeQuint(this, model, flow1, flow2, flow3, flow4, flow5, config, subscriber)

    override val lifecycleOwner: LifecycleOwner
        get() = this
    override val lifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this
    override val receiverHolder: ReceiverHolder2<ChildStateScope>
        get() = this
    override val receiver: Receiver
        get() = this
    /**
     * Always true for this fragment; the flag is handed to the subscription helpers through this
     * fragment, which is passed as owner.
     */
    override val uniqueOnlyGlobal: Boolean
        get() = true
}
