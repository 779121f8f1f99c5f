package com.ss.android.ugc.aweme.mix.addfeed

import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner
import app.ui.Action3
import app.ui.Action4
import app.ui.Action5
import app.ui.Action6
import app.ui.ActivityScope
import app.ui.AssemConfig
import app.ui.Async
import app.ui.CheckableView
import app.ui.ChildStateScope
import app.ui.ControlDelegate
import app.ui.DarkModeChecker
import app.ui.DefaultScope
import app.ui.Disposable
import app.ui.EditNameTextProperty
import app.ui.EditTextUtils
import app.ui.EmptyLazyProvider
import app.ui.EncodedText
import app.ui.ExperimentHelper
import app.ui.FragmentScope
import app.ui.InputTextView
import app.ui.JediState
import app.ui.LazyFactory
import app.ui.LifecycleOwnerHolder
import app.ui.MixFeedItem
import app.ui.MixFeedItemState
import app.ui.MixFeedItemVisibility
import app.ui.NameSyncCallback
import app.ui.NameTextWatcher
import app.ui.PanelHost
import app.ui.Receiver
import app.ui.ReceiverHolder2
import app.ui.Selected
import app.ui.SelectorConfig
import app.ui.StateSelector
import app.ui.SubscribeUtils
import app.ui.SyncLock
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import app.ui.Tuple5
import app.ui.ViewUtils
import Y.ACListenerS117S0200000_36_I1
import Y.ACListenerS167S0100000_40_I1
import Y.AObjectS105S0100000_40_I1
import Y.AObjectS174S0200000_40_I1
import Y.ARunnableS136S0100000_40_I1
import Y.ARunnableS17S0110000_15_I1
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.jedi.arch.JediViewModel
import com.ss.android.ugc.aweme.mix.editname.EditPlayListNameEditTextVM
import kotlin.jvm.internal.AFwS166S0000000_40_I1
import kotlin.jvm.internal.AFwS220S0000000_40_I1
import kotlin.jvm.internal.AwS543S0100000_40_I1
import kotlin.jvm.internal.AwS574S0100000_40_I1
import online.lihon.tiktok.R

class DefaultMixListCell : PowerCell<MixFeedItem>(), PanelHost {
    private lateinit var item: app.ui.MixFeedItem
    private lateinit var editText: android.widget.EditText
    private lateinit var tuxTextView: com.bytedance.tux.input.TuxTextView
    private lateinit var divider: android.view.View
    private lateinit var layout: android.widget.LinearLayout
    private lateinit var spinner: com.bytedance.tux.status.loading.TuxSpinner
    private lateinit var imageView: android.widget.ImageView
    private lateinit var textView: android.widget.TextView
    private lateinit var syncLock: app.ui.SyncLock
    val control: IMixFeedControl? by ControlDelegate(this)
    private val vm: EditPlayListNameEditTextVM by createViewModel()
    private var maxLength = 25

    private fun createViewModel(): AssemVMLazy<EditPlayListNameEditTextVM> {
        val scope: Any = ActivityScope
        val vmClass = EditPlayListNameEditTextVM::class
        val keyFactory = AwS543S0100000_40_I1(vmClass, 1716)
        val stateFactory = AFwS220S0000000_40_I1.`get$arr$`(198)

        return when {
            scope == ActivityScope ->
                AssemVMLazy(AwS543S0100000_40_I1(vmClass, 1708), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(359),
                        AwS543S0100000_40_I1(this, 1709), AwS543S0100000_40_I1(this, 1711),
                        AObjectS105S0100000_40_I1(this, 638), stateFactory, AwS543S0100000_40_I1(this, 1713), null,
                        AwS543S0100000_40_I1(this, 1714))
            scope is FragmentScope -> {
                val ownerProvider = AwS543S0100000_40_I1(this, 1710)
                val argumentsProvider = AObjectS105S0100000_40_I1(this, 637)
                val vmFactory = AwS543S0100000_40_I1(vmClass, 1712)
                val i = LazyFactory.create(AObjectS174S0200000_40_I1(scope, ownerProvider, 78))
                AssemVMLazy(vmFactory, keyFactory, EmptyLazyProvider(),
                        AObjectS105S0100000_40_I1(i, 639), AObjectS105S0100000_40_I1(i, 640),
                        argumentsProvider, stateFactory, AObjectS105S0100000_40_I1(i, 641), AObjectS105S0100000_40_I1(i, 642), AObjectS105S0100000_40_I1(i, 643))
            }
            scope == AssemConfig ->
                AssemVMLazy(AwS543S0100000_40_I1(vmClass, 1715), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(360),
                        AwS543S0100000_40_I1(this, 1717), AwS543S0100000_40_I1(this, 1718),
                        AObjectS105S0100000_40_I1(this, 644), stateFactory, AwS543S0100000_40_I1(this, 1719), null,
                        AwS543S0100000_40_I1(this, 1720))
            scope == DefaultScope ->
                AssemVMLazy(AwS543S0100000_40_I1(vmClass, 1721), keyFactory, AFwS166S0000000_40_I1.`get$arr$`(361),
                        AwS543S0100000_40_I1(this, 1722), AwS543S0100000_40_I1(this, 1723),
                        AwS543S0100000_40_I1(this, 1706), stateFactory, null, null, AwS543S0100000_40_I1(this, 1707))
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    override fun <VM1 : JediViewModel<S1>, S1 : JediState, R> withState(model: VM1, block: S1.() -> R): R {
        return model.y53().block()
    }

    override val uniqueOnlyGlobal: Boolean
        get() = true

    override fun <S : JediState> subscribe(
            model: JediViewModel<S>,
            config: SelectorConfig<S>,
            action: ChildStateScope.(S) -> Unit
    ): Disposable {
        return SubscribeUtils.subscribe(this, model, config, action)
    }

    override fun <S : JediState, A> selectSubscribe(
            model: JediViewModel<S>,
            prop1: StateSelector<S, out A>,
            config: SelectorConfig<Selected<A>>,
            action: ChildStateScope.(A) -> Unit
    ): Disposable {
        return SubscribeUtils.selectSubscribe(this, model, prop1, config, action)
    }

    override fun <S : JediState, A, B> selectSubscribe(
            model: JediViewModel<S>,
            prop1: StateSelector<S, out A>,
            prop2: StateSelector<S, out B>,
            config: SelectorConfig<Tuple2<A, B>>,
            action: Action3<in ChildStateScope, in A, in B, Unit>
    ): Disposable {
        return SubscribeUtils.selectSubscribe(this, model, prop1, prop2, config, action)
    }

    override fun <S : JediState, T> asyncSubscribe(
            model: JediViewModel<S>,
            prop: StateSelector<S, out Async<out T>>,
            config: SelectorConfig<Selected<Async<T>>>,
            onError: ChildStateScope.(Throwable) -> Unit,
            onLoading: ChildStateScope.() -> Unit,
            onSuccess: ChildStateScope.(T) -> Unit
    ): Disposable {
        return SubscribeUtils.asyncSubscribe(this, model, prop, config, onError, onLoading, onSuccess)
    }

    override fun <S : JediState, A, B, C> selectSubscribe(
            model: JediViewModel<S>,
            prop1: StateSelector<S, out A>,
            prop2: StateSelector<S, out B>,
            prop3: StateSelector<S, out C>,
            config: SelectorConfig<Tuple3<A, B, C>>,
            action: Action4<in ChildStateScope, in A, in B, in C, Unit>
    ): Disposable {
        return SubscribeUtils.selectSubscribe(this, model, prop1, prop2, prop3, config, action)
    }

    override fun <S : JediState, A, B, C, D> selectSubscribe(
            model: JediViewModel<S>,
            prop1: StateSelector<S, out A>,
            prop2: StateSelector<S, out B>,
            prop3: StateSelector<S, out C>,
            prop4: StateSelector<S, out D>,
            config: SelectorConfig<Tuple4<A, B, C, D>>,
            action: Action5<in ChildStateScope, in A, in B, in C, in D, Unit>
    ): Disposable {
        return SubscribeUtils.selectSubscribe(this, model, prop1, prop2, prop3, prop4, config, action)
    }

    override fun <S : JediState, A, B, C, D, E> selectSubscribe(
            model: JediViewModel<S>,
            prop1: StateSelector<S, out A>,
            prop2: StateSelector<S, out B>,
            prop3: StateSelector<S, out C>,
            prop4: StateSelector<S, out D>,
            prop5: StateSelector<S, out E>,
            config: SelectorConfig<Tuple5<A, B, C, D, E>>,
            action: Action6<in ChildStateScope, in A, in B, in C, in D, in E, Unit>
    ): Disposable {
        return SubscribeUtils.selectSubscribe(this, model, prop1, prop2, prop3, prop4, prop5, config, action)
    }

    fun showLoadingState() {
        divider.background = ColorDrawable(DarkModeChecker.resolveColor(R.attr.no, itemView.context))
        ViewUtils.setVisibility(8, layout)
        HandlerHook.viewPostDelay(spinner, ARunnableS136S0100000_40_I1(this, 45), 300L)
        ViewUtils.applyVisibility(0, imageView)
        textView.text = itemView.context.getText(R.string.bg9)
    }

    fun refreshNameHint() {
        TextBuilder().builder
            .append(EditTextUtils.getText(editText, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOehe9HP2DaCvshZtcIMeggwCuwxXF02/i1xHlZ+1r1+BXRZXXefIJZIkZTh3hl1mAm7FQ==", null)).length.toString())
            .append(if (ExperimentHelper.isRtl()) "\u200f\\" else "\u200e/")
            .append(maxLength.toString()).apply {
                if (EditTextUtils.getText(editText, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOehe9HP2DaCvshZtcIMeggwCuwxXF02/i1xHlZ+1r1+BXRZXXefIJZIkZTh3hl1mAm7FQ==", null)).length > maxLength) {
                    // Colour the counter part ("count" plus separator) when the name is too long
                    val span = ForegroundColorSpan(DarkModeChecker.resolveColor(R.attr.a0f, itemView.context))
                    val end = EditTextUtils.getText(editText, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOehe9HP2DaCvshZtcIMeggwCuwxXF02/i1xHlZ+1r1+BXRZXXefIJZIkZTh3hl1mAm7FQ==", null)).length.toString().length + 1
                    runCatching {
                        setSpan(
                            span,
                            0,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    tuxTextView.setText(this)
                    ViewUtils.setVisibility(0, layout)
                    textView.text = itemView.context.getText(R.string.qoq)
                    divider.background =
                            ColorDrawable(DarkModeChecker.resolveColor(R.attr.a0f, itemView.context))
                    notifyControl(false)
                } else {
                    tuxTextView.setText(this)
                }

            }

    }

    fun refreshCheckedState() {
        if (item.isEditing) {
            item.playListName = EditTextUtils.getInputText(
                itemView.findViewById<InputTextView>(R.id.fv2),
                EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOehe9HP2DaCvshZtcIMeggwCuwxXF02/i1xHlZ+1r14HX9PemagINiZPaJqECxxEw==", null)
            ).toString()
            control?.updateItemState(
                MixFeedItemState(
                    itemView.findViewById<CompoundButton>(R.id.fux).isChecked,
                    item.playListName
                )
            )
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        maxLength = 25
        syncLock = app.ui.SyncLock(1000L, 100L, NameSyncCallback(this))

        editText = itemView.findViewById(R.id.fv2)
        tuxTextView = itemView.findViewById(R.id.fv7)
        divider = itemView.findViewById(R.id.fv8)
        layout = itemView.findViewById(R.id.fv6)
        spinner = itemView.findViewById(R.id.fv_)
        imageView = itemView.findViewById(R.id.fv1)
        textView = itemView.findViewById(R.id.fv5)

        editText.addTextChangedListener(NameTextWatcher(this))
        refreshNameHint()

        showLoadingState()

        vm.asyncSubscribe(
            EditNameTextProperty.INSTANCE,
            onError = AwS574S0100000_40_I1(this, 189),
            onLoading = AFwS166S0000000_40_I1.`get$arr$`(550),
            onSuccess = AwS574S0100000_40_I1(this, 190)
        )

        ViewUtils.applyVisibility(0, imageView)
        ViewUtils.setOnClickListener(imageView, ACListenerS167S0100000_40_I1(this, 15))

    }

    fun notifyControl(canTap: Boolean) {
        control?.updateVisibility(MixFeedItemVisibility(canTap))
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(
            ViewUtils.getLayoutInflater(parent.context),
            R.layout.dtg,
            parent,
            false
        )
    }

    override fun onBindItemView(bindData: app.ui.MixFeedItem) {
        item = bindData

        itemView.findViewById<CompoundButton>(R.id.fux).isChecked = bindData.isChecked
        ViewUtils.setViewVisibility(if (bindData.isChecked) 0 else 8, itemView.findViewById<View>(R.id.pxo))
        val checked = bindData.isChecked
        HandlerHook.viewPostDelay(
            editText,
            ARunnableS17S0110000_15_I1(this, checked, 2),
            300L
        )
        notifyControl(bindData.isEditing)
        refreshCheckedState()
        itemView.findViewById<AppCompatImageView>(R.id.fv9).setBackgroundResource(R.drawable.crh)


        ViewUtils.setCheckClickListener(
            itemView.findViewById<CheckableView>(R.id.fux),
            ACListenerS117S0200000_36_I1(bindData, this, 10)
        )
        ViewUtils.setClickListener(ACListenerS117S0200000_36_I1(bindData, this, 11), itemView)
    }

    override val receiver: Receiver
        get() = this
    override val receiverHolder: ReceiverHolder2<ChildStateScope>
        get() = this
    override val lifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this
    override val lifecycleOwner: LifecycleOwner
        get() = this
}
