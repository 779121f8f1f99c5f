/*
 * Base for product detail page modules that get shared page abilities from the enclosing fragment
 * scope: the module manager, the view-model delegate, the body list helper and the communication
 * service. Each lookup runs lazily on first use. The module routes events to the communication
 * service and resolves popup triggers, caching them in the module extras. It also resets show
 * state and rebuilds the page body list through the page view model.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.communication.ISeaPdpCommunicationService
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.ItemModuleManager
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PdpViewModelDelegate
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.SeaPdpBodyListHelper
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.SeaPdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.trigger.PdpTriggerModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import java.lang.ref.WeakReference

abstract class SeaPdpModuleBase<VO : CardData2, VM : CardModel2<VO>>(
    ti: AbilityHost,
    vo: VO,
    cb: CardCallback4
) :
    SeaPdpBodyBase<VO>(ti, vo, cb), PdpTriggerHandler {
    val itemModuleManagerLazy =
        lazy {
            AbilityBinder2.findScope(ti, SeaPdpFragmentScope::class.java)?.getAbility(ItemModuleManager::class.java)
        }
    val itemModuleHelperLazy =
        lazy {
            AbilityBinder2.findScope(ti, SeaPdpFragmentScope::class.java)?.getAbility(PdpViewModelDelegate::class.java)
        }

    /**
     * This is evaluated at construction, which forces the module manager lookup. The model is
     * found by this card's module key and stays null when no manager is found in the scope.
     */
    var moduleViewModel: VM? = (itemModuleManagerLazy.value as ItemModuleManager?)?.let { manager ->
        manager.featureEnabledCache[cb.moduleKey] as VM?
    }
    val bodyListHelperLazy =
        lazy {
            AbilityBinder2.findScope(ti, SeaPdpFragmentScope::class.java)?.getAbility(SeaPdpBodyListHelper::class.java)
        }
    val communicationLazy =
        lazy {
            AbilityBinder2.findScope(ti, SeaPdpFragmentScope::class.java)?.getAbility(ISeaPdpCommunicationService::class.java)
        }

    override fun reportEvent(
        eventName: String,
        params: Map<String, Any?>?
    ) {
        val callback = ResultCallback11(null)
        // The callback holds the state only through a weak reference, so it does not keep the
        // module's state reachable by itself.
        callback.stateRef = WeakReference(state)
        (communicationLazy.value as
                ISeaPdpCommunicationService?)?.sendEvent(
                eventName,
                params,
                callback
            )
    }

    /**
     * A trigger list already cached in the module extras is returned as is. Otherwise the custom
     * config's "trigger" entry is parsed and the result is cached under the same key, so later
     * calls skip parsing. The result is null when the config has no such entry.
     */
    override fun resolveTriggers(): List<PdpTriggerModel>? {
        (state.moduleRef?.get() as ModuleContext?)?.let { module ->
            val cached = module.extras()?.get("pdp_trigger_model")
            if (cached is List<*>) {
                return cached as List<PdpTriggerModel>
            }
        }
        return state.godaFeature?.customConfig?.get("trigger")?.let {
            TriggerModelParser.parse(
                it
            )
        }?.also {
            (state.moduleRef?.get() as ModuleContext?)?.extras()?.put("pdp_trigger_model", it)
        }
    }

    @JvmField
    var index: Int = -1
    override fun getIndex(): Int {
        return index
    }

    var popupShown: Boolean = false

    /**
     * This clears visibility on the card and its delegate, sends "module_show_over" through the
     * delegate's callback, and resets the module view model's show state.
     */
    fun resetModuleShowState() {
        visibleFlag = false
        delegate?.let {
            it.visible = false
            it.callback?.dispatchGodaEvent(
                "module_show_over",
                null,
                null,
                null
            )
        }
        visibleFlag = false

        moduleViewModel?.resetModuleShowState()

        delegate?.let {
            it.visible = false
            it.callback?.dispatchGodaEvent(
                "module_show_over",
                null,
                null,
                null
            )
        }
    }

    /**
     * Being final, this override cannot be replaced by subclasses, so the parent's release is
     * always followed by releasing the module view model and the delegate.
     */
    final override fun release() {
        super.release()
        moduleViewModel?.release()
        delegate?.release()
    }

    fun refreshBodyList() {
        (bodyListHelperLazy.value as SeaPdpBodyListHelper?)
            ?.let { helper ->
                val vm: SeaPdpViewModel = helper.owner.getViewModel()
                // The body list is rebuilt from the current one with all six flags false and
                // stored as new state; nothing happens when the scope has no helper.
                val list = vm.buildBodyList(vm.bodyList, false, false, false, false, false, false)
                vm.setState { copyWithBodyList(list) }
            }
    }
}
