/*
 * Relays pager events to a BaseResourcePagerScene. A newly selected page index goes, boxed, to the
 * pager handler's callback, and any scroll movement shows the header. Scroll state changes are
 * ignored.
 */
package app.ui;

public final class ResourcePagerScrollListener implements PageChangeListener {
    public final BaseResourcePagerScene scene;

    @Override // app.ui.PageChangeListener
    public final void onPageScrollStateChanged(int i) {
    }

    public ResourcePagerScrollListener(BaseResourcePagerScene scene) {
        this.scene = scene;
    }

    @Override // app.ui.PageChangeListener
    public final void onPageSelected(int i) {
        ((PagerHandler) this.scene.getPagerHandler()).callback.invoke(Integer.valueOf(i));
    }

    @Override // app.ui.PageChangeListener
    public final void onPageScrolled(int i, float f, int i2) {
        BaseResourcePagerScene pagerScene = this.scene;
        // The header is shown only while pendingReset is false, so scrolling during a pending
        // reset leaves the header as it is.
        if (!pagerScene.pendingReset) {
            pagerScene.showHeaderAnimated();
        }
    }
}
