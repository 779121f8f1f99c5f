/*
 * Declares the chat entry element R.id.wcj with an EntryObserver, bound to the default group. It
 * also provides a static helper that sets margin 6 for compact or regular layouts.
 */
package app.ui

import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.ies.sdk.widgets.onAttach
import online.lihon.tiktok.R

class ChatEntryElement : ElementBase(R.id.wcj) {

  init {
    addSceneObserver(EntryObserver(this))
    onAttach { }
    bindGroup(ElementGroups.defaultGroup)
  }

  companion object {
    @JvmStatic
    fun applyMargin(isCompact: Boolean, prop: ConstraintProperty) {
      if (isCompact) {
        val margin = ResourceUtils.dpToPx(32f).toInt()
        prop.margin(6, margin)
        prop.apply()
      } else {
        val margin = ResourceUtils.dpToPx(16f).toInt()
        prop.margin(6, margin)
        prop.apply()
      }
    }
  }
}
