/*
 * Builds parameter maps for four analytics events and hands each to trackEvent, which forwards it
 * to the tracker from CommentService.getTracker(). Each builder starts from ContextUtils.mapOf
 * with keys that are always present, even when their value is null. It then adds optional keys
 * through putNonBlank, so null or blank strings leave the key out. trackGenerationResult also
 * appends error details through addErrorInfo before sending.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.text.b0;

/**
 * AIGE 专属事件跟踪
 */
public final class AigeEventReporter {

  public static final int FLAG_NONE = 0;

  public static void trackGenerationResult(final GenerationResultEvent event) {
    // These six keys are written even when the event field is null. Because putNonBlank later
    // calls put on this map, mapOf must return a map that accepts puts.
    final Map<String, Object> dictionary = ContextUtils.mapOf(new Pair[]{
            new Pair("response_type", event.responseType),
            new Pair("session_id", event.sessionId),
            new Pair("message_id", event.messageId),
            new Pair("result", event.result),
            new Pair("bot_message_id", event.botMessageId),
            new Pair("stage", event.stage)});

    putNonBlank("task_id", event.taskId, dictionary);
    putNonBlank("et_context", event.etContext, dictionary);
    putNonBlank("request_id", event.requestId, dictionary);
    // Error fields go in last, and a null failure adds nothing, so a result without failure
    // carries no error keys.
    addErrorInfo(dictionary, event.failure);

    trackEvent("ttcrt_aige_bot_response", dictionary);
  }

  public static void trackChatExit(final String sessionId, final String userAction,
                                   final String parentEffectId) {
    // popup_window_name always holds the fixed value leave_agame; only parent_effect_id is
    // optional.
    final Map<String, Object> dictionary = ContextUtils.mapOf(new Pair[]{new Pair("popup_window_name", "leave_agame"), new Pair("session_id", sessionId), new Pair("user_action", userAction)});
    putNonBlank("parent_effect_id", parentEffectId, dictionary);

    trackEvent("ttcrt_aige_chat_exit", dictionary);
  }

  public static void trackEvent(final String eventName, final Map<String, Object> params) {
    final EventTracker36 tracker = CommentService.getTracker();
    // With no tracker the event is dropped silently, and nothing is queued or thrown.
    if (tracker != null) {
      tracker.track(eventName, params);
    }
  }

  /**
   * 添加错误信息
   */
  public static void addErrorInfo(final Map<String, Object> dictionary,
                                  final FailureInfo2 errorInfo) {
    if (errorInfo == null) {
      return;
    }
    final String errorType = errorInfo.type;
    final String errorMessage = errorInfo.message;
    final String failReason = errorInfo.reason;

    putNonBlank("error_type", errorType, dictionary);
    putNonBlank("error_message", errorMessage, dictionary);
    putNonBlank("fail_reason", failReason, dictionary);
  }

  /**
   * 创建界面事件
   */
  public static void trackCreatePage(final AnalyticsEvent6 event) {
    // enter_from falls back to "direct" when the value is null or its b0.LJLJI form has length
    // zero, so that key is never absent; e.g. null gives direct, while "feed" stays feed.
    final Map<String, Object> dictionary = ContextUtils.mapOf(new Pair[]{
            new Pair("page_name", event.pageName),
            new Pair("enter_from", event.enterFrom == null || b0.LJLJI(event.enterFrom).toString().length() <= 0 ? "direct" : event.enterFrom),
            new Pair("event_type", event.eventType)});

    putNonBlank("session_id", event.sessionId, dictionary);
    putNonBlank("message_id", event.messageId, dictionary);
    putNonBlank("effect_id", event.effectId, dictionary);
    putNonBlank("effect_file_uri", event.effectFileUri, dictionary);
    putNonBlank("parent_effect_id", event.parentEffectId, dictionary);
    putNonBlank("camera_direction", event.cameraDirection, dictionary);
    putNonBlank("bot_prompt_content", event.botPromptContent, dictionary);
    putNonBlank("warning_message", event.warningMessage, dictionary);

    trackEvent("ttcrt_aige_create_page_action", dictionary);
  }

  public static void trackEffectCardShow(final AnalyticsEvent7 effectCard) {
    // position is sent as a string, so 3 becomes "3"; no key in this event is optional.
    final Map<String, Object> dictionary = ContextUtils.mapOf(new Pair[]{
            new Pair("page_name", effectCard.pageName),
            new Pair("effect_id", effectCard.effectId),
            new Pair("effect_name", effectCard.effectName),
            new Pair("effect_category", effectCard.effectCategory),
            new Pair("position", String.valueOf(effectCard.position))});

    trackEvent("ttcrt_aige_effect_card_show", dictionary);
  }

  public static void putNonBlank(final String key, final String value,
                                 final Map<String, Object> dictionary) {
    // A value is kept only when it is non-null and its b0.LJLJI string form is non-empty;
    // otherwise the key stays absent and any earlier entry under it is untouched.
    if (value != null && b0.LJLJI(value).toString().length() > 0) {
      dictionary.put(key, value);
    }
  }
}
