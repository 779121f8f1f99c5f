package app.ui

import app.callbacks.AnimationListenerDispatcher
import app.callbacks.AnimatorListenerDispatcher
import app.callbacks.ObserverDispatcher
import app.callbacks.ValueUpdateListener

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.bytedance.als.h0_2
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.infoSticker.customsticker.EditPreviewStickerViewModel
import com.ss.android.ugc.aweme.infoSticker.customsticker.helper.Coordinate
import com.ss.android.ugc.aweme.infoSticker.customsticker.helper.Location
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.effectmanager.effect.model.Effect

import java.io.File

import kotlin.jvm.internal.AFwS141S0000000_20_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS596S0100000_31_I1
import kotlin.jvm.internal.AwS601S0100000_36_I1

import app.listeners.ClickDispatcher
import app.listeners.ClickDispatcherCreative

import online.lihon.tiktok.R

class EditPreviewStickerScene(
    val mediaModel: MediaModel,
    val effect: Effect,
    val shootWay: String,
    val contentSource: String,
    val contentType: String,
    val creativeInfo: CreativeInfo
) : Scene(), JediView {

    var originalImage: SmartImageView? = null
    var resultImage: SmartImageView? = null
    var iconView: ImageView? = null
    var imageContainer: RelativeLayout? = null
    val cutoutSwitchLazy: Lazy<*> = LazyFactory.create(AwS539S0100000_36_I1(this, 1648))
    val cutoutCheckBox: CheckableView2
        get() = cutoutSwitchLazy.getValue() as CheckableView2

    var cutoutText: TextView? = null
    var bottomBar: View? = null
    var confirmText: TextView? = null
    var progressView: AnimCompletable? = null
    var dynamicProgressView: AnimCompletable? = null
    var viewModel: EditPreviewStickerViewModel? = null

    val stateMode: Int = FeatureFlags52.mode

    val cutoutStateLazy: Lazy<*>? =
        if (stateMode < 0) LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(874)) else null
    var cutoutStateHolder: h0_2<Int>? = null

    var baseWidth = 0
    var baseHeight = 0
    var cutoutHeight = 0
    var previewWidth = 0
    var previewHeight = 0
    var cutoutWidth = 0
    var cutoutY = 0
    var cutoutX = 0
    var sourcePath: String? = null
    var cutoutPath: String? = null
    var isCutting = false
    var isCutoutVisible = false
    var offsetX = 0
    var leftOffset = 0
    var offsetY = 0
    var checkedToggle = false
    var isAnimating = false
    var isPending = false
    var isCancelling = false
    var isHidden = false
    var isFlagged = false
    var showAnimator: ValueAnimator? = null
    var hideAnimator: ValueAnimator? = null
    val cutoutPoints = ArrayList<ArrayList<Coordinate>>()
    val disposables = DisposableBag()
    var scaleFactor = 1.0f

    // A negative mode uses the lazily provided shared state, otherwise a scene-local holder starting at 0.
    val cutoutState: h0_2<Int>
        get() {
            if (stateMode < 0) {
                return cutoutStateLazy!!.getValue() as h0_2<Int>
            }
            var holder = cutoutStateHolder
            if (holder == null) {
                holder = h0_2<Int>(0)
                cutoutStateHolder = holder
            }
            return holder
        }

    val isCutoutSucceeded: Boolean
        get() {
            val state = cutoutState.LIZJ()
            return state != null && state == 2
        }

    val isLoading: Boolean
        get() {
            val state = cutoutState.LIZJ()
            return state != null && state == 1
        }

    override fun <VM1 : JediViewModel<S1>, S1 : JediState, R> withState(
        model: VM1,
        block: (S1) -> R
    ): R {
        return block.invoke(model.y53())
    }

    override fun getLifecycleOwnerHolder(): LifecycleOwnerHolder {
        return this
    }

    override fun <S : JediState> subscribe(
        model: JediViewModel<S>,
        config: SubscribeConfig3<S>,
        block: (JediReceiver, S) -> Unit
    ): Disposable2 {
        return JediSubscribeHelper.subscribe(
            this,
            model, config, block
        )
    }

    override fun <S : JediState, T> selectNonNullSubscribe(
        model: JediViewModel<S>,
        selector: StateSelector<S, out T?>,
        config: SubscribeConfig3<Tuple1<T>>,
        block: (JediView, T) -> Unit
    ) {
        JediSelectHelper.selectNonNullSubscribe(
            this, model, selector, config, block
        )
    }

    override fun <S : JediState, T> selectSubscribe(
        model: JediViewModel<S>,
        selector: StateSelector<S, out T>,
        config: SubscribeConfig3<Tuple1<T>>,
        block: (JediReceiver, T) -> Unit
    ): Disposable2 {
        return JediSubscribeHelper.selectSubscribe(
            this,
            model, selector, config, block
        )
    }

    override fun <S : JediState, T> subscribeEvent(
        model: JediViewModel<S>,
        selector: StateSelector<S, out StateEvent<out T>>,
        config: SubscribeConfig3<Tuple1<StateEvent<T>>>,
        block: (JediView, T) -> Unit
    ) {
        JediSelectHelper.subscribeEvent(
            this, model, selector, config, block
        )
    }

    override fun <S : JediState, T> asyncSubscribe(
        model: JediViewModel<S>,
        selector: StateSelector<S, out AsyncValue2<out T>>,
        config: SubscribeConfig3<Tuple1<AsyncValue2<T>>>,
        onFail: (JediReceiver, Throwable) -> Unit,
        onLoading: (JediReceiver) -> Unit,
        onSuccess: (JediReceiver, T) -> Unit
    ): Disposable2 {
        return JediSubscribeHelper.asyncSubscribe(
            this,
            model, selector, config, onFail, onLoading, onSuccess
        )
    }

    override fun <S : JediState, T1, T2> selectSubscribe(
        model: JediViewModel<S>,
        sel1: StateSelector<S, out T1>,
        sel2: StateSelector<S, out T2>,
        config: SubscribeConfig3<Tuple22<T1, T2>>,
        block: Action3<in JediReceiver, in T1, in T2, Unit>
    ): Disposable2 {
        return JediSubscribeHelper.selectSubscribe(
            this,
            model, sel1, sel2, config, block
        )
    }

    override fun <S : JediState, T1, T2, T3> selectSubscribe(
        model: JediViewModel<S>,
        sel1: StateSelector<S, out T1>,
        sel2: StateSelector<S, out T2>,
        sel3: StateSelector<S, out T3>,
        config: SubscribeConfig3<Tuple32<T1, T2, T3>>,
        block: Action4<in JediReceiver, in T1, in T2, in T3, Unit>
    ): Disposable2 {
        return JediSubscribeHelper.selectSubscribe(
            this,
            model, sel1, sel2, sel3, config, block
        )
    }

    override fun <S : JediState, T1, T2, T3, T4> selectSubscribe(
        model: JediViewModel<S>,
        sel1: StateSelector<S, out T1>,
        sel2: StateSelector<S, out T2>,
        sel3: StateSelector<S, out T3>,
        sel4: StateSelector<S, out T4>,
        config: SubscribeConfig3<Tuple42<T1, T2, T3, T4>>,
        block: Action5<in JediReceiver, in T1, in T2, in T3, in T4, Unit>
    ): Disposable2 {
        return JediSubscribeHelper.selectSubscribe(
            this,
            model, sel1, sel2, sel3, sel4, config, block
        )
    }

    override fun <S : JediState, T1, T2, T3, T4, T5> selectSubscribe(
        model: JediViewModel<S>,
        sel1: StateSelector<S, out T1>,
        sel2: StateSelector<S, out T2>,
        sel3: StateSelector<S, out T3>,
        sel4: StateSelector<S, out T4>,
        sel5: StateSelector<S, out T5>,
        config: SubscribeConfig3<Tuple5<T1, T2, T3, T4, T5>>,
        block: Action6<in JediReceiver, in T1, in T2, in T3, in T4, in T5, Unit>
    ): Disposable2 {
        return JediSubscribeHelper.selectSubscribe(
            this,
            model, sel1, sel2, sel3, sel4, sel5, config, block
        )
    }

    override fun getReceiverHolder(): ReceiverHolder2<JediReceiver> {
        return this
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getReceiver(): BaseReceiver {
        return this
    }

    override fun getUniqueOnlyGlobal(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        return ViewUtils.inflate(inflater, R.layout.eve, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        iconView = view.findViewById(R.id.bs3)
        originalImage = view.findViewById(R.id.h54)
        resultImage = view.findViewById(R.id.h55)
        imageContainer = view.findViewById(R.id.oqy)
        cutoutCheckBox
        cutoutText = view.findViewById(R.id.tv_cutout)
        bottomBar = view.findViewById(R.id.e9h)
        confirmText = view.findViewById<TextView>(R.id.cxu).apply {
            val drawableBuilder = GradientDrawableBuilder()
            drawableBuilder.colorAttr = R.attr.a0r
            drawableBuilder.cornerRadius = DpConverter.dpToPx(8)
            background = drawableBuilder.build(context)
        }
        progressView = view.findViewById<AnimCompletable>(R.id.b7d).apply {
            setRepeatCount(-1)
        }
        dynamicProgressView = view.findViewById<AnimCompletable>(R.id.oqr).apply {
            setDynamicLength(true)
            setRatio(0.8f)
        }
        ViewUtils.setOnClick(confirmText, ClickDispatcherCreative(this, 21))
        ViewUtils.setOnCheckClick(cutoutCheckBox, ClickDispatcher(this, 74))
        ViewUtils.setOnClick(cutoutText, ClickDispatcher(this, 75))
        ViewUtils.setClickAction(ClickDispatcher(this, 76), bottomBar)
        ViewUtils.setOnViewClick(iconView, ClickDispatcherCreative(this, 22))
        cutoutState.LIZ(this, ObserverDispatcher(this, 324))
        val disposable = Observable2.create(ViewStateSource(this))
            .subscribeOn(SchedulerProvider.scheduler())
            .observeOn(IoScheduler.scheduler())
            .subscribe(ErrorConsumer.INSTANCE, SuccessConsumer.INSTANCE, SceneUpdateConsumer(this))
        disposables.add(disposable)
        viewModel = ViewModelLocator2.of(mActivity as HostActivity)
            .get(EditPreviewStickerViewModel::class.java)
        JediSubscribeHelper.observeSelected(this, viewModel!!, PanelStateSelector.INSTANCE, AwS596S0100000_31_I1(this, 64))
        subscribeEvent(viewModel!!, CutoutEventSelector.INSTANCE, SubscribeConfig3(), AwS601S0100000_36_I1(this, 90))
        JediSubscribeHelper.observeSelected(this, viewModel!!, CutoutStateSelector.INSTANCE, AwS596S0100000_31_I1(this, 65))
        JediSubscribeHelper.observeSelected(this, viewModel!!, CutoutStateSelector2.INSTANCE, AwS601S0100000_36_I1(this, 91))
    }

    fun startCutout() {
        val creationId = creativeInfo.creationId
        val params = EventParams3()
        params.appendParam("enter_from", "video_edit_page")
        params.appendParam("shoot_way", shootWay)
        params.appendParam("content_source", contentSource)
        params.appendParam("content_type", contentType)
        params.appendParam("creation_id", creationId)
        params.appendInt(CutoutStats.videoCount, "video_cnt")
        params.appendInt(CutoutStats.picCount, "pic_cnt")
        params.appendInt(CutoutStats.multiContent, "is_multi_content")
        params.appendInt(CutoutStats.creationDuration, "creation_duration")
        params.appendInt(if (CutoutStats.isEditorPro) 1 else 0, "is_editor_pro")
        params.appendInt(if (CutoutStats.isFromCreateTemplate) 1 else 0, "is_from_create_template")
        EventTracker2.logEvent("click_remove_background", params.map)
        if (isCutting || isLoading || isCancelling) return
        ViewUtils.setAlpha(cutoutCheckBox, 1.0f)
        ViewUtils.setAlphaOf(1.0f, cutoutText)
        // States 3 and 0 start a new cutout; state 2 switches between the original and the cutout image.
        if (cutoutState.LIZJ() == 3 || cutoutState.LIZJ() == 0) {
            if (!isLoading) {
                isHidden = false
                cutoutState.LJII(1)
                ViewUtils.setAlpha(cutoutCheckBox, 0.4f)
                ViewUtils.setAlphaOf(0.4f, cutoutText)
                ViewUtils.setAlphaOf(0.4f, confirmText)
                confirmText!!.isEnabled = false
                cutoutText!!.setText(R.string.obw)
                if (showAnimator == null) {
                    showAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                        duration = 500L
                        repeatCount = 0
                        addUpdateListener(ValueUpdateListener(this@EditPreviewStickerScene, 68))
                    }
                }
                showAnimator?.apply {
                    start()
                    addListener(AnimationListenerDispatcher(this@EditPreviewStickerScene, 1))
                }
            }
        } else if (isCutoutSucceeded) {
            checkedToggle = !checkedToggle
            if (checkedToggle) {
                cutoutCheckBox.setChecked(true)
                cutoutText!!.setText(R.string.obx)
                ViewUtils.setVisibility(0, resultImage)
                ViewUtils.setVisibility(4, originalImage)
            } else {
                cutoutCheckBox.setChecked(false)
                cutoutText!!.setText(R.string.obx)
                ViewUtils.setVisibility(0, originalImage)
                ViewUtils.setVisibility(4, resultImage)
            }
        }
    }

    fun onCutoutImageReady(file: File, points: List<*>, location: Location) {
        progressView!!.setCompleteListener(null)
        cutoutPath = file.absolutePath
        val location2 = Location(
            (location.left / scaleFactor).toInt(),
            (location.top / scaleFactor).toInt(),
            (location.width / scaleFactor).toInt(),
            (location.height / scaleFactor).toInt()
        )
        leftOffset += location2.left
        offsetY += location2.top
        val layoutParams = RelativeLayout.LayoutParams(location2.width, location2.height)
        layoutParams.addRule(9)
        layoutParams.setMargins(leftOffset, offsetY, 0, 0)
        ViewUtils.setLayoutParams(resultImage, layoutParams)
        ViewUtils.setViewAlpha(resultImage, 0.0f)
        ViewUtils.setVisibility(0, resultImage)
        val request = ImageLoader.load(file)
        request.scaleType = ImageScaleType2.FIT_CENTER
        request.into(resultImage)
        request.submit(ImageLoadCallback(this, points))
    }

    fun cancelCutout(animated: Boolean) {
        checkedToggle = false
        if (animated) {
            hideCutoutProgress()
            return
        }
        val builder = StringBuilderUtils.obtain().append("EditPreviewStickerScene#cancelCutout : ")
        Logger11.log(StringBuilderUtils.release(builder.append(progressView!!.isPlaying())))
        if (progressView!!.isPlaying()) {
            progressView!!.setCompleteListener(CutoutCompleteListener(this))
        } else {
            hideCutoutProgress()
        }
    }

    fun hideCutoutProgress() {
        isCancelling = true
        progressView!!.setCompleteListener(null)
        progressView!!.setShowAnimation(false)
        ViewUtils.setVisibilityOf(progressView, 4)
        updateCutoutState(false)
        if (hideAnimator == null) {
            hideAnimator = ValueAnimator.ofFloat(1.0f, 0.0f).apply {
                duration = 500L
                repeatCount = 0
                addUpdateListener(ValueUpdateListener(this@EditPreviewStickerScene, 67))
            }
        }
        if (hideAnimator?.isRunning == true) return
        hideAnimator?.apply {
            start()
            addListener(AnimatorListenerDispatcher(this@EditPreviewStickerScene, 26))
        }
    }

    fun updateCutoutState(checked: Boolean) {
        ViewUtils.setAlpha(cutoutCheckBox, 1.0f)
        cutoutCheckBox.setChecked(checked)
        ViewUtils.setAlphaOf(1.0f, cutoutText)
        cutoutText!!.setText(R.string.obx)
        ViewUtils.setAlphaOf(1.0f, confirmText)
        confirmText!!.isEnabled = true
    }

    fun onCutoutFailed(message: String?) {
        ImageClipMonitor.report("custom_sticker_imageclip_rate", 1, null)
        if (message != null) {
            mActivity?.let { activity ->
                ToastHelper10.show(activity, 2050, CreativeToastBuilder().apply {
                    this.message(message)
                    this.isTuxToastLegacy(true)
                })
            }
        }
        cancelCutout(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.dispose()
    }
}
