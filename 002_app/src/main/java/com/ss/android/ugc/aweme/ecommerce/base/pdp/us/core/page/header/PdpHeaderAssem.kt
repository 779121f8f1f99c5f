/*
 * Header slot of the product page: it gets PdpHeaderVM through the assem view-model lazy machinery
 * and, once the view exists, subscribes to the header sections property. Each new sections list
 * goes to the HeaderAbility found in the enclosing PdpFragmentScope. Host, scope and ability are
 * cached, and the ability lookup uses double-checked locking. A task manager is created lazily
 * only when the task mode setting is negative.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.header

import android.view.View
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragmentScope
import online.lihon.tiktok.R
import shared.AbilityHost
import shared.AbilityScope
import shared.AbilityScopes
import shared.AssemSubscriptions
import shared.AssemViewModelFactories
import shared.AssemViewModelLazies
import shared.HeaderAbility
import shared.HeaderArgumentsAcceptor
import shared.HeaderSectionsProp
import shared.ParentScopeAware
import shared.ParentStoreOwnerProvider
import shared.PdpTaskSettings
import shared.TaskManagerFactory

class PdpHeaderAssem : UISlotAssem(), ParentScopeAware {
    /**
     * Read once at construction, so later setting changes do not affect taskManagerLazy.
     */
    val featureFlag = PdpTaskSettings.mode

    /**
     * Keyed by the view-model class name and stored with the owner from ParentStoreOwnerProvider,
     * with HeaderArgumentsAcceptor handling its arguments.
     */
    private val viewModel: PdpHeaderVM by AssemViewModelLazies.create(
        this,
        AssemViewModelLazies.keyOf(this, PdpHeaderVM::class),
        ParentStoreOwnerProvider.INSTANCE,
        AssemViewModelFactories.DEFAULT,
        { PdpHeaderVM::class.java.name },
        HeaderArgumentsAcceptor.INSTANCE,
        null,
        true
    )

    // 仅在开关值小于 0 时创建任务管理器
    val taskManagerLazy = if (featureFlag < 0) lazy { TaskManagerFactory.create(this) } else null

    override fun getLayoutId(): Int = R.layout.b44

    /**
     * Names PdpFragmentScope as the only parent scope, the same type checkParentScope and the
     * ability lookup use.
     */
    override fun getParentScopes(): List<*> {
        return arrayListOf(PdpFragmentScope::class.java)
    }

    override fun checkParentScope() {
        AbilityScopes.checkParentScope(this, arrayOf<Class<*>>(PdpFragmentScope::class.java))
    }

    private var host: AbilityHost? = null
    private var scope: AbilityScope? = null

    @Volatile
    private var headerAbility: HeaderAbility? = null

    /**
     * The unlocked read returns a cached ability; inside the lock, the second check avoids a
     * duplicate lookup by a racing thread. A null result is not cached, so later calls retry.
     */
    fun getHeaderAbility(): HeaderAbility? {
        headerAbility?.let { return it }
        synchronized(this) {
            headerAbility?.let { return it }
            // A host and scope found once are reused; a missing scope gives a null ability.
            val currentScope = scope ?: run {
                val currentHost = host ?: AbilityScopes.hostOf(this).also {
                    host = it
                }
                AbilityScopes.findScope(currentHost, arrayOf<Class<*>>(PdpFragmentScope::class.java)).also {
                    scope = it
                }
            }
            val ability = currentScope?.getAbility(HeaderAbility::class.java) as HeaderAbility?
            headerAbility = ability
            return ability
        }
    }

    override fun onViewCreated(view: View) {
        // The base class runs first, then the subscription is made.
        super.onViewCreated(view)

        // Each sections value is forwarded to the header ability; if no ability is found, the
        // update is dropped.
        AssemSubscriptions.subscribe(this, viewModel, HeaderSectionsProp.INSTANCE, null, { sections ->
            getHeaderAbility()?.updateSections(sections)
        }, 6)
    }
}
