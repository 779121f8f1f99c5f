/*
 * Forwards feed-cell lifecycle events to listeners and, once its view exists, finds the single
 * LiveSfvPostCellConfigurationProtocol that matches this cell and binds it. Each lifecycle
 * callback reads the supervisor's LLJJL entries and passes the event to every
 * CellLifecycleListener among them. The configuration lookup takes one of two paths, chosen by the
 * sign of cellType. loadCellConfiguration reads AbilityLocator.get(this), and this component
 * registers itself with AbilityLocator in onParentSet, so that registration is expected to run
 * before onViewCreated.
 */
package com.ss.android.ugc.aweme.live.sfv.special

import android.view.View
import app.ui.AbilityBinder
import app.ui.AbilityHost2
import app.ui.AbilityLoadListener
import app.ui.AbilityLocator
import app.ui.AdBinder
import app.ui.AssemUtils
import app.ui.CellEventDispatcher
import app.ui.CellLifecycleListener
import app.ui.FeatureFlags52
import app.ui.FragmentUtils3
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListUtils3
import app.ui.ProtocolRegistry
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.cell.CellConfigurationProtocol
import com.ss.android.ugc.feed.platform.cell.RootCellScope

class LiveSfvPostRootCellComponent(@JvmField val cellData: AdBinder) : BaseCellContentComponent(), AbilityHost2, ScopeProvider {
    /**
     * Read once at construction, so the configuration path stays fixed for the life of this
     * instance.
     */
    @JvmField
    val cellType: Int = FeatureFlags52.cellType

    // Only used when the cell type is negative; otherwise the configuration is looked up in onViewCreated.
    @JvmField
    val protocolLazy: LazyValue<*>? = if (cellType < 0) {
        LazyFactory.create { loadCellConfiguration() }
    } else {
        null
    }

    /**
     * Cache for the non-negative cellType path; a null result is not kept, so the registry is
     * queried again on the next onViewCreated.
     */
    @JvmField
    var configurationProtocol: LiveSfvPostCellConfigurationProtocol? = null

    override fun onCellResume() {
        // If there is no supervisor or LLJJL is null, nothing is notified; entries that are not
        // CellLifecycleListener are skipped.
        AssemUtils.getSupervisor(this)?.LLJJL?.filterIsInstance<CellLifecycleListener>()?.forEach { it.onCellResume() }
    }

    override fun onCellPause() {
        // Pause, like selection, goes through CellEventDispatcher instead of calling the listener
        // directly.
        AssemUtils.getSupervisor(this)?.LLJJL?.filterIsInstance<CellLifecycleListener>()?.forEach { CellEventDispatcher.notifyPause(it) }
    }

    override fun onCellDestroy() {
        AssemUtils.getSupervisor(this)?.LLJJL?.filterIsInstance<CellLifecycleListener>()?.forEach { it.onCellDestroy() }
    }

    override fun onScrollStateChanged(state: Int) {
        AssemUtils.getSupervisor(this)?.LLJJL?.filterIsInstance<CellLifecycleListener>()?.forEach { it.onScrollStateChanged(state) }
    }

    override fun onPageSelected(position: Int) {
        AssemUtils.getSupervisor(this)?.LLJJL?.filterIsInstance<CellLifecycleListener>()?.forEach { it.onPageSelected(position) }
    }

    override fun bindAbility(ability: Any?, clazz: Class<*>?) {
        AbilityBinder.bind(this, ability, clazz)
    }

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(RootCellScope::class.java))
    }

    override fun onCellSelected(position: Int, aweme: Aweme?) {
        AssemUtils.getSupervisor(this)?.LLJJL?.filterIsInstance<CellLifecycleListener>()?.forEach { CellEventDispatcher.notifySelected(it, position, aweme) }
    }

    /**
     * Always null here; registerAbilityLoadListener and unregisterAbilityLoadListener are also
     * empty.
     */
    override fun getAbility(clazz: Class<*>?): Any? = null

    /**
     * Both parent and own scopes are only RootCellScope, the same class checkParentScope passes to
     * ScopeChecker.
     */
    override fun getParentScopes(): List<Class<*>> = arrayListOf(RootCellScope::class.java)

    override fun getScopes(): List<Class<*>> = arrayListOf(RootCellScope::class.java)

    override fun onCellUnselected(position: Int, aweme: Aweme?) {
        AssemUtils.getSupervisor(this)?.LLJJL?.filterIsInstance<CellLifecycleListener>()?.forEach { it.onCellUnselected(position, aweme) }
    }

    override fun onBind(item: Any?) {
    }

    override fun onParentSet() {
        super.onParentSet()
        // Must stay after super.onParentSet; the lookup in loadCellConfiguration depends on this
        // registration.
        AbilityLocator.register(this)
    }

    override fun onViewCreated(itemView: View) {
        FragmentUtils3.setUpAbility(this, null) {}
        // Example: cellType 3 with a cached protocol reuses it; cellType -1 reads protocolLazy
        // instead, and configurationProtocol stays null.
        val protocol = if (cellType >= 0) {
            configurationProtocol ?: loadCellConfiguration().also { configurationProtocol = it }
        } else {
            protocolLazy?.value as CellConfigurationProtocol?
        }
        // Nothing is bound when no protocol matches; otherwise the protocol gets this component
        // and the same featureEnabledCache used for matching.
        protocol?.bindCell(this, cellData.featureEnabledCache)
    }

    override fun onPositionChanged(position: Int) {
        AssemUtils.getSupervisor(this)?.LLJJL?.filterIsInstance<CellLifecycleListener>()?.forEach { it.onPositionChanged(position) }
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener?) {
    }

    override fun unbindAbility(ability: Any?, clazz: Class<*>?) {
        AbilityBinder.unbind(this, ability, clazz)
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener?) {
    }

    // No match gives null; a missing list or more than one match is an error.
    private fun loadCellConfiguration(): LiveSfvPostCellConfigurationProtocol? {
        val protocols = ProtocolRegistry.getProtocols(AbilityLocator.get(this), LiveSfvPostCellConfigurationProtocol::class.java, false)
        // Only protocols whose id returns true for this cell's featureEnabledCache are kept.
        val matching = protocols?.filter { (it as CellConfigurationProtocol).id(cellData.featureEnabledCache) }
            ?.let { ListUtils3.toList(it) }
        return when (matching?.size) {
            0 -> null
            // With exactly one match, that element is the result.
            1 -> ListUtils3.first(matching) as LiveSfvPostCellConfigurationProtocol
            else -> throw IllegalStateException("Only one configuration per cell type is allowed!!!")
        }
    }

}
