/*
 * Contract for a strategy execution environment: identity and context, lifecycle controls
 * (initialize, start, stop, flush, sync, refresh, release), context-based reads and config
 * updates, event names and reporting, and key clearing.
 */
package app.ui;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

/**
 * Abstraction of a strategy execution environment.
 */
public interface StrategyEnvironment {

    int getAppId();

    Context getContext();

    void initialize();

    void release();

    void flush();

    void stop();

    void start();

    void sync();

    void refresh();

    /**
     * The argument order is context, fallback, key, which differs from getString's
     * context-then-key order.
     */
    int readInt(Context context, int fallback, String key);

    String getString(Context context, String key);

    Map<String, String> getParams();

    void updateConfig(Context context, Map<String, ?> source);

    void onColdStartFinish();

    String[] getEventNames();

    void reportEvent(String name, JSONObject data);

    void clearKey(String key);
}
