/*
 * Reports whether the theater feature is on. It returns true only when the theater service is
 * available, its settings are non-null and isTheaterEnabled returns true; any missing piece yields
 * false.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService;

public final class TheaterFeatureChecker {

    public static final TheaterFeatureChecker INSTANCE = new TheaterFeatureChecker();

    public static boolean isTheaterFeatureEnabled() {
        IAITheaterFeatureService.Companion.getClass();
        IAITheaterFeatureService service = AITheaterServiceLocator.getService();
        if (service != null) {
            AITheaterSettings settings = service.getSettings();
            if (settings != null && settings.isTheaterEnabled()) {
                return true;
            }
        }
        return false;
    }
}
