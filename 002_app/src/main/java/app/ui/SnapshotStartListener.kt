/*
 * Listens to effect messages and starts the host's snapshot once, when a JSON message's event name
 * is startSnapshot. host.snapshotStarted guards against repeats, and null or unparsable messages
 * are dropped.
 */
package app.ui

import com.bef.effectsdk.message.MessageCenter
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import org.json.JSONException
import org.json.JSONObject

class SnapshotStartListener(val host: EditorHost) : MessageCenter.Listener {
    override fun onMessageReceived(type: Int, arg1: Int, arg2: Int, message: String?) {
        if (message == null) return
        try {
            val obj = JSONObject(message)
            val event = JSONObjectProtectorUtils.getString(JSONObjectProtectorUtils.getJSONObject(obj, "event"), "name")
            if (event == "startSnapshot" && !host.snapshotStarted) {
                host.snapshotStarted = true
                host.startSnapshot()
            }
        } catch (e: JSONException) {
            // Malformed effect messages are ignored
        }
    }
}
