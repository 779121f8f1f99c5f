/*
 * Wraps an action toggle mode as a command item. Its label is looked up in the mode label table by
 * the mode's integer value and resolved through the application context, or is empty.
 */
package app.ui

import com.bytedance.ies.effectcreator.swig.ActionToggleMode

class ActionToggleCondition(val toggleMode: ActionToggleMode) : CommandItem() {
    override fun getModeValue() = toggleMode.swigValue().toInt()

    override fun getLabel(): String {
        val ctx = AppContextHolder.appContext ?: return ""
        val labelID = TriggerLabels.modeLabels.value[getModeValue()]
        return labelID?.let {
            ctx.getString(it)
        } ?: ""
    }

    override fun getFeatureId(): String = throw NullPointerException()

    /**
     * Equal only for the exact same class with a matching label and mode value.
     */
    override fun isSameAs(other: Any): Boolean {
        return if (other.javaClass == ActionToggleCondition::class.java) {
            other as CommandItem
            "" == "" && other.getLabel() == getLabel() && other.getModeValue() == getModeValue()
        } else false
    }
}
