/*
 * Seeks the cutout player directly to each observed position with the OnGoing flag. It does not
 * touch the range text or cursor and does not read the edit view.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.effectcreatormobile.creatortiktok.preview.video.fragment.AMEVideoCutoutFragment;
import com.ss.android.vesdk.VEEditor;

public final class CutoutSeekObserver<T> implements Observer<Long> {
    public final AMEVideoCutoutFragment fragment;

    public CutoutSeekObserver(AMEVideoCutoutFragment aMEVideoCutoutFragment) {
        this.fragment = aMEVideoCutoutFragment;
    }

    @Override
    public final void onChanged(Long l) {
        // The value is unboxed, so emissions must be non-null.
        this.fragment.getCutoutViewModel().seekTo(l.longValue(), VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_OnGoing);
    }
}
