/*
 * Forwards item selections to the scene's ViewPager, so choosing an entry scrolls the pager to the
 * matching page. Unselect and reselect events are ignored.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

public final class ResourcePageSelectListener implements SelectionListener6 {
    public final BaseResourcePagerScene scene;

    public ResourcePageSelectListener(BaseResourcePagerScene scene) {
        this.scene = scene;
    }

    @Override // app.ui.SelectionListener6
    public final void onSelected(ItemSelection selection, boolean fromPager) {
        // A null selection is dropped without touching the pager.
        if (selection != null) {
            int index = selection.index;
            BaseResourcePagerScene pagerScene = this.scene;
            // When fromPager is true, the change was reported by the pager itself, so the pager is
            // not moved back to the page. Otherwise the pager scrolls smoothly to the index, and a
            // null pager is skipped.
            if (!fromPager) {
                ViewPager viewPager = pagerScene.viewPager;
                if (viewPager != null) {
                    viewPager.setCurrentItem(index, true);
                }
            }
        }
    }

    @Override // app.ui.SelectionListener6
    public final void onUnselected(ItemSelection selection) {
    }

    @Override // app.ui.SelectionListener6
    public final void onReselected(ItemSelection selection) {
    }
}
