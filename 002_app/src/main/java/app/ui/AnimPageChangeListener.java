/*
 * Turns a selected pager page into an animation type and pushes it to the owning fragment. The
 * page index is looked up in the fragment's tab host, and the result is stored in the selection
 * holder when one exists. The fragment is told about it through onAnimTypeSelected.
 */
package app.ui;

import com.ss.android.ugc.gamora.editorpro.capabilities.effects.videoanim.ui.VideoAnimFragment;

public final class AnimPageChangeListener extends PageChangeAdapter {
    public final VideoAnimFragment fragment;

    public AnimPageChangeListener(VideoAnimFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int i) {
        EffectTabHost effectTabHost = this.fragment.tabHost;
        // A missing tab host, or an index with no type, makes the call a no-op. A missing
        // selection holder still lets the fragment be notified.
        if (!(effectTabHost == null || effectTabHost.getAnimTypeAt(i) == null)) {
            VideoAnimFragment videoAnimFragment = this.fragment;
            EffectTabHost effectTabHost2 = videoAnimFragment.tabHost;
            String animType = effectTabHost2 != null ? effectTabHost2.getAnimTypeAt(i) : null;
            if (animType != null) {
                AnimSelectionHolder selectionHolder = videoAnimFragment.getSelectionHolder();
                if (selectionHolder != null) {
                    selectionHolder.setSelectedAnimType(animType);
                }
                videoAnimFragment.onAnimTypeSelected(animType);
            }
        }
    }
}
