/*
 * Reads the images list of a preload-info object into an ECMixMallItemInfoPreloadInfoDTO, through
 * an adapter found by an ImageListType type object.
 */
package com.ss.android.ugc.aweme.gsonopt;

import app.ui.AdapterFactory;
import app.ui.ImageListType;
import app.ui.JsonReader2;

import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallItemInfoPreloadInfoDTO;

import java.util.ArrayList;

public class OptJsonAdapterFor$com$ss$android$ugc$aweme$ecommerce$mixmall$parse$dto$page$ECMixMallItemInfoPreloadInfoDTO extends BaseAdapter {
    public OptJsonAdapterFor$com$ss$android$ugc$aweme$ecommerce$mixmall$parse$dto$page$ECMixMallItemInfoPreloadInfoDTO(AdapterFactory factory) { super(factory); }
    @Override
    public final Object createInstance() { return new ECMixMallItemInfoPreloadInfoDTO(); }
    @Override
    public final boolean readField(String name, Object obj, JsonReader2 anchor) {
        switch (name.hashCode()) {
        // The result is cast to ArrayList rather than List, so the adapter must produce an
        // ArrayList or the cast throws ClassCastException; a null result passes the cast.
        case -1185250696: if (name.equals("images")) {Object raw = factory.adapterForType(new ImageListType()).read(anchor);((ECMixMallItemInfoPreloadInfoDTO)obj).images = (ArrayList) raw;return true;}break;
        default:return false;
        }
        return false;
    }
}
