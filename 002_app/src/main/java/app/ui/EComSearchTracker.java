/*
 * Builds photo and visual search analytics events and sends them through the e-commerce model
 * search dependency service. Each report method creates a new JSONObject, fills fixed and
 * caller-supplied keys, may let a caller block add or overwrite keys, and then calls track with an
 * event name. The two trace methods take a bit mask that clears chosen arguments before use. Every
 * method routes any throwable, including the checked JSONException, through sneakyThrow, so
 * callers need not declare it.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.ecommerce.search.EComModelSearchDependencyService;
import com.ss.android.ugc.aweme.vision.IEComModelSearchDependencyService;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchBusinessEnterParams;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchLogEnterParams;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchPdpEnterParams;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchToolsEnterParams;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class EComSearchTracker {

    // Each set bit in mask resets the matching argument to null before the event is built
    public static void reportPhotoSearchTrace(String step, String scene, Long duration, Integer rootEnterFromType, Integer isSuccess, Function1 block, int mask) {
        try {
            int resolvedRootEnterFromType;
            // Example: mask 5 sets bits 1 and 4, so step and duration become null while scene and
            // the rest keep their passed values; bits 16 to 128 are not tested here.
            if ((mask & 1) != 0) {
                step = null;
            }
            if ((mask & 2) != 0) {
                scene = null;
            }
            if ((mask & 4) != 0) {
                duration = null;
            }
            if ((mask & 8) != 0) {
                rootEnterFromType = null;
            }
            if ((mask & 256) != 0) {
                isSuccess = null;
            }
            if ((mask & 512) != 0) {
                block = null;
            }
            // A null rootEnterFromType, whether passed or cleared by bit 8, falls back to the MALL
            // value of FeedVisionSource, so this key is always present.
            if (rootEnterFromType != null) {
                resolvedRootEnterFromType = rootEnterFromType.intValue();
            } else {
                resolvedRootEnterFromType = FeedVisionSource.MALL.getValue();
            }

            IEComModelSearchDependencyService service = EComModelSearchDependencyService.getService();
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("step", step);
            jSONObject.put("scene", scene);
            jSONObject.put("duration", duration);
            // These keys are given null, which leaves them absent from the fresh object; they
            // appear only if the block puts them.
            jSONObject.put("set_up", null);
            jSONObject.put("items_count", null);
            jSONObject.put("search_source", null);
            jSONObject.put("cursor", null);
            jSONObject.put("is_success", isSuccess);
            jSONObject.put("root_enter_from_type", resolvedRootEnterFromType);
            // Other null arguments also drop their keys; device_type comes from a second
            // getService call rather than from the service fetched above.
            jSONObject.put("device_type", EComModelSearchDependencyService.getService().getDeviceType());
            // The block runs after all default keys are written, so anything it puts replaces
            // those values before track sends the event.
            if (block != null) {
                block.invoke(jSONObject);
            }

            // No btm string or page finder is passed for trace events, unlike the icon reports.
            service.track("rd_tiktokec_photo_search_trace", jSONObject, null, null);
        } catch (Throwable throwable) {
            // A JSONException from put or any exception from track reaches the caller unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Each set bit in mask resets the matching argument to null before the event is built
    public static void reportVisualSearchTrace(String step, String scene, Long duration, Integer rootEnterFromType, String enterFrom, String enterMethod, Function1 block, int mask) {
        try {
            int resolvedRootEnterFromType;
            // The mask layout differs from reportPhotoSearchTrace: bit 512 clears enterFrom, 1024
            // clears enterMethod and 2048 clears block, while bit 256 is not tested. For example,
            // mask 1536 drops both entry fields.
            if ((mask & 1) != 0) {
                step = null;
            }
            if ((mask & 2) != 0) {
                scene = null;
            }
            if ((mask & 4) != 0) {
                duration = null;
            }
            if ((mask & 8) != 0) {
                rootEnterFromType = null;
            }
            if ((mask & 512) != 0) {
                enterFrom = null;
            }
            if ((mask & 1024) != 0) {
                enterMethod = null;
            }
            if ((mask & 2048) != 0) {
                block = null;
            }
            if (rootEnterFromType != null) {
                resolvedRootEnterFromType = rootEnterFromType.intValue();
            } else {
                // Here a missing rootEnterFromType falls back to FeedVisionSource.DEFAULT, not
                // MALL as in the photo trace.
                resolvedRootEnterFromType = FeedVisionSource.DEFAULT.getValue();
            }
            IEComModelSearchDependencyService service = EComModelSearchDependencyService.getService();
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("step", step);
            jSONObject.put("scene", scene);
            jSONObject.put("duration", duration);
            jSONObject.put("set_up", null);
            jSONObject.put("items_count", null);
            jSONObject.put("search_source", null);
            jSONObject.put("cursor", null);
            // is_success has no parameter in this method, so it is present only if the block sets
            // it.
            jSONObject.put("is_success", null);
            jSONObject.put("root_enter_from_type", resolvedRootEnterFromType);
            jSONObject.put("enter_from", enterFrom);
            jSONObject.put("enter_method", enterMethod);
            if (block != null) {
                block.invoke(jSONObject);
            }

            service.track("rd_tiktokec_visual_search_trace", jSONObject, null, null);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Writes entry parameters into a photo search trace; each sub-params object may be null, which
     * drops the keys read from it. photoSearchEnterParams and block must be non-null, because both
     * are used without checks.
     */
    public static final void reportEnterParams(PhotoSearchEnterParams photoSearchEnterParams, Function1<? super JSONObject, Unit> block) {
        try {
            IEComModelSearchDependencyService service = EComModelSearchDependencyService.getService();
            JSONObject jSONObject = new JSONObject();
            PhotoSearchBusinessEnterParams photoSearchBusinessEnterParams = photoSearchEnterParams.businessParams;
            jSONObject.put("enter_from", photoSearchBusinessEnterParams != null ? photoSearchBusinessEnterParams.enterFrom : null);
            photoSearchBusinessEnterParams = photoSearchEnterParams.businessParams;
            jSONObject.put("enter_method", photoSearchBusinessEnterParams != null ? photoSearchBusinessEnterParams.enterMethod : null);
            PhotoSearchPdpEnterParams photoSearchPdpEnterParams = photoSearchEnterParams.pdpParams;
            jSONObject.put("raw_photo_source", photoSearchPdpEnterParams != null ? photoSearchPdpEnterParams.rawPhotoSource : null);
            PhotoSearchLogEnterParams photoSearchLogEnterParams = photoSearchEnterParams.logParams;
            jSONObject.put("search_entrance", photoSearchLogEnterParams != null ? photoSearchLogEnterParams.searchEntrance : null);
            photoSearchLogEnterParams = photoSearchEnterParams.logParams;
            jSONObject.put("source_page_name", photoSearchLogEnterParams != null ? photoSearchLogEnterParams.sourcePageName : null);
            PhotoSearchToolsEnterParams photoSearchToolsEnterParams = photoSearchEnterParams.toolsParams;
            jSONObject.put("search_source", photoSearchToolsEnterParams != null ? photoSearchToolsEnterParams.searchSource : null);
            photoSearchBusinessEnterParams = photoSearchEnterParams.businessParams;
            // rootEnterFromType is boxed so that a null businessParams yields null and drops the
            // key instead of writing a default number.
            jSONObject.put("root_enter_from_type",
                    photoSearchBusinessEnterParams != null ? Integer.valueOf(photoSearchBusinessEnterParams.rootEnterFromType) : null);
            jSONObject.put("device_type", EComModelSearchDependencyService.getService().getDeviceType());
            // The block runs last before track, so it may overwrite any key above, such as
            // search_source.
            block.invoke(jSONObject);
            service.track("rd_tiktokec_photo_search_trace", jSONObject, null, null);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Sends an icon click event, passing btm and pageFinder through to track alongside the
     * payload.
     */
    public static final void reportIconClick(PageFinder pageFinder, Integer rootEnterFromType, String searchEntrance, String currentPage, String enterFrom, String enterFromSecond, String position, String btm, Map map) {
        try {
            IEComModelSearchDependencyService service = EComModelSearchDependencyService.getService();
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("search_entrance", searchEntrance);
            jSONObject.put("current_page", currentPage);
            jSONObject.put("enter_from", enterFrom);
            jSONObject.put("enter_from_second", enterFromSecond);
            jSONObject.put("photo_search_module", "visual_search");
            jSONObject.put("root_enter_from_type", rootEnterFromType);
            // position is added only when non-null; rootEnterFromType and the string fields are
            // put directly, so any null among them drops its key.
            if (position != null) {
                jSONObject.put("position", position);
            }
            // Map entries are copied after the fixed keys, so a map entry named enter_from
            // overrides the argument. Keys must be Strings or the cast throws ClassCastException,
            // and an empty map adds nothing.
            if (map != null) {
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    jSONObject.put((String) entry.getKey(), entry.getValue());
                }
            }
            service.track("photo_search_icon_click", jSONObject, btm, pageFinder);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds the same payload as reportIconClick but sends it under the icon show event name.
     */
    public static final void reportIconShow(PageFinder pageFinder, Integer rootEnterFromType, String searchEntrance, String currentPage, String enterFrom, String enterFromSecond, String position, String btm, Map map) {
        try {
            IEComModelSearchDependencyService service = EComModelSearchDependencyService.getService();
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("search_entrance", searchEntrance);
            jSONObject.put("current_page", currentPage);
            jSONObject.put("enter_from", enterFrom);
            jSONObject.put("enter_from_second", enterFromSecond);
            jSONObject.put("photo_search_module", "visual_search");
            jSONObject.put("root_enter_from_type", rootEnterFromType);
            if (position != null) {
                jSONObject.put("position", position);
            }
            if (map != null) {
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    jSONObject.put((String) entry.getKey(), entry.getValue());
                }
            }
            service.track("photo_search_icon_show", jSONObject, btm, pageFinder);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reports how long the search blank page stayed open, with fixed current_page and module
     * values; unlike the trace methods, it adds no device_type and takes no block.
     */
    public static void reportMiddleStayDuration(String searchEntrance, String enterFrom, String imprId, Long duration, Integer albumAuthorized, Integer cameraAuthorized, String enterType) {
        try {
            IEComModelSearchDependencyService service = EComModelSearchDependencyService.getService();
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("search_entrance", searchEntrance);
            jSONObject.put("current_page", "search_blankpage");
            jSONObject.put("photo_search_module", "visual_search");
            jSONObject.put("enter_from", enterFrom);
            jSONObject.put("impr_id", imprId);
            jSONObject.put("duration", duration);
            jSONObject.put("album_authorized", albumAuthorized);
            jSONObject.put("camera_authorized", cameraAuthorized);
            jSONObject.put("enter_type", enterType);
            service.track("photo_search_middle_stay_duration", jSONObject, null, null);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast to T is erased at runtime, so the same throwable object is rethrown
        // with its original type and stack.
        throw (T) throwable;
    }
}
