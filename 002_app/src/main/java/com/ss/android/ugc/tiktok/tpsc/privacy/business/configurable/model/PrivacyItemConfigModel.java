/*
 * Wraps one configured privacy item with its numeric type, tag and type-specific info. The
 * annotation sends JSON reading through PrivacyItemConfigAdapter, which fills all three fields.
 */
package com.ss.android.ugc.tiktok.tpsc.privacy.business.configurable.model;

import app.AdapterBinding;
import app.JsonName;

@AdapterBinding(PrivacyItemConfigAdapter.class)
public final class PrivacyItemConfigModel {

    @JsonName("item_info")
    public final PrivacyItemInfoConfigModel itemInfo;

    @JsonName("item_tag")
    public final String itemTag;

    @JsonName("item_type")
    public final Integer itemType;

    public PrivacyItemConfigModel() {
        this(null, null, null);
    }

    public PrivacyItemConfigModel(Integer num, String str, PrivacyItemInfoConfigModel privacyItemInfoConfigModel) {

        this.itemType = num;
        this.itemTag = str;
        this.itemInfo = privacyItemInfoConfigModel;
    }
}
