/*
 * Fills an ECMixMallDynamicColorDTO from JSON. The nested color object goes to the factory's
 * adapter for ECMixMallBgColorDTO, and four identifier and type strings use the String adapter.
 */
package com.ss.android.ugc.aweme.gsonopt;

import app.ui.AdapterFactory;
import app.ui.JsonReader2;

import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallDynamicColorDTO;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.style.ECMixMallBgColorDTO;

public class OptJsonAdapterFor$com$ss$android$ugc$aweme$ecommerce$mixmall$parse$dto$page$ECMixMallDynamicColorDTO extends BaseAdapter {
    public OptJsonAdapterFor$com$ss$android$ugc$aweme$ecommerce$mixmall$parse$dto$page$ECMixMallDynamicColorDTO(AdapterFactory factory) { super(factory); }
    @Override
    public final Object createInstance() { return new ECMixMallDynamicColorDTO(); }
    @Override
    public final boolean readField(String name, Object obj, JsonReader2 anchor) {
        // The string switch does the hash-and-equals matching itself, so no trailing return is
        // needed here, unlike in the hashCode-based adapters. Every case returns true, the default
        // returns false, and a null name throws NullPointerException.
        switch (name) {
        // If the adapter returns a value of another type, the cast throws ClassCastException; a
        // null result passes the cast and is stored as null.
        case "color": {Object raw = factory.adapterForClass(ECMixMallBgColorDTO.class).read(anchor);((ECMixMallDynamicColorDTO)obj).color = (ECMixMallBgColorDTO) raw;return true;}
        case "active_type": {Object raw = factory.adapterForClass(String.class).read(anchor);((ECMixMallDynamicColorDTO)obj).activeType = (String) raw;return true;}
        case "type": {Object raw = factory.adapterForClass(String.class).read(anchor);((ECMixMallDynamicColorDTO)obj).type = (String) raw;return true;}
        case "item_id": {Object raw = factory.adapterForClass(String.class).read(anchor);((ECMixMallDynamicColorDTO)obj).itemId = (String) raw;return true;}
        case "section_id": {Object raw = factory.adapterForClass(String.class).read(anchor);((ECMixMallDynamicColorDTO)obj).sectionId = (String) raw;return true;}
        default:return false;
        }
    }
}
