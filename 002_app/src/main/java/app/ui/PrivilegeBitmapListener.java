/*
 * Turns a loaded bitmap into a nine-patch background for the image view, then posts a
 * WidgetRunnable to the widget's container. An error, or a bitmap that yields no nine-patch, calls
 * MessageManager.onMessageFinish instead.
 */
package app.ui;

import app.runnable.WidgetRunnable;

import android.graphics.Bitmap;
import android.graphics.drawable.NinePatchDrawable;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.livesdk.impl.revenue.announcement.widget.LivePrivilegeAnnouncementWidget;
import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class PrivilegeBitmapListener implements BitmapCallback4 {
    public final ImageView imageView;
    public final LivePrivilegeAnnouncementWidget widget;

    public PrivilegeBitmapListener(ImageView imageView, LivePrivilegeAnnouncementWidget livePrivilegeAnnouncementWidget) {
        this.imageView = imageView;
        this.widget = livePrivilegeAnnouncementWidget;
    }

    @Override
    public final void onError(Exception exc) {
        MessageManager.INSTANCE.onMessageFinish();
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        float f;
        // The scale is screen density divided by 3. A density-3 screen gives 1.0 and density 2
        // gives about 0.67. Without resources the scale falls back to 1.0.
        if (ResourceUtils.getResources() != null) {
            f = ResourceUtils.getResources().getDisplayMetrics().density / 3.0f;
        } else {
            f = 1.0f;
        }
        NinePatchDrawable drawable = NinePatchUtils.createNinePatch(bitmap, f);
        if (drawable == null) {
            MessageManager.INSTANCE.onMessageFinish();
            return;
        }
        ImageView imageView = this.imageView;
        // A null image view skips the background but still posts the runnable.
        if (imageView != null) {
            imageView.setBackground(drawable);
        }
        ConstraintLayout constraintLayout = this.widget.containerLayout;
        // With a null container the runnable is never posted, and onMessageFinish is not called
        // either.
        if (constraintLayout != null) {
            HandlerHook.viewPost(constraintLayout, new WidgetRunnable(this.widget, 119));
        }
    }
}
