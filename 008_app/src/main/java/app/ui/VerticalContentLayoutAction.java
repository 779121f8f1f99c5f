/*
 * Places the onboarding content vertically once view sizes are known. It measures the free space
 * left after reserving room for the status bar, then either centers the content or sets a bottom
 * margin, and runs the callback afterwards in both cases.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VerticalContentLayoutAction extends LambdaBase implements Function0<Unit> {
    public final ConstraintLayout layout;
    public final FrameLayout content;
    public final Integer minMargin;
    public final FrameLayout.LayoutParams params;
    public final Function0<Unit> callback;

    @Override
    public final Object invoke() {
        int height = ((View) layout).getHeight();
        int height1 = content.getHeight();
        int i = DpConverter.getStatusBarHeight(((View) layout).getContext());
        int i1 = DensityUtils.round(DimensionUtils.dpToPx(44));
        // The log calls the FrameLayout height rootH and the ConstraintLayout height contentH; the
        // free space is rootH minus contentH minus the larger of the status bar height and 44dp.
        int i2 = height1 - height - (i < i1 ? i1 : i);
        Logger15.log("EffectOnBoardingFragment",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("setupVerticalContentLoc rootH:").append(height1).append(" contentH:")
                .append(height).append(" offset:").append(i2)));
        // Example at density 3: rootH 2000px, contentH 1200px, a 72px status bar and 44dp = 132px
        // give 668px. With minMargin 20dp = 60px, the margin is (668 - 60) / 2 + 60 = 364px.
        if (i2 < DensityUtils.round(DimensionUtils.dpToPx(minMargin))) {
            Logger15.log("EffectOnBoardingFragment", "setupVerticalContentLoc can not put content view, be center");
            // 17 is Gravity.CENTER, so when the free space is below the minimum margin the content
            // is centered instead.
            params.gravity = 17;
            callback.invoke();
        } else {
            // Center the content in the space left above the minimum margin.
            int i3 = (int) ((i2 - DensityUtils.round(DimensionUtils.dpToPx(minMargin))) / 2.0F) + DensityUtils.round(DimensionUtils.dpToPx(minMargin));
            // Only the layout params object is changed here, and the callback runs after that
            // change in both branches.
            params.bottomMargin = i3;
            Logger15.log("EffectOnBoardingFragment",
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("setupVerticalContentLoc marginVal:").append(i3)));
            callback.invoke();
        }
        return Unit.INSTANCE;
    }

    public VerticalContentLayoutAction(ConstraintLayout layout, FrameLayout content, Integer minMargin, FrameLayout.LayoutParams params,
            Function0<Unit> callback) {
        this.layout = layout;
        this.content = content;
        this.minMargin = minMargin;
        this.params = params;
        this.callback = callback;
        super(0);
    }
}
