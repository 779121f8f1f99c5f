/*
 * Binds a switch row in the US address-edit list. It enables or disables the row by its position
 * relative to itemCount, fills the title and subtitle from the input item, and sets the switch
 * from the bound value. The old listener is removed before the switch is set, so it does not fire
 * for the bound value, and a new AccessoryCheckListener for the current item is attached
 * afterwards. Rows whose item is not visible are marked disabled, and their clicks go to the view
 * model.
 */
package com.ss.android.ugc.aweme.ecommerce.tts.addressedit.us.vh

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AccessoryCheckListener
import app.ui.AccessoryHolder
import app.ui.AddressEditMode
import app.ui.InputItemState
import app.ui.SwitchAccessory
import app.ui.ViewEnabler2
import app.ui.ViewInflater4
import app.ui.ViewUtils
import app.ui.applyRtlPadding
import app.ui.dpSize
import app.ui.reportSwitch
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder.BaseViewHolder
import online.lihon.tiktok.R

public open class USSwitchInputItemVH(private val itemCount: Int, group: ViewGroup) :
    BaseViewHolder(ViewInflater4.inflate(group.context, R.layout.b1m, group)) {
  private val viewModel: AddressEditViewModel by lazy { hostViewModel(AddressEditViewModel::class) }

  public final override fun onBind(dto: InputItemState): Unit {
    super.onBind(dto)
    // With itemCount 5, edit mode disables position 3 and any other mode disables position 4;
    // every other position is enabled.
    if (viewModel.editMode == AddressEditMode.EDIT) {
      ViewEnabler2.enable(itemView, layoutPosition != itemCount - 2)
    } else {
      ViewEnabler2.enable(itemView, layoutPosition != itemCount - 1)
    }
    itemView.applyRtlPadding(paddingRight = 8.dpSize, paddingStart = 8.dpSize)
    val app = itemView as AccessoryHolder
    app.setTitle(dto.inputItem.title)
    app.setSubtitle(dto.inputItem.hint)
    val pos = app.accessory as SwitchAccessory
    pos.setOnCheckedChangeListener(null)
    // Only the String "1" checks the switch; null or any other value unchecks it.
    pos.setChecked((dto.value as? String) == "1")
    // While lazyValue holds, every bind copies the checked state into apiComponent and reports it.
    if (viewModel.lazyValue) {
      viewModel.apiComponent = pos.isChecked
      viewModel.emptyCallbacks.reportSwitch("default_PUDO_address")
    }
    pos.setOnCheckedChangeListener(AccessoryCheckListener(pos, dto, this))
    if (!dto.visible) {
      ViewUtils.setClickListener(itemView.findViewById<ConstraintLayout>(R.id.dtl), null)
      ViewUtils.setOnClickListener(View.OnClickListener { viewModel.onDisabledSwitchClick() }, itemView.findViewById<View>(R.id.dtl))
      app.setCellEnabled(false)
    }
  }

  public final override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event): Unit {
    super.onStateChanged(lifecycleOwner, event)
  }
}
