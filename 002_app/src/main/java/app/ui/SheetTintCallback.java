/*
 * Tab selection listener for a sheet fragment. When the selected tab's index maps to a non-null
 * entry in the song list, it sets the sheet's background colour to 0. Open and unselect events do
 * nothing.
 */
package app.ui;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class SheetTintCallback implements TabSelectionListener {
    public final LiveSheetFragment fragment;
    public final List songs;

    public SheetTintCallback(LiveSheetFragment fragment, List songs) {
        this.fragment = fragment;
        this.songs = songs;
    }

    @Override
    public final void onOpen() {}

    @Override
    public final void onTabSelected(TabItem6 tab) {
        Object item = ListProtector.get(this.songs, tab.index);
        if (item != null) {
            this.fragment.background.mutate();
            // As an ARGB colour int, 0 is fully transparent.
            this.fragment.background.setColor(0);
        }
    }

    @Override
    public final void onTabUnselected(TabItem6 tab) {}
}
