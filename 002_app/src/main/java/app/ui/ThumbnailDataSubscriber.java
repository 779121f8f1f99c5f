/*
 * Subscribes to the decoded-image result that bindThumbnail requests separately and draws the
 * bitmap into the holder's view. Unlike ThumbnailBitmapCallback, it reports nothing to a callback
 * and has no setting that bypasses the aspect check.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

import X._0AYU;
import X._0AZF;
import X._0Afc;

public final class ThumbnailDataSubscriber extends _0AYU {
    public final ImageChooseAdapter holder;
    public final boolean checkAspect;
    public final TikTokMediaModel mediaModel;

    public ThumbnailDataSubscriber(ImageChooseAdapter holder, TikTokMediaModel mediaModel, boolean checkAspect) {
        this.checkAspect = checkAspect;
        this.mediaModel = mediaModel;
        this.holder = holder;
    }

    @Override
    public void LJI(Bitmap bitmap) {
        // A null bitmap is ignored, with no fallback or error path.
        if (bitmap == null) return;

        // Rendering requires checkAspect, image media and a ratio above 0.5625. All other cases
        // leave the view to the controller.
        if (checkAspect && mediaModel.isImage()) {
            if (BitmapAspectChecker.isPortrait(bitmap)) {
                ImageChooseAdapter helper = holder;
                MediaModel model = mediaModel;
                Bitmap bmp = bitmap;

                RenderThumbnailView renderView = helper.imageView;
                if (renderView != null) {
                    renderView.renderThumbnail(model, bmp);
                }
            }
        }
    }

    /**
     * The LJ override has an empty body, so that outcome does not change the view.
     */
    @Override
    public void LJ(Closeable3<_0AZF<_0Afc>> dataSource) {
    }
}
