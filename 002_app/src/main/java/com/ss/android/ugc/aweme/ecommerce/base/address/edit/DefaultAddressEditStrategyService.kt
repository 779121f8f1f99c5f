/*
 * Configures a list-based shipping address editing screen by supplying the view model, a factory
 * bound to a lifecycle owner, and the mapping from list positions to row holders. registerItems
 * first checks that the callback is an AdapterSource. It then pairs a position predicate with a
 * holder constructor for each kind of row, and hands the input-field kinds to registerInputItems.
 * Most predicates go through isItemOfType, which reads the item at a position from the source's
 * data source and compares its DTO type with one of the source's type constants, so they rely on
 * that data source matching what the list shows.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.edit

import app.ui.AddressDataSource
import app.ui.AddressEditBaseBinder
import app.ui.AddressEditFactory
import app.ui.AddressEditType
import app.ui.AddressItemVO
import app.ui.AdapterSource
import app.ui.BaseStrategyService
import app.ui.ListItemBinder
import app.ui.ServiceName
import app.ui.StrategyCallback

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

/**
 * Registered under the "shipping_address" service name, with getType reporting the default address
 * edit type.
 */
@ServiceName(name = "shipping_address")
open class DefaultAddressEditStrategyService : BaseStrategyService() {
    override fun getType() = AddressEditType.DEFAULT

    /**
     * Delegates to the open createEditViewModel, so a subclass that overrides only that method
     * still has its AddressEditViewModel returned here.
     */
    override fun createViewModel(): ViewModel {
        return createEditViewModel()
    }

    open fun createEditViewModel(): AddressEditViewModel {
        return AddressEditViewModel()
    }

    /**
     * A callback that is not an AdapterSource gets no rows registered at all, not even the
     * container, space or submit rows.
     */
    override fun registerItems(k: StrategyCallback, pc: ListItemBinder) {
        if (k !is AdapterSource) {
            return
        }
        // Each add passes a predicate over the adapter position, a constructor that builds the
        // holder from the parent, and null as the third argument.
        pc.add(
            { position -> isItemOfType(position, k.itemTypeInput, k.dataSource) },
            { parent -> InputContainerHolder(parent) }, null
        )
        pc.add(
            { position -> isItemOfType(position, k.itemTypeDeliveryInstruction, k.dataSource) },
            { parent -> DeliveryInstructionContainerHolder(parent) },
            null
        )
        pc.add({ position -> isItemOfType(position, k.itemTypeSpace, k.dataSource) }, { parent -> SpaceHolder(parent, k) }, null)
        pc.add({ position -> isItemOfType(position, k.itemTypeBtnSubmit, k.dataSource) }, { parent -> SubmitButtonHolder(parent, k) }, null)
        // The input-field rows are added after the container, delivery instruction, space and
        // submit rows, on the same binder.
        registerInputItems(k, pc)
    }

    fun registerInputItems(zg: AdapterSource, pc: ListItemBinder) {
        pc.add({ position -> isItemOfType(position, zg.inputTypeUnknown, zg.dataSource) }, { parent -> UnknownInputHolder(parent, zg) }, null)
        pc.add({ position -> isItemOfType(position, zg.inputTypePickerOptions, zg.dataSource) }, { parent -> PickerOptionsHolder(parent, zg) }, null)
        pc.add({ position -> isItemOfType(position, zg.inputTypePickerRegion, zg.dataSource) }, { parent -> PickerRegionHolder(parent, zg) }, null)
        pc.add({ position -> isItemOfType(position, zg.inputTypePickerPicker, zg.dataSource) }, { parent -> PickerHolder(parent, zg) }, null)
        pc.add({ position -> isItemOfType(position, zg.inputTypePickerSpinner, zg.dataSource) }, { parent -> PickerSpinnerHolder(parent, zg) }, null)
        pc.add({ position -> isItemOfType(position, zg.inputTypeTextArea, zg.dataSource) }, { parent -> TextAreaHolder(parent) }, null)
        pc.add({ position -> isItemOfType(position, zg.inputTypeTextEditorSingleRow, zg.dataSource) }, { parent -> SingleRowTextHolder(parent, zg) }, null)
        pc.add({ position -> isItemOfType(position, zg.inputTypeTextEditorMultipleRow, zg.dataSource) }, { parent -> MultipleRowTextHolder(parent, zg) }, null)
        pc.add({ position -> isItemOfType(position, zg.inputTypeTextEditorCode, zg.dataSource) }, { parent -> CodeInputHolder(parent, zg) }, null)
        pc.add({ position -> isItemOfType(position, zg.inputTypeTextEditorTextArea, zg.dataSource) }, { parent -> TextEditorTextAreaHolder(parent, zg) }, null)
        pc.add({ position -> isItemOfType(position, zg.inputTypeTextEditorPhone, zg.dataSource) }, { parent -> PhoneInputHolder(parent, zg) }, null)
        // Email rows are matched by the source's own isTextEditorEmail method rather than by a DTO
        // type comparison through isItemOfType.
        pc.add(zg::isTextEditorEmail, { parent -> EmailInputHolder(parent, zg) }, null)
        pc.add({ position -> isItemOfType(position, zg.inputTypeTextEditorAutoComplete, zg.dataSource) }, { parent -> AutoCompleteHolder(parent, zg) }, null)
        pc.add({ position -> isItemOfType(position, zg.inputTypeTextEditorPlaceHolder, zg.dataSource) }, { parent -> PlaceholderInputHolder(parent, zg) }, null)
        pc.add(
            { position -> isItemOfType(position, zg.inputTypeAutoPostalCodeErrorStatus, zg.dataSource) },
            { parent -> ErrorStatusHolder(parent, zg) },
            null
        )
        // The postal-code warning row likewise uses the source's isAutoPostalCodeWarningStatus
        // predicate, while the error row above it uses a type constant.
        pc.add(
            zg::isAutoPostalCodeWarningStatus,
            { parent -> WarningStatusHolder(parent) },
            null
        )
        pc.add(
            { position -> isItemOfType(position, zg.inputTypeRadioBtnGroupSection, zg.dataSource) },
            { parent -> RadioBtnGroupSectionHolder(parent, zg) },
            null
        )
        pc.add(
            { position -> isItemOfType(position, zg.inputTypeRadioBtnGroupItem, zg.dataSource) },
            { parent -> RadioBtnGroupItemHolder(parent, zg) },
            null
        )
        pc.add(
            { position -> isItemOfType(position, zg.inputTypeToggleBtnGroupSection, zg.dataSource) },
            { parent -> ToggleBtnGroupSectionHolder(parent) },
            null
        )
        pc.add(
            { position -> isItemOfType(position, zg.inputTypeToggleBtnGroupItem, zg.dataSource) },
            { parent -> ToggleBtnGroupItemHolder(parent) },
            null
        )
        pc.add(
            { position -> isItemOfType(position, zg.inputTypeBtnGroupSection, zg.dataSource) },
            { parent -> BtnGroupSectionHolder(parent) },
            null
        )
        pc.add(
            { position -> isItemOfType(position, zg.inputTypeBtnGroupItem, zg.dataSource) },
            { parent -> BtnGroupItemHolder(parent) },
            null
        )
    }

    // True only when the item at index is an address item whose input type equals type.
    fun isItemOfType(
        index: Int,
        type: Int,
        dataSource: AddressDataSource<Any>
    ): Boolean {
        // silent = false is passed explicitly, and any item that is not an AddressItemVO makes the
        // predicate false.
        val item = dataSource.getItem(index, silent = false)
        return if (item is AddressItemVO) {
            // A null dto makes the left side null, which never equals an Int, so the result is
            // false; with dto.type 7 and type 7 the predicate is true.
            item.dto?.type == type
        } else {
            false
        }
    }

    /**
     * The factory is an AddressEditBaseBinder bound to the given owner and typed to
     * AddressEditViewModel.
     */
    override fun createFactory(owner: LifecycleOwner): AddressEditFactory<AddressEditViewModel> {
        return AddressEditBaseBinder(owner)
    }
}
