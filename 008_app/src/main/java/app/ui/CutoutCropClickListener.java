/*
 * Handles a debounced click on the cutout play screen. It reads the video segments from the
 * fragment's edit view model and takes the width and height of the segment that _038C.LJJJLL
 * returns. It then opens the fragment's loading state with a CutoutResultCallback that carries
 * those dimensions.
 */
package app.ui;

import android.view.View;

import com.bytedance.effectcreatormobile.creatortiktok.preview.video.fragment.AMEVideoCutoutPlayFragment;
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment;
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel;

import java.util.List;

import X._038C;

public final class CutoutCropClickListener extends DebouncedClickListener2 {
    public final AMEVideoCutoutPlayFragment fragment;

    public CutoutCropClickListener(AMEVideoCutoutPlayFragment aMEVideoCutoutPlayFragment) {
        this.fragment = aMEVideoCutoutPlayFragment;
    }

    /**
     * If the segment list is null or no segment comes back, extensionPair stays null and
     * CutoutResultCallback is still created with it, so that callback has to cope with a missing
     * size.
     */
    public void onDebouncedClick(View view) {
        List segments = ((VideoEditViewModel) this.fragment.videoEditViewModel.getValue()).getVideoSegments();
        ExtensionPair extensionPair = null;
        if (segments != null) {
            VideoSegment videoSegment = (VideoSegment) _038C.LJJJLL(segments);
            if (videoSegment != null) {
                extensionPair = new ExtensionPair(videoSegment.width, videoSegment.height);
            }
        }
        final AMEVideoCutoutPlayFragment aMEVideoCutoutPlayFragment = this.fragment;
        // Loading starts at progress 0.0, and later progress values arrive through
        // CutoutLoadingCollector.
        aMEVideoCutoutPlayFragment.showLoading(0.0f, new CutoutResultCallback(aMEVideoCutoutPlayFragment, extensionPair));
    }
}
