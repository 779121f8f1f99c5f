/*
 * Reads an order status into a CSPOrderSelectorStatus. A JSON object is parsed with the shared
 * Gson and gives null on failure. A string is handled in stages: empty text gives null; text that
 * v.LJJIIZI accepts with "{" is parsed as JSON, and falls back to a status built from the raw text
 * if that fails; any other text is wrapped directly. Unlike the sibling deserializers, most
 * non-empty strings therefore still yield a status.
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

public final class CSPOrderSelectorStatusDeserializer implements JsonDeserializer {
    @Override // com.google.gson.JsonDeserializer
    public final Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // obj starts as null so that the empty-string branch can return it directly.
        Object obj = null;
        if (json instanceof JsonNull) {
            return null;
        }
        if (json instanceof JsonObject) {
            Object parsed;
            try {
                parsed = (CSPOrderSelectorStatus) JsonParser3.getGson().fromJson(json, CSPOrderSelectorStatus.class);
                Result2.constructor_impl(parsed);
            } catch (Throwable throwable) {
                parsed = new ResultFailure(throwable);
                Result2.constructor_impl(parsed);
            }
            if (Result2.isFailure_impl(parsed)) {
                return null;
            }
            return parsed;
        } else if (json instanceof JsonPrimitive && json.getAsJsonPrimitive().value instanceof String) {
            String trim = b0.LJLJI(json.getAsString()).toString();
            boolean isEmpty = trim.length() == 0;
            if (isEmpty) {
                return obj;
            }
            boolean startsWith = v.LJJIIZI(trim, "{", false);
            if (startsWith) {
                try {
                    obj = (CSPOrderSelectorStatus) JsonParser3.getGson().fromJson(trim, CSPOrderSelectorStatus.class);
                    Result2.constructor_impl(obj);
                } catch (Throwable throwable) {
                    obj = new ResultFailure(throwable);
                    Result2.constructor_impl(obj);
                }
                // Also treats a null result from Gson as a failure, so this branch never returns
                // null.
                if (Result2.isFailure_impl(obj) || obj == null) {
                    // Unparsable JSON: keep the raw text as the status
                    return new CSPOrderSelectorStatus(trim, (String) null, (String) null);
                }
                return obj;
            } else {
                // Plain text, for example a bare status label, becomes a status whose first field
                // is that text and whose other two fields are null.
                return new CSPOrderSelectorStatus(trim, (String) null, (String) null);
            }
        } else {
            // Numbers, booleans and arrays produce no status.
            return null;
        }
    }
}
