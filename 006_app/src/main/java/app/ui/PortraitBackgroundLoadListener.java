/*
 * Handles image-load callbacks for the portrait background scene. A completed load with positive
 * dimensions builds a PortraitLayout from the image size and the scene's container, image view and
 * compose view. If the container has no size yet, the layout is handed to a LayoutWaiter on the
 * container's view tree observer; otherwise it runs at once. Failures are logged and the other
 * callbacks do nothing.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import com.bytedance.lighten.loader.SmartImageView;

public final class PortraitBackgroundLoadListener implements ImageLoadListener {
    public final PortraitBackgroundScene scene;

    public PortraitBackgroundLoadListener(PortraitBackgroundScene scene) {
        this.scene = scene;
    }

    public final void onLoadCancel(Uri uri) {
    }

    public final void onLoadComplete(Uri uri, View view, ImageInfo3 imageInfo, Animatable animatable) {
        Logger11.log(((LogChannelHolder)PortraitLogging.config).channel, "AIPortraitBackgroundScene -> Load complete!");
        // A null image info or a non-positive size, such as 0x0, leaves the views unlaid out.
        if(imageInfo != null) {
            int width = imageInfo.width;
            int height = imageInfo.height;
            if(width > 0 && height > 0) {
                // The three views are read from the scene at completion time; if any is null, the
                // load ends without layout.
                PortraitBackgroundScene scene = this.scene;
                ViewGroup container = scene.container;
                if(container != null) {
                    SmartImageView imageView = scene.imageView;
                    if(imageView != null) {
                        ComposeView composeView = scene.composeView;
                        if(composeView != null) {
                            PortraitLayout layoutTask = new PortraitLayout(container, width, height, imageView, composeView);
                            // wait for the container to be measured before laying out
                            if(container.getWidth() <= 0 || container.getHeight() <= 0) {
                                ViewUtils.addLayoutListener(container.getViewTreeObserver(), new LayoutWaiter(container, layoutTask));
                                // Returning here keeps the task from running against a zero-sized
                                // container.
                                return;
                            }

                            // The container already has a size, for example 1080x1920, so the
                            // layout runs now.
                            layoutTask.invoke();
                        }
                    }
                }
            }
        }

    }

    public final void onLoadError(Uri uri, Throwable throwable) {
    }

    public final void onLoadFailed(Uri uri, View view, Throwable throwable) {
        Logger11.log(((LogChannelHolder)PortraitLogging.config).channel, "AIPortraitBackgroundScene -> Load failed throwable: " + throwable + "; ");
    }

    public final void onLoadSizeKnown(Uri uri, ImageInfo3 imageInfo) {
    }

    public final void onLoadStart(Uri uri, View view) {
    }
}
