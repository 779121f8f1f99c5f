/*
 * Base list cell that acts as its own lifecycle owner and ViewModel receiver and keeps a private
 * ViewModelStore for the ViewModels it resolves. Activity and fragment lookups go through the
 * parent, and that parent is also returned as the parent lifecycle owner. For CheckoutModule
 * items, binding picks a background from the badge type and horizontal padding from the padding
 * level. The last applied values are cached in view tags, so a recycled view is only restyled when
 * they change. onCreate stamps createTime before calling the onInit hook. Every subscribe overload
 * delegates to SubscribeHelper with the cell as receiver.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.core

import X.AsyncResult
import X.Callback3
import X.Callback4
import X.Callback5
import X.Callback6
import X.CellLifecycleHost
import X.CheckoutModule
import X.DimensionUtils
import X.FeatureFlags9
import X.FragmentFinder
import X.FragmentUtils
import X.HostActivity
import X.HostActivityAbilityAlsoScope
import X.ItemDisplayAware
import X.LifecycleHolder
import X.ListItem
import X.MainScheduler
import X.Pair2
import X.PixelUtils
import X.Quad
import X.Quint
import X.ReceiverHolder
import X.StateProperty
import X.SubscribeHelper
import X.SubscriptionHandle
import X.Triple2
import X.ViewModelReceiver
import X.ViewModelState
import X.applyPadding
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.powerlist.PowerCell
import online.lihon.tiktok.R

/**
 * Every host-level hook (host lifecycle owner, host VM receiver, host context) returns null.
 */
abstract class ECPowerCell<ITEM : ListItem> : PowerCell<ITEM>(), CellLifecycleHost, ItemDisplayAware {

    /**
     * Created on the first getViewModelStore call and reused afterwards. Because it is a public
     * var, a store assigned from outside is used instead.
     */
    var cellViewModelStore: ViewModelStore? = null

    var flagA: Boolean = false
    var flagB: Boolean = false
    var flagC: Boolean = false

    /**
     * Updated only in onCreateItemView, with the time the item view was created.
     */
    var lastBindTime: Long = 0L
    /**
     * Set in onCreate just before onInit runs.
     */
    var createTime: Long = 0L
    var recordTime: Long = 0L

    /**
     * Read once when the cell is constructed. Only a negative value creates activityLazy.
     */
    val featureFlagValue: Int = FeatureFlags9.value

    /**
     * Null unless featureFlagValue is negative; otherwise it yields a new plain Any on first
     * access.
     */
    val activityLazy: Lazy<Any>? = if (featureFlagValue < 0) lazy { Any() } else null

    // Lazily creates the cell's own ViewModelStore
    private val viewModelStoreOwner: ViewModelStoreOwner by lazy {
        // Reads cellViewModelStore on every call, so a new store is made only while that field is
        // null.
        object : ViewModelStoreOwner {
            override fun getViewModelStore(): ViewModelStore {
                return cellViewModelStore ?: ViewModelStore().also { cellViewModelStore = it }
            }
        }
    }

    /**
     * Null when no activity can be found through the parent.
     */
    override fun getActivityScope(): HostActivityAbilityAlsoScope? =
        getActivity()?.let { FragmentUtils.findHostAbility(it, null) }

    override fun getContainerView(): View {
        return itemView
    }

    override fun getCellViewModelStoreOwner(): ViewModelStoreOwner {
        return viewModelStoreOwner
    }

    open fun onInit() {
    }

    /**
     * Resolved from the parent on each call, so it is null while the cell has no parent.
     */
    override fun getActivity(): HostActivity? = parent?.let { FragmentFinder.findActivity(it) }

    override fun getActualLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getActualLifecycleOwnerHolder(): LifecycleHolder {
        return this
    }

    override fun getActualReceiver(): ViewModelReceiver {
        return this
    }

    override fun getActualReceiverHolder(): ReceiverHolder<ViewModelReceiver> {
        return this
    }

    /**
     * Looked up from the parent on every read rather than cached.
     */
    val fragment: Fragment?
        get() = parent?.let { FragmentFinder.findFragment(it) }

    override fun getHostLifecycleOwner(): LifecycleOwner? {
        return null
    }

    override fun getOwnLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getReceiverForHostVM(): ViewModelReceiver? {
        return null
    }

    override fun getUniqueOnlyDefault(): Boolean {
        return true
    }

    override fun getHostContext(): Context? {
        return null
    }

    /**
     * This parent is what the DefaultVMScope and SharedVMScope delegates receive as their parent
     * lifecycle owner.
     */
    override fun getParentLifecycleOwner(): LifecycleOwner? {
        return parent
    }

    override fun isSkippable(): Boolean {
        return false
    }

    override fun onBindItemView(item: ITEM) {
        super.onBindItemView(item)

        // Only CheckoutModule items get the badge background and padding; other items get just the
        // base binding.
        if (item is CheckoutModule) {
            // An unknown badge type returns from the whole method, so the padding is left
            // unchanged even if paddingLevel differs.
            val badgeType = item.badgeType
            // Map badge type to a background drawable
            val drawableRes = when (badgeType) {
                1 -> R.drawable.b89
                2 -> R.drawable.b88
                3 -> R.drawable.b86
                4 -> R.drawable.b87
                else -> return // Unknown type: leave the view as is
            }

            // Get previous configuration from tags
            val previousDrawableRes = itemView.getTag(R.id.gs8) as? Int
            val previousPaddingLevel = itemView.getTag(R.id.gs9) as? Int

            // Get padding level configuration
            val paddingLevel = item.paddingLevel

            // Only update if configuration has changed
            val shouldUpdateBackground = drawableRes != previousDrawableRes
            // For example, rebinding badge type 2 with padding level 1 onto a view already showing
            // them matches both tags, and nothing is reapplied.
            val shouldUpdatePadding = paddingLevel != previousPaddingLevel

            if (shouldUpdateBackground) {
                itemView.setBackgroundResource(drawableRes)
                itemView.setTag(R.id.gs8, drawableRes)
            }

            if (shouldUpdatePadding) {
                // Apply horizontal padding based on level
                when (paddingLevel) {
                    1 -> itemView.applyPadding(
                        PixelUtils.toPx(DimensionUtils.dp(8)), 0,
                        PixelUtils.toPx(DimensionUtils.dp(8)), 0
                    )
                    2 -> itemView.applyPadding(0, 0, 0, 0)
                    else -> itemView.applyPadding(
                        PixelUtils.toPx(DimensionUtils.dp(12)), 0,
                        PixelUtils.toPx(DimensionUtils.dp(12)), 0
                    )
                }
                // The level is recorded only after the padding is applied, so the next bind can
                // skip identical work.
                itemView.setTag(R.id.gs9, paddingLevel)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // createTime is set before onInit, so subclass initialization can already read it.
        createTime = System.currentTimeMillis()
        onInit()
    }

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        lastBindTime = System.currentTimeMillis()
        return super.onCreateItemView(parent, viewType)
    }

    override fun <S : ViewModelState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        prop5: StateProperty<S, out E>,
        config: MainScheduler<Quint<A, B, C, D, E>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: Callback6<in ViewModelReceiver, in A, in B, in C, in D, in E, Unit>
    ): SubscriptionHandle {
        // Each selectSubscribe overload forwards to the SubscribeHelper function matching the
        // number of watched properties, with this cell as the receiver.
        return SubscribeHelper.selectSubscribe5(this, model, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber)
    }

    override fun <S : ViewModelState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        config: MainScheduler<Quad<A, B, C, D>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: Callback5<in ViewModelReceiver, in A, in B, in C, in D, Unit>
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe4(this, model, prop1, prop2, prop3, prop4, config, onError, subscriber)
    }

    override fun <S : ViewModelState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        config: MainScheduler<Triple2<A, B, C>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: Callback4<in ViewModelReceiver, in A, in B, in C, Unit>
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe3(this, model, prop1, prop2, prop3, config, onError, subscriber)
    }

    override fun <S : ViewModelState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        config: MainScheduler<Pair2<A, B>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: Callback3<in ViewModelReceiver, in A, in B, Unit>
    ): SubscriptionHandle {
        // This helper takes the model before the cell and the properties last, so the arguments
        // are passed in that order.
        return SubscribeHelper.selectSubscribe2(model, this, config, onError, subscriber, prop1, prop2)
    }

    override fun <S : ViewModelState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        config: MainScheduler<AsyncResult<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ViewModelReceiver, A) -> Unit
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe1(this, model, prop1, config, onError, subscriber)
    }

    override fun <S : ViewModelState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        config: MainScheduler<AsyncResult<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ViewModelReceiver, A) -> Unit
    ): SubscriptionHandle {
        // Takes the same inputs as the single-property selectSubscribe but forwards them to
        // SubscribeHelper's async variant.
        return SubscribeHelper.selectSubscribeOnAsync1(this, model, prop1, config, onError, subscriber)
    }

    override fun <S : ViewModelState> subscribe(
        model: AssemViewModel<S>,
        config: MainScheduler<S>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ViewModelReceiver, S) -> Unit
    ): SubscriptionHandle {
        // The subscriber receives the whole state S rather than selected properties.
        return SubscribeHelper.subscribe(this, model, config, onError, subscriber)
    }
}
