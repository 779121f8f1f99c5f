/*
 * Builds a LinkStateView from three of the host's components plus the host itself, creating a new
 * one per invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LinkStateProvider extends LambdaBase implements Function0 {

    public final LinkMicManager2 host;

    public LinkStateProvider(LinkMicManager2 linkMicManager) {
        super(0);
        this.host = linkMicManager;
    }

    @Override
    public final Object invoke() {
        LinkMicManager2 linkMicManager = this.host;
        // The fields are read when invoke runs, not at construction, so later changes to the
        // host's components are picked up.
        return new LinkStateView(linkMicManager.editPreviewApi, linkMicManager.editExitApi, linkMicManager.layoutController, this.host);
    }
}
