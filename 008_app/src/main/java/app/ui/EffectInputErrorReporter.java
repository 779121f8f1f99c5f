/*
 * Sends two analytics events about an AdjustEffectHandle, object_input_error and
 * secondary_edit_panel_exit. Each carries a feature_type derived from FeatureUtils.typeOf through
 * AnalyticsTracker8.featureType. A null handle or an absent tracker means nothing is sent.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 本地埋点：AME 入参错误 & 二次编辑面板退出
 */
public final class EffectInputErrorReporter {

	public static final int FLAG_NONE = 0;

	/**
	 * AME 入参错误埋点。
	 *
	 * @param element     效果处理器
	 * @param inputType   输入类型
	 * @param errorDesc   错误描述
	 *
	 */
	public static void reportInputError(
			AdjustEffectHandle element,
			String inputType,
			String errorDesc
	) {
		if (element == null) return;
		// LinkedHashMap keeps the keys in insertion order; a null inputType or errorDesc is still
		// put.
		HashMap<String, Object> map = new LinkedHashMap<>();
		int type = FeatureUtils.typeOf(element);
		map.put("feature_type", AnalyticsTracker8.featureType(type));
		map.put("input_type", inputType);
		map.put("error_message", errorDesc);
		EventTracker36 tracker = CommentService.getTracker();
        if (tracker != null) {
            tracker.track("object_input_error", map);
        }
	}

	/**
	 * 二次编辑面板退出埋点。
	 *
	 * @param element 效果处理器
	 *
	 */
	public static void reportPanelExit(
			AdjustEffectHandle element
	) {
		if (element == null) return;
		HashMap<String, Object> map = new LinkedHashMap<>();
		int type = FeatureUtils.typeOf(element);
		map.put("feature_type", AnalyticsTracker8.featureType(type));
		// The asset id is read from the handle's cke_effect_resource_identity parameter.
		map.put("ame_asset_id", element.getParam("cke_effect_resource_identity"));
		EventTracker36 tracker = CommentService.getTracker();
        if (tracker != null) {
            tracker.track("secondary_edit_panel_exit", map);
        }
	}
}
