/*
 * RecyclerView holder that looks up its SmartImageView once at construction, so bind code can
 * reuse the stored reference.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;

public final class ImageItemViewHolder2 extends RecyclerView.ViewHolder {
    public final SmartImageView imageView;

    public ImageItemViewHolder2(View view) {
        super(view);
        this.imageView = (SmartImageView) view.findViewById(2131369281);
    }
}
