/*
 * Chooses a user's avatar URL model and builds the square inbox avatar request. The request size
 * comes from a config lookup cached in inboxAvatarSize, and its disk cache key follows the avatar
 * cache key setting.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.OptAvatarLargeUseSetting;
import com.bytedance.android.livesdk.livesetting.other.EnableImageDefault565Setting;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

public final class AvatarUtils {
    /**
     * Cached pixel size, which stays zero until the config returns a positive value.
     */
    public static volatile int inboxAvatarSize;
    public static final AvatarUtils INSTANCE = new AvatarUtils();

    /**
     * Returns null for a null user. With the large-avatar setting on, the medium avatar is used
     * unless it or its URL list is null or empty, in which case the thumbnail is used.
     */
    public static UrlModel pickAvatarUrl(User user) {
        if (user == null) {
            return null;
        }
        if (OptAvatarLargeUseSetting.INSTANCE.v2()) {
            UrlModel avatarMedium = user.getAvatarMedium();
            if (avatarMedium == null || avatarMedium.getUrlList() == null || avatarMedium.getUrlList().isEmpty()) {
                return user.getAvatarThumb();
            }
            return user.getAvatarMedium();
        }
        return user.getAvatarThumb();
    }

    public static ImageRequestBuilder2 buildInboxAvatarRequest(List urls) {
        int i = inboxAvatarSize;
        // A config lookup that throws counts as no value. A value of 120 is cached and used for
        // both width and height, while null or 0 uses the 64 dp fallback from dpToPx and leaves
        // the cache at zero, so later calls ask again.
        if (i <= 0) {
            Object result;
            try {
                result = ImpressionManager.INSTANCE.getConfig(SkylightScene.INBOX_TOP_LIST, false).value;
                Result.constructor_impl(result);
            } catch (Throwable th) {
                result = new ResultFailure(th);
                Result.constructor_impl(result);
            }
            Integer num = (Integer) (Result.isFailure_impl(result) ? null : result);
            if (num != null) {
                i = num.intValue();
                if (i > 0) {
                    inboxAvatarSize = i;
                } else {
                    i = DensityUtils.toInt(DimensionUtils.dpToPx(64));
                }
            } else {
                i = DensityUtils.toInt(DimensionUtils.dpToPx(64));
            }
        }
        ImageRequest3 imageRequest3 = ImageLoader3.getInstance().load((String) ListProtector.get(urls, 0), "inbox_window_avatar");
        imageRequest3.diskCacheKey = LiveSettings.get().addAvtarImageDisk ? "live_avatar_cache" : null;
        imageRequest3.width = i;
        imageRequest3.height = i;
        imageRequest3.use565 = EnableImageDefault565Setting.INSTANCE.getValue();
        return imageRequest3;
    }
}
