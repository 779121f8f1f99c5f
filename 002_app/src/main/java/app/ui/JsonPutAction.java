/*
 * Two-argument action that writes an aweme list into a held JSONObject under "new_aweme_list",
 * ignoring the key argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class JsonPutAction extends LambdaBase implements Function2 {
    public final JSONObject json;

    @Override
    public final Object invoke(Object key, Object value) {
        try {
            JSONObject jSONObject = this.json;
            if (value != null) {
                // A null value adds nothing, while a non-null one replaces any entry already under
                // this name.
                jSONObject.put("new_aweme_list", AwemeListJsonUtil.toJsonArray(value));
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any exception from the conversion or from put escapes unwrapped, with its original
            // type.
            throw sneakyThrow(thrown);
        }
    }

    public JsonPutAction(JSONObject jSONObject) {
        super(2);
        this.json = jSONObject;
    }

    // Rethrows checked exceptions such as JSONException without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
