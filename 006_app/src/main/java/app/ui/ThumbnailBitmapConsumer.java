/*
 * Consumer that shows a loaded thumbnail bitmap in a VideoThumbnailView by wrapping it in a
 * BitmapDrawable built with the view's resources, all inside a named trace section. A null bitmap
 * leaves the current image unchanged.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.appcompat.widget.AppCompatImageView;

public final class ThumbnailBitmapConsumer<T> implements Consumer2 {
    public final VideoThumbnailView thumbnailView;

    public ThumbnailBitmapConsumer(VideoThumbnailView thumbnailView) {
        this.thumbnailView = thumbnailView;
    }

    @Override
    public final void accept(Object obj) {
        MethodTrace.begin("UserMessageVideoThumbnailView@bd98.loadViaMetadataRetriever$2");
        Bitmap bitmap = (Bitmap) obj;
        // Passing the view's resources lets the BitmapDrawable scale the bitmap for the display
        // density.
        if (bitmap != null) {
            ((AppCompatImageView) this.thumbnailView).setImageDrawable(new BitmapDrawable(this.thumbnailView.getResources(), bitmap));
        }
        MethodTrace.end("UserMessageVideoThumbnailView@bd98.loadViaMetadataRetriever$2");
    }
}
