/*
 * Supplies a playback position for a commerce video delegate by passing the call on to its base
 * holder, when that holder itself implements PositionProvider.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;

public final class CommerceHolderPositionProvider implements PositionProvider {
    public final CommerceVideoDelegateKt delegate;

    public CommerceHolderPositionProvider(CommerceVideoDelegateKt commerceVideoDelegateKt) {
        this.delegate = commerceVideoDelegateKt;
    }

    @Override
    public final long getCurrentPosition() {
        PositionProvider positionProvider;
        BaseViewHolder2 baseViewHolder2 = this.delegate.baseHolder;
        // instanceof is false for null, so a null holder and any holder that does not implement
        // PositionProvider both fall through to -1, meaning no position.
        if ((baseViewHolder2 instanceof PositionProvider) && (positionProvider = (PositionProvider) baseViewHolder2) != null) {
            return positionProvider.getCurrentPosition();
        }
        return -1L;
    }
}
