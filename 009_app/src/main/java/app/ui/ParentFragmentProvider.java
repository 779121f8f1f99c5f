/*
 * Finds the fragment two levels above the assem's host fragment and returns the selectable source
 * derived from it.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.stickerset.assem.StickerSetContentEditButtonAssem;

import kotlin.jvm.functions.Function0;

public final class ParentFragmentProvider extends Lambda implements Function0<SelectableSource> {
    public final StickerSetContentEditButtonAssem assem;

    @Override // kotlin.jvm.functions.Function0
    public final SelectableSource invoke() {
        Fragment hostFragment = FragmentUtils3.getFragment(this.assem);
        Fragment fragment = null;
        // Each step may give null: a missing host fragment or a missing parent leaves fragment
        // null, and that null is still passed to getSelectableSource.
        Fragment fragment2 = hostFragment != null ? hostFragment.getParentFragment() : null;
        if (fragment2 != null) {
            fragment = fragment2.getParentFragment();
        }
        return FragmentHelper.getSelectableSource(fragment);
    }

    public ParentFragmentProvider(StickerSetContentEditButtonAssem stickerSetContentEditButtonAssem) {
        super(0);
        this.assem = stickerSetContentEditButtonAssem;
    }
}
