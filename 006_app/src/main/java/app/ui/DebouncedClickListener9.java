/*
 * Click listener, built by passing 300L to the DebouncedClickListener constructor, that runs the
 * preview scene root's onClickAction.
 */
package app.ui;

import android.view.View;

public final class DebouncedClickListener9 extends DebouncedClickListener {
    public final PreviewScene host;

    public DebouncedClickListener9(PreviewScene previewScene) {
        super(300L);
        this.host = previewScene;
    }

    @Override
    public final void onClick(View v) {
        BaseFragment2 baseFragment = this.host;
        // A null view is ignored; otherwise the root is cast to InputPanelUi.
        if (v != null) {
            InputPanelUi componentRoot = (InputPanelUi) baseFragment.getComponentRoot();
            componentRoot.onClickAction.invoke();
        }
    }
}
