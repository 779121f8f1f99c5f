/*
 * Debug panel listener that, when the panel reports it has closed, tells the owning
 * AMEDebugFragment that the panel is no longer shown.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.debug.AMEDebugFragment;

public final class DebugPanelCloseCallback implements DebugPanelListener {
    public final AMEDebugFragment fragment;

    public DebugPanelCloseCallback(AMEDebugFragment aMEDebugFragment) {
        super();
        this.fragment = aMEDebugFragment;
    }

    @Override
    public final void onClose() {
        this.fragment.setDebugPanelShown(false);
    }
}
