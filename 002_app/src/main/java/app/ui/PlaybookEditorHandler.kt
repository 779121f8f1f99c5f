/*
 * Receives playbook state changes and, through FeatureRegistry.post, writes the change and its uid
 * into the editor model's observable fields.
 */
package app.ui

/** Component: Handle playbook editing */
class PlaybookEditorHandler constructor(val model: PlaybookEditorModel) :
    PlaybookStateListener {
  override fun onStateChanged(playbookUpdate: PlaybookStateChange, uid: Long) {
    FeatureRegistry.post {
      model.interactive.value = playbookUpdate
      model.uid.longValue = uid
    }
  }
}
