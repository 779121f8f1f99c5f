/*
 * Reads the stored banner display count from a dedicated Keva repository, returning zero when
 * nothing is stored.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class GroupShotFrequencyController {
    public static final Keva repo = Keva.getRepo("im_camera_ai_group_shot_frequency_controller_keva");

    public static long getBannerDisplayCount() {
        return repo.getLong("BANNER_DISPLAY_COUNT", 0L);
    }
}
