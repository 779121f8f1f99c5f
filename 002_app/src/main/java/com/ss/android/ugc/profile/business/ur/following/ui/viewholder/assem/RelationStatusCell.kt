/*
 * List cell that shows a name and a block-status view for a relation status item. Binding is
 * handed to RelationStatusBinder, with the cell itself passed as the view. The cell exposes its
 * context, title and status views through RelationStatusView properties. Calling disable turns
 * isEnabled false, and nothing shown here sets it back.
 */
package com.ss.android.ugc.profile.business.ur.following.ui.viewholder.assem

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.FeatureFlags
import app.ListItem
import app.RelationStatusBinder
import app.RelationStatusItem
import app.RelationStatusView
import app.StatusView
import app.ViewUtils
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class RelationStatusCell : PowerCell<ListItem>(), RelationStatusView {
  private var cachedContext: Context? = null

  // A negative value resolves the context through a lazy; otherwise it is cached on first use
  private val assemOpti = FeatureFlags.USE_ASSEM_OPTI

  private val contextLazy: Lazy<Context>? = if (assemOpti < 0) lazy { itemView.context } else null

  private val statusViewLazy = lazy { itemView.findViewById<StatusView>(R.id.iv_block_status) }

  private val titleViewLazy = lazy { itemView.findViewById<TuxTextView>(R.id.tv_name) }

  private var enabled = true

  /**
   * With a negative flag this reads the lazy built at construction. Otherwise itemView's context
   * is stored on the first read and returned on every later read.
   */
  override val cellContext: Context
    get() {
      if (assemOpti < 0) {
        return contextLazy!!.value
      }
      var context = cachedContext
      if (context == null) {
        context = itemView.context
        cachedContext = context
      }
      return context
    }

  override val titleView: TuxTextView
    get() = titleViewLazy.value

  override val statusView: StatusView
    get() = statusViewLazy.value

  override fun disable() {
    enabled = false
  }

  override fun isEnabled(): Boolean {
    return enabled
  }

  override fun onCreateItemView(parent: ViewGroup): View {
    return ViewUtils.inflate(ViewUtils.layoutInflater(parent.context), R.layout.cell_relation_status, parent, false)
  }

  override fun onBindItemView(item: ListItem) {
    // The cast throws ClassCastException if this cell is given any ListItem other than a
    // RelationStatusItem.
    RelationStatusBinder.bind(this, item as RelationStatusItem)
  }
}
