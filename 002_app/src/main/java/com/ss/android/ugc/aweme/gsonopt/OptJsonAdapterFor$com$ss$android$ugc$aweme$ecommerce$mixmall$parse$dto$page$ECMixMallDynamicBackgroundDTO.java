/*
 * Maps the JSON fields of one dynamic-background object onto an ECMixMallDynamicBackgroundDTO.
 * createInstance supplies the empty object, and readField is called with each field name. For each
 * name it fetches a value adapter from the shared AdapterFactory, reads from anchor and stores the
 * result on the matching field.
 */
package com.ss.android.ugc.aweme.gsonopt;

import app.ui.AdapterFactory;
import app.ui.BarStyleListType;
import app.ui.ColorListType;
import app.ui.JsonReader2;

import com.google.gson.k;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallDynamicBackgroundDTO;

import java.util.List;

public class OptJsonAdapterFor$com$ss$android$ugc$aweme$ecommerce$mixmall$parse$dto$page$ECMixMallDynamicBackgroundDTO extends BaseAdapter {
    public OptJsonAdapterFor$com$ss$android$ugc$aweme$ecommerce$mixmall$parse$dto$page$ECMixMallDynamicBackgroundDTO(AdapterFactory factory) { super(factory); }
    @Override
    public final Object createInstance() { return new ECMixMallDynamicBackgroundDTO(); }
    @Override
    public final boolean readField(String name, Object obj, JsonReader2 anchor) {
        // Dispatch runs on the hash first, then equals confirms the exact name, so a different
        // name with the same hash falls through to break and returns false. A null name throws
        // NullPointerException here, before any case is tried.
        switch (name.hashCode()) {
        case -1298848381: if (name.equals("enable")) {Object raw = factory.adapterForClass(k.class).read(anchor);((ECMixMallDynamicBackgroundDTO)obj).enable = (k) raw;return true;}break;
        case 1693092142: if (name.equals("default_colors")) {Object raw = factory.adapterForType(new ColorListType()).read(anchor);((ECMixMallDynamicBackgroundDTO)obj).defaultColors = (List) raw;return true;}break;
        case 2145233740: if (name.equals("default_bar_styles")) {Object raw = factory.adapterForType(new BarStyleListType()).read(anchor);((ECMixMallDynamicBackgroundDTO)obj).defaultBarStyles = (List) raw;return true;}break;
        default:return false;
        }
        return false;
    }
}
