/*
 * Contract for a view that shows one slide image. It gives callers the image's identifiers and
 * load parameters, its bitmaps, geometry rects and the views that host it, and lets them set a
 * placeholder or size or release it. getImageParams returns a CopyOnWriteArrayList, so the list
 * can be iterated while other threads change it without ConcurrentModificationException.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.model.SlidesImageLoadParams;

import java.util.concurrent.CopyOnWriteArrayList;

public interface SlidesImageView {
    String getImageUrl();

    SlidesImageLoadParams getLoadParams();

    Bitmap getBitmap();

    String getImageKey();

    CopyOnWriteArrayList<SlidesImageLoadParams> getImageParams();

    View.OnTouchListener getTouchListener();

    RectF getClipRect();

    View getImageHost();

    Bitmap getPlaceholderBitmap();

    boolean hasImage();

    View getImageView();

    FrameLayout getContainer();

    RectF getImageRect();

    FrameLayout getVideoContainer();

    RectF getBounds();

    void setPlaceholder(Drawable placeholder);

    void release();

    void setSize(int width, int height);
}
