package app.ui

import com.bef.effectsdk.message.MessageCenter
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import kotlin.jvm.internal.AFwS156S0000000_31_I1
import org.json.JSONException
import org.json.JSONObject

class SnapshotMessageListener(
    val action: LighteningGoNextAction
) : MessageCenter.Listener {

    override fun onMessageReceived(type: Int, eventCode: Int, param: Int, message: String?) {
        val msg = message ?: return
        try {
            val json = JSONObject(msg)
            if (JSONObjectProtectorUtils.getString(
                    JSONObjectProtectorUtils.getJSONObject(json, "event"),
                    "name"
                ) == "startSnapshot" && !action.snapshotStarted
            ) {
                action.snapshotStarted = true
                val pendingAction = action.pendingAction
                action.actionDispatcher.dispatch(
                    AFwS156S0000000_31_I1.`get$arr$`(998),
                    { action.viewModel.setHasGoNext(false) },
                    pendingAction
                )
            }
        } catch (_: JSONException) {
            // ignore
        }
    }
}
