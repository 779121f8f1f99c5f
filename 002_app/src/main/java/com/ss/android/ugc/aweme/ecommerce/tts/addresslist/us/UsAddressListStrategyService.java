/*
 * Plugs the US address list into the default address list strategy. It supplies the view model
 * factory and view model, the holder used as the address edit factory, the list cell types and the
 * list type. Each create method returns a fresh instance per call, so callers decide how long one
 * lives. getType is the only override left non-final, which lets a subclass replace it.
 */
package com.ss.android.ugc.aweme.ecommerce.tts.addresslist.us;

import app.ui.AddressEditFactory;
import app.ui.AddressEditType;
import app.ui.AddressListHolder;
import app.ui.AddressListParams;
import app.ui.AddressListViewModelFactory;
import app.ui.AdapterContext;
import app.ui.PowerListView;
import app.ui.ServiceName;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.ecommerce.base.address.list.AddressListViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.address.list.DefaultAddressListStrategyService;
import com.ss.android.ugc.aweme.ecommerce.base.address.list.changeaddressmsgv2.ChangeAddressMsgV2Cell;
import com.ss.android.ugc.aweme.ecommerce.tts.addresslist.us.addaddress.UsAddAddressCell;
import com.ss.android.ugc.aweme.ecommerce.tts.addresslist.us.addressitem.UsAddressItemCell;
import com.ss.android.ugc.aweme.ecommerce.tts.addresslist.us.changeaddressmsg.USChangeAddressMsgCell;
import com.ss.android.ugc.aweme.ecommerce.tts.addresslist.us.divider.UsAddressDividerCell;

@ServiceName(name = "shipping_info")
public class UsAddressListStrategyService extends DefaultAddressListStrategyService {

    @Override
    public final ViewModelProvider.Factory createViewModelFactory() {
        return new AddressListViewModelFactory();
    }

    @Override
    public final ViewModel createViewModel() {
        return new AddressListViewModel();
    }

    @Override
    public final AddressEditFactory<
            ViewModel
            > createAddressEditFactory(
            LifecycleOwner owner) {
        // The holder is built with the lifecycle owner the caller passes in.
        return new AddressListHolder(owner);
    }

    @Override
    public final void registerCells(PowerListView powerList) {
        // Registers five cell types in one call: change-address message cells in two versions,
        // address items, the add-address entry and dividers.
        powerList.addCells(
                USChangeAddressMsgCell.class,
                UsAddressItemCell.class,
                UsAddAddressCell.class,
                UsAddressDividerCell.class,
                ChangeAddressMsgV2Cell.class
        );
    }

    @Override
    public final void onBindState(AdapterContext adapterContext,
                                  AddressListParams model) {

    }

    @Override
    public AddressEditType getType() {
        return AddressEditType.TTS_US_ADDRESS_LIST_V1;
    }
}
