/*
 * Logs each ALog upload result at INFO level under the tag CustomApplogTrackEventObserver. A
 * success logs a fixed message. A failure logs the value found under "code" in the result JSON.
 * Any throwable raised while building or logging the message, including a checked JSONException,
 * is rethrown unchanged to the caller.
 */
package app.ui;

import org.json.JSONObject;

public final class CustomApplogUploadObserver implements UploadResultObserver {
    public static final CustomApplogUploadObserver INSTANCE = new CustomApplogUploadObserver();

    @Override
    public final void onUploadResult(JSONObject jSONObject, boolean z) {
        try {
            String obj;
            if (z) {
                obj = "ALogUpload:SUCCESS";
            } else {
                // The JSON is read only on failure, so a null object passed with a success is
                // never dereferenced.
                Object obj2 = jSONObject.get("code");
                if (obj2 == null) {
                    obj2 = "Missing";
                }
                StringBuilder builder = StringBuilderUtils.obtain();
                builder.append("ALogUpload: FAILED: code=");
                builder.append(obj2);
                obj = StringBuilderUtils.release(builder);
            }
            AppLogger.log(LogLevel.INFO, "CustomApplogTrackEventObserver", obj);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
