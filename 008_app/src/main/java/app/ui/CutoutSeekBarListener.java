/*
 * Adapts a seek bar to the cutout fragment by passing each seek position straight to
 * onSeekBarMoved; the start and end callbacks do nothing.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.preview.video.fragment.AMEVideoCutoutFragment;

public final class CutoutSeekBarListener implements SeekBarListener {
    public final AMEVideoCutoutFragment fragment;

    public CutoutSeekBarListener(AMEVideoCutoutFragment aMEVideoCutoutFragment) {
        this.fragment = aMEVideoCutoutFragment;
    }

    public void onSeek(float f) {
        this.fragment.onSeekBarMoved(f);
    }

    public void onSeekStart() {
    }

    public void onSeekEnd(float f) {
    }
}
