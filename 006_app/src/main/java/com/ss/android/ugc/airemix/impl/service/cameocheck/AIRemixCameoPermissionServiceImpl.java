/*
 * Picks the cameo permission checker for a scene and item list, and logs each outcome to the
 * entrance mob service and, when a non-blank tracking tag is given, to AIRemixMobLogger. A null or
 * empty list ends at once with a default result logged as a success. Otherwise, with the feature
 * flag on, a checker cached under a key built from scene and list is reused while under 600000 ms
 * old, and a miss starts and caches a new AsyncTaskController. With the flag off, every call
 * starts a new controller.
 */
package com.ss.android.ugc.airemix.impl.service.cameocheck;

import app.ui.AsyncTaskController;
import app.ui.CameoPermissionChecker;
import app.ui.DefaultPermissionResult;
import helpers.EmptyItemList;
import helpers.EntranceServiceLocator;
import app.ui.PermissionCache;
import app.ui.PermissionCacheEntry;
import app.ui.PermissionFeatureFlag;
import app.ui.PermissionResultDefaults;
import app.ui.AIRemixMobLogger;

import com.ss.android.ugc.airemix.api.service.IAIRemixEntranceMobService;
import com.ss.android.ugc.airemix.api.service.cameocheck.IAIRemixCameoPermissionService;

import java.util.List;

import kotlin.text.StringsKt;

public final class AIRemixCameoPermissionServiceImpl implements IAIRemixCameoPermissionService {
    /**
     * Created once per service instance and shared by every call; its entries map holds the
     * creation time and the checker for each cache key.
     */
    public final PermissionCache permissionCache;

    public AIRemixCameoPermissionServiceImpl() {
        this.permissionCache = new PermissionCache();
    }

    @Override
    public CameoPermissionChecker checkCameoPermission(
            String scene,
            String trackingTag,
            List list
    ) {
        PermissionCache permissionCache = this.permissionCache;

        boolean isEmpty;
        // A null list and an empty list take the same path, so neither one ever reaches the cache.
        if (list != null && !list.isEmpty()) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        if (isEmpty) {
            IAIRemixEntranceMobService mobService = EntranceServiceLocator.get();
            EmptyItemList emptyList = EmptyItemList.INSTANCE;
            // The false argument marks a result not served from the cache; the cache-hit path
            // below passes true in the same position.
            mobService.logCheck(scene, emptyList, 0L, "success", "", false, 0);
            if (trackingTag != null && !StringsKt.isBlank(trackingTag)) {
                AIRemixMobLogger.logCheck(
                        trackingTag,
                        0L,
                        "success",
                        scene,
                        emptyList,
                        "",
                        false,
                        0
                );
            }
            return new DefaultPermissionResult(PermissionResultDefaults.DEFAULT);
        }

        // Without the feature flag every call starts a fresh check and nothing is cached
        if ((Boolean) PermissionFeatureFlag.FLAG.getValue()) {
            String cacheKey = PermissionCache.buildCacheKey(scene, list);
            long currentTimeMillis = System.currentTimeMillis();
            PermissionCacheEntry entry = permissionCache.entries.get(cacheKey);

            // Cached checks are reused for ten minutes
            if (entry != null && (currentTimeMillis - entry.createdAt) < 600000L) {
                CameoPermissionChecker result = entry.checker;
                // An entry without a checker falls through and is overwritten like an expired one.
                if (result != null) {
                    String resultStr = result.isFailed() ? "fail" : "success";
                    IAIRemixEntranceMobService mobService = EntranceServiceLocator.get();
                    boolean isFailed = result.isFailed();
                    // Failed checkers are logged with code -2, all others with 0.
                    mobService.logCheck(scene, list, 0L, resultStr, "", true, isFailed ? -2 : 0);

                    if (trackingTag != null && !StringsKt.isBlank(trackingTag)) {
                        AIRemixMobLogger.logCheck(
                                trackingTag,
                                0L,
                                resultStr,
                                scene,
                                list,
                                "",
                                true,
                                result.isFailed() ? -2 : 0
                        );
                    }
                    return result;
                }
            }
            AsyncTaskController checkTask =
                    new AsyncTaskController(scene, list, permissionCache, trackingTag);
            // The controller is cached before it is returned, so later calls inside the window get
            // this same object.
            permissionCache.entries.put(cacheKey, new PermissionCacheEntry(currentTimeMillis, checkTask));
            return checkTask;
        }

        return new AsyncTaskController(scene, list, permissionCache, trackingTag);
    }
}
