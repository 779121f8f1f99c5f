package com.ss.android.ugc.aweme.story.feed.immersive.gallery

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.animation.addListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.foundation.fragment.BaseFragment
import common.Action3
import common.Action4
import common.Action5
import common.Action6
import app.ui.ActivityBinder
import common.ActivityHost
import common.ActivityScope
import app.ui.ActualReceiver
import app.ui.AssemVMFactory
import app.ui.AssemVMLazyFactory
import common.AttrResolver
import common.FragmentHostOwnerProducer
import common.FragmentHostReceiverProducer
import common.FragmentOwnerProducer
import common.FragmentReceiverProducer
import common.FragmentScope
import common.FragmentStoreOwnerProducer
import common.GalleryInitializer
import common.GalleryStateKey
import common.InterpolatorFactory
import common.KeyedScope
import common.LayoutObserver
import app.ui.LifecycleBinder
import app.ui.LifecycleOwnerHolder
import common.ReceiverHolder
import app.ui.StateSelector
import app.ui.SubscribeHelper
import common.Subscription
import common.SubscriptionConfig
import common.Tuple1
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import common.Tuple5
import app.ui.ViewModelHost
import app.ui.ViewModelStoreProvider
import app.ui.ViewState
import common.ViewUtils
import common.ViewerInitializer
import common.ViewerStateKey
import kotlin.jvm.internal.AFwS196S0000000_26_I1
import kotlin.jvm.internal.AwS452S0200000_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1
import lambdas.ObjectLambdas
import online.lihon.tiktok.R

class StoryViewerListFragment : BaseFragment(), ViewModelHost {
    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjY4Jj0qZiMpLCt9ISghHELIOSLD0gITMpZygyJCkpOzZ9GzEjOzYFISA7LD0fITY4Dz0yLygpJzs="
    }

    @JvmField
    var canAnimate: Boolean = false

    @JvmField
    var isAnimating = false

    // Scope dispatch of the view-model lazy; the scope here is always the fragment scope
    private val galleryListVM: StoryGalleryListViewModel by run {
        val scope: Any = FragmentScope
        val viewModelClass = StoryGalleryListViewModel::class
        val keyFactory = ObjectLambdas(viewModelClass, 199)
        val initializer = GalleryInitializer
        if (scope == FragmentScope) {
            AssemVMLazy(
                AssemVMFactory.resolveClass(this, viewModelClass), keyFactory, ViewModelStoreProvider(),
                FragmentOwnerProducer(this, true), FragmentReceiverProducer(this, true),
                ObjectLambdas(this, 200), initializer, FragmentHostOwnerProducer(this, true),
                FragmentHostReceiverProducer(this, true), FragmentStoreOwnerProducer(this, true)
            )
        } else if (scope is KeyedScope) {
            AssemVMLazyFactory.create(
                this, scope, AssemVMFactory.resolveClass(this, viewModelClass), keyFactory,
                ObjectLambdas(this, 201), initializer, null, null, null
            )
        } else {
            if (scope != ActivityScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemVMFactory.resolveClass(this, viewModelClass), keyFactory, ViewModelStoreProvider(),
                AssemVMFactory.activityOwnerProducer(this), AssemVMFactory.activityReceiverProducer(this),
                ObjectLambdas(this, 202), initializer, FragmentHostOwnerProducer(this, false),
                FragmentHostReceiverProducer(this, false), FragmentStoreOwnerProducer(this, false)
            )
        }
    }

    val viewListVM: StoryViewerListViewModel by run {
        val scope: Any = FragmentScope
        val viewModelClass = StoryViewerListViewModel::class
        val keyFactory = ObjectLambdas(viewModelClass, 203)
        val initializer = ViewerInitializer
        if (scope == FragmentScope) {
            AssemVMLazy(
                AssemVMFactory.resolveClass(this, viewModelClass), keyFactory, ViewModelStoreProvider(),
                FragmentOwnerProducer(this, true), FragmentReceiverProducer(this, true),
                ObjectLambdas(this, 204), initializer, FragmentHostOwnerProducer(this, true),
                FragmentHostReceiverProducer(this, true), FragmentStoreOwnerProducer(this, true)
            )
        } else if (scope is KeyedScope) {
            AssemVMLazyFactory.create(
                this, scope, AssemVMFactory.resolveClass(this, viewModelClass), keyFactory,
                ObjectLambdas(this, 205), initializer, null, null, null
            )
        } else {
            if (scope != ActivityScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemVMFactory.resolveClass(this, viewModelClass), keyFactory, ViewModelStoreProvider(),
                AssemVMFactory.activityOwnerProducer(this), AssemVMFactory.activityReceiverProducer(this),
                ObjectLambdas(this, 198), initializer, FragmentHostOwnerProducer(this, false),
                FragmentHostReceiverProducer(this, false), FragmentStoreOwnerProducer(this, false)
            )
        }
    }

    // Animates the view from startSize to endSize; ignored while an animation is already running
    fun animateViewSize(view: View, startSize: Int, endSize: Int, onEnd: () -> Unit) {
        if (isAnimating) return
        isAnimating = true
        ValueAnimator.ofInt(startSize, endSize).apply {
            duration = 250
            interpolator = InterpolatorFactory.decelerate()
            addUpdateListener { animation ->
                view.layoutParams.width = animation.animatedValue as Int
                view.layoutParams.height = animation.animatedValue as Int
                view.requestLayout()
            }
            addListener(onEnd = {
                onEnd.invoke()
            })
            addListener(onEnd = {
                isAnimating = false
            })
            start()
        }
    }

    override fun getActualLifecycleOwner(): LifecycleOwner = this

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder = this

    override fun getActualReceiver(): ActualReceiver = this

    override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver> = this

    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getOwnLifecycleOwner(): LifecycleOwner = this

    override fun getReceiverForHostVM(): ActualReceiver? = null

    override fun getUniqueOnlyDefault(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        zS(AFwS196S0000000_26_I1.`get$arr$`(352))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View? = ViewUtils.inflate(inflater, R.layout.fi8, container, false)
        try {
            view?.apply {
                setViewTreeLifecycleOwner(viewLifecycleOwner)
                setViewTreeViewModelStoreOwner(this@StoryViewerListFragment)
                setTag(R.id.view_tree_saved_state_registry_owner, this@StoryViewerListFragment)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        } catch (e: Throwable) {
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        viewListVM.activeStatusPanel?.start()
    }

    override fun onStop() {
        super.onStop()
        viewListVM.activeStatusPanel?.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.bb_)?.let { arrowView ->
            AttrResolver.resolveAttr(R.attr.c3, view.context)?.let { normalIconColor ->
                view.context.getDrawable(R.drawable.a1f)?.let {
                    it.setTint(normalIconColor)
                    arrowView.scaleType = ImageView.ScaleType.FIT_XY
                    arrowView.setImageDrawable(it)
                    ViewUtils.rotate(arrowView, 180f)
                }
            }
        }

        LifecycleBinder.bind(this, false, null, AwS560S0100000_26_I1(this, 293), 3)

        ViewUtils.addOnGlobalLayoutListener(view.viewTreeObserver, LayoutObserver(view, this))
        SubscribeHelper.selectSubscribeDefault(
            this,
            galleryListVM,
            GalleryStateKey,
            null,
            AwS452S0200000_26_I1(view, this, 16),
            6
        )
        SubscribeHelper.selectSubscribeDefault(
            this,
            viewListVM,
            ViewerStateKey,
            null,
            AwS452S0200000_26_I1(view, this, 17),
            6
        )
    }

    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        prop4: StateSelector<S, out D>,
        prop5: StateSelector<S, out E>,
        config: SubscriptionConfig<Tuple5<A, B, C, D, E>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: Action6<in ActualReceiver, in A, in B, in C, in D, in E, Unit>,
    ): Subscription {
        return SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber)
    }

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        prop4: StateSelector<S, out D>,
        config: SubscriptionConfig<Tuple4<A, B, C, D>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: Action5<in ActualReceiver, in A, in B, in C, in D, Unit>,
    ): Subscription {
        return SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, prop4, config, onError, subscriber)
    }

    override fun <S : ViewState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        config: SubscriptionConfig<Tuple3<A, B, C>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: Action4<in ActualReceiver, in A, in B, in C, Unit>,
    ): Subscription {
        return SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, config, onError, subscriber)
    }

    override fun <S : ViewState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        config: SubscriptionConfig<Tuple2<A, B>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: Action3<in ActualReceiver, in A, in B, Unit>,
    ): Subscription {
        return SubscribeHelper.selectSubscribe(model, this, config, onError, subscriber, prop1, prop2)
    }

    override fun <S : ViewState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        config: SubscriptionConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: ActualReceiver.(A) -> Unit,
    ): Subscription {
        return SubscribeHelper.selectSubscribe(this, model, prop1, config, onError, subscriber)
    }

    override fun <S : ViewState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        config: SubscriptionConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: ActualReceiver.(A) -> Unit,
    ): Subscription {
        return SubscribeHelper.selectSubscribeOnAsync(this, model, prop1, config, onError, subscriber)
    }

    override fun <S : ViewState> subscribe(
        model: AssemViewModel<S>,
        config: SubscriptionConfig<S>,
        onError: ((Throwable) -> Unit)?,
        subscriber: ActualReceiver.(S) -> Unit,
    ): Subscription {
        return SubscribeHelper.subscribe(this, model, config, onError, subscriber)
    }
}
