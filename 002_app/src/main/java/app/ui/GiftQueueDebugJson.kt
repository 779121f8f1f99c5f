package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import kotlin.jvm.internal.AFwS160S0000000_35_I1
import org.json.JSONObject

object GiftQueueDebugJson {
    val gsonLazy = LazyFactory.create(AFwS160S0000000_35_I1.`get$arr$`(940))

    @JvmStatic
    fun toJsonObject(message: GiftQueueDebugMessage): JSONObject = JSONObject().apply {
        put(
            "gift_message",
            message.giftMessage?.let { JSONObject(GsonProtectorUtils.toJson(gsonLazy.value as Gson, it)) } ?: JSONObject.NULL
        )
        put("target", message.target)
        put("current_process", message.currentProcess)
        put("signature", message.signature)
        put("is_local", message.isLocal)
        put("total_amount", message.totalAmount)
        put("receive_ms", message.receiveMs)
        put("enter_queue_ms", message.enterQueueMs)
        put("out_of_queue_ms", message.outOfQueueMs)
    }
}
