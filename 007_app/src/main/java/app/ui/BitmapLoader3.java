/*
 * Loads one bitmap at a time through the image pipeline and hands it to a callback. Each
 * loadBitmap call closes the previous request before starting a new one, and release() closes the
 * current request and clears the field.
 */
package app.ui;

import android.graphics.Bitmap;
import android.os.Build;

import com.bytedance.mt.protector.impl.UriProtector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BitmapLoader3 implements IBitmapLoader {
    public final int maxSize;
    public Closeable3<ImageRef<DecodedImage>> imageRequest;

    @Override
    public final void release() {
        if (imageRequest != null) {
            imageRequest.close();
        }
        imageRequest = null;
    }

    @Override
    public final void loadBitmap(String url, Function1<? super Bitmap, Unit> onLoaded) {
        if (imageRequest != null) {
            imageRequest.close();
        }
        if (url == null) {
            return;
        }

        ImageFetcher imagePipeline = DraweeControllerFactory.getPipeline();

        ImageRequest4 request;
        // On SDK 33 and later the request carries no resize options. Below that, decoding is
        // limited to maxSize by maxSize, for example 300 by 300.
        if (Build.VERSION.SDK_INT >= 33) {
            request = ImageFetchRequestBuilder.fromUri(UriProtector.parse(url)).build();
        } else {
            ImageFetchRequestBuilder builder = ImageFetchRequestBuilder.fromUri(UriProtector.parse(url));
            builder.resizeOptions = new ResizeSpec(this.maxSize, this.maxSize);
            request = builder.build();
        }

        Closeable3 dataSource = imagePipeline.fetchImage(request, null);
        ((BaseImageSource) dataSource).subscribe(new BitmapSubscriber(onLoaded), DirectExecutor.INSTANCE);
        // The data source is stored after subscribing, so the next load or release() can close it.
        imageRequest = dataSource;
    }

    /**
     * For a screen 720 wide this gives 240; from 900 wide upward the cap of 300 applies.
     */
    public BitmapLoader3() {
        // 边长取屏幕宽度的三分之一，最大 300
        maxSize = Math.min(SubOnlyVideoHelper.getScreenWidth(AppContextHolder3.getContext()) / 3, 300);
    }
}
