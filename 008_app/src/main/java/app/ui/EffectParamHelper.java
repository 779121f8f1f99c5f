/*
 * Tunes shared layout parameters for a compact layout and turns entry-source data into a string
 * map for event tracking.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class EffectParamHelper {
    /**
     * Mutates and returns the same object. Only when the config exists and reports a compact
     * layout does it set a 60 dp top margin, a 58 dp bottom margin, a height percent of 92 and a
     * 52 dp button size. Otherwise the object is returned unchanged.
     */
    public static final LayoutParamsHolder3 applyCompatibilityParams(LayoutParamsHolder3 mutableParams) {
        LayoutParamsHolder3 contentInset;
        TutorialConfigSource config = EffectConfigProvider.getConfig();
        if (config != null && config.isCompactLayout()) {
            mutableParams.topMargin = DimenUtils.dp2px(60);
            mutableParams.bottomMargin = DimenUtils.dp2px(58);
            DimenUtils.dp2px(8);
            mutableParams.heightPercent = 92;
            mutableParams.buttonSize = DimenUtils.dp2px(52);
            contentInset = mutableParams;
        } else {
            contentInset = mutableParams;
        }
        return contentInset;
    }

    /**
     * A null input gives an empty map. Otherwise, six keys are always written in a fixed order,
     * kept by the LinkedHashMap, with null field values stored as they are.
     */
    public static final Map<String, String> toEnterFromMap(EnterFromInfo3 enterFromInfo) {
        HashMap<String, String> hashMap = new LinkedHashMap<>();
        if (enterFromInfo == null) {
            return hashMap;
        }
        hashMap.put("ame_enter_from", enterFromInfo.ameEnterFrom);
        hashMap.put("enter_from", enterFromInfo.enterFrom);
        hashMap.put("tab_key", enterFromInfo.tabKey);
        hashMap.put("shoot_tab_name", enterFromInfo.shootTabName);
        hashMap.put("shoot_way", enterFromInfo.shootWay);
        hashMap.put("enter_type", enterFromInfo.enterType);
        return hashMap;
    }
}
