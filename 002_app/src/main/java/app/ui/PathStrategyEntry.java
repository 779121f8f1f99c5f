/*
 * Holds the strategy record for one aid and path pair, keyed by a cache key derived from both. An
 * entry is either created fresh from the two strings or restored from a JSON object. toJson writes
 * the current fields back into the config JSON and wraps it under the cache key, so a saved entry
 * can be read back with the JSON constructor.
 */
package app.ui;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class PathStrategyEntry {
    /**
     * Neither restored from nor written to JSON; only toString shows it.
     */
    public long loadCount;
    public final String aid;
    public final String path;
    public final String redirectPath;
    public final JSONObject configJson;
    public final String cacheKey;
    /**
     * Stored under the key "strategy", while algoStrategy below uses the key "alog_strategy".
     */
    public int strategy;
    public int algoStrategy;
    public long updateTime;
    public int retreatCount;

    /**
     * A fresh entry has an empty redirect, zero counters and time, and a config JSON holding only
     * aid and path; a failed put is ignored.
     */
    public PathStrategyEntry(String str, String str2) {
        this.aid = str;
        this.path = str2;
        this.redirectPath = "";
        this.configJson = new JSONObject();
        this.cacheKey = CacheKeys.build(str, str2);
        try {
            this.configJson.put("aid", str);
            this.configJson.put("path", str2);
        } catch (Throwable th) {
        }
    }

    /**
     * Missing keys fall back to the opt defaults of empty text or 0. The config JSON is parsed
     * from the stringified input, giving a separate object. A null argument throws
     * IllegalArgumentException.
     */
    public PathStrategyEntry(JSONObject jSONObject) throws JSONException {
        if (jSONObject != null) {
            this.aid = jSONObject.optString("aid");
            this.path = jSONObject.optString("path");
            this.strategy = jSONObject.optInt("strategy");
            this.algoStrategy = jSONObject.optInt("alog_strategy");
            this.updateTime = jSONObject.optLong("update_time");
            jSONObject.optString("update_time_format");
            this.retreatCount = jSONObject.optInt("retreatCount");
            this.redirectPath = jSONObject.optString("redirect");
            this.configJson = new JSONObject(JsonUtils.stringify(jSONObject));
            this.cacheKey = CacheKeys.build(this.aid, this.path);
            return;
        }
        throw new IllegalArgumentException("json can't be null");
    }

    /**
     * Overwrites the fields inside configJson itself, so loaded keys not listed here are kept. The
     * result has the shape {cacheKey: configJson}, and any failure before the final put returns an
     * empty object.
     */
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            this.configJson.put("aid", this.aid);
            this.configJson.put("path", this.path);
            this.configJson.put("update_time", this.updateTime);
            try {
                // The formatter is created on first use and shared through DateFormater; if
                // formatting fails, the time text is stored as empty.
                if (DateFormater.updateTimeFormat == null) {
                    DateFormater.updateTimeFormat = new SimpleDateFormat("yyyy-MM-dd@HH-mm-ss.SSS", Locale.getDefault());
                }
                this.configJson.put("update_time_format", DateFormater.updateTimeFormat.format(new Date(this.updateTime)));
            } catch (Throwable unused) {
                this.configJson.put("update_time_format", "");
            }
            this.configJson.put("strategy", this.strategy);
            this.configJson.put("alog_strategy", this.algoStrategy);
            this.configJson.put("retreatCount", this.retreatCount);
            this.configJson.put("redirect", this.redirectPath);
            jSONObject.put(this.cacheKey, this.configJson);
        } catch (Throwable unused2) {
        }
        return jSONObject;
    }

    /**
     * Produces "[cacheKey strategy algoStrategy retreatCount loadCount]", space separated.
     */
    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("[");
        builder.append(this.cacheKey);
        builder.append(" ");
        builder.append(this.strategy);
        builder.append(" ");
        builder.append(this.algoStrategy);
        builder.append(" ");
        builder.append(this.retreatCount);
        builder.append(" ");
        builder.append(this.loadCount);
        builder.append("]");
        return StringBuilderUtils.release(builder);
    }
}
