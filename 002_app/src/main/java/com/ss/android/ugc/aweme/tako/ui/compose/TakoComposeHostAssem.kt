/*
 * Hosts the compose content in a view tied to TakoFragmentScope. It publishes its view model as
 * the TakoComposeAbility in that scope's ability store, so other code can add composables. It
 * shows or hides its root view depending on whether the view model holds any items. Binding and
 * unbinding use the same scope class and ability type.
 */
package com.ss.android.ugc.aweme.tako.ui.compose

import android.view.View
import android.view.ViewGroup
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.assemViewModel
import com.ss.android.ugc.aweme.tako.arch.scope.TakoFragmentScope
import shared.AbilityBinder
import shared.AbilityHost
import shared.ParentScopeAware
import shared.TakoComposeAbility
import shared.TakoComposeState
import shared.abilityStoreOf
import shared.assertParentScopes
import shared.selectSubscribe

class TakoComposeHostAssem : UIContentAssem(),
    ParentScopeAware,
    AbilityBinder {

    /**
     * True while the items map is non-empty. Only the subscription in onViewCreated sets it.
     */
    var attached = false
    private val vm: TakoComposeViewModel by assemViewModel()

    override fun bindToScope(host: AbilityHost) {
        abilityStoreOf(host, arrayOf<Class<*>>(TakoFragmentScope::class.java))
            .bindAbility(vm, TakoComposeAbility::class.java)
    }

    override fun unbindFromScope(host: AbilityHost) {
        abilityStoreOf(host, arrayOf<Class<*>>(TakoFragmentScope::class.java))
            .unbindAbility(vm, TakoComposeAbility::class.java)
    }

    override fun getParentScopes(): MutableList<Class<*>> {
        return mutableListOf(TakoFragmentScope::class.java)
    }

    override fun checkParentScope() {
        assertParentScopes(this, arrayOf<Class<*>>(TakoFragmentScope::class.java))
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // A root view that is not a ViewGroup gets no subscription, so its visibility is never
        // changed here.
        if (view is ViewGroup) {
            // Shows the container only while there is something to render
            selectSubscribe(vm, TakoComposeState::items) { items ->
                attached = items.isNotEmpty()
                view.visibility = if (attached) View.VISIBLE else View.GONE
            }
        }
    }
}
