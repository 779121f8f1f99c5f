/*
 * Marks a trace event as the opening of photo search results by writing fixed step and scene
 * values into the JSONObject it receives.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class PhotoSearchResultTracer extends LambdaBase implements Function1 {
    public PhotoSearchResultTracer() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        try {
            JSONObject jSONObject = (JSONObject) object;
            // Since put replaces existing keys, these values win over any step or scene that was
            // set before this block runs.
            jSONObject.put("step", "open_photo_search_result");
            jSONObject.put("scene", "search_result");
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
