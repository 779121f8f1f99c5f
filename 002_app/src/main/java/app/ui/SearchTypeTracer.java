/*
 * Fills a JSON event with the mall search entrance, the service's current source page name and
 * search type, and a camera authorization flag computed at invoke time.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.search.vision.EComPhotoSearchServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class SearchTypeTracer extends LambdaBase implements Function1 {
    public final EComPhotoSearchServiceImpl service;
    public final Context context;

    public SearchTypeTracer(EComPhotoSearchServiceImpl eComPhotoSearchServiceImpl, Context context) {
        super(1);
        this.service = eComPhotoSearchServiceImpl;
        this.context = context;
    }

    @Override
    public final Object invoke(Object object) {
        try {
            JSONObject jSONObject = (JSONObject) object;
            jSONObject.put("search_entrance", "mall");
            // These fields are read from the service on each invoke, so the event reflects their
            // values at that moment, not at construction.
            jSONObject.put("source_page_name", this.service.sourcePageName);
            jSONObject.put("search_type", this.service.searchType);
            // Example: a checker result of 0 writes 1, and any other result writes 0.
            jSONObject.put("camera_authorized", CameraPermissionChecker.checkPermission(this.context) == 0 ? 1 : 0);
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
