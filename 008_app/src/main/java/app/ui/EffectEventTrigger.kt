/*
 * Adapts a native event trigger record into the condition item used by the trigger UI. Getters
 * read straight from the held trigger data. Each setter writes one field and then calls
 * pushUpdate, which passes the whole record to the current editor's event interface, so nothing
 * reaches the editor while none is open. isSameAs compares the object id, key, label, extra
 * feature, extra type and delay, so a change to any of these makes two items unequal.
 */
package app.ui

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import com.bytedance.ies.effectcreator.swig.EEEventTriggerData
import com.bytedance.ies.effectcreator.swig.EffectCreatorJniJNI
import com.bytedance.ies.effectcreator.swig.ElementId
import com.bytedance.ies.effectcreator.swig.TriggerExtraDataType
import com.bytedance.ies.effectcreator.swig.TriggerOperatorMode

class EffectEventTrigger(data: EEEventTriggerData) : ConditionItemHandler() {
    val triggerData = EEEventTriggerData(data)

    override fun getTriggerKey(): String {
        return triggerData.key
    }

    override fun getLabel(): String {
        // The no-trigger-action key yields an empty label without a lookup.
        if (triggerData.key == EffectCreatorJniJNI.kEventTriggerActionNoTriggerAction()) {
            return ""
        }

        val ctx = AppContextHolder.appContext ?: return ""
        val actionLabel = TriggerLabels.triggerLabel(ctx, triggerData.key)

        return actionLabel
    }

    /**
     * Only the object id feeds the hash, so editing the key or the extras keeps it unchanged.
     */
    override fun itemHash(): Int {
        return ViewUtils.hashOf(triggerData.id.objectId())
    }

    override fun getFeatureId(): String {
        return triggerData.key
    }

    override fun getOperatorCondition(): CommandItem? {
        // With no operator mode set, there is no operator condition.
        return triggerData.operatorMode?.let { TriggerOperatorCondition(it) }
    }

    override fun setOperatorCondition(condition: CommandItem) {
        try {
            // swigToEnum throws IllegalArgumentException for an int that matches no mode. That
            // case is logged, and the mode is left as it was with no push.
            val mode = TriggerOperatorMode.swigToEnum(condition.getModeValue())
            triggerData.operatorMode = mode
            pushUpdate()
        } catch (e: IllegalArgumentException) {
            Logger.e("EEBehaviourTrigger", "illegal condition value: $condition, $e")
        }
    }

    override fun getExtraFeature(): FeatureItem? {
        return triggerData.extraDataFeatureId?.let {
            // An id that is present but invalid counts as no feature.
            if (it.isValid) FeatureTarget(it) else null
        }
    }

    override fun setExtraFeature(feature: FeatureItem?) {
        if (feature == null) {
            // Clearing stores an invalid id rather than null, and getExtraFeature then reports
            // that as null.
            triggerData.extraDataFeatureId = ElementId.Invalid()
        } else {
            // The feature must be a FeatureTarget. If its handle is not found in the open editor,
            // null is stored.
            triggerData.extraDataFeatureId = (feature as FeatureTarget).findFeatureHandle()?.elementId
        }
        pushUpdate()
    }


    override fun getExtraDelayTime(): Double? {
        return triggerData.extraDataDelayTime
    }

    override fun setExtraDelayTime(delay: Double) {
        triggerData.extraDataDelayTime = delay
        pushUpdate()
    }

    override fun getExtraDataType(): ExtraDataType {
        // Object triggers map to the feature type and delay triggers to the time type. Every other
        // extra type is normal.
        return when (triggerData.extraDataType) {
            TriggerExtraDataType.TriggerExtraDataType_Object -> ExtraDataType.TypeFeature
            TriggerExtraDataType.TriggerExtraDataType_DelayTime -> ExtraDataType.TypeTime
            else -> ExtraDataType.TypeNormal
        }
    }

    override fun setKey(key: String) {
        triggerData.key = key
        pushUpdate()
    }

    override fun needsExtraInput(): Boolean {
        if (triggerData.extraDataType == TriggerExtraDataType.TriggerExtraDataType_Object) {
            // Object-type triggers also need a valid feature id before they report needing extra
            // input.
            return triggerData.extraDataFeatureId.isValid && !getIsEmptyAction()
        }
        return !getIsEmptyAction()
    }

    override fun getIsEmptyAction(): Boolean {
        // A key that is empty or equal to the no-trigger-action constant counts as an empty
        // action.
        return (triggerData.key.isEmpty() ||
                triggerData.key == EffectCreatorJniJNI.kEventTriggerActionNoTriggerAction())
    }

    fun pushUpdate() {
        val evInterface = CKEffectEditorContext.editor?.eventInterface
        evInterface?.updateTrigger(triggerData)
    }

    override fun isSameAs(other: Any): Boolean {
        return if (other.javaClass == EffectEventTrigger::class.java) {
            other as EffectEventTrigger
            triggerData.id.objectId() == other.triggerData.id.objectId()
                    && getFeatureId() == other.getFeatureId()
                    && getLabel() == other.getLabel()
                    && getExtraFeature() == other.getExtraFeature()
                    && getExtraDataType() == other.getExtraDataType()
                    && getExtraDelayTime() == other.getExtraDelayTime()
                    && getTriggerKey() == other.getTriggerKey()
        } else false
    }

}
