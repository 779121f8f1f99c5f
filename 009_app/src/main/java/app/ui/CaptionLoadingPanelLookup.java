/*
 * Lazily looks up the caption loading panel inside the host view. The host must be a View or the
 * cast throws, and findViewById returns null if the id is absent.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class CaptionLoadingPanelLookup extends LambdaBase implements Function0<CaptionLoadingPanel> {
    public final ViewHost host;

    public CaptionLoadingPanelLookup(ViewHost viewHost) {
        super(0);
        this.host = viewHost;
    }

    @Override
    public final CaptionLoadingPanel invoke() {
        return ((View) host).findViewById(R.id.iv_caption_loading_panel);
    }
}
