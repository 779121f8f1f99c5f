/*
 * Builds and owns the list of order-submit delegates and edit-message handlers for one
 * OrderSubmitAssemViewModel. It fans lifecycle, unload and lookup calls out to them. Construction
 * registers delegates under OrderedKey priorities, partly gated by feature flags and by the view
 * model's flow. It then flattens them once into allDelegates and, when a delegate is a
 * ChunkSourceRegistry, wires every delegate to it. The lifecycle observer must be attached through
 * attachLifecycle before events reach the handlers. Failures in any single handler are logged
 * without stopping the rest.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.domain.infra.controller

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.ecommerce.base.osp.domain.infra.component.IOspCommonService
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import common.AddCartDelegate
import app.ui.BaseOspDelegate
import common.CheckoutComponent
import common.ChunkSourceRegistry
import common.ComponentSource
import app.ui.DefaultStateProvider
import common.DonationDelegate
import app.ui.EditMessageHandler
import common.FeatureFlag
import common.Logger
import common.OrderInfoCell
import app.ui.OrderPaymentController
import app.ui.OrderSubmitStateProvider
import app.ui.OrderedKey
import common.OspComponent
import common.OspComponentHost
import app.ui.OspErrorLogger
import common.OspFeatureConfig
import app.ui.OspListAbilityService
import app.ui.PaymentListener
import app.ui.PaymentParamsCell
import common.PaymentStateProvider
import common.ProgressComponent

class OspComponentController(
    val model: OrderSubmitAssemViewModel
) : OspComponentHost {

    /**
     * Must be initialized above the init block that calls addComponent, because property
     * initializers and init blocks run in source order. The LinkedHashMap keeps each key's list in
     * insertion order.
     */
    val delegatesByKey: MutableMap<OrderedKey, MutableList<BaseOspDelegate<*>>> = LinkedHashMap()

    init {
        LinkedHashMap<OrderedKey, MutableList<BaseOspDelegate<*>>>()
    }

    /**
     * Forwards create, resume, pause, stop and destroy to every handler and delegate. Start isn't
     * overridden, so it isn't forwarded.
     */
    val observer: DefaultLifecycleObserver = object : DefaultLifecycleObserver, GenericLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
            forEachHandler { it.onCreate() }
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            forEachHandler { it.onDestroy() }
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            forEachHandler { it.onPause() }
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            forEachHandler { it.onResume() }
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            forEachHandler { it.onStop() }
        }

        // Events are handled by the DefaultLifecycleObserver callbacks above.
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
    }

    /**
     * Built once in init, so components added later through addComponent never appear here.
     */
    val allDelegates: List<BaseOspDelegate<*>>

    val handlers: List<EditMessageHandler>

    init {
        // The new flow checks one flag and the legacy flow another. Either way, the SPI delegates
        // and the four model-backed components are added only when that flag is on.
        if (if (model.usesNewFlow()) FeatureFlag.enabledNew() else FeatureFlag.enabledLegacy()) {
            pluggableSpi(IOspCommonService::class.java)?.provideDelegates(model)?.forEach {
                addComponent(OrderedKey.PRIORITY_1, it)
            }
            addComponent(OrderedKey.PRIORITY_0, OspListAbilityService(model))
            addComponent(OrderedKey.PRIORITY_0, OrderSubmitStateProvider(model))
            addComponent(OrderedKey.PRIORITY_0, PaymentParamsCell(model))
            addComponent(OrderedKey.PRIORITY_0, OrderPaymentController(model))
        }
        addComponent(OrderedKey.PRIORITY_0, ProgressComponent())
        addComponent(OrderedKey.PRIORITY_0, DefaultStateProvider())
        addComponent(OrderedKey.PRIORITY_0, PaymentStateProvider(model))
        addComponent(OrderedKey.PRIORITY_0, OrderInfoCell(model))
        if (OspFeatureConfig.config().enableDonation) {
            addComponent(OrderedKey.PRIORITY_1, DonationDelegate(model))
        }

        // Keys are ordered by ascending priority value, and each key's list keeps its insertion
        // order, so within PRIORITY_0 the items added first come first.
        allDelegates = delegatesByKey.entries
            .sortedWith(compareBy { it.key.priority })
            .flatMap { it.value }

        // AddCartDelegate, when enabled, precedes the EditMessageHandler instances taken from
        // ComponentSource.
        handlers = buildList {
            if (OspFeatureConfig.config().enableAddCart) add(AddCartDelegate(model))
            addAll(ComponentSource.components.filterIsInstance<EditMessageHandler>())
        }

        // The first registry in priority order wins. With none, delegates keep their chunk fields
        // unset.
        val chunkRegistry = allDelegates
            .filterIsInstance<ChunkSourceRegistry>()
            .firstOrNull()

        if (chunkRegistry != null) {
            // The registry delegate itself is included. Each delegate records the class of its
            // default chunk source, and a mismatch is only reported when the registry returns a
            // different non-null instance. A null result passes silently.
            allDelegates.forEach { delegate ->
                delegate.chunkRegistry = chunkRegistry
                val defaultChunk = delegate.createChunkSource()
                val chunkClass = defaultChunk.javaClass
                delegate.chunkClass = chunkClass
                val actual = chunkRegistry.resolveChunkSource(chunkClass, defaultChunk)
                if (actual != null && actual !== defaultChunk) {
                    OspErrorLogger.reportError {
                        "Chunk mismatch for ${delegate.javaClass.name}, registering with ${chunkClass.name}"
                    }
                }
            }
        }
    }

    fun addComponent(key: OrderedKey, delegate: BaseOspDelegate<*>) {
        // Duplicates are allowed: the same delegate added twice is visited twice.
        delegatesByKey.getOrPut(key) { mutableListOf() }.add(delegate)
    }

    override fun attachLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(observer)
    }

    override fun forEachHandler(block: (EditMessageHandler) -> Unit) {
        // Handlers run before delegates. Each call is wrapped in runCatching, so an exception is
        // logged and the remaining entries still run.
        handlers.forEach { handler ->
            handler.runCatching(block).onFailure(Logger::logError)
        }
        allDelegates.forEach { delegate ->
            delegate.runCatching(block).onFailure(Logger::logError)
        }
    }

    override fun forEachComponent(block: (OspComponent) -> Unit) {
        // Visits only the delegates, never the entries in handlers.
        allDelegates.forEach { delegate ->
            kotlin.runCatching {
                block(delegate)
            }.onFailure(Logger::logError)
        }
    }

    override fun <T : CheckoutComponent> findComponent(componentClass: Class<T>): T? {
        // Returns the first match in priority order, or null when none matches. The cast is
        // unchecked, but the isInstance filter already guarantees the type.
        val component = allDelegates.firstOrNull { componentClass.isInstance(it) }
        return component as? T
    }

    override fun <T : PaymentListener> findPaymentListener(listenerClass: Class<T>): T? {
        val listener = allDelegates.firstOrNull { listenerClass.isInstance(it) }
        return listener as? T
    }

    override fun onUnload() {
        // Goes through forEachHandler, so unload reaches both handlers and delegates, with
        // per-entry error logging.
        forEachHandler { it.unload() }
    }
}
