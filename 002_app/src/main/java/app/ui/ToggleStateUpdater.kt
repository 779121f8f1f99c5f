/*
 * Records a toggle's checked value in a shared map and re-applies the toggle state with it, under
 * a lock supplied by the caller.
 */
package app.ui

import com.bytedance.android.livesdk.util.applyToggle

class ToggleStateUpdater(
    val lock: Any,
    val map: MutableMap<String, Boolean>,
    val key: String,
    val state: ToggleState,
    val enabled: Boolean,
    val resultCallback: ObjectRef<Boolean?>,
    val onChanged: (Boolean) -> Unit,
) : ConditionUpdater {
    override fun setState(checked: Boolean, fromUser: Boolean) {
        // The write and applyToggle run under one lock, so applyToggle reads the map with this
        // change included.
        synchronized(this.lock) {
            this.map[this.key] = checked
            applyToggle(this.state, this.map, this.enabled, this.resultCallback, this.onChanged)
        }
    }

}
