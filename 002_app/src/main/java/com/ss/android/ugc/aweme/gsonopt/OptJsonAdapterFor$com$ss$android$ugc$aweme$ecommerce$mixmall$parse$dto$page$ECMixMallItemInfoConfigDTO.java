/*
 * Reads playback settings into an ECMixMallItemInfoConfigDTO: play_percent as a Double, and
 * auto_play and repeat_play as Integer values, each through the factory's adapter for that boxed
 * type.
 */
package com.ss.android.ugc.aweme.gsonopt;

import app.ui.AdapterFactory;
import app.ui.JsonReader2;

import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallItemInfoConfigDTO;

public class OptJsonAdapterFor$com$ss$android$ugc$aweme$ecommerce$mixmall$parse$dto$page$ECMixMallItemInfoConfigDTO extends BaseAdapter {
    public OptJsonAdapterFor$com$ss$android$ugc$aweme$ecommerce$mixmall$parse$dto$page$ECMixMallItemInfoConfigDTO(AdapterFactory factory) { super(factory); }
    @Override
    public final Object createInstance() { return new ECMixMallItemInfoConfigDTO(); }
    @Override
    public final boolean readField(String name, Object obj, JsonReader2 anchor) {
        switch (name.hashCode()) {
        // The fields are boxed, so a null result from the adapter can be stored. Keys that never
        // appear leave their fields as the new DTO's constructor set them.
        case 913842746: if (name.equals("play_percent")) {Object raw = factory.adapterForClass(Double.class).read(anchor);((ECMixMallItemInfoConfigDTO)obj).playPercent = (Double) raw;return true;}break;
        case 1661180868: if (name.equals("auto_play")) {Object raw = factory.adapterForClass(Integer.class).read(anchor);((ECMixMallItemInfoConfigDTO)obj).autoPlay = (Integer) raw;return true;}break;
        case 1597398872: if (name.equals("repeat_play")) {Object raw = factory.adapterForClass(Integer.class).read(anchor);((ECMixMallItemInfoConfigDTO)obj).repeatPlay = (Integer) raw;return true;}break;
        default:return false;
        }
        // This is reached only when a case's hash matches but equals does not.
        return false;
    }
}
