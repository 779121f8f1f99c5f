/*
 * Gson TypeAdapter for any type T whose read and write both end in a NullPointerException instead
 * of producing or emitting a value.
 */
package com.ss.android.ugc.aweme.explore.performance.json;

import app.JsonReader2;
import app.JsonWriter;

import com.google.gson.TypeAdapter;

public final class ExploreTypeAdapterRuntimeTypeWrapper<T> extends TypeAdapter<T> {
    @Override
    public final T read(JsonReader2 jsonReader2) {
        throw null;
    }

    @Override
    public final void write(JsonWriter jsonWriter, T t) {
        throw new NullPointerException("write");
    }
}
