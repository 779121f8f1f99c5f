/*
 * When the marquee ends, asks the completion card to dismiss itself unless pinned, ignoring the
 * index passed to the callback.
 */
package app.ui;

public final class ExpandMarqueeEndCallback implements AnimationCallback7 {
    public final CompletionCard owner;

    public ExpandMarqueeEndCallback(CompletionCard card) {
        this.owner = card;
    }

    @Override
    public final void onMarqueeEnd(int index) {
        this.owner.dismissUnlessPinned();
    }
}
