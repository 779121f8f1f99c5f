/*
 * Wraps one event command unit of the effect editor and reads or writes its action and feature
 * targets through the current editor's event interface. Action data is fetched again from the
 * editor on every getActionData call, and a change is sent back by calling notifyEditor on the
 * returned model. Feature changes are written to this instance's own unit and then pushed with
 * updateCommandUnit. With no editor open, reads fall back to a default action or an empty list.
 */
package app.ui

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import com.bytedance.ies.effectcreator.swig.EEEventActionData
import com.bytedance.ies.effectcreator.swig.EEEventCommandUnitData
import com.bytedance.ies.effectcreator.swig.EEStdElementIdList
import com.bytedance.ies.effectcreator.swig.EffectCreatorJniJNI
import com.bytedance.ies.effectcreator.swig.ElementId
import java.util.AbstractList

class EffectEventCommand(data: EEEventCommandUnitData) : ActionHolder9() {

    /**
     * Built with the copy constructor from data; setFeatures changes this unit before handing it
     * to the editor.
     */
    val commandUnit: EEEventCommandUnitData = EEEventCommandUnitData(data)

    override fun getObjectIdKey(): Int {
        return ViewUtils.toIntId(commandUnit.getId().objectId())
    }

    override fun checkActionSupported(): Boolean {
        // No open editor means the action counts as unsupported and nothing is changed.
        val eventInterface = CKEffectEditorContext.getCurrentEditor()?.eventInterface ?: return false
        val supportAction = eventInterface.actionSupportDetect(commandUnit.getId())
        if (supportAction) {
            // Each successful check resets the action key to the editor's no-animation key and
            // sends it back, so a key chosen earlier is overwritten.
            val data = getActionData()
            val key = EffectCreatorJniJNI.kEventAnimationNone()
            (data as EventActionModel).action.key = key
            data.notifyEditor()
        }
        return supportAction
    }

    override fun getActionData(): ActionData {
        // Fields are copied one by one into a new EEEventActionData that the returned model wraps.
        val action = EEEventActionData()
        val eventInterface = CKEffectEditorContext.getCurrentEditor()?.eventInterface
        // A missing editor or action yields a default EEEventActionData, so a model is always
        // returned.
        val fromValue = eventInterface?.getAction(commandUnit.getId()) ?: EEEventActionData()
        action.key = fromValue.key
        action.id = fromValue.id
        action.extraDataTimeInterval = fromValue.extraDataTimeInterval
        action.extraDataDuration = fromValue.extraDataDuration
        action.extraDataKeepPlaying = fromValue.extraDataKeepPlaying
        action.extraDataActionToggleMode = fromValue.extraDataActionToggleMode
        action.extraDataTypes = fromValue.extraDataTypes
        return EventActionModel(action)
    }

    override fun getFeatures(): List<ActionFeature> {
        val source = commandUnit.featureList
        val targets = ArrayList<ActionFeature>(CollectionUtils.sizeHint(source, 10))
        for (item in source as Iterable<ElementId>) {
            // Each id is rebuilt from its string form into a new ElementId and wrapped as a
            // FeatureTarget.
            targets.add(FeatureTarget(ElementId(item.toString())))
        }
        return targets
    }

    override fun getActionKeys(): List<String> {
        val eventInterface = CKEffectEditorContext.getCurrentEditor()?.eventInterface
        // Returns an empty list when no editor is open.
        val keys = eventInterface?.actionKeyShowList(commandUnit.id) ?: return emptyList()
        val result = ArrayList<String>(CollectionUtils.sizeHint(keys, 10))
        for (key in keys as AbstractList<String>) {
            result.add(key.toString())
        }
        return result
    }

    fun isSameCommand(other: Any): Boolean {
        // True only when the other object's class is exactly this class, it has the same object
        // id, and its features and action data are equal; both of the last two are fetched again
        // for each side, so the result follows the editor's current state.
        return other.javaClass == EffectEventCommand::class.java &&
            commandUnit.id.objectId() == (other as EffectEventCommand).commandUnit.id.objectId() &&
            getFeatures() == other.getFeatures() &&
            getActionData() == other.getActionData()
    }

    override fun setActionKey(actionKey: String) {
        // Reads the current action, replaces only its key and sends the whole action back.
        val data = getActionData()
        (data as EventActionModel).action.key = actionKey
        data.notifyEditor()
    }

    override fun setFeatures(features: List<ActionFeature>) {
        val unit = commandUnit
        val targetList = EEStdElementIdList()
        val elements = ArrayList<ElementId>()
        // Only FeatureTarget entries with a non-null elementId are kept and others are skipped; an
        // empty input clears the feature list.
        for (feature in features) {
            if (feature is FeatureTarget) {
                feature.elementId?.let { elements.add(it) }
            }
        }
        targetList.addAll(elements)
        unit.setFeatureList(targetList)
        // With no editor open, only this instance's unit changes.
        CKEffectEditorContext.getCurrentEditor()?.eventInterface?.updateCommandUnit(commandUnit)
    }
}
