/*
 * Power-list cell base that creates its slot assem on demand and passes it a layout config taken
 * from the enclosing ChatRoomScope. When FeatureFlags52.assemInitMode is negative, the assem comes
 * from a Kotlin lazy; otherwise it is cached in _assem on the first getAssem call. attachConfig
 * looks up scope, parentScope and the SlotConfig2 ability, caches each one, and stores the ability
 * under the "layoutConfig" key. bindItem can queue a lifecycle dispatch task before the normal
 * bind.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell

import app.ui.AbilityHost
import app.ui.AbilityHost2
import app.ui.AIGroupShotExperiment
import app.ui.ConfigBuilder
import app.ui.FeatureFlags52
import app.ui.LifecycleDispatchTask
import app.ui.MessageWrapper4
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SlotConfig2
import app.ui.TaskScheduler
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.ext_power_list.AssemPowerCell
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope

abstract class AbsSkeletonLayoutPowerCell<ASSEM: AbsSkeletonLayoutReusedUISlotAssem<*>, T: MessageWrapper4>: AssemPowerCell(), ScopeProvider {
    @Volatile
    var layoutConfigAbility: SlotConfig2? = null
    var scope: AbilityHost? = null
    var parentScope: AbilityHost2? = null

    val mode = FeatureFlags52.assemInitMode
    /**
     * The flag is read once per cell at construction. The default lazy is synchronized, so the
     * assem is created only once.
     */
    val lazyAssem = if (mode < 0) lazy { attachConfig(createAssem()) } else null

    var _assem: ReusedUIAssem<*>? = null

    fun attachConfig(assem: ReusedUISlotAssem<*>): ReusedUIAssem<*> {
        if (layoutConfigAbility == null) {
            // Double-checked locking on the @Volatile field resolves the ability once across
            // threads. A null lookup result is retried on the next call.
            synchronized(this) {
                if (layoutConfigAbility == null) {
                    layoutConfigAbility = (this.parentScope ?: ScopeChecker.findParentScope(
                        this.scope ?: ScopeChecker.getAbilityHost(this).also { scope = it },
                        ChatRoomScope::class.java
                    ).also { parentScope = it })?.getAbility(
                        SlotConfig2::class.java)
                }
            }
        }
        // With no config ability found, the assem is returned without a config.
        val ability = layoutConfigAbility ?: return assem
        val config = ConfigBuilder<Any>()
        config.put(ability, "layoutConfig")
        assem.setConfig(config)
        return assem
    }

    override fun checkParentScope() {
        ScopeChecker.checkParentScope(this, ChatRoomScope::class.java)
    }

    override fun getParentScopes(): List<Class<*>> {
        // Builds a new list on each call.
        return arrayListOf<Class<*>>(ChatRoomScope::class.java)
    }

    final override fun getAssem(): ReusedUIAssem<*> {
        if (mode < 0) {
            return lazyAssem!!.value
        }
        var assem = _assem
        // Creates and configures the assem on the first call, then returns the cached one.
        if (assem == null) {
            val created = createAssem()
            assem = created
            attachConfig(created)
            _assem = assem
        }
        return assem
    }

    final override fun bindItem(position: Int, item: Any, payloads: List<Any>) {
        // When the experiment is on and the assem's view isn't inflated yet, a dispatch task for
        // this cell's lifecycle is queued before binding.
        if (AIGroupShotExperiment.isEnabled() && !getAssem().viewInflated) {
            val dispatcher = this.dispatcher
            val lifecycle = this.lifecycle
            TaskScheduler.post(LifecycleDispatchTask(lifecycle, dispatcher))
        }

        super.bindItem(position, item, payloads)
    }
}
