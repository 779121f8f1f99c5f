/*
 * Handles the (bitmap, error) result of a thumbnail load for an ImageChooseAdapter. It first
 * disposes and clears any pending subscription on the holder. It then reports success or failure
 * to the MediaLoadCallback and, for image media with checkAspect set, may render the bitmap into
 * the holder's view.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThumbnailBitmapCallback extends LambdaBase implements Function2 {
    public final ImageChooseAdapter holder;
    public final MediaLoadCallback callback;
    public final boolean checkAspect;
    public final TikTokMediaModel mediaModel;
    public final ThumbnailHelper helper;

    public ThumbnailBitmapCallback(ImageChooseAdapter holder, MediaLoadCallback callback,
                                   boolean checkAspect, TikTokMediaModel mediaModel, ThumbnailHelper helper) {
        super(2);
        this.holder = holder;
        this.callback = callback;
        this.checkAspect = checkAspect;
        this.mediaModel = mediaModel;
        this.helper = helper;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        // Arguments must be a Bitmap and a Throwable, or null; any other type fails the cast.
        return invoke((Bitmap) o, (Throwable) o2);
    }

    public Unit invoke(Bitmap bitmap, Throwable error) {
        // The subscription is disposed before any result handling, so a finished load never leaves
        // it active on the holder.
        Disposable2 subscription = holder.subscription;
        if (subscription != null) {
            if (!subscription.isDisposed()) {
                subscription.dispose();
            }
            holder.subscription = null;
        }

        // A bitmap takes precedence over an error. When both are null, neither callback runs.
        if (bitmap != null) {
            callback.onSuccess();

            // Non-image media and calls without checkAspect only report success and never render.
            if (checkAspect && mediaModel.isImage()) {
                // With the setting on, every image is rendered. With it off, only a bitmap whose
                // width-to-height ratio exceeds 0.5625 is rendered: 1080x1920 is skipped and
                // 1080x1080 is drawn.
                if (StoryImportPhotoExperiment.isStoryImportPhotoEnabled()) {
                    RenderThumbnailView renderView = holder.imageView;
                    if (renderView != null) {
                        renderView.renderThumbnail(mediaModel, bitmap);
                    }
                } else if (BitmapAspectChecker.isPortrait(bitmap)) {
                    RenderThumbnailView renderView = holder.imageView;
                    if (renderView != null) {
                        renderView.renderThumbnail(mediaModel, bitmap);
                    }
                }
            }
        } else if (error != null) {
            callback.onFailure(error);
        }

        return Unit.INSTANCE;
    }
}
