/*
 * Serves as the base for detail-page bottom-bar components, declaring DetailPageBottomBarScope as
 * its only parent scope. It finds the host's DetailBottomBarAbility and keeps it either in a lazy
 * holder or in a field, depending on a feature flag. When the view is created the component
 * registers itself with that ability. The comment accessors read from the same ability and fall
 * back to null or an empty string when it is missing. Attaching makes the root visible and passes
 * the group to the subclass's bindContent.
 */
package com.ss.android.ugc.aweme.comment.detailpage.bottombarv2.assem

import X._02qW
import app.ui.AbilityBinder
import app.ui.AbilityBinder2
import app.ui.AbilityConfig
import app.ui.AbilityDebugger
import app.ui.AbilityHolder2
import app.ui.AbilityHolder3
import app.ui.AbilityLocator
import app.ui.AdapterSpec
import app.ui.AppContextProvider
import app.ui.AssemKeyResolver
import app.ui.AwemeRef
import app.ui.BottomBarPriorityBinder
import app.ui.FeatureFlags9
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.StringBuilderUtils
import app.ui.ViewUtils

import android.view.View
import android.view.ViewGroup

import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.comment.detailpage.bottombarv2.protocol.BottomBarProtocol
import com.ss.android.ugc.aweme.comment.detailpage.bottombarv2.protocol.DetailBottomBarAbility
import com.ss.android.ugc.aweme.comment.detailpage.bottombarv2.scope.DetailPageBottomBarScope
import com.ss.android.ugc.aweme.feed.model.Aweme

public abstract class AbstractBottomPriorityComponent() : UIContentAssem(), BottomBarProtocol, AbilityBinder {

    @JvmField
    public val useLazyAbility: Int = FeatureFlags9.lazyMode

    @JvmField
    public val abilityLazy: LazyValue<Any?>? = if (useLazyAbility < 0) {
        LazyFactory.create { findBottomBarAbility() }
    } else {
        null
    }

    @JvmField
    public var bottomBarAbility: DetailBottomBarAbility? = null

    /**
     * All four protocol flags are final and return false, so subclasses cannot change them.
     */
    public final override fun isFloating(): Boolean {
        return false
    }

    public final override fun isReadOnly(): Boolean {
        return false
    }

    public final override fun isAttached(): Boolean {
        return false
    }

    public final override fun isEnabledSync(): Boolean {
        return false
    }

    public final override fun getRootView(): View {
        return LJJIZ()
    }

    public final override fun getContentView(): View {
        // Returns the same view as getRootView.
        return getRootView()
    }

    public open fun onDetachView(): Unit {}

    /**
     * Logs the subclass name and shows the root before binding;
     * AbstractBottomInputPriorityComponent overrides this and passes null instead of the group.
     */
    public open fun attachToGroup(group: ViewGroup?): Unit {
        StringBuilderUtils.log(StringBuilderUtils.obtain().append("onAttach: ").append(javaClass.simpleName))
        ViewUtils.setVisibility(0, LJJIZ())
        bindContent(group)
    }

    public abstract fun bindContent(group: ViewGroup?): Unit

    public open fun onDetachGroup(group: ViewGroup?): Unit {}

    public open fun onPauseView(): Unit {}

    public final override fun getComponentStyle(): AbilityConfig? {
        return null
    }

    public override fun getParentScopes(): List<Class<*>> {
        // Builds a new single-element list on each call.
        val c = ArrayList<Class<*>>()
        c.add(DetailPageBottomBarScope::class.java)
        return c
    }

    public override fun checkParentScope(): Unit {
        AbilityBinder2.check(this, arrayOf<Class<*>>(DetailPageBottomBarScope::class.java))
    }

    public final override fun getSpecProvider(): AbilityHolder2? {
        // These three getters call the binder only for its effect and always return null.
        BottomBarPriorityBinder.bindSpec(this)
        return null
    }

    public final override fun getSettings(): AbilityHolder3? {
        BottomBarPriorityBinder.bindSettings(this)
        return null
    }

    public final override fun getFeedProvider(): AdapterSpec? {
        BottomBarPriorityBinder.bindFeed(this)
        return null
    }

    public final override fun getPageKey(): String {
        return this.Oh()
    }

    public final override fun resolveKey(): String {
        return AssemKeyResolver.resolve(this)
    }

    public open override fun onViewCreated(view: View): Unit {
        // The superclass setup runs first; if no ability is found, the component stays
        // unregistered.
        super.onViewCreated(view)
        val protocol = getAbility2()
        if (protocol != null) {
            protocol.register(this)
        }
        StringBuilderUtils.log(StringBuilderUtils.obtain().append("onViewCreated: ").append(javaClass.simpleName))
    }

    public fun getCommentAweme(): Aweme? {
        val protocol = getAbility2()
        if (protocol != null) {
            return protocol.getCommentInputAweme()
        }
        return null
    }

    public fun getCommentParams(): AwemeRef? {
        val protocol = getAbility2()
        if (protocol != null) {
            return protocol.getCommentRef()
        }
        return null
    }

    /**
     * Returns an empty string when the ability, its aweme or the aid is null, so the result is
     * never null.
     */
    public fun getAid(): String {
        val ab = getAbility2()
        if (ab != null) {
            val aweme = ab.getCommentInputAweme()
            if (aweme != null) {
                val str = aweme.getAid()
                if (str != null) {
                    return str
                }
            }
        }
        return ""
    }

    public fun getEventType(): String {
        val ab = getAbility2()
        if (ab != null) {
            val eventType = ab.getEventType()
            if (eventType != null) {
                return eventType
            }
        }
        return ""
    }

    public abstract fun canHandleEvent(event: AwemeRef): Boolean

    fun getAbility2(): DetailBottomBarAbility? {
        if (useLazyAbility < 0) {
            // The lazy value is typed Any?, so it is cast back; it holds what findBottomBarAbility
            // returned.
            return abilityLazy!!.getValue() as DetailBottomBarAbility?
        }
        var localVariable = bottomBarAbility
        // A null result is not cached, so the host is searched again on every call until an
        // ability is found.
        if (localVariable == null) {
            localVariable = findBottomBarAbility()
            bottomBarAbility = localVariable
        }
        return localVariable
    }

    private fun findBottomBarAbility(): DetailBottomBarAbility? {
        val mHost = AbilityLocator.findHost(this)
        // The local-test block only records a comparison; the returned ability is chosen
        // separately below.
        val z = AppContextProvider.appMode == "local_test"
        if (z) {
            // Local test builds record both the registered and the scoped ability for comparison.
            val registered = AbilityLocator.findAbility(mHost, DetailBottomBarAbility::class.java, null)
            val scope = AbilityBinder2.findScope(mHost, DetailPageBottomBarScope::class.java)
            val scopedAbility = if (scope == null) null else scope.getAbility(DetailBottomBarAbility::class.java)
            val scoped = scopedAbility as? DetailBottomBarAbility
            var name = _02qW.LIZ(DetailBottomBarAbility::class.java).LJI()
            if (name == null) {
                name = "null"
            }
            AbilityDebugger.record(registered, name, scoped)
        }
        // With the debugger enabled the ability comes from the DetailPageBottomBarScope; otherwise
        // it comes from the host's registered abilities. A missing scope or an ability of another
        // type gives null.
        val provider = if (AbilityDebugger.isEnabled()) {
            val requireScope = AbilityBinder2.findScope(mHost, DetailPageBottomBarScope::class.java)
            val requireAbility = if (requireScope == null) null else requireScope.getAbility(DetailBottomBarAbility::class.java)
            requireAbility as? DetailBottomBarAbility
        } else {
            AbilityLocator.findAbility(mHost, DetailBottomBarAbility::class.java, null)
        }
        return provider as DetailBottomBarAbility?
    }

}
