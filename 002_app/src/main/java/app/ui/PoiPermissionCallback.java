/*
 * Handles the end of a location-permission popup for one LocationRequest3. The shared called flag
 * lets only the first of onComplete, onError or onDismiss run. On completion it resets the stored
 * popup-closing counters, refreshes the store's time entry and reloads the latest location info.
 * For a native-banner trigger it also logs an update event and notifies the success listener, and
 * on every trigger it passes the latest info to the request's listener.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;

/**
 * 定位权限弹窗回调
 */
public final class PoiPermissionCallback implements PopupCallback5 {
    public final AtomicBoolean called;
    public final LocationRequest3 request;
    public final Map<String, Object> params;
    public final UpdateSuccessListener callback;

    public PoiPermissionCallback(AtomicBoolean called, LocationRequest3 request, Map<String, ? extends Object> params, UpdateSuccessListener callback) {
        this.called = called;
        this.request = request;
        this.params = (Map<String, Object>) params;
        this.callback = callback;
    }

    @Override
    public final void onComplete() {
        // compareAndSet lets only the first caller proceed, even across threads, so a second
        // onComplete, or one after onError or onDismiss, returns here.
        if (!called.compareAndSet(false, true)) return;
        Map<String, Object> store = PoiStorage.getMap("tt_poi_search_permission");
        // A missing map is replaced with an empty one, so the copy below never starts from null.
        if (store == null) store = MapUtils2.emptyMap();
        Map<String, Object> mutable = new LinkedHashMap<>(store);
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair<>("closePopupCount", 0L);
        pairs[1] = new Pair<>("closePopupValidTime", 0L);
        // Replaces only the turnOnPopup entry, with both counters at 0, and keeps every other key
        // of the stored map.
        mutable.put("turnOnPopup", MapUtils2.mapOf(pairs));
        // Storage failures are caught and wrapped in a failure result that is discarded, so the
        // rest of onComplete still runs.
        try {
            PoiStorage.getStore().putMap(mutable, "tt_poi_search_permission");
            // The refreshed key is the store key with _TIME appended.
            Result2.constructor_impl(PoiStorage.getStore()
                    .refresh(StringBuilders.build(StringBuilders.create().append("tt_poi_search_permission").append("_TIME"))));
        } catch (Throwable e) {
            Result2.constructor_impl(new ResultFailure(e));
        }
        boolean isPrefetch = request.isPrefetch;
        if (isPrefetch) {
            LocationPermissions.resetRecord(0L);
        }
        Map<String, Object> latest = LocationHelper.getLocationInfo(request);
        LocationRequest3 reqCopy = request;
        if (reqCopy.triggerSource == TriggerSource.NATIVE_BANNER) {
            String globalClickType;
            Map<String, Object> outerParams = params;
            Map<String, Object> latestMap = latest;
            LocationAccuracy accType = reqCopy.accuracy;
            Object enableLoc = outerParams.get("enable_location");
            int enableLocInt;
            if (enableLoc instanceof Number) {
                Number num = (Number) enableLoc;
                enableLocInt = num != null ? num.intValue() : 0;
            } else {
                enableLocInt = 0;
            }
            Object sysPrecise = outerParams.get("system_is_precise");
            int sysPreciseInt;
            if (sysPrecise instanceof Number) {
                Number num2 = (Number) sysPrecise;
                sysPreciseInt = num2 != null ? num2.intValue() : 0;
            } else {
                sysPreciseInt = 0;
            }
            // click_type choice: an enable_location of 0, missing or non-numeric gives turn_on;
            // otherwise a PRECISE request with system_is_precise 0 gives use_precise; anything
            // else gives update. Example: enable_location 1, accuracy PRECISE and
            // system_is_precise 1 give update.
            if (enableLocInt == 0) {
                globalClickType = "turn_on";
            } else if (accType == LocationAccuracy.PRECISE && sysPreciseInt == 0) {
                globalClickType = "use_precise";
            } else {
                globalClickType = "update";
            }
            String triggerStr = reqCopy.triggerSource.getValue();
            String searchId = reqCopy.searchId;
            String searchKeyword = reqCopy.searchKeyword;
            Pair[] basePairs = new Pair[6];
            basePairs[0] = new Pair<String, Object>("search_id", searchId == null ? "" : searchId);
            basePairs[1] = new Pair<String, Object>("search_keyword", searchKeyword != null ? searchKeyword : "");
            basePairs[2] = new Pair<String, Object>("enter_from", reqCopy.enterFrom);
            basePairs[3] = new Pair<String, Object>("enter_method", reqCopy.enterMethod);
            basePairs[4] = new Pair<String, Object>("trigger_source", triggerStr);
            basePairs[5] = new Pair<String, Object>("fe_flag", "native");
            Map<String, Object> base = MapUtils2.mapOf(basePairs);
            Map<String, Object> mergeParams = new HashMap<>(base);
            // fe_flag is already in the base map, so this put writes the same value again.
            mergeParams.put("fe_flag", "native");
            mergeParams.put("click_type", globalClickType);
            // Each appendParam pairs a field from the constructor params under an orginal_ key
            // with the same field from the freshly read location info under an update_ key.
            PoiEventHelper.appendParam(outerParams.get("enable_location"), "orginal_enable_location", mergeParams);
            PoiEventHelper.appendParam(outerParams.get("inapp_is_precise"), "orginal_inapp_is_precise", mergeParams);
            PoiEventHelper.appendParam(outerParams.get("system_is_precise"), "orginal_system_is_precise", mergeParams);
            PoiEventHelper.appendParam(latestMap.get("enable_location"), "update_enable_location", mergeParams);
            PoiEventHelper.appendParam(latestMap.get("inapp_is_precise"), "update_inapp_is_precise", mergeParams);
            PoiEventHelper.appendParam(latestMap.get("system_is_precise"), "update_system_is_precise", mergeParams);
            EventLogger2.onEvent("click_place_update_success", mergeParams);
            callback.onUpdateSuccess();
        }
        // Runs for every trigger source, after the banner-only event and success callback.
        request.listener.onUpdate(latest);
    }

    @Override
    public final void onError(int errorCode, String message) {
        if (called.compareAndSet(false, true)) {
            // handleResult gets false here and true on the dismiss path, with the code passed
            // through unchanged.
            LocationHelper.handleResult(request, errorCode, false);
            request.listener.onError(errorCode, message);
        }
    }

    @Override
    public final void onDismiss(int dismissType) {
        if (called.compareAndSet(false, true)) {
            LocationHelper.handleResult(request, dismissType, true);
            request.listener.onDismiss(dismissType);
        }
    }
}
