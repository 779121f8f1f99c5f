/*
 * A list cell that inflates its own row layout, subscribes on each bind to the course-management
 * view model's CourseManageStateProperty, and on the add action opens the host subscription flow
 * and reports an edit-video-module click. Its collaborators, including the dependency container,
 * the service implementations found in it, the avatar view and the view model, are created lazily
 * on first use and then reused by the cell. The cell is its own lifecycle owner and state
 * receiver, so each subscription overload hands itself to SubscriberHelper and every subscription
 * is tied to the cell.
 */
package com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.powerlist

import app.ui.ActivityResolver
import app.ui.Callback3
import app.ui.Callback4
import app.ui.Callback5
import app.ui.Callback6
import app.ui.ClassReferences
import app.ui.CourseEventParams
import app.ui.CourseEventReporter
import app.ui.CourseManageStateProperty
import app.ui.DefaultAssemViewModelFactory
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LifecycleHolder
import app.ui.LifecycleOwnerHolder
import app.ui.LifecycleOwners
import app.ui.ListItem
import app.ui.ReceiverHolder
import app.ui.ServiceLocator
import app.ui.SourceFinder
import app.ui.StateProperty
import app.ui.StateReceiver
import app.ui.StateSubscriber
import app.ui.SubscriberHelper
import app.ui.SubscriptionConfig
import app.ui.SubscriptionHandle
import app.ui.Tuple1
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import app.ui.Tuple5
import app.ui.ViewModelDelegate
import app.ui.ViewModelState
import app.ui.ViewModelStores

import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.livesdkapi.host.IHostSubscription
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.provider.impl.GScope
import com.ss.android.ugc.aweme.pcs.course.managementpage.vm.PcsCourseManageVM

import online.lihon.tiktok.R

class CourseVideoListTitleCell : PowerCell<ListItem>(), StateSubscriber {

    /**
     * Starts null and is filled on the first onAddClick that finds a source; once set, later
     * clicks reuse it and skip the lookup.
     */
    @JvmField
    var editStickerScene: CourseEventParams? = null

    @JvmField
    val lazyHolder = LazyFactory.createLazy { LifecycleHolder(this) }

    /**
     * Resolved once from the container that getContainerOf returns for this cell; the three
     * service lookups below all go through it, so the first read of any of them also builds this
     * value.
     */
    @JvmField
    val diContainer: LazyValue<RainbowContainer> = LazyFactory.createLazy { getContainerOf(this).rainbowContainer }

    /**
     * The lambda reads itemView, so its first access needs the cell's item view. A missing view or
     * a view of another type yields null through the as? cast instead of throwing.
     */
    @JvmField
    val avatarView: LazyValue<CourseAvatarCompatView?> =
        LazyFactory.createLazy { itemView.findViewById(R.id.course_avatar) as? CourseAvatarCompatView }

    @JvmField
    val editPreviewApi: LazyValue<ICourseEditPreviewApi?> =
        LazyFactory.createLazy { diContainer.value.findImpl(ICourseEditPreviewApi::class.java) }

    @JvmField
    val editExitApi: LazyValue<ICourseEditExitApi> =
        LazyFactory.createLazy { diContainer.value.findImpl(ICourseEditExitApi::class.java) }

    /**
     * Falls back to true when no ICourseHostBasicInfo is registered or its featureEnable is null.
     * A registered impl reporting false yields false, and the result is kept after the first read.
     */
    @JvmField
    val featureEnabledCache: LazyValue<Boolean> =
        LazyFactory.createLazy { diContainer.value.findImpl(ICourseHostBasicInfo::class.java)?.featureEnable ?: true }

    /**
     * Builds PcsCourseManageVM with the default factory, using this cell as both the view-model
     * store owner and the lifecycle owner.
     */
    @JvmField
    val viewModelDelegate: ViewModelDelegate<PcsCourseManageVM> = ViewModelDelegate(
        ClassReferences.of(PcsCourseManageVM::class.java),
        null,
        DefaultAssemViewModelFactory(),
        ViewModelStores.ownerOf(this),
        LifecycleOwners.of(this),
        { },
        null,
        null,
        null
    )

    // Resolves the event source once, then reports the "add" click.
    fun onAddClick() {
        // Runs on every click, before the event source is resolved, using the activity resolved
        // from the cell's context.
        ServiceLocator.getService(IHostSubscription::class.java).openSubscription(ActivityResolver.resolve(context))
        if (editStickerScene == null) {
            // If nothing is found under this key, the field stays null, the lookup repeats on the
            // next click, and the report below is sent with a null scene.
            val entry = SourceFinder.find(GScope.DEFAULT, "source_default_key", CourseEventParams::class.java, null)
            // A found source that is not CourseEventParams throws ClassCastException here, so the
            // report below is then not sent.
            editStickerScene = entry?.source as CourseEventParams?
        }
        CourseEventReporter.reportEditVideoModule(editStickerScene, "add", "click")
    }

    /**
     * The cell serves as its own lifecycle owner, owner holder, receiver and receiver holder,
     * which is why the subscription overloads can pass this.
     */
    override fun getActualLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder {
        return this
    }

    override fun getActualReceiver(): StateReceiver {
        return this
    }

    override fun getActualReceiverHolder(): ReceiverHolder<StateReceiver> {
        return this
    }

    /**
     * No host lifecycle and no host receiver are supplied, so subscriptions use only the cell's
     * own lifecycle.
     */
    override fun getHostLifecycleOwner(): LifecycleOwner? {
        return null
    }

    override fun getOwnLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getReceiverForHostVM(): StateReceiver? {
        return null
    }

    override fun getUniqueOnlyDefault(): Boolean {
        return true
    }

    override fun onBindItemView(item: ListItem) {
        super.onBindItemView(item)

        // Called on every bind, so one subscription request is made for each item bound. The
        // subscriber lambda ignores both of its arguments.
        SubscriberHelper.selectSubscribeWithDefaults(
            this, viewModelDelegate.value, CourseManageStateProperty.INSTANCE, null, { _, _ -> }, 6
        )
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return inflateItemView(parent, R.layout.dh9)
    }

    /**
     * Each overload forwards unchanged to the SubscriberHelper variant with the same number of
     * properties, with this cell as receiver.
     */
    override fun <S : ViewModelState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, A>,
        prop2: StateProperty<S, B>,
        prop3: StateProperty<S, C>,
        prop4: StateProperty<S, D>,
        prop5: StateProperty<S, E>,
        config: SubscriptionConfig<Tuple5<A, B, C, D, E>>?,
        onError: ((Throwable) -> Unit)?,
        subscriber: Callback6<StateReceiver, A, B, C, D, E, Unit>
    ): SubscriptionHandle {
        return SubscriberHelper.selectSubscribe5(this, model, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber)
    }

    override fun <S : ViewModelState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, A>,
        prop2: StateProperty<S, B>,
        prop3: StateProperty<S, C>,
        prop4: StateProperty<S, D>,
        config: SubscriptionConfig<Tuple4<A, B, C, D>>?,
        onError: ((Throwable) -> Unit)?,
        subscriber: Callback5<StateReceiver, A, B, C, D, Unit>
    ): SubscriptionHandle {
        return SubscriberHelper.selectSubscribe4(this, model, prop1, prop2, prop3, prop4, config, onError, subscriber)
    }

    override fun <S : ViewModelState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, A>,
        prop2: StateProperty<S, B>,
        prop3: StateProperty<S, C>,
        config: SubscriptionConfig<Tuple3<A, B, C>>?,
        onError: ((Throwable) -> Unit)?,
        subscriber: Callback4<StateReceiver, A, B, C, Unit>
    ): SubscriptionHandle {
        return SubscriberHelper.selectSubscribe3(this, model, prop1, prop2, prop3, config, onError, subscriber)
    }

    override fun <S : ViewModelState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, A>,
        prop2: StateProperty<S, B>,
        config: SubscriptionConfig<Tuple2<A, B>>?,
        onError: ((Throwable) -> Unit)?,
        subscriber: Callback3<StateReceiver, A, B, Unit>
    ): SubscriptionHandle {
        // This helper takes the model before the receiver and the properties last, unlike the
        // sibling overloads, so the argument order must match its signature.
        return SubscriberHelper.selectSubscribe2(model, this, config, onError, subscriber, prop1, prop2)
    }

    override fun <S : ViewModelState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, A>,
        config: SubscriptionConfig<Tuple1<A>>?,
        onError: ((Throwable) -> Unit)?,
        subscriber: (StateReceiver, A) -> Unit
    ): SubscriptionHandle {
        return SubscriberHelper.selectSubscribe1(this, model, prop1, config, onError, subscriber)
    }

    override fun <S : ViewModelState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, A>,
        config: SubscriptionConfig<Tuple1<A>>?,
        onError: ((Throwable) -> Unit)?,
        subscriber: (StateReceiver, A) -> Unit
    ): SubscriptionHandle {
        // Same single-property path as above, but delegated to the helper's async variant.
        return SubscriberHelper.selectSubscribeOnAsync(this, model, prop1, config, onError, subscriber)
    }

    override fun <S : ViewModelState> subscribe(
        model: AssemViewModel<S>,
        config: SubscriptionConfig<S>?,
        onError: ((Throwable) -> Unit)?,
        subscriber: (StateReceiver, S) -> Unit
    ): SubscriptionHandle {
        // Subscribes to the whole state instead of selected properties, again with this cell as
        // receiver.
        return SubscriberHelper.subscribe(this, model, config, onError, subscriber)
    }
}
