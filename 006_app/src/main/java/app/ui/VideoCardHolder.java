/*
 * Holds the views of a video card for binding code: a cover image, a ControllerView, a shade view
 * and a TextureView for video, inside a CardView root exposed through BindingRoot.
 */
package app.ui;

import android.view.TextureView;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.bytedance.lighten.loader.SmartImageView;

public final class VideoCardHolder implements BindingRoot {
    public final CardView root;
    public final SmartImageView cover;
    public final ControllerView controller;
    public final View shade;
    public final TextureView videoSurface;

    public VideoCardHolder(CardView root, SmartImageView cover, ControllerView controller, View shade, TextureView videoSurface) {
        this.root = root;
        this.cover = cover;
        this.controller = controller;
        this.shade = shade;
        this.videoSurface = videoSurface;
    }

    @Override
    public final View getRoot() { return root; }
}
