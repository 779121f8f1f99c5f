/*
 * Reads a card's url and injection_data into an ECMixMallItemInfoGecCardDTO, the url as a String
 * and injection_data as an Integer.
 */
package com.ss.android.ugc.aweme.gsonopt;

import app.ui.AdapterFactory;
import app.ui.JsonReader2;

import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallItemInfoGecCardDTO;

public class OptJsonAdapterFor$com$ss$android$ugc$aweme$ecommerce$mixmall$parse$dto$page$ECMixMallItemInfoGecCardDTO extends BaseAdapter {
    public OptJsonAdapterFor$com$ss$android$ugc$aweme$ecommerce$mixmall$parse$dto$page$ECMixMallItemInfoGecCardDTO(AdapterFactory factory) { super(factory); }
    @Override
    public final Object createInstance() { return new ECMixMallItemInfoGecCardDTO(); }
    @Override
    public final boolean readField(String name, Object obj, JsonReader2 anchor) {
        switch (name.hashCode()) {
        // The url key is stored in the field named schema, and injection_data in
        // enableInjectionData. The same hash constant for injection_data appears in the lynx
        // adapter because both match the same key.
        case 116079: if (name.equals("url")) {Object raw = factory.adapterForClass(String.class).read(anchor);((ECMixMallItemInfoGecCardDTO)obj).schema = (String) raw;return true;}break;
        case 29646354: if (name.equals("injection_data")) {Object raw = factory.adapterForClass(Integer.class).read(anchor);((ECMixMallItemInfoGecCardDTO)obj).enableInjectionData = (Integer) raw;return true;}break;
        default:return false;
        }
        return false;
    }
}
