/*
 * Configures the delivery instructions editor with a DeliveryInstructionViewModel, a
 * DeliveryInstructionFactory bound to the lifecycle owner, and two row kinds. Every override is
 * final, so subclasses cannot change the type, rows, factory or view model.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery

import app.ui.AddressEditFactory
import app.ui.AddressEditType
import app.ui.BaseStrategyService
import app.ui.DeliveryInstructionFactory
import app.ui.DeliveryInstructionSource
import app.ui.ListItemBinder
import app.ui.ServiceName
import app.ui.StrategyCallback

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

@ServiceName(name = "delivery_instructions")
open class DefaultDeliveryStrategyService : BaseStrategyService() {
    final override fun getType() = AddressEditType.DEFAULT

    final override fun registerItems(k: StrategyCallback, pc: ListItemBinder) {
        // Only a DeliveryInstructionSource gets rows, and any other callback returns with nothing
        // added.
        if (k !is DeliveryInstructionSource) {
            return
        }
        // Both predicates are the source's own methods, so the source alone decides which position
        // is a text area and which is a title.
        pc.add(
            k::deliveryTypeTextArea,
            { parent -> DeliveryInstructionTextAreaHolder(parent) },
            null
        )
        pc.add(
            k::deliveryTypeTitle,
            { parent -> DeliveryInstructionTitleHolder(parent) }, null
        )
    }

    final override fun createFactory(owner: LifecycleOwner): AddressEditFactory<DeliveryInstructionViewModel> {
        return DeliveryInstructionFactory(owner)
    }

    final override fun createViewModel(): ViewModel {
        return DeliveryInstructionViewModel()
    }
}
