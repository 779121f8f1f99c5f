/*
 * Acts as the root component of a feed cell. It registers itself as an ability host, forwards feed
 * events to the AreaListener children of its supervisor, and when its view is created binds a
 * video view model. It then hands the cell to the single configuration protocol whose id accepts
 * adBinder.data. That protocol is found either through a lazy value or through a cache, depending
 * on abilityLookupMode.
 */
package com.ss.android.ugc.aweme.lemon.feed.component

import app.ui.AbilityBinder
import app.ui.AbilityHost
import app.ui.AbilityLoadListener
import app.ui.AbilityLocator
import app.ui.AdBinder
import app.ui.AreaListener
import app.ui.AssemDispatcher
import app.ui.AssemUtils
import app.ui.FeatureFlags
import app.ui.ProtocolRegistry
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SupervisorLocator
import app.ui.VideoViewModelFactory
import app.ui.ViewModelLazyFactory

import android.view.View

import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.lemon.feed.config.LemonCellConfigurationProtocol
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.cell.CellConfigurationProtocol
import com.ss.android.ugc.feed.platform.cell.RootCellScope

open class LemonRootCellComponent(val adBinder: AdBinder) :
    BaseCellContentComponent(), ScopeProvider, AbilityHost {

    /**
     * Used only when abilityLookupMode is non-negative. A null result is stored as null, so the
     * search runs again the next time the view is created.
     */
    var cachedProtocol: LemonCellConfigurationProtocol? = null

    // Negative values resolve the configuration protocol lazily, others look it up once and cache it
    val abilityLookupMode: Int = FeatureFlags.abilityLookupMode

    val videoViewModel = ViewModelLazyFactory.createViewModel(
        this, VideoViewModel::class, VideoViewModelFactory.instance
    )

    /**
     * Resolves the protocol once, including a null result, and only when abilityLookupMode is
     * negative.
     */
    val configurationProtocolLazy: Lazy<LemonCellConfigurationProtocol?>? =
        if (abilityLookupMode < 0) lazy { findConfigurationProtocol() } else null

    /**
     * Every feed event override in this class follows the same pattern. If there is no supervisor
     * or no children, nothing happens, and children that do not implement AreaListener are
     * skipped.
     */
    override fun onFeedResume() {
        SupervisorLocator.find(this)?.children
            ?.filterIsInstance<AreaListener>()
            ?.forEach { it.onFeedResume() }
    }

    /**
     * Page leave and item deselection go through AssemDispatcher rather than calling the listener
     * directly.
     */
    override fun onPageLeave() {
        SupervisorLocator.find(this)?.children
            ?.filterIsInstance<AreaListener>()
            ?.forEach { AssemDispatcher.dispatchPageLeave(it) }
    }

    override fun onViewRecycled() {
        SupervisorLocator.find(this)?.children
            ?.filterIsInstance<AreaListener>()
            ?.forEach { it.onViewRecycled() }
    }

    override fun onScrollStateChanged(state: Int) {
        SupervisorLocator.find(this)?.children
            ?.filterIsInstance<AreaListener>()
            ?.forEach { it.onScrollStateChanged(state) }
    }

    override fun onScrollSettled(position: Int) {
        SupervisorLocator.find(this)?.children
            ?.filterIsInstance<AreaListener>()
            ?.forEach { it.onScrollSettled(position) }
    }

    override fun bindAbility(ability: Any, abilityClass: Class<*>) {
        AbilityBinder.bind(this, ability, abilityClass)
    }

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(RootCellScope::class.java))
    }

    override fun onItemDeselected(position: Int, aweme: Aweme?) {
        SupervisorLocator.find(this)?.children
            ?.filterIsInstance<AreaListener>()
            ?.forEach { AssemDispatcher.dispatchItemDeselected(it, position, aweme) }
    }

    /**
     * This host never returns an ability itself. Binding and unbinding go through AbilityBinder
     * instead.
     */
    override fun getAbility(abilityClass: Class<*>): Any? {
        return null
    }

    /**
     * A new single-entry list is built on every call. The parent scopes match both getScopes and
     * the class passed to checkParentScope.
     */
    override fun getParentScopes(): List<Class<*>> {
        val scopes = ArrayList<Class<*>>()
        scopes.add(RootCellScope::class.java)
        return scopes
    }

    override fun getScopes(): List<Class<*>> {
        val scopes = ArrayList<Class<*>>()
        scopes.add(RootCellScope::class.java)
        return scopes
    }

    override fun onItemSelected(position: Int, aweme: Aweme?) {
        SupervisorLocator.find(this)?.children
            ?.filterIsInstance<AreaListener>()
            ?.forEach { it.onItemSelected(position, aweme) }
    }

    override fun onBind(data: Any?) {
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.register(this)
    }

    override fun onViewCreated(view: View) {
        // The view model binding runs before bindCell, so the protocol can rely on it when it is
        // called.
        AssemUtils.bind(this, null) { videoViewModel.value }

        val protocol: CellConfigurationProtocol? = if (abilityLookupMode >= 0) {
            cachedProtocol ?: findConfigurationProtocol().also { cachedProtocol = it }
        } else {
            configurationProtocolLazy!!.value
        }

        // When no protocol matches, bindCell is skipped and the cell stays unconfigured.
        protocol?.bindCell(this, adBinder.data)
    }

    // Finds the only configuration protocol matching this cell type, or null when none matches
    private fun findConfigurationProtocol(): LemonCellConfigurationProtocol? {
        // The method throws if the registry returns null or if more than one protocol's id accepts
        // the data. For example, two matching protocols throw, one match is returned, and zero
        // matches give null.
        val protocols = ProtocolRegistry.getProtocols(
            AbilityLocator.hostOf(this),
            LemonCellConfigurationProtocol::class.java,
            false
        )
        val matched = protocols
            ?.filter { (it as CellConfigurationProtocol).id(adBinder.data) }
            ?.toList()
        if (matched == null || matched.size > 1) {
            throw IllegalStateException("Only one configuration per cell type is allowed!!!")
        }
        return if (matched.isEmpty()) null else matched.first() as LemonCellConfigurationProtocol
    }

    override fun onPlayerStateChanged(state: Int) {
        SupervisorLocator.find(this)?.children
            ?.filterIsInstance<AreaListener>()
            ?.forEach { it.onPlayerStateChanged(state) }
    }

    /**
     * Ability load listeners are accepted but never stored or notified.
     */
    override fun registerAbilityLoadListener(listener: AbilityLoadListener?) {
    }

    override fun unbindAbility(ability: Any, abilityClass: Class<*>) {
        AbilityBinder.unbind(this, ability, abilityClass)
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener?) {
    }
}
