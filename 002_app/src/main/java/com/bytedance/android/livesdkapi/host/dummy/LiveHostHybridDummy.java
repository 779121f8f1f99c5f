/*
 * Implements the host hybrid-schema interface with empty results. Lists and maps are new empty
 * collections, schema strings are empty, the support check is false, and the prefetch and cache
 * methods do nothing.
 */
package com.bytedance.android.livesdkapi.host.dummy;

import app.ui.HybridConfig;

import android.content.Context;

import com.bytedance.android.livesdkapi.host.IHostHybrid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveHostHybridDummy implements IHostHybrid {

    @Override
    public final List<String> getSchemaWhitelist() {
        // A new ArrayList on each call, so a caller may modify its own list without affecting any
        // other caller.
        return new ArrayList<>();
    }

    @Override
    public final String getDefaultSchema() {
        return "";
    }


    @Override
    public final Map<String, String> getSchemaParams(String processedUrl) {
        return new HashMap<>();
    }

    @Override
    public final String resolveSchema(String schema) {
        // Resolves to the empty string rather than the schema passed in; for example,
        // resolveSchema("a") returns "".
        return "";
    }

	@Override
    public final void clearSchemaCache(String schema) {

    }


    @Override
    public final List<String> getPrefetchSchemas() {
        return new ArrayList<>();
    }


    @Override
    public final Object createHybridContext() {
        // A fresh plain Object on each call, so no two callers receive the same context instance.
        return new Object();
    }

    @Override
    public final HybridConfig createHybridConfig() {
        return new HybridConfig();
    }


    @Override
    public final void prefetchSchema(String schemaUrl, Context context) {

    }

	@Override
    public final boolean isSchemaSupported(String schemaUrl) {
        return false;
    }


}
