/*
 * Holds the data channel context and gift lists for a tray owner. At construction it chooses
 * between lazy holders, used when featureFlag is negative, and on-demand creation cached in plain
 * fields.
 */
package app.ui

import kotlin.jvm.internal.AwS542S0100000_39_I1

class GiftTrayContext(
    val owner: GiftTrayOwner
) {
    val featureFlag = FeatureFlags52.value
    var context: GiftDataChannelContext? = null
    var pendingGifts: List<*>? = null
    var dispose: List<*>? = null
    var trayGifts: List<*>? = null

    /**
     * Each lazy field is null unless featureFlag is below 0.
     */
    val contextLazy = if (featureFlag < 0) {
        LazyFactory.create { GiftDataChannelContext(owner) }
    } else {
        null
    }

    val pendingGiftsLazy = if (featureFlag < 0) {
        LazyFactory.create(AwS542S0100000_39_I1(this, 227))
    } else {
        null
    }

    val disposeLazy = if (featureFlag < 0) {
        LazyFactory.create(AwS542S0100000_39_I1(this, 226))
    } else {
        null
    }

    val trayGiftsLazy = if (featureFlag < 0) {
        LazyFactory.create(AwS542S0100000_39_I1(this, 229))
    } else {
        null
    }

    fun getDataChannelContext(): GiftDataChannelContext {
        return if (featureFlag < 0) {
            // Non-null here because featureFlag is fixed at construction and selected the
            // contextLazy branch.
            contextLazy!!.value
        } else {
            context ?: GiftDataChannelContext(owner).also { context = it }
        }
    }
}
