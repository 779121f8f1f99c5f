/*
 * An immutable button item for the avatar area, whose list-diff callbacks all depend on data-class
 * equality.
 */
package app.ui

/**
 * 表示头像区域中的按钮模型。
 */
data class SocialAvatarButtonItem(
  val buttonId: String,
  val stickerUrl: String,
  val buttonName: String,
  val action: ButtonAction?,
  override val onDisplay: (ButtonEvent.() -> Unit)? = null,
  override val onClick: (ButtonEvent.() -> Unit)? = null,
  val eventTrackingExt: Map<String, String>? = null
) : ActionBarModel {

  /**
   * 判断两个元素是否为同一项，使用 equals 比较。
   */
  override fun areItemTheSame(other: ListItem2): Boolean {
    // Equality covers every constructor property, including the lambdas, so an item whose content
    // changed counts as a different item, not as an update of the same one.
    return other == this
  }

  /**
   * 比较两个元素内容是否相同。
   */
  override fun areContentsTheSame(other: ListItem2): Boolean {
    return other == this
  }

  /**
   * 不使用负载更新，因此返回 null。
   */
  override fun getChangePayload(other: ListItem2): Any? {
    return null
  }
}
