/*
 * Global layout listener that measures the refund cashier's content and pushes the height into its
 * shadow node. On each layout pass it takes the first child of the view's first child. It computes
 * a height either by measuring at a fixed width or by summing child heights. It stores the height
 * on the node only when it changed, then calls the node's LJIILLIIL.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.lynx.tasm.behavior.shadow.ShadowNode;
import com.ss.android.ugc.aweme.pipo.cashier.refund.lynx.LynxRefundCashierShadowNode;
import com.ss.android.ugc.aweme.pipo.cashier.refund.lynx.LynxRefundCashierView;

import java.util.Iterator;

public final class RefundLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LynxRefundCashierView cashierView;

    public RefundLayoutListener(LynxRefundCashierView lynxRefundCashierView) {
        this.cashierView = lynxRefundCashierView;
    }

    @Override
    public final void onGlobalLayout() {
        int i;
        LynxRefundCashierView lynxRefundCashierView = this.cashierView;
        // A missing child at either level, or an inner child that is not a ViewGroup, gives a
        // height of 0, which is still pushed to the node if it differs.
        View childAt = ((ViewGroup) lynxRefundCashierView.mView).getChildAt(0);
        View view = null;
        ViewGroup viewGroup = childAt instanceof ViewGroup ? (ViewGroup) childAt : null;
        if (viewGroup != null) {
            view = viewGroup.getChildAt(0);
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup2 = (ViewGroup) view;
            if (viewGroup2 != null) {
                // Width comes from the inner group and falls back to the outer view. If both are 0
                // or below, measuring is skipped and the current height is used.
                if (lynxRefundCashierView.measureWithWidth) {
                    int intValue = viewGroup2.getWidth();
                    if (intValue <= 0) {
                        intValue = lynxRefundCashierView.mView.getWidth();
                    }
                    if (intValue <= 0) {
                        i = viewGroup2.getHeight();
                    } else {
                        // An exact width with an unspecified height (mode 0) lets the content
                        // report its full height, and the larger of that and the laid-out height
                        // wins. Example: width 1080, measured 600 and laid out 640 gives 640.
                        viewGroup2.measure(View.MeasureSpec.makeMeasureSpec(intValue, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, 0));
                        int measuredHeight = viewGroup2.getMeasuredHeight();
                        int height = viewGroup2.getHeight();
                        i = measuredHeight < height ? height : measuredHeight;
                    }
                } else {
                    // Sum of the heights of all children.
                    i = 0;
                    Iterator it = SequenceUtils.toList(new ViewGroupChildren(viewGroup2)).iterator();
                    while (it.hasNext()) {
                        i += ((View) it.next()).getHeight();
                    }
                }
            } else {
                i = 0;
            }
        } else {
            i = 0;
        }
        // The node is looked up through mContext.LJFF with the view's sign; a null node or one of
        // another type is skipped.
        ShadowNode mShadowNode = lynxRefundCashierView.mContext.LJFF(lynxRefundCashierView.getSign());
        if (mShadowNode != null && (mShadowNode instanceof LynxRefundCashierShadowNode)) {
            LynxRefundCashierShadowNode lynxRefundCashierShadowNode = (LynxRefundCashierShadowNode) mShadowNode;
            float f = i;
            // An unchanged height triggers no LJIILLIIL call, so repeated layout passes with the
            // same content do no extra node work.
            if (f != lynxRefundCashierShadowNode.measuredContentHeight) {
                lynxRefundCashierShadowNode.measuredContentHeight = f;
                lynxRefundCashierShadowNode.LJIILLIIL();
            }
        }
    }
}
