/*
 * Reads a single-card detail map into a CSPOrderSelectorSingleCardDetailMap. The map may be a JSON
 * object or a string holding JSON. Both paths parse with the shared Gson from
 * JsonParser3.getGson() inside a try. Any Throwable becomes a ResultFailure, and isFailure_impl
 * then turns it into null. JSON null and other element kinds also produce null, so the field is
 * simply absent.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.csp.selector.order;

import app.ui.JsonParser3;
import app.ui.Result2;
import common.ResultFailure;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

import kotlin.text.b0;

public final class CSPOrderSelectorSingleCardDetailMapDeserializer implements JsonDeserializer {
    @Override // com.google.gson.JsonDeserializer
    public final Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        if (json instanceof JsonNull) {
            return null;
        }
        if (json instanceof JsonObject) {
            Object obj;
            try {
                // A type mismatch anywhere inside the object throws here and makes the whole map
                // null, not just the bad entry.
                obj = (CSPOrderSelectorSingleCardDetailMap) JsonParser3.getGson().fromJson(json, CSPOrderSelectorSingleCardDetailMap.class);
                Result2.constructor_impl(obj);
            } catch (Throwable throwable) {
                obj = new ResultFailure(throwable);
                Result2.constructor_impl(obj);
            }
            if (Result2.isFailure_impl(obj)) {
                return null;
            }
            return obj;
        } else if (json instanceof JsonPrimitive && json.getAsJsonPrimitive().value instanceof String) {
            // The map may arrive as JSON encoded in a string
            String trim = b0.LJLJI(json.getAsString()).toString();
            // Empty text is the only string rejected before parsing; any other string is handed to
            // Gson, and failures are caught and returned as null.
            boolean isEmpty = trim.length() == 0;
            if (isEmpty) {
                return null;
            }
            Object obj;
            try {
                obj = (CSPOrderSelectorSingleCardDetailMap) JsonParser3.getGson().fromJson(trim, CSPOrderSelectorSingleCardDetailMap.class);
                Result2.constructor_impl(obj);
            } catch (Throwable throwable) {
                obj = new ResultFailure(throwable);
                Result2.constructor_impl(obj);
            }
            if (Result2.isFailure_impl(obj)) {
                return null;
            }
            return obj;
        } else {
            // Numbers, booleans and arrays are not accepted as a map.
            return null;
        }
    }
}
