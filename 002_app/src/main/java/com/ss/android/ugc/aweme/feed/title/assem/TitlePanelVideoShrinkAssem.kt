/*
 * Links the title panel sheet to the feed cell's video shrink ability. After the parent view is
 * created, it reads the shrink ability from the root view model's card model and keeps it through
 * a weak reference. It then registers a ShrinkSheetCallback on the sheet service found in
 * TitlePanelRootScope. The lookup of that service resolves the host, the scope and the ability
 * lazily, and keeps each one in a field.
 */
package com.ss.android.ugc.aweme.feed.title.assem

import app.AbilityHost
import app.AssemHost
import app.AssemScopes
import app.ui.AssemVMFactory
import app.LazyInitConfig
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ShrinkAssemHelper
import app.ShrinkSheetCallback
import app.ShrinkVMKey
import app.ui.TitlePanelService
import app.VMArgsProvider
import app.VMScopes
import adapters.RootVMLambda
import kotlin.jvm.internal.AwS537S0100000_34_I1
import com.ss.android.ugc.aweme.feed.title.TitlePanelRootScope
import com.ss.android.ugc.aweme.feed.title.vm.TitlePanelRootVM
import com.ss.android.ugc.feed.platform.cell.shrink.VideoShrinkAbility
import java.lang.ref.WeakReference

class TitlePanelVideoShrinkAssem : AssemHost(), ScopeChecker {
    val rootVM: TitlePanelRootVM by AssemVMFactory.create(
        this,
        AssemVMFactory.vmOwner(this, TitlePanelRootVM::class),
        VMArgsProvider,
        VMScopes.DEFAULT,
        RootVMLambda(TitlePanelRootVM::class, 88),
        ShrinkVMKey,
        null,
        true
    )
    var shrinkHelper: ShrinkAssemHelper? = null
    /**
     * A weak reference, so this assem does not keep the shrink ability alive.
     */
    var shrinkRef: WeakReference<VideoShrinkAbility>? = null
    var shrinkOffset = 0
    var hasParentView = false

    /**
     * Volatile so that the unlocked read in sheetAbility sees a value published by another thread.
     */
    @Volatile
    var sheetAbilityCache: TitlePanelService? = null
    var abilityHost: AbilityHost? = null
    var rootScope: ScopeProvider? = null
    val lazyInitMode: Int = LazyInitConfig.MODE
    val lazyHolder: Lazy<*>? = if (lazyInitMode < 0) lazy(AwS537S0100000_34_I1(this, 639)) else null
    var shrinkStage = 1

    // 双重检查从根Scope中查找面板能力并缓存
    val sheetAbility: TitlePanelService?
        get() {
            // The first read skips the lock; the read inside the lock makes only one thread do the
            // lookup. A null result is not cached, so later calls try again.
            var ability = sheetAbilityCache
            if (ability == null) {
                synchronized(this) {
                    ability = sheetAbilityCache
                    if (ability == null) {
                        var scope = rootScope
                        if (scope == null) {
                            var host = abilityHost
                            if (host == null) {
                                host = AssemScopes.getAbilityHost(this)
                                abilityHost = host
                            }
                            scope = AssemScopes.findScope(host, arrayOf<Class<*>>(TitlePanelRootScope::class.java))
                            rootScope = scope
                        }
                        ability = scope?.getAbility(TitlePanelService::class.java) as TitlePanelService?
                        sheetAbilityCache = ability
                    }
                }
            }
            return ability
        }

    override fun checkParentScope() {
        AssemScopes.checkParentScope(this, arrayOf<Class<*>>(TitlePanelRootScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        val scopes = ArrayList<Class<*>>()
        scopes.add(TitlePanelRootScope::class.java)
        return scopes
    }

    override fun onParentViewCreated() {
        super.onParentViewCreated()
        // 建立缩放关联
        val nextShrinkAbility = rootVM.cardModel?.shrinkAbilityRef?.get() ?: return
        shrinkRef = WeakReference(nextShrinkAbility)

        // If no sheet service is found in the scope, no sheet callback is registered.
        sheetAbility?.addSheetCallback(ShrinkSheetCallback(this))
    }
}
