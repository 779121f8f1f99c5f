/*
 * Builds the top-level ECMixMallPageDTO from a page object, with readField called once per JSON
 * key and routing it to one of twenty fields. Nested objects are read by the factory's per-class
 * adapters: the header section, the body list, the style, the dynamic background, and the runtime,
 * pendant and aggregated-activity items. Maps and lists go to adapters resolved from type objects,
 * and promotion_tasks is kept as type h. Unknown keys return false and are left unread by this
 * method.
 */
package com.ss.android.ugc.aweme.gsonopt;

import app.ui.AdapterFactory;
import app.ui.ItemsInfoMapType;
import app.ui.JsonReader2;
import app.ui.KeyMapType;
import app.ui.ObjectMapType;
import app.ui.ParamMapType;
import app.ui.StringListType;

import com.google.gson.h;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.layer.ECMixMallPageItemDTO;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.list.ECMixMallListDTO;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallDynamicBackgroundDTO;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallPageDTO;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.section.ECMixMallSectionDTO;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.style.ECMixMallStyleDTO;

import java.util.List;
import java.util.Map;

public class OptJsonAdapterFor$com$ss$android$ugc$aweme$ecommerce$mixmall$parse$dto$page$ECMixMallPageDTO extends BaseAdapter {
    public OptJsonAdapterFor$com$ss$android$ugc$aweme$ecommerce$mixmall$parse$dto$page$ECMixMallPageDTO(AdapterFactory factory) { super(factory); }
    @Override
    public final Object createInstance() { return new ECMixMallPageDTO(); }
    @Override
    public final boolean readField(String name, Object obj, JsonReader2 anchor) {
        // Each case returns true after assigning, and the default returns false. Because each case
        // does its own adapter lookup and read, a key repeated in the JSON is read again, and the
        // later value overwrites the earlier one.
        switch (name) {
        case "service": {Object raw = factory.adapterForClass(String.class).read(anchor);((ECMixMallPageDTO)obj).service = (String) raw;return true;}
        // runtime_card, pendant_layer and aggregated_activity_info all use ECMixMallPageItemDTO's
        // adapter but land in different fields. The first two are stored under the field names
        // runtime and layer.
        case "runtime_card": {Object raw = factory.adapterForClass(ECMixMallPageItemDTO.class).read(anchor);((ECMixMallPageDTO)obj).runtime = (ECMixMallPageItemDTO) raw;return true;}
        // global_context_data, bcm_page_params and chunk_info use ParamMapType, while
        // diversion_data and popup_info use ObjectMapType, so their map values are read by
        // different adapters.
        case "global_context_data": {Object raw = factory.adapterForType(new ParamMapType()).read(anchor);((ECMixMallPageDTO)obj).globalContextData = (Map) raw;return true;}
        case "bcm_page_params": {Object raw = factory.adapterForType(new ParamMapType()).read(anchor);((ECMixMallPageDTO)obj).bcmPageParams = (Map) raw;return true;}
        case "pendant_layer": {Object raw = factory.adapterForClass(ECMixMallPageItemDTO.class).read(anchor);((ECMixMallPageDTO)obj).layer = (ECMixMallPageItemDTO) raw;return true;}
        case "header": {Object raw = factory.adapterForClass(ECMixMallSectionDTO.class).read(anchor);((ECMixMallPageDTO)obj).header = (ECMixMallSectionDTO) raw;return true;}
        case "dynamic_background": {Object raw = factory.adapterForClass(ECMixMallDynamicBackgroundDTO.class).read(anchor);((ECMixMallPageDTO)obj).dynamicBackground = (ECMixMallDynamicBackgroundDTO) raw;return true;}
        case "chunk_info": {Object raw = factory.adapterForType(new ParamMapType()).read(anchor);((ECMixMallPageDTO)obj).chunkInfo = (Map) raw;return true;}
        case "chunk_name": {Object raw = factory.adapterForClass(String.class).read(anchor);((ECMixMallPageDTO)obj).chunkName = (String) raw;return true;}
        // client_ab_keys is stored as abParams, a list read through StringListType, as are
        // preload_image_list and webcast_lru_cache_scene.
        case "client_ab_keys": {Object raw = factory.adapterForType(new StringListType()).read(anchor);((ECMixMallPageDTO)obj).abParams = (List) raw;return true;}
        case "diversion_data": {Object raw = factory.adapterForType(new ObjectMapType()).read(anchor);((ECMixMallPageDTO)obj).diversionData = (Map) raw;return true;}
        case "popup_info": {Object raw = factory.adapterForType(new ObjectMapType()).read(anchor);((ECMixMallPageDTO)obj).popupInfo = (Map) raw;return true;}
        case "promotion_tasks": {Object raw = factory.adapterForClass(h.class).read(anchor);((ECMixMallPageDTO)obj).promotionTasks = (h) raw;return true;}
        case "preload_image_list": {Object raw = factory.adapterForType(new StringListType()).read(anchor);((ECMixMallPageDTO)obj).preloadImages = (List) raw;return true;}
        case "aggregated_activity_info": {Object raw = factory.adapterForClass(ECMixMallPageItemDTO.class).read(anchor);((ECMixMallPageDTO)obj).aggregatedActivityInfo = (ECMixMallPageItemDTO) raw;return true;}
        case "body": {Object raw = factory.adapterForClass(ECMixMallListDTO.class).read(anchor);((ECMixMallPageDTO)obj).body = (ECMixMallListDTO) raw;return true;}
        // items_info uses ItemsInfoMapType and webcast_lru_cache_key_scene uses KeyMapType, and
        // each type object is created anew on every call.
        case "items_info": {Object raw = factory.adapterForType(new ItemsInfoMapType()).read(anchor);((ECMixMallPageDTO)obj).itemsInfo = (Map) raw;return true;}
        case "style": {Object raw = factory.adapterForClass(ECMixMallStyleDTO.class).read(anchor);((ECMixMallPageDTO)obj).style = (ECMixMallStyleDTO) raw;return true;}
        case "webcast_lru_cache_key_scene": {Object raw = factory.adapterForType(new KeyMapType()).read(anchor);((ECMixMallPageDTO)obj).webcastLruCacheKeyScene = (Map) raw;return true;}
        case "webcast_lru_cache_scene": {Object raw = factory.adapterForType(new StringListType()).read(anchor);((ECMixMallPageDTO)obj).webcastLruCacheScene = (List) raw;return true;}
        default:return false;
        }
    }
}
