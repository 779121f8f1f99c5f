/*
 * Writes the entry parameters of a photo search into a JSON event. invoke treats its argument as a
 * JSONObject and fills source, enter_method and enter_from from the business params, then the
 * entrance keys and photo_search_module from the log params. Nothing is cached between calls; each
 * invoke reads the current fields of enterParams.
 */
package app.ui;

import com.ss.android.ugc.aweme.vision.model.PhotoSearchBusinessEnterParams;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchLogEnterParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class PhotoSearchEnterLoggerAlt extends LambdaBase implements Function1 {
    public final PhotoSearchEnterParams enterParams;

    public PhotoSearchEnterLoggerAlt(PhotoSearchEnterParams enterParams) {
        super(1);
        this.enterParams = enterParams;
    }

    @Override
    public final Object invoke(Object object) {
        try {
            JSONObject jSONObject = (JSONObject) object;
            String str;
            PhotoSearchBusinessEnterParams photoSearchBusinessEnterParams = this.enterParams.businessParams;
            str = null;
            // A null businessParams or logParams makes each value null, and putting null under a
            // key in org.json removes that key, so the event omits it rather than storing a JSON
            // null.
            jSONObject.put("source", photoSearchBusinessEnterParams != null ? photoSearchBusinessEnterParams.source : null);
            photoSearchBusinessEnterParams = this.enterParams.businessParams;
            jSONObject.put("enter_method", photoSearchBusinessEnterParams != null ? photoSearchBusinessEnterParams.enterMethod : null);
            photoSearchBusinessEnterParams = this.enterParams.businessParams;
            jSONObject.put("enter_from", photoSearchBusinessEnterParams != null ? photoSearchBusinessEnterParams.enterFrom : null);
            PhotoSearchLogEnterParams photoSearchLogEnterParams = this.enterParams.logParams;
            jSONObject.put("enter_from_second", photoSearchLogEnterParams != null ? photoSearchLogEnterParams.enterFromSecond : null);
            photoSearchLogEnterParams = this.enterParams.logParams;
            jSONObject.put("search_entrance", photoSearchLogEnterParams != null ? photoSearchLogEnterParams.searchEntrance : null);
            photoSearchLogEnterParams = this.enterParams.logParams;
            jSONObject.put("search_entrance_second", photoSearchLogEnterParams != null ? photoSearchLogEnterParams.searchEntranceSecond : null);
            photoSearchLogEnterParams = this.enterParams.logParams;
            // Because str starts as null, photo_search_module is dropped the same way when
            // logParams is missing.
            if (photoSearchLogEnterParams != null) {
                str = photoSearchLogEnterParams.photoSearchModule;
            }
            jSONObject.put("photo_search_module", str);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Both a failed cast of the argument and a JSONException from put surface here and
            // propagate to the caller as the same object.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased at runtime, so the call site sees a
        // RuntimeException type while the actual throwable keeps its class and stack.
        throw (T) throwable;
    }
}
