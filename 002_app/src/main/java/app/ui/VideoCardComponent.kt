/*
 * Builds the card configuration for one video assem. The init block creates a string supplier and
 * a VideoCardClickListener from that same assem. setStringSupplier can swap the supplier
 * afterwards, but the click listener is set once.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.video.view.ECTrendingVideoAssem
import kotlin.jvm.internal.AwS530S0100000_27_I1

class VideoCardComponent(videoAssem: ECTrendingVideoAssem) : BaseCardConfig() {

    @JvmField
    var stringSupplier: () -> String

    @JvmField
    val clickListener: VideoCardClickListener

    init {
        this.stringSupplier = AwS530S0100000_27_I1(videoAssem, 225)
        this.clickListener = VideoCardClickListener(videoAssem)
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
