/*
 * Image-load listener for a collection cell's cover. Whether the failure comes from loading or
 * from fetching, it puts the cell's placeholder drawable into the SmartImageView. Every other
 * callback is empty, so a successful load leaves the loaded image in place.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.tiktok.addyours.collection.AddYoursCollectionCellAssem;

public final class CollectionCoverImageListener implements ImageLoadListener {
    public final SmartImageView imageView;
    public final AddYoursCollectionCellAssem cell;

    public CollectionCoverImageListener(SmartImageView smartImageView, AddYoursCollectionCellAssem addYoursCollectionCellAssem) {
        this.imageView = smartImageView;
        this.cell = addYoursCollectionCellAssem;
    }

    @Override
    public void onLoadStarted(Uri uri, View view) {
    }

    @Override
    public void onLoadFailed(Uri uri, View view, Throwable th) {
        // Falling back to the placeholder keeps the cover from staying blank after a failed load.
        this.imageView.setImageDrawable((Drawable) this.cell.placeholderDrawable.getValue());
    }

    @Override
    public void onReleased(Uri uri) {
    }

    @Override
    public void onIntermediateLoaded(Uri uri, ImageInfo3 imageInfo) {
    }

    @Override
    public void onLoadCompleted(Uri uri, View view, ImageInfo3 imageInfo, Animatable animatable) {
    }

    @Override
    public void onFetchFailed(Uri imageUri, Throwable err) {
        // A failed fetch ends the same way as a failed load, with the same placeholder.
        this.imageView.setImageDrawable((Drawable) this.cell.placeholderDrawable.getValue());
    }
}
