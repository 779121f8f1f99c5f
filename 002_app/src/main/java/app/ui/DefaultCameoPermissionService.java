package app.ui;

import com.ss.android.ugc.airemix.api.service.cameocheck.IAIRemixCameoPermissionService;

import java.util.List;

/**
 * Fallback returned when the creative tools plugin is disabled or the
 * implementation cannot be loaded.
 */
public final class DefaultCameoPermissionService implements IAIRemixCameoPermissionService {
    /**
     * Ignores cameoUrl and from; only extraStarlingKeys decides which checker comes back.
     */
    @Override
    public final CameoPermissionChecker checkPermission(String cameoUrl, String from, List extraStarlingKeys) {
        CameoPermissionChecker.FACTORY.getClass();
        return CameoPermissionCheckerFactory.createChecker(extraStarlingKeys);
    }
}
