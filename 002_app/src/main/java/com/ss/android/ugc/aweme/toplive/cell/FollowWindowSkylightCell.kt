/*
 * Renders a "follow window" card with a title, an optional badge and a row of sub-item avatar
 * tiles. Each tile is driven by a TopLiveOwnerBinder held in ownerBinders and reused across binds.
 * onItemViewCreated looks up the views, and onBindItemView chooses two or four columns. Sub-items
 * are then bound either at once or in a post to itemView when enableLayoutOpt is set. The pause,
 * resume, attach, detach and destroy callbacks forward to every binder's button holder. reportShow
 * logs one show event plus one enter-room event per binder that holds an item.
 */
package com.ss.android.ugc.aweme.toplive.cell

import app.ui.AvatarSource
import app.ui.ButtonHolder
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FollowWindowItem
import app.ui.FollowWindowReporter
import app.ui.FullSpanLayoutParams
import app.ui.ItemBindable
import app.ui.LayoutInflaterUtils
import app.ui.ThemeHelper4
import app.ui.TopLiveOwnerBinder
import app.ui.TopLiveReporter
import app.ui.ViewUtils
import app.ui.ViewUtils4
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ab.ToplivePageLoadAdvanceSetting
import online.lihon.tiktok.R

class FollowWindowSkylightCell : ToplivePagePowerCell<FollowWindowItem>(false), ItemBindable {

  var titleView: TextView? = null
  var badgeView: TextView? = null

  var subItemContainer: LinearLayout? = null

  val ownerBinders = mutableListOf<TopLiveOwnerBinder>()

  var isTopItem = false

  override fun onBindItemView(t: FollowWindowItem) {
    // Only an item whose itemId is exactly "top" counts as the top item.
    isTopItem = t.item?.itemId == "top"
    super.onBindItemView(t)
    // At most this many sub-items are bound; the top card at position 0 takes four.
    var columnCount = 2
    // Example: position 0 with itemId "top" shows the badge, allows four sub-items and spans the
    // full row. Any other position, or any other id, hides the badge and allows two.
    if (absoluteAdapterPosition == 0 && isTopItem) {
      ViewUtils4.show(badgeView)
      columnCount = 4
    } else {
      ViewUtils4.hide(badgeView)
    }
    itemView.layoutParams?.apply {
      (this as? FullSpanLayoutParams)?.fullSpan = columnCount == 4
    }
    titleView?.text = t.item.itemName
    // A tap anywhere on the card reports a click. The request id fills both id arguments, and the
    // section type defaults to "follow_window".
    ViewUtils.bindClickListener({
      val pageItem = t.item
      TopLiveReporter.reportClickEvent(
        item?.item,
        pageItem,
        "other_replay",
        item?.requestId ?: "",
        "to_live",
        "",
        item?.sectionType ?: "follow_window",
        "",
        item?.requestId ?: ""
      )
    }, itemView)
    if (ToplivePageLoadAdvanceSetting.getConfig().enableLayoutOpt) {
      // Reserves the row height before the posted bind fills it: 84.5 dp when avatarWidth is at
      // least pageMargin, otherwise 76.5 dp.
      subItemContainer?.minimumHeight = if (TopLiveOwnerBinder.avatarWidth >= TopLiveOwnerBinder.pageMargin) {
        DimenUtils.pxFromDp(DpConverter.dpToPx(84.5))
      } else {
        DimenUtils.pxFromDp(DpConverter.dpToPx(76.5))
      }
      HandlerHook.viewPost(itemView) { bindSubItems(t, columnCount) }
    } else {
      bindSubItems(t, columnCount)
    }
  }

  /**
   * Rebuilds the sub-item row from scratch, reusing binders by index.
   */
  fun bindSubItems(t: FollowWindowItem, columnCount: Int) {
    subItemContainer?.apply z@ {
      // Children are removed first so that re-adding the reused layouts does not duplicate them.
      ViewUtils.clearChildren(this)
      // Returning to label z leaves the whole apply block. With five sub-items and columnCount 2,
      // only indices 0 and 1 are bound.
      t.item.subItems.forEachIndexed { index, item ->
        if (index > columnCount - 1) return@z
        // Indices arrive in order, so a missing binder is always the next one, and the list grows
        // by exactly one.
        val binder = if (ownerBinders.size > index) {
          ListProtector.get(ownerBinders, index).apply {
            bindItem(item)
          }
        } else {
          TopLiveOwnerBinder(this@z).also {
            ownerBinders.add(it)
          }
        }

        val reporter = FollowWindowReporter(this@FollowWindowSkylightCell, t, item, this@z)
        // Outer circle stroke width is 2.5 dp for the wide layout and 2 dp for the narrow one.
        var cornerRadius = DpConverter.dpToPx(2.5)
        // The layout is inflated only on a binder's first use; later binds reuse the same views.
        if (binder.itemLayout == null) {
          val layout: ConstraintLayout?
          if (TopLiveOwnerBinder.avatarWidth >= TopLiveOwnerBinder.pageMargin) {
            layout = ViewUtils.inflate(
              ViewUtils.getLayoutInflater(binder.parent.context), R.layout.dog, binder.parent, false
            ) as? ConstraintLayout
          } else {
            cornerRadius = DpConverter.dpToPx(2)
            layout = ViewUtils.inflate(
              ViewUtils.getLayoutInflater(binder.parent.context), R.layout.doh, binder.parent, false
            ) as? ConstraintLayout
          }
          binder.itemLayout = layout
          layout?.apply {
            binder.titleTextView = findViewById(R.id.ny3)
            binder.avatarView = findViewById(R.id.m1a)
            val button = findViewById<ButtonHolder>(R.id.nyn)
            binder.buttonHolder = button
            button?.apply {
              setAvatarSource(AvatarSource.LIVE_TOPLIVE_PAGE_AVATAR)
              // The outer circle is black on a light theme and white otherwise.
              setOuterCircleColors(if (ThemeHelper4.isLightTheme(context)) Color.BLACK else Color.WHITE)
              setOuterCircleStrokeWidth(cornerRadius)
            }
          }
        }
        binder.itemLayout?.let {
          // The listener is set again on every bind so that it captures the current item's
          // reporter.
          ViewUtils.setClickListener(it) {
            reporter.reportClickShow()
          }
        }
        binder.bindItem(item)
        binder.itemLayout?.apply {
          // A lone sub-item keeps a fixed 74 dp width. Several sub-items each get weight 1 and
          // share the row.
          val layoutParam = if (t.item.subItems.size == 1) {
            LinearLayout.LayoutParams(DimenUtils.pxFromDp(DpConverter.dpToPx(74)), ViewGroup.LayoutParams.WRAP_CONTENT)
          } else {
            LinearLayout.LayoutParams(DimenUtils.pxFromDp(DpConverter.dpToPx(74)), ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
          }
          ViewUtils.applyLayoutParams(layoutParam, this)
        }
        addView(binder.itemLayout)
      }
    }
  }

  override fun onCreateItemView(parent: ViewGroup): View {
    // Both branches inflate the same layout; only the inflation path differs.
    return if (ToplivePageLoadAdvanceSetting.getConfig().enableLayoutPreload) {
      LayoutInflaterUtils.inflate(parent.context, R.layout.dno, parent, false)
    } else {
      ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.dno, parent, false)
    }
  }

  override fun createHeaderView(): View? {
    throw NullPointerException()
  }

  /**
   * Releases the button holders of every binder ever created, not just the ones bound last.
   */
  override fun onDestroy() {
    super.onDestroy()
    ownerBinders.forEach {
      it.buttonHolder?.release()
    }
  }

  override fun onItemViewCreated() {
    super.onItemViewCreated()
    titleView = itemView.findViewById(R.id.ivb)
    badgeView = itemView.findViewById(R.id.iva)
    subItemContainer = itemView.findViewById(R.id.nqj)
  }

  /**
   * Pause and detach pause all button holders; resume and attach resume them.
   */
  override fun onPause() {
    super.onPause()
    ownerBinders.forEach {
      it.buttonHolder?.pause()
    }
  }

  override fun onResume(refresh: Boolean) {
    super.onResume(refresh)
    ownerBinders.forEach {
      it.buttonHolder?.resume()
    }
  }

  override fun onViewAttachedToWindow() {
    super.onViewAttachedToWindow()
    ownerBinders.forEach {
      it.buttonHolder?.resume()
    }
  }

  override fun onViewDetachedFromWindow() {
    super.onViewDetachedFromWindow()
    ownerBinders.forEach {
      it.buttonHolder?.pause()
    }
  }

  override fun reportShow() {
    TopLiveReporter.reportShowEvent(
      item?.item,
      item?.item,
      item?.requestId ?: "",
      item?.sectionType ?: "follow_window"
    )
    // Emits one enter-room event for each binder that currently holds an item.
    ownerBinders.forEach {
      it.item?.let { pageItem ->
        val room = pageItem.room
        val enterMethod = pageItem.enterMethod
        val rid = item?.requestId
        TopLiveReporter.reportEnterRoom(room, enterMethod, rid)
      }
    }
  }
}
