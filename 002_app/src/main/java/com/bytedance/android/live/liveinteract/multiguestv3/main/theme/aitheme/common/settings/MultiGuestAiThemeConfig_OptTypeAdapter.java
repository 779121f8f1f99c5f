/*
 * Converts MultiGuestAiThemeConfig to and from JSON key by key, using the same snake_case names as
 * its SerializedName annotations. Writing emits all four fields in a fixed order. Reading starts
 * from a default-constructed config and overwrites only the keys present with non-null values.
 * Unknown keys, and values that are JSON null, are consumed so the reader stays aligned on the
 * next name.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.theme.aitheme.common.settings;

import com.google.gson.TypeAdapter;
import helpers.JsonReader2;
import helpers.JsonToken;
import helpers.JsonWriter;

public final class MultiGuestAiThemeConfig_OptTypeAdapter extends TypeAdapter<MultiGuestAiThemeConfig> {
    @Override
    public final void write(JsonWriter jsonWriter, MultiGuestAiThemeConfig multiGuestAiThemeConfig) {
        if (multiGuestAiThemeConfig == null) {
            jsonWriter.nullValue();
            return;
        }
        // Writes every field, including a null templateId, in declaration order.
        jsonWriter.beginObject();
        jsonWriter.name("template_id");
        jsonWriter.stringValue(multiGuestAiThemeConfig.getTemplateId());
        jsonWriter.name("tech_switch");
        jsonWriter.numberValue(multiGuestAiThemeConfig.getTechSwitch());
        jsonWriter.name("max_concurrent_generation_count");
        jsonWriter.numberValue(multiGuestAiThemeConfig.getMaxConcurrentGenerationCount());
        jsonWriter.name("generating_animation_opt_enable");
        jsonWriter.numberValue(multiGuestAiThemeConfig.getGeneratingAnimationOptEnable());
        jsonWriter.endObject();
    }

    @Override
    public final MultiGuestAiThemeConfig read(JsonReader2 jsonReader2) {
        // A JSON null maps to a null config. SettingsManager's fallback and the setting class's
        // null check handle that case.
        if (jsonReader2.peek() == JsonToken.NULL) {
            return null;
        }
        // Starting from the no-argument constructor means absent keys keep their defaults. For
        // example, {"tech_switch":0} yields templateId default, techSwitch 0, max count 3,
        // animation flag 1.
        MultiGuestAiThemeConfig ins = new MultiGuestAiThemeConfig();
        jsonReader2.beginObject();
        while (jsonReader2.hasNext()) {
            String nextName = jsonReader2.nextName();
            if (nextName != null) {
                switch (nextName) {
                    case "generating_animation_opt_enable":
                        // A JSON null must still be consumed with nextNull. Otherwise the next
                        // nextName call would fail, and the field keeps its default.
                        if (jsonReader2.peek() != JsonToken.NULL) {
                            ins.setGeneratingAnimationOptEnable(jsonReader2.nextInt());
                        } else {
                            jsonReader2.nextNull();
                        }
                        // continue skips the trailing skipValue, because the value has already
                        // been consumed.
                        continue;
                    case "tech_switch":
                        if (jsonReader2.peek() != JsonToken.NULL) {
                            ins.setTechSwitch(jsonReader2.nextInt());
                        } else {
                            jsonReader2.nextNull();
                        }
                        continue;
                    case "template_id":
                        if (jsonReader2.peek() != JsonToken.NULL) {
                            ins.setTemplateId(jsonReader2.nextString());
                        } else {
                            jsonReader2.nextNull();
                        }
                        continue;
                    case "max_concurrent_generation_count":
                        if (jsonReader2.peek() != JsonToken.NULL) {
                            ins.setMaxConcurrentGenerationCount(jsonReader2.nextInt());
                        } else {
                            jsonReader2.nextNull();
                        }
                        continue;
                    // Unmatched names break out of the switch to reach skipValue, as do null
                    // names.
                    default:
                        break;
                }
            }
            // Unknown keys are skipped
            jsonReader2.skipValue();
        }
        // Closes the object after hasNext returns false and returns the filled instance.
        jsonReader2.endObject();
        return ins;
    }
}
