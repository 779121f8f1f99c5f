/*
 * Renders a section header whose text is the item's itemName. Only the "you_may_like" section gets
 * 4 dp in the last padding slot.
 */
package com.ss.android.ugc.aweme.toplive.cell

import app.ui.DimenUtils2
import app.ui.GenericPageItem
import app.ui.ItemBindable
import app.ui.RtlUtils
import app.ui.ViewUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import online.lihon.tiktok.R

class SectionTitleCell : ToplivePagePowerCell<GenericPageItem>(true), ItemBindable {

  /**
   * The TextView is looked up once, on first access, and then cached.
   */
  val titleHolder = lazy {
    itemView.findViewById<TextView>(R.id.ivc)
  }

  override fun createHeaderView(): View? {
    throw NullPointerException()
  }

  override fun onBindItemView(t: GenericPageItem) {
    super.onBindItemView(t)
    titleHolder.value.text = t.item.itemName

    // The else branch resets the padding to zero, so a reused view cannot keep the "you_may_like"
    // padding.
    if (t.sectionType == "you_may_like") {
      RtlUtils.applyPadding(itemView, 0, 0, 0, DimenUtils2.dp(4))
    } else {
      RtlUtils.applyPadding(itemView, 0, 0, 0, 0)
    }
  }

  override fun onCreateItemView(parent: ViewGroup): View {
    return ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.doe, parent, false)
  }
}
