/*
 * Holds a setting's key, its enabled flag and a description; the companion exposes five lazily
 * created key strings.
 */
package app.ui

class SettingItem(val key: String, val enabled: Boolean, val desc: String) :
  GiftData() {
  /**
   * The key-only form starts disabled with an empty description.
   */
  constructor(key: String) : this(key, false, "")

  companion object {
    val firstSettingKey by lazy { "进吧" }
    val secondSettingKey by lazy { "状态" }
    val thirdSettingKey by lazy { "设置" }
    val fourthSettingKey by lazy { "名称" }
    val fifthSettingKey by lazy { "位置" }
  }
}
