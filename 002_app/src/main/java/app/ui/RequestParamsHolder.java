package app.ui;

import android.content.Context;

import java.util.Map;

/**
 * Holds a params map and its owner.
 */
public final class RequestParamsHolder {
    public Map<String, ? extends Object> params = MapUtils2.emptyMap();
    public MaskController controller;


    /**
     * context is not stored. params starts as an empty map, never null.
     */
    public RequestParamsHolder(Context context) {
    }
}
