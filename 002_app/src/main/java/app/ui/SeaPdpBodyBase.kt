/*
 * Serves as the base for body cards that keep their data and card state, resolve the view model,
 * fragment and Goda manager lazily from the ability host, and send Goda events through the
 * manager's session protocol.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.goda.SeaGodaManagerV2
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel

abstract class SeaPdpBodyBase<VO>(
    host: AbilityHost,
    @JvmField var data: VO,
    @JvmField var cardState: CardCallback4,
) : CardBase(host) where VO : CardData2 {

    @JvmField
    var delegate: SeaPdpGodaDelegate? = null
    /**
     * Each lookup runs on first access to .value, not at construction.
     */
    val viewModelLazy = lazy { host.getAbility(SeaPdpViewModel::class.java) }
    val fragmentLazy = lazy { host.getAbility(SeaPdpFragment::class.java) }
    val godaManagerLazy: Lazy<SeaGodaManagerV2?> = lazy { host.getAbility(SeaGodaManagerV2::class.java) }

    fun getCardState(): CardCallback4 {
        return cardState
    }

    override fun dispatchGodaEvent(
        eventName: String,
        eventArgs: List<Any?>?,
        flag: Boolean?,
        cardPropsWithMainNode: Map<String, Any?>?
    ): Boolean {
        // Show events return false unless the card's track data has an event group under that
        // exact name, while any other event goes straight to dispatch.
        if (eventName == "module_show" || eventName == "module_show_over") {
            if (cardState.trackData?.eventGroups?.get(eventName) == null)
                return false
        }
        // Returns false when the manager, session state or protocol is missing, and otherwise
        // returns whatever dispatch reports.
        return godaManagerLazy.value?.sessionState?.protocol?.dispatch(
            eventName,
            cardState,
            eventArgs,
            cardPropsWithMainNode,
            flag
        ) ?: false
    }

    open fun release() {
        // State is reset before the delegate is released.
        resetState()
        released = true
        delegate?.release()
        released = true
    }
}
