/*
 * Two Consumer2 callbacks share one class. Kind 0 handles a downloaded bitmap for an ImageModel,
 * and kind 1 handles the server response to removing a follower. The subject field holds the
 * ImageModel or User, and extra holds the follower view model or, for bitmaps, is read as a
 * Runnable. For a bitmap, the size is reported in KiB, the bitmap is cached softly under its URI
 * when the URI is non-empty, and the Runnable runs if present. For a removal with status 0, the
 * user's follow status is updated, a change event is posted and an analytics event is logged.
 */
package Y;

import X.ActivityRelationHost;
import X.CheckupRelationTracker;
import X.Consumer2;
import X.EventLogger2;
import X.EventParams3;
import X.FollowChangeEvent;
import X.NinePatchState;
import X.NinePatchUtil;
import X.TraceLogger;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.bytedance.android.live.base.model.ImageModel;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.base.BaseCheckupRelationViewModel;
import com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.follower.CheckupRelationFollowerViewModel;
import com.ss.android.ugc.aweme.profile.model.User;

import java.lang.ref.SoftReference;

public class ImageFollowConsumer implements Consumer2 {

    // Selects the handler that accept() runs
    public final int kind;
    public Object subject;
    public Object extra;

    public static final void onRealAcceptBitmap(ImageFollowConsumer consumer, Object value) {
        TraceLogger.begin("NinePatchUtil@39c.preloadNinePatchBitmap$2");
        Bitmap bitmap = (Bitmap) value;
        NinePatchState cacheState = NinePatchUtil.cache;
        String uri = ((ImageModel) consumer.subject).mUri;
        // Integer division by 1024 truncates: a 100x100 ARGB_8888 bitmap is 40,000 bytes and is
        // reported as 39.
        NinePatchUtil.reportLoad(bitmap.getByteCount() / 1024, "network", uri);
        // An empty URI skips caching, so nothing is stored under an empty key; the URI must be
        // non-null, since length() would throw on null.
        if (((ImageModel) consumer.subject).mUri.length() > 0) {
            LruCache cache = NinePatchUtil.cache;
            String cacheKey = ((ImageModel) consumer.subject).mUri;
            // The SoftReference lets the garbage collector reclaim the bitmap under memory
            // pressure while the LRU entry itself remains.
            cache.put(cacheKey, new SoftReference<>(bitmap));
        }
        Runnable onLoaded = (Runnable) consumer.extra;
        // The ImageModel constructor sets extra to null, so this runs only if extra was assigned
        // afterwards.
        if (onLoaded != null) {
            onLoaded.run();
        }
        TraceLogger.end("NinePatchUtil@39c.preloadNinePatchBitmap$2");
    }

    public static final void onRealAcceptRemove(ImageFollowConsumer consumer, Object value) {
        TraceLogger.begin("CheckupRelationFollowerViewModel@90ca.removeFollower$1");
        // A non-zero status code does nothing beyond closing the trace section.
        if (((BaseResponse) value).status_code == 0) {
            boolean followStatusChanged;
            // Only a follow status of 2 is lowered to 1; any other value is left as it is and
            // reported as unchanged.
            if (((User) consumer.subject).getFollowStatus() == 2) {
                ((User) consumer.subject).setFollowStatus(1);
                followStatusChanged = true;
            } else {
                followStatusChanged = false;
            }
            // postValue is used rather than setValue, so this may run off the main thread and the
            // observers are notified later on it.
            ActivityRelationHost.INSTANCE.getRelationViewModel().getFollowChangeLiveData()
                    .postValue(new FollowChangeEvent(true, ((CheckupRelationFollowerViewModel) consumer.extra).enterFrom,
                    ((User) consumer.subject).getUid(), followStatusChanged));
            BaseCheckupRelationViewModel viewModel = (CheckupRelationFollowerViewModel) consumer.extra;
            String enterFrom = viewModel.enterFrom;
            String pageType = viewModel.pageType;
            String uid = ((User) consumer.subject).getUid();
            EventParams3 params = new EventParams3();
            params.put("enter_from", enterFrom);
            params.put("to_user_id", uid);
            // The social info is added through putValue with the value first, unlike the key-first
            // put calls around it.
            params.putValue(CheckupRelationTracker.buildSocialInfo(), "total_social_info");
            params.put("page_type", pageType);
            params.put("page_name", "privacy_checkup_connections_page");
            EventLogger2.logEvent("remove_fans", params.values);
        }
        TraceLogger.end("CheckupRelationFollowerViewModel@90ca.removeFollower$1");
    }

    public ImageFollowConsumer(User source, CheckupRelationFollowerViewModel target, int kind) {
        this.kind = kind;
        this.subject = source;
        this.extra = target;
    }

    public ImageFollowConsumer(ImageModel source, int kind) {
        this.kind = kind;
        this.subject = source;
        this.extra = null;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                onRealAcceptBitmap(this, value);
                return;
            case 1:
                onRealAcceptRemove(this, value);
                return;
            default:
                return;
        }
    }
}
