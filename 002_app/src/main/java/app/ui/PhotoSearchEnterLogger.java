/*
 * Copies photo search entry parameters into a JSON event. invoke casts its argument to JSONObject,
 * writes source and entry keys from the business params, and writes entrance and module keys from
 * the log params. The same enterParams object is read on every call, so one instance can fill
 * several events.
 */
package app.ui;

import com.ss.android.ugc.aweme.vision.model.PhotoSearchBusinessEnterParams;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchLogEnterParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class PhotoSearchEnterLogger extends LambdaBase implements Function1 {
    public final PhotoSearchEnterParams enterParams;

    public PhotoSearchEnterLogger(PhotoSearchEnterParams enterParams) {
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
            // When businessParams or logParams is null, each key gets null, and org.json's put
            // with a null value removes the key, so the event simply lacks it.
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
            // str was preset to null above, so a missing logParams leaves photo_search_module
            // absent just like the other log keys.
            if (photoSearchLogEnterParams != null) {
                str = photoSearchLogEnterParams.photoSearchModule;
            }
            jSONObject.put("photo_search_module", str);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // A ClassCastException from a non-JSONObject argument or a JSONException from put is
            // rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable escapes as-is; the method never returns normally.
        throw (T) throwable;
    }
}
