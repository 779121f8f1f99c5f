package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1

abstract class SlashPopupController(
    val host: SlashPageHost,
    val popupTag: String,
) : SlashPopupComponent, AbilityHostComponent, ViewModelOwnerProvider {

    val lifecycleRegistry = LifecycleRegistry(this)

    fun dispatchLifecycle(event: Lifecycle.Event) {
        ComponentManager.getInstance().dispatch(AwS528S0100000_25_I1(event, 43))
        lifecycleRegistry.handleLifecycleEvent(event)
    }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    override fun getAbilityScope() = AbilityScopes.abilityHostOf(host.fragment, null)

    override fun getAbilityContext(): HostActivity? = FragmentFinder.findActivity(host.fragment)

    override fun getViewModelStoreOwner(): ViewModelStoreOwner = host.fragment

    abstract fun showPopup(host: PopupAnchor, slashPage: SlashPageHost, onActionSelected: SlashActionCallback?)

    /** Tag sent along with the popup request. */
    abstract fun getTag(): String

    override fun showComponent(anchor: PopupAnchor, slashPage: SlashPageHost) {
        val bus = slashPage.commandBus
        if (bus == null) {
            ComponentManager.getInstance().log("slash_popup", AFwS147S0000000_25_I1.`get$arr$`(30))
            showPopup(anchor, slashPage, null)
            return
        }
        val fragment = bus.slashFragment()
        if (fragment == null) {
            ComponentManager.getInstance().log("slash_popup", AFwS147S0000000_25_I1.`get$arr$`(30))
            showPopup(anchor, slashPage, null)
            return
        }
        bus.show(
            SlashPopupRequest(fragment, SlashPopupCallback(this, anchor, slashPage)),
            PopupTag(getTag()),
        )
    }
}
