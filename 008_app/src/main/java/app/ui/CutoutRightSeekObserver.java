/*
 * Reacts to changes while the right trim handle is being dragged. It refreshes the fragment's
 * range text and cursor, then seeks the cutout player to the right handle's value using the
 * OnGoing seek flag.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.effectcreatormobile.creatortiktok.preview.video.fragment.AMEVideoCutoutFragment;
import com.bytedance.effectcreatormobile.creatortiktok.preview.video.vm.AMEVideoCutoutViewModel;
import com.ss.android.vesdk.VEEditor;

public final class CutoutRightSeekObserver<T> implements Observer<Long> {
    public final AMEVideoCutoutFragment fragment;

    public CutoutRightSeekObserver(AMEVideoCutoutFragment aMEVideoCutoutFragment) {
        this.fragment = aMEVideoCutoutFragment;
    }

    @Override
    public final void onChanged(Long l) {
        this.fragment.updateRangeText();
        this.fragment.updateCursor();
        AMEVideoCutoutViewModel cutoutViewModel = this.fragment.getCutoutViewModel();
        VideoEditView videoEditView = this.fragment.videoEditView;
        // Without an edit view the seek target falls back to 0 rather than the observed value,
        // which is never read.
        long j = 0;
        if (videoEditView != null) {
            j = videoEditView.getRightSeekingValue();
        }
        cutoutViewModel.seekTo(j, VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_OnGoing);
    }
}
