/*
 * Converts values to and from a JSON envelope of the form {"dataType": code, "value": payload}.
 * encode picks a DataType from the value's runtime class and stores the payload as text, except
 * for null. decode reads the code back, maps unknown codes to OTHER, and rebuilds a typed value
 * from the text. MAP and LIST are handled only by decode; encode turns maps into OBJECT and lists
 * into ARRAY.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DataValueCodec {

    /**
     * Shared instance; both public methods are static and do not use it.
     */
    public static final DataValueCodec INSTANCE = new DataValueCodec();

    /** 将值编码为 (含 dataType 与 value 的 JSON 字符串, 类型名) */
    public static Pair<String, String> encode(Object value) {
        // Any Throwable, including the checked JSONException from put, leaves through sneakyThrow
        // unwrapped.
        try {
            Pair<DataType, Object> typed;
            if (value == null) {
                // Null is written as an empty string under NULL; decode returns null for that type
                // without reading it.
                typed = new Pair<DataType, Object>(DataType.NULL, "");
            } else if (value instanceof String) {
                typed = new Pair<DataType, Object>(DataType.STRING, value);
            } else if (value instanceof Number) {
                // Numbers keep their toString form, so 42 becomes "42" and 3.5 becomes "3.5".
                typed = new Pair<DataType, Object>(DataType.NUMBER, value.toString());
            } else if (value instanceof Boolean) {
                typed = new Pair<DataType, Object>(DataType.BOOLEAN, String.valueOf(((Boolean) value).booleanValue()));
            } else if (value instanceof JSONObject) {
                typed = new Pair<DataType, Object>(DataType.OBJECT, ViewUtils.toJsonString((JSONObject) value));
            } else if (value instanceof JSONArray) {
                typed = new Pair<DataType, Object>(DataType.ARRAY, ((JSONArray) value).toString());
            } else if (value instanceof Map) {
                typed = new Pair<DataType, Object>(DataType.OBJECT, ViewUtils.toJsonString(new JSONObject((Map<?, ?>) value)));
            } else if (value instanceof List) {
                typed = new Pair<DataType, Object>(DataType.ARRAY, new JSONArray((Collection<?>) value).toString());
            } else {
                // Any other class falls back to its toString under OTHER; decode returns that text
                // unchanged.
                typed = new Pair<DataType, Object>(DataType.OTHER, value.toString());
            }
            DataType type = (DataType) typed.getFirst();
            Object storeValue = typed.getSecond();
            String json = ViewUtils.toJsonString(new JSONObject()
                    .put("dataType", type.getCode())
                    .put("value", storeValue));
            // The second element is the enum constant name, such as "STRING" for a String input.
            return new Pair<String, String>(json, type.name());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** 将含 dataType 与 value 的 JSON 解码为实际类型 */
    public static Object decode(JSONObject json) {
        // Both keys are required; a JSON object missing either decodes to null, the same as a
        // stored NULL.
        if (json.has("dataType") && json.has("value")) {
            int dataTypeCode = json.optInt("dataType");
            DataType known = DataType.idx.get(dataTypeCode);
            // An unknown code becomes OTHER, so the raw text is returned through the default
            // branch.
            DataType type = known == null ? DataType.OTHER : known;

            String raw = json.optString("value", "");
            switch (type) {
                case NULL:
                    return null;
                case STRING:
                    return raw;
                case NUMBER:
                    // The integer parse is tried before the float parse; if both return null the
                    // result is 0 rather than null.
                    Object intVal = StringUtils.toIntOrNull(raw);
                    if (intVal != null) {
                        return intVal;
                    }
                    Object floatVal = FloatStringUtils.toFloatOrNull(raw);
                    if (floatVal == null) {
                        return 0;
                    }
                    return floatVal;
                case BOOLEAN:
                    // Any text other than "true", ignoring case, decodes as false.
                    return Boolean.parseBoolean(raw);
                case OBJECT:
                    Object objResult;
                    try {
                        objResult = new JSONObject(raw);
                        Result.constructor_impl(objResult);
                    } catch (Throwable th) {
                        objResult = new ResultFailure(th);
                        Result.constructor_impl(objResult);
                    }
                    // A failed parse is caught in the Result wrapper, so malformed object text
                    // comes back as the raw string instead of throwing.
                    return Result.exceptionOrNull_impl(objResult) == null ? objResult : raw;
                case ARRAY:
                    Object arrResult;
                    try {
                        arrResult = new JSONArray(raw);
                        Result.constructor_impl(arrResult);
                    } catch (Throwable th2) {
                        arrResult = new ResultFailure(th2);
                        Result.constructor_impl(arrResult);
                    }
                    return Result.exceptionOrNull_impl(arrResult) == null ? arrResult : raw;
                case MAP:
                    // MAP and LIST text is parsed with the shared Gson instance and the type from
                    // the matching type token.
                    return GsonProtectorUtils.fromJson(
                            StorageManager.GSON, raw, new MapTypeToken().getType());
                case LIST:
                    return GsonProtectorUtils.fromJson(
                            StorageManager.GSON, raw, new ListTypeToken().getType());
                default:
                    return raw;
            }
        }
        return null;
    }

    /** 不经包装地重新抛出受检异常（如 JSONException） */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
