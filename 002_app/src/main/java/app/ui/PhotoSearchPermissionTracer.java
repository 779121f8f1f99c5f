/*
 * Tags a trace event as intercepted for lacking album permission in the screenshot search scene,
 * writing fixed step and scene into the received JSONObject.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class PhotoSearchPermissionTracer extends LambdaBase implements Function1 {
    public PhotoSearchPermissionTracer() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        try {
            JSONObject jSONObject = (JSONObject) object;
            // When used as the block of EComSearchTracker.reportPhotoSearchTrace, it runs after
            // step and scene are set, so these strings replace the caller's values.
            jSONObject.put("step", "intercept_without_album_permission");
            jSONObject.put("scene", "screen_shots_search");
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
