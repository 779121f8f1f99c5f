package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;

/**
 * A ViewHolder that holds a [SmartImageView].
 *
 * @param imageView The SmartImageView managed by this holder.
 */
public final class SmartImageViewHolder2 extends RecyclerView.ViewHolder {
    public final SmartImageView imageView;

    public SmartImageViewHolder2(SmartImageView imageView) {
        // The image view is the item view itself, so imageView and itemView are the same object.
        super(imageView);
        this.imageView = imageView;
    }
}
