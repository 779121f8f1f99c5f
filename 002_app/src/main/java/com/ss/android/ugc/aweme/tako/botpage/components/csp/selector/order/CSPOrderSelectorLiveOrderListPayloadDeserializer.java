/*
 * Reads a live order list payload into a CSPOrderSelectorLiveOrderListPayload. The payload may be
 * a JSON object or a string whose text is JSON. Parsing uses the shared Gson from
 * JsonParser3.getGson(). Any Throwable is caught into a ResultFailure, and isFailure_impl then
 * turns it into a null return. JSON null and non-string primitives also yield null.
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

public final class CSPOrderSelectorLiveOrderListPayloadDeserializer implements JsonDeserializer {
    @Override // com.google.gson.JsonDeserializer
    public final Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        if (json instanceof JsonNull) {
            return null;
        }
        if (json instanceof JsonObject) {
            Object obj;
            try {
                // Parsing the element directly skips a round trip through text; a field type
                // mismatch throws here and ends as null.
                obj = (CSPOrderSelectorLiveOrderListPayload) JsonParser3.getGson().fromJson(json, CSPOrderSelectorLiveOrderListPayload.class);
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
            // The payload may arrive as JSON encoded in a string
            String trim = b0.LJLJI(json.getAsString()).toString();
            // The string branch rejects only empty text, with no check for a leading brace. Any
            // non-empty string goes to Gson, and malformed input is caught there and mapped to
            // null.
            boolean isEmpty = trim.length() == 0;
            if (isEmpty) {
                return null;
            }
            Object obj;
            try {
                obj = (CSPOrderSelectorLiveOrderListPayload) JsonParser3.getGson().fromJson(trim, CSPOrderSelectorLiveOrderListPayload.class);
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
            // Numbers, booleans and arrays fall through to null.
            return null;
        }
    }
}
