/*
 * Passes each new duration value from an observed LiveData to the cut view model. The value is
 * applied to the segment currently selected in the fragment's segment view model, along with the
 * full segment list.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.effectcreatormobile.creatortiktok.preview.video.fragment.AMEVideoCutoutFragment;
import com.ss.android.ugc.aweme.shortvideo.cut.CutMultiVideoViewModel;

import java.util.List;

public final class CutoutDurationObserver<T> implements Observer<Long> {
    public final AMEVideoCutoutFragment fragment;

    public CutoutDurationObserver(AMEVideoCutoutFragment aMEVideoCutoutFragment) {
        this.fragment = aMEVideoCutoutFragment;
    }

    @Override
    public final void onChanged(Long l) {
        // The Long is unboxed directly, so emissions must be non-null; the selected index and
        // segment list are read fresh on every change.
        CutMultiVideoViewModel cutViewModel = (CutMultiVideoViewModel) this.fragment.cutViewModel.getValue();
        long longValue = l.longValue();
        List segments = this.fragment.getSegmentViewModel().getSegments();
        cutViewModel.updateSegmentDuration(this.fragment.getSegmentViewModel().getSelectedIndex(), longValue, segments);
    }
}
