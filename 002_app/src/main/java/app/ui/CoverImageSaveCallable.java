/*
 * Saves a cover bitmap to the path held in a shared ObjectRef and returns whether the save
 * succeeded as a Boolean. When VideoCoverFeatureToggle is on, the save goes through CoverPathStore
 * with the publish model; otherwise the bitmap is written directly as PNG. Both branches use 60 as
 * the quality value.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.concurrent.Callable;

public final class CoverImageSaveCallable<V> implements Callable {
    public final Bitmap $coverBitmap;
    public final boolean $highQuality;
    public final VideoPublishEditModel $publishModel;
    public final ObjectRef<String> $pathRef;

    @Override
    public final Object call() {
        TraceLogger.begin("CoverExtKt@ad6c.loadCoverImage$2$1");
        boolean saved;
        if (VideoCoverFeatureToggle.isEnabled()) {
            // The path is read from the ref at call time, so a value stored into element before
            // call runs is the one used.
            String coverPath = this.$pathRef.element;
            // highQuality selects mode 5; otherwise mode 3 is used.
            int mode = this.$highQuality ? 5 : 3;
            VideoPublishEditModel publishModel = this.$publishModel;
            Bitmap coverBitmap = this.$coverBitmap;
            // Image-mode models are saved with type 1001 and all others with type 1000.
            int type = EditModelUtils.isImageMode(publishModel) ? 1001 : 1000;
            saved = CoverPathStore.saveCover(publishModel, coverBitmap, type, mode, coverPath, 60);
        } else {
            Bitmap coverBitmap = this.$coverBitmap;
            LocalFile coverFile = new LocalFile(this.$pathRef.element);
            // LocalFile is built directly from the ref's element.
            saved = BitmapUtil.compress(60, Bitmap.CompressFormat.PNG, coverBitmap, coverFile);
        }

        Boolean result = saved;
        TraceLogger.end("CoverExtKt@ad6c.loadCoverImage$2$1");
        return result;
    }

    public CoverImageSaveCallable(ObjectRef<String> pathRef, boolean highQuality, VideoPublishEditModel publishModel, Bitmap coverBitmap) {
        this.$pathRef = pathRef;
        this.$highQuality = highQuality;
        this.$publishModel = publishModel;
        this.$coverBitmap = coverBitmap;
    }
}
