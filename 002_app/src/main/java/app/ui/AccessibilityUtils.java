/*
 * Answers three accessibility questions for the app context: whether the touch exploration secure
 * setting is on, whether the system accessibility service reports touch exploration, and whether a
 * post has alt text on any image. The setting and the service are each looked up lazily on first
 * use and kept in volatile static fields, so later calls reuse them without another lookup.
 */
package app.ui;

import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel;

import java.util.Iterator;
import java.util.List;

public final class AccessibilityUtils {
    public static volatile AccessibilityManager accessibilityManager;
    public static volatile Boolean touchExplorationSetting;

    /**
     * Reads the secure setting once and caches the result as a Boolean. Any nonzero value counts
     * as on, and an absent setting counts as off. A failed read returns false without caching, so
     * the next call tries again.
     */
    public static final boolean isTouchExplorationSettingOn() {
        if (touchExplorationSetting == null) {
            try {
                touchExplorationSetting = Boolean.valueOf(Settings.Secure.getInt(AppContextProvider.getContext().getContentResolver(), "touch_exploration_enabled", 0) != 0);
            } catch (Exception unused) {
                return false;
            }
        }
        Boolean bool = touchExplorationSetting;
        return bool != null ? bool.booleanValue() : false;
    }

    public static final boolean isTouchExplorationEnabled() {
        if (accessibilityManager == null) {
            initAccessibilityManager();
        }
        AccessibilityManager accessibilityManager2 = accessibilityManager;
        if (accessibilityManager2 != null) {
            return accessibilityManager2.isTouchExplorationEnabled();
        }
        return false;
    }

    /**
     * A service of the wrong type is stored as null, which makes isTouchExplorationEnabled return
     * false and retry this lookup on its next call. When the service already reports touch
     * exploration, a TouchExplorationListener event is posted.
     */
    public static void initAccessibilityManager() {
        Object systemService = ViewUtils.getSystemService(AppContextProvider.getContext(), "accessibility");
        if (!(systemService instanceof AccessibilityManager)) {
            systemService = null;
        }
        accessibilityManager = (AccessibilityManager) systemService;
        AccessibilityManager accessibilityManager2 = accessibilityManager;
        if (accessibilityManager2 != null && accessibilityManager2.isTouchExplorationEnabled()) {
            EventDispatcher2.post(true, new TouchExplorationListener());
        }
    }

    /**
     * Returns 1 as soon as any image in the photo mode list has non-null alt text, and 0
     * otherwise. For example, images whose alt text is null and "a" give 1. A null post, null
     * image info, or null or empty list gives 0.
     */
    public static int hasPhotoAltText(Aweme aweme) {
        if (aweme != null) {
            PhotoModeImageInfo photoModeImageInfo = aweme.getPhotoModeImageInfo();
            if (photoModeImageInfo != null) {
                List<PhotoModeImageUrlModel> imageList = photoModeImageInfo.getImageList();
                if (imageList == null || imageList.isEmpty()) {
                    return 0;
                }
                Iterator<PhotoModeImageUrlModel> it = imageList.iterator();
                while (it.hasNext()) {
                    if (it.next().altText != null) {
                        return 1;
                    }
                }
                return 0;
            }
        }
        return 0;
    }
}
