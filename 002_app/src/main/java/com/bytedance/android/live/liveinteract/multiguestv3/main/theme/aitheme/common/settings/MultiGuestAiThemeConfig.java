/*
 * Holds the settings for the multi-guest AI theme feature: a template id and three integer
 * switches or limits. Gson serialized names map each field to its settings key. A static adapter
 * reads and writes the JSON by hand. The no-argument constructor supplies the same defaults that
 * MultiGuestAiThemeConfigSetting.DEFAULT uses, and the adapter starts from those values.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.theme.aitheme.common.settings;

import com.bytedance.android.live_settings.NormalGson;
import com.google.gson.TypeAdapter;
import helpers.MultiGuestAiThemeConfigCompanion;
import app.ui.SerializedName;

public final class MultiGuestAiThemeConfig {
    public static final MultiGuestAiThemeConfigCompanion Companion = new MultiGuestAiThemeConfigCompanion();
    public static final int $stable;
    /**
     * Assigned in the static block to the hand-written adapter, so (de)serialization uses its
     * explicit key handling.
     */
    public static final TypeAdapter<MultiGuestAiThemeConfig> ADAPTER;
    @SerializedName("template_id")
    public String templateId;
    /**
     * Read by MultiGuestAiThemeConfigSetting, which treats only the value 1 as enabled.
     */
    @SerializedName("tech_switch")
    public int techSwitch;
    /**
     * MultiGuestAiThemeConfigSetting replaces zero or negative values with 3.
     */
    @SerializedName("max_concurrent_generation_count")
    public int maxConcurrentGenerationCount;
    /**
     * Like techSwitch, only the value 1 counts as enabled when read through the setting class.
     */
    @SerializedName("generating_animation_opt_enable")
    public int generatingAnimationOptEnable;

    /**
     * These defaults must stay equal to MultiGuestAiThemeConfigSetting.DEFAULT. The adapter builds
     * each instance here, so any key missing from the JSON keeps these values.
     */
    public MultiGuestAiThemeConfig() {
        this("7672814093127961351", 1, 3, 1);
    }

    public MultiGuestAiThemeConfig(String templateId, int techSwitch, int maxConcurrentGenerationCount, int generatingAnimationOptEnable) {
        this.templateId = templateId;
        this.techSwitch = techSwitch;
        this.maxConcurrentGenerationCount = maxConcurrentGenerationCount;
        this.generatingAnimationOptEnable = generatingAnimationOptEnable;
    }

    public final String getTemplateId() {
        return this.templateId;
    }

    public final void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public final int getTechSwitch() {
        return this.techSwitch;
    }

    public final void setTechSwitch(int techSwitch) {
        this.techSwitch = techSwitch;
    }

    public final int getMaxConcurrentGenerationCount() {
        return this.maxConcurrentGenerationCount;
    }

    public final void setMaxConcurrentGenerationCount(int maxConcurrentGenerationCount) {
        this.maxConcurrentGenerationCount = maxConcurrentGenerationCount;
    }

    public final int getGeneratingAnimationOptEnable() {
        return this.generatingAnimationOptEnable;
    }

    public final void setGeneratingAnimationOptEnable(int generatingAnimationOptEnable) {
        this.generatingAnimationOptEnable = generatingAnimationOptEnable;
    }

    static {
        $stable = 8;
        NormalGson.singleton();
        ADAPTER = new MultiGuestAiThemeConfig_OptTypeAdapter();
    }
}
