/*
 * Supplies the address-edit strategy registered under the service name pickup_person. It reports
 * the TTS US edit type, binds navigation through an AddressEditNavBinder and builds a new
 * USAddressEditViewModel on every view-model request. registerItems fills the list registry with
 * the pickup-person rows. It registers the info section for any adapter context and the remaining
 * rows only when that context is also an AdapterSource.
 */
package com.ss.android.ugc.aweme.ecommerce.tts.addressedit.us

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.ui.AddressEditFactory
import app.ui.AddressEditNavBinder
import app.ui.AddressEditType
import app.ui.AddressListParams
import app.ui.AdapterContext
import app.ui.AdapterSource
import app.ui.ServiceName
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.DefaultAddressEditStrategyService

@ServiceName(
    name = "pickup_person"
)
public class PUDOAddressEditStrategyService : DefaultAddressEditStrategyService() {
  public override fun getType(): AddressEditType = AddressEditType.TTS_US_ADDRESS_EDIT_V1

  public override fun createFactory(lifecycleOwner: LifecycleOwner): AddressEditFactory<
      AddressEditViewModel> = AddressEditNavBinder(lifecycleOwner)

  public override fun createViewModel(): ViewModel = USAddressEditViewModel()

  public override fun createEditViewModel(): AddressEditViewModel = USAddressEditViewModel()

  public override fun registerItems(tag: AdapterContext, registry: AddressListParams): Unit {
    registry.register({ tag.pickupPersonInfoSectionVHEquip(this) }, { it.pickupPersonInfoSection }, null)
    // Without an AdapterSource, only the info section above is registered.
    if(tag is AdapterSource) {
      registry.register({ tag.pickupPersonNameVHEquip(this) }, { tag.pickupPersonName }, null)
      registry.register({ tag.pickupPersonIdEquip(this) }, { tag.pickupPersonId }, null)
      registry.register({ tag.responsiblePersonNameVHEquip(this) }, { tag.responsiblePersonName }, null)
      registry.register({ tag.pushCheckboxEquip(this) }, { tag.pushCheckbox }, null)
      registry.register({ tag.renderPickupPersonIdDescription }, { it.pickupPersonIdDescription }, null)
      // The shared input items are registered here, between the ID description row and the delete
      // button, not at the end.
      registerInputItems(tag, registry)
      registry.register({ tag.renderDeleteButtonEquip(this) }, { tag.renderDeleteButton }, null)
      registry.register({ tag.pickupPersonAddressVHEquip(this) }, { it.pickupPersonAddress }, null)
    }
  }
}
