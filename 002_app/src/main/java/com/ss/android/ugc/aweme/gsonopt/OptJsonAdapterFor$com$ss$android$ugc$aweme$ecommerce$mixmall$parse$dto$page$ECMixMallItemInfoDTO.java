/*
 * Builds an ECMixMallItemInfoDTO from an item-info object by delegating each nested part. The card
 * config, lynx config and style go to the factory's per-class adapters, while the preload list and
 * the play config map go to adapters looked up by a type object. readField is the single entry
 * point for each key and reports through its return value whether it consumed the value.
 */
package com.ss.android.ugc.aweme.gsonopt;

import app.ui.AdapterFactory;
import app.ui.JsonReader2;
import app.ui.ObjectMapType;
import app.ui.PreloadConfigListType;

import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallItemInfoDTO;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallItemInfoGecCardDTO;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallItemInfoLynxDTO;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.style.ECMixMallStyleDTO;

import java.util.List;
import java.util.Map;

public class OptJsonAdapterFor$com$ss$android$ugc$aweme$ecommerce$mixmall$parse$dto$page$ECMixMallItemInfoDTO extends BaseAdapter {
    public OptJsonAdapterFor$com$ss$android$ugc$aweme$ecommerce$mixmall$parse$dto$page$ECMixMallItemInfoDTO(AdapterFactory factory) { super(factory); }
    @Override
    public final Object createInstance() { return new ECMixMallItemInfoDTO(); }
    @Override
    public final boolean readField(String name, Object obj, JsonReader2 anchor) {
        switch (name) {
        case "container_type": {Object raw = factory.adapterForClass(String.class).read(anchor);((ECMixMallItemInfoDTO)obj).containerType = (String) raw;return true;}
        // From here down, the JSON keys differ from the field names: gec_card_config fills
        // gecCard, lynx_config fills lynx and play_config fills config.
        case "gec_card_config": {Object raw = factory.adapterForClass(ECMixMallItemInfoGecCardDTO.class).read(anchor);((ECMixMallItemInfoDTO)obj).gecCard = (ECMixMallItemInfoGecCardDTO) raw;return true;}
        case "lynx_config": {Object raw = factory.adapterForClass(ECMixMallItemInfoLynxDTO.class).read(anchor);((ECMixMallItemInfoDTO)obj).lynx = (ECMixMallItemInfoLynxDTO) raw;return true;}
        // A new type object is built on every call, and the factory resolves the adapter from it.
        case "preload_config": {Object raw = factory.adapterForType(new PreloadConfigListType()).read(anchor);((ECMixMallItemInfoDTO)obj).preloadConfig = (List) raw;return true;}
        case "play_config": {Object raw = factory.adapterForType(new ObjectMapType()).read(anchor);((ECMixMallItemInfoDTO)obj).config = (Map) raw;return true;}
        case "style": {Object raw = factory.adapterForClass(ECMixMallStyleDTO.class).read(anchor);((ECMixMallItemInfoDTO)obj).style = (ECMixMallStyleDTO) raw;return true;}
        default:return false;
        }
    }
}
