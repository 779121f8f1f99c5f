/*
 * Runs the chat room's report mode: when the assem is created it sets the long-press state to
 * DISABLED and the message list's "report" flag to false, then shows a report button whose enabled
 * state follows the report page's selection. The long-press, message list and report page view
 * models are all obtained lazily through AssemViewModelLazies. The message list and report page
 * instances are built by a factory that getDefaultViewModelProviderFactory creates once and
 * caches, and the report page can instead use a plugged-in provider's factory. The assem expects a
 * ChatRoomScope parent, and it clears its disposables on destroy.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.report

import X.AbilityLazy
import X.AbilityLookup
import X.ActionButton2
import X.AssemSubscriptions
import X.AssemViewModelLazies
import X.ChatAbility
import X.ChatVisibilityState
import X.DefaultVMArguments
import X.DisposableBag
import X.FeatureFlags
import X.LazyCreators
import X.LazyFactory
import X.LazyValue
import X.LifecycleBinder
import X.LongPressStateInitializer
import X.MessageListStateInitializer
import X.ReportPageStateInitializer
import X.ReportSelectionSelector
import X.ScopeChecker
import X.ScopeProvider
import X.VMStoreDefaults
import X.ViewModelFactoryCache
import X.ViewUtils

import Y.ClickListenerLambda
import Y.ViewModelCreator
import Y.ViewModelKeyProvider

import android.view.View

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.chatroom.api.report.ChatReportPageViewModel
import com.ss.android.ugc.aweme.im.chatroom.api.report.IChatReportPageViewModelProvider
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility
import com.ss.android.ugc.aweme.im.messagelist.api.viewmodel.IIMessageListViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.LongPressViewModel

import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1

class ChatReportAssem : UIContentAssem(), ScopeProvider {

    @JvmField
    var chatroomEventAbility: ChatroomEventAbility? = null

    @JvmField
    var viewModelFactoryCache: ViewModelFactoryCache? = null

    /**
     * Read once at construction, and its sign decides whether reportFlag is created.
     */
    @JvmField
    val featureMask: Int = FeatureFlags.value

    /**
     * checkSupervisorPrepared() is evaluated here, during construction, before the ChatAbility
     * lookup is wrapped in the lazy.
     */
    @JvmField
    val chatAbilityLazy = AbilityLazy(checkSupervisorPrepared(), AbilityLookup(this, ChatAbility::class.java, null))

    @JvmField
    val lazyProvider: LazyValue = LazyFactory.create(AwS524S0100000_21_I1(this, 396))

    /**
     * onCreate casts this value to ActionButton2 each time it is used, so it must yield that type.
     */
    @JvmField
    val reportButton: LazyValue = LazyFactory.create(AwS524S0100000_21_I1(this, 395))

    // Only created when the feature mask is negative.
    @JvmField
    val reportFlag: LazyValue? = if (featureMask < 0) LazyCreators.create(AwS524S0100000_21_I1(this, 394)) else null

    private val longPressViewModel: LongPressViewModel by run {
        val viewModelClass = LongPressViewModel::class
        AssemViewModelLazies.createLazy(
            this,
            AssemViewModelLazies.ownerProducer(this, viewModelClass),
            DefaultVMArguments.INSTANCE,
            VMStoreDefaults.DEFAULT,
            ViewModelKeyProvider(viewModelClass, 285),
            LongPressStateInitializer.INSTANCE,
            null,
            true
        )
    }

    private val messageListViewModel: IIMessageListViewModel by run {
        val viewModelClass = IIMessageListViewModel::class
        AssemViewModelLazies.createLazy(
            this,
            AssemViewModelLazies.ownerProducer(this, viewModelClass),
            DefaultVMArguments.INSTANCE,
            VMStoreDefaults.DEFAULT,
            ViewModelKeyProvider(viewModelClass, 286),
            MessageListStateInitializer.INSTANCE,
            null,
            true
        )
    }

    private val chatReportPageViewModel: ChatReportPageViewModel by run {
        // Uses the plugged-in provider's factory when one is available.
        var factoryProducer: AwS524S0100000_21_I1? = null
        val provider: HasDefaultViewModelProviderFactory? =
            pluggableSpiForReal(IChatReportPageViewModelProvider::class.java)
        // If the provider or its default factory is null, factoryProducer stays null and
        // createLazy gets the same null as the other two view models.
        if (provider != null) {
            val defaultViewModelProviderFactory: ViewModelProvider.Factory? = provider.defaultViewModelProviderFactory
            if (defaultViewModelProviderFactory != null) {
                factoryProducer = AwS524S0100000_21_I1(defaultViewModelProviderFactory, 393)
            }
        }
        val viewModelClass = ChatReportPageViewModel::class
        AssemViewModelLazies.createLazy(
            this,
            AssemViewModelLazies.ownerProducer(this, viewModelClass),
            DefaultVMArguments.INSTANCE,
            VMStoreDefaults.DEFAULT,
            ViewModelKeyProvider(viewModelClass, 287),
            ReportPageStateInitializer.INSTANCE,
            factoryProducer,
            true
        )
    }

    @JvmField
    val disposables = DisposableBag()

    override val parentScopes: List<Class<*>>
        get() {
            val list = ArrayList<Class<*>>()
            list.add(ChatRoomScope::class.java)
            return list
        }

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    // Lazily builds and caches the factory that supplies the message list and report page view models.
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        // Fetched on every call, even when a cache already exists, and handed to the new cache
        // together with the creators.
        val defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory()
        // The fast path reads the field without locking, and the second check under the lock stops
        // two first callers from each building and storing a cache.
        val cached = viewModelFactoryCache
        if (cached != null) {
            return cached
        }
        synchronized(this) {
            val current = viewModelFactoryCache
            if (current != null) {
                return current
            }
            // Flat array that alternates a class with its creator, so each creator must directly
            // follow the class it builds.
            val creators = arrayOf<Any>(
                IIMessageListViewModel::class.java, ViewModelCreator(this, 38),
                ChatReportPageViewModel::class.java, ViewModelCreator(this, 37)
            )
            val created = ViewModelFactoryCache(creators, defaultViewModelProviderFactory)
            viewModelFactoryCache = created
            return created
        }
    }

    override fun onAssemPostCreate() {
        super.onAssemPostCreate()
        // Runs each time the assem finishes creation, before onCreate wires up the report button.
        longPressViewModel.setStateImmediate(AwS555S0100000_21_I1(ChatVisibilityState.DISABLED, 668))
        messageListViewModel.setFlag("report", false)
    }

    override fun onCreate() {
        super.onCreate()
        // Visibility 0 is View.VISIBLE, so the button is always shown, even while it is disabled.
        ViewUtils.setVisibilityCompat(reportButton.value as ActionButton2, 0)
        (reportButton.value as ActionButton2).setSupportClickWhenDisable(true)
        ViewUtils.setClickListener(reportButton.value as ActionButton2, ClickListenerLambda(this, 24))
        (reportButton.value as ActionButton2).isEnabled = !chatReportPageViewModel.getSelectedItems().isEmpty()
        // The enabled state above comes from the current selection, so an empty selection starts
        // the button disabled, and this subscription then updates it whenever the selector's value
        // changes.
        AssemSubscriptions.selectSubscribe(
            this,
            chatReportPageViewModel,
            ReportSelectionSelector.INSTANCE,
            null,
            AwS586S0100000_21_I1(this, 89),
            6
        )
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The binding is set up only once the view exists, so it cannot run before onViewCreated.
        LifecycleBinder.bind(this, AwS555S0100000_21_I1(this, 183))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the collected disposables after the superclass teardown, so nothing added to the
        // bag outlives the assem.
        disposables.clear()
    }

}
