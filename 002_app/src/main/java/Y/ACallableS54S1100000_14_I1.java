/*
 * Groups six background tasks behind one Callable whose tag picks a static call$N body. Each body
 * casts target to its own receiver type and uses text as a path or message. The bodies read
 * bitmaps from two frame caches, forward a download success, request a clip thumbnail, show a
 * sticker save toast and store a video cover path. Each body except call$5's early exit paths is
 * bracketed by TraceLogger sections with a shared label.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.HostActivity;
import app.ui.CoverSaver;
import app.ui.MediaPathResolver;
import app.ui.ImageLoader;
import app.ui.ImageRequest;
import app.ui.ScaleType;
import app.ui.VideoCoverFeatureToggle;
import app.ui.PreviewVideoClipAdapter;
import app.ui.ThumbnailCallback;
import app.ui.DensityUtils;
import app.ui.BitmapCacheProvider;
import app.ui.CacheEntry;
import app.ui.DownloadListener;
import app.ui.CoverPathStore;
import app.ui.ToastHelper;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoStatusRecordData;
import com.ss.android.ugc.aweme.mvtheme.MvCreateVideoData;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.cut.VEMediaParserFrameProviderImpl;
import com.ss.android.ugc.aweme.shortvideo.cut.videoeditv2.VEMediaParserProviderV2;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModelKt;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class ACallableS54S1100000_14_I1 implements Callable {
    // selects which call$N body runs
    public final int tag;
    /**
     * Receiver for the chosen body: a frame provider, a download listener, a clip adapter, a host
     * activity or an edit model, depending on tag.
     */
    public Object target;
    /**
     * Cache key, media path, message or cover argument passed to the chosen body.
     */
    public String text;

    public ACallableS54S1100000_14_I1(Object object, String str, int i) {
        this.tag = i;
        this.target = object;
        this.text = str;
    }

    /**
     * A tag outside 0..5 returns null.
     */
    @Override
    public final Object call() {
        switch (tag) {
            case 0: {
                return call$0(this);
            }
            case 1: {
                return call$1(this);
            }
            case 2: {
                return call$2(this);
            }
            case 3: {
                return call$3(this);
            }
            case 4: {
                return call$4(this);
            }
            case 5: {
                return call$5(this);
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Returns the cached bitmap for key text, or null when there is no entry; a miss loads
     * nothing.
     */
    public static final Object call$0(ACallableS54S1100000_14_I1 callable) {
        TraceLogger.beginSection("VEMediaParserFrameProviderImpl@276f.getBitmapFromCache$1");
        CacheEntry entry = ((VEMediaParserFrameProviderImpl) callable.target).getBitmapCache().get(callable.text);
        Object obj = entry != null ? entry.value : null;
        TraceLogger.endSection("VEMediaParserFrameProviderImpl@276f.getBitmapFromCache$1");
        return obj;
    }

    /**
     * The listener gets onComplete before onSuccess(text), and both run on whichever thread
     * executes this callable.
     */
    public static final Object call$1(ACallableS54S1100000_14_I1 callable) {
        TraceLogger.beginSection("DownloadAwemeVideoServiceImpl@6b64.getProxyAbsMointorDownloadListener$1$onSuccess$1");
        ((DownloadListener) callable.target).onComplete();
        ((DownloadListener) callable.target).onSuccess(callable.text);
        Object obj = Unit.INSTANCE;
        TraceLogger.endSection("DownloadAwemeVideoServiceImpl@6b64.getProxyAbsMointorDownloadListener$1$onSuccess$1");
        return obj;
    }

    /**
     * Starts an asynchronous decode of the media at path text and returns Unit at once; the bitmap
     * reaches the adapter later through ThumbnailCallback, which also keeps the path.
     */
    public static final Object call$2(ACallableS54S1100000_14_I1 callable) {
        TraceLogger.beginSection("PreviewVideoClipFrameThumbnailsAdapter@693d.cacheBitmap$2$1");
        ImageRequest load = ImageLoader.load(MediaPathResolver.toUri(callable.text));
        // Width is the adapter's frame width truncated to int, so 72.9 becomes 72; height is a
        // fixed 48 dp converted to pixels for the device density.
        int i = (int) ((PreviewVideoClipAdapter) callable.target).frameWidth;
        int height = DensityUtils.dp2px(48.0d);
        load.width = i;
        load.height = height;
        load.bitmapConfig = Bitmap.Config.ARGB_8888;
        load.scaleType = ScaleType.CENTER_CROP;
        load.decodeBitmap = true;
        load.fetch(new ThumbnailCallback((PreviewVideoClipAdapter) callable.target, callable.text));
        Object obj = Unit.INSTANCE;
        TraceLogger.endSection("PreviewVideoClipFrameThumbnailsAdapter@693d.cacheBitmap$2$1");
        return obj;
    }

    /**
     * Same lookup as call$0, but the cache comes from a lazy property, so the first call creates
     * it.
     */
    public static final Object call$3(ACallableS54S1100000_14_I1 callable) {
        TraceLogger.beginSection("VEMediaParserProviderV2@d09d.getBitmapFromCache$1");
        Object obj = ((VEMediaParserProviderV2) callable.target).bitmapCacheLazy.getValue();
        String path = callable.text;
        BitmapCacheProvider bitmapCacheProvider = (BitmapCacheProvider) obj;
        CacheEntry entry = bitmapCacheProvider.get(path);
        Object obj2 = entry != null ? entry.value : null;
        TraceLogger.endSection("VEMediaParserProviderV2@d09d.getBitmapFromCache$1");
        return obj2;
    }

    public static final Object call$4(ACallableS54S1100000_14_I1 callable) {
        TraceLogger.beginSection("SavePhotoStickerResultProcessorImpl@cdc0.onResult$1");
        // Shows text as a legacy-style creative toast on the host activity and returns Unit.
        CreativeToastBuilder creativeToastBuilder = new CreativeToastBuilder();
        creativeToastBuilder.message(callable.text);
        creativeToastBuilder.isTuxToastLegacy(true);
        ToastHelper.show((HostActivity) callable.target, 2044, creativeToastBuilder);
        Object obj = Unit.INSTANCE;
        TraceLogger.endSection("SavePhotoStickerResultProcessorImpl@cdc0.onResult$1");
        return obj;
    }

    /**
     * Takes the cover image path from the MV theme data for MV theme videos and from the
     * multi-edit record data otherwise; either source may be absent, and the path is then passed
     * on as null.
     */
    public static final Object call$5(ACallableS54S1100000_14_I1 callable) {
        TraceLogger.beginSection("DataConverterKt@c573.saveVideoCoverPath$2");
        String coverImagePath;
        if (((VideoPublishEditModel) callable.target).isMvThemeVideoType()) {
            MvCreateVideoData mvCreateVideoData = ((VideoPublishEditModelKt) callable.target).getMvCreateVideoData();
            coverImagePath = mvCreateVideoData != null ? mvCreateVideoData.videoCoverImgPath : null;
        } else {
            MultiEditVideoStatusRecordData multiEditVideoRecordData = ((VideoPublishEditModelKt) callable.target).getMultiEditVideoRecordData();
            coverImagePath = multiEditVideoRecordData != null ? multiEditVideoRecordData.coverImagePath : null;
        }
        // With the toggle on, CoverPathStore also receives the edit model; otherwise CoverSaver
        // gets only the path and text. Both branches return null.
        if (VideoCoverFeatureToggle.isEnabled()) {
            VideoPublishEditModel videoPublishEditModel = (VideoPublishEditModel) callable.target;
            String str = callable.text;
            CoverPathStore.saveCoverPath(videoPublishEditModel, coverImagePath, str);
        } else {
            CoverSaver.saveCoverPath(coverImagePath, callable.text);
        }
        TraceLogger.endSection("DataConverterKt@c573.saveVideoCoverPath$2");
        return null;
    }
}
