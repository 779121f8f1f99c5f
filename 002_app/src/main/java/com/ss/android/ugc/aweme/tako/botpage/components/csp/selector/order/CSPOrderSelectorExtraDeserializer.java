/*
 * Reads an order list item's extra field into a CSPOrderSelectorListItemExtra. The field may be a
 * JSON object or a string holding JSON. JSON null, numbers, booleans, arrays and parse failures
 * all give null instead of an exception. Both branches parse with the shared Gson from
 * JsonParser3.getGson() and use the Result2 pattern: the catch stores a ResultFailure, and
 * isFailure_impl then routes that case to null.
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
import kotlin.text.v;

public final class CSPOrderSelectorExtraDeserializer implements JsonDeserializer {
    @Override // com.google.gson.JsonDeserializer
    public final Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        if (json instanceof JsonNull) {
            return null;
        }
        if (json instanceof JsonObject) {
            Object obj;
            try {
                // Any Throwable from fromJson, such as a field whose JSON type does not match, is
                // caught below rather than escaping into the caller's Gson parse.
                obj = (CSPOrderSelectorListItemExtra) JsonParser3.getGson().fromJson(json, CSPOrderSelectorListItemExtra.class);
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
            // The extra may arrive as a JSON object encoded in a string
            String trim = b0.LJLJI(json.getAsString()).toString();
            // Only text for which v.LJJIIZI(trim, "{", false) is true reaches Gson; any other
            // string returns null without being parsed.
            boolean startsWith = v.LJJIIZI(trim, "{", false);
            if (!startsWith) {
                return null;
            }
            Object obj;
            try {
                obj = (CSPOrderSelectorListItemExtra) JsonParser3.getGson().fromJson(trim, CSPOrderSelectorListItemExtra.class);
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
            // Numbers, booleans and arrays land here and are dropped as null.
            return null;
        }
    }
}
