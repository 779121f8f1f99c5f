/*
 * Reads one privacy item JSON object. Its numeric item_type decides which model class item_info is
 * parsed into: 0 gives disclosure, 1 switch, 2 radio group and 3 the plain item info model. The
 * optional item_tag is copied onto both the wrapper and the parsed info. A missing or unreadable
 * type gives a wrapper with every field null, and any other type value keeps the type and tag but
 * leaves the info null.
 */
package com.ss.android.ugc.tiktok.tpsc.privacy.business.configurable.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.bind.TreeTypeAdapter;

import java.lang.reflect.Type;

public final class PrivacyItemConfigAdapter implements JsonDeserializer {

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        PrivacyItemInfoConfigModel privacyItemInfoConfigModel;
        JsonObject jsonObject = json.getAsJsonObject();
        Integer asIntegerOrNull;
        try {
            // Any failure while reading item_type, such as an absent key, is caught and treated as
            // no type.
            asIntegerOrNull = jsonObject.get("item_type").LJIIJJI();
        } catch (Throwable unused) {
            asIntegerOrNull = null;
        }
        if (asIntegerOrNull != null) {
            int intValue = asIntegerOrNull.intValue();
            String itemTag = "";
            try {
                // A missing or non-string item_tag throws, and the error is swallowed so the empty
                // string is kept.
                itemTag = jsonObject.get("item_tag").getAsString();
            } catch (Throwable unused) {
                // item_tag is optional; keep the empty tag
            }
            JsonElement itemInfoJson = jsonObject.get("item_info");
            // item_type selects the concrete item info model
            if (intValue != 0) {
                if (intValue != 1) {
                    if (intValue != 2) {
                        PrivacyItemInfoConfigModel privacyItemInfoConfigModel2 = null;
                        // Every branch needs a deserialization context to parse item_info, and
                        // without one it falls back to null info; for example, item_type 3 with a
                        // null context gives info null.
                        if (intValue == 3 && context != null) {
                            privacyItemInfoConfigModel2 = (PrivacyItemInfoConfigModel) ((TreeTypeAdapter.a) context).LIZ(itemInfoJson, PrivacyItemInfoConfigModel.class);
                        }
                        privacyItemInfoConfigModel = privacyItemInfoConfigModel2;
                    } else if (context == null) {
                        privacyItemInfoConfigModel = null;
                    } else {
                        privacyItemInfoConfigModel = (PrivacyItemInfoConfigModel) ((TreeTypeAdapter.a) context).LIZ(itemInfoJson, PrivacyRadioGroupConfigModel.class);
                    }
                } else if (context == null) {
                    privacyItemInfoConfigModel = null;
                } else {
                    privacyItemInfoConfigModel = (PrivacyItemInfoConfigModel) ((TreeTypeAdapter.a) context).LIZ(itemInfoJson, PrivacySwitchConfigModel.class);
                }
            } else if (context == null) {
                privacyItemInfoConfigModel = null;
            } else {
                privacyItemInfoConfigModel = (PrivacyItemInfoConfigModel) ((TreeTypeAdapter.a) context).LIZ(itemInfoJson, PrivacyDisclosureConfigModel.class);
            }
            if (privacyItemInfoConfigModel != null) {
                // The tag is set after parsing because item_tag sits beside item_info in the JSON,
                // not inside it.
                privacyItemInfoConfigModel.itemTag = itemTag;
            }
            return new PrivacyItemConfigModel(Integer.valueOf(intValue), itemTag, privacyItemInfoConfigModel);
        }
        // Without a type, the tag and info are dropped too, even when the JSON has them.
        return new PrivacyItemConfigModel(null, null, null);
    }
}
