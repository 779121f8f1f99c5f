/*
 * Loads media thumbnails into image views through the image pipeline. loadIntoView builds a sized
 * request for a URL, gives the view a controller for it, and sets a placeholder on the view's
 * hierarchy. bindThumbnail scales the holder's target size by the album group strategy and decodes
 * in RGB_565. It attaches a controller that reports to the MediaLoadCallback, and also fetches the
 * decoded image separately so that ThumbnailDataSubscriber can render it. The controller is stored
 * on the holder and set on its view last.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Size;

import com.bytedance.mt.protector.impl.UriProtector;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

import X._05Rw;
import X._05pP;
import X._09VX;
import X._09Va;
import X._0AZF;
import X._0Af5;
import X._0Afc;
import X._0Al7;

import online.lihon.tiktok.R;

public final class MediaThumbnailLoader implements MediaLoader {
    /**
     * Returns silently when the URL, the view or the view's context is null, leaving the view
     * unchanged.
     */
    public static void loadIntoView(AvatarImageView imageView, String url, int width, int height) {
        if (url == null) return;
        if (imageView == null) return;
        Context context = imageView.getContext();
        if (context == null) return;

        Uri uri = UriProtector.parse(url);
        _05Rw builder = _05Rw.LIZLLL(uri);
        // The requested width and height go into the request builder unscaled, unlike in
        // bindThumbnail.
        builder.LIZJ = _0Al7.LIZ(width, height);
        _09VX request = builder.LIZ();

        imageView.setImageRequest(request);

        _09Va controllerBuilder = DraweeControllerFactory.newBuilder();
        // The view's current controller is handed to the builder together with the new request.
        controllerBuilder.LJIILJJIL = imageView.getController();
        controllerBuilder.LIZLLL = request;

        _0Af5 controller = controllerBuilder.LIZ();
        imageView.setController(controller);

        _05pP hierarchy = imageView.getHierarchy();
        // The placeholder is applied only when the view already has a hierarchy.
        if (hierarchy != null) {
            Drawable placeholder = context.getDrawable(R.drawable.a4l);
            hierarchy.LJIJI(placeholder, 1);
        }
    }

    @Override
    public final void bindThumbnail(ImageChooseAdapter holder, Size size, TikTokMediaModel mediaModel,
                              MediaLoadCallback callback, boolean checkAspect) {
        int strategy = ServiceLocator5.get().getAlbumService()
                .getCreativeRefineAlbumGroupStrategy();

        double scale;
        // Example: with strategy 2 and a 301x301 size, the scale is 0.6 and each side becomes
        // (int) 180.6 = 180. Unknown strategies keep the full 301x301.
        switch (strategy) {
            case 1:
                scale = 0.8;
                break;
            case 2:
                scale = 0.6;
                break;
            default:
                scale = 1.0;
                break;
        }

        int width = size.getWidth();
        int height = size.getHeight();

        int scaledWidth = (int) ((double) width * scale);
        int scaledHeight = (int) ((double) height * scale);

        String thumbnailUrl = mediaModel.thumbnailOnlineUrl;
        // A missing online thumbnail URL yields a null Uri, which is still passed to the request
        // builder.
        Uri uri = (thumbnailUrl != null) ? UriProtector.parse(thumbnailUrl) : null;

        _05Rw requestBuilder = _05Rw.LIZLLL(uri);
        requestBuilder.LJIILL = true;
        requestBuilder.LIZJ = new _0Al7(scaledWidth, scaledHeight);

        ImageDecodeOptionsBuilder decodeOptions = new ImageDecodeOptionsBuilder();
        // RGB_565 stores two bytes per pixel and has no alpha channel, so thumbnails use half the
        // memory of ARGB_8888.
        decodeOptions.setBitmapConfig(Bitmap.Config.RGB_565);
        decodeOptions.getClass();
        requestBuilder.LJFF = new DecodeOptionsWrapper(decodeOptions);

        _09VX request = requestBuilder.LIZ();

        _09Va controllerBuilder = DraweeControllerFactory.newBuilder();
        controllerBuilder.LJIILJJIL = holder.imageView.getController();
        controllerBuilder.LIZLLL = request;
        // The callback is wrapped in a MediaLoadListener attached to the controller, so success
        // and failure are reported through the controller path.
        controllerBuilder.LJIIIIZZ = new MediaLoadListener(callback);

        _0Af5 controller = controllerBuilder.LIZ();

        // The same request is issued a second time to obtain the decoded bitmap directly,
        // independent of the controller. The result is cast to ImageResultSource to attach the
        // subscriber.
        Closeable3<_0AZF<_0Afc>> dataSource =
                DraweeControllerFactory.get().requestDecodedImage(request, this);

        // The subscriber renders the bitmap only when checkAspect is set, the media is an image
        // and the width-to-height ratio exceeds 0.5625.
        ThumbnailDataSubscriber subscriber = new ThumbnailDataSubscriber(holder, mediaModel, checkAspect);
        ((ImageResultSource) dataSource).addSubscriber(subscriber, DirectExecutor.INSTANCE);

        holder.imageView.setPlaceholderImage(R.drawable.aly);
        // MediaFitChecker chooses between FIT_CENTER and CENTER_CROP from the media and the
        // checkAspect flag.
        boolean shouldFitCenter = MediaFitChecker.shouldFitCenter(mediaModel, checkAspect);
        holder.imageView.setActualImageScaleType(
                shouldFitCenter ? ScaleType2.FIT_CENTER : ScaleType2.CENTER_CROP
        );
        holder.imageView.getHierarchy().LJIJJ(10);

        // The holder keeps the same controller instance that the view receives.
        holder.controller = controller;
        holder.imageView.setController(controller);
    }
}
