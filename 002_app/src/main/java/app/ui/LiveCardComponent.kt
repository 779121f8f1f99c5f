/*
 * Builds the card configuration for one live assem. The init block creates a string supplier and a
 * LiveCardClickListener from that same assem. setStringSupplier can replace the supplier later,
 * while the click listener stays fixed for the component's life.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.live.view.ECTrendingLiveAssem
import kotlin.jvm.internal.AwS530S0100000_27_I1

class LiveCardComponent(liveAssem: ECTrendingLiveAssem) : BaseCardConfig() {

    @JvmField
    var stringSupplier: () -> String

    @JvmField
    val clickListener: LiveCardClickListener

    init {
        this.stringSupplier = AwS530S0100000_27_I1(liveAssem, 224)
        this.clickListener = LiveCardClickListener(liveAssem)
    }

    override fun getStringSupplier(): () -> String {
        return stringSupplier
    }

    override fun setStringSupplier(function: () -> String) {
        this.stringSupplier = function
    }

    override fun getClickListener(): BubbleClickListener {
        return clickListener
    }
}
