/*
 * Base for title-panel slot components that show commerce content through an anole manager. When
 * attached to a parent, it looks up TitlePanelService from the TitlePanelRootScope host and
 * registers itself with it. When shown, it reads the aweme and event type from the comment context
 * source, builds an anole manager through the commerce SPI, makes the slot visible, lets the
 * subclass bind its content, then mounts and shows that content under the subclass's panel key.
 * Unbinding undoes this in reverse and drops the manager. Subclasses supply the layout, the key
 * and the bind/unbind hooks.
 */
package com.ss.android.ugc.aweme.ad.panel

import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AbilityScope
import app.ui.AnoleMountCallback
import app.ui.PanelUnbindEvent
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ShowListener
import app.ui.SourceRegistry
import app.ui.TitlePanelService
import app.ui.ViewUtils

import android.view.ViewGroup

import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.IAnoleManager
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.model.eventType
import com.ss.android.ugc.aweme.feed.title.TitlePanelRootScope
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.structure.api.ICommerceService

abstract class TitlePanelCommerceBaseComponent : UISlotAssem(), ShowListener, ScopeProvider {

    /**
     * Volatile so the unsynchronized first read in onParentSet sees a value published inside the
     * synchronized block.
     */
    @Volatile
    var sheetAbility: TitlePanelService? = null
    var scope: AbilityHost? = null
    var abilityScope: AbilityScope? = null
    var anoleManager: IAnoleManager? = null

    abstract fun getLayoutId(): Int
    abstract fun getPanelKey(): String
    abstract fun bindContent()
    abstract fun unbindContent()

    override fun checkParentScope() {
        ScopeChecker.checkParentScope(this, TitlePanelRootScope::class.java)
    }

    override fun getParentScopes(): List<Class<*>> {
        val scopes = ArrayList<Class<*>>()
        scopes.add(TitlePanelRootScope::class.java)
        return scopes
    }

    final override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    final override fun getSlotLayoutId(): Int = getLayoutId()

    final override fun onParentSet() {
        super.onParentSet()
        // Resolve the sheet ability once (double-checked), then register this panel with it.
        val h = sheetAbility ?: synchronized(this) {
            sheetAbility ?: run {
                // scope and abilityScope are cached as they are found, so a repeat call after a
                // null ability skips the host lookups it already did.
                var host = abilityScope
                if (host == null) {
                    var holder = scope
                    if (holder == null) {
                        holder = ScopeChecker.getHost(this)
                        scope = holder
                    }
                    host = ScopeChecker.findAbilityHost(holder, TitlePanelRootScope::class.java)
                    abilityScope = host
                }
                // Null when no ability host was found or it lacks the service; the method then
                // returns without registering, and the next call retries.
                val resolved = host?.getAbility(TitlePanelService::class.java) as TitlePanelService?
                sheetAbility = resolved
                resolved
            }
        } ?: return
        h.register(this)
    }

    final override fun onShow() {
        val rootView = getContentView()
        // A content view that is not a ViewGroup cannot take the anole mount, so nothing is shown.
        if (rootView !is ViewGroup) return

        // Any missing source, event type or aweme returns before the slot is made visible or
        // content is bound.
        val sourceHolder = SourceRegistry.findSource(
            AbilityLocator.getOwner(this), "source_default_key", CommentContextSource::class.java, null
        ) ?: return
        val source = sourceHolder.source as CommentContextSource? ?: return
        val eventType = source.eventType() ?: return
        val aweme = source.aweme() ?: return

        // May be null if the SPI or any step in the chain is absent; bindContent still runs, but
        // mount and show are skipped.
        anoleManager = pluggableSpi(ICommerceService::class.java)
            ?.getFeedService()
            ?.createAnoleHolder(context, aweme, eventType, true)
            ?.getAnoleManager()

        ViewUtils.setVisibility(0, getSlotView())
        bindContent()
        anoleManager?.mount(rootView, getPanelKey(), AnoleMountCallback(this))
        anoleManager?.show(getPanelKey())
    }

    final override fun onPanelUnbind(event: PanelUnbindEvent) {
        // Subclass content is unbound before the anole view is unmounted under the same key used
        // in onShow.
        unbindContent()
        anoleManager?.unmount(getPanelKey())
        // Cleared so the next onShow builds a fresh manager for the aweme shown then.
        anoleManager = null
    }

}
