/*
 * On each change, refreshes the cutout fragment's range text and cursor, then seeks the player to
 * the edit view's single seek time with the LAST_UpdateInOut flag. Unlike the left and right
 * observers, it reads getSingleSeekTime rather than a handle value.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.effectcreatormobile.creatortiktok.preview.video.fragment.AMEVideoCutoutFragment;
import com.bytedance.effectcreatormobile.creatortiktok.preview.video.vm.AMEVideoCutoutViewModel;
import com.ss.android.vesdk.VEEditor;

public final class CutoutSeekEndObserver<T> implements Observer<Long> {
    public final AMEVideoCutoutFragment fragment;

    public CutoutSeekEndObserver(AMEVideoCutoutFragment aMEVideoCutoutFragment) {
        this.fragment = aMEVideoCutoutFragment;
    }

    @Override
    public final void onChanged(Long l) {
        this.fragment.updateRangeText();
        this.fragment.updateCursor();
        AMEVideoCutoutViewModel cutoutViewModel = this.fragment.getCutoutViewModel();
        VideoEditView videoEditView = this.fragment.videoEditView;
        // Falls back to 0 when the edit view is null; the observed Long is ignored.
        long j = 0;
        if (videoEditView != null) {
            j = videoEditView.getSingleSeekTime();
        }
        cutoutViewModel.seekTo(j, VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LAST_UpdateInOut);
    }
}
