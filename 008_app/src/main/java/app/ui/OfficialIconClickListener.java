/*
 * Handles clicks on the official icon list by pushing the view model's current icon-list state to
 * the fragment. The base class is given 300 as its debounce value.
 */
package app.ui;

import android.view.View;

import com.bytedance.effectcreatormobile.effectimgcreator.album.offical.OfficialIconListFragment;

public final class OfficialIconClickListener extends DebouncedClickListener {
    public final OfficialIconListFragment fragment;

    public OfficialIconClickListener(OfficialIconListFragment fragment) {
        super(300L);
        this.fragment = fragment;
    }

    public void onDebouncedClick(View v) {
        // A null view leaves the fragment unchanged.
        if (v != null) {
            this.fragment.setIconListState((IconListState) this.fragment.getViewModel().apiComponent.getValue());
        }
    }
}
