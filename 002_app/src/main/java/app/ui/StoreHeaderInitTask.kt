/*
 * Subscribes a store header assem to four properties of its store view model's state the first
 * time the kit view starts. The isLoaded/hasPendingLoad check makes the setup run at most once.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.showcase.mix.assem.StoreHeaderAssem
import kotlin.jvm.internal.AwS592S0100000_27_I1

class StoreHeaderInitTask(val assem: StoreHeaderAssem) : KitViewObserver(0) {
    override fun start(owner: KitView) {
        if (assem.isLoaded || assem.hasPendingLoad) {
            return
        }
        // This flag is set before any subscription is made, so a repeated start returns at the
        // guard above instead of subscribing twice.
        assem.hasPendingLoad = true
        // Each subscription pairs one header state property with a callback built from the assem
        // and its own tag (67 to 70). All four use the same default mask and pass no call mode.
        SubscribeHelper.selectSubscribe(
            assem = assem,
            viewModelFactory = assem.storeViewModel(),
            stateFactory = HeaderStateFirstProp,
            callMode = null,
            callback = AwS592S0100000_27_I1(assem, 67),
            defaultMask = 6
        )
        SubscribeHelper.selectSubscribe(
            assem = assem,
            viewModelFactory = assem.storeViewModel(),
            stateFactory = HeaderStateSecondProp,
            callMode = null,
            callback = AwS592S0100000_27_I1(assem, 68),
            defaultMask = 6
        )
        SubscribeHelper.selectSubscribe(
            assem = assem,
            viewModelFactory = assem.storeViewModel(),
            stateFactory = HeaderStateThirdProp,
            callMode = null,
            callback = AwS592S0100000_27_I1(assem, 69),
            defaultMask = 6
        )
        SubscribeHelper.selectSubscribe(
            assem = assem,
            viewModelFactory = assem.storeViewModel(),
            stateFactory = HeaderStateFourthProp,
            callMode = null,
            callback = AwS592S0100000_27_I1(assem, 70),
            defaultMask = 6
        )
    }
}
