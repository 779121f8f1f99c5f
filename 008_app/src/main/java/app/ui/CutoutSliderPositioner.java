/*
 * Places the fragment's cursor view horizontally from a slider offset. The offset is shifted by
 * the start slide's width plus a 2 dp gap, clamped at zero, and mirrored for right-to-left layouts
 * before the cursor's X is set.
 */
package app.ui;

import android.view.View;

import com.bytedance.effectcreatormobile.creatortiktok.preview.video.fragment.AMEVideoCutoutFragment;

public final class CutoutSliderPositioner implements SliderPositionListener {
    public final AMEVideoCutoutFragment fragment;

    public CutoutSliderPositioner(AMEVideoCutoutFragment aMEVideoCutoutFragment) {
        this.fragment = aMEVideoCutoutFragment;
    }

    /**
     * Example: f = 100, a 40 px start slide and 2 dp rounding to 5 px give 145; in a right-to-left
     * container 1000 px wide with a 10 px cursor, X becomes 1000 - 145 - 10 = 845.
     */
    public void updateSliderPosition(float f) {
        int width;
        SelfAdaptionEditViewContract jet = this.fragment.videoEditView;
        if (jet != null) {
            View startSlide = jet.getStartSlide();
            if (startSlide != null) {
                width = startSlide.getWidth();
                float position = f + width + MathUtils.roundToInt(DimenUtils.dpToPx(2));
                AMEVideoCutoutFragment aMEVideoCutoutFragment = this.fragment;
                View view = aMEVideoCutoutFragment.cursorView;
                if (view != null) {
                    float f2 = position;
                    // Negative positions are clamped to 0 before mirroring, so in right-to-left
                    // layouts the cursor's X is at most containerWidth minus its own width.
                    if (f2 <= 0.0f) {
                        f2 = 0.0f;
                    }
                    // Layout direction 1 is right-to-left, so the position is measured from the
                    // container's right edge and the cursor's width is subtracted.
                    if (view.getLayoutDirection() == 1) {
                        f2 = (((float) aMEVideoCutoutFragment.containerWidth) - f2) - ((float) view.getMeasuredWidth());
                    }
                    ViewUtils.setX(view, f2);
                    return;
                }
                return;
            }
        }
        // Reached only when there is no edit view or it has no start slide, in which case a 60 dp
        // slide width is assumed.
        width = MathUtils.roundToInt(DimenUtils.dpToPx(60));
        float position2 = f + width + MathUtils.roundToInt(DimenUtils.dpToPx(2));
        AMEVideoCutoutFragment aMEVideoCutoutFragment2 = this.fragment;
        View view2 = aMEVideoCutoutFragment2.cursorView;
        if (view2 != null) {
            float f22 = position2;
            if (f22 <= 0.0f) {
                f22 = 0.0f;
            }
            if (view2.getLayoutDirection() == 1) {
                f22 = (((float) aMEVideoCutoutFragment2.containerWidth) - f22) - ((float) view2.getMeasuredWidth());
            }
            ViewUtils.setX(view2, f22);
        }
    }
}
