/*
 * Shows and hides a delayed guide overlay on a post-mode detail page, and exposes itself as the
 * page's IPhotoFloatGuideAbility. An observer added in init registers the component with
 * AbilityLocator under the host fragment's scope on create, and removes it on destroy. showGuide
 * posts a delayed task that inflates a ViewStub; hideGuide cancels any pending task, then hides
 * the inflated views with or without a fade. The rest implements ViewModelHost: the component
 * stands in as its own lifecycle owner and receiver, borrows the host's lifecycle, and passes
 * every subscription to SubscribeHelper.
 */
package com.ss.android.ugc.aweme.ui.view

import android.view.View
import android.view.ViewStub
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.keva.Keva
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ability.IPhotoFloatGuideAbility
import com.ss.android.ugc.aweme.ability.IPhotoNestHeaderAbility
import app.ui.ActualReceiver
import app.ui.AbilityLocator
import app.ui.AsyncValue
import app.ui.FeatureFlags52
import app.ui.FragmentUtils2
import app.ui.GuideHelper
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LifecycleOwnerHolder
import app.ui.LottieAnimView
import app.ui.PhotoModeExperimentHolder
import app.ui.PostModeDetailDelegate
import app.ui.ReceiverHolder
import app.ui.SixArgFunction
import app.ui.StateSelector
import app.ui.SubscribeConfig2
import app.ui.SubscribeHelper
import app.ui.Subscription2
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import app.ui.Tuple52
import app.ui.ViewModelHost
import app.ui.ViewState
import app.ui.ViewUtils
import X._02qe
import X._02qf
import X._02qg
import online.lihon.tiktok.R

class PostModeGuideComponent(
    val host: PostModeDetailDelegate
) : ViewModelHost, IPhotoFloatGuideAbility {

    var keva: Keva? = null
    var nestHeaderAbility: IPhotoNestHeaderAbility? = null

    // Guide view references
    var guideStub: ViewStub? = null
    /**
     * Set by the delayed task from showGuide and null until that task runs; hideGuide checks it
     * before touching any view.
     */
    var guideView: View? = null
    var guideAnimationView: LottieAnimView? = null
    var guideTextView: TuxTextView? = null

    var guideHelper: GuideHelper? = null
    /**
     * Pending inflate task from showGuide, kept so that hideGuide can remove it from the root
     * view's queue before it runs.
     */
    var showGuideTask: Runnable? = null
    /**
     * Removed from the root view's queue and cleared by hideGuide, together with showGuideTask.
     */
    var hideGuideTask: Runnable? = null

    /**
     * Read once at construction; a negative value makes resolveNestHeaderAbility use the lazy
     * lookup below instead of its own cached lookup.
     */
    val mode: Int = FeatureFlags52.value
    // Only created when mode < 0
    val nestHeaderLazy: LazyValue<*>? = if (mode < 0) {
        // The lookup runs inside LazyFactory.create and yields null when host.fragment is null at
        // that moment.
        LazyFactory.create {
            host.fragment?.let {
                AbilityLocator.find(FragmentUtils2.scopeOf(it, null), IPhotoNestHeaderAbility::class.java, null)
            }
        }
    } else null
    val floatGuideLazy: LazyValue<*>? = if (mode < 0) {
        LazyFactory.create { IPhotoFloatGuideAbility::class.java }
    } else null

    init {

        // Registers this component as the fragment's float guide ability while the host lives
        host.lifecycle.addObserver(object : DefaultLifecycleObserver, GenericLifecycleObserver {
            // Registers this component under the fragment's scope only if host.fragment is
            // non-null at create time.
            override fun onCreate(owner: LifecycleOwner) {
                val fragment = host.fragment
                if (fragment != null) {
                    AbilityLocator.register(
                        FragmentUtils2.scopeOf(fragment, null),
                        this@PostModeGuideComponent,
                        IPhotoFloatGuideAbility::class.java,
                        null,
                        null
                    )
                }
            }

            // Unregisters the ability type under the same scope; no unregister call is made if
            // host.fragment is null by now.
            override fun onDestroy(owner: LifecycleOwner) {
                val fragment = host.fragment
                if (fragment != null) {
                    AbilityLocator.unregister(
                        FragmentUtils2.scopeOf(fragment, null),
                        IPhotoFloatGuideAbility::class.java,
                        null
                    )
                }
            }

            // Does nothing, so all registration work sits in onCreate and onDestroy.
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
        })
    }

    /**
     * Resolves the nest header ability, lazily when mode < 0, otherwise from the host fragment (cached).
     */
    fun resolveNestHeaderAbility(): IPhotoNestHeaderAbility? {
        // nestHeaderLazy is created exactly when mode < 0, and both are fixed at construction, so
        // the !! cannot fail here.
        if (mode < 0) return nestHeaderLazy!!.value as IPhotoNestHeaderAbility?
        if (nestHeaderAbility == null) {
            // The first non-null result is cached. A null result (no fragment, or no ability
            // found) is not stored, so the lookup runs again on the next call.
            nestHeaderAbility = host.fragment?.let {
                AbilityLocator.find(FragmentUtils2.scopeOf(it, null), IPhotoNestHeaderAbility::class.java, null)
            }
        }
        return nestHeaderAbility
    }

    // ========================================================================
    // Guide display/dismiss
    // ========================================================================

    override fun showGuide() {
        // Returns without scheduling anything when there is no detail root, no aweme, or
        // shouldShowDigGuide() is false.
        val root = host.detailRoot ?: return
        host.aweme ?: return
        if (!host.shouldShowDigGuide()) return
        guideStub = root.findViewById(R.id.g6h)
        // The stub is inflated only when the delayed task runs, so guideView stays null until
        // then.
        val task = Runnable { guideView = guideStub?.inflate() }
        // The delay comes from the experiment model's guideDelay. Posting through the root lets
        // hideGuide remove the task with the same view.
        HandlerHook.viewPostDelay(root, task, PhotoModeExperimentHolder.getExperimentModel().guideDelay)
        showGuideTask = task
    }

    override fun dismissGuide(animated: Boolean) {
        hideGuide(animated)
    }

    /**
     * Pending tasks are cancelled first, so a delayed inflate cannot bring the guide back after a
     * dismiss.
     */
    fun hideGuide(animated: Boolean) {
        val root = host.detailRoot
        showGuideTask?.let { if (root != null) HandlerHook.viewRemoveCallbacks(root, it) }
        showGuideTask = null
        hideGuideTask?.let { if (root != null) HandlerHook.viewRemoveCallbacks(root, it) }
        hideGuideTask = null

        // There is nothing to hide if the stub was never inflated or the view is already GONE.
        val view = guideView ?: return
        if (view.visibility == View.GONE) return

        // The Lottie animation is stopped and its reference dropped, so a later hide skips it; the
        // text view reference is kept.
        guideAnimationView?.cancelAnimation()
        guideAnimationView?.let {
            ViewUtils.setAnimationVisibility(it, 4)
        }
        guideAnimationView = null
        guideTextView?.let {
            ViewUtils.setTextVisibility(it, 4)
        }

        // When animated, alpha fades to 0 over 200 ms and the final visibility is set only in the
        // end action, so the view stays in layout during the fade. For example, dismissGuide(true)
        // takes 200 ms, while dismissGuide(false) applies at once.
        if (animated) {
            view.animate()
                .alpha(0f)
                .setDuration(200L)
                .withEndAction { ViewUtils.setVisibility(8, view) }
                .start()
        } else {
            ViewUtils.setVisibility(8, view)
        }
    }

    // ========================================================================
    // ViewModelHost + ActualReceiver
    // ========================================================================

    override val actualReceiver: ActualReceiver get() = this

    /**
     * The component is its own lifecycle owner, receiver, and holder of both. Because getLifecycle
     * returns host.lifecycle, anything bound to this owner sees the host page's lifecycle states.
     */
    override fun getActualLifecycleOwner(): LifecycleOwner {
        return this
    }

    /**
     * No separate host owner is offered, and getReceiverForHostVM also returns null.
     */
    override fun getHostLifecycleOwner(): LifecycleOwner? {
        return null
    }

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder = this

    override fun getLifecycle(): Lifecycle {
        return host.lifecycle
    }

    override val ownLifecycleOwner: LifecycleOwner get() = this

    override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver> = this

    override fun getReceiverForHostVM(): ActualReceiver? = null

    /**
     * Returns true for the default uniqueness setting; how that setting is used is left to the
     * subscribe helpers.
     */
    override fun getUniqueOnlyDefault() = true

    /**
     * Each selectSubscribe overload only forwards to the SubscribeHelper function for its selector
     * count, passing this component as the host. Each subscriber's first parameter is typed
     * ActualReceiver.
     */
    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        prop2: StateSelector<S, B>,
        prop3: StateSelector<S, C>,
        prop4: StateSelector<S, D>,
        prop5: StateSelector<S, E>,
        config: SubscribeConfig2<Tuple52<A, B, C, D, E>>,
        onError: (Throwable) -> Unit,
        subscriber: SixArgFunction<ActualReceiver, A, B, C, D, E, Unit>
    ): Subscription2 =
        SubscribeHelper.selectSubscribe5(
            this,
            viewModel,
            prop1,
            prop2,
            prop3,
            prop4,
            prop5,
            config,
            onError,
            subscriber
        )

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        prop2: StateSelector<S, B>,
        prop3: StateSelector<S, C>,
        prop4: StateSelector<S, D>,
        config: SubscribeConfig2<Tuple4<A, B, C, D>>,
        onError: (Throwable) -> Unit,
        subscriber: _02qg<ActualReceiver, A, B, C, D, Unit>
    ): Subscription2 =
        SubscribeHelper.selectSubscribe4(
            this,
            viewModel,
            prop1,
            prop2,
            prop3,
            prop4,
            config,
            onError,
            subscriber
        )

    override fun <S : ViewState, A, B, C> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        prop2: StateSelector<S, B>,
        prop3: StateSelector<S, C>,
        config: SubscribeConfig2<Tuple3<A, B, C>>,
        onError: (Throwable) -> Unit,
        subscriber: _02qf<ActualReceiver, A, B, C, Unit>
    ): Subscription2 = SubscribeHelper.selectSubscribe3(
        this,
        viewModel,
        prop1,
        prop2,
        prop3,
        config,
        onError,
        subscriber
    )

    override fun <S : ViewState, A, B> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        prop2: StateSelector<S, B>,
        config: SubscribeConfig2<Tuple2<A, B>>,
        onError: (Throwable) -> Unit,
        subscriber: _02qe<ActualReceiver, A, B, Unit>
    ): Subscription2 {
        // Unlike the other helpers, selectSubscribe2 takes the view model before the host and the
        // two selectors last; keep this argument order when editing.
        return SubscribeHelper.selectSubscribe2(
            viewModel,
            this,
            config,
            onError,
            subscriber,
            prop1,
            prop2
        )
    }

    /**
     * Forwards to selectSubscribeOnAsync, whose config is typed over AsyncValue of the selected
     * value.
     */
    override fun <S : ViewState, A> selectSubscribeOnAsync(
        viewModel: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        config: SubscribeConfig2<AsyncValue<A>>,
        onError: (Throwable) -> Unit,
        subscriber: (ActualReceiver, A) -> Unit
    ): Subscription2 = SubscribeHelper.selectSubscribeOnAsync(
        this,
        viewModel,
        prop1,
        config,
        onError,
        subscriber
    )

    /**
     * Has the same parameter types as selectSubscribeOnAsync but forwards to selectSubscribe1
     * instead.
     */
    override fun <S : ViewState, A> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        config: SubscribeConfig2<AsyncValue<A>>,
        onError: (Throwable) -> Unit,
        subscriber: (ActualReceiver, A) -> Unit
    ): Subscription2 = SubscribeHelper.selectSubscribe1(
        this,
        viewModel,
        prop1,
        config,
        onError,
        subscriber
    )

    /**
     * Subscribes to the whole state S with no selector, again through SubscribeHelper with this
     * component as the host.
     */
    override fun <S : ViewState> subscribe(
        viewModel: AssemViewModel<S>,
        config: SubscribeConfig2<S>,
        onError: (Throwable) -> Unit,
        subscriber: (ActualReceiver, S) -> Unit
    ): Subscription2 = SubscribeHelper.subscribe(
        this,
        viewModel,
        config,
        onError,
        subscriber
    )
}
