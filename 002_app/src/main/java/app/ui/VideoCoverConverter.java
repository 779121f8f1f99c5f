/*
 * Parses VIDEO_COVER_COMPONENT JSON back into a VideoCoverComponent through the shared Gson
 * instance, the reverse of the insert adapter's serialization; null input gives null.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.im.message.template.component.VideoCoverComponent;

public final class VideoCoverConverter {
    public static VideoCoverComponent parseCoverComponent(String str) {
        if (str != null) {
            return GsonProtectorUtils.fromJson(JsonUtils4.gson, str, VideoCoverComponent.class);
        }
        return null;
    }
}
