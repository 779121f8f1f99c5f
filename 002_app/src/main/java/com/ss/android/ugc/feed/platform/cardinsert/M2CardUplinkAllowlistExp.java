/*
 * Resolves, once during class initialization, a list of card type strings from SettingsManager and
 * stores it in a static final field. When the lookup yields null, the local default model is used
 * instead. That default wraps a single-entry list made by Collections.singletonList.
 */
package com.ss.android.ugc.feed.platform.cardinsert;

import app.ui.SerializedName;
import app.SettingsManager;

import java.util.Collections;
import java.util.List;

public final class M2CardUplinkAllowlistExp {

    public static final UplinkConditionsSettingModel uplinkConditionsSetting;

    public static final class UplinkConditionsSettingModel {
        @SerializedName("uplink_conditions_card_types")
        public final List<String> list;

        public UplinkConditionsSettingModel(List<String> list) {
            this.list = list;
        }
    }

    static {
        // Built before the lookup because it is both the default passed to getSetting and the
        // fallback below; its list is immutable, so callers must not add to or remove from it.
        UplinkConditionsSettingModel uplinkConditionsSettingModel = new UplinkConditionsSettingModel(Collections.singletonList("50"));
        UplinkConditionsSettingModel configured = SettingsManager.getInstance()
                .getSetting(true, "fcp_card_conditions_config", 31744, UplinkConditionsSettingModel.class, uplinkConditionsSettingModel, 2);
        // Fall back to the default model when no setting is available.
        uplinkConditionsSetting = configured != null ? configured : uplinkConditionsSettingModel;
    }
}
