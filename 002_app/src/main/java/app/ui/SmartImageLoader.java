/*
 * Starts an async load of the source URL into a view, center-cropped and tagged with the view
 * class's simple name, then submits the request.
 */
package app.ui;

import com.bytedance.lighten.loader.SmartImageView;

public final class SmartImageLoader {
    public static void loadImageInto(SmartImageView smartImageView, ImageSource imageSource) {
        ImageRequest asyncDisplay = ImageLoader.newRequest(imageSource.url);
        asyncDisplay.scaleType = ScaleType.CENTER_CROP;
        asyncDisplay.setTag(smartImageView.getClass().getSimpleName());
        asyncDisplay.into(smartImageView);
        ViewUtils.submit(asyncDisplay);
    }
}
