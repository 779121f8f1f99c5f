/*
 * Zero-argument function that returns the owning assem's anchorState field. It reads the field
 * fresh on every invoke.
 */
package app.ui;

import com.ss.android.ugc.aweme.fcpanchor.access.VideoFeedMultiTagAssem;

import kotlin.jvm.functions.Function0;

public final class AnchorStateSupplier extends LambdaBase implements Function0 {
    public final VideoFeedMultiTagAssem owner;

    public AnchorStateSupplier(VideoFeedMultiTagAssem videoFeedMultiTagAssem) {
        super(0);
        this.owner = videoFeedMultiTagAssem;
    }

    @Override
    public final Object invoke() {
        return this.owner.anchorState;
    }
}
