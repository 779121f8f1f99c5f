/*
 * Keeps the bound view's offset and height in step with a target view found inside anchorView. On
 * bind it resets its cached values, sets the background, registers itself as a layout listener on
 * the target and then calls onLayoutChange once by hand. Unbind removes the listener. Each layout
 * change of the target that alters its height recomputes the offset from the anchor and target
 * heights.
 */
package app.ui;

import android.view.View;

import online.lihon.tiktok.R;

public class ViewHeightSyncer extends ViewBindingBase {

    public final View anchorView;

    public final LazyValue targetViewLazy;

    /**
     * -1 means not cached; applyOffset reuses the pair only when cachedHeight is at least 0 and
     * cachedOffset is above 0.
     */
    public int cachedHeight = -1;
    public int cachedOffset = -1;

    public ViewHeightSyncer(View view, View view2) {
        super(view);
        this.anchorView = view2;
        this.targetViewLazy = LazyFactory.lazy(new TargetViewFinder(this));
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        if (view == null) return;
        // diff1 is the new height and diff2 the old one; a move that keeps the height, such as top
        // and bottom going from 0 and 100 to 20 and 120, returns early.
        int diff1 = i4 - i2;
        int diff2 = i8 - i6;
        if (diff1 == diff2) return;
        int anchorHeight = anchorView.getHeight();
        // Within this class only the target is registered as this listener, so view here is the
        // target.
        int targetHeight = view.getHeight();
        applyOffset(anchorHeight, targetHeight);
    }

    @Override
    public final void bindView() {
        cachedHeight = -1;
        cachedOffset = -1;

        View v = this.view;
        if (v != null)
            v.setBackgroundResource(R.drawable.cvi);

        if (!(cachedHeight == -1 && cachedOffset == -1)) {
            cachedHeight = -1;
            cachedOffset = -1;
            int anchorH = anchorView.getHeight();
            View target = (View) targetViewLazy.getValue();
            int targetH = target != null ? target.getHeight() : 0;
            applyOffset(anchorH, targetH);
        }

        View target = (View) targetViewLazy.getValue();
        // The listener is added only when the target exists, which matches the null check in
        // unbindView.
        if (target != null) target.addOnLayoutChangeListener(this);

        View target2 = (View) targetViewLazy.getValue();
        if (target2 != null) {
            onLayoutChange(target2,
                    target2.getLeft(), target2.getTop(),
                    target2.getRight(), target2.getBottom(),
                    target2.getLeft(), target2.getTop(),
                    target2.getRight(), target2.getBottom());
        }
    }

    @Override
    public final void unbindView() {
        View target = (View) targetViewLazy.getValue();
        if (target != null) target.removeOnLayoutChangeListener(this);
    }

    public final void applyOffset(int actualHeight, int realHeight) {
        if (cachedHeight >= 0 && cachedOffset > 0) {
            View v = this.view;
            if (v != null) ViewOffsetUtils.setOffset(cachedOffset, v);
            View v2 = this.view;
            if (v2 != null) ViewOffsetUtils.setHeight(cachedHeight, v2);
            return;
        }

        // An offset applies only when the anchor is taller than the target; for example, anchor
        // 300 and target 200 give 100 plus 48dp in pixels.
        if (actualHeight > 0 && realHeight > 0 && actualHeight > realHeight) {
            View v = this.view;
            if (v != null) ViewOffsetUtils.setOffset(computeOffset(actualHeight, realHeight), v);
        }
        View v3 = this.view;
        // Height is set to 0 on this path whether or not an offset was applied.
        if (v3 != null) ViewOffsetUtils.setHeight(0, v3);
    }

    public int computeOffset(int actualHeight, int realHeight) {
        // The 48dp margin is converted to pixels at runtime, so the result depends on screen
        // density.
        return (actualHeight - realHeight)
                + DimenUtils.toPixels(DpConverter.dp(48));
    }
}
