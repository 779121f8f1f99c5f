/*
 * Default strategy for the address list, registered under the service name shipping_info. The list
 * asks it for its cell types, its edit factory, its view model and view model factory, and its
 * type, which is DEFAULT. configureList has an empty body, so the adapter context and params are
 * left exactly as the caller passed them.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.list;

import X.AdapterContext;
import X.AddressEditFactory;
import X.AddressEditType;
import X.AddressListFactory;
import X.AddressListParams;
import X.AddressListViewModelFactory;
import X.BaseStrategyService;
import X.PowerListView;
import X.ServiceName;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

@ServiceName(name = "shipping_info")
public class DefaultAddressListStrategyService extends BaseStrategyService<ViewModel> {
    @Override
    public void configureList(AdapterContext adapterContext, AddressListParams addressListParams) {
    }

    @Override
    public AddressEditFactory<ViewModel> createEditFactory(LifecycleOwner lifecycleOwner) {
        // The edit factory is an AddressListFactory tied to the lifecycle owner passed in.
        return new AddressListFactory(lifecycleOwner);
    }

    @Override
    public void registerCells(PowerListView powerListView) {
        // Registers the cell class for address rows and the one for the add-address bar.
        powerListView.registerCells(AddressCell.class, AddAddressBarCell.class);
    }

    @Override
    public AddressEditType getType() {
        return AddressEditType.DEFAULT;
    }

    @Override
    public ViewModelProvider.Factory createViewModelFactory() {
        return new AddressListViewModelFactory();
    }

    @Override
    public ViewModel createViewModel() {
        // Each call returns a new AddressListViewModel, not a cached one.
        return new AddressListViewModel();
    }
}
