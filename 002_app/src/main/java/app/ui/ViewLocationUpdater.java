/*
 * Layout params update that places a view at an anchor's on-screen position and mirrors the start
 * margin in right-to-left layouts. For bottom action bar placement it also hides the bottom view
 * when enough room remains past the start margin.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewLocationUpdater extends LambdaBase implements Function1 {
    public final View anchorView;
    public final View bottomView;
    public final FrameLayout layout;
    public final AnchorPlacement placement;

    public ViewLocationUpdater(View view, FrameLayout frameLayout, AnchorPlacement placement, View view2) {
        super(1);
        this.anchorView = view;
        this.layout = frameLayout;
        this.placement = placement;
        this.bottomView = view2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ViewGroup.MarginLayoutParams $this$updateLayoutParams = (ViewGroup.MarginLayoutParams) obj;
        int[] iArr = new int[2];
        this.anchorView.getLocationOnScreen(iArr);
        // Right-to-left example: with a layout 1080 wide and an anchor 100 wide at x 200, the
        // start margin is 1080 - 100 - 200 = 780.
        $this$updateLayoutParams.setMarginStart(RtlUtils.isRtl(this.layout) ? (this.layout.getWidth() - this.anchorView.getWidth()) - iArr[0] : iArr[0]);
        $this$updateLayoutParams.topMargin = iArr[1];
        // With that margin, 1080 - 780 = 300 exceeds half the anchor width, 50, so bottomView is
        // hidden if it exists.
        if (this.placement == AnchorPlacement.BOTTOM_ACTION_BAR && this.layout.getWidth() - $this$updateLayoutParams.getMarginStart() > this.anchorView.getWidth() / 2) {
            View view = this.bottomView;
            if (view != null) {
                ViewVisibility2.hide(view);
            } else {
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
