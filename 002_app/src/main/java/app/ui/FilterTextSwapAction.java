/*
 * Swaps the text shown by a FilterIndicator with a 300 ms slide-and-fade, where one text view
 * slides out while the other slides in from the opposite side. run wraps swapText in a trace
 * section and rethrows only throwables that ExceptionFilter does not treat as ignorable. swapText
 * first cancels the running animations and the indicator's queued swapRunnable, then resets the
 * indicator. Next it places both views at their start positions and starts both animators
 * together.
 */
package app.ui;

import lambdas.SwitchRunnable;

import android.view.View;
import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

// FilterTextSwapAction: 执行指示器文本切换动画的 Runnable
public final class FilterTextSwapAction implements Runnable {
    public final FilterIndicator indicator; // 持有外部 Indicator 引用
    public final CharSequence firstText;
    public final CharSequence secondText;
    /**
     * When true, primaryText leaves and secondaryText enters. When false, the roles and the slide
     * directions are mirrored.
     */
    public final boolean reverse; // 是否反向动画

    public FilterTextSwapAction(FilterIndicator indicator, CharSequence firstText, CharSequence secondText, boolean reverse) {
        this.indicator = indicator;
        this.firstText = firstText;
        this.secondText = secondText;
        this.reverse = reverse;
    }

    /** Runnable 的执行入口，包含异常处理 */
    @Override
    public final void run() {
        TraceLogger.beginSection("FilterIndicator$PendingAction@7b2e.run");
        try {
            swapText();
        } catch (Throwable th) {
            // Ignorable throwables are swallowed, so execution continues to endSection.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("FilterIndicator$PendingAction@7b2e.run");
    }

    /** 执行文本切换和动画效果 */
    public final void swapText() {
        // Returns without touching the indicator if either text view was not found at inflation.
        if (indicator.primaryText == null || indicator.secondaryText == null) {
            return; // Text views not available
        }

        // 取消所有可能正在进行的动画和延迟操作
        indicator.animate().cancel();
        indicator.primaryText.animate().cancel();
        indicator.secondaryText.animate().cancel();
        HandlerHook.viewRemoveCallbacks(indicator, indicator.swapRunnable); // 清除外部可能排队的 swapRunnable

        // 重置 Indicator 自身的变换和透明度
        ViewUtils2.resetTransform(indicator);
        indicator.setAlpha(1.0f);

        // 确保 Indicator 可见，并将之前的可见性一并传入
        int previousVisibility = indicator.getVisibility();
        indicator.setVisibility(View.VISIBLE);
        // The prior visibility is read before setVisibility, because after that call it would
        // always be VISIBLE.
        VisibilityAnimator.animateVisibility(previousVisibility, View.VISIBLE, indicator);

        // 确定出场（outgoing）和入场（incoming）的 TextView
        TextView outgoingTextView;
        TextView incomingTextView;
        if (reverse) {
            outgoingTextView = indicator.primaryText;
            incomingTextView = indicator.secondaryText;
        } else {
            outgoingTextView = indicator.secondaryText;
            incomingTextView = indicator.primaryText;
        }

        // 设置初始状态 (Translation, Alpha)
        // 旧文本位于中心且不透明，新文本偏移到一侧且透明
        ViewUtils.setTranslationX(0.0f, outgoingTextView);
        // With reverse true, the incoming view starts at +slideDistance (35 dp in px) and the
        // outgoing one ends at -slideDistance, so the text moves right to left. With reverse
        // false, both sides are mirrored.
        ViewUtils.setTranslationX(reverse ? FilterIndicator.slideDistance : -FilterIndicator.slideDistance, incomingTextView);
        ViewUtils.setAlphaValue(1.0f, outgoingTextView);
        ViewUtils.setAlphaValue(0.0f, incomingTextView); // 新文本初始透明

        // 设置文本内容
        outgoingTextView.setText(firstText);
        // firstText always goes to the leaving view and secondText to the arriving one, whichever
        // of primaryText or secondaryText that turns out to be.
        incomingTextView.setText(secondText);

        // 开始动画
        long duration = 300L;
        // 旧文本动画: 向另一侧滑出 + 淡出
        outgoingTextView.animate()
                .translationX(reverse ? -FilterIndicator.slideDistance : FilterIndicator.slideDistance)
                .alpha(0.0f)
                .withEndAction(new SwitchRunnable(this, 237)) // 动画结束回调
                .setDuration(duration)
                .start();
        // 新文本动画: 移动到中心 + 淡入
        incomingTextView.animate()
                .translationX(0.0f)
                .alpha(1.0f)
                .setDuration(duration)
                .start();
    }
}
