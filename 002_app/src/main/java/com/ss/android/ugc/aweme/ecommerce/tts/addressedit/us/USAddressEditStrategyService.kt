/*
 * Supplies the address-edit strategy registered under the service name shipping_address. It shares
 * the TTS US edit type, the AddressEditNavBinder factory and a fresh USAddressEditViewModel per
 * request with the pickup-person strategy. registerItems registers the US address section for any
 * adapter context. Only for an AdapterSource does it add the name, city, state, zipcode, delete
 * button, phone and ship-reference rows, followed by the shared input items.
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
    name = "shipping_address"
)
public class USAddressEditStrategyService : DefaultAddressEditStrategyService() {
  public override fun getType(): AddressEditType = AddressEditType.TTS_US_ADDRESS_EDIT_V1

  public override fun createFactory(lifecycleOwner: LifecycleOwner): AddressEditFactory<
      AddressEditViewModel> = AddressEditNavBinder(lifecycleOwner)

  public override fun createViewModel(): ViewModel = USAddressEditViewModel()

  /**
   * createViewModel and this method each construct their own instance, so the two calls never
   * return the same object.
   */
  public override fun createEditViewModel(): AddressEditViewModel = USAddressEditViewModel()

  public override fun registerItems(tag: AdapterContext, registry: AddressListParams): Unit {
    registry.register({ tag.usAddressInfoSectionVHEquip(this) }, { it.usAddressInfoSection }, null)
    if(tag is AdapterSource) {
      registry.register({ tag.usAddressNameVHEquip(this) }, { tag.usAddressName }, null)
      registry.register({ tag.usAddressCityVHEquip(this) }, { tag.usAddressCity }, null)
      registry.register({ tag.usAddressStateVHEquip(this) }, { tag.usAddressState }, null)
      registry.register({ tag.usAddressZipcodeVHEquip(this) }, { tag.usAddressZipcode }, null)
      registry.register({ tag.renderDeleteButtonEquip }, { it.renderDeleteButton }, null)
      registry.register({ tag.usAddressPhoneVHEquip(this) }, { tag.usAddressPhone }, null)
      registry.register({ tag.shipReferenceVHEquip(this) }, { it.shipReference }, null)
      // Unlike the pickup-person strategy, the shared input items come last here.
      registerInputItems(tag, registry)
    }
  }
}
