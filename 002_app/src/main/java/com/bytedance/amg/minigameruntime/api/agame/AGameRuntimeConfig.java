/*
 * Mutable settings used to create a runtime: business id, language tag, theme, model, debug flag,
 * A/B settings map and RAF mode. Callers can start from the no-arg defaults and adjust them
 * through setters. AGameHost and AGameSDK.createRuntime each build a fresh instance from the
 * getters before use.
 */
package com.bytedance.amg.minigameruntime.api.agame;

import app.ui.MapUtils2;

import java.util.Locale;
import java.util.Map;

public final class AGameRuntimeConfig {

    /**
     * Must be greater than zero. AGameSDK rejects a create request with 1001 otherwise, so a
     * config left at the default of 0 fails creation until this is set.
     */
    public int businessId;

    public String language;

    public String theme;

    public String model;

    public boolean debugMode;

    public Map<String, ? extends Object> abSettings;

    public AGameRafMode rafMode;

    /**
     * Defaults are businessId 0, the default locale as a language tag such as en-US, an empty
     * theme, model "unknown", debug off, an empty settings map and krypton mode.
     */
    public AGameRuntimeConfig() {
        this(0, Locale.getDefault().toLanguageTag(), "", "unknown", false,
            MapUtils2.emptyMap(), AGameRafMode.krypton);
    }

    /**
     * An unchecked cast from the wildcard type. Callers receive the same map object that is stored
     * in the field, not a copy.
     */
    public final Map<String, Object> getAbSettings() {
        return (Map<String, Object>) this.abSettings;
    }

    public final int getBusinessId() {
        return this.businessId;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final String getModel() {
        return this.model;
    }

    public final AGameRafMode getRafMode() {
        return this.rafMode;
    }

    public final String getTheme() {
        return this.theme;
    }

    public final boolean isDebugMode() {
        return this.debugMode;
    }

    public final void setAbSettings(Map<String, ? extends Object> map) {
        this.abSettings = map;
    }

    public final void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public final void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public final void setLanguage(String language) {
        this.language = language;
    }

    public final void setModel(String model) {
        this.model = model;
    }

    public final void setRafMode(AGameRafMode rafMode) {
        this.rafMode = rafMode;
    }

    public final void setTheme(String theme) {
        this.theme = theme;
    }

    public AGameRuntimeConfig(int businessId, String language, String theme, String model, boolean debugMode,
            Map<String, ? extends Object> map, AGameRafMode rafMode) {
        this.businessId = businessId;
        this.language = language;
        this.theme = theme;
        this.model = model;
        this.debugMode = debugMode;
        abSettings = map;
        this.rafMode = rafMode;
    }
}
