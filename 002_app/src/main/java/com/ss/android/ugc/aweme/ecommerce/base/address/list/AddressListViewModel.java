/*
 * Jedi view model for the address list whose state starts as an AddressListState with every field
 * at zero or null.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.list;

import X.ObsoleteMarker;
import X._0NbX;

import com.bytedance.jedi.arch.JediViewModel;

@ObsoleteMarker
public class AddressListViewModel extends JediViewModel {
    @Override
    public final _0NbX s53() {
        // A new state object is built on each call, so callers never share one instance.
        return new AddressListState(0, null, null, null, null, null);
    }
}
