package Y

import X.EventBusHelper
import X.MapFactory
import X.ShopEventLogger
import X.ShopTabBubble
import X.ShopTabInfo
import X.SwitchTabEvent
import X.WebInputPanel
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import kotlin.jvm.internal.AFwS215S0000000_37_I1

open class BubbleClickListener(var host: Any?, var eventText: String?, var eventTag: String?, val kind: Int) : View.OnClickListener {
    final override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                val keyMap = KeyCharacterMap.load(-1)
                // Press delete 100 times to clear the field, then type the text
                val deleteEvent = KeyEvent(0, 67)
                repeat(100) {
                    (this.host as WebInputPanel).webView?.dispatchKeyEvent(deleteEvent)
                }
                keyMap.getEvents(this.eventText!!.toCharArray()).forEach { event: KeyEvent? ->
                    (this.host as WebInputPanel).webView?.dispatchKeyEvent(event)
                }
                (this.host as WebInputPanel).onTextReplaced()
                (this.host as WebInputPanel).reportSelection(0, this.eventTag)
                (this.host as WebInputPanel).setState(1)
            }
            1 -> {
                (this.host as ShopTabBubble).clickType = "click_bubble"
                MapFactory.of(kotlin.Pair("is_from_shop_tab_bubble", true)).let { dataMap: Map<String, Any>? ->
                    EventBusHelper.post(SwitchTabEvent(ShopTabInfo.getShopTabIndex(), dataMap))
                    ShopEventLogger.log("tiktokec_bubble_click", this.eventText, this.eventTag, AFwS215S0000000_37_I1.`get$arr$`(481))
                }
            }
        }
    }
}
