/*
 * Immutable page-level configuration covering navigation, the secondary button name, popup
 * settings, skeleton and async-load timing, style, and predecode keys. Every field is a reference
 * type and may be null. The no-arg constructor sets all nine to null, so each reader needs its own
 * default.
 */
package com.ss.android.ugc.aweme.slash.component;

import X._02u2;

import java.util.List;

public final class SlashConfig {
    @_02u2("elevator_navi_enable")
    public final Boolean naviEnable;
    @_02u2("elevator_navi_tab_name")
    public final String naviTabName;
    @_02u2("secondary_page_button_name")
    public final String secondaryPageBtnName;
    @_02u2("slash_popup_config")
    public final SlashPopupConfig slashPopupConfig;
    /**
     * Although the key ends in _ms, this field is an object with separate android and ios values,
     * not a number.
     */
    @_02u2("skeleton_delay_dismiss_time_ms")
    public final SkeletonDismissTimeConfig skeletonDelayDismissTimeMs;
    @_02u2("is_async_load")
    public final Boolean isAsyncLoad;
    /**
     * Shares the SkeletonDismissTimeConfig type with the skeleton delay, so it also holds
     * per-platform values.
     */
    @_02u2("async_load_time_out_ms")
    public final SkeletonDismissTimeConfig asyncLoadTimeOutMs;
    @_02u2("style")
    public final ComponentStyle style;
    @_02u2("predecode_keys")
    public final List<String> predecodeKeys;

    public SlashConfig() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Arguments follow field order. Swapping the two SkeletonDismissTimeConfig arguments still
     * compiles, so check their positions.
     */
    public SlashConfig(Boolean naviEnable, String naviTabName, String secondaryPageBtnName, SlashPopupConfig slashPopupConfig, SkeletonDismissTimeConfig skeletonDelayDismissTimeMs, Boolean isAsyncLoad, SkeletonDismissTimeConfig asyncLoadTimeOutMs, ComponentStyle style, List<String> predecodeKeys) {
        this.naviEnable = naviEnable;
        this.naviTabName = naviTabName;
        this.secondaryPageBtnName = secondaryPageBtnName;
        this.slashPopupConfig = slashPopupConfig;
        this.skeletonDelayDismissTimeMs = skeletonDelayDismissTimeMs;
        this.isAsyncLoad = isAsyncLoad;
        this.asyncLoadTimeOutMs = asyncLoadTimeOutMs;
        this.style = style;
        this.predecodeKeys = predecodeKeys;
    }
}
