/*
 * Checks each trace event against a settings-driven enable switch and a minimum level, then
 * forwards the events that pass to a lazily obtained TraceLogApi. The three public entry points
 * each fix a level and call log$default with mask 176, which fills in the tag, service and
 * timestamp. Every call rereads and reparses the settings JSON, because no parsed config is kept
 * between calls.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.google.gson.Gson;
import com.ss.android.ugc.airemix.api.experiment.AIRemixTraceConfig;
import com.ss.android.ugc.aweme.trace.api.TraceLogApi;

import java.util.Locale;
import java.util.Map;

import kotlin.text.StringsKt;

/**
 * AI Remix 链路打点工具，按配置的最低级别过滤后写入 TraceLogApi
 */
public final class AiRemixTraceLogger {

  public static final AiRemixTraceLogger INSTANCE = new AiRemixTraceLogger();

  // 使用 Lazy 控制 service 获取逻辑
  public static final LazyValue traceLogApi =
          LazyFactory.create(new TraceLogApiProvider());

  // ================== 通用日志方法 ==================

  // mask 中置位的参数改用默认值
  public static void log$default(
          AiRemixTraceLogger logger,
          String event,
          String message,
          String traceKey,
          AIRemixTraceLevel level,
          Map extraInfo,
          long timestamp,
          int mask
  ) {
    // Each set mask bit replaces one argument: 0x08 sets level to INFO, 0x10 sets tag to "aigc",
    // 0x20 sets service to "ai_remix", 0x40 sets columns to an empty map, and 0x80 sets timestamp
    // to now. When a bit is clear, tag and service stay null. Example: 176 is 0x80|0x20|0x10, so
    // level and extraInfo are kept, tag and service are filled in, and the 0L timestamp becomes
    // the current time.
    Map columns = extraInfo;
    if ((mask & 8) != 0) {
      level = AIRemixTraceLevel.INFO;
    }
    String tag = (mask & 0x10) != 0 ? "aigc" : null;
    String service = (mask & 0x20) != 0 ? "ai_remix" : null;
    if ((mask & 0x40) != 0) {
      columns = MapUtils2.emptyMap();
    }
    if ((mask & 0x80) != 0) {
      timestamp = System.currentTimeMillis();
    }

    // --- 开关控制 ---
    SettingsManager manager = SettingsManager.getInstance();

    // 获取原始 JSON 字符串
    String rawSetting = manager.getStringValue(
            "ai_remix_trace_settings",
            "{\"enable\":true,\"min_level\":\"debug\"}"
    );

    // 防御空值
    if (rawSetting.length() == 0) {
      // An empty stored setting is treated like a missing one and falls back to the default JSON,
      // which enables logging at debug level.
      rawSetting = "{\"enable\":true,\"min_level\":\"debug\"}";
    }

    // The parse outcome is held either as the config or as a ResultFailure, so a malformed setting
    // cannot throw out of the logging call.
    Object cacheResult;
    try {
      cacheResult = (AIRemixTraceConfig) ((Gson) SettingHolderC.GSON.getValue())
              .fromJson(rawSetting, AIRemixTraceConfig.class);
      Result2.constructor_impl(cacheResult);
    } catch (Throwable th) {
      cacheResult = new ResultFailure(th);
      Result2.constructor_impl(cacheResult);
    }

    AIRemixTraceConfig cfg =
            (AIRemixTraceConfig) (Result2.isFailure_impl(cacheResult) ? null : cacheResult);

    // A null result comes from a failed parse or from JSON that Gson reads as null. In that case
    // the built-in default string is parsed as a second source.
    if (cfg == null) {
      Object defaultResult;
      try {
        defaultResult = (AIRemixTraceConfig) ((Gson) SettingHolderC.GSON.getValue())
                .fromJson("{\"enable\":true,\"min_level\":\"debug\"}", AIRemixTraceConfig.class);
        Result2.constructor_impl(defaultResult);
      } catch (Throwable th) {
        defaultResult = new ResultFailure(th);
        Result2.constructor_impl(defaultResult);
      }

      cfg = (AIRemixTraceConfig) (Result2.isFailure_impl(defaultResult) ? null : defaultResult);

      // If even the default string fails to parse, a config built from (false, "debug") is used.
      if (cfg == null) {
        cfg = new AIRemixTraceConfig(false, "debug");
      }
    }

    if (!cfg.enabled) {
      return;
    }

    // The name is trimmed and lowercased, so " Warn " matches "warn". Any name that is not
    // recognized falls back to INFO.
    String minLevelName =
            StringsKt.trim((CharSequence) cfg.minLevel).toString().toLowerCase(Locale.ROOT);
    AIRemixTraceLevel minLevel;
    switch (minLevelName) {
      case "info":
        minLevel = AIRemixTraceLevel.INFO;
        break;
      case "warn":
        minLevel = AIRemixTraceLevel.WARN;
        break;
      case "debug":
        minLevel = AIRemixTraceLevel.DEBUG;
        break;
      case "error":
        minLevel = AIRemixTraceLevel.ERROR;
        break;
      default:
        minLevel = AIRemixTraceLevel.INFO;
        break;
    }

    // An event whose level priority is below the configured minimum is dropped before the API is
    // fetched.
    if (level.getPriority() < minLevel.getPriority()) {
      return;
    }

    TraceLogApi api = (TraceLogApi) traceLogApi.getValue();

    // If the lazy provider yields no API, the event is discarded without an error.
    if (api != null) {
      api.trace(
              traceKey,
              service,
              event,
              tag,
              message,
              timestamp,
              level.getLevelValue(),
              columns
      );
    }
  }

  // ================== 封装入口 ==================

  public final void logCreationSave(
          String message, String traceKey, Map extraInfo) {
    // creation_save 使用 DEBUG 级别
    log$default(this, "creation_save", message, traceKey, AIRemixTraceLevel.DEBUG, extraInfo, 0L, 176);
  }

  /**
   * extraInfo reaches TraceLogApi unchanged as the columns, because mask 176 leaves bit 0x40
   * clear.
   */
  public final void logError(
          String event, String message, String traceKey, Map<String, String> extraInfo) {
    // 发生错误默认为 ERROR 级别
    log$default(this, event, message, traceKey, AIRemixTraceLevel.ERROR, extraInfo, 0L, 176);
  }

  public final void logInfo(
          String event, String message, String traceKey, Map<String, String> extraInfo) {
    // 正常信息输出默认为 INFO 级别
    log$default(this, event, message, traceKey, AIRemixTraceLevel.INFO, extraInfo, 0L, 176);
  }
}
