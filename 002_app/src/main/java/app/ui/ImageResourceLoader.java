/*
 * Shows a drawable resource in an ImageView, either through a request that targets the view and is
 * then submitted, or directly, chosen by a boolean flag.
 */
package app.ui;

import android.widget.ImageView;

/**
 * Image resource 加载器。
 * 开关打开时通过图片请求加载，否则直接设置资源。
 */
public final class ImageResourceLoader {

    public static final void loadImage(int resId, ImageView imageView) {
        if ((Boolean) BadgeDefaults.defaultOutlinePaint.getValue()) {
            ImageLoadRequest request = ImageRequestFactory.request(resId);
            request.into(imageView);
            ImageLoadDispatcher.submit(request);
        } else {
            imageView.setImageResource(resId);
        }
    }
}
