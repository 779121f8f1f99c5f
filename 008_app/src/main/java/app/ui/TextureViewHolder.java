/*
 * Immutable bundle of a TextureView, a camera config, an enabled flag and a scope of type _03W0,
 * all fixed at construction.
 */
package app.ui;

import android.view.TextureView;

import X._03W0;

public final class TextureViewHolder {
   public final TextureView view;
   public final CameraConfig2 config;
   public final boolean enabled;
   public final _03W0 scope;

   public TextureViewHolder(TextureView view, CameraConfig2 config, boolean enabled, _03W0 scope) {
      this.view = view;
      this.config = config;
      this.enabled = enabled;
      this.scope = scope;
   }
}
