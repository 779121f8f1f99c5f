/*
 * Attaches a GestureDetector to the host's touch view and keeps the state its gesture listener
 * reads. lazyMode is fixed at construction and chooses how the screen top and the abilities are
 * cached: when negative, through Lazy delegates built here, otherwise through nullable fields
 * filled on first read. Property initializers and the init block run in declaration order, so the
 * delegates and the detector exist before the touch listener and LiveData observers are
 * registered. The class is its own lifecycle owner and receiver, uses the host's lifecycle, and
 * passes every subscribe overload on to AssemEventBinder with itself as receiver.
 */
package app.ui

import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.callbacks.ControllerObserver
import app.callbacks.ControllerTouchListener
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.ability.IPhotoFloatGuideAbility
import com.ss.android.ugc.aweme.ability.IPhotoNestHeaderAbility
import com.ss.android.ugc.aweme.viewmodel.PostDiggViewModel
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * PostMode 触摸控制器。处理长按与双击手势。
 */
@ReceiverComponent
class PostModeTouchController(
    val host: PostModeModel,
    val viewModel: PostDiggViewModel
) : ItemDisplayAware {

    /**
     * Read once, so one controller never mixes the lazy delegates with the nullable caches.
     */
    val lazyMode = FeatureFlags9.LAZY_MODE

    /**
     * Used only when lazyMode is not negative.
     */
    var screenTopCache: Int? = null

    /**
     * Both paths keep the first measurement, so later moves of the container are not seen. If the
     * container is missing, loc stays [0, 0] and 0 is cached as the top.
     */
    val screenTop: Int get() {
        if (lazyMode < 0) return lazyScreenTop!!.value
        screenTopCache?.let { return it }
        val loc = IntArray(2)
        (getContainerView() as? View)?.getLocationOnScreen(loc)
        val top = loc[1]
        screenTopCache = top
        return top
    }

    /**
     * Returns null when the host has no root container.
     */
    fun getContainerView(): ContainerLayout? {
        return host.rootContainer as ContainerLayout?
    }

    // 仅在 lazyMode < 0 时创建
    val lazyScreenTop: Lazy<Int>? = if (lazyMode < 0) lazy(LazyThreadSafetyMode.NONE) {
        val loc = IntArray(2)
        (getContainerView() as? View)?.getLocationOnScreen(loc)
        loc[1]
    } else null

    var nestHeaderAbility: IPhotoNestHeaderAbility? = null
    /**
     * The lookup result is stored even when null, but a null cache looks up again on the next
     * read, so only a found ability stops further lookups.
     */
    val nestedHeaderAbility: IPhotoNestHeaderAbility? get() {
        if (lazyMode < 0) return lazyNestHeaderAbility!!.value
        nestHeaderAbility?.let { return it }
        return (host.getFragment())?.let { frag ->
            AbilityLocator.locate(FragmentUtils.findHost(frag, null), IPhotoNestHeaderAbility::class.java, null).also { nestHeaderAbility = it }
        }
    }

    val lazyNestHeaderAbility: Lazy<IPhotoNestHeaderAbility?>? = if (lazyMode < 0) lazy(LazyThreadSafetyMode.NONE) {
        (host.getFragment())?.let { frag ->
            AbilityLocator.locate(FragmentUtils.findHost(frag, null), IPhotoNestHeaderAbility::class.java, null)
        }
    } else null

    /**
     * Filled by the gesture listener on long press when lazyMode is not negative.
     */
    var floatGuideAbility: IPhotoFloatGuideAbility? = null
    val lazyFloatGuideAbility: Lazy<IPhotoFloatGuideAbility?>? = if (lazyMode < 0) lazy(LazyThreadSafetyMode.NONE) {
        (host.getFragment())?.let { frag ->
            AbilityLocator.locate(FragmentUtils.findHost(frag, null), IPhotoFloatGuideAbility::class.java, null)
        }
    } else null

    companion object {
        @JvmStatic
        fun isTouchInside(from: View?, parental: View, last: MotionEvent): Boolean {
            from ?: return false
            if (from.visibility != View.VISIBLE) return false
            val from2 = Rect()
            from.getGlobalVisibleRect(from2)
            val point = IntArray(2)
            parental.getLocationOnScreen(point)
            return from2.contains((last.x + point[0]).toInt(), (last.y + point[1]).toInt())
        }
    }

    /**
     * Declared before the init block, so the detector exists when the touch listener is attached.
     */
    val gestureDetector: GestureDetector = GestureDetector(
        host.activity,
        PostModeGestureListener(this)
    )

    init {
        // No touch listener is attached when the host has no touch view.
        host.getTouchView()?.setOnTouchListener(ControllerTouchListener(this, 9))

        // Observed only when the host provides this LiveData; observers are tied to this owner,
        // whose lifecycle is the host's.
        host.pageViewModel.secondaryEntranceShown?.observe(this, ControllerObserver(this, 43))

        host.pageViewModel.stateLiveData.observe(this, ControllerObserver(this, 44))
    }

    /**
     * Each owner, holder and receiver role resolves to this controller itself.
     */
    override val actualLifecycleOwner: LifecycleOwner get() = this

    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder get() = this

    override val actualReceiver: AssemReceiver get() = this

    override val actualReceiverHolder: ReceiverHolder<AssemReceiver> get() = this

    override val hostLifecycleOwner: LifecycleOwner? get() = null

    /**
     * Because the host's lifecycle is used, LiveData removes these observers when the host is
     * destroyed.
     */
    override val lifecycle: Lifecycle get() = host.lifecycle

    override val ownLifecycleOwner: LifecycleOwner get() = this

    override val receiverForHostVM: AssemReceiver? get() = null

    override val uniqueOnlyDefault: Boolean get() = true

    /**
     * The overloads differ only in how many state properties they select, and each forwards
     * unchanged to the matching AssemEventBinder call.
     */
    override fun <S : ViewModelState, A, B, C, D, E> selectSubscribe(
        assemViewModel: AssemViewModel<S>,
        prop1: FlowScope<S, out A>,
        prop2: FlowScope<S, out B>,
        prop3: FlowScope<S, out C>,
        prop4: FlowScope<S, out D>,
        prop5: FlowScope<S, out E>,
        config: MainScheduler<Quint<A, B, C, D, E>>,
        lineadAction: Function1<Throwable, Unit>?,
        lineadAction1: LineadAction65<AssemReceiver, A, B, C, D, E, Unit>
    ): SubscriptionHandle = AssemEventBinder.subscribeSixArgs(this, assemViewModel, prop1, prop2, prop3, prop4, prop5, config, lineadAction, lineadAction1)

    override fun <S : ViewModelState, A, B, C, D> selectSubscribe(
        assemViewModel: AssemViewModel<S>,
        prop1: FlowScope<S, out A>,
        prop2: FlowScope<S, out B>,
        prop3: FlowScope<S, out C>,
        prop4: FlowScope<S, out D>,
        config: MainScheduler<Quad<A, B, C, D>>,
        lineadAction: Function1<Throwable, Unit>?,
        lineadAction1: LineadAction54<AssemReceiver, A, B, C, D, Unit>?
    ): SubscriptionHandle = AssemEventBinder.subscribeFiveArgs(this, assemViewModel, prop1, prop2, prop3, prop4, config, lineadAction, lineadAction1)

    override fun <S : ViewModelState, A, B, C> selectSubscribe(
        assemViewModel: AssemViewModel<S>,
        prop1: FlowScope<S, out A>,
        prop2: FlowScope<S, out B>,
        prop3: FlowScope<S, out C>,
        config: MainScheduler<Triple2<A, B, C>>,
        lineadAction: Function1<Throwable, Unit>?,
        lineadAction1: LineadAction43<AssemReceiver, A, B, C, Unit>?
    ): SubscriptionHandle = AssemEventBinder.subscribeFourArgs(this, assemViewModel, prop1, prop2, prop3, config, lineadAction, lineadAction1)

    /**
     * This binder call takes its arguments in a different order, with the view model first and the
     * properties last.
     */
    override fun <S : ViewModelState, A, B> selectSubscribe(
        assemViewModel: AssemViewModel<S>,
        prop1: FlowScope<S, out A>,
        prop2: FlowScope<S, out B>,
        config: MainScheduler<Pair2<A, B>>,
        lineadAction: Function1<Throwable, Unit>?,
        lineadAction1: LineadAction32<AssemReceiver, A, B, Unit>?
    ): SubscriptionHandle = AssemEventBinder.subscribeThreeArgs(assemViewModel, this, config, lineadAction, lineadAction1, prop1, prop2)

    override fun <S : ViewModelState, A> selectSubscribe(
        assemViewModel: AssemViewModel<S>,
        prop1: FlowScope<S, out A>,
        config: MainScheduler<AsyncResult<A>>,
        lineadAction: Function1<Throwable, Unit>?,
        function2: Function2<AssemReceiver, A, Unit>?
    ): SubscriptionHandle = AssemEventBinder.subscribeAsync(this, assemViewModel, prop1, config, lineadAction, function2)

    override fun <S : ViewModelState, A> selectSubscribeOnAsync(
        assemViewModel: AssemViewModel<S>,
        prop1: FlowScope<S, out A>,
        config: MainScheduler<AsyncResult<A>>,
        lineadAction: Function1<Throwable, Unit>?,
        lineadAction1: Function2<AssemReceiver, A, Unit>?
    ): SubscriptionHandle = AssemEventBinder.subscribeOnAsync(this, assemViewModel, prop1, config, lineadAction, lineadAction1)

    /**
     * Subscribes to the whole state rather than to selected properties.
     */
    override fun <S : ViewModelState> subscribe(
        assemViewModel: AssemViewModel<S>,
        config: MainScheduler<S>,
        lineadAction: Function1<Throwable, Unit>?,
        lineadAction1: Function2<AssemReceiver, S, Unit>
    ): SubscriptionHandle = AssemEventBinder.subscribeState(this, assemViewModel, config, lineadAction, lineadAction1)
}
