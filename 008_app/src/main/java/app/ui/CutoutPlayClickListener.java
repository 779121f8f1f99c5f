/*
 * Debounced click handler that toggles playback on the cutout play fragment; it keeps no state
 * beyond the fragment reference.
 */
package app.ui;

import android.view.View;

import com.bytedance.effectcreatormobile.creatortiktok.preview.video.fragment.AMEVideoCutoutPlayFragment;

public final class CutoutPlayClickListener extends DebouncedClickListener2 {
    public final AMEVideoCutoutPlayFragment fragment;

    public CutoutPlayClickListener(AMEVideoCutoutPlayFragment aMEVideoCutoutPlayFragment) {
        this.fragment = aMEVideoCutoutPlayFragment;
    }

    public void onDebouncedClick(View view) {
        this.fragment.togglePlay();
    }
}
