/*
 * Mutable builder for the preview configuration. Each field has an internal getter and setter, and
 * most also have a chaining method that returns the same instance. Values are stored as given,
 * without validation, and build returns the builder itself. enableStageCarousel is the only method
 * that does more than store a value: it assembles a StageViewConfig from three providers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreviewConfigBuilder implements Builder<PreviewConfigBuilder> {
    /**
     * Callback stored by setOnClickXOnPreviewListener or its setter; null until one of them runs.
     */
    public Function0<Unit> clickXonPreview;
    public boolean forceMySelfAvailable;
    public String selfUid;
    /**
     * The initVideoUri chaining method sets this field and videoNeedToken together, but their
     * setters allow changing one alone.
     */
    public OptionalValue<String> initVideoUri;
    public OptionalValue<Boolean> videoNeedToken;
    public OptionalValue<String> backgroundText;
    /**
     * Null unless enableStageCarousel(true) or the setter has assigned it.
     */
    public StageViewConfig stageViewConfig;

    public final OptionalValue<String> getBackgroundText$tools_ai_uikit_df_release() {
        return this.backgroundText;
    }

    public final Function0<Unit> getClickXonPreview$tools_ai_uikit_df_release() {
        return this.clickXonPreview;
    }

    public final boolean getForceMySelfAvailable$tools_ai_uikit_df_release() {
        return this.forceMySelfAvailable;
    }

    public final OptionalValue<String> getInitVideoUri$tools_ai_uikit_df_release() {
        return this.initVideoUri;
    }

    public final String getSelfUid$tools_ai_uikit_df_release() {
        return this.selfUid;
    }

    public final StageViewConfig getStageViewConfig$tools_ai_uikit_df_release() {
        return this.stageViewConfig;
    }

    public final OptionalValue<Boolean> getVideoNeedToken$tools_ai_uikit_df_release() {
        return this.videoNeedToken;
    }

    public final void setBackgroundText$tools_ai_uikit_df_release(OptionalValue<String> optionalValue) {
        this.backgroundText = optionalValue;
    }

    public final void setClickXonPreview$tools_ai_uikit_df_release(Function0<Unit> function0) {
        this.clickXonPreview = function0;
    }

    public final void setForceMySelfAvailable$tools_ai_uikit_df_release(boolean z) {
        this.forceMySelfAvailable = z;
    }

    public final void setInitVideoUri$tools_ai_uikit_df_release(OptionalValue<String> optionalValue) {
        this.initVideoUri = optionalValue;
    }

    public final void setSelfUid$tools_ai_uikit_df_release(String str) {
        this.selfUid = str;
    }

    public final void setStageViewConfig$tools_ai_uikit_df_release(StageViewConfig stageViewConfig) {
        this.stageViewConfig = stageViewConfig;
    }

    public final void setVideoNeedToken$tools_ai_uikit_df_release(OptionalValue<Boolean> optionalValue) {
        this.videoNeedToken = optionalValue;
    }

    public final PreviewConfigBuilder forceMySelfAvailable(boolean z) {
        this.forceMySelfAvailable = z;
        return this;
    }

    public final PreviewConfigBuilder selfUid(String str) {
        this.selfUid = str;
        return this;
    }

    public final PreviewConfigBuilder setOnClickXOnPreviewListener(Function0<Unit> function0) {
        this.clickXonPreview = function0;
        return this;
    }

    public final PreviewConfigBuilder backgroundText(OptionalValue<String> optionalValue) {
        this.backgroundText = optionalValue;
        return this;
    }

    /**
     * Both fields are overwritten, so passing null for either clears it.
     */
    public final PreviewConfigBuilder initVideoUri(OptionalValue<String> optionalValue, OptionalValue<Boolean> optionalValue2) {
        this.initVideoUri = optionalValue;
        this.videoNeedToken = optionalValue2;
        return this;
    }

    /**
     * Passing false sets stageViewConfig to null and discards any earlier carousel setup; true
     * always builds a fresh StageViewConfig, so changes made to the previous one are lost.
     */
    public final PreviewConfigBuilder enableStageCarousel(boolean z) {
        StageViewConfig stageViewConfig;
        if (z) {
            StageViewConfig stageViewConfig2 = new StageViewConfig();
            stageViewConfig2.enableCarousel(new CarouselEnabler());
            stageViewConfig2.initialPageIndex(new PageIndexProvider());
            // PlaceholderTextProvider receives this builder itself rather than a copy of its
            // current field values.
            stageViewConfig2.landingPlaceholderText(new PlaceholderTextProvider(this));
            // buildConfig runs before the config is stored on this builder.
            stageViewConfig2.buildConfig();
            stageViewConfig = stageViewConfig2;
        } else {
            stageViewConfig = null;
        }
        this.stageViewConfig = stageViewConfig;
        return this;
    }

    @Override
    public Builder build() {
        buildConfig();
        return this;
    }

    /**
     * Returns this unchanged; build calls it and also returns this, so both calls yield the same
     * instance.
     */
    public PreviewConfigBuilder buildConfig() {
        return this;
    }
}
