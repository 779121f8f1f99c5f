/*
 * Reads the three string fields of a bar-style object into an ECMixMallDynamicBarStyleDTO, each
 * through the String adapter taken from the factory.
 */
package com.ss.android.ugc.aweme.gsonopt;

import app.ui.AdapterFactory;
import app.ui.JsonReader2;

import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallDynamicBarStyleDTO;

public class OptJsonAdapterFor$com$ss$android$ugc$aweme$ecommerce$mixmall$parse$dto$page$ECMixMallDynamicBarStyleDTO extends BaseAdapter {
    public OptJsonAdapterFor$com$ss$android$ugc$aweme$ecommerce$mixmall$parse$dto$page$ECMixMallDynamicBarStyleDTO(AdapterFactory factory) { super(factory); }
    @Override
    public final Object createInstance() { return new ECMixMallDynamicBarStyleDTO(); }
    @Override
    public final boolean readField(String name, Object obj, JsonReader2 anchor) {
        // Keys are matched by hash and then by equals. Any other name returns false without
        // reading from anchor, so the caller of readField decides what happens to that value.
        switch (name.hashCode()) {
        // Each case returns true only after the value has been read and assigned.
        case -1051312941: if (name.equals("active_type")) {Object raw = factory.adapterForClass(String.class).read(anchor);((ECMixMallDynamicBarStyleDTO)obj).activeType = (String) raw;return true;}break;
        case -880905839: if (name.equals("target")) {Object raw = factory.adapterForClass(String.class).read(anchor);((ECMixMallDynamicBarStyleDTO)obj).target = (String) raw;return true;}break;
        case 109780401: if (name.equals("style")) {Object raw = factory.adapterForClass(String.class).read(anchor);((ECMixMallDynamicBarStyleDTO)obj).style = (String) raw;return true;}break;
        default:return false;
        }
        return false;
    }
}
