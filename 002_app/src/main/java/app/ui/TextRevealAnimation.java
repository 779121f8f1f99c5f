/*
 * Finishes a subtitle text swap on AlphaVideoScene once the animation ends, putting the text view
 * back to full opacity and zero horizontal offset, then handing follow-up work to a posted
 * runnable and clearing the scene's subtitle switch.
 */
package app.ui;

import Y.ARunnableS55S0300000_38_I1;

import android.view.ViewGroup;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;

/** 动画监听：结束后设置文本并还原透明度与位移。 */
public final class TextRevealAnimation implements AnimationListener2 {

    public final AlphaVideoScene owner;
    public final TuxTextView textView;
    public final String text;
    public final ViewGroup container;

    public TextRevealAnimation(AlphaVideoScene owner, TuxTextView textView, String text, ViewGroup container) {
        this.owner = owner;
        this.textView = textView;
        this.text = text;
        this.container = container;
    }

    @Override
    public final void onAnimationStart(AnimationProgress animation) {
    }

    @Override
    public final void onAnimationEnd(AnimationProgress animation) {
        // If the scene's overlay view is gone, the end event is ignored entirely, leaving text,
        // alpha and offset as the animation left them.
        if (owner.overlaySubtitleView == null) return;
        textView.setText(text);
        ViewUtils.setViewAlpha(textView, 1f);
        ViewUtils.setViewTranslationX(textView, 0f);
        // The posted runnable carries the scene, text view and container, and runs later from the
        // view's queue, after the reset values above are set.
        HandlerHook.viewPost(textView, new ARunnableS55S0300000_38_I1(owner, textView, container, 11));
        owner.clearSubtitleSwitch(true);
    }
}
