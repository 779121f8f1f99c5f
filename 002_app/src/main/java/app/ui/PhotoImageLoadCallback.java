/*
 * Receives image-load events for one photo-mode item and writes what they report into a shared
 * PhotoModeState. onPayloadParsed copies the source, image type, HEIC flags and CDN cache info
 * from the payload JSON into the state. It then records the source through PhotoModeStats.
 * onImageLoaded reports failures as a PhotoImageEvent, passes the extra JSON on to the state's
 * PhotoLoadCallback and overwrites fileSize from that JSON. Both methods write to the same
 * PhotoModeState, so a size taken from ImageSizeCache in onPayloadParsed is replaced whenever
 * onImageLoaded runs after it.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import kotlin.text.v;

import org.json.JSONObject;

/**
 * 图片加载事件回调实现。
 *
 *
 * 实现了 ImageInfoCallback，接收图片加载事件，
 * 将解析结果回填到 PhotoModeState，把加载信息转发给 PhotoLoadCallback，
 * 同时负责上报 PhotoImageEvent 等埋点。
 *
 */
public final class PhotoImageLoadCallback implements ImageInfoCallback {

    /**
     * Every field this callback writes belongs to this object, which is shared with whoever
     * created the callback.
     */
    public final PhotoModeState state;

    public PhotoImageLoadCallback(PhotoModeState state) {
        this.state = state;
    }

    @Override
    public final void onPayloadParsed(JSONObject json) {
        // 1. 解析来源、图片类型、HEIC 与缓存等信息并填充到 state
        PhotoModeState target = state;
        // A throw inside is reported to ExceptionMonitor, and fields assigned before the throw
        // keep their new values. The source statistic below still runs.
        try {
            Integer parsedFrom = json != null ? Integer.valueOf(json.optInt("from")) : null;
            target.fromType = PhotoModeLookup.fromValue(parsedFrom).getValue();
            // optInt returns 0 for a missing key, so a payload without "from" also counts as the
            // default source.
            target.fromDefaultSource = json != null && json.optInt("from") == 0;
            String imageType = json != null ? json.optString("image_type") : null;
            target.imageType = imageType;
            // isHeic is true when either v.LJIJJLI call on imageType returns true.
            target.isHeic = v.LJIJJLI("heic_format", imageType, true)
                    || v.LJIJJLI("heif_format_animated", imageType, true);
            target.heicSystemFirst = json != null && json.optInt("heic_sys_first") == 1;
            target.hitCdnCache = json != null ? json.optString("hit_cdn_cache") : null;
            String imageKey = target.imageKey;
            // The cached size is used only for a non-empty imageKey and only when it is positive,
            // so a zero or absent entry leaves fileSize unchanged.
            if (imageKey != null && imageKey.length() != 0) {
                Integer cachedSize = ImageSizeCache.sizes.get(imageKey);
                if (cachedSize != null && cachedSize.intValue() > 0) {
                    target.fileSize = cachedSize;
                }
            }
        } catch (Exception e) {
            ExceptionMonitor.report(e);
        }

        // 2. 上报图片来源统计
        Integer fromVal = null;
        // "from" is parsed again here, outside the try, so the statistic is recorded even if
        // filling the state failed.
        if (json != null) {
            fromVal = json.optInt("from");
        }
        int fromProperty = PhotoModeLookup.fromValue(fromVal).getValue();
        PhotoModeStats.recordSource(fromProperty);
    }

    @Override
    public final void onImageLoaded(boolean success, String err, JSONObject extra) {
        // 图文加载失败埋点
        if (!success && (Boolean) MonitorFlags.enabled.getValue()) {
            String aid = null;
            VideoItemParams params = state.itemParams;
            if (params != null) {
                Aweme aweme = params.getAweme();
                if (aweme != null) {
                    aid = aweme.getAid();
                }
            }
            Observable3.create(new PhotoImageEvent(aid, extra))
                    .subscribeOn(ComputationScheduler.get())
                    .withListener(new PhotoMonitorFailListener<>())
                    .subscribe();
        }

        // 将加载信息转发给 PhotoLoadCallback
        int imageIndex = state.imageIndex;
        // Forwarding is skipped when imageIndex is -1 or no loadCallback is set.
        if (imageIndex != -1) {
            PhotoLoadCallback loadCallback = state.loadCallback;
            if (loadCallback != null) {
                loadCallback.onImageInfo(imageIndex, extra);
            }
        }

        // 更新图片文件大小
        int fileSize = 0;
        if (extra != null) {
            fileSize = extra.optInt("file_size");
        }
        // A null extra or a missing file_size key stores 0, which replaces any size taken from the
        // cache.
        state.fileSize = fileSize;
    }
}
