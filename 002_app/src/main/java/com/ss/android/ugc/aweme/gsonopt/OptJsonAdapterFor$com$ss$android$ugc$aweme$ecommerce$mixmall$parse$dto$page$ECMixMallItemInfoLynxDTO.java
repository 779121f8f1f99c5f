/*
 * Reads schema and injection_data into an ECMixMallItemInfoLynxDTO. It fills the same two target
 * fields as the card adapter but is keyed by schema instead of url.
 */
package com.ss.android.ugc.aweme.gsonopt;

import app.ui.AdapterFactory;
import app.ui.JsonReader2;

import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallItemInfoLynxDTO;

public class OptJsonAdapterFor$com$ss$android$ugc$aweme$ecommerce$mixmall$parse$dto$page$ECMixMallItemInfoLynxDTO extends BaseAdapter {
    public OptJsonAdapterFor$com$ss$android$ugc$aweme$ecommerce$mixmall$parse$dto$page$ECMixMallItemInfoLynxDTO(AdapterFactory factory) { super(factory); }
    @Override
    public final Object createInstance() { return new ECMixMallItemInfoLynxDTO(); }
    @Override
    public final boolean readField(String name, Object obj, JsonReader2 anchor) {
        // Names outside the two cases, including url, return false and are not read by this
        // method. injection_data is stored in enableInjectionData as an Integer.
        switch (name.hashCode()) {
        case -907987551: if (name.equals("schema")) {Object raw = factory.adapterForClass(String.class).read(anchor);((ECMixMallItemInfoLynxDTO)obj).schema = (String) raw;return true;}break;
        case 29646354: if (name.equals("injection_data")) {Object raw = factory.adapterForClass(Integer.class).read(anchor);((ECMixMallItemInfoLynxDTO)obj).enableInjectionData = (Integer) raw;return true;}break;
        default:return false;
        }
        return false;
    }
}
