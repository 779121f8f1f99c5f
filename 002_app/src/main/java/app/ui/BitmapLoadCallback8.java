/*
 * Bitmap callback that shows a copy of a loaded bitmap on the host's avatar view and then sets the
 * host's loading tag to false. When the bitmap cannot be used, it calls the host's resetState
 * instead.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * 复制加载到的 Bitmap 并显示到 target 上
 */
public final class BitmapLoadCallback8 implements BitmapCallback2 {

    public final HostView2 target;

    public BitmapLoadCallback8(HostView2 findView) {
        target = findView;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        Bitmap.Config config;
        // Bitmap.copy needs a non-null config and a bitmap that has not been recycled. A null,
        // configless or recycled bitmap therefore skips the display step and takes the reset path
        // below.
        if (bitmap != null
                && (config = bitmap.getConfig()) != null
                && !bitmap.isRecycled()) {
            ImageView imageView = target.avatarView;
            if (imageView != null) {
                imageView.setImageBitmap(bitmap.copy(config, true));
            }
            // 更新成未加载
            View targetView = target.avatarView;
            if (targetView != null) {
                targetView.setTag(target.loadingTagKey, Boolean.FALSE);
            }
            return;
        }
        // 没加载到时，也重置一下状态
        target.resetState();
    }
}
