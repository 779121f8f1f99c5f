/*
 * Saves a cover bitmap to the publish model's video cover path and returns whether the save
 * succeeded as a Boolean. When VideoCoverFeatureToggle is on, the save goes through
 * CoverPathStore; otherwise the bitmap is written directly as PNG. Both branches use 100 as the
 * quality value.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.concurrent.Callable;

public final class ImageCoverSaveCallable<V> implements Callable {
    public final Bitmap $coverBitmap;
    public final boolean $highQuality;
    public final VideoPublishEditModel $publishModel;

    @Override
    public final Object call() {
        TraceLogger.begin("ImageCoverHelperKt@2181.loadImageCover$5$1");
        boolean saved;
        if (VideoCoverFeatureToggle.isEnabled()) {
            // The path is read from the model when call runs, not when the callable is built.
            String coverPath = this.$publishModel.getVideoCoverPath();
            // highQuality selects mode 5; otherwise mode 3 is used.
            int mode = this.$highQuality ? 5 : 3;
            VideoPublishEditModel publishModel = this.$publishModel;
            Bitmap coverBitmap = this.$coverBitmap;
            // Image-mode models use type 1001 and all others use 1000.
            int type = EditModelUtils.isImageMode(publishModel) ? 1001 : 1000;
            saved = CoverPathStore.saveCover(publishModel, coverBitmap, type, mode, coverPath, 100);
        } else {
            Bitmap coverBitmap = this.$coverBitmap;
            LocalFile coverFile = new LocalFile(this.$publishModel.getVideoCoverPath());
            saved = BitmapUtil.compress(100, Bitmap.CompressFormat.PNG, coverBitmap, coverFile);
        }

        Boolean result = saved;
        TraceLogger.end("ImageCoverHelperKt@2181.loadImageCover$5$1");
        return result;
    }

    public ImageCoverSaveCallable(Bitmap coverBitmap, VideoPublishEditModel publishModel, boolean highQuality) {
        this.$publishModel = publishModel;
        this.$highQuality = highQuality;
        this.$coverBitmap = coverBitmap;
    }
}
