/*
 * Runs one of two editor tasks chosen by kind, reusing four loosely typed fields. Kind 0 decodes a
 * thumbnail from a file path through the sampled bitmap decoder service. If the editor placeholder
 * is still active, it hands the bitmap to the main-thread executor for display. Kind 1 runs a
 * guide callback, then reports a "proceed" action and notifies the device check. Both run inside a
 * TraceLogger section, with ExceptionFilter deciding whether a throwable is swallowed.
 */
package Y;

import X.TraceLogger;
import X.StringBuilderUtils;
import X.ExceptionFilter;
import X.ExecutorHolder7;
import X.AiLiveDeviceCheck;
import X.EditPreviewApi;
import X.AiLiveEditUtils;
import X.EditRootSceneHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.social.creation.api.edit.spi.ISampledBitmapDecoderService;

import kotlin.jvm.functions.Function0;

public class ARunnableS13S1300000_31_I1 implements Runnable {
    // Selects which task run() performs
    public final int kind;
    /**
     * Fields per kind: context is a Context for kind 0 or a Function0 for kind 1, and imageView is
     * an ImageView or a VideoPublishEditModel. callback is an EditPreviewApi or a
     * ShortVideoContext, and path is the file path or the string reported with the guide action.
     */
    public Object context;
    public String path;
    public Object imageView;
    public Object callback;

    public ARunnableS13S1300000_31_I1(Object photoPath, String context, Object click, Object onChecked, int id) {
        this.kind = id;
        this.context = photoPath;
        this.path = context;
        this.imageView = click;
        this.callback = onChecked;
    }

    public static final void runDecodeLegacy(ARunnableS13S1300000_31_I1 runnableInfo) {
        TraceLogger.beginSection("EditorThumbnailPlaceholderHelper@e902.setupLegacy$2");
        try {
            runnableInfo.decodeLegacy();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("EditorThumbnailPlaceholderHelper@e902.setupLegacy$2");
    }

    public static final void runShowFirstGuide(ARunnableS13S1300000_31_I1 runnableInfo) {
        TraceLogger.beginSection("AILiveDialogUtils@47a4.showFirstGuide$guideConfig$2$1");
        try {
            ((Function0) runnableInfo.context).invoke();
            // The Function0 has already run, so its effect stands even if reporting throws. The
            // report sends "proceed" with path as its extra string, and only then is
            // AiLiveDeviceCheck told the guide proceeded.
            AiLiveEditUtils aiLiveEditUtils = AiLiveEditUtils.INSTANCE;
            VideoPublishEditModel videoPublishEditModel = (VideoPublishEditModel) runnableInfo.imageView;
            ShortVideoContext shortVideoContext = (ShortVideoContext) runnableInfo.callback;
            aiLiveEditUtils.getClass();
            AiLiveEditUtils.reportGuideAction(videoPublishEditModel, shortVideoContext, "proceed", runnableInfo.path, null, null);
            AiLiveDeviceCheck aiLiveDeviceCheck = AiLiveDeviceCheck.INSTANCE;
            aiLiveDeviceCheck.getClass();
            AiLiveDeviceCheck.onGuideProceed();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("AILiveDialogUtils@47a4.showFirstGuide$guideConfig$2$1");
    }

    public final void decodeLegacy() {
        EditRootSceneHelper.INSTANCE.getClass();
        // A null decoder service falls through to the "decode returned null" log, the same as a
        // null bitmap.
        ISampledBitmapDecoderService iSampledBitmapDecoderService = (ISampledBitmapDecoderService) EditRootSceneHelper.decoderService.getValue();
        if (iSampledBitmapDecoderService != null) {
            // RGB_565 stores two bytes per pixel and has no alpha channel.
            Bitmap bitmap = iSampledBitmapDecoderService.decodeSampledBitmap((Context) this.context, this.path, 1080, Bitmap.Config.RGB_565, false);
            if (bitmap != null) {
                // If the placeholder was cleared while decoding, nothing will use the bitmap: it
                // is recycled at once, the recycle point is recorded with BitmapCrashChecker, and
                // the task ends.
                if (!EditRootSceneHelper.placeholderActive) {
                    bitmap.recycle();
                    BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);
                    EditRootSceneHelper.log("[legacy] decode completed but placeholder already cleared, bitmap recycled");
                    return;
                }
                // The scale type depends on the decoded size; for a 720x1280 bitmap the log reads
                // "[legacy] decoded: 720x1280, scaleType=" followed by the chosen type.
                ImageView.ScaleType scaleType = EditRootSceneHelper.computeScaleType(bitmap.getWidth(), bitmap.getHeight());
                StringBuilder builder = StringBuilderUtils.obtain();
                builder.append("[legacy] decoded: ");
                builder.append(bitmap.getWidth());
                builder.append('x');
                builder.append(bitmap.getHeight());
                builder.append(", scaleType=");
                builder.append(scaleType);
                EditRootSceneHelper.log(StringBuilderUtils.release(builder));
                // The view is not updated here. Instead, a kind-3 ARunnableS27S0400000_31_I1
                // carrying the bitmap, view, scale type and preview API is posted to
                // mainThreadExecutor.
                ExecutorHolder7.mainThreadExecutor.execute(new ARunnableS27S0400000_31_I1(bitmap, (ImageView) this.imageView, scaleType, (EditPreviewApi) this.callback, 3));
                return;
            }
        }
        EditRootSceneHelper.log("[legacy] decode returned null");
    }

    @Override
    public final void run() {
        // Kind values other than 0 and 1 do nothing.
        switch (this.kind) {
            case 0:
                runDecodeLegacy(this);
                return;
            case 1:
                runShowFirstGuide(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }
}
