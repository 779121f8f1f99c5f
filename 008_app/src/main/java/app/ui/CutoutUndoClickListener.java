/*
 * Debounced click handler for the cutout play fragment that calls applyEdit on the fragment's play
 * view model; the clicked view is not used.
 */
package app.ui;

import android.view.View;

import com.bytedance.effectcreatormobile.creatortiktok.preview.video.fragment.AMEVideoCutoutPlayFragment;

public final class CutoutUndoClickListener extends DebouncedClickListener2 {
    public final AMEVideoCutoutPlayFragment fragment;

    public CutoutUndoClickListener(AMEVideoCutoutPlayFragment aMEVideoCutoutPlayFragment) {
        this.fragment = aMEVideoCutoutPlayFragment;
    }

    public void onDebouncedClick(View view) {
        this.fragment.getPlayViewModel().applyEdit();
    }
}
