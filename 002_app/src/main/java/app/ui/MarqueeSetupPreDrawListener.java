/*
 * One-shot pre-draw hook for a RankEntranceProcessor that runs once the number text view has been
 * laid out. It copies the number text's size and letter spacing to the processor's other text
 * views, then checks whether the text overflows the view. On overflow a marquee plays and
 * RankingMarqueeCompleteListener carries on with the text and nextInfo; otherwise the final text
 * is set at once and playRankingTransition moves from info to nextInfo. The check waits until this
 * point because getLayout can be null and getWidth zero before layout.
 */
package app.ui;

import android.text.Layout;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public final class MarqueeSetupPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final RankEntranceProcessor owner;
    public final RankInfo2 info;
    public final CharSequence text;
    public final RankInfo2 nextInfo;

    @Override
    public final boolean onPreDraw() {
        // A pre-draw listener stays registered until removed, so removing it first keeps this work
        // from repeating on every later frame.
        ViewUtils.removeOnPreDrawListener(owner.numberTextView.getViewTreeObserver(), this);
        AnimationConfig5 config = owner;
        config.getClass();
        Logger13.debug("Ranking Entrance Unification", StringBuilderUtils.finish(StringBuilderUtils.create().append("updateViewStyleForNumContainer - ").append(config.numberTextView.getTextSize()).append(" - ").append(config.numberTextView.getLetterSpacing()).append(" - ").append(config.numberTextView.getTextSize()).append(" - ").append(config.getSecondaryTextView().getTextSize()).append(" - ").append(config.numberTextView.getTextSize() / config.getSecondaryTextView().getTextSize())));
        // getTextSize returns pixels and unit 0 passed to setTextSize means pixels, so each copy
        // matches exactly with no density conversion.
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
        // Letter spacing is copied the same way, so every text view shares the number view's
        // spacing, and each view that is null is skipped.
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
        // Example: a first line of 312.6 px in a 300 px view gives (int) 12.6 = 12 > 0, so a
        // marquee runs; 300.7 px truncates to 0 and gives none; a null layout counts as width 0
        // and never overflows a non-negative view width.
        Layout layout1 = config1.numberTextView.getLayout();
        // A marquee is needed when the first line is wider than the view.
        config1.needsMarquee = ((int) ((layout1 != null ? layout1.getLineWidth(0) : 0.0f) - ((float) owner.numberTextView.getWidth()))) > 0;
        RankEntranceProcessor processor = owner;
        if (processor.needsMarquee) {
            // Overflow: prepareMarquee runs before the marquee plays info.displayText in RESET
            // mode; the plain text is not set here but passed, with nextInfo, to
            // RankingMarqueeCompleteListener.
            processor.prepareMarquee(info);
            RankEntranceProcessor processor1 = owner;
            DisplayMode2 mode = DisplayMode2.RESET;
            TextView textView2 = processor1.numberTextView;
            RankInfo2 info = this.info;
            processor1.playAnimation(mode, textView2, info.displayText, -1L, new RankingMarqueeCompleteListener(processor1, info, text, nextInfo), true);
            // Returning false cancels the current drawing pass, so the frame drawn before these
            // style and text changes is not shown.
            return false;
        }
        // No overflow: the final text is shown directly and the ranking transition starts without
        // a marquee.
        processor.numberTextView.setText(text);
        owner.playRankingTransition(info, nextInfo);
        return false;
    }

    public MarqueeSetupPreDrawListener(RankEntranceProcessor processor, RankInfo2 info, CharSequence text, RankInfo2 nextInfo) {
        this.owner = processor;
        this.info = info;
        this.text = text;
        this.nextInfo = nextInfo;
    }
}
