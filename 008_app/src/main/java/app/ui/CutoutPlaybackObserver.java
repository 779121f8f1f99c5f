/*
 * Watches a boolean playback flag and, when it becomes false, seeks the cutout player to the edit
 * view's current playing position with the LastSeek flag. The player's position then matches what
 * the edit view reports.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.effectcreatormobile.creatortiktok.preview.video.fragment.AMEVideoCutoutFragment;
import com.ss.android.vesdk.VEEditor;

public final class CutoutPlaybackObserver<T> implements Observer<Boolean> {
    public final AMEVideoCutoutFragment fragment;

    public CutoutPlaybackObserver(AMEVideoCutoutFragment aMEVideoCutoutFragment) {
        this.fragment = aMEVideoCutoutFragment;
    }

    @Override
    public final void onChanged(Boolean bool) {
        // True values do nothing, and nothing happens while videoEditView is null.
        if (!bool.booleanValue()) {
            VideoEditView videoEditView = this.fragment.videoEditView;
            if (videoEditView != null) {
                long playingPosition = videoEditView.getPlayingPosition();
                this.fragment.getCutoutViewModel().seekTo(playingPosition, VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek);
            }
        }
    }
}
