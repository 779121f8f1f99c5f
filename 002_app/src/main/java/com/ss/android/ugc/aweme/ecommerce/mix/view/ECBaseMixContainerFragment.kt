/*
 * Base sheet fragment for a mix container page. On create it subscribes the event types from
 * getEventTypes and puts a fresh MixStore into MixStoreRegistry under the page id; destroy undoes
 * both. Incoming JSON events are parsed into the mapped class and passed to onRealEvent only when
 * their pageId matches this page. App bar state changes are deduplicated, fanned out to registered
 * listeners, and followed 50 ms later by binding the two raven centers into the event-center
 * scope. The ability methods keep the two raven fields in step with AbilityBinder.
 */
package com.ss.android.ugc.aweme.ecommerce.mix.view

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import app.ui.AbilityBinder
import app.ui.AbilityContainer
import app.ui.AbilityHost
import app.ui.AbilityLoadListener
import app.ui.AbilityLocator
import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.AppBarLayoutHost
import app.ui.AppBarOffsetBehavior
import app.ui.AttrResolver
import app.ui.BaseNoticeView
import app.ui.BehaviorLayoutParams
import app.ui.BonusCellContract
import app.ui.ContainerInfo
import app.ui.DebugConfig
import app.ui.FeatureFlags
import app.ui.FeatureSettings
import app.ui.HostFinder
import app.ui.ItemActionListener
import app.ui.JsonUtils
import app.ui.KClassRef
import app.ui.LayoutInflaterUtils
import app.ui.LifecycleBinder
import app.ui.MixAppBarLayout
import app.ui.MixEventCallback
import app.ui.MixEventPublisher
import app.ui.MixEventSubscriber
import app.ui.MixStateListener
import app.ui.MixStore
import app.ui.MixStoreRegistry
import app.ui.PageMeta
import app.ui.ParentScopeAware
import app.ui.RavenMixEventSubscriber
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ScrollBinder
import app.ui.StringBuilderUtils
import app.ui.StringUtils
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.sdk.xbridge.protocol.impl.communication.abilities.IRavenDataAbility
import com.bytedance.sdk.xbridge.protocol.impl.communication.abilities.IRavenEventAbility
import com.bytedance.sdk.xbridge.protocol.impl.communication.ravendata.RavenDataCenter
import com.bytedance.sdk.xbridge.protocol.impl.communication.ravenevent.RavenEventCenter
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseSheetFragment
import com.ss.android.ugc.aweme.ecommerce.mix.api.BaseMixContainerAbility
import com.ss.android.ugc.aweme.ecommerce.mix.base.BaseMixEvent
import com.ss.android.ugc.aweme.ecommerce.mix.base.MixContainerScope
import com.ss.android.ugc.aweme.ecommerce.mix.base.MixDataCenterScope
import com.ss.android.ugc.aweme.ecommerce.mix.base.MixEventCenterScope
import kotlin.math.abs
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

abstract class ECBaseMixContainerFragment<T : PageMeta> : ECBaseSheetFragment(),
    BaseMixContainerAbility, ItemActionListener, BonusCellContract,
    AbilityContainer, ParentScopeAware, ScopeProvider {

    /**
     * onDestroy unbinds this binder's binding if one was set.
     */
    var scrollBinder: ScrollBinder? = null

    /**
     * Assigned in onViewCreated; read for listener removal and by reload.
     */
    var appbarLayout: MixAppBarLayout? = null

    /**
     * Starts at 0, so a first report of state 0 counts as unchanged and is dropped.
     */
    var lastState: Int = 0

    /**
     * Runs only the delayed scope binding; it is cleared before each repost and in onDestroy.
     */
    val handler = BPEAHandler(Looper.getMainLooper())

    val listeners: MutableList<MixStateListener> = mutableListOf()
    var firstStateReported: Boolean = false

    var ravenEventAbility: IRavenEventAbility? = null
    var ravenDataAbility: IRavenDataAbility? = null

    abstract fun createHeaderAbility(): KClassRef

    abstract fun createMiddleAbility(): KClassRef

    abstract fun createBottomAbility(): KClassRef

    abstract fun createTopAbility(): KClassRef

    abstract fun createFooterAbility(): KClassRef

    /**
     * pageId keys the store and filters events, so it must stay the same from onCreate to
     * onDestroy, or releaseStore misses the entry initStore made.
     */
    abstract fun getPageConfig(): ContainerInfo

    /**
     * Keys are event type names, values are the classes Gson parses into. Null means nothing is
     * subscribed and onEvent drops every event. The keys must match between onCreate and onDestroy
     * so that each subscribe is undone.
     */
    open fun getEventTypes(): Map<String, Class<*>>? = null

    val ravenDataCenter = RavenDataCenter()
    val ravenEventCenter = RavenEventCenter()
    /**
     * Chosen once during construction from the raven flag; a later flag change does not switch
     * routers. ravenEventCenter is declared above this property so that it is already initialized
     * when passed here.
     */
    val eventRouter: MixEventSubscriber = run {
        val callback = MixEventCallback(this)
        if (FeatureSettings.current.ravenEnable) {
            RavenMixEventSubscriber(ravenEventCenter, callback, this)
        } else {
            MixEventPublisher(this)
        }
    }

    /**
     * Duplicates by equality are ignored, so a listener is never notified twice per change.
     */
    final override fun setContainerCallback(listener: MixStateListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Event types are subscribed before super.onCreate, and the store is created only after it
        // returns.
        ScopeChecker.attach(this)
        getEventTypes()?.forEach { (eventType, _) ->
            eventRouter.subscribe(eventType)
        }
        super.onCreate(savedInstanceState)
        initStore()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Both branches inflate the same layout; a failed View cast yields null, which is returned
        // as is.
        val root = if (FeatureFlags.enabled) {
            LayoutInflaterUtils.inflate(requireContext(), R.layout.bs6, container, false) as? View
        } else {
            ViewUtils.inflate(inflater, R.layout.bs6, container, false)
        }
        // Any failure while wiring the view-tree owners is swallowed, so the root is still
        // returned. The owners let descendant views resolve this fragment's lifecycle, ViewModel
        // store and saved-state registry.
        kotlin.runCatching {
            val fragment = this
            root?.let {
                it.setViewTreeLifecycleOwner(fragment.viewLifecycleOwner)
                it.setViewTreeViewModelStoreOwner(fragment)
                it.setTag(R.id.view_tree_saved_state_registry_owner, fragment)
                ActivityHostBinder.bind(fragment.activity as? ActivityHost)
            }
        }
        return root
    }

    private fun initStore() {
        val pageId = getPageConfig().pageId
        val store = MixStore()
        MixStoreRegistry.stores[pageId] = store
    }

    private fun releaseStore() {
        val pageId = getPageConfig().pageId
        // A missing entry makes this a no-op; a present store is released after removal.
        MixStoreRegistry.stores.remove(pageId)?.release()
    }

    override fun onDestroy() {
        // After super, steps run in this order: the store is released, the scroll binding is
        // unbound, each event type is unsubscribed, and pending handler work is dropped so the
        // delayed binding cannot run afterwards.
        super.onDestroy()
        releaseStore()
        scrollBinder?.binding?.unbind()
        getEventTypes()?.forEach { (eventType, _) ->
            eventRouter.unsubscribe(eventType)
        }
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are cleared here, while the event subscriptions stay until onDestroy.
        listeners.clear()
        appbarLayout?.let {
            // Removes this fragment, and the app bar itself, from the app bar's offset listeners.
            it.removeOnOffsetChangedListener(this)
            it.removeOnOffsetChangedListener(it)
        }
        activity?.let {
            AbilityLocator.unregister(HostFinder.findActivityHost(it, null), ECBaseMixContainerFragment::class.java, null)
        }
    }

    /**
     * Final with an empty body, so subclasses get no dismiss hook here.
     */
    final override fun onDismiss(dialog: DialogInterface) {
    }

    final override fun onEvent(eventType: String, json: String) {
        // Types absent from the map end processing at once.
        val targetType = getEventTypes()?.get(eventType) ?: return
        val event = try {
            GsonProtectorUtils.fromJson(JsonUtils.getGson(), json, targetType)
        } catch (e: s) {
            null
        }
        if (event is BaseMixEvent) {
            val currentPageId = getPageConfig().pageId
            // For example, an event whose pageId is "a" on page "a" is forwarded, while an empty
            // pageId or "b" is ignored.
            if (StringUtils.isNotEmpty(event.pageId) && event.pageId == currentPageId) {
                onRealEvent(event, eventType)
            }
        }
    }

    /**
     * The base version only builds debug text with an obtained builder and hands it back to
     * release; subclasses override it to react to matched events.
     */
    open fun onRealEvent(event: Any, eventType: String) {
        if (DebugConfig.enabled) {
            StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append("onRealEvent: ").append(eventType).append(' ').append(event)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registration happens before super.onViewCreated, so the ability is already findable when
        // base setup runs.
        AbilityLocator.register(HostFinder.findFragmentHost(this, null), this, BaseMixContainerAbility::class.java, null, null)
        super.onViewCreated(view, savedInstanceState)
        if (FeatureFlags.enabled) {
            val context = context
            if (context != null) {
                // The background is recolored only when the flag is on, a context exists and the
                // attribute resolves.
                val color = AttrResolver.resolveAttr(R.attr.bx, context)
                if (color != null) {
                    view.findViewById<View>(R.id.f45).setBackgroundColor(color)
                }
            }
        }
        // The layout must contain this app bar; a missing view fails at the next call.
        val appbar = view.findViewById<MixAppBarLayout>(R.id.b9x)
        appbar.addOnOffsetChangedListener(this)
        appbarLayout = appbar
        LifecycleBinder.observe(this) {
            // The observer reads appbarLayout when it runs and removes the same two listeners as
            // onDestroyView.
            val current = appbarLayout
            current?.removeOnOffsetChangedListener(this@ECBaseMixContainerFragment)
            current?.removeOnOffsetChangedListener(current)
        }
    }


    override fun notifySheetSlide(sheet: TuxSheet, slideOffset: Float) {
    }

    final override fun onSheetCreated() {
        // The fragment dismisses itself as soon as the sheet reports creation.
        dismiss()
    }

    override fun onSheetStateTransition(from: Int, to: Int, fromAuto: Boolean) {
    }

    final override fun onSheetHidden() {
    }

    final override fun onStateChanged(appBarLayout: AppBarLayoutHost, state: Int) {
        // Repeated reports of one state are ignored; states 1, 1, 2 notify listeners twice, for 1
        // and then for 2.
        if (lastState == state) {
            return
        }

        lastState = state
        listeners.forEach { it.onStateChanged(appBarLayout, state) }

        // onFirstStateReported fires once per fragment, after the first accepted change.
        if (!firstStateReported) {
            firstStateReported = true
            listeners.forEach { it.onFirstStateReported() }
        }

        // Rapid changes cancel the pending post, so only the last one binds, 50 ms later.
        handler.removeCallbacksAndMessages(null)
        ViewUtils.postDelayed(50L, handler) {
            val binding = ScopeChecker.resolveScopeBinder(
                this@ECBaseMixContainerFragment,
                arrayOf(MixEventCenterScope::class.java)
            )
            // Both centers are bound through the binder resolved for MixEventCenterScope.
            binding.bindAbility(ravenEventCenter, IRavenEventAbility::class.java)
            binding.bindAbility(ravenDataCenter, IRavenDataAbility::class.java)
        }
    }

    final override fun onParentLayoutChanged(parent: BaseNoticeView) {
        // no-op
    }

    final override fun getAbility(type: Class<*>): Any? {
        // Only the two raven types are served; any other class gives null.
        return when(type) {
            IRavenEventAbility::class.java -> ravenEventAbility
            IRavenDataAbility::class.java -> ravenDataAbility
            else -> null
        }
    }

    final override fun bindAbility(
        ability: Any?, type: Class<*>
    ) {
        when(type) {
            IRavenEventAbility::class.java -> {
                // The ability must implement the given type, or the cast throws. Every type, known
                // or not, still reaches AbilityBinder.
                ravenEventAbility = ability as IRavenEventAbility?
            }
            IRavenDataAbility::class.java -> {
                ravenDataAbility = ability as IRavenDataAbility?
            }
        }
        AbilityBinder.bind(this, ability, type)
    }

    final override fun bindAbilities(host: AbilityHost) {
        // Unlike the delayed binding, each center here goes through its own scope's binder on the
        // given host.
        ScopeChecker.resolveScopeBinder(host, arrayOf(MixEventCenterScope::class.java))
            .bindAbility(ravenEventCenter, IRavenEventAbility::class.java)
        ScopeChecker.resolveScopeBinder(host, arrayOf(MixDataCenterScope::class.java))
            .bindAbility(ravenDataCenter, IRavenDataAbility::class.java)
    }

    final override fun unbindAbilities(host: AbilityHost) {
        ScopeChecker.resolveScopeBinder(host, arrayOf(MixEventCenterScope::class.java))
            .unbindAbility(ravenEventCenter, IRavenEventAbility::class.java)
        ScopeChecker.resolveScopeBinder(host, arrayOf(MixDataCenterScope::class.java))
            .unbindAbility(ravenDataCenter, IRavenDataAbility::class.java)
    }

    final override fun unbindAbility(
        ability: Any?, type: Class<*>
    ) {
        // The matching field is cleared whatever ability is passed.
        when(type) {
            IRavenEventAbility::class.java -> {
                ravenEventAbility = null
            }
            IRavenDataAbility::class.java -> {
                ravenDataAbility = null
            }
        }
        AbilityBinder.unbind(this, ability, type)
    }

    final override fun registerAbilityLoadListener(listener: AbilityLoadListener) {
        // no-ops
    }

    final override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {
        // no-ops
    }

    final override fun isHalfScreen(): Boolean {
        // Read from the page config on every call.
        return getPageConfig().halfScreen
    }

    final override fun reload() {
        val appbarRef = appbarLayout
        if (appbarRef != null) {
            // Proceeds only when the app bar exists and its behavior is AppBarLayoutHost.Behavior;
            // that behavior must also be an AppBarOffsetBehavior, or the cast throws.
            val behavior = (appbarRef.layoutParams as BehaviorLayoutParams).behavior
            if (behavior is AppBarLayoutHost.Behavior) {
                val b = behavior as AppBarOffsetBehavior
                val totalRange = appbarRef.totalScrollRange
                // With a range of 300, an offset of -120 gives 120 < 300, so it scrolls to 300; an
                // offset of -300 does nothing.
                if (abs(b.topAndBottomOffset) < totalRange) {
                    if (totalRange > 0) {
                        val tb = (appbarRef.layoutParams as BehaviorLayoutParams).behavior as? AppBarLayoutHost.Behavior
                        tb?.let {
                            // lifecycleScope cancels the scroll if the fragment's lifecycle is
                            // destroyed.
                            lifecycleScope.launch {
                                it.smoothScrollTo(totalRange, 200L)
                            }
                        }
                    }
                }
            }
        }
    }

    final override fun checkParentScope() {
        // This list must match getParentScopes and getScopes.
        ScopeChecker.validateScopes(
            this, arrayOf(
                MixContainerScope::class.java,
                MixDataCenterScope::class.java,
                MixEventCenterScope::class.java
            )
        )
    }

    final override fun getParentScopes(): List<Class<*>> {
        // Each call returns a new list.
        return arrayListOf(
            MixContainerScope::class.java,
            MixDataCenterScope::class.java,
            MixEventCenterScope::class.java
        )
    }

    final override fun getScopes(): List<Class<*>> {
        return arrayListOf(
            MixContainerScope::class.java,
            MixDataCenterScope::class.java,
            MixEventCenterScope::class.java
        )
    }
}
