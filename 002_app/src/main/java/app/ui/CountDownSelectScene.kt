package app.ui

import Y.ClickListener
import Y.ResumeRunnable
import Y.TimeRunnable
import Y.ValueRunnable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.scene.Scene
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ftc.countdown.FTCCountdownState
import com.ss.android.ugc.aweme.ftc.countdown.FTCCountdownViewModel
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel

import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS601S0100000_36_I1

import online.lihon.tiktok.R

class CountDownSelectScene(state: FTCCountdownState) : Scene(), CountDownReceiver {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    var seekBar: CountDownSeekBar? = null
    var currentTimeText: TextView? = null
    var leftLabel: TextView? = null
    var statusText: TextView? = null
    var confirmButton: TextView? = null
    var contentContainer: ViewGroup? = null
    var hintText: TextView? = null
    var spacerView: View? = null
    var panelContainer: ViewGroup? = null
    var option3sText: TuxTextView? = null
    var option10sText: TuxTextView? = null
    var countDownMode = 0

    var timerController: PlaybackController4? = null
    var countdownPlayer: CountDownPlayer? = null
    var safeHandler: SafeHandler? = null
    val countdownViewModel: FTCCountdownViewModel = FTCCountdownViewModel(state)
    var modeListener: ModeListener? = null
    var popup: CountDownPopup? = null

    override val uniqueOnlyGlobal: Boolean
        get() = true

    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val lifecycleOwnerHolder: LifecycleHolder
        get() = this

    override val receiver: StateReceiver
        get() = this

    override val receiverHolder: ReceiverProvider<StateSubscriber>
        get() = this

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        safeHandler = SafeHandler(this)
        countdownViewModel.C53(AFwS213S0000000_36_I1.`get$arr$`(109))

        val root = ViewUtils.inflate(inflater, R.layout.ceg, parent, false)
        root.setMinimumWidth(100000)

        seekBar = root.findViewById(R.id.x_u)
        currentTimeText = root.findViewById(R.id.yxs)
        leftLabel = root.findViewById(R.id.ytl)
        statusText = root.findViewById(R.id.yx4)
        confirmButton = root.findViewById(R.id.x42)
        contentContainer = root.findViewById(R.id.z8g)
        hintText = root.findViewById(R.id.ysz)
        spacerView = root.findViewById(R.id.f_7)
        panelContainer = root.findViewById(R.id.uml)
        option3sText = root.findViewById(R.id.tt1)
        option10sText = root.findViewById(R.id.tt0)

        val iconTypeface = IconTypeface()
        iconTypeface.setGlyph(82)
        option3sText!!.paint.typeface = iconTypeface.typeface
        option10sText!!.paint.typeface = iconTypeface.typeface

        val activity = mActivity
        if (activity != null && ColorUtil.isDarkMode(activity)) {
            option3sText!!.setBackgroundResource(R.drawable.a_x)
            option10sText!!.setBackgroundResource(R.drawable.a_r)
        }

        ViewUtils.setClickListener(
            option3sText,
            ClickListener(this, 26)
        )
        ViewUtils.setClickListener(
            option10sText,
            ClickListener(this, 27)
        )

        countDownMode =
            SpHelper(requireActivity()).getPrefs().getInt("count_down_mode", 3)
        updateOptionSelection(countDownMode)

        ViewUtils.setLongClickListener(
            confirmButton!!,
            ClickListener(this, 28)
        )
        ViewUtils.bindClickListener(
            ClickListener(this, 29),
            root.findViewById(R.id.f_d)
        )

        JediSubscribeHelper.subscribeAll(
            this,
            countdownViewModel,
            AwS601S0100000_36_I1(this, 4)
        )

        seekBar!!.setOnProgressChangeListener(SeekBarListenerAdapter(this))
        currentTimeText!!.setText("0s")

        JediSubscribeHelper.subscribeWithKey(
            this,
            countdownViewModel,
            ModeKey.featureEnabledCache,
            AwS601S0100000_36_I1(this, 5)
        )

        ViewUtils.addOnGlobalLayoutListener(
            root.viewTreeObserver,
            SlideInLayoutListener(this, spacerView, root)
        )

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countdownPlayer?.release()
        popup?.onDismiss()
    }

    override fun onResume() {
        super.onResume()
        HandlerHook.viewPost(
            contentContainer,
            ResumeRunnable(this, 21)
        )
    }

    override fun onStop() {
        super.onStop()
        timerController?.pause()
    }

    fun setFixedWidth(textView: TextView) {
        val layoutParams = textView.layoutParams
        if (layoutParams is RadioGroup.LayoutParams) {
            layoutParams.width = ViewVisibility.dpToPx(32.0f, mActivity).toInt()
            ViewUtils.applyLayoutParams(textView, layoutParams)
        }
    }

    // Free track width past the label, as a fraction of 100 px, capped at 1.
    fun computeSlidePercent(progress: Float): Float {
        val available = seekBar!!.measuredWidth - progress - leftLabel!!.measuredWidth
        return kotlin.math.min(1.0f, available.toFloat() / 100.0f)
    }

    fun updateOptionSelection(mode: Int) {
        option3sText!!.isSelected = mode == 3
        option10sText!!.isSelected = mode == 10
    }

    // Logs the choice, updates the UI on the handler and persists the mode.
    fun setCountDownMode(mode: Int) {
        val activity = mActivity ?: return
        countDownMode = mode

        val shortVideoContext =
            ViewModelProviders.of(activity as androidx.fragment.app.FragmentActivity)[
                ShortVideoContextViewModel::class.java
            ].shortVideoContext

        val params = EventParams3()
        params.put("enter_from", "video_shoot_page")
        params.put("shoot_way", shortVideoContext.shootWay)
        params.put("creation_id", shortVideoContext.getCreationId())
        params.put("content_type", "video")
        val toStatus = if (countDownMode == 3) "3s" else "10s"
        params.put("to_status", toStatus)
        EventTracker2.logEvent("select_countdown_type", params.params)

        safeHandler!!.post(
            ValueRunnable(mode, this, 2)
        )

        SpHelper(activity).getPrefs().edit().putInt("count_down_mode", mode).apply()
        modeListener?.onSwitch(mode)
    }

    override fun <VM1 : JediViewModel<S1>, S1 : JediState, R> withState(
        model: VM1,
        block: (S1) -> R
    ): R {
        return block.invoke(model.y53())
    }

    fun postTimeValues(first: Long, second: Long, third: Long) {
        safeHandler!!.post(TimeRunnable(this, first, second, third, 0))
    }

    override fun <S : JediState> subscribe(
        model: JediViewModel<S>,
        config: SubscriberConfig<S>,
        subscriber: (StateSubscriber, S) -> Unit
    ): SubscriptionHandle {
        return JediSubscribeHelper.subscribeState(this, model, config, subscriber)
    }

    override fun <S : JediState, A> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, A>,
        config: SubscriberConfig<ValueTuple1<A>>,
        subscriber: (StateSubscriber, A) -> Unit
    ): SubscriptionHandle {
        return JediSubscribeHelper.selectSubscribeOne(this, model, prop1, config, subscriber)
    }

    override fun <S : JediState, A, B> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, A>,
        prop2: StateProperty<S, B>,
        config: SubscriberConfig<ValueTuple2<A, B>>,
        subscriber: Action3<StateSubscriber, A, B, Unit>
    ): SubscriptionHandle {
        return JediSubscribeHelper.selectSubscribeTwo(this, model, prop1, prop2, config, subscriber)
    }

    override fun <S : JediState, T> asyncSubscribe(
        model: JediViewModel<S>,
        prop: StateProperty<S, AsyncValue<T>>,
        config: SubscriberConfig<ValueTuple1<AsyncValue<T>>>,
        onFail: (StateSubscriber, Throwable) -> Unit,
        onLoading: (StateSubscriber) -> Unit,
        onSuccess: (StateSubscriber, T) -> Unit
    ): SubscriptionHandle {
        return JediSubscribeHelper.asyncSubscribeState(this, model, prop, config, onFail, onLoading, onSuccess)
    }

    override fun <S : JediState, A, B, C> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, A>,
        prop2: StateProperty<S, B>,
        prop3: StateProperty<S, C>,
        config: SubscriberConfig<ValueTuple3<A, B, C>>,
        subscriber: Action4<StateSubscriber, A, B, C, Unit>
    ): SubscriptionHandle {
        return JediSubscribeHelper.selectSubscribeThree(this, model, prop1, prop2, prop3, config, subscriber)
    }

    override fun <S : JediState, A, B, C, D> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, A>,
        prop2: StateProperty<S, B>,
        prop3: StateProperty<S, C>,
        prop4: StateProperty<S, D>,
        config: SubscriberConfig<ValueTuple4<A, B, C, D>>,
        subscriber: Action5<StateSubscriber, A, B, C, D, Unit>
    ): SubscriptionHandle {
        return JediSubscribeHelper.selectSubscribeFour(this, model, prop1, prop2, prop3, prop4, config, subscriber)
    }

    override fun <S : JediState, A, B, C, D, E> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, A>,
        prop2: StateProperty<S, B>,
        prop3: StateProperty<S, C>,
        prop4: StateProperty<S, D>,
        prop5: StateProperty<S, E>,
        config: SubscriberConfig<ValueTuple5<A, B, C, D, E>>,
        subscriber: Action6<StateSubscriber, A, B, C, D, E, Unit>
    ): SubscriptionHandle {
        return JediSubscribeHelper.selectSubscribeFive(
            this, model, prop1, prop2, prop3, prop4, prop5, config, subscriber
        )
    }
}
