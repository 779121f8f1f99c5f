/*
 * Builds analytics events for the AIGC generation flow and the first/last-frame (fl2v) flow and
 * hands them to the tracker returned by AnalyticsHolder4. Each method turns its arguments into
 * string parameters, mapping enums and booleans to fixed strings such as "1"/"0" or stage names,
 * and then calls onEvent with a fixed event name. When no tracker is available, every method
 * returns without reporting. Enum mapping happens before that check, so an unknown result type or
 * frame position throws even then. Methods that add optional keys build a mutable map and put
 * error_code and error_msg only when they are non-null.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class AigcEventReporter4 {
    public static final int ZERO = 0;

    public static void reportPresetShow(String presetId, String aigcType, String enterFrom) {
        EventTracker36 tracker = AnalyticsHolder4.get();
        // With no tracker the event is dropped silently and no parameter map is built.
        if (tracker == null) return;
        // enterFrom is sent under the key ame_aigc_style_id.
        Map<String, String> params = MapUtils2.mapOf(
                new Pair<>("preset_id", presetId),
                new Pair<>("aigc_type", aigcType),
                new Pair<>("ame_aigc_style_id", enterFrom)
        );
        tracker.onEvent("ame_aigc_preset_show", params);
    }

    public static void reportEnterGenerationWaiting(String presetId, String aigcType) {
        EventTracker36 tracker = AnalyticsHolder4.get();
        if (tracker == null) return;
        Map<String, String> params = MapUtils2.mapOf(
                new Pair<>("preset_id", presetId),
                new Pair<>("aigc_type", aigcType)
        );
        tracker.onEvent("enter_ame_aigc_generation_waiting_page", params);
    }

    public static void reportAigcEffectGenerateStart(String presetId, String generationType, String styleId, String aigcType) {
        EventTracker36 tracker = AnalyticsHolder4.get();
        if (tracker == null) return;
        // generationType is sent under aigc_model_id and styleId under ame_aigc_style_id.
        Map<String, String> params = MapUtils2.mapOf(
                new Pair<>("preset_id", presetId),
                new Pair<>("aigc_model_id", generationType),
                new Pair<>("ame_aigc_style_id", styleId),
                new Pair<>("aigc_type", aigcType)
        );
        tracker.onEvent("ame_aigc_effect_generate_start", params);
    }

    public static void reportEnhancePromptResult(long durationMs, String errorMsg, Integer errorCode) {
        EventTracker36 tracker = AnalyticsHolder4.get();
        if (tracker == null) return;
        // The map is mutable because error fields are appended below; the duration is stringified,
        // so 1250 becomes "1250".
        Map<String, String> params = MapUtils2.mutableMapOf(new Pair<>("cost_time_ms", String.valueOf(durationMs)));
        // Absent error fields are left out rather than sent empty, so a call with both null
        // carries only cost_time_ms.
        if (errorCode != null) {
            params.put("error_code", errorCode.toString());
        }
        if (errorMsg != null) {
            params.put("error_msg", errorMsg);
        }
        tracker.onEvent("ame_aigc_enhance_prompt_result", params);
    }

    public static void reportI2iCreateResult(boolean success, long i2iCostTimeMs, long totalCostTimeMs,
                                             AigcFailureStage failureStage, Integer errorCode, String errorMsg) {
        // The stage name is resolved before the tracker check. It stays empty when failureStage is
        // null, and stages outside the six listed here (EFFECT_CREATE, for example) also map to
        // empty.
        String stageKey = "";
        if (failureStage != null) {
            switch (failureStage) {
                case I2I_GENERATE:
                    stageKey = "i2i_generate";
                    break;
                case TRANSLATE:
                    stageKey = "translate";
                    break;
                case CREATE_FEATURE:
                    stageKey = "create_feature";
                    break;
                case EXPORT:
                    stageKey = "export";
                    break;
                case WAIT_MODEL_IMAGE:
                    stageKey = "wait_model_image";
                    break;
                case USER_CANCEL:
                    stageKey = "user_cancel";
                    break;
                default:
                    stageKey = "";
                    break;
            }
        }
        EventTracker36 tracker = AnalyticsHolder4.get();
        if (tracker == null) return;
        // Both durations are sent: the total under cost_time_ms and the image-to-image part under
        // i2i_cost_time_ms. success becomes "1" or "0".
        Map<String, String> params = MapUtils2.mutableMapOf(
                new Pair<>("is_success", success ? "1" : "0"),
                new Pair<>("cost_time_ms", String.valueOf(totalCostTimeMs)),
                new Pair<>("i2i_cost_time_ms", String.valueOf(i2iCostTimeMs))
        );
        // This tests failureStage rather than stageKey, so an unmapped stage is still sent, as an
        // empty string.
        if (failureStage != null) {
            params.put("failure_stage", stageKey);
        }
        if (errorCode != null) {
            params.put("error_code", errorCode.toString());
        }
        if (errorMsg != null) {
            params.put("error_msg", errorMsg);
        }
        tracker.onEvent("ame_aigc_i2i_create_result", params);
    }

    public static void reportAigcEffectGenerateResult(GenerateResultType resultType, long durationMs,
                                                      String generationType, String styleId, String presetId,
                                                      boolean hasReference, String modelId, String aigcType) {
        String resultKey;
        // Switching on a null resultType throws NullPointerException, and any value other than the
        // three listed throws UnknownStateException. Both happen before the tracker lookup, so bad
        // input fails even with no tracker.
        switch (resultType) {
            case SUCCESS:
                resultKey = "success";
                break;
            case FAIL:
                resultKey = "fail";
                break;
            case CANCEL:
                resultKey = "cancel";
                break;
            default:
                throw new UnknownStateException();
        }
        EventTracker36 tracker = AnalyticsHolder4.get();
        if (tracker == null) return;
        // hasReference is sent as if_add_reference "1" or "0".
        Map<String, String> params = MapUtils2.mapOf(
                new Pair<>("result", resultKey),
                new Pair<>("duration_ms", String.valueOf(durationMs)),
                new Pair<>("aigc_generation_type", generationType),
                new Pair<>("ame_aigc_style_id", styleId),
                new Pair<>("preset_id", presetId),
                new Pair<>("if_add_reference", hasReference ? "1" : "0"),
                new Pair<>("aigc_model_id", modelId),
                new Pair<>("aigc_type", aigcType)
        );
        tracker.onEvent("ame_aigc_effect_generate_result", params);
    }

    public static void reportAigcEditorFailureShow(AigcFailureStage failureStage, String enterFrom) {
        String stageKey;
        // A null failureStage throws NullPointerException here. Stages other than the three editor
        // ones map to an empty string instead of failing.
        switch (failureStage) {
            case EFFECT_CREATE:
                stageKey = "effect_create";
                break;
            case STYLE_SELECT:
                stageKey = "style_select";
                break;
            case EDITOR_START:
                stageKey = "editor_start";
                break;
            default:
                stageKey = "";
                break;
        }
        EventTracker36 tracker = AnalyticsHolder4.get();
        if (tracker == null) return;
        // enterFrom is sent as aigc_type, and error_msg is always the empty string.
        Map<String, String> params = MapUtils2.mapOf(
                new Pair<>("failure_stage", stageKey),
                new Pair<>("aigc_type", enterFrom),
                new Pair<>("error_msg", "")
        );
        tracker.onEvent("ame_aigc_editor_failure_show", params);
    }

    public static void reportAddStartEndFrameClick(String enterFrom, AIEffectSource source, FlStartEnd position) {
        String sourceKey;
        String positionKey;
        // An unknown source falls back to an empty frame_source, while an unknown position throws
        // below. A null source or position throws NullPointerException.
        switch (source) {
            case AI_GENERATED:
                sourceKey = "ai_generate";
                break;
            case CUSTOM_UPLOADED:
                sourceKey = "upload";
                break;
            default:
                sourceKey = "";
                break;
        }
        // START_END maps to "start" and END_START maps to "end".
        switch (position) {
            case START_END:
                positionKey = "start";
                break;
            case END_START:
                positionKey = "end";
                break;
            default:
                throw new UnknownStateException();
        }
        EventTracker36 tracker = AnalyticsHolder4.get();
        if (tracker == null) return;
        // aigc_type is fixed to fl2v, and enterFrom is sent as ame_fl2v_aigc_style_id.
        Map<String, String> params = MapUtils2.mapOf(
                new Pair<>("ame_fl2v_aigc_style_id", enterFrom),
                new Pair<>("aigc_type", "fl2v"),
                new Pair<>("frame_type", positionKey),
                new Pair<>("frame_source", sourceKey)
        );
        tracker.onEvent("add_start_end_frame_click", params);
    }

    public static void reportStartEndFrameRegenerate(String enterFrom, String vsPresetId) {
        EventTracker36 tracker = AnalyticsHolder4.get();
        if (tracker == null) return;
        // vsPresetId is sent under fl2v_preset_id.
        Map<String, String> params = MapUtils2.mapOf(
                new Pair<>("ame_fl2v_aigc_style_id", enterFrom),
                new Pair<>("aigc_type", "fl2v"),
                new Pair<>("fl2v_preset_id", vsPresetId)
        );
        tracker.onEvent("start_end_frame_regenerate_click", params);
    }

    public static void reportStartEndFrameRegenerateResult(String enterFrom, String vsPresetId,
                                                           boolean isSuccess, long durationMs,
                                                           Integer errorCode, String errorMsg) {
        // The result string is derived before the tracker check. Unlike the other duration events,
        // this one uses the key duration.
        String resultKey = isSuccess ? "success" : "fail";
        EventTracker36 tracker = AnalyticsHolder4.get();
        if (tracker == null) return;
        Map<String, String> params = MapUtils2.mutableMapOf(
                new Pair<>("ame_fl2v_aigc_style_id", enterFrom),
                new Pair<>("aigc_type", "fl2v"),
                new Pair<>("fl2v_preset_id", vsPresetId),
                new Pair<>("result", resultKey),
                new Pair<>("duration", String.valueOf(durationMs))
        );
        // Error fields are added only when non-null, as in the other result events.
        if (errorCode != null) {
            params.put("error_code", errorCode.toString());
        }
        if (errorMsg != null) {
            params.put("error_msg", errorMsg);
        }
        tracker.onEvent("start_end_frame_generate_result", params);
    }
}
