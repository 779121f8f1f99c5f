/*
 * Shows a single multi-guest action button for the hangout section, titled with the card's
 * cardTitle. A click reports an event whose first item is the shared HangoutSectionState.pageItem,
 * with "hangout" as the default section type. reportShow logs a show event and, when the card has
 * an item, an enter-room event.
 */
package com.ss.android.ugc.aweme.toplive.cell

import app.ui.ActionButton2
import app.ui.FeedSectionItem
import app.ui.HangoutSectionState
import app.ui.ItemBindable
import app.ui.TopLiveReporter
import app.ui.ViewUtils
import android.view.View
import android.view.ViewGroup
import online.lihon.tiktok.R

class HangoutSectionMultiGuestButtonCell : ToplivePagePowerCell<FeedSectionItem>(true), ItemBindable {

  var actionButton: ActionButton2? = null

  override fun createHeaderView(): View? {
    throw NullPointerException()
  }

  override fun onBindItemView(t: FeedSectionItem) {
    super.onBindItemView(t)
    actionButton?.text = t.item.cardTitle
    actionButton?.let {
      // The click handler is replaced on each bind, so it reads the currently bound item.
      ViewUtils.setButtonClickListener(it) {
        TopLiveReporter.reportClickEvent(
          HangoutSectionState.pageItem,
          item?.item,
          "other_page",
          item?.requestId ?: "",
          "to_live",
          "",
          item?.sectionType ?: "hangout",
          "",
          item?.requestId ?: ""
        )
      }
    }
  }

  override fun onCreateItemView(parent: ViewGroup): View {
    return ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.dnu, parent, false)
  }

  override fun onItemViewCreated() {
    super.onItemViewCreated()
    val button = itemView.findViewById<ActionButton2>(R.id.j4w)
    actionButton = button
    // On each action the button asks for a new layout pass so that its size can follow the changed
    // content.
    button?.setOnActionListener {
      button.requestLayout()
    }
  }

  override fun reportShow() {
    // The page item is read from shared state at report time, not from the bound card.
    val pageItem = HangoutSectionState.pageItem
    TopLiveReporter.reportShowEvent(
      pageItem,
      item?.item,
      item?.requestId ?: "",
      item?.sectionType ?: "hangout"
    )
    item?.item?.let {
      val room = it.room
      val enterMethod = it.enterMethod
      TopLiveReporter.reportEnterRoom(room, enterMethod, item?.requestId)
    }
  }
}
