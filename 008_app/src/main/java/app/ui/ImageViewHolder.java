/*
 * Holder exposing the ImageView with id egv, looked up in the container rather than the parent.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class ImageViewHolder extends BaseViewHolder {
    public final ImageView imageView;

    public ImageViewHolder(ViewGroup parent, FrameLayout container) {
        super(parent, container);
        this.imageView = (ImageView) container.findViewById(R.id.egv);
    }
}
