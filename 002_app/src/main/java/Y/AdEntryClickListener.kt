package Y

import android.view.View
import android.view.inputmethod.InputMethodManager
import X.AdController
import X.AdEvent
import X.AdEventSender
import X.AdEventType
import X.AdLogger
import X.ExpandIconClick
import X.TextEntryClick
import X.VoiceEntryClick
import com.bytedance.keva.Keva
import kotlin.jvm.internal.AFwS215S0000000_37_I1

open class AdEntryClickListener(var owner: AdController, var label: String?, var list: List<*>?, var position: Int, var extra: Int?, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> onClick0(this, view)
            1 -> onClick1(this, view)
            2 -> onClick2(this, view)
            3 -> onClick3(this, view)
            4 -> onClick4(this, view)
        }
    }
    companion object {
        @JvmStatic
        fun onClick0(inst: AdEntryClickListener, view: View?) {
            val logger: AdLogger = AdEventSender(inst.owner.getAdLogContext())
            val event: AdEvent = VoiceEntryClick.INSTANCE
            val adCardData = inst.owner.adCardData
            logger.logAd(event as AdEventType, adCardData?.getAwemeRawAd(), AFwS215S0000000_37_I1.`get$arr$`(430))
            inst.owner.collapse()
            inst.owner.openInputPanel(true, false, false, inst.label, inst.list, inst.position, inst.extra)
        }

        @JvmStatic
        fun onClick1(inst: AdEntryClickListener, view: View?) {
            val logger: AdLogger = AdEventSender(inst.owner.getAdLogContext())
            val event: AdEvent = TextEntryClick.INSTANCE
            val adCardData = inst.owner.adCardData
            logger.logAd(event as AdEventType, adCardData?.getAwemeRawAd(), AFwS215S0000000_37_I1.`get$arr$`(431))
            inst.owner.collapse()
            inst.owner.openInputPanel(false, false, false, inst.label, inst.list, inst.position, inst.extra)
        }

        @JvmStatic
        fun onClick2(inst: AdEntryClickListener, view: View?) {
            val logger: AdLogger = AdEventSender(inst.owner.getAdLogContext())
            val event: AdEvent = ExpandIconClick.INSTANCE
            val adCardData = inst.owner.adCardData
            logger.logAd(event as AdEventType, adCardData?.getAwemeRawAd(), AFwS215S0000000_37_I1.`get$arr$`(432))
            Keva.getRepo("autofill_info").storeBoolean("click_autofill_keyboard_expand_icon", true)
            inst.owner.openInputPanel(true, true, false, inst.label, inst.list, inst.position, inst.extra)
        }

        @JvmStatic
        fun onClick3(inst: AdEntryClickListener, view: View?) {
            val logger: AdLogger = AdEventSender(inst.owner.getAdLogContext())
            val event: AdEvent = ExpandIconClick.INSTANCE
            val adCardData = inst.owner.adCardData
            logger.logAd(event as AdEventType, adCardData?.getAwemeRawAd(), AFwS215S0000000_37_I1.`get$arr$`(433))
            Keva.getRepo("autofill_info").storeBoolean("click_autofill_keyboard_expand_icon", true)
            inst.owner.openInputPanel(false, false, true, inst.label, inst.list, inst.position, inst.extra)
        }

        @JvmStatic
        fun onClick4(inst: AdEntryClickListener, view: View?) {
            inst.owner.setPanelState(0)
            val adController = inst.owner
            val label = inst.label
            adController.pendingLabel = label
            val entries = inst.list
            adController.pendingEntries = entries
            val maxCount = inst.position
            adController.pendingMaxCount = maxCount
            val inputType = inst.extra
            adController.pendingInputType = inputType
            adController.savedMaxCount = maxCount
            adController.savedInputType = inputType
            adController.savedLabel = label
            adController.savedEntries = entries
            val manager: InputMethodManager? = adController.inputMethodManager
            if (manager != null) {
                manager.showSoftInput(adController.inputView, 0)
            }
        }
    }
}
