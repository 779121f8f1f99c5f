/*
 * Shows full-page loading, error and success states in a StatusView and subscribes itself to the
 * refresh success, error and loading abilities of its host fragment. onCreateContentView creates a
 * StatusView that fills its parent; onViewCreated keeps it, builds a NetworkHelper with the
 * current scene and the fragment's view lifecycle owner, then joins each of the three subscriber
 * slots on the fragment's ability host. The three refresh callbacks forward to that NetworkHelper
 * and do nothing before onViewCreated has created it.
 */
package com.ss.android.ugc.aweme.prefab

import app.ui.AbilityInvokeHandler
import app.ui.AbilityLocator
import app.ui.ClickNavigator
import app.ui.FeatureFlags52
import app.ui.FragmentUtils2
import app.ui.FragmentUtils3
import app.ui.LazyFactory
import app.ui.StatusView
import app.ui.ViewUtils

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.ss.android.ugc.aweme.prefab.ability.RefreshErrorSubscriber
import com.ss.android.ugc.aweme.prefab.ability.RefreshLoadingSubscriber
import com.ss.android.ugc.aweme.prefab.ability.RefreshSuccessSubscriber

import java.lang.reflect.Proxy

import kotlin.jvm.internal.AwS527S0100000_24_I1

/**
 * Assem thực thi việc hiển thị trạng thái rộng toàn bộ trang
 */
open class FullPageStatusViewAssem : DynamicAssem(), RefreshSuccessSubscriber, RefreshErrorSubscriber,
    RefreshLoadingSubscriber {
    var statusView: StatusView? = null
    var networkHelper: NetworkHelper? = null
    var scene: String? = null
    /**
     * Read once at construction; a negative value makes scene() return the lazily created
     * FLAG_BITS value, and FLAG_BITS stays null otherwise.
     */
    val featureFlag = FeatureFlags52.value
    val FLAG_BITS = if (featureFlag < 0) LazyFactory.create(AwS527S0100000_24_I1(this, 572)) else null

    fun scene(): String? {
        // Otherwise the prop is cached in scene only when it is non-null, so a missing prop is
        // looked up again on every call.
        return if (featureFlag < 0) FLAG_BITS!!.value as String
        else scene ?: (config.props["scene"] as String?).also {
            scene = it
        }
    }

    final override fun getViewType(): Int {
        return 0
    }

    final override fun onCreateContentView() {
        val context: Context = hostContext ?: return
        val statusView = StatusView(context, null, 6)
        ViewUtils.setStatusViewLayoutParams(
            statusView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        addView(statusView)
        super.onCreateContentView()
    }

    /**
     * Left empty, so the call at the top of onViewCreated does no work unless a subclass overrides
     * it.
     */
    override fun beforeViewCreated() {
    }

    override fun onViewCreated(view: View) {
        this.beforeViewCreated()
        statusView = view as StatusView
        statusView?.setLayoutVariant(0)
        // The scene is resolved at view creation, and the lifecycle owner is null when no fragment
        // is found.
        networkHelper = NetworkHelper(
            AwS527S0100000_24_I1(this, 1498),
            AwS527S0100000_24_I1(this, 1499),
            null,
            null,
            FragmentUtils3.getActivity(this),
            scene(),
            0,
            FragmentUtils3.findFragment(this)?.viewLifecycleOwner,
            140
        )

        // Đăng ký vào bus
        val fragment = FragmentUtils3.findFragment(this)
        // Without a host fragment no subscriber is registered for any of the three interfaces.
        if (fragment != null) {
            val host = FragmentUtils2.abilityHost(fragment, null)

            // Each of the three blocks follows one rule: with nothing registered, this assem is
            // registered directly; with an AbilityInvokeHandler proxy registered, this assem is
            // appended to its subscribers; otherwise the existing subscriber and this assem both
            // go into a new handler whose proxy is registered for the interface.
            val subscriber1 = AbilityLocator.locate(host, RefreshSuccessSubscriber::class.java, null)
            if (subscriber1 == null) {
                AbilityLocator.register(host, this, RefreshSuccessSubscriber::class.java, null, null)
            } else {
                try {
                    // Proxy.getInvocationHandler throws IllegalArgumentException for an object
                    // that is not a proxy, so a plain registered subscriber reaches the catch
                    // branch just like a proxy with another handler type.
                    val invocationHandler = Proxy.getInvocationHandler(subscriber1)
                    if (invocationHandler !is AbilityInvokeHandler<*>) {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                    @Suppress("UNCHECKED_CAST")
                    (invocationHandler as AbilityInvokeHandler<Any>).subscribers.add(this)
                } catch (e: IllegalArgumentException) {
                    // This assem is added before the existing subscriber in the new handler's
                    // list.
                    val handler = AbilityInvokeHandler<Any>()
                    handler.subscribers.add(this)
                    handler.subscribers.add(subscriber1)
                    val proxy = Proxy.newProxyInstance(
                        RefreshSuccessSubscriber::class.java.classLoader,
                        arrayOf(RefreshSuccessSubscriber::class.java),
                        handler
                    ) as RefreshSuccessSubscriber
                    AbilityLocator.register(host, proxy, RefreshSuccessSubscriber::class.java, null, null)
                }
            }

            // Same merge as above, for the error slot.
            val subscriber2 = AbilityLocator.locate(host, RefreshErrorSubscriber::class.java, null)
            if (subscriber2 == null) {
                AbilityLocator.register(host, this, RefreshErrorSubscriber::class.java, null, null)
            } else {
                try {
                    val invocationHandler = Proxy.getInvocationHandler(subscriber2)
                    if (invocationHandler !is AbilityInvokeHandler<*>) {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                    @Suppress("UNCHECKED_CAST")
                    (invocationHandler as AbilityInvokeHandler<Any>).subscribers.add(this)
                } catch (e: IllegalArgumentException) {
                    val handler = AbilityInvokeHandler<Any>()
                    handler.subscribers.add(this)
                    handler.subscribers.add(subscriber2)
                    val proxy = Proxy.newProxyInstance(
                        RefreshErrorSubscriber::class.java.classLoader,
                        arrayOf(RefreshErrorSubscriber::class.java),
                        handler
                    ) as RefreshErrorSubscriber
                    AbilityLocator.register(host, proxy, RefreshErrorSubscriber::class.java, null, null)
                }
            }

            // Same merge as above, for the loading slot.
            val subscriber3 = AbilityLocator.locate(host, RefreshLoadingSubscriber::class.java, null)
            if (subscriber3 == null) {
                AbilityLocator.register(host, this, RefreshLoadingSubscriber::class.java, null, null)
            } else {
                try {
                    val invocationHandler = Proxy.getInvocationHandler(subscriber3)
                    if (invocationHandler !is AbilityInvokeHandler<*>) {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                    @Suppress("UNCHECKED_CAST")
                    (invocationHandler as AbilityInvokeHandler<Any>).subscribers.add(this)
                } catch (e: IllegalArgumentException) {
                    val handler = AbilityInvokeHandler<Any>()
                    handler.subscribers.add(this)
                    handler.subscribers.add(subscriber3)
                    val proxy = Proxy.newProxyInstance(
                        RefreshLoadingSubscriber::class.java.classLoader,
                        arrayOf(RefreshLoadingSubscriber::class.java),
                        handler
                    ) as RefreshLoadingSubscriber
                    AbilityLocator.register(host, proxy, RefreshLoadingSubscriber::class.java, null, null)
                }
            }
        }
    }

    override fun onRefreshSuccess() {
        networkHelper?.also { helper ->
            val view = statusView
            // Acts only when the helper is in state 0 and the status view is shown: it navigates
            // from the view to the helper's target and sets the view visible (0).
            if (helper.state == 0 && view != null && view.visibility == View.VISIBLE) {
                ClickNavigator.navigateTo(
                    view, helper.target, null,
                    AwS527S0100000_24_I1(helper, 1502)
                )
                ViewUtils.setVisibility(view, 0)
            }
        }
        networkHelper?.also { helper ->
            val view = statusView
            // State 0 clears the status view, state 1 invokes the helper's callback when present,
            // and lastUpdated is stamped in every case.
            if (helper.state == 0 && view != null) view.clear()
            if (helper.state == 1) helper.callback?.invoke()
            helper.lastUpdated = System.currentTimeMillis()
        }
    }

    /**
     * The status view passed on may be null if onViewCreated has not stored it.
     */
    override fun onRefreshLoading() {
        networkHelper?.also { it.loading(statusView) }
    }

    override fun onRefreshError(e: Throwable) {
        networkHelper?.also { it.error(e, statusView) }
    }
}
