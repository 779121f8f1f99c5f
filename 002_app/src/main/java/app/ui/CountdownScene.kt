package app.ui

import Y.ACListenerS163S0100000_36_I1
import Y.ARunnableS132S0100000_36_I1
import Y.ARunnableS37S0101000_36_I1
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel
import com.ss.android.ugc.aweme.shortvideo.countdown.CountdownState
import com.ss.android.ugc.aweme.shortvideo.countdown.CountdownViewModel
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS601S0100000_36_I1
import kotlin.math.min
import online.lihon.tiktok.R

/**
 * Scene showing the countdown settings page. It manages a horizontal seek bar which selects the
 * duration of the countdown and two buttons which select the countdown mode.
 */
class CountdownScene(state: CountdownState) : Scene(), CountDownReceiver {

    lateinit var progressView: ProgressView

    lateinit var overlayView: View

    lateinit var countdownText: TextView

    lateinit var trailingText: TextView

    lateinit var titleText: TextView

    lateinit var actionButton: TextView

    lateinit var modeOffText: TextView

    lateinit var modeOnText: TextView

    lateinit var panelView: View

    val viewModel: CountdownViewModel = CountdownViewModel(state)

    /**
     * Released when the view is destroyed
     */
    var resourceReleaser: PlaybackListener? = null
    lateinit var container: ViewGroup

    var playbackController: PlaybackController? = null

    var started: Boolean = false

    lateinit var handler: SafeHandler

    lateinit var subtitleText: TextView

    lateinit var buttonRow: LinearLayout

    var dismissCallback: BottomSheetCloser? = null

    var countdownMode: Int = 0

    var modeSwitchListener: ModeSwitchListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        handler = SafeHandler(this)
        viewModel.C53(AFwS213S0000000_36_I1.`get$arr$`(175))

        val root = ViewUtils.inflate(inflater, R.layout.cas, container, false)
        root.minimumWidth = 100000
        progressView = root.findViewById(R.id.e_e)
        overlayView = root.findViewById(R.id.e_f)
        countdownText = root.findViewById(R.id.yxs)
        trailingText = root.findViewById(R.id.ytl)
        titleText = root.findViewById(R.id.yx4)
        actionButton = root.findViewById(R.id.x42)
        this.container = root.findViewById(R.id.z8g)
        subtitleText = root.findViewById(R.id.ysz)
        panelView = root.findViewById(R.id.f_7)
        buttonRow = root.findViewById(R.id.uml)
        modeOffText = root.findViewById(R.id.tt1)
        modeOnText = root.findViewById(R.id.tt0)
        val iconTypeface = IconTypeface()
        val code = 82
        iconTypeface.put(code)
        modeOffText.paint.setTypeface(iconTypeface.getTypeface())
        modeOnText.paint.setTypeface(iconTypeface.getTypeface())
        if (ColorUtil.isDarkTheme(ContextProvider.getContext(this))) {
            modeOffText.setBackgroundResource(R.drawable.a_y)
            modeOnText.setBackgroundResource(R.drawable.a_s)
        }
        ViewUtils.setOnClickListener(modeOffText, ACListenerS163S0100000_36_I1(this, 49))
        ViewUtils.setOnClickListener(modeOnText, ACListenerS163S0100000_36_I1(this, 50))
        countdownMode = PreferenceManagerFactory(requireActivity()).getPreferences().getInt("count_down_mode", 3)
        updateModeSelection(countdownMode)
        var mBuilder = GradientDrawableBuilder()
        mBuilder.colorAttr = R.attr.a0r
        mBuilder.cornerRadius = DpConverter.dpToPx(10)
        var mGradient = mBuilder.build(
            ContextUtils.withTheme(
                actionButton.context,
                actionButton.context.theme
            )
        )
        actionButton.background = mGradient
        ViewUtils.setOnClickListener(actionButton, ACListenerS163S0100000_36_I1(this, 51))
        val choiceView = root.findViewById<View>(R.id.f_d)
        if (CountdownSettings.isOptionHidden()) {
            ViewUtils.setVisibility(8, choiceView)
        } else {
            ViewUtils.bindClickListener(ACListenerS163S0100000_36_I1(this, 52), choiceView)
        }
        val lastView = panelView
        JediViewDelegate.subscribeDefault(this, viewModel, AwS601S0100000_36_I1(this, 10))
        progressView.setOnProgressChangeListener(ProgressListener5(this))

        countdownText.text = "0s"

        JediViewDelegate.selectSubscribeDefault(
            this,
            viewModel,
            CountdownStates.INSTANCE,
            AwS601S0100000_36_I1(this, 11),
        )
        ViewUtils.addOnGlobalLayoutListener(
            root.viewTreeObserver,
            TranslateOnLayoutListener(
                this,
                lastView,
                root,
            ),
        )
        return root
    }

    override fun onResume() {
        super.onResume()
        HandlerHook.viewPost(container, ARunnableS132S0100000_36_I1(this, 47))
    }

    override fun onStop() {
        super.onStop()
        playbackController?.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resourceReleaser?.release()
        dismissCallback?.onDismiss()
    }

    fun updateModeSelection(mode: Int) {
        val OFF_MODE = 3
        val ON_MODE = 10
        modeOffText.isSelected = mode == OFF_MODE
        modeOnText.isSelected = mode == ON_MODE
    }

    fun switchMode(mode: Int) {
        val context = ContextProvider.getContext(this) ?: return
        countdownMode = mode
        handler.post(ARunnableS37S0101000_36_I1(mode, this, 9))
        PreferenceManagerFactory(context).getPreferences().edit().putInt("count_down_mode", mode).apply()
        modeSwitchListener?.onSwitch(mode)
    }

    fun applyButtonWidth(view: TextView) {
        val layoutParams = view.layoutParams
        if (layoutParams is RadioGroup.LayoutParams) {
            layoutParams.width = ViewVisibility.dpToPx(32f, mActivity).toInt()
            ViewUtils.setLayoutParams(view, layoutParams)
        }
    }

    /**
     * @return the width of the progress view left after [paddingLeft] and the trailing text,
     * divided by 100 and capped at 1.
     */
    fun remainingSpaceRatio(paddingLeft: Float) = min(
        1.0f,
        (progressView.measuredWidth - paddingLeft - trailingText.measuredWidth) / 100.0f,
    )

    override fun <VM1 : JediViewModel<S1>, S1 : JediState, R> withState(
        model: VM1,
        action: (S1) -> R,
    ): R {
        return action.invoke(model.y53())
    }

    val videoContext: ShortVideoContext
        get() = SceneViewModelProviders.of(this, null, null, 6)
            .get(ShortVideoContextViewModel::class.java).shortVideoContext

    companion object {
        const val INITIAL_VALUE = 0
    }

    override val uniqueOnlyGlobal: Boolean
        get() = true

    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val lifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val receiverHolder: ReceiverHolder<JediReceiver>
        get() = this

    override val receiver: Receiver
        get() = this

    override fun <S : JediState> subscribe(
        model: JediViewModel<S>,
        env: SubscriptionConfig<S>,
        deliver: (JediReceiver, S) -> Unit,
    ): SubscriptionHandle {
        return JediViewDelegate.subscribe(this, model, env, deliver)
    }

    override fun <S : JediState, A : Any> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        env: SubscriptionConfig<Tuple1<A>>,
        deliver: (JediReceiver, A) -> Unit,
    ): SubscriptionHandle {
        return JediViewDelegate.selectSubscribe1(this, model, prop1, env, deliver)
    }

    override fun <S : JediState, A : Any, B : Any> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        env: SubscriptionConfig<Tuple2<A, B>>,
        deliver: ThreeArgFunction<JediReceiver, A, B, Unit>,
    ): SubscriptionHandle {
        return JediViewDelegate.selectSubscribe2(this, model, prop1, prop2, env, deliver)
    }

    override fun <S : JediState, T> asyncSubscribe(
        model: JediViewModel<S>,
        prop: StateProperty<S, out Async<out T>>,
        env: SubscriptionConfig<Tuple1<Async<T>>>,
        handleFail: ((JediReceiver, Throwable) -> Unit)?,
        success: ((JediReceiver) -> Unit)?,
        deliver: (JediReceiver, T) -> Unit,
    ): SubscriptionHandle {
        return JediViewDelegate.asyncSubscribe(
            this,
            model,
            prop,
            env,
            handleFail,
            success,
            deliver,
        )
    }

    override fun <S : JediState, A : Any, B : Any, C : Any> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        env: SubscriptionConfig<Tuple3<A, B, C>>,
        deliver: ProgressListener4<JediReceiver, A, B, C, Unit>,
    ): SubscriptionHandle {
        return JediViewDelegate.selectSubscribe3(
            this,
            model,
            prop1,
            prop2,
            prop3,
            env,
            deliver,
        )
    }

    override fun <S : JediState, A : Any, B : Any, C : Any, D : Any> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        env: SubscriptionConfig<Tuple4<A, B, C, D>>,
        deliver: FiveArgFunction<JediReceiver, A, B, C, D, Unit>,
    ): SubscriptionHandle {
        return JediViewDelegate.selectSubscribe4(
            this,
            model,
            prop1,
            prop2,
            prop3,
            prop4,
            env,
            deliver,
        )
    }

    override fun <S : JediState, A : Any, B : Any, C : Any, D : Any, E : Any> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        prop5: StateProperty<S, out E>,
        env: SubscriptionConfig<Tuple5<A, B, C, D, E>>,
        deliver: SixArgFunction<JediReceiver, A, B, C, D, E, Unit>,
    ): SubscriptionHandle {
        return JediViewDelegate.selectSubscribe5(
            this,
            model,
            prop1,
            prop2,
            prop3,
            prop4,
            prop5,
            env,
            deliver,
        )
    }
}
