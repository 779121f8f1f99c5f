/*
 * Runs when a marquee on a RankEntranceProcessor2 finishes and picks the next step from the
 * reported index, holding the info and text needed for that step.
 */
package app.ui;

public final class MarqueeEndCallback implements AnimationCallback7 {
    public final RankEntranceProcessor2 owner;
    public final RankInfo2 info;
    public final CharSequence text;

    @Override
    public final void onMarqueeEnd(int i) {
        Logger13.debug("Ranking Entrance Unification", StringBuilderUtils.finish(StringBuilderUtils.create().append("Marquee end - ").append(i).append(" - ").append(i > 0).append(" - ").append(owner.numberAnimating)));
        // Positive index: if the number is still animating, the type color animator starts for the
        // same info; otherwise the processor is marked as not animating.
        if (i > 0) {
            RankEntranceProcessor2 processor = owner;
            if (processor.numberAnimating) {
                processor.startTypeColorAnimator(info);
                return;
            }
            processor.setAnimating(false);
            return;
        }
        // Index 0 or below: the stored text is restored before the color animators start.
        owner.numberTextView.setText(text);
        owner.startColorAnimators(info);
    }

    public MarqueeEndCallback(RankEntranceProcessor2 processor, RankInfo2 info, CharSequence text) {
        this.owner = processor;
        this.info = info;
        this.text = text;
    }
}
