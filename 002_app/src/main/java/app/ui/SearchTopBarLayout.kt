/*
 * Builds the search top bar: a FrameLayout that inflates its layout, wires its header helper and
 * body list, and acts as its own lifecycle owner and subscription receiver for Assem view models.
 * All setup happens in init, in this order: inflate, look up views, hand the header stub to the
 * lazily built HeaderViewHelper, then register subscriptions and listeners. Detaching from the
 * window tears down the header state. Translation and alpha can be set directly or animated over
 * 200 ms.
 */
package app.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.topbar.hub.viewmodel.SearchHubNativeViewModel
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.topbar.viewmodel.SearchTopBarAssemViewModel
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchComponentCenter
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.EntityCardTitle
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.viewmodel.SearchRefreshPredictMobCanShowVM
import kotlin.Unit
import kotlin.jvm.internal.AwS431S0200000_35_I1
import kotlin.jvm.internal.AwS461S0200000_35_I1
import kotlin.jvm.internal.AwS569S0100000_35_I1
import kotlin.jvm.internal.AwS587S0100000_22_I1
import kotlin.jvm.internal.AwS600S0100000_35_I1
import lambdas.AlphaUpdateListener
import lambdas.TopBarObserver
import lambdas.TranslationListener
import online.lihon.tiktok.R

class SearchTopBarLayout(
    context: Context,
    hostFragment: Fragment,
    topBarAssemVM: SearchTopBarAssemViewModel
) :
    FrameLayout(context, null, 0),
    ViewModelHost {

    val hostFragment = hostFragment

    val topBarAssemVM = topBarAssemVM

    var pendingSkip = false

    /**
     * Every assignment refreshes the current header, even when the value is unchanged; with no
     * current header it only stores the value.
     */
    var nullified = false
        set(value) {
            field = value
            headerViewHelper.currentHeader?.refresh()
        }

    /**
     * Null when the fragment has no hub view model; every use below is guarded with a safe call.
     */
    val hubViewModel: SearchHubNativeViewModel? = ViewModelFactory.hubViewModelOf(hostFragment)

    var pendingIndex = -1

    val predictViewModel: SearchRefreshPredictMobCanShowVM =
        TacoFactory.create(hostFragment)

    /**
     * A mode value of 0 returns the host fragment's lifecycle, and any other value returns the
     * app-wide registry; the mode is read again on each call.
     */
    override fun getLifecycle(): Lifecycle {
        return if ((LifecycleModeConfig.mode.getValue() as Number).toInt() == 0) {
            hostFragment.lifecycle
        } else {
            AppLifecycleOwner.instance.getLifecycleRegistry()
        }
    }

    /**
     * Built on first access from the context and this layout; init reads headerViewHelper, so it
     * is built during construction.
     */
    val headerHelperLazy: LazyValue = LazyFactory.lazyOf(AwS431S0200000_35_I1(context, this, 119))

    val headerViewHelper: HeaderViewHelper
        get() = headerHelperLazy.getValue() as HeaderViewHelper

    override fun getOwnLifecycleOwner(): LifecycleOwner {
        getActualLifecycleOwner()
        return this
    }

    override fun getActualLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder {
        return this
    }

    /**
     * There is no host lifecycle owner and no host receiver: both of these lookups return null,
     * while the other owner and receiver lookups resolve to this layout itself.
     */
    override fun getHostLifecycleOwner(): LifecycleOwner? {
        return null
    }

    override fun getReceiverForHostVM(): ActualReceiver? {
        return null
    }

    override fun getActualReceiver(): ActualReceiver {
        return this
    }

    override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver> {
        return this
    }

    override fun getUniqueOnlyDefault(): Boolean {
        return true
    }

    var bodyView: View? = null

    val header: View?
        get() = headerViewHelper.currentHeader?.header()

    /**
     * Order matters: the layout must be inflated before any findViewById, and the stub is given to
     * the helper before any subscription is registered.
     */
    init {
        @Suppress("LeakingThis")
        LayoutInflater2.inflate(context, R.layout.f4m, this, true)

        bodyView = findViewById(R.id.gaf)
        val topBarStub = findViewById<ViewStub>(R.id.k1p)

        val helper = headerViewHelper
        helper.stub = topBarStub

        // Subscribes the helper itself, not this layout, to HeaderEventKeys on the helper's own
        // view model.
        AssemSubscriptions.selectSubscribeDefault(
            helper,
            helper.viewModel,
            HeaderEventKeys.INSTANCE,
            null,
            AwS600S0100000_35_I1(helper, 91),
            6
        )

        // Observed with hostFragment as owner, so it follows the fragment's lifecycle whatever the
        // lifecycle mode; it is skipped when there is no hub.
        hubViewModel?.hubLiveData?.observe(hostFragment, TopBarObserver(this, 100))

        // Not null-checked: a missing R.id.qg1 throws a NullPointerException on the setOnClickItem
        // call below.
        val body = findViewById<SearchRecyclerView>(R.id.qg1)

        body.setOnClickItem(AwS461S0200000_35_I1(this, body, 15))

        // The adapter wiring is skipped silently when the adapter is absent or is not a
        // SearchRecyclerAdapter.
        val itemClickAction = AwS600S0100000_35_I1(this, 96)
        (body.getAdapter() as? SearchRecyclerAdapter)?.let {
            it.onItemClick = itemClickAction
            it.fragment = hostFragment
        }

        // The BodyEventKeys handler captures both this layout and the body list; the
        // PredictEventKeys handler below captures only the body list.
        AssemSubscriptions.selectSubscribeDefault(
            this,
            topBarAssemVM,
            BodyEventKeys.INSTANCE,
            null,
            AwS461S0200000_35_I1(this, body, 14),
            6
        )

        AssemSubscriptions.selectSubscribeDefault(
            this,
            topBarAssemVM,
            PredictEventKeys.INSTANCE,
            null,
            AwS587S0100000_22_I1(body, 103),
            6
        )

        ViewUtils3.onViewReady(this, AwS431S0200000_35_I1(this, body, 120))

        // Created empty and shared only with the AttachListener10 below, which can keep a value in
        // it across attach and detach callbacks.
        val tempRef = ObjectRef<Any?>()

        addOnAttachStateChangeListener(
            AttachListener10(
                this,
                tempRef,
                10
            )
        )

        ViewListenerUtils.register(this, AwS569S0100000_35_I1(this, 535))

        AssemSubscriptions.selectSubscribeDefault(
            this,
            topBarAssemVM,
            PredictStateKeys.INSTANCE,
            null,
            AwS600S0100000_35_I1(this, 95),
            6
        )
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The casts below require headerCache to be a LinkedHashMap whose values are all
        // HeaderController; any other type throws ClassCastException.
        val helper = headerViewHelper
        // The current header is detached and cleared first, so header returns null from here on.
        helper.currentHeader?.detach()
        helper.currentHeader = null
        // Release every cached header before dropping the cache
        for (cached in (helper.headerCache as LinkedHashMap<*, *>).values) {
            (cached as HeaderController).release()
        }
        (helper.headerCache as LinkedHashMap<*, *>).clear()
    }

    public override fun onConfigurationChanged(configuration: Configuration?) {
        super.onConfigurationChanged(configuration)
        // A null configuration is ignored and is not passed to the current header.
        if (configuration == null) {
            return
        }
        headerViewHelper.currentHeader?.onConfigurationChanged(configuration)
    }

    /**
     * Sets the view's translation, then copies the value into the hub's headerOffset so the hub
     * reads the same offset; with no hub, only the view moves.
     */
    fun applyTranslationY(value: Float) {
        ViewUtils2.prepare(this)
        translationY = value
        hubViewModel?.let { it.headerOffset = value }
    }

    /**
     * Animates layout, which may differ from this, from its current translation plus the top bar's
     * tabIndex to f over 200 ms; for example, translationY 10 and tabIndex 2 animate from 12 to f.
     */
    fun animateTranslationY(
        layout: SearchTopBarLayout,
        f: Float?,
        listener: Animator.AnimatorListener
    ) {
        // A null target starts no animation, so listener is never called.
        if (f == null) return
        val currentTranslationY = layout.translationY
        // Looked up through the fragment that owns layout; when no ability is found, the added
        // offset falls back to 0.
        val ability: SearchComponentCenter.TopBarComponent.ISearchTopBarAbility? = AbilityLocator.find(
            FragmentUtils2.ownerOf(
                layout,
                null
            ),
            SearchComponentCenter.TopBarComponent.ISearchTopBarAbility::class.java,
            null
        )
        val start = currentTranslationY + (ability?.tabIndex ?: 0)
        val animator = ValueAnimator.ofFloat(start, f)
        animator.interpolator = InterpolatorFactory.defaultInterpolator()
        animator.duration = 200L
        animator.addUpdateListener(TranslationListener(this, layout, 2))
        animator.addListener(listener)
        animator.start()
    }

    override fun <S : AssemState> subscribe(
        model: AssemViewModel<S>,
        config: SubscriptionConfig<S>?,
        onError: ((Throwable) -> Unit)?,
        onChange: (ActualReceiver, S) -> Unit
    ): Subscription {
        return AssemSubscriptions.subscribe(this, model, config, onError, onChange)
    }

    override fun <S : AssemState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop: StateProperty<S, out A>,
        config: SubscriptionConfig<Tuple1<A>>?,
        onError: ((Throwable) -> Unit)?,
        onChange: (ActualReceiver, A) -> Unit
    ): Subscription {
        return AssemSubscriptions.selectSubscribe(this, model, prop, config, onError, onChange)
    }

    override fun <S : AssemState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop: StateProperty<S, out A>,
        config: SubscriptionConfig<Tuple1<A>>?,
        onError: ((Throwable) -> Unit)?,
        onChange: (ActualReceiver, A) -> Unit
    ): Subscription {
        return AssemSubscriptions.selectSubscribeOnAsync(this, model, prop, config, onError, onChange)
    }

    override fun <S : AssemState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        config: SubscriptionConfig<Tuple2<A, B>>?,
        onError: ((Throwable) -> Unit)?,
        onChange: Callback3<in ActualReceiver, in A, in B, Unit>
    ): Subscription {
        // Unlike the other overloads, this helper takes model before the receiver and the two
        // properties last.
        return AssemSubscriptions.selectSubscribePair(model, this, config, onError, onChange, prop1, prop2)
    }

    override fun <S : AssemState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        config: SubscriptionConfig<Tuple3<A, B, C>>?,
        onError: ((Throwable) -> Unit)?,
        onChange: Callback4<in ActualReceiver, in A, in B, in C, Unit>
    ): Subscription {
        return AssemSubscriptions.selectSubscribeTriple(this, model, prop1, prop2, prop3, config, onError, onChange)
    }

    override fun <S : AssemState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        config: SubscriptionConfig<Tuple4<A, B, C, D>>?,
        onError: ((Throwable) -> Unit)?,
        onChange: Callback5<in ActualReceiver, in A, in B, in C, in D, Unit>
    ): Subscription {
        return AssemSubscriptions.selectSubscribeQuad(
            this, model, prop1, prop2, prop3, prop4, config, onError, onChange
        )
    }

    override fun <S : AssemState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        prop5: StateProperty<S, out E>,
        config: SubscriptionConfig<Tuple5<A, B, C, D, E>>?,
        onError: ((Throwable) -> Unit)?,
        onChange: Callback6<in ActualReceiver, in A, in B, in C, in D, in E, Unit>
    ): Subscription {
        return AssemSubscriptions.selectSubscribeQuint(
            this, model, prop1, prop2, prop3, prop4, prop5, config, onError, onChange
        )
    }

    companion object {

        /**
         * Returns true when the flag is on and the title has removeTagList set, or when the title
         * has the GAME style and a null or empty label list; a null title gives false. For
         * example, flag off, GAME style and no labels gives true, while one label gives false.
         */
        @JvmStatic
        fun EntityCardTitle?.isGameCardTitle(): Boolean {
            // Read before the null check, so the lazy flag is evaluated even for a null title.
            val flagEnabled = TopBarFlagConfig.isEnabledFlag()
            val gameTitle = this ?: return false
            if (flagEnabled && gameTitle.removeTagList) {
                return true
            }
            if (gameTitle.titleStyle == TitleStyle2.GAME.getType()) {
                return gameTitle.labelInfo?.labelList.isNullOrEmpty()
            }
            return false
        }

        @JvmStatic
        fun setViewAlpha(
            newAlpha: Float,
            view: View,
            animate: Boolean
        ) {
            // Exact float comparison: an equal alpha returns early, while any small difference
            // still sets or animates the alpha.
            if (view.alpha == newAlpha) {
                return
            }

            if (!animate) {
                ViewUtils.setAlpha(view, newAlpha)
            } else {
                // Starts from the view's current alpha, for example from 1.0 to 0.3 over 200 ms
                // with the default interpolator.
                val animator = ValueAnimator.ofFloat(view.alpha, newAlpha)
                animator.interpolator = InterpolatorFactory.defaultInterpolator()
                animator.duration = 200L

                val alphaUpdateListener = AlphaUpdateListener(view, 150)
                animator.addUpdateListener(alphaUpdateListener)
                animator.start()
            }
        }
    }
}
