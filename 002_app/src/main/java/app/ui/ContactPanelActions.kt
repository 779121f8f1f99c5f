/*
 * Opens external contact screens and copies contact text, then reports what the user did. Copy and
 * dial read their inputs from a mutable eventParams map and act on them. Only for the
 * CONTACT_SHEET source, they then write a click_position into that same map and pass it to
 * reportCallOrEmailClick. That method always sends the panel click event through
 * reportContactEvent, and also posts a contact_popup_interact record for call and email clicks.
 * Callers' maps are changed in place, so the click_position they hold afterwards is the last
 * action taken.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import com.bytedance.bpea.basics.findCert
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.monitor.RouterPageMonitor
import online.lihon.tiktok.R
import org.json.JSONObject

/** 联系方式面板的行为逻辑实现 */
object ContactPanelActions {
    /**
     * 安全打开Intent
     *
     * 使用RouterPageMonitor和IntentLauncher进行Intent监控和启动
     */
    @JvmStatic
    fun openIntentSafely(context: Context, intent: Intent) {
        // The monitor is told about the launch before any start call, so it sees the intent even
        // if a later start throws.
        RouterPageMonitor.dispatcher.dispatchActivityOpReached(
            context,
            intent,
            "Context_startActivity_1"
        )
        IntentLauncher.start(intent, context)
        ActivityStartHelper.startActivity(
            context,
            intent,
            EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDP3F6laqF/t9iirYGWlArIuYsgi6FZi2TF7j2RUgTdHQ3lVQYLITROgembTRAqce5xIPLpGTh2LTd9B4UYMl5iLOekW7SL9i/I/MmRG1z+OpBmQMIQrOl7cKU2pfPJjksQSwGalOBxTTkHixYpBAiMxCEL06hlSFjcniUcQ+Df1Qa5rhCTH+UCOxbpNOW3hgK7NgZV0XM4UFeIuKt5XFPH5O3GxiUXG+gqitxl/UvLo3OAKcilS1pKBjQZhvDDPptN+y7z9WBLDmdugYZEU7D4knkVOkgrlbzsl", null)
        )
    }

    /**
     * 复制联系方式文本到剪贴板
     *
     * @param context 上下文对象
     * @param eventParams 事件参数map
     * @param contactSource 联系方式来源
     * @param item 附加的埋点参数
     */
    @JvmStatic
    fun copyContactText(
        context: Context,
        eventParams: MutableMap<String, Any?>,
        contactSource: ContactSource,
        item: Map<String, Any?>
    ) {
        // 获取剪贴板管理器，并检查类型是否匹配
        val service =
            ViewUtils.getService(context, "clipboard")
        // When the service is missing or of another type, nothing is copied and no click is
        // reported either.
        if (service !is ClipboardManager) {
            return
        }

        try {
            // A CertException from here or from setClip skips the copy and the toast, but control
            // still falls through to the reporting below.
            val cert = findCert(
                "bpea-anchor_contacts",
                1476399139
            )
            // Missing or null keys yield empty strings, so an absent text copies an empty clip
            // rather than failing.
            val toastText = (eventParams["toast"] as String?) ?: ""
            val contentToCopy = (eventParams["text"] as String?) ?: ""

            val clip = ClipData.newPlainText(
                ResourceUtils.getString(R.string.e0h),
                contentToCopy
            )
            ClipboardHelper2.setClip(service, clip, cert)
            // From Android 13 on, the system shows its own copy confirmation, so the app toast
            // only appears on older releases.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                ToastUtils.show(toastText)
            }
        } catch (e: CertException) {
        }

        // Identity check on the enum constant; other sources copy silently without analytics.
        if (contactSource === ContactSource.CONTACT_SHEET) {
            eventParams.put("click_position", "copy")
            reportCallOrEmailClick(eventParams, item)
        }
    }

    @JvmStatic
    fun reportCallOrEmailClick(
        eventParams: Map<String, Any?>,
        item: Map<String, Any?>
    ) {
        reportContactEvent("click", eventParams, item)
        val list =
            listOf<String?>("call", "send_email")
        // Only "call" and "send_email" post the extra record; a "copy" click, as set in
        // copyContactText, stops after the click event.
        if (eventParams["click_position"] in list) {
            val postJsonObject = JSONObject()
            // Values go in unconverted; JSONObject.put with a null value removes the key, so a
            // missing panel_type or leads_id is simply absent.
            postJsonObject.put("action", eventParams["panel_type"])
            postJsonObject.put("id", eventParams["leads_id"])
            EventBus5.post(
                EventRecord(
                    System.currentTimeMillis(),
                    EventPayload3(postJsonObject),
                    "contact_popup_interact"
                )
            )
        }
    }

    @JvmStatic
    fun reportContactEvent(
        event: String,
        eventParams: Map<String, Any?>,
        item: Map<String, Any?>
    ) {
        val builder = EventFactory2
            .create("livesdk_service_plus_dm_leads_contact_panel")
        // put takes the value first and the parameter name second; eventParams values may be null.
        builder.put(eventParams["anchor_id"], "anchor_id")
        builder.put(eventParams["show_entrance"], "show_entrance")
        builder.put(eventParams["panel_type"], "panel_type")
        builder.put(event, "action_type")
        // click_position is only attached for "click" events, so other action types never carry
        // it.
        if (event == "click") {
            builder.put(eventParams["click_position"], "click_position")
        }

        // Extra item entries are added after the fixed fields; a non-String key throws
        // ClassCastException here.
        for (entry in item.entries) {
            val key = entry.key as String
            val value = entry.value
            builder.put(value, key)
        }
        builder.send()
    }

    @JvmStatic
    fun dialPhoneNumber(
        context: Context,
        eventParams: MutableMap<String, Any?>,
        contactSource: ContactSource,
        item: Map<String, Any?>
    ) {
        // 获取电话号码，如果为空则使用空字符串
        val phoneNumber = (eventParams["phone_number"] as String?) ?: ""
        // 创建拨号Intent
        val intent = Intent("android.intent.action.DIAL")
        // 设置电话号码数据
        intent.setData(UriProtector.parse("tel:$phoneNumber"))

        // Any launch failure, such as no dialer app, is swallowed; reporting sits inside the try,
        // so it only happens if the launch did not throw.
        try {
            // 安全启动系统拨号界面
            openIntentSafely(context, intent)

            if (contactSource === ContactSource.CONTACT_SHEET) {
                eventParams.put("click_position", "call")
                reportCallOrEmailClick(eventParams, item)
            }
        } catch (e: Exception) {
        }
    }
}
