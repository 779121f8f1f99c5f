/*
 * Requests each image model through the ImageLoader3 singleton and fetches it with no display
 * target.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;

/**预加载图片的工具类
 */
public final class ImagePreloader2 {
    public static final void preload(ImageModel imageModel) {
        ImageLoader3.getInstance().load(imageModel).fetch();
    }
}
