/*
 * Binds the delete row of the US address-edit list. In edit mode it gives the button a content
 * description and a button-style configuration, registers a delete report once per holder and
 * routes clicks to the host AddressEditViewModel's onDeleteClick. In any other mode onBind does
 * nothing. The view model is fetched lazily from the host, and the deleteButton getter caches the
 * button view.
 */
package com.ss.android.ugc.aweme.ecommerce.tts.addressedit.us.vh

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.ActionType
import app.ui.AddressEditMode
import app.ui.ButtonConfigBuilder
import app.ui.LaneContext
import app.ui.ReportDelete
import app.ui.ViewInflater4
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder
import online.lihon.tiktok.R
import u4.AppConfig

public class USDeleteButtonViewHolder(group: ViewGroup) :
    ECJediViewHolder(ViewInflater4.inflate(group.context, R.layout.aix, group)) {
  private var deleteButtonView: LinearLayoutCompat? = null

  /**
   * Set before the report is registered, so a null LaneContext still blocks any later attempt on
   * this holder.
   */
  private var listenerAttached: Boolean = false

  private val viewModel: AddressEditViewModel by lazy { hostViewModel(AddressEditViewModel::class) }

  // Looked up on first use and cached; looked up again while the root view is missing.
  private val deleteButton: LinearLayoutCompat?
    get() {
      var view = deleteButtonView
      if (view == null) {
        view = itemRoot?.findViewById(R.id.fwn)
        deleteButtonView = view
      }
      return view
    }

  public override fun onBind(item: Any): Unit {
    if (viewModel.editMode == AddressEditMode.EDIT) {
      deleteButton?.contentDescription = itemView.context.getString(R.string.string_delete)

      val button = ButtonConfigBuilder()
      button.actionType = ActionType.NONE
      button.className = Button::class.java.name
      AppConfig.configureButton(deleteButton, button.build())
      if (!listenerAttached) {
        listenerAttached = true

        LaneContext.getInstance(itemView)?.let {
          ReportDelete().report(it) {
            deleteDeleteClick?.invoke()
          }
        }
      }
      // Unlike the report, the click listener is set again on every edit-mode bind.
      ViewUtils.setOnClickListener(View.OnClickListener { viewModel.onDeleteClick() }, deleteButton)

    }
  }

  /**
   * Only forwards to the base holder.
   */
  public override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event): Unit {
    super.onStateChanged(lifecycleOwner, event)
  }
}
