/*
 * Holds a FetchStatus2 fixed at construction, plus an initially empty, mutable extras map that
 * keeps its keys in insertion order.
 */
package app.ui;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class ExtraConfigHolder {
    public final FetchStatus2 config;
    public final Map<String, Serializable> extras = new LinkedHashMap<>();

    public FetchStatus2 getConfig() {
        return this.config;
    }

    public ExtraConfigHolder(FetchStatus2 config) {
        this.config = config;
    }
}
