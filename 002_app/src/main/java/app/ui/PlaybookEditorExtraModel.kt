/*
 * List item model that findPlaybookHolder looks for in the adapter; only group, groupIndex and
 * color are mutable, each with a default.
 */
package app.ui

data class PlaybookEditorExtraModel(
  override val playbookTask: CoHostSession,
  val name: String,
  val stateId: Long,
  val parameter: String?,
  val paramStrList: List<String>?,
  val customIconImg: ImageSpec?,
  val taskCondition: String?,
  override var group: String = "",
  override var groupIndex: Int = 0,
  override var color: Int = -1
) : PlaybookExtra
