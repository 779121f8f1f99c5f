/*
 * Models one event action for the editor UI by holding its own copy of the action data and
 * exposing key, display name and extra data through ActionItemHandler properties. Each setter
 * writes one field on that copy and then calls notifyEditor, which passes the whole copy to the
 * editor's event interface; if the editor context or its interface is null, the change stays
 * local.
 */
package app.ui

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import com.bytedance.ies.effectcreator.swig.ActionExtraDataType
import com.bytedance.ies.effectcreator.swig.ActionToggleMode
import com.bytedance.ies.effectcreator.swig.EEEventActionData
import com.bytedance.ies.effectcreator.swig.EffectCreatorJniJNI

/**
 * Wraps a copy of an event action and pushes every change back to the effect editor.
 */
class EventActionModel(action: EEEventActionData) : ActionItemHandler() {
  @JvmField
  val action: EEEventActionData = EEEventActionData(action)

  fun getActionId(): Int = action.id.objectId().toInt()

  override val actionKey: String
      get() = action.key

  /**
   * The none-animation key shows as an empty name; other keys resolve through the application
   * context, falling back to empty when there is no context or no name.
   */
  override fun getDisplayName(): String = if (action.key == EffectCreatorJniJNI.kEventAnimationNone())
      ""
    else
      getApplicationContext()?.displayName(action.key) ?: ""

  override val isKeepPlaying: Boolean
      get() = action.extraDataKeepPlaying

  override val extraDataList: List<ActionInfo>
      get() {
        val list = mutableListOf<ActionInfo>()
        // Rows follow the order of the action's extra data types; duration and toggle mode rows
        // appear only while the config provider reports enabled, and other types add nothing.
        action.extraDataTypes.filterNotNull().forEach { type ->
          when (type) {
            ActionExtraDataType.ActionExtraDataType_TimeInterval -> list += TimeIntervalItem(action.extraDataTimeInterval)
            ActionExtraDataType.ActionExtraDataType_Duration -> if (EffectConfigProvider.config()?.isEnabled() == true) {
              val duration = action.extraDataDuration
              list += DurationItem(action.extraDataKeepPlaying, duration)
            }
            ActionExtraDataType.ActionExtraDataType_ActionToggleMode -> if (EffectConfigProvider.config()?.isEnabled() == true) {
              list += ToggleModeItem(ActionToggleCondition(action.extraDataActionToggleMode))
            }
            else -> Unit
          }
        }
        return list
      }

  override val eventKey: String
      get() = action.key

  override val isNoneAction: Boolean
      get() = action.key.isEmpty() || action.key == EffectCreatorJniJNI.kEventAnimationNone()

  override fun setDuration(seconds: Double) {
      action.extraDataDuration = seconds
      notifyEditor()
  }

  override fun setKeepPlaying(value: Boolean) {
      action.extraDataKeepPlaying = value
      notifyEditor()
  }

  /**
   * Compares by object id and derived values rather than equals, and the exact class must match,
   * so subclasses are rejected.
   */
  fun isSameAction(other: Any): Boolean {
      if (other.javaClass != EventActionModel::class.java) return false
      return action.id.objectId() == (other as EventActionModel).action.id.objectId() &&
          extraDataList == other.extraDataList &&
          actionKey == other.actionKey &&
          getDisplayName() == other.getDisplayName() &&
          eventKey == other.eventKey
  }

  override fun setTimeInterval(seconds: Double) {
      action.extraDataTimeInterval = seconds
      notifyEditor()
  }

  override fun setToggleMode(item: CommandItem) {
      try {
        // swigToEnum throws IllegalArgumentException for an unknown mode value; the action and
        // editor then stay unchanged and only an error is logged.
        action.extraDataActionToggleMode = ActionToggleMode.swigToEnum(item.getModeValue())
        notifyEditor()
      } catch (e: IllegalArgumentException) {
        Logger.logError("EEBehaviourAction", StringBuilderUtils.finish(StringBuilderUtils.builder().append("illegal action toggle mode value: ").append(item).append(", ").append(e)))
      }
  }

  fun notifyEditor() {
      CKEffectEditorContext.effectEditor?.eventInterface?.updateAction(action)
  }
}
