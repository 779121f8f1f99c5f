package app.ui

import kotlin.jvm.internal.AFwS207S0000000_33_I1

/**
 * Param keys for current product playback and exposure events
 */
object ProductPlaybackKeys : BaseEventKeys() {
    val CURRENT_PLAYED_PRODUCT_ID = AdEventKeyFactory.textKey("current_played_product_id", AFwS207S0000000_33_I1.`get$arr$`(419))
    val CURRENT_PLAYED_PRODUCT_TITLE = AdEventKeyFactory.textKey("current_played_product_title", AFwS207S0000000_33_I1.`get$arr$`(421))
    val CURRENT_PLAYED_PRODUCT_POSITION = AdEventKeyFactory.numberKey(
        "current_played_product_position", AFwS207S0000000_33_I1.`get$arr$`(420)
    )
    val DURATION = AdEventKeyFactory.numberKey("duration", null)
    val VIDEO_LENGTH = AdEventKeyFactory.numberKey("video_length", AFwS207S0000000_33_I1.`get$arr$`(427))
    val VIDEO_LENGTH_ALT = AdEventKeyFactory.numberKey("video_length", AFwS207S0000000_33_I1.`get$arr$`(426))
    val PLAY_ORDER = AdEventKeyFactory.numberKey("play_order", AFwS207S0000000_33_I1.`get$arr$`(425))
    val BREAK_PRODUCT_ID = AdEventKeyFactory.textKey("break_product_id", AFwS207S0000000_33_I1.`get$arr$`(416))
    val BREAK_PRODUCT_TITLE = AdEventKeyFactory.textKey("break_product_title", AFwS207S0000000_33_I1.`get$arr$`(418))
    val BREAK_PRODUCT_POSITION = AdEventKeyFactory.numberKey("break_product_position", AFwS207S0000000_33_I1.`get$arr$`(417))
    val PAUSED_PRODUCT_ID = AdEventKeyFactory.textKey("paused_product_id", AFwS207S0000000_33_I1.`get$arr$`(422))
    val PAUSED_PRODUCT_TITLE = AdEventKeyFactory.textKey("paused_product_title", AFwS207S0000000_33_I1.`get$arr$`(424))
    val PAUSED_PRODUCT_POSITION = AdEventKeyFactory.numberKey("paused_product_position", AFwS207S0000000_33_I1.`get$arr$`(423))
    val SHOWN_PRODUCT_ID = AdEventKeyFactory.textKey("shown_product_id", null)
    val SHOWN_PRODUCT_TITLE = AdEventKeyFactory.textKey("shown_product_title", null)
    val SHOWN_PRODUCT_POSITION = AdEventKeyFactory.numberKey("shown_product_position", null)
    val PRODUCT_ID = AdEventKeyFactory.textKey("product_id", null)
    val PRODUCT_TITLE = AdEventKeyFactory.textKey("product_title", null)
    val PRODUCT_POSITION = AdEventKeyFactory.numberKey("product_position", null)
}
