/*
 * Adds the creation parameters' resource id to a JSON object under the key resource_id. The id is
 * skipped when it is null or accepted by the LJJJJIZL check.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

import org.json.JSONObject;

public final class ResourceIdJsonWriter extends Lambda implements Function1<JSONObject, Unit> {
    public final CreationArchParams params;

    public ResourceIdJsonWriter(CreationArchParams creationArchParams) {
        super(1);
        this.params = creationArchParams;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(JSONObject jSONObject) {
        try {
            JSONObject jSONObject2 = jSONObject;
            String str = this.params.resourceId;
            // Only a non-null id that the check rejects is written, and put replaces any
            // resource_id entry already present.
            if (!b0.LJJJJIZL(str) && str != null) {
                jSONObject2.put("resource_id", str);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable, including a JSONException from put, passes through sneakyThrow as it
            // is.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
