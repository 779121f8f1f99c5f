/*
 * View holder for an image item. The constructor looks up the image view and the frame container
 * once, so binding code reads the public fields instead of searching the view tree.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;

import online.lihon.tiktok.R;

public final class ImageItemViewHolder extends RecyclerView.ViewHolder {
    public final SmartImageView image;
    public final View itemView;
    public final FrameLayout container;

    public ImageItemViewHolder(View view) {
        super(view);
        this.itemView = view;
        this.image = (SmartImageView) view.findViewById(R.id.kjp);
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.lob);
        // The container gets a drawable background only when the fallback check returns true;
        // otherwise its background is left unchanged.
        if (FeatureChecker.isFallbackEnabled()) {
            frameLayout.setBackground(frameLayout.getRootView().getContext().getDrawable(R.drawable.avc));
        }
        this.container = frameLayout;
    }
}
