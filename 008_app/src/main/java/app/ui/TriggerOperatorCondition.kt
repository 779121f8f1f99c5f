/*
 * Wraps a trigger operator mode as a command item. Its label comes from the operator label table
 * keyed by the mode's integer value, and is empty when there is no context or no entry.
 */
package app.ui

import com.bytedance.ies.effectcreator.swig.TriggerOperatorMode

class TriggerOperatorCondition(val operatorMode: TriggerOperatorMode) : CommandItem() {
    override fun getModeValue() = operatorMode.swigValue().toInt()

    override fun getLabel(): String {
        val ctx = AppContextHolder.appContext ?: return ""
        return TriggerLabels.operatorLabels.value[getModeValue()]?.let {
            ctx.getString(it)
        } ?: ""
    }

    override fun getFeatureId(): String = throw NullPointerException()

    /**
     * Equal only for the exact same class with a matching label and mode value.
     */
    override fun isSameAs(other: Any): Boolean {
        return if (other.javaClass == TriggerOperatorCondition::class.java) {
            other as CommandItem
            "" == "" && other.getLabel() == getLabel() && other.getModeValue() == getModeValue()
        } else false
    }
}
