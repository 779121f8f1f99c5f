/*
 * One-shot pre-draw hook for a RankEntranceProcessor2 that runs after the number text view is laid
 * out. It first copies the number text's size and letter spacing to the processor's other text
 * views, then checks whether the first line is wider than the view. On overflow it may start the
 * number animator and plays a marquee whose MarqueeEndCallback decides what follows. Without
 * overflow it sets the final text and starts the color animators at once. Layout and width are
 * read here because they are not yet known before layout.
 */
package app.ui;

import android.text.Layout;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public final class MarqueeTextPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final RankEntranceProcessor2 owner;
    public final RankInfo2 info;
    public final CharSequence text;

    @Override
    public final boolean onPreDraw() {
        // The listener removes itself first; otherwise it would stay registered and repeat the
        // style copy and measurement before every draw.
        ViewUtils.removeOnPreDrawListener(owner.numberTextView.getViewTreeObserver(), this);
        AnimationConfig5 config = owner;
        config.getClass();
        Logger13.debug("Ranking Entrance Unification", StringBuilderUtils.finish(StringBuilderUtils.create().append("updateViewStyleForNumContainer - ").append(config.numberTextView.getTextSize()).append(" - ").append(config.numberTextView.getLetterSpacing()).append(" - ").append(config.numberTextView.getTextSize()).append(" - ").append(config.getSecondaryTextView().getTextSize()).append(" - ").append(config.numberTextView.getTextSize() / config.getSecondaryTextView().getTextSize())));
        // Text size is read in pixels and written back with unit 0, which TextView reads as
        // pixels, so all views end up the exact same size.
        float textSize = config.numberTextView.getTextSize();
        TextView primaryView = config.getPrimaryTextView();
        if (primaryView != null) {
            primaryView.setTextSize(0, textSize);
        }
        TextView secondaryView = config.getSecondaryTextView();
        if (secondaryView != null) {
            secondaryView.setTextSize(0, textSize);
        }
        TextView tertiaryView = config.getTertiaryTextView();
        if (tertiaryView != null) {
            tertiaryView.setTextSize(0, textSize);
        }
        TextView textView = config.marqueeTextView;
        if (textView != null) {
            textView.setTextSize(0, textSize);
        }
        // Letter spacing follows the same pattern; each null view is skipped, so views the
        // processor lacks are simply left alone.
        float letterSpacing = config.numberTextView.getLetterSpacing();
        TextView primaryView4 = config.getPrimaryTextView();
        if (primaryView4 != null) {
            primaryView4.setLetterSpacing(letterSpacing);
        }
        TextView secondaryView5 = config.getSecondaryTextView();
        if (secondaryView5 != null) {
            secondaryView5.setLetterSpacing(letterSpacing);
        }
        TextView tertiaryView6 = config.getTertiaryTextView();
        if (tertiaryView6 != null) {
            tertiaryView6.setLetterSpacing(letterSpacing);
        }
        TextView marqueeView = config.marqueeTextView;
        if (marqueeView != null) {
            marqueeView.setLetterSpacing(letterSpacing);
        }
        StringBuilder builder = StringBuilderUtils.create().append("handleMarquee - ").append(info.displayText).append(" - ");
        Layout layout = owner.numberTextView.getLayout();
        Logger13.debug("Ranking Entrance Unification", StringBuilderUtils.finish(builder.append(layout != null ? Integer.valueOf((int) layout.getLineWidth(0)) : null).append(" - ").append(owner.numberTextView.getMeasuredWidth()).append(" - ").append(owner.numberTextView.getWidth())));
        AnimationConfig5 config1 = owner;
        // Example: a 250.4 px first line in a 240 px view gives (int) 10.4 = 10 > 0, so a marquee
        // is needed; 240.9 px truncates to 0 and does not count.
        Layout layout1 = config1.numberTextView.getLayout();
        // A marquee is needed when the first line is wider than the view.
        config1.needsMarquee = ((int) ((layout1 != null ? layout1.getLineWidth(0) : 0.0f) - ((float) owner.numberTextView.getWidth()))) > 0;
        RankEntranceProcessor2 processor = owner;
        if (processor.needsMarquee) {
            // The number animator starts alongside the marquee only while numberAnimating is set.
            if (processor.numberAnimating) {
                processor.startNumberAnimator(info);
            }
            RankEntranceProcessor2 processor1 = owner;
            DisplayMode2 mode = DisplayMode2.RESET;
            TextView textView2 = processor1.numberTextView;
            RankInfo2 info = this.info;
            // The plain text is not set in this branch; MarqueeEndCallback holds it and sets it
            // when the marquee ends with a non-positive index.
            processor1.playAnimation(mode, textView2, info.displayText, -1L, new MarqueeEndCallback(processor1, info, text), true);
            return false;
        }
        processor.numberTextView.setText(text);
        owner.startColorAnimators(info);
        // Returning false cancels this drawing pass so the frame from before these changes is not
        // drawn.
        return false;
    }

    public MarqueeTextPreDrawListener(RankEntranceProcessor2 processor, RankInfo2 info, CharSequence text) {
        this.owner = processor;
        this.info = info;
        this.text = text;
    }
}
